/*
 * A LinearLayout that inflates a flow layout and fills it with one tappable chip per Answer, using
 * each chip's selected state to record whether it was picked. Every chip view carries its Answer
 * as its tag. A tap toggles the chip and notifies the optional OnboardingCallback.
 * getSelectedAnswers walks the chips in order, copies the selected state back onto their Answers
 * and returns the selected ones.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingCallback;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.ColorStateListFactory;
import com.zentafen.matchlocal.util.StateDrawables;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class InterestsLinearLayout extends LinearLayout {

    /**
     * Set by setupLayout, which every constructor calls.
     */
    private FlowLayout flowLayout;
    /**
     * May be null; taps then only toggle selection.
     */
    private OnboardingCallback listener;
    public static final String TAG = InterestsLinearLayout.class.getSimpleName();

    public InterestsLinearLayout(Context context) {
        super(context);
        setupLayout(context);
    }

    public InterestsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context);
    }

    public InterestsLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLayout(context);
    }

    private void setupLayout(Context context) {
        // Passing this as the root attaches the inflated layout as a child of this view.
        View view = inflate(context, R.layout.newonboarding_interest, this);
        flowLayout = (FlowLayout) view.findViewById(R.id.interests_flowlayout);
    }

    public void setListener(OnboardingCallback listener) {
        this.listener = listener;
    }

    /**
     * Builds a fresh state background from three colours and a text colour list from white and
     * primary for each chip, so selection changes how the chip looks.
     */
    private void setSelector(TextView item) {
        StateListDrawable background = StateDrawables.createStateDrawable(getContext(),
                new int[]{R.color.new_onboarding_unselected_interest_color, R.color.white, R.color.white_50_percent});
        ColorStateList textColor = ColorStateListFactory.createSelectableColors(getContext(),
                R.color.white, R.color.primary);

        // set view background and text color
        item.setBackgroundDrawable(background);
        item.setTextColor(textColor);
    }

    public void populateInterests(Context context, List<Answer> answers) {
        // Clears existing chips so repopulating replaces the list instead of adding to it.
        flowLayout.removeAllViews();
        for (Answer answer : answers) {
            // Inflated without a parent; it is attached to the flow layout at the end of the loop.
            final View interestView = inflate(context, R.layout.newonboarding_interest_button, null);
            final TextView interestText = (TextView) interestView.findViewById(R.id.interests_text);
            interestView.setSelected(answer.isSelected());
            // The tag lets getSelectedAnswers map each chip back to its Answer.
            interestView.setTag(answer);
            setSelector(interestText);
            interestText.setText(answer.getAnswerText());
            interestText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the outer chip from the tapped text view's state.
                    // ViewGroup.setSelected passes selection down to children, so the text view
                    // mirrors the chip.
                    interestView.setSelected(!view.isSelected());
                    // Always reports true and an empty string, whatever the new state is.
                    if (listener != null)
                        listener.onResult(true, "");
                }
            });
            flowLayout.addView(interestView);
        }
    }

    /**
     * Returns a new list in chip order, which is empty when nothing is selected. It also sets
     * selected on the same Answer objects that were passed to populateInterests.
     */
    public List<Answer> getSelectedAnswers() {
        // loop to check selected interests and return the updated list
        List<Answer> newInterests = new ArrayList<>();
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            View view = flowLayout.getChildAt(i);
            if (view.isSelected()) {
                Answer a = (Answer) view.getTag();
                AppLogger.debug(TAG, a.getAnswerText());
                a.setSelected(view.isSelected());
                newInterests.add(a);
            }
        }
        return newInterests;
    }

}
