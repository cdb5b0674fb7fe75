/*
 * Presents a LinkedHashMap of categories to items as the groups and children of an
 * ExpandableListView. A group position indexes the title list and that title keys the map, so the
 * two must agree. A title with no entry in the map shows as an empty group. The map and its
 * BucketListItem objects are shared with the caller, which changes isSelected and then calls
 * notifyDataSetChanged so the rows redraw.
 */
package com.zentafen.matchlocal.flows.bucketlist

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.zentafen.matchlocal.logging.AppLogger
import com.matchlatam.femmeapp.R

internal class BucketListExpandableListAdapter(
        private val mContext: Context,
        private val mBucketListCategoryTitles: List<String>,
        private val mBucketListHashMap: LinkedHashMap<String, List<BucketListItem>>
) : BaseExpandableListAdapter() {

    /**
     * Counts the selected children of a group; for example, three items with two selected gives 2.
     * A title with no entry in the map gives 0.
     */
    private fun getSelectedCount(group: Int): Int {
        val bucketListItems = mBucketListHashMap[mBucketListCategoryTitles[group]]
        return if (bucketListItems != null) bucketListItems.count { it.isSelected } else 0
    }

    override fun getChild(group: Int, child: Int): Any? {
        return getBucketListItem(group, child)
    }

    override fun getGroup(group: Int): Any {
        return getCategoryTitle(group)
    }

    /**
     * Returns null when the title has no entry in the map. A group or child index out of range
     * throws from the list lookup.
     */
    fun getBucketListItem(group: Int, child: Int): BucketListItem? {
        val bucketListItems = mBucketListHashMap[mBucketListCategoryTitles[group]]
        return bucketListItems?.get(child)
    }

    /**
     * Positions serve as ids, so child ids repeat across groups, and hasStableIds reports false.
     */
    override fun getChildId(group: Int, child: Int): Long {
        return child.toLong()
    }

    override fun getChildView(group: Int, child: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        // The cast requires an item to exist at this position, which holds for any child index
        // below getChildrenCount.
        val bucketListItem = getBucketListItem(group, child) as BucketListItem
        var view = convertView
        if (view == null) {
            val infalInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = infalInflater.inflate(R.layout.bucket_list_item, parent, false)
        }

        val title = view?.findViewById<TextView>(R.id.bucket_list_item_text)
        val imageView = view?.findViewById<ImageView>(R.id.bucket_list_item_check_mark)

        title?.text = bucketListItem.text

        val blueTextColor = ContextCompat.getColor(mContext, R.color.blue)
        val greyColor = ContextCompat.getColor(mContext, R.color.gray)

        // Both states are written on every call because a recycled view keeps the previous item's
        // colour and visibility. INVISIBLE keeps the check mark's space, so the text does not
        // shift.
        title?.setTextColor(if (bucketListItem.isSelected) blueTextColor else greyColor)
        imageView?.visibility = if (bucketListItem.isSelected) View.VISIBLE else View.INVISIBLE

        return view
    }

    override fun getChildrenCount(group: Int): Int {
        val bucketListItems = mBucketListHashMap[mBucketListCategoryTitles[group]]
        return bucketListItems?.size ?: 0
    }

    fun getCategoryTitle(index: Int): String {
        return mBucketListCategoryTitles[index]
    }

    override fun getGroupCount(): Int {
        return mBucketListCategoryTitles.size
    }

    override fun getGroupId(group: Int): Long {
        return group.toLong()
    }

    override fun getGroupView(group: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        if (view == null) {
            val infalInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = infalInflater.inflate(R.layout.bucket_list_group, parent, false)
        }

        val imageView = view?.findViewById<ImageView>(R.id.bucket_list_group_image)
        val title = view?.findViewById<TextView>(R.id.bucket_list_group_title)
        val subTitle = view?.findViewById<TextView>(R.id.bucket_list_group_sub_title)
        val categoryTitle = getCategoryTitle(group)
        val selectedCount = getSelectedCount(group)
        // Visibility is reset first because a recycled row may have been hidden by the fallback
        // branch below.
        imageView?.visibility = View.VISIBLE
        // The icon is chosen by comparing the title text with the titles from BucketListData. Any
        // other title is logged and its icon hidden.
        if (categoryTitle == BucketListData.getAdventureTitle()) {
            imageView?.setImageResource(R.drawable.ic_bucketlist_adventure)
        } else if (categoryTitle == BucketListData.getImprovementTitle()) {
            imageView?.setImageResource(R.drawable.ic_bucketlist_improvement)
        } else if (categoryTitle == BucketListData.getSportsTitle()) {
            imageView?.setImageResource(R.drawable.ic_bucketlist_sports)
        } else if (categoryTitle == BucketListData.getTravelTitle()) {
            imageView?.setImageResource(R.drawable.ic_bucketlist_travel)
        } else {
            AppLogger.info(TAG, "No icon for: $categoryTitle")
            imageView?.visibility = View.INVISIBLE
        }

        title?.text = categoryTitle
        // With 2 items selected, the subtitle is the count string formatted with 2 in the selected
        // colour. With none selected, it is the none-selected string in the unselected colour.
        if (selectedCount > 0) {
            subTitle?.setTextColor(ContextCompat.getColor(mContext, R.color.blf_selected_grey))
            subTitle?.text = mContext.getString(R.string.blf_number_of_selected, selectedCount)
        } else {
            subTitle?.setTextColor(ContextCompat.getColor(mContext, R.color.blf_unselected_grey))
            subTitle?.text = mContext.getString(R.string.blf_none_selected)
        }

        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Returning true keeps child rows enabled, so taps reach the activity's child click listener.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    companion object {
        val TAG = BucketListExpandableListAdapter::class.java.simpleName
    }
}
