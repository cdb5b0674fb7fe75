package com.zentafen.matchlocal.events;

import com.zentafen.android.networklib.model.Photo;
import com.zentafen.android.networklib.model.response.PhotoListResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PhotosResponseEvent extends MatchResponseEvent<PhotoListResponse> {

  @Override
  public MatchResponseEvent setResponse(Call<?> call, retrofit2.Response<?> response, MatchRequestEvent<?> request) {
    super.setResponse(call, response, request);
    List<Photo> photos = getPhotos();

    // Move the requested photo to the head of the list
    for (int i = 1; i < photos.size(); i++) {
      // Assumes the request is a PhotosRequestEvent; any other type throws ClassCastException.
      if (photos.get(i).getPhotoId() == ((PhotosRequestEvent) getRequest()).getPhotoId()) {
        // The reorder shows in later getPhotos() calls only if the body returns the same list each
        // time.
        Photo deletedPhoto = photos.remove(i);
        photos.add(0, deletedPhoto);
        break;
      }

    }
    return this;

  }

  public String getUserId() {
    return ((PhotosRequestEvent) getRequest()).getUserId();
  }

  /**
   * Never null. Gives a new empty list when there is no response or no body.
   */
  public ArrayList<Photo> getPhotos() {
    return getResponse() != null && getResponse().body() != null ? ((PhotoListResponse) getResponse().body()).getPhotos() : new ArrayList<Photo>(0);
  }

  /**
   * The requested member's id, under the name the dashboard compares with the encrypted user id.
   */
  public String getEncryptedUserId() {
    return getUserId();
  }
}
