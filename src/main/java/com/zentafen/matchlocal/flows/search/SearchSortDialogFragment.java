/*
 * Shows the search sort options as a frameless, transparent dialog with one radio button per sort
 * type. onCreateView reads the saved search filter and checks the button that matches its stored
 * type name. Tapping any option writes that name into the same filter object and saves it at once
 * through onViewResultsClicked, which then hands control to the SortListener or dismisses the
 * dialog. Closing with the button, the back key or a tap outside goes through cancelSort, which
 * saves nothing.
 */
package com.zentafen.matchlocal.flows.search;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.UserSettings;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.SearchFilterStore;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class SearchSortDialogFragment extends DialogFragment {

    public interface SortListener {
        void onSortApplied();
    }

    private static final String logTag = SearchSortDialogFragment.class.getSimpleName();

    @BindView(R.id.sort_our_picks)
    RadioButton mSortOurPicks;
    @BindView(R.id.sort_activity_date)
    RadioButton mSortActivityDate;
    @BindView(R.id.sort_newest)
    RadioButton mSortNewest;
    @BindView(R.id.sort_age)
    RadioButton mSortAge;
    @BindView(R.id.sort_photo_count)
    RadioButton mSortPhotoCount;
    @BindView(R.id.sort_distance)
    RadioButton mSortDistance;
    @BindView(R.id.sort_mutual_match)
    RadioButton mSortMutualMatch;
    @BindView(R.id.sort_reverse_match)
    RadioButton mSortReverseMatch;
    @BindView(R.id.sort_username)
    RadioButton mSortUsername;

    /**
     * The filter object read in onCreateView and changed in place by the option clicks; those
     * clicks need the view to exist, so this field is always set by the time they run.
     */
    private UserSettings sortOptions;

    private SortListener sortListener;


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Any exception from showing, such as committing after the host has saved its state,
            // is logged, and the dialog is then simply not shown.
            super.show(manager, tag);
        } catch (Exception e) {
            Log.e(logTag, "Failed to show search filter");
            Log.e(logTag, e.getMessage());
        }
    }

    /**
     * Optional. When no listener is set, onViewResultsClicked falls back to dismissAllowingStateLoss().
     */
    public void setSortListener(SortListener listener) {
        sortListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = R.style.SortTheme;
        // setStyle only takes effect before the dialog is created, which calling it from onCreate
        // ensures.
        setStyle(style, theme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int mode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        // Keeps the soft keyboard hidden when the dialog opens.
        getDialog().getWindow().setSoftInputMode(mode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // requestFeature must be called before the dialog's content is set, so it comes ahead of
        // the inflate.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_sort_search, container);
        ButterKnife.bind(this, view);
        TrackingManager.trackAction("_SearchSortScreen");
        // make dialog transparent outside
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        sortOptions = SearchFilterStore.getSearchFilter();
        String userSortSelection = sortOptions.getSearchTypeName();
        // Null and empty both mean Our picks, matching the empty name that onClickedOurPicks
        // stores; an unknown name leaves every button unchecked.
        mSortOurPicks.setChecked(userSortSelection == null || "".equals(userSortSelection));
        mSortActivityDate.setChecked("logindt".equals(userSortSelection));
        mSortNewest.setChecked("profilecreatedt".equals(userSortSelection));
        mSortAge.setChecked("age".equals(userSortSelection));
        mSortPhotoCount.setChecked("photocount".equals(userSortSelection));
        mSortDistance.setChecked("distance".equals(userSortSelection));
        mSortMutualMatch.setChecked("MutualMatch".equals(userSortSelection));
        mSortReverseMatch.setChecked("ReverseMatch".equals(userSortSelection));
        mSortUsername.setChecked("handle".equals(userSortSelection));

        return view;
    }

    private void cancelSort() {
        TrackingManager.trackView("_SearchSortScreen_Cancel");
        // executePendingTransactions runs the dismiss at once, so the fragment is removed before
        // popViewId updates tracking.
        dismiss();
        getActivity().getSupportFragmentManager().executePendingTransactions();
        TrackingManager.popViewId();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back press or outside tap takes the same path as the close button.
        cancelSort();
    }

    @OnClick(R.id.close_button)
    public void onCloseClicked() {
        cancelSort();
    }

    @OnClick(R.id.sort_our_picks)
    public void onClickedOurPicks() {
        // Our picks is stored as an empty name, which onCreateView reads back as this option.
        sortOptions.setSearchTypeName("");
        // Picking an option saves and applies it straight away, without waiting for the results
        // button.
        onViewResultsClicked();
    }

    @OnClick(R.id.sort_activity_date)
    public void onClickedActivityDate() {
        sortOptions.setSearchTypeName("logindt");
        onViewResultsClicked();
    }

    @OnClick(R.id.sort_newest)
    public void onClickedNewest() {
        sortOptions.setSearchTypeName("profilecreatedt");
        onViewResultsClicked();
    }

    @OnClick(R.id.sort_age)
    public void onClickedAge() {
        sortOptions.setSearchTypeName("age");
        onViewResultsClicked();
    }

    @OnClick(R.id.sort_photo_count)
    public void onClickedPhotoCount() {
        sortOptions.setSearchTypeName("photocount");
        onViewResultsClicked();
    }

    @OnClick(R.id.sort_distance)
    public void onClickedDistance() {
        sortOptions.setSearchTypeName("distance");
        onViewResultsClicked();
    }

    @OnClick(R.id.sort_mutual_match)
    public void onClickedMutualMatch() {
        sortOptions.setSearchTypeName("MutualMatch");
        onViewResultsClicked();
    }

    @OnClick(R.id.sort_reverse_match)
    public void onClickedReverseMatch() {
        sortOptions.setSearchTypeName("ReverseMatch");
        onViewResultsClicked();
    }

    @OnClick(R.id.sort_username)
    public void onClickedUsername() {
        sortOptions.setSearchTypeName("handle");
        onViewResultsClicked();
    }

    @OnClick(R.id.view_results_button)
    public void onViewResultsClicked() {
        TrackingManager.trackView("_SearchSortScreen_Save");
        // Saves the whole filter object, so its other fields are written back together with the
        // new sort name.
        SearchFilterStore.saveSearchFilter(sortOptions);

        // With a listener set, dismissing is left to the listener; this fragment does not dismiss
        // itself in that case.
        if (sortListener != null) {
            sortListener.onSortApplied();
        } else {
            AppLogger.info(logTag, "mSearchSortListener is null");
            dismissAllowingStateLoss();
        }
    }
}
