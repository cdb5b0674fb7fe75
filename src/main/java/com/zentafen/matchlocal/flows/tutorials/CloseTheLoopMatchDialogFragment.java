/*
 * Shows a dialog that pairs the current user's thumbnail with another profile's thumbnail, uses
 * gender-specific wording, and tells a listener which button was tapped. setListener must be
 * called before the view is created, because onCreateView reads the profile to fill the texts and
 * images. Cancelling and the no-profile case both go through dismissAndReset, which pops the
 * tracking view id. The two buttons only dismiss and call the listener.
 */
package com.zentafen.matchlocal.flows.tutorials;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

public class CloseTheLoopMatchDialogFragment extends DialogFragment {
    private static final String TAG = CloseTheLoopMatchDialogFragment.class.getSimpleName();

    @BindView(R.id.close_the_loop_match_layout)
    ViewGroup mCloseTheLoopMatchLayout;
    @BindView(R.id.close_the_loop_match_text_2)
    TextView mCloseTheLoopMatchText2;
    @BindView(R.id.close_the_loop_match_message)
    TextView mCloseTheLoopMatchMessage;
    @BindView(R.id.close_the_loop_match_me)
    CircleImageView mCloseTheLoopMatchMe;
    @BindView(R.id.close_the_loop_match_her)
    CircleImageView mCloseTheLoopMatchHer;
    /**
     * The listener and profile are set only by setListener and are not kept in the arguments
     * bundle. A recreated fragment therefore has a null profile and is dismissed in onResume.
     */
    CloseTheLoopMatchListener listener;
    private Profile profile;

    /**
     * Any exception from the base show is logged and swallowed, so a failed show leaves no dialog
     * and the caller sees no error.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // The try catch is in place just in case the show fails.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            Log.e(TAG, "Failed to show Close the Loop match dialog");
            Log.e(TAG, e.getMessage());
        }
    }

    public void setListener(CloseTheLoopMatchListener listener, Profile profile) {
        this.listener = listener;
        this.profile = profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.SortTheme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard hidden when the dialog opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View layout = inflater.inflate(R.layout.fragment_close_the_loop_match, container);
        ButterKnife.bind(this, layout);

        // A transparent window background lets only the inflated layout's own drawing show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (profile != null) {
            // Only the exact value "Male" selects the him strings. Any other value, including
            // null, selects the her strings.
            boolean isProfileMale = "Male".equals(profile.getGender());
            mCloseTheLoopMatchText2.setText(getString(isProfileMale ? R.string.ctl_why_not_send_him_a_message : R.string.ctl_why_not_send_her_a_message));
            mCloseTheLoopMatchMessage.setText(getString(isProfileMale ? R.string.ctl_message_him : R.string.ctl_message_her));
            // Each thumbnail loads only when its source is present, so a missing one leaves that
            // image view untouched.
            if (AppPreferences.getCurrentUserProfile() != null) {
                ImageUtils.loadThumbnail(AppPreferences.getCurrentUserProfile().getImageUrl(), mCloseTheLoopMatchMe, getActivity());
            }
            if (profile.getImageUrl() != null) {
                ImageUtils.loadThumbnail(profile.getImageUrl(), mCloseTheLoopMatchHer, getActivity());
            }
        }

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // without a profile there is nothing to show, dismiss
        if (profile == null) {
            dismissAndReset();
        }
    }

    private void dismissAndReset() {
        TrackingManager.popViewId();
        dismiss();
        // Runs the pending dismissal right away instead of leaving it queued in the fragment
        // manager.
        getActivity().getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dismissAndReset();
    }

    @OnClick(R.id.close_the_loop_match_message)
    void onCloseTheLoopMatchMessageClicked() {
        // The message button dismisses and then calls onAppBackground.
        dismiss();
        if (listener != null) {
            listener.onAppBackground();
        }
    }

    @OnClick(R.id.close_the_loop_match_not_now)
    void onCloseTheLoopMatchNotNowClicked() {
        // The not-now button dismisses and then calls onAppForeground.
        dismiss();
        if (listener != null) {
            listener.onAppForeground();
        }
    }

    /**
     * Callbacks for the two buttons. Message maps to onAppBackground and not-now maps to
     * onAppForeground.
     */
    public interface CloseTheLoopMatchListener {
        void onAppForeground();
        void onAppBackground();
    }
}
