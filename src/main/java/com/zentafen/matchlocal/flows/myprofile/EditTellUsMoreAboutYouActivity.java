/*
 * Edits one free-text profile answer, chosen by the integer KEY_ATTRIBUTE_TYPE extra. onCreate
 * loads that answer from the cached current-user profile, trims it to the character limit and
 * shows it with a live remaining-characters counter. Leaving through back or the toolbar up arrow
 * runs onAppBackground. When the text differs from the loaded value, onAppBackground posts an
 * EditSelfEssaysRequestEvent on the default EventBus and stores the new answer in the cached
 * profile.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.EditSelfEssaysRequestEvent;
import com.zentafen.matchlocal.flows.subscription.ProfileProPurchaseActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class EditTellUsMoreAboutYouActivity extends MatchActivity {

  public static final String    TAG = EditTellUsMoreAboutYouActivity.class.getSimpleName();
  /**
   * Static, so the value read from resources in onCreate replaces 260 for every instance; 260 only
   * applies until the first onCreate.
   */
  private static              int                 maxCount = 260;
  private                     int                 attributeType;
  /**
   * Holds the answer as loaded, then as last saved; onAppBackground compares the field's current
   * text with it.
   */
  private                     String            text;
  @BindView(R.id.tell_us_more_about_you_edit_text)
  EditText mTellUsMoreAboutYouEditText;
  @BindView(R.id.match_toolbar)
  Toolbar  mMatchToolbar;
  @BindView(R.id.tell_us_more_about_you_title)
  TextView mTellUsMoreAboutYouTitle;
  @BindView(R.id.tell_us_more_about_you_count)
  TextView mTellUsMoreAboutYouCount;
  @BindView(R.id.tell_us_more_about_you_profile_pro_banner)
  View mProfileProBanner;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentViewWithButterKnife(R.layout.activity_edit_tell_us_more_about_you);
    setupToolbar();
    setSupportActionBar(mMatchToolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(false);
      getSupportActionBar().setTitle(getString(R.string.edit_profile_header));
    }

    maxCount = getResources().getInteger(R.integer.edit_tell_us_more_about_you_max_count);
    // Defaults to 0 when the extra is missing, and 0 falls to the default branch below.
    attributeType = getIntent().getIntExtra("KEY_ATTRIBUTE_TYPE", 0);
    Profile profile = AppPreferences.getCurrentUserProfile();
    // Each known type picks one profile getter, a title string and a viewed tracking action;
    // onAppBackground must handle the same codes for an edit to be saved.
    switch (attributeType) {
      case 41:
        text = profile.getFavoriteHotSpots();
        mTellUsMoreAboutYouTitle.setText(getString(R.string.profile_ownwords_hot_spots));
        TrackingManager.trackAction("_MeDashboard_AnswerHotSpots_Viewed");
        break;
      case 51:
        text = profile.getJobEssay();
        mTellUsMoreAboutYouTitle.setText(getString(R.string.profile_ownwords_occupation));
        TrackingManager.trackAction("_MeDashboard_AnswerMyOccupation_Viewed");
        break;
      case 53:
        text = profile.getReligionEssay();
        mTellUsMoreAboutYouTitle.setText(getString(R.string.profile_ownwords_religion));
        TrackingManager.trackAction("_MeDashboard_AnswerMyReligion_Viewed");
        break;
      case 52:
        text = profile.getEthnicEssay();
        mTellUsMoreAboutYouTitle.setText(getString(R.string.profile_ownwords_ethnic));
        TrackingManager.trackAction("_MeDashboard_AnswerMyEthnicity_Viewed");
        break;
      case 58:
        text = profile.getMyEducation();
        mTellUsMoreAboutYouTitle.setText(getString(R.string.profile_ownwords_my_education));
        TrackingManager.trackAction("_MeDashboard_AnswerMyEducation_Viewed");
        break;
      case 40:
        text = profile.getForFun();
        mTellUsMoreAboutYouTitle.setText(getString(R.string.profile_ownwords_for_fun));
        TrackingManager.trackAction("_MeDashboard_AnswerForFun_Viewed");
        break;
      case 80:
        text = profile.getPetsEssay();
        mTellUsMoreAboutYouTitle.setText(getString(R.string.profile_ownwords_pets));
        TrackingManager.trackAction("_MeDashboard_AnswerMyPets_Viewed");
        break;
      case 43:
        text = profile.getLastRead();
        mTellUsMoreAboutYouTitle.setText(getString(R.string.profile_ownwords_last_read));
        TrackingManager.trackAction("_MeDashboard_AnswerLastRead_Viewed");
        break;
      case 42:
        text = profile.getFavoriteThings();
        mTellUsMoreAboutYouTitle.setText(getString(R.string.profile_ownwords_favorite_things));
        TrackingManager.trackAction("_MeDashboard_AnswerFavoriteThings_Viewed");
        break;

      // finish() does not end onCreate, so the code below still runs for an unknown type, with an
      // empty text.
      default:
        AppLogger.info(TAG, "mAttributeType = unknown type: " + attributeType);
        finish();
        break;
    }
    // A null answer becomes the empty string, so the length, substring and equals calls below and
    // in onAppBackground never see null.
    if (text == null) {
      text = "";
    }

    // The watcher is attached before setText below, so loading the saved answer already fires it
    // and the counter shows the remaining count for that text.
    mTellUsMoreAboutYouEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s == null || s.length() <= 0) {
          mTellUsMoreAboutYouCount.setText(getResources()
                                               .getQuantityString(R.plurals.edit_tell_us_more_characters_left, maxCount, maxCount));
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, with maxCount 260 and 25 characters this shows 235; the plural form is
        // picked from the same number.
        int remaining = maxCount - s.length();
        mTellUsMoreAboutYouCount.setText(getResources()
                                             .getQuantityString(R.plurals.edit_tell_us_more_characters_left, remaining, remaining));
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s == null || s.length() <= 0) {
          mTellUsMoreAboutYouCount.setText(getResources()
                                               .getQuantityString(R.plurals.edit_tell_us_more_characters_left, maxCount, maxCount));
        }
      }
    });

    // A stored answer over the limit is cut, e.g. 300 characters become the first 260 when
    // maxCount is 260. The shortened value is also the baseline, so leaving without edits posts
    // nothing.
    if (text != null && text.length() > maxCount) {
      text = text.substring(0, maxCount);
    }
    mTellUsMoreAboutYouEditText.setText(text);
    // Puts the cursor at the end of the loaded text.
    mTellUsMoreAboutYouEditText.setSelection(text.length());
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Worked out on every resume, so the banner hides after a return from the purchase screen once
    // isProPurchased reports true.
    int visibility = View.GONE;
    if (AbTestManager.isProfilePro() && !AppPreferences.isProPurchased())
      visibility = View.VISIBLE;

    mProfileProBanner.setVisibility(visibility);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up arrow goes through onBackPressed so that it saves too; super is still called
      // afterwards for every item.
      case android.R.id.home:
        onBackPressed();
        break;
      default:
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // Saving happens first, ahead of the default back handling.
    onAppBackground();
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    TrackingManager.popViewId();
    super.onDestroy();
  }

  /**
   * The banner listener in the binding class calls this; it opens ProfileProPurchaseActivity with
   * navigate-from code 4 in the extras.
   */
  @OnClick
  public void onProfileProClicked() {
    TrackingManager.trackAction("_ProfilePro_Viewed_From_MeDashboard_MoreAboutYou");
    Intent intent = new Intent(this, ProfileProPurchaseActivity.class);
    intent.putExtra("PROFILE_PRO_NAVIGATE_FROM", 4);
    startActivity(intent);
  }

  // Saves the edited answer to the profile when it differs from the loaded one
  private void onAppBackground() {
    String answerText = mTellUsMoreAboutYouEditText.getText()
        .toString();
    // An unchanged answer leaves both the event bus and the profile untouched.
    if (!text.equals(answerText)) {
      text = answerText;
      // The event carries the attribute type and the new text, and it is posted before the local
      // profile is updated.
      org.greenrobot.eventbus.EventBus.getDefault().post(new EditSelfEssaysRequestEvent(attributeType, text));

      Profile profile = AppPreferences.getCurrentUserProfile();
      // Mirrors the type cases in onCreate; an unmatched type still writes the profile back
      // unchanged.
      switch (attributeType) {
        case 41:
          profile.setFavoriteHotSpots(text);
          TrackingManager.trackView("_MeDashboard_HotSpots_Saved");
          break;
        case 51:
          profile.setJobEssay(text);
          TrackingManager.trackView("_MeDashboard_MyOccupation_Saved");
          break;
        case 52:
          profile.setEthnicEssay(text);
          TrackingManager.trackView("_MeDashboard_Ethnicity_Saved");
          break;
        case 53:
          profile.setReligionEssay(text);
          TrackingManager.trackView("_MeDashboard_MyReligion_Saved");
          break;
        case 58:
          profile.setMyEducation(text);
          TrackingManager.trackView("_MeDashboard_MyEducation_Saved");
          break;
        case 40:
          profile.setForFun(text);
          TrackingManager.trackView("_MeDashboard_ForFun_Saved");
          break;
        case 80:
          profile.setPetsEssay(text);
          TrackingManager.trackView("_MeDashboard_MyPets_Saved");
          break;
        case 43:
          profile.setLastRead(text);
          TrackingManager.trackView("_MeDashboard_LastRead_Saved");
          break;
        case 42:
          profile.setFavoriteThings(text);
          TrackingManager.trackView("_MeDashboard_FavoriteThings_Saved");
          break;
        default:
          break;
      }

      // Stores the updated profile through AppPreferences; this only runs when the text changed.
      AppPreferences.setCurrentUserProfile(profile);
    }
  }
}
