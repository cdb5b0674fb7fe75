/*
 * Adapts MultiChoiceAdapter to seek questions, in which the answer flagged as default stands
 * alone. Picking the default clears every other answer, and picking any other answer clears the
 * default. When no saved value is given, the constructor preselects the default answer. Each
 * toggle is reported to an optional listener after the selections are adjusted, and the list then
 * redraws.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.seek;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.android.networklib.model.Answer;
import com.zentafen.matchlocal.flows.newonboarding.profile.self.MultiChoiceAdapter;
import com.matchlatam.femmeapp.R;

import java.util.List;

public class SeekAnswerAdapter extends MultiChoiceAdapter {

    private OnAnswerSelectedListener listener;
    /**
     * First answer whose isDefault is true, found once in the constructor; null when the list has
     * none, and then the default rules below are skipped.
     */
    private Answer defaultAnswer;

    /**
     * Interface class used to receive a callback when an answer is selected.
     */
    public interface OnAnswerSelectedListener {
        void onAnswerSelected(Answer selectedAnswer);
    }

    public SeekAnswerAdapter(Context context, List<Answer> answers, String selectedValues) {
        super(context, answers, selectedValues);

        defaultAnswer = findDefaultAnswer();

        // Example: the dialog passes "" for an unknown form key, so the default answer starts
        // selected.
        if (TextUtils.isEmpty(selectedValues) && defaultAnswer != null) {
            defaultAnswer.setSelected(true);
        }
    }

    public void setOnAnswerSelectedListener(OnAnswerSelectedListener onAnswerSelectedListener) {
        listener = onAnswerSelectedListener;
    }

    @Override
    public MultiChoiceAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates so the seek item layout is used.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public MultiChoiceAdapter.ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View childItemView = LayoutInflater.from(context).inflate(R.layout.newonboarding_multi_choice_seek_item, parent, false);
        return new ItemViewHolder(childItemView);
    }

    private Answer findDefaultAnswer() {
        for (Answer mAnswer : answers) {
            if (mAnswer.isDefault()) {
                return mAnswer;
            }
        }
        return null;
    }

    @Override
    protected void onAnswerToggled(Answer answer) {
        super.onAnswerToggled(answer);

        // Example with answers A, B and default D, where A is selected: tapping D clears A and
        // every other answer, then marks D selected; tapping B afterwards unmarks D and leaves B
        // as the base class toggled it.
        boolean isSelectedDefaultAnswer = answer.isDefault();

        // Deselect all of the options if the default answer is selected.
        if (isSelectedDefaultAnswer) {
            for (Answer mAnswer : answers) {
                mAnswer.setSelected(false);
            }
        }

        if (defaultAnswer != null) {
            defaultAnswer.setSelected(isSelectedDefaultAnswer);
        }

        // Called after the selections are settled, so the listener sees the final state;
        // MultiChoiceQuestionDialogFragment acts only when the answer is the default.
        if (listener != null) {
            listener.onAnswerSelected(answer);
        }

        // A full refresh, since picking the default can change every row.
        notifyDataSetChanged();
    }

    /**
     * Unmarks only the default answer; other answers keep their state.
     */
    public void clearSelection() {
        if (defaultAnswer != null) {
            defaultAnswer.setSelected(false);
        }
    }
}
