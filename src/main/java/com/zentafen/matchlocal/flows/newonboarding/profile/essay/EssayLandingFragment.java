/*
 * Introduces the essay step with an explanatory text and two buttons. Save and continue logs a
 * tracking event and completes the step; add more logs its own event and navigates back. The
 * explanatory text is rebuilt by animateProgress each time onSelectionCleared runs, including once
 * from onCreateView, and bolds two phrases from string resources when both are found.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.essay;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseFragment;
import com.zentafen.matchlocal.util.ColorStateListFactory;
import com.zentafen.matchlocal.util.StateDrawables;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class EssayLandingFragment extends OnboardingBaseFragment {
    public static final String TAG = EssayLandingFragment.class.getSimpleName();

    @BindView(R.id.saveButton)
    Button mSaveButton;
    @BindView(R.id.essaySuggestion)
    TextView mEssaySuggestionView;
    @BindView(R.id.goBackButton)
    Button mAddMore;

    private View rootView;

    public static EssayLandingFragment newInstance(int pos) {
        EssayLandingFragment fragment = new EssayLandingFragment();
        fragment.position = pos;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_essay_landing);

        // Selected before styling, so the save button's state drawable and text colors start in
        // their selected state while mAddMore does not.
        mSaveButton.setSelected(true);

        styleButton(mSaveButton);
        styleButton(mAddMore);
        // Calling the override here fills the explanatory text the first time the view is shown.
        onSelectionCleared();
        return rootView;
    }

    @Override
    protected void onSelectionCleared() {
        super.onSelectionCleared();
        animateProgress();
    }

    // Bolds the "words" and "attention" phrases inside the suggestion text.
    private void animateProgress() {
        String words = getString(R.string.newonboarding_essay_words);
        String attention = getString(R.string.newonboarding_essay_attention);
        String attentionText = getString(R.string.newonboarding_essay_attention_text);
        SpannableStringBuilder spannable = new SpannableStringBuilder(attentionText);
        int wordsPos = attentionText.indexOf(words);
        int attentionPos = attentionText.indexOf(attention);
        // indexOf gives -1 for a missing phrase, and the > 0 test also rejects a phrase at index
        // 0. In either case the whole text stays plain, with neither phrase bolded.
        if (wordsPos > 0 && attentionPos > 0) {
            // A phrase found at index 12 with length 5 is bolded over characters 12 to 16. The
            // exclusive bounds keep text inserted at either edge unbolded.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), wordsPos, wordsPos + words.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), attentionPos, attentionPos + attention.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mEssaySuggestionView.setText(spannable);
    }

    @OnClick
    public void onSaveAndContinue() {
        TrackingManager.trackView("_New_Onboarding_Seek_Essay_HelpMeWriteIt");
        completeStep();
    }

    @OnClick
    public void onAddMoreButton() {
        TrackingManager.trackView("_New_Onboarding_Seek_Essay_GoBackAddMore");
        navigateBack();
    }

    private void styleButton(Button button) {
        // Both buttons get their own primary state drawable and color list, because one drawable
        // instance carries state for a single view.
        StateListDrawable defaultDrawable = StateDrawables.createPrimaryStateDrawable(getContext());
        ColorStateList defaultTextColor = ColorStateListFactory.createSelectableColors(getContext(), R.color.primary, R.color.white);
        button.setBackgroundDrawable(defaultDrawable);
        button.setTextColor(defaultTextColor);
    }
}
