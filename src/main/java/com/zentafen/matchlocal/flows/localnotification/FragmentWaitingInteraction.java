/*
 * Shows how many interactions are waiting, with an image chosen by the user's seeking gender.
 * newInstance stores notificationCount and showType. onCreateView binds the views, reads both
 * values back and calls onFragmentReady to fill in the plural message and pick the image. A
 * TextValueEvent whose text equals showType animates the number from 0 up to notificationCount.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.events.TextValueEvent;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.widget.AnimateNumbersTextView;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentWaitingInteraction extends MatchFragment {

    public static final String TAG = FragmentWaitingInteraction.class.getSimpleName();
    @BindView(R.id.waiting_notification_number)
    AnimateNumbersTextView mAnimateNumbersTextView;
    private int notificationCount;

    @BindView(R.id.waiting_interaction_image)
    ImageView mWaitingInteractionImage;
    /**
     * Null when no arguments are set, which makes onMessageEvent ignore every event.
     */
    private String showType;
    @BindView(R.id.waiting_notification)
    TextView mWaitingMessageTV;

    public FragmentWaitingInteraction() {
    }

    public static FragmentWaitingInteraction newInstance(int notificationCount, String showType) {
        FragmentWaitingInteraction newFragmentWaitingInteraction = new FragmentWaitingInteraction();
        Bundle bundle = new Bundle();
        bundle.putInt("notificationCount", notificationCount);
        bundle.putString("showType", showType);
        newFragmentWaitingInteraction.setArguments(bundle);
        return newFragmentWaitingInteraction;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = inflateAndBind(layoutinflater, viewgroup, R.layout.fragment_waiting_interaction);
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            notificationCount = bundle1.getInt("notificationCount");
            showType = bundle1.getString("showType");
        }

        // Called after the arguments are read, because the message uses notificationCount.
        onFragmentReady();
        return view;
    }

    @Override
    public void onFragmentReady() {
        super.onFragmentReady();
        // The plural form is chosen by notificationCount, and the same number is formatted into
        // it; in English, for example, 1 picks the singular form and 5 the plural.
        String s = getResources().getQuantityString(R.plurals.waiting_notification_message, notificationCount, new Object[]{
                    Integer.valueOf(notificationCount)
                });
        // A current user must exist here. Any seeking gender other than "Male" in any case,
        // including null, picks the females image.
        boolean flag = "Male".equalsIgnoreCase(CurrentUser.getCurrentUser().getSeekingGender());
        mWaitingInteractionImage.setImageResource(flag ? R.drawable.blurred_males : R.drawable.blurred_females);
        mWaitingMessageTV.setText(s);

    }

    /**
     * MAIN delivers the event on the main thread, so the view updates below run on the UI thread
     * no matter which thread posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextValueEvent textvalueevent) {
        if (showType != null && showType.equals(textvalueevent.getText())) {
            // Resetting the text to "0" first makes the count restart from zero every time the
            // event matches.
            mAnimateNumbersTextView.setText("0");
            mAnimateNumbersTextView.setAnimationDuration(3000L);
            mAnimateNumbersTextView.animateToDelayed("", notificationCount, 300);
        }
    }

    /**
     * No id is given here; the binding class attaches this method to btnSubscribe.
     */
    @OnClick
    void onSubscribeClicked() {
        clearActivityState();
    }
}
