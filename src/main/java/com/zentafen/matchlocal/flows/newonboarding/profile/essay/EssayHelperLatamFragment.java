/*
 * Lists one onboarding question's answers as a horizontal row of icon-and-title suggestions and
 * copies the tapped answer's text into a message box. onCreateView reads the screen width and icon
 * size, animateProgress builds one item per answer with its ItemViewHolder stored as the item
 * view's tag, and selectRandomItem taps one item after layout. A tap resets all items, highlights
 * and centers the tapped one, and a back button, when the layout has one, navigates back. Saving
 * writes the trimmed message and a fixed headline to the onboarding profile in one Realm
 * transaction before the host activity is asked to submit.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.essay;

import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.matchlocal.flows.newonboarding.profile.NewOnboardingActivity;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseFragment;
import com.zentafen.matchlocal.session.OnboardingProfileStore;
import com.zentafen.matchlocal.util.ColorStateListFactory;
import com.zentafen.matchlocal.util.StateDrawables;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class EssayHelperLatamFragment extends OnboardingBaseFragment {
    @BindView(R.id.essayMessageResult)
    TextView mEssayMessageResult;
    @BindView(R.id.essaySuggestionContainer)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.horizontalbar)
    LinearLayout mLinearLayout;
    @BindView(R.id.saveButton)
    Button mSaveButton;

    /**
     * Set by newInstance or reloaded in onCreate. It stays null when Realm has no question with
     * the saved id, and then the row stays empty.
     */
    private Question question3;
    private int screenWidth;
    /**
     * Non-null only after onCreateView, which onBeforeNavigate checks before touching any bound
     * view.
     */
    private View rootView;
    private int iconSize;


    /**
     * The position and the question's id are also kept in the arguments, so a fragment rebuilt by
     * the system reads its question back from Realm in onCreate.
     */
    public static EssayHelperLatamFragment newInstance(Question question, int pos) {
        EssayHelperLatamFragment fragment = new EssayHelperLatamFragment();
        fragment.position = pos;
        fragment.question3 = question;
        Bundle args = new Bundle();
        args.putInt("position", pos);
        args.putInt("questionId", question.getQuestionId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance from newInstance already has its question, so the arguments and Realm are
        // only read for an instance created without one. newInstance always sets those arguments.
        if (question3 == null) {
            position = getArguments().getInt("position");
            question3 = getRealm().where(Question.class).equalTo("questionId", getArguments().getInt("questionId")).findFirst();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateView(inflater, container, R.layout.fragment_newonboarding_essay_helper);
        // Both values must be ready before animateProgress, because holders read iconSize while
        // loading icons and screenWidth when tapped.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        iconSize = getContext().getResources().getDimensionPixelSize(R.dimen.essay_icon_size);

        styleButton(mSaveButton);

        animateProgress();

        return rootView;
    }


    @OnClick
    public void onSaveButtonClicked() {
        TrackingManager.trackView("_New_Onboarding_Seek_SelectCannedEssay_Save");
        completeStep();
    }

    @OnClick
    @Optional
    public void onBackViewClicked() {
        navigateBack();
    }

    @Override
    protected void onBeforeNavigate() {
        super.onBeforeNavigate();
        // Without an inflated view there is no message to save, so the profile is left untouched.
        if (rootView != null) {
            OnboardingProfile onboardingProfile = OnboardingProfileStore.getOrCreateOnboardingProfile(getRealm());
            String val = mEssayMessageResult.getText().toString().trim();
            getRealm().beginTransaction();
            onboardingProfile.setEssayText(val);
            onboardingProfile.setHeadline(getString(R.string.headline_text));
            getRealm().commitTransaction();
        }
    }

    private void animateProgress() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        if (question3 != null) {
            // The first answer's text is shown before any tap, so the answer list must hold at
            // least one answer.
            mEssayMessageResult.setText(question3.getAnswerList().get(0).getAnswerText());
            for (Answer answer : question3.getAnswerList()) {
                // Items are inflated without a parent and added by hand. Each holder is kept as
                // its view's tag for clearSelection and selectRandomItem to read back.
                View convertView = inflater.inflate(R.layout.newonboarding_essay_helper_item, null);
                ItemViewHolder viewHolder = new ItemViewHolder(convertView, answer);
                viewHolder.mFrame.setBackgroundDrawable(StateDrawables.createTranslucentStateDrawable(getContext()));
                convertView.setTag(viewHolder);
                mLinearLayout.addView(convertView);
            }
        }
        selectRandomItem();
    }

    // Preselects a random suggestion once the row has been laid out.
    private void selectRandomItem() {
        // A zero child count would make Random.nextInt throw, so the preselection is skipped when
        // no items were built. With three items, the index is 0, 1 or 2.
        if (mLinearLayout != null && mLinearLayout.getChildCount() > 0) {
            Random random = new Random();
            final int randomIndex = random.nextInt(mLinearLayout.getChildCount());
            // Deferred until after layout so the item's position and width are known when the tap
            // and scrolls run.
            mHorizontalScrollView.post(new Runnable() {
                @Override
                public void run() {
                    View rowView = mLinearLayout.getChildAt(randomIndex);
                    ItemViewHolder itemViewHolder = (ItemViewHolder) rowView.getTag();
                    // The programmatic tap runs onFrameClicked, replacing the first answer's text
                    // with the chosen answer's text.
                    itemViewHolder.mFrame.performClick();
                    mHorizontalScrollView.smoothScrollTo(rowView.getWidth() * randomIndex, 0);
                }
            });
        }
    }

    private void styleButton(Button button) {
        StateListDrawable defaultDrawable = StateDrawables.createDefaultStateDrawable(getContext());
        ColorStateList defaultTextColor = ColorStateListFactory.createSelectableColors(getContext(), R.color.white, R.color.white);
        button.setBackgroundDrawable(defaultDrawable);
        button.setTextColor(defaultTextColor);
    }


    @Override
    protected void completeStep() {
        // The profile is written before the hand-off. Only a NewOnboardingActivity host is asked
        // to submit, with the value 100.
        onBeforeNavigate();
        FragmentActivity activity = getActivity();
        if (activity instanceof NewOnboardingActivity) {
            ((NewOnboardingActivity) activity).submitForApproval(100);
        }
    }

    /**
     * Holds one suggestion item's views and answer. It is created directly per row and stored as
     * the row's tag, not used through a RecyclerView adapter.
     */
    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.matchIcon)
        ImageView mIconView;

        @BindView(R.id.viewTitle)
        TextView mViewTitle;

        @BindView(R.id.badge)
        View mBadgeView;

        @BindView(R.id.thumbFrame)
        RelativeLayout mFrame;

        private Answer answer;
        View rowView;

        public ItemViewHolder(final View rowView, Answer answer) {
            super(rowView);
            // Binding fills the view fields and wires the frame click, so it must come before the
            // title, badge and icon are set.
            ButterKnife.bind(this, rowView);
            this.rowView = rowView;
            this.answer = answer;
            mViewTitle.setText(this.answer.getDisplayTitle());
            mBadgeView.setVisibility(View.INVISIBLE);
            // The answer with sequence 19 uses a bundled icon instead of its display URL
            if(answer.getSequence() == 19){
                // Goes through the same resize, centering and avatar fallback as the URL case, so
                // this icon matches the others in size.
                Picasso.with(getContext())
                        .load(R.drawable.ic_profile_sports)
                        .error(R.drawable.ic_avatar)
                        .resize(iconSize, iconSize)
                        .centerInside()
                        .into(mIconView);
            } else {
                // The icon is fitted into an iconSize square without cropping, and the avatar
                // drawable replaces it if loading fails.
                Picasso.with(getContext())
                        .load(answer.getDisplayUrl())
                        .error(R.drawable.ic_avatar)
                        .resize(iconSize, iconSize)
                        .centerInside()
                        .into(mIconView);
            }
        }

        @OnClick
        void onFrameClicked() {
            mEssayMessageResult.setText(answer.getAnswerText());
            // Every item, this one included, is reset first, so the toggle below always ends
            // selected and the highlight always uses the selected color.
            clearSelection();
            mBadgeView.setVisibility(View.VISIBLE);
            mFrame.setSelected(!mFrame.isSelected());
            highlight(mFrame.isSelected(), this);
            // Scroll so the tapped item ends up centered on screen
            int x = rowView.getLeft() - screenWidth / 2 + rowView.getWidth() / 2;
            // For screenWidth 1080 and an item at left 600 with width 200, x is 600 - 540 + 100 =
            // 160, which brings the item's middle to pixel 540 when the scroll view starts at the
            // screen's left edge.
            mHorizontalScrollView.smoothScrollTo(x, 0);
        }

        private void highlight(boolean shouldHighlight, ItemViewHolder viewHolder) {
            // Selected items get water_blue on both icon tint and title text, and the others get
            // white_50_percent.
            int color = ContextCompat.getColor(getContext(), shouldHighlight ? R.color.water_blue : R.color.white_50_percent);
            viewHolder.mIconView.setColorFilter(color);
            viewHolder.mViewTitle.setTextColor(color);
        }

        private void clearSelection() {
            for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
                View row = mLinearLayout.getChildAt(i);
                ItemViewHolder itemViewHolder = (ItemViewHolder) row.getTag();
                itemViewHolder.mBadgeView.setVisibility(View.INVISIBLE);
                itemViewHolder.mFrame.setSelected(false);
                highlight(false, itemViewHolder);
            }
        }
    }
}
