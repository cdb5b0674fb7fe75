/*
 * Turns spinner selections into region callbacks: the position the spinner reports is used
 * directly as an index into the list given at construction, and the matching Region is passed to
 * the subclass's onRegionSelected. Clearing the selection is ignored.
 */
package com.zentafen.matchlocal.flows.newonboarding.registration;

import android.view.View;
import android.widget.AdapterView;

import com.zentafen.android.networklib.model.Region;

import java.util.List;

public abstract class RegionSpinnerListener implements AdapterView.OnItemSelectedListener {

    private List<Region> regions;

    public RegionSpinnerListener(List<Region> regions) {
        this.regions = regions;
    }

    public abstract void onRegionSelected(Region region);

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // The list and the spinner's rows must line up one to one, or the wrong region or an
        // IndexOutOfBoundsException results.
        onRegionSelected(regions.get(pos));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
