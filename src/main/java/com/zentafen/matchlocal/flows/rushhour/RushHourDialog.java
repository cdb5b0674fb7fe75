/*
 * Shows a floating dialog whose layout depends on whether the current user is active, with a
 * counter animating up to a random number. Boost posts a WhoViewedMeEvent and marks the top spot
 * coaching step done. Upgrade opens subscriptions through the host MatchActivity, and skip only
 * dismisses. Each click is tracked before it acts, and the trackView call in onCreateView is
 * paired with popViewId in onDestroyView.
 */
package com.zentafen.matchlocal.flows.rushhour;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.flows.whoviewedme.WhoViewedMeEvent;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.AnimateNumbersTextView;
import com.matchlatam.femmeapp.R;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class RushHourDialog extends DialogFragment {

    public static final String TAG = RushHourDialog.class.getSimpleName();

    @BindView(R.id.animate_numbers_text_view)
    AnimateNumbersTextView mAnimateNumbersTextView;

    public static RushHourDialog newInstance() {
        return new RushHourDialog();
    }

    /**
     * Optional lets binding succeed when the inflated layout has no boost button.
     */
    @OnClick(R.id.rushHourBoostButton)
    @Optional
    void onBoostMeClicked() {
        TrackingManager.trackAction("_RushHour_Boost_Clicked");
        //Trigger "Who Viewed Me"
        EventBus.getDefault().post(new WhoViewedMeEvent("_From_RushHour"));
        CoachingManager.setTopSpotDone(true);
        dismiss();
    }

    @OnClick(R.id.rushHourUpgradeButton)
    @Optional
    void onUpgradeButtonClicked() {
        // The host activity must be a MatchActivity, or the cast below throws ClassCastException.
        TrackingManager.trackAction("_RushHour_Upgrade_Clicked");
        ((MatchActivity) getActivity()).openSubscriptionWithSource("From_RushHour_Dialog");
        dismiss();
    }

    @OnClick(R.id.rushHourSkipText)
    void onSkipClicked() {
        TrackingManager.trackAction("_RushHour_Skip_Clicked");
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        boolean isActive = CurrentUser.isUserActive();

        // Active users get rush_hour_dialog_subs and others get rush_hour_dialog_regs; the boost
        // and upgrade buttons are bound as optional, so either layout may omit them.
        View view = inflater.inflate(isActive ? R.layout.rush_hour_dialog_subs :
                R.layout.rush_hour_dialog_regs, container, false);
        ButterKnife.bind(this, view);

        //Animation Block
        Random rand = new Random();
        // maxNumber lies in 10000 to 19999 and the count starts at half of it: a draw of 4321
        // gives 14321, so the count starts at 7160 and rises over two seconds.
        int maxNumber = rand.nextInt(10000) + 10000;
        int startNumber = maxNumber/2;
        String startingText = String.valueOf(startNumber);
        mAnimateNumbersTextView.setText(startingText);
        mAnimateNumbersTextView.setAnimationDuration(2000L);
        mAnimateNumbersTextView.animateTo("",maxNumber);

        TrackingManager.trackView("_RushHour_Dialog_Displayed");

        return view;
    }

    @Override
    public void onDestroyView() {
        // Pops the view id that trackView registered in onCreateView.
        TrackingManager.popViewId();
        super.onDestroyView();
    }

    @Override
    public int getTheme() {
        return R.style.FloatingDialogFragment;
    }
}
