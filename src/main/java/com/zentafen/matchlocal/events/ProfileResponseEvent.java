/*
 * Reads profiles from a ProfileListResponse payload and the requested id or username from the
 * originating request, which must be a ProfileRequestEvent. It also rewrites the base error text.
 */
package com.zentafen.matchlocal.events;

import android.text.TextUtils;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.response.ProfileListResponse;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileResponseEvent extends MatchResponseEvent {

  public int getRequestedProfileId() {
    return ((ProfileRequestEvent) getRequest()).getProfileId();
  }

  public String getRequestedUsername() {
    return ((ProfileRequestEvent) getRequest()).getUsername();
  }

  public List<Profile> getProfiles() {
    // A null profile list becomes a new empty list.
    return ((ProfileListResponse) getPayload()).getProfiles() == null ? new ArrayList<Profile>() : ((ProfileListResponse) getPayload()).getProfiles();
  }

  public Profile getFirstProfile() {
    // On success this indexes 0 directly, so a successful payload must hold at least one profile;
    // on failure it returns null.
    return isResponseSuccessful() ? ((ProfileListResponse) getPayload()).getProfiles().get(0) : null;
  }


  @Override
  public String getErrorMessage() {
    final String result;
    final String errorMessage = super.getErrorMessage();
    // Empty text gives "". Text containing "duplicate" becomes the localized upload-success
    // string. Exactly "Unauthorized" is logged and dropped as "". Anything else passes through.
    if (TextUtils.isEmpty(errorMessage)) {
      result = "";
    } else if (errorMessage.contains("duplicate")) {
      result = MatchApplication.getContext().getString(R.string.myprofile_upload_success);
    } else if ("Unauthorized".equals(errorMessage)) {
      AppLogger.info("ProfileResponseEvent", "Ignoring Unauthorized message");
      result = "";
    } else {
      result = super.getErrorMessage();
    }

    return result;
  }

  /**
   * The requested profile id, under the name the dashboard reads.
   */
  public int getProfileId() {
    return getRequestedProfileId();
  }
}
