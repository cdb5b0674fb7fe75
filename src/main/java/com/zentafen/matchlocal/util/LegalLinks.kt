/*
 * Builds a block of legal links inside a layout that the caller supplies, and sends taps on those
 * links to external web pages. addLegalLinks replaces the layout's children with a title and four
 * tappable labels. A tap on any label opens showOptionsDialog, where the chosen item's index picks
 * one of the four open methods. Each open method reads a URL string resource and passes it to
 * openUrl, which fires an ACTION_VIEW intent and falls back to showUrlErrorDialog when no activity
 * can handle it. The object keeps no state, and every call works only from the Context it is
 * given.
 */
package com.zentafen.matchlocal.util

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.matchlatam.femmeapp.R

/**
 * Stateless singleton, so any screen that has a Context can call its methods.
 */
object LegalLinks {

    /**
     * Fills parentLayout with the legal block; the margins on every view are set through
     * LinearLayout.LayoutParams.
     */
    fun addLegalLinks(parentLayout:ViewGroup, context:Context){
        val textView_legal_title = TextView(context)
        var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The title gets the standard margin on the left, top and right and none below, so it sits
        // close to the first link.
        params.setMargins(context.resources.getDimension(R.dimen.standard_margin).toInt(), context.resources.getDimension(R.dimen.standard_margin).toInt(), context.resources.getDimension(R.dimen.standard_margin).toInt(), 0)
        textView_legal_title.layoutParams = params
        textView_legal_title.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        textView_legal_title.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        textView_legal_title.text = context.resources.getString(R.string.text_help_privacy_and_terms)
        textView_legal_title.setTextAppearance(context, R.style.DefaultTitle)

        val textView1 = TextView(context)
        // The same params object is assigned to textView1 through textView4, so a height or width
        // set on any one of them changes all four.
        params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Links get half margins above and below and full margins at the sides.
        params.setMargins(context.resources.getDimension(R.dimen.standard_margin).toInt(), context.resources.getDimension(R.dimen.standard_half_margin).toInt(), context.resources.getDimension(R.dimen.standard_margin).toInt(), context.resources.getDimension(R.dimen.standard_half_margin).toInt())
        textView1.layoutParams = params
        textView1.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        textView1.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        textView1.text = context.resources.getString(R.string.text_terms_of_use_latam)
        textView1.setTextAppearance(context, R.style.topListButtonSettings)
        // Each of the four labels opens the same chooser dialog; the item picked in that dialog
        // decides which URL is opened.
        textView1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                try {
                    showOptionsDialog(context)
                } catch (exp: ActivityNotFoundException) {
                    showUrlErrorDialog(context)
                }

            }

        })


        val textView2 = TextView(context)
        textView2.layoutParams = params
        textView2.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        textView2.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        textView2.text = context.resources.getString(R.string.text_privacy_policy)
        textView2.setTextAppearance(context, R.style.topListButtonSettings)
        textView2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                try {
                    showOptionsDialog(context)
                } catch (exp: ActivityNotFoundException) {
                    showUrlErrorDialog(context)
                }

            }

        })

        val textView3 = TextView(context)
        textView3.layoutParams = params
        textView3.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        textView3.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        textView3.text = context.resources.getString(R.string.text_cookie_policy)
        textView3.setTextAppearance(context, R.style.topListButtonSettings)
        textView3.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                try {
                    showOptionsDialog(context)
                } catch (exp: ActivityNotFoundException) {
                    showUrlErrorDialog(context)
                }

            }

        })

        val textView4 = TextView(context)
        textView4.layoutParams = params
        textView4.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        textView4.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        textView4.text = context.resources.getString(R.string.text_safety_tips)
        textView4.setTextAppearance(context, R.style.topListButtonSettings)
        textView4.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                try {
                    showOptionsDialog(context)
                } catch (exp: ActivityNotFoundException) {
                    showUrlErrorDialog(context)
                }

            }

        })

        // Clearing first stops repeated calls from stacking duplicate blocks in the same layout.
        parentLayout.removeAllViews()
        parentLayout.addView(textView_legal_title)
        // Links are added in the reverse of their creation order: safety tips, cookie policy,
        // privacy policy, then terms of use. This is the same order as item indexes 0 to 3 in
        // showOptionsDialog.
        parentLayout.addView(textView4)
        parentLayout.addView(textView3)
        parentLayout.addView(textView2)
        parentLayout.addView(textView1)
    }


    /**
     * Shows a list dialog of the legal pages. Picking an item opens that page's URL, and the
     * cancel button only closes the dialog.
     */
    private fun showOptionsDialog(context:Context) {
        // On API 21 and above the builder uses the DialogAboveAndroid6 theme; older devices get
        // the default dialog theme.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlertDialog.Builder(context, R.style.DialogAboveAndroid6)
        } else {
            AlertDialog.Builder(context)
        }
        builder.setTitle(context.getString(R.string.txt_tap_to_view))
                .setItems(R.array.safety_cookie_privacy_terms) { dialog, which ->
                    // The 'which' argument contains the index position
                    // of the selected item
                    if (which == 0) {
                        // Items map by position in R.array.safety_cookie_privacy_terms: 0 is
                        // safety tips, 1 cookie policy, 2 privacy policy and 3 terms of use. Any
                        // other index does nothing, so the array and this chain must change
                        // together.
                        LegalLinks.openSafetyTips(context)
                    } else if (which == 1) {
                        LegalLinks.openCookiePolicy(context)
                    } else if (which == 2) {
                        LegalLinks.openPrivacyPolicy(context)
                    } else if (which == 3) {
                        LegalLinks.openTermsOfUse(context)
                    }
                }
                .setPositiveButton(context.getString(R.string.cancel), null)
        val myAlertDialog = builder.create()
        myAlertDialog.setOnDismissListener(null)
        myAlertDialog.show()
    }

    /**
     * Show a dialog with a simple OK button for indicating that a Url cannot be found
     */
    private fun showUrlErrorDialog(context: Context) {
        // openUrl reaches this when no installed app can handle the URL; the user sees the url_err
        // message with an OK button that only dismisses it.
        val message = context.getString(R.string.url_err)
        val alertDialogBuilder = AlertDialog.Builder(context)
        val title = ""
        if (!TextUtils.isEmpty(title)) {
            alertDialogBuilder.setTitle(title)
        }
        alertDialogBuilder.setMessage(message)

        alertDialogBuilder.setPositiveButton(android.R.string.ok, null)

        val myAlertDialog = alertDialogBuilder.create()
        myAlertDialog.setOnDismissListener(null)
        myAlertDialog.show()
    }

    /**
     * The four open methods differ only in the string resource they read. Adding a page needs a
     * new URL resource, a new method, and a matching entry in both the dialog array and the index
     * chain.
     */
    fun openPrivacyPolicy(context: Context) {
        val url = context.getString(R.string.txt_privacy_url)
        openUrl(url, context)
    }

    fun openTermsOfUse(context: Context) {
        val url = context.getString(R.string.txt_terms_of_use_url)
        openUrl(url, context)
    }

    fun openCookiePolicy(context: Context) {
        val url = context.getString(R.string.cookie_policy_url)
        openUrl(url, context)
    }

    fun openSafetyTips(context: Context) {
        val url = context.getString(R.string.safety_tips_url)
        openUrl(url, context)
    }

    /**
     * Hands the parsed URL to whichever app handles ACTION_VIEW. If no app does, startActivity
     * throws ActivityNotFoundException and the error dialog appears in its place.
     */
    private fun openUrl(url: String, context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (exp: ActivityNotFoundException) {
            showUrlErrorDialog(context)
        }

    }

}
