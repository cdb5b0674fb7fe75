/*
 * Supplies Region names to a Spinner, using one row layout for both the closed view and the
 * drop-down list. Rows are recycled through a RegionViewHolder kept in the view's tag, and
 * findPosition maps a region code back to a list index so callers can restore a saved selection.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentafen.android.networklib.model.Region;
import com.matchlatam.femmeapp.R;

import java.util.List;

public class RegionsAdapter extends BaseAdapter {

    /**
     * The caller's list is stored as given, so any later change to that list changes what the
     * adapter reports.
     */
    private final List<Region> regions;
    private final LayoutInflater inflater;

    public RegionsAdapter(List<Region> regions, Context context) {
        super();
        this.regions = regions;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return getRegions().size();
    }

    public Region getRegion(int position) {
        return getRegions().get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRegion(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay stable only while the list order does not change.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        RegionViewHolder regionViewHolder = getViewHolder(convertView, parent);
        bindView(regionViewHolder, position);
        return regionViewHolder.itemView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RegionViewHolder regionViewHolder = getViewHolder(convertView, parent);
        bindView(regionViewHolder, position);
        return regionViewHolder.itemView;
    }

    protected void bindView(RegionViewHolder viewHolder, int position) {
        Region region = getRegion(position);
        // Text is always set, even to empty for a null entry, so a recycled row never keeps the
        // previous region's name.
        if(region != null) {
            viewHolder.mTextView.setText(region.getName());
        } else {
            viewHolder.mTextView.setText("");
        }
    }

    /**
     * Example: with codes [3, 7, 7], code 7 gives 1 and code 4 gives -1.
     */
    public int findPosition(int code) {
        final List<Region> regions = getRegions();

        for (int i = 0; i < regions.size(); i++) {
            final Region region = regions.get(i);
            if (region.getCode() == code) {
                return i;
            }
        }

        return -1;
    }

    public List<Region> getRegions() {
        return regions;
    }

    private RegionViewHolder getViewHolder(View convertView, ViewGroup parent) {
        RegionViewHolder viewDataHolder;

        // A fresh row is inflated without attaching it to parent and keeps its holder as tag; a
        // recycled row hands back the holder from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.regions_spinner_text, parent, false);
            viewDataHolder = new RegionViewHolder(convertView);
            convertView.setTag(viewDataHolder);
        } else {
            viewDataHolder = (RegionViewHolder) convertView.getTag();
        }
        return viewDataHolder;
    }

    /**
     * Of RecyclerView.ViewHolder only itemView is used, as the row returned by getView and
     * getDropDownView.
     */
    protected class RegionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkedTextView)
        CheckedTextView mTextView;

        public RegionViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
