/*
 * Shows a full-screen dialog with a three-column grid of up to nine preselected profiles that the
 * user can toggle before continuing. newInstance marks the profiles and stores them in the
 * arguments Bundle, and onCreate copies them into the profiles list. onViewCreated hands that same
 * list to WowProfileAdapter, so toggles made through the row view models change the WowProfile
 * objects this class later reads. onContinueClicked posts a WowUpdateRequestEvent with the keys of
 * the selected and unselected profiles and then dismisses; onSkipThisStep dismisses without
 * posting.
 */
package com.zentafen.matchlocal.flows.resubwow;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.WowProfile;
import com.zentafen.matchlocal.events.WowUpdateRequestEvent;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ResubDialogFragment extends DialogFragment {
    public static final String TAG =ResubDialogFragment.class.getSimpleName();

    private static final String KEY_PROFILES = "KEY_PROFILES";  // List of WOW profiles

    /**
     * Shared by reference with the adapter; selection state lives on each WowProfile, not in this
     * list.
     */
    private List<WowProfile> profiles = new ArrayList<>();

    public static ResubDialogFragment newInstance(List<WowProfile> profiles) {
        ResubDialogFragment instance = new ResubDialogFragment();

        //Mark first 9 as selected by default
        ArrayList<WowProfile> defaultSelectedProfiles = new ArrayList<>();
        // Caps at nine: with 12 profiles, indexes 0 to 8 are marked selected and kept, and the
        // last 3 are neither shown nor reported. An empty list yields empty arguments.
        // setSelectedLocal changes the caller's objects as well.
        for(int i=0; i<profiles.size() && i < 9; i++) {
            WowProfile currentProfile = profiles.get(i);
            currentProfile.setSelectedLocal(true);
            defaultSelectedProfiles.add(currentProfile);
        }

        Bundle args = new Bundle();
        args.putSerializable(KEY_PROFILES, defaultSelectedProfiles);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing before addAll means the list holds exactly the argument contents, with no
        // duplicates.
        profiles.clear();

        @SuppressWarnings("unchecked")
        ArrayList<WowProfile> profileList = (ArrayList<WowProfile>) getArguments().getSerializable(KEY_PROFILES);

        // A missing entry leaves the list empty, so the grid shows nothing and continue posts two
        // empty key lists.
        if (profileList != null) {
            profiles.addAll(profileList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resub_wow, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setup layout manager
        int columns = 3;
        // Three columns, so nine profiles fill three rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), columns);
        layoutManager.setAutoMeasureEnabled(true);

        // setup recycler view
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.wowRecyclerView);
        recyclerView.setAdapter(new WowProfileAdapter(profiles));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getTheme() {
        return R.style.FullDialogFragment;
    }

    @OnClick
    public void onContinueClicked() {
        // Each profile lands in exactly one of the two key lists, because both filters test the
        // same flag.
        EventBus.getDefault().post(new WowUpdateRequestEvent(getSelectedProfileKeys(), getUnselectedProfileKeys()));
        dismiss();
    }

    @OnClick
    public void onSkipThisStep() {
        dismiss();
    }

    private ArrayList<String> getSelectedProfileKeys() {
        ArrayList<String> selectedIds = new ArrayList<>();
        for(WowProfile profile : profiles) {
            if(profile.isSelectedLocal()) {
                // Keys join the search algorithm id and the user id with a dash: ids 3 and 42 give
                // "3-42".
                selectedIds.add(profile.getSearchAlgorithmId() + "-" + profile.getUserId());
            }
        }

        return selectedIds;
    }

    private ArrayList<String> getUnselectedProfileKeys() {
        ArrayList<String> unselectedIds = new ArrayList<>();
        for(WowProfile profile : profiles) {
            if(!profile.isSelectedLocal()) {
                unselectedIds.add(profile.getSearchAlgorithmId() + "-" + profile.getUserId());
            }
        }

        return unselectedIds;
    }
}
