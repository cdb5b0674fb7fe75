/*
 * Shows the profile's survey questions as an expandable list, one group per Section and one row
 * per Question, and lets the user edit an answer in a dialog when a row is tapped. Sections come
 * from the host EditProfileActivity, and the list is built only in onAboutMeRefresh, which creates
 * a new QuestionAdapter, marks which rows are hidden and attaches the click handler. The adapter
 * keeps a list of hidden (section, question) positions and translates each visible row position to
 * the real index in the section's question list. Each answer edit is written to the Answer objects
 * inside a Realm transaction, and the save button passes control back to the activity.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.model.Section;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.flows.newonboarding.LocalizationHelper;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.Constants;
import com.zentafen.matchlocal.util.DisplayUtils;
import com.zentafen.matchlocal.util.HeightUtils;
import com.zentafen.matchlocal.util.PickerStyler;
import com.zentafen.matchlocal.widget.NumberPicker;
import com.matchlatam.femmeapp.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Requires its host activity to be an EditProfileActivity, since onCreateView, onAboutMeRefresh
 * and saveProfile cast getActivity() to it without checking.
 */
public class AboutMeFragment extends MatchFragment implements EditProfileListener, AboutMeListener {
    private static final String TAG = AboutMeFragment.class.getSimpleName();
    /**
     * Set in onCreateView and used later by the adapter's row views, the answer dialog and the
     * picker layout helpers, so none of these can run before onCreateView.
     */
    private LayoutInflater inflater;

    @BindView(R.id.question_groups_list)
    ExpandableListView mQuestionGroupList;

    @BindView(R.id.save_button)
    Button saveButton;

    /**
     * Shows a toast and then hands the save over to the host activity through saveProfile.
     */
    @OnClick(R.id.save_button)
    public void onSaveClicked() {
        saveProfile();
    }

    /**
     * Stays null until onAboutMeRefresh reads it from the activity, and the adapter's group and
     * child positions index straight into it.
     */
    private List<Section> sections;
    /**
     * Found lazily by hasKids on its first call and reused by every later call, even after
     * onAboutMeRefresh loads a new sections list.
     */
    private Question haskidsQuestion;

    private QuestionAdapter adapter;
    /**
     * Holds the height of the last tapped row, updated only when that view reports a positive
     * height.
     */
    private int childHeight;

    /**
     * The list shows only the questions whose positions are not in selectedItems, so each child
     * position passed in by the list is the visible position and has to be shifted past the hidden
     * ones before it is used to index a section's question list.
     */
    public class QuestionAdapter extends BaseExpandableListAdapter {

        //Position of each hideable question as (sectionIndex, questionIndex), indexed by AboutMeField.index
        private Pair<Integer, Integer>[] selectedIndexes = new Pair[AboutMeField.values().length];
        //Positions (sectionIndex, questionIndex) of the questions currently hidden from the list
        private List<Pair<Integer, Integer>> selectedItems = new ArrayList<>();

        /**
         * Records where each AboutMeField question sits, looking only in sections whose id
         * isHiddenSection accepts, and then hides the gender and seeking rows when either feature
         * toggle is on. It has to run before any add or remove call, because those calls read
         * selectedIndexes.
         */
        private void initSelections() {
            int i = 0;
            for (Section section : sections) {
                if (AboutMeField.isHiddenSection(section.getId())) {
                    mapSection(i, section);
                }
                i++;
            }
            if(FeatureToggle.isDivinoAmor() || FeatureToggle.isEncontrosOrFemme()){
                addSelectedField(AboutMeField.GENDER);
                addSelectedField(AboutMeField.SEEKING);
            }
        }

        /**
         * Stores (section position i, question position i1) for every question whose form key
         * matches an AboutMeField key, ignoring case. If a key shows up again later, the later
         * position replaces the earlier one, and a field whose key is never found stays null.
         */
        private void mapSection(int i, Section section) {
            int i1 = 0;
            for (Question question : section.getQuestionList()) {
                for (AboutMeField element : AboutMeField.values()) {
                    if (element.formKey.equalsIgnoreCase(question.getFormKey())) {
                        selectedIndexes[element.index] = new Pair<>(i, i1);
                        break;
                    }
                }
                i1++;
            }
        }

        @Override
        public int getGroupCount() {
            return sections.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Subtracts the hidden rows, so a section with 5 questions and 1 hidden position
            // reports 4 children.
            return sections.get(groupPosition).getQuestionList().size() - countHiddenInGroup(groupPosition);
        }

        private int countHiddenInGroup(int groupPosition) {
            int hidden = 0;
            for (Pair<Integer, Integer> selectedItem : selectedItems) {
                if (selectedItem != null) {
                    if (selectedItem.first == groupPosition) {
                        hidden++;
                    }
                }
            }
            return hidden;
        }

        /**
         * Counts the hidden positions in this group that fall at or before the real index, walking
         * selectedItems in list order and comparing against childPosition plus the count found so
         * far. For example, with position 1 hidden, visible child 0 gives 0 (since 0 >= 1 is
         * false) and visible child 1 gives 1 (since 1 >= 1), so getChild reads real index 2.
         */
        private int hiddenBefore(int groupPosition, int childPosition) {
            int hidden = 0;
            for (Pair<Integer, Integer> selectedItem : selectedItems) {
                if (selectedItem != null) {
                    if (selectedItem.first == groupPosition) {
                        if (childPosition + hidden >= selectedItem.second) {
                            hidden++;
                        }
                    }
                }
            }
            return hidden;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return sections.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Used by the click handler to get the Question behind the tapped row.
            return sections.get(groupPosition).getQuestionList().get(hiddenBefore(groupPosition, childPosition) + childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Uses the question's real index within its section as the child id, so a row keeps
            // the same id when rows above it are hidden or shown.
            return hiddenBefore(groupPosition, childPosition) + childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses a recycled group row when the list supplies one and only replaces its text.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.about_me_section_row, null);
            }
            TextView sectionName = (TextView) convertView.findViewById(R.id.section_name);
            sectionName.setText(sections.get(groupPosition).getName());
            return convertView;
        }

        /**
         * Adds NUMKIDS to the hidden positions, which takes its row out of the list.
         * updateKidsRows calls this when hasKids returns false.
         */
        private void showKidsFields() {
            addField(AboutMeField.NUMKIDS);
        }

        /**
         * Removes NUMKIDS from the hidden positions so its row shows again. updateKidsRows calls
         * this when hasKids returns true.
         */
        private void hideKidsFields() {
            removeField(AboutMeField.NUMKIDS);
        }

        /**
         * Does nothing if the field's question was never found. Otherwise it hides the field only
         * when no hidden position is already in the same section, and it refreshes the list in
         * both cases.
         */
        private void addField(AboutMeField type) {
            if (selectedIndexes[type.index] != null) {
                boolean add = true;
                for (Pair<Integer, Integer> selectedItem : selectedItems) {
                    if (selectedItem.first == selectedIndexes[type.index].first) {
                        add = false;
                        break;
                    }
                }
                if (add) {
                    selectedItems.add(selectedIndexes[type.index]);
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Hides the field unless that exact Pair object is already in the list, checked by
         * reference. This keeps repeated calls from adding a duplicate.
         */
        private void addSelectedField(AboutMeField type){
            if(selectedIndexes[type.index] != null){
                boolean add = true;
                for(Pair<Integer, Integer> selectedItem : selectedItems){
                    if(selectedItem == selectedIndexes[type.index]){
                        add = false;
                        break;
                    }
                }
                if(add){
                    selectedItems.add(selectedIndexes[type.index]);
                }
                notifyDataSetChanged();
            }
        }

        /**
         * In section id 3, swaps one fixed Portuguese phrase for another in the question text of
         * the "ethnic" question. Once the phrase has been replaced it no longer matches, so
         * running this again changes nothing.
         */
        private void replaceEthnicText() {
            for (Section section : sections) {
                if (section.getId() == 3) {
                    for(Question question : section.getQuestionList()){
                        if(question.getFormKey().equalsIgnoreCase("ethnic")){
                            question.setQuestionText(question.getQuestionText().replace("o seu tom de pele", "a sua etnia"));
                        }
                    }
                }
            }
        }

        /**
         * List.remove uses Pair.equals, so the entry is found by its two values. If the field is
         * not hidden, nothing is removed, but the list is still refreshed.
         */
        private void removeField(AboutMeField type) {
            if (selectedIndexes[type.index] != null) {
                selectedItems.remove(selectedIndexes[type.index]);
                notifyDataSetChanged();
            }
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A newly inflated row gets a ViewHolder stored in its tag, and the code below reads
            // that holder back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.about_me_question_row, null);
                bindHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                if (viewHolder.recycled) {
                    convertView = inflater.inflate(R.layout.about_me_question_row, null);
                    bindHolder(convertView);
                }
            }

            viewHolder = (ViewHolder) convertView.getTag();
            // Makes the same visible-to-real shift as hiddenBefore by bumping childPosition for
            // each hidden position in this group that it reaches or passes, so the text shown
            // matches the question that getChild returns.
            for (Pair<Integer, Integer> selectedItem : selectedItems) {
                if (selectedItem.first == groupPosition) {
                    if(childPosition >= selectedItem.second) {
                        childPosition++;
                    }
                }
            }

            Question question = sections.get(groupPosition).getQuestionList().get(childPosition);
            viewHolder.questionName.setText(question.getQuestionText());
            return convertView;
        }

        private void bindHolder(View view) {
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.questionName = (TextView) view.findViewById(R.id.question_name);
            viewHolder.recycled = false;
            view.setTag(viewHolder);
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Builds the question list right away only if the activity already has all the survey data.
     * Otherwise the list stays empty until onAboutMeRefresh is called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflateView(inflater, container, R.layout.fragment_about_me);
        if (savedInstanceState == null) {
            AppLogger.debug(TAG, "onCreateView AboutMeFragment savedInstance == null");
        } else {
            AppLogger.debug(TAG, "onCreateView AboutMeFragment savedInstance != null");
        }
        if (((EditProfileActivity) getActivity()).hasAllSurveyData() ) {
            onAboutMeRefresh();
        }

        return view;
    }

    @Override
    public void onFragmentReady() {
    }

    @Override
    public void onProfileUpdated() {
    }

    /**
     * Rebuilds the whole list from the activity's current sections. If those sections are still
     * null, it returns early and leaves the current adapter in place.
     */
    @Override
    public void onAboutMeRefresh() {

        sections = ((EditProfileActivity) getActivity()).getSections();

        if (sections == null){
            final String IS_NULL = "onQuestionsReceived: mSectionQuestions is null";
            AppLogger.debug(TAG, IS_NULL );
            return;
        }

        if (sections != null) {
            refreshSections();
        }

        if (mQuestionGroupList == null) {
            AppLogger.debug(TAG, "onQuestionsReceived: mQuestionGroupList is null");
        }

        // initSelections has to run before updateKidsRows, because the kids row lookup needs
        // selectedIndexes already filled in.
        adapter =  new QuestionAdapter();
        adapter.initSelections();
        updateKidsRows();

        // The text replacement happens before setAdapter, so the first drawing of the list already
        // shows the changed question text.
        if(FeatureToggle.isAnyRegionalSite()){
            adapter.replaceEthnicText();
        }

        mQuestionGroupList.setAdapter(adapter);
        mQuestionGroupList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        // Each tap on a row builds a new dialog that shows the question and its answer controls.
        // The answer controls write their changes to the model straight away, so the dialog only
        // has to close.
        mQuestionGroupList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if(v != null && v.getHeight() > 0){
                    childHeight = v.getHeight();
                }
                // getChild turns the visible position from the list into the real question, so
                // hidden rows above the tapped one do not cause the wrong question to open.
                final Question question = (Question) adapter.getChild(groupPosition, childPosition);
                QuestionAnswerType questionAnswerType = new QuestionAnswerType(question);
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                View dialogView = inflater.inflate(R.layout.about_me_question_dialog, null);
                TextView questionText = (TextView) dialogView.findViewById(R.id.question_text);
                questionText.setText(question.getQuestionText());

                LinearLayout scrollViewLayout = (LinearLayout) dialogView.findViewById(R.id.scroll_view_layout);
                addAnswerViews(question, questionAnswerType, scrollViewLayout);

                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                // Checked when the row is tapped, so the close button below knows whether the kids
                // rows may need to change.
                final boolean isHaskids = "haskids".equalsIgnoreCase(question.getFormKey());

                j.a(dialogView.findViewById(R.id.close_button), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing after editing the haskids question works out hasKids again,
                        // which may show or hide the numKids row.
                        dialog.dismiss();
                        if (isHaskids) {
                            updateKidsRows();
                        }
                    }
                });
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
    }

    /**
     * The section with id 2 is the one searched for the haskids question. If no section has id 2,
     * this throws instead of returning null.
     */
    private Section findLifestyleSection() {
        for (Section section : sections) {
            if (section.getId() == 2) {
                return section;
            }
        }
        throw new IllegalStateException("Section LifeStyle not found");
    }

    /**
     * Looks only at selected answers, in list order, and the first selected answer whose value is
     * in one of the two sets decides the result. Values 57 and 0 give false, and 59, 58 and 56
     * give true. Any other selected value is skipped, and if nothing decides the result, it
     * returns false.
     */
    private boolean hasKids() {
        if (haskidsQuestion == null) {
            // There is no break, so if several questions have the haskids key, the last one found
            // is kept.
            for (Question question : findLifestyleSection().getQuestionList()) {
                if ("haskids".equalsIgnoreCase(question.getFormKey())) {
                    haskidsQuestion = question;
                }
            }
        }
        for (Answer answer : haskidsQuestion.getAnswerList()) {
            if (!answer.isSelected()) {
                continue;
            }
            if ("57".equals(answer.getAnswerValue()) || "0".equals(answer.getAnswerValue())) {
                return false;
            }
            if ("59".equals(answer.getAnswerValue()) || "58".equals(answer.getAnswerValue())
                    || "56".equals(answer.getAnswerValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * When hasKids is true, the numKids row is shown. When it is false, that row is hidden.
     */
    private void updateKidsRows() {
        if (hasKids()) {
            adapter.hideKidsFields();
        } else {
            adapter.showKidsFields();
        }
    }

    /**
     * Stored as the row view's tag so that a reused row can reach its TextView without looking it
     * up again.
     */
    private class ViewHolder {
        public TextView questionName;
        public boolean recycled;
    }

    /**
     * Builds the answer controls for a question according to its answer type: checkboxes for
     * multiple answers, exclusive checkboxes for a single answer, and number pickers for two known
     * range question ids. Any other type, or any other range question, only logs a warning.
     */
    private void addAnswerViews(Question question, QuestionAnswerType questionAnswerType, LinearLayout scrollViewLayout) {
        List<Answer> answers = question.getAnswerList();
        if (questionAnswerType.getAnswerType() == QuestionType.MULTIPLE_ANSWER) {
            for (final Answer answer : answers) {

                // When the DivinoAmor toggle is on, the answer with value 365 is left out. The
                // value is parsed as an int, so a non-numeric answer value throws here when that
                // toggle is on.
                if(FeatureToggle.isDivinoAmor() && (Integer.parseInt(answer.getAnswerValue()) == 365)){
                    continue;
                }

                LinearLayout vertLayout = new LinearLayout(getContext());
                vertLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams vertParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                vertParam.setMargins(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(5));
                vertLayout.setLayoutParams(vertParam);

                CheckBox checkBox = createCheckBox();
                checkBox.setText(answer.getAnswerText());
                // The checkbox id is the answer's int value, while the single-answer branch below
                // parses the id from the answer value string instead.
                checkBox.setId(answer.getIntValue());
                checkBox.setChecked(answer.isSelected());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean onOff) {
                        // Each change is saved right away in its own Realm transaction, and the
                        // instance is closed afterwards.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        answer.setSelected(onOff);
                        realm.commitTransaction();
                        realm.close();
                    }
                });
                vertLayout.addView(checkBox);
                scrollViewLayout.addView(vertLayout);
            }
        } else if (questionAnswerType.getAnswerType() == QuestionType.SINGLE_ANSWER) {
            // Makes plain checkboxes act like radio buttons by sharing one list of all of them
            // with every listener.
            final List<CheckBox> checkBoxes = new ArrayList<>();
            for (final Answer answer : answers) {
                LinearLayout vertLayout = new LinearLayout(getContext());
                vertLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams vertParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                vertParam.setMargins(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(5));
                vertLayout.setLayoutParams(vertParam);

                final int intValue = Integer.parseInt(answer.getAnswerValue());
                final CheckBox checkBox = createCheckBox();
                checkBox.setText(answer.getAnswerText());
                checkBox.setId(intValue);
                checkBox.setChecked(answer.isSelected());
                checkBoxes.add(checkBox);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean onOff) {
                        // When a box becomes checked, its own answer is saved as selected and
                        // every other box is unchecked. Each of those fires its own listener, and
                        // because its own box is now unchecked, that listener only saves false for
                        // its answer. When a box becomes unchecked, only its own answer is saved,
                        // so all of them can end up unchecked.
                        for (CheckBox checkbox : checkBoxes) {
                            if (checkbox.equals(checkBox) || !compoundButton.isChecked()) {
                                if (checkbox.equals(checkBox)) {
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    answer.setSelected(onOff);
                                    realm.commitTransaction();
                                    realm.close();
                                }
                            } else {
                                checkbox.setChecked(false);
                            }
                        }
                    }
                });
                vertLayout.addView(checkBox);
                scrollViewLayout.addView(vertLayout);
            }
        } else if (questionAnswerType.getAnswerType() == QuestionType.RANGE_OF_NUMBERS_OR_DATES) {
            // Question 1696 gets a lower and an upper picker. Both pickers use the question's
            // minimum and maximum length as their limits and start from answers 0 and 1.
            if (question.getQuestionId() == 1696) {
                try {
                    LinearLayout ageRangeLayout = createAgeLayout();
                    final NumberPicker lowerValuePicker = (NumberPicker) ageRangeLayout.findViewById(R.id.lAgePicker);
                    final NumberPicker upperValuePicker = (NumberPicker) ageRangeLayout.findViewById(R.id.uAgePicker);

                    lowerValuePicker.setMinValue(question.getMinimumLength());
                    lowerValuePicker.setMaxValue(question.getMaximumLength());
                    upperValuePicker.setMinValue(question.getMinimumLength());
                    upperValuePicker.setMaxValue(question.getMaximumLength());

                    lowerValuePicker.setValue(question.getAnswerList().get(0).getIntValue());
                    upperValuePicker.setValue(question.getAnswerList().get(1).getIntValue());

                    lowerValuePicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                            // A new lower value is accepted only if it does not pass the stored
                            // upper value. For example, with an upper value of 30, picking 31 puts
                            // the picker back to its old value and nothing is saved.
                            if (newVal <= question.getAnswerList().get(1).getIntValue()) {
                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                question.getAnswerList().get(0).setIntValue(newVal);
                                question.getAnswerList().get(0).setAnswerValue(String.valueOf(newVal));
                                realm.commitTransaction();
                                realm.close();
                            } else {
                                // Going back to oldVal only moves the picker, so this transaction
                                // does not change any stored data.
                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                lowerValuePicker.setValue(oldVal);
                                realm.commitTransaction();
                                realm.close();
                            }
                        }
                    });
                    upperValuePicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                            // This mirrors the lower picker: a new upper value below the stored
                            // lower value is undone by putting the picker back to its old value.
                            if (newVal >= question.getAnswerList().get(0).getIntValue()) {
                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                question.getAnswerList().get(1).setIntValue(newVal);
                                question.getAnswerList().get(1).setAnswerValue(String.valueOf(newVal));
                                realm.commitTransaction();
                                realm.close();
                            } else {
                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                upperValuePicker.setValue(oldVal);
                                realm.commitTransaction();
                                realm.close();
                            }
                        }
                    });

                    scrollViewLayout.addView(ageRangeLayout);
                } catch (RuntimeException ex) {
                    AppLogger.logException(ex);
                }




            } else if(question.getQuestionId() == 522){
                // Question 522 is a height question. Regional sites always get the single metric
                // picker. Other sites get either the centimetre picker or the feet-and-inches
                // picker, depending on the device's unit of measure.
                boolean isAnyRegionalSite = FeatureToggle.isAnyRegionalSite();
                final LinearLayout heightLayout = isAnyRegionalSite ? buildMetricHeightPicker(question) :
                        (LocalizationHelper.getUnitOfMeasure(getContext()) == LocalizationHelper.UnitOfMeasure.Metric)  ? buildCmPicker(question) : buildHeightPicker(question);
                scrollViewLayout.addView(heightLayout);
            } else {
                AppLogger.warn(TAG, "Error range type question unknown. questionId: " + question.getQuestionId() + " desc: " + question.getQuestionText());
            }
        } else {
            AppLogger.warn(TAG, "Error questionType unknown: " + question.getQuestionType() + " desc: " + question.getQuestionId() + ":" + question.getQuestionText());
        }
    }
    /**
     * Uses a feet picker from 3 to 8 and an inches picker from 0 to 11. Changing either one
     * recomputes the total inches and the centimetres, then saves both through saveRangeAnswers.
     */
    private LinearLayout buildHeightPicker(final Question question) {
        final LinearLayout heightRangeLayout = createHeightLayout();
        final NumberPicker feetNumberPicker = (NumberPicker) heightRangeLayout.findViewById(R.id.feetNumberPicker);
        final NumberPicker inchesNumberPicker = (NumberPicker) heightRangeLayout.findViewById(R.id.inchesNumberPicker);
        feetNumberPicker.setMinValue(3);
        feetNumberPicker.setMaxValue(8);
        inchesNumberPicker.setMinValue(0);
        inchesNumberPicker.setMaxValue(11);
        feetNumberPicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker numberPicker, int oldVal, int newVal) {
                int inches = HeightUtils.feetInchesToTotalInches(newVal, inchesNumberPicker.getValue());
                int cm = HeightUtils.inchesToCm(inches);
                saveRangeAnswers(question, cm, inches);
            }
        });
        inchesNumberPicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker numberPicker, int oldVal, int newVal) {
                int inches = HeightUtils.feetInchesToTotalInches(feetNumberPicker.getValue(), newVal);
                int cm = HeightUtils.inchesToCm(inches);
                saveRangeAnswers(question, cm, inches);
            }
        });

        // Answer 0 holds the total height in inches, so for example 70 is split into 5 feet and 10
        // inches.
        int inches = question.getAnswerList().get(0).getIntValue();
        int feet     = inches / 12;
        int _inches   = inches % 12;

        // A total under 12 inches, including an unset 0, gives 0 feet, so the picker starts at its
        // minimum of 3 instead.
        feetNumberPicker.setValue(
                            feet == 0 ?
                                    3 : //Minvalue
                                    feet
                );
        inchesNumberPicker.setValue(_inches);

        return heightRangeLayout;
    }

    /**
     * Sets answer 0 to the height in inches and answer 1 to the metric value, both as an int and
     * as a string, in one transaction. The question must have at least two answers.
     */
    private void saveRangeAnswers(Question question, int value, int inches){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        question.getAnswerList().get(0).setIntValue(inches);
        question.getAnswerList().get(0).setAnswerValue  (String     .valueOf(inches));
        question.getAnswerList().get(1).setIntValue     (value);
        question.getAnswerList().get(1).setAnswerValue  (String     .valueOf(value));

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Uses a single centimetre picker from 92 to 270. Each change converts the value to inches and
     * saves both numbers.
     */
    private LinearLayout buildCmPicker(final Question question) {
        final LinearLayout cmRangeLayout = createCmLayout();
        final NumberPicker cmNumberPicker = (NumberPicker) cmRangeLayout.findViewById(R.id.cmsPicker);
        cmNumberPicker.setMinValue(92);
        cmNumberPicker.setMaxValue(270);
        cmNumberPicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker numberPicker, int oldVal, int newVal) {
                int inches = HeightUtils.cmToInches(newVal);
                saveRangeAnswers(question, newVal, inches);
            }
        });

        try {
            int cms = question.getAnswerList().get(1).getIntValue();
            // A stored value of 0 is treated as unset, and the picker starts at its minimum of 92.
            cms = cms == 0 ? 92 : cms;
            cmNumberPicker.setValue(cms);
        } catch (RuntimeException e) {
            AppLogger.logException(e);
        }

        return cmRangeLayout;
    }

    /**
     * Reuses the feet-and-inches layout as a single picker: the first picker gets the metres
     * label, and the second picker and its label are hidden.
     */
    private LinearLayout buildMetricHeightPicker(final Question question) {
        final LinearLayout heightRangeLayout = createHeightLayout();
        final NumberPicker metrosNumberPicker = (NumberPicker) heightRangeLayout.findViewById(R.id.feetNumberPicker);
        final NumberPicker cmsNumberPicker = (NumberPicker) heightRangeLayout.findViewById(R.id.inchesNumberPicker);
        final TextView mtrsTextView = (TextView) heightRangeLayout.findViewById(R.id.feet_text);
        final TextView cmsTextView = (TextView) heightRangeLayout.findViewById(R.id.inches_text);

        mtrsTextView.setText(
                        getContext().getString(R.string.mtrs)
                );
        cmsTextView.setVisibility(View.GONE);
        cmsNumberPicker.setVisibility(View.GONE);

        Constants.HEIGHT_RANGE heightRange = Constants.HEIGHT_RANGE.BRA;
        // The displayed labels come from the BRA height range and are set before the minimum and
        // maximum, so each value in that range has a formatted label.
        metrosNumberPicker.setDisplayedValues(PickerStyler.formatRange(heightRange.min, heightRange.max));
        metrosNumberPicker.setMinValue(heightRange.min);
        metrosNumberPicker.setMaxValue(heightRange.max);
        // Only answer 1 is updated here, unlike the other height pickers, which also store inches
        // in answer 0.
        metrosNumberPicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker numberPicker, int oldVal, int newVal) {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                question.getAnswerList().get(1).setIntValue(newVal);
                question.getAnswerList().get(1).setAnswerValue(String.valueOf(newVal));
                realm.commitTransaction();
                realm.close();
            }
        });


        // The picker starts from answer 1 as stored, with no default applied for 0.
        int meters = question.getAnswerList().get(1).getIntValue();
        metrosNumberPicker.setValue( meters );

        return heightRangeLayout;
    }

    private CheckBox createCheckBox() {
        return (CheckBox) inflater.inflate(R.layout.checkbox_view, null, false);
    }

    private LinearLayout createHeightLayout() {
        return (LinearLayout) inflater.inflate(R.layout.height_numberpicker_view, null, false);
    }
    private LinearLayout createCmLayout() {return (LinearLayout) inflater.inflate(R.layout.height_cmspicker_view, null, false); }

    private LinearLayout createAgeLayout() {
        return (LinearLayout) inflater.inflate(R.layout.age_range_numberpicker_view, null, false);
    }


    /**
     * Shows the save message first, then asks the activity to save.
     */
    private void saveProfile() {
        Toast.makeText(getContext(), getString(R.string.save_message), Toast.LENGTH_LONG).show();
        ((EditProfileActivity) getActivity()).saveYourMatches();
    }

    private void refreshSections() {
    }

    //Questions that can be hidden from the list, matched by form key
    private enum AboutMeField {
        /**
         * The index values 0 to 2 line up with the size of the selectedIndexes array, which is
         * built from values().length.
         */
        NUMKIDS("numKids" , 0),
        GENDER("gender"   , 1),
        SEEKING("seeking" , 2);
        //Ids of the sections searched for the questions above
        static int[] hiddenSectionIds = { 7, 2 };
        /**
         * Compared with a question's form key, ignoring case, in mapSection.
         */
        String formKey;
        //index must be unique among enum
        int index;

        AboutMeField(String formKey, int index){
            this.formKey = formKey;
            this.index   = index;
        }

        /**
         * A linear search over hiddenSectionIds: sections 7 and 2 match and every other id does
         * not.
         */
        private static boolean isHiddenSection(int sectionId){
            boolean hiddenSection = false;
            for(int id : hiddenSectionIds){
                if(id == sectionId){
                    hiddenSection = true;
                    break;
                }
            }
            return hiddenSection;
        }
    }

}
