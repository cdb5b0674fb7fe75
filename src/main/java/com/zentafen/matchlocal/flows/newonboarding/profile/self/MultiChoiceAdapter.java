/*
 * Backs a RecyclerView of checkbox rows where any number of answers can be ticked, and keeps the
 * ticked state on each Answer object itself. The constructor takes the answer references and
 * applies a previously saved selection string. Each row click flips one Answer, refreshes that row
 * and tells the OnboardingCallback whether anything is now selected. getSelectedValues turns the
 * current ticks back into the comma-separated string that callers store.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingCallback;
import com.zentafen.matchlocal.util.AnswerUtils;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

public class MultiChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = MultiChoiceAdapter.class.getSimpleName();
    protected final Context context;
    /**
     * Holds the same Answer objects as the list passed in, because addAll copies references, so
     * toggling here also changes them as seen through the caller's list.
     */
    protected final List<Answer> answers = new ArrayList<>();
    private LayoutInflater inflater;
    private OnboardingCallback listener;

    /**
     * answerList must not be null, or addAll throws. selectedValues may be null, which means
     * nothing is preselected.
     */
    public MultiChoiceAdapter(Context context, List<Answer> answerList, String selectedValues) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        answers.addAll(answerList);
        loadAnswers(selectedValues);
    }

    public void setListener(OnboardingCallback listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.newonboarding_multi_choice_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    /**
     * Rebinds from the Answer's own selected flag, so a recycled holder never keeps a tick from
     * the row it showed before.
     */
    public void bindItemViewHolder(ItemViewHolder vh, int position) {
        final Answer answer = answers.get(position);
        vh.mCheckBox.setChecked(answer.isSelected());
        vh.mAnswerView.setText(answer.getAnswerText());
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    private void loadAnswers(String selectedValues) {
        if (selectedValues != null) {
            AnswerUtils.selectAnswers(selectedValues, answers);
        }
    }

    /**
     * Joins the values of ticked answers in list order with ", ". For answers with values 2, 5 and
     * 7 where 2 and 7 are ticked, the result is "2, 7". When nothing is ticked the result is the
     * empty string, which the click handler reads as no selection.
     */
    public String getSelectedValues() {
        StringBuilder selectedValues = new StringBuilder();
        int answerCount = answers.size();
        Answer answer;
        for (int i = 0; i < answerCount; i++) {
            answer = answers.get(i);
            if (answer.isSelected()) {
                if (selectedValues.length() > 0) {
                    selectedValues.append(", ");
                }
                selectedValues.append(answer.getAnswerValue());
            }
        }
        return selectedValues.toString();
    }

    /**
     * Empty hook for subclasses, called after each toggle and before the row is refreshed.
     */
    protected void onAnswerToggled(final Answer answer) {

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text) TextView mAnswerView;
        @BindView(R.id.checkbox) CheckBox mCheckBox;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * getAdapterPosition returns -1 while the row has no settled position, so the range check
         * drops such clicks instead of indexing out of bounds.
         */
        @OnClick public void onItemClick() {
            int position = getAdapterPosition();
            if ((position < 0) || (position >= answers.size())) {
                return;
            }

            Answer answer = answers.get(position);
            answer.setSelected(!answer.isSelected());
            onAnswerToggled(answer);
            // Rebinding the row updates the checkbox from the flipped flag.
            notifyItemChanged(position);

            if (listener != null) {
                // Passes true while the joined ticked values are non-empty; the second argument is
                // always the empty string here.
                listener.onResult(!TextUtils.isEmpty(getSelectedValues()), "");
            }

        }
    }
}
