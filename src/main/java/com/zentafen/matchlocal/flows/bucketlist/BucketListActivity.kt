/*
 * Lets the user pick items from grouped categories in an expandable list and sends the ids of the
 * picked items out over the event bus. onCreate builds the list from one LinkedHashMap and hands
 * that same map to the adapter, so both read the same BucketListItem objects. A change to a
 * selection made here appears on screen once notifyDataSetChanged is called. Saved answers are
 * requested at startup and arrive in onMessageEvent, which overwrites the selection flags. Saving
 * posts the current ids and then leaves through discardChanges, as the back button also does.
 */
package com.zentafen.matchlocal.flows.bucketlist

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.ExpandableListView
import android.widget.Toast
import butterknife.BindView
import butterknife.OnClick
import com.zentafen.android.networklib.model.response.AttributeAnswersResponse
import com.zentafen.matchlocal.appbase.MatchActivity
import com.zentafen.matchlocal.events.FeatureLockedEvent
import com.zentafen.matchlocal.events.PostSelfAttributesRequestEvent
import com.zentafen.matchlocal.events.SelfAttributesRequestEvent
import com.zentafen.matchlocal.events.SelfAttributesResponseEvent
import com.zentafen.matchlocal.membership.AppPreferences
import com.zentafen.matchlocal.session.CurrentUser
import com.zentafen.matchlocal.util.TrackingManager
import com.matchlatam.femmeapp.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BucketListActivity : MatchActivity() {

    private lateinit var mBucketListExpandableListAdapter: BucketListExpandableListAdapter
    /**
     * Holds the map's keys in the map's insertion order, so a group position indexes this list and
     * the title found there keys the map.
     */
    private lateinit var mBucketListCategoryTitles: List<String>
    private lateinit var mBucketListHashMap: LinkedHashMap<String, List<BucketListItem>>

    @BindView(R.id.expandableListView)
    internal lateinit var mExpandableListView: ExpandableListView
    @BindView(R.id.match_toolbar)
    internal lateinit var mMatchToolbar: Toolbar

    /**
     * Collects the ids of selected items one category at a time. For example, categories A = [1
     * selected, 2] and B = [3 selected] give [1, 3]. An id that appears in two categories and is
     * selected in both is added twice.
     */
    private val selectedBucketListIds: ArrayList<Int>
        get() {
            val selectedBucketListItems = ArrayList<Int>()
            for (category in mBucketListCategoryTitles) {
                mBucketListHashMap[category]?.filter { it.isSelected }?.forEach { selectedBucketListItems.add(it.itemId) }
            }
            return selectedBucketListItems
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithButterKnife(R.layout.activity_bucket_list)
        setupToolbar()

        setSupportActionBar(mMatchToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        //noinspection ConstantConditions
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.title = getString(R.string.title_activity_bucket_list)

        val inflater = layoutInflater
        // The header is added with no data and is not selectable, so tapping it does nothing.
        mExpandableListView.addHeaderView(inflater.inflate(R.layout.bucket_list_header, mExpandableListView, false), null, false)

        // The map and the titles must be set before the adapter, the click listener or the
        // selectedBucketListIds getter are used, because all of them read these lateinit fields.
        mBucketListHashMap = BucketListData.getBucketListMap()
        mBucketListCategoryTitles = ArrayList(mBucketListHashMap.keys)

        mBucketListExpandableListAdapter = com.zentafen.matchlocal.flows.bucketlist.BucketListExpandableListAdapter(this, mBucketListCategoryTitles, mBucketListHashMap)
        mExpandableListView.setAdapter(mBucketListExpandableListAdapter)

        mExpandableListView.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
            override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
                // Flips the tapped item's flag in the shared map, then refreshes the adapter so
                // the check mark and the group's count redraw. Returning false leaves the click
                // reported as unhandled.
                val bucketListItem = mBucketListHashMap?.get(mBucketListCategoryTitles[groupPosition])?.get(childPosition)
                bucketListItem?.let { it.isSelected = !it.isSelected }
                mBucketListExpandableListAdapter.notifyDataSetChanged()
                return false
            }
        })

        // Asks for the user's saved answers for this attribute. The reply is handled in
        // onMessageEvent, and if it arrives after the user has already toggled items, it
        // overwrites those toggles.
        EventBus.getDefault().post(SelfAttributesRequestEvent(CurrentUser.getUserLocation(), BucketListData.getAttributeId()))
        TrackingManager.trackAction("_BLFfeaturepage_Viewed")
    }

    /**
     * Sets every item's flag from answerIds instead of only adding selections, so items not in the
     * list are cleared. For example, answerIds [2, 5] selects items 2 and 5 and deselects item 3.
     */
    private fun updateCheckedItems(answerIds: List<Int>) {
        // UI thread is being used to mutate the selection states of the hash map so that the views are consistent with state.
        for (category in mBucketListCategoryTitles) {
            mBucketListHashMap[category]?.forEach { it.isSelected = answerIds.contains(it.itemId) }
        }
        mBucketListExpandableListAdapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        TrackingManager.trackView("_BLFfeaturepage_ClickedBack")
        discardChanges()
    }

    /**
     * Posts the selection first, then leaves the screen.
     */
    @OnClick(R.id.bucket_list_save)
    fun onSaveClicked() {
        TrackingManager.trackView("_BLFfeaturepage_ClickedSave")
        savePendingChanges()
        discardChanges()
    }

    private fun savePendingChanges() {
        EventBus.getDefault().post(PostSelfAttributesRequestEvent(BucketListData.getAttributeId(), selectedBucketListIds))
        // The first save marks the preference and posts a sticky FeatureLockedEvent, which
        // EventBus also keeps for subscribers that register later. Every later save only shows a
        // toast.
        if (AppPreferences.isBucketListDoneDialogViewed()) {
            Toast.makeText(this, getString(R.string.blf_done_toast_message), Toast.LENGTH_SHORT).show()
        } else {
            AppPreferences.markBucketListDoneDialogViewed()
            EventBus.getDefault().postSticky(FeatureLockedEvent())
        }
    }

    /**
     * Runs on the main thread, so changes to the shared map and the adapter refresh happen where
     * the list reads them. A null event is ignored, and the payload is assumed to be an
     * AttributeAnswersResponse. Each attribute whose type matches the bucket list id replaces the
     * selection, so when several match, the last one wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SelfAttributesResponseEvent?) {
        event?.let {
            val selfAttributesResult = it.payload as AttributeAnswersResponse
            selfAttributesResult.attributes
                    .filter { it.attributeType == BucketListData.getAttributeId() }
                    .forEach { updateCheckedItems(it.answerIds) }
        }
    }

    companion object {
        private val TAG = BucketListActivity::class.java.simpleName
    }

}
