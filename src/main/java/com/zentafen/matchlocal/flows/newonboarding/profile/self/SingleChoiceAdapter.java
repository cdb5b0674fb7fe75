/*
 * Backs a RecyclerView of button rows where at most one answer is chosen, and tracks the choice as
 * a list index rather than on the Answer objects. Clicks go through selectPosition, which
 * refreshes the old and new rows and tells the AnswerSelectionListener. selectByValue restores a
 * saved choice by answer value without telling the listener. getSelectedAnswer returns the current
 * choice, or null while nothing is chosen.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.ColorStateListFactory;
import com.zentafen.matchlocal.util.StateDrawables;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = SingleChoiceAdapter.class.getSimpleName();
    protected final Context context;
    private final List<Answer> answers = new ArrayList<>();
    private LayoutInflater inflater;
    private AnswerSelectionListener listener;
    /**
     * -1 means no row is selected; binding compares each row's position with this value.
     */
    private int selectedPosition = -1;

    public SingleChoiceAdapter(Context context, List<Answer> answerList,
                               AnswerSelectionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        // A null list leaves the adapter empty rather than failing.
        if (answerList != null) {
            answers.addAll(answerList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createButtonViewHolder(parent, viewType);
    }

    public ButtonViewHolder createButtonViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.newonboarding_single_choice_item, parent, false);
        return new ButtonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindButtonViewHolder((ButtonViewHolder) holder, position);
    }

    public void bindButtonViewHolder(ButtonViewHolder vh, int position) {
        final Answer answer = answers.get(position);
        vh.mButton.setText(answer.getAnswerText());
        // Only the row at selectedPosition is marked selected; every other bound row is cleared,
        // which also resets recycled holders.
        vh.mButton.setSelected((position == selectedPosition));
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    /**
     * Each answer value is parsed as an integer, so a non-numeric value throws
     * NumberFormatException. Example: with values "1", "2", "3", answerValue 3 selects index 2 and
     * refreshes the old selected row and row 2. A positive value with no match changes nothing,
     * and zero or a negative value only logs a warning.
     */
    public void selectByValue(int answerValue) {

        if (answerValue > 0) {
            for (int i = 0; i < answers.size(); i++) {
                int value = Integer.parseInt(answers.get(i).getAnswerValue());
                if (value == answerValue) {
                    notifyItemChanged(selectedPosition);
                    selectedPosition = i;
                    notifyItemChanged(selectedPosition);
                    return;
                }
            }
        } else {
            AppLogger.warn(TAG, " Answer value %d is not found in the answer " +
                    "list ", answerValue);
        }
    }

    private void selectPosition(int position) {
        // The old row is refreshed before selectedPosition moves, so it redraws as unselected.
        notifyItemChanged(selectedPosition);

        selectedPosition = position;
        notifyItemChanged(selectedPosition);
        if (listener != null) {
            // The listener gets the Answer at the new position; unlike selectByValue, this path
            // reports the choice.
            listener.onAnswerSelected(answers.get(selectedPosition));
        }
    }

    /**
     * The bounds check covers the initial -1 and any index past the end of the list.
     */
    public Answer getSelectedAnswer(){
        return (selectedPosition >= 0) && (selectedPosition < answers.size())
                ? answers.get(selectedPosition)
                : null;
    }

    protected class ButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button) Button mButton;

        public ButtonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            applyStyle(mButton);
        }

        private void applyStyle(Button button) {
            final Context context = button.getContext();

            // Styling is applied once per holder when it is created, not on each bind.
            button.setBackgroundDrawable(StateDrawables.createDefaultStateDrawable(context));
            button.setTextColor(ColorStateListFactory
                    .createSelectableColors(context, R.color.white, R.color.primary));
        }

        @OnClick public void onItemClicked() {
            selectPosition(getAdapterPosition());
        }
    }

    public interface AnswerSelectionListener {

        /**
         * Called with the Answer of the row that was just clicked.
         */
        void onAnswerSelected(Answer selectedAnswer);
    }
}
