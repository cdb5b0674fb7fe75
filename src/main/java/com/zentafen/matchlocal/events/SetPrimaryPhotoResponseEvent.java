/*
 * Counts as success only when a response exists, its body is a non-null BooleanResultResponse and
 * that body's flag is true. A reply whose flag is false therefore still fails.
 */
package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.response.BooleanResultResponse;

public class SetPrimaryPhotoResponseEvent
    extends MatchResponseEvent
{

  @Override
  public boolean isSuccess() {

    final retrofit2.Response response = getResponse();
    if (response == null) {
      return false;
    }
    final BooleanResultResponse setPrimaryPhoto = (BooleanResultResponse) response.body();

    if (setPrimaryPhoto == null) {
      return false;
    }

    return setPrimaryPhoto.getPayloadFlag();
  }
}
