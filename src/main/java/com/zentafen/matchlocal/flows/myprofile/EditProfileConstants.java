/*
 * Lists profile form keys, each with a position; several keys are aliases that share the position
 * of the key before them.
 */
package com.zentafen.matchlocal.flows.myprofile;

import com.google.common.base.CaseFormat;

public interface EditProfileConstants {
  enum FormKey {
    SEEK_HEIGHT(0),
    /**
     * A constant can read earlier constants because enum constants are built in declaration order;
     * HEIGHT_SEEK gets 0 and SEEK_BODY_TYPE gets 1.
     */
    HEIGHT_SEEK(SEEK_HEIGHT.getX()),
    SEEK_BODY_TYPE(HEIGHT_SEEK.getX() + 1),
    SEEK_EYE_COLOR(SEEK_BODY_TYPE.getX() + 1),
    SEEK_HAIR_COLOR(SEEK_EYE_COLOR.getX() + 1),
    SEEK_ETHNICITY(SEEK_HAIR_COLOR.getX() + 1),
    SEEK_FAITH(SEEK_ETHNICITY.getX() + 1),
    SEEK_RELIGION(SEEK_FAITH.getX()),
    SEEK_EDUCATION(SEEK_RELIGION.getX() + 1),
    SEEK_LANGUAGES(SEEK_EDUCATION.getX() + 1),
    SEEK_SMOKING(SEEK_LANGUAGES.getX() + 1),
    SEEK_SMOKE(SEEK_SMOKING.getX()),
    SEEK_DRINK(SEEK_SMOKE.getX() + 1),
    SEEK_HAS_KIDS(SEEK_DRINK.getX() + 1),
    SEEK_HAVE_KIDS(SEEK_HAS_KIDS.getX()),
    SEEK_WANT_KIDS(SEEK_HAVE_KIDS.getX() + 1),
    SEEK_MARTIAL_STATUS(SEEK_WANT_KIDS.getX() + 1),
    SEEK_MARITAL(SEEK_MARTIAL_STATUS.getX()),
    SEEK_SALARY(SEEK_MARITAL.getX() + 1),
    SEEK_INCOME(SEEK_SALARY.getX()),
    SEEK_OCCUPATION(SEEK_INCOME.getX() + 1),
    SEEK_JOB(SEEK_OCCUPATION.getX()),
    /**
     * Gives 15, one past SEEK_OCCUPATION and its alias SEEK_JOB, which both hold 14.
     */
    SEEK_RELIGION_ATTITUDE(SEEK_OCCUPATION.getX() + 1);

    private int x = 0;

    FormKey(int position) {
      this.x = position;
    }

    int getX() {
      return x;
    }

    /**
     * Uses Guava CaseFormat, so SEEK_EYE_COLOR becomes "seekEyeColor".
     */
    String toLowerCamelName() {
      return CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, name());
    }
  }
}
