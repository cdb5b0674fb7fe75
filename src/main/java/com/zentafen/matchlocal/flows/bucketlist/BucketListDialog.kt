/*
 * Shows a floating yes/no prompt. Yes dismisses it and opens BucketListActivity, while no only
 * dismisses it, and each step is reported to TrackingManager.
 */
package com.zentafen.matchlocal.flows.bucketlist

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import com.zentafen.matchlocal.util.TrackingManager
import com.matchlatam.femmeapp.R

class BucketListDialog : DialogFragment() {

    @OnClick(R.id.bucket_list_no_button)
    internal fun onBucketListNoClicked() {
        TrackingManager.trackView("_BLFinterstitial_ClickedNo")
        dismiss()
    }

    @OnClick(R.id.bucket_list_yes_button)
    internal fun onBucketListYesClicked() {
        TrackingManager.trackView("_BLFinterstitial_ClickedYes")
        dismiss()
        startActivity(Intent(activity, BucketListActivity::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Tapping outside the dialog cancels it. Its window spans the full width and wraps the
        // height of its content.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val rootView = inflater.inflate(R.layout.bucket_list_dialog, container, false)

        // Binding connects both @OnClick handlers to the inflated view, so the buttons respond
        // only after this call.
        ButterKnife.bind(this, rootView)
        TrackingManager.trackAction("_BLFinterstitial_Viewed")

        return rootView
    }

    override fun getTheme(): Int {
        return R.style.FloatingDialogFragment
    }

    /**
     * Pops a tracking view id each time the view is destroyed, before the superclass tears the
     * view down.
     */
    override fun onDestroyView() {
        TrackingManager.popViewId()
        super.onDestroyView()
    }

    companion object {
        val TAG = BucketListDialog::class.java.simpleName

        /**
         * Returns a new dialog with no arguments set.
         */
        fun newInstance(): BucketListDialog {
            return BucketListDialog()
        }
    }
}
