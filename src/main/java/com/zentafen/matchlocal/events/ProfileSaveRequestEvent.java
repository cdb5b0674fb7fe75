/*
 * Packs the questions of a profile save. It takes either a ready question list with a step, or a
 * list of sections whose questions are flattened into one list with step 0.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.model.Section;

import java.util.ArrayList;
import java.util.List;

public class ProfileSaveRequestEvent extends MatchRequestEvent<ProfileSaveResponseEvent> {
  private final int profileId;
  private final boolean publish;
  private final List<Question> questions;
  private final List<Section> sections;
  private int step;

  public ProfileSaveRequestEvent(final int profileId, final int step, final boolean publish,
                                 final List<Question> questions) {
    this.profileId = profileId;
    this.publish = publish;
    this.questions = questions;
    this.step = step;
    // The question-list form keeps the caller's list by reference and leaves sections null.
    sections = null;
  }

  public ProfileSaveRequestEvent(final int profileId, final boolean publish,
                                 final List<Section> sections) {
    this.profileId = profileId;
    this.publish = publish;
    this.step = 0;
    this.questions = new ArrayList<>();
    this.sections = sections;
    // Questions are appended in section order; for example, sections of 2 and 3 questions give 5.
    // A null sections list throws NullPointerException here.
    for (Section section : this.sections) {
      questions.addAll(section.getQuestionList());
    }
  }


  public int getStep() {
    return step;
  }

  public List<Question> getQuestions() {
    return questions;
  }
}
