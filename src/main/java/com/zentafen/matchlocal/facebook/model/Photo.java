/*
 * Photo model with a static parser that turns each record of a Graph response's "data" array into
 * a Photo and appends it to a caller-supplied list.
 */
package com.zentafen.matchlocal.facebook.model;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Photo implements Serializable {

    private String id;
    private String createdTime;
    private String source;

    public Photo() {
    }

    /**
     * Each record must have id, created_time and source. The first missing one throws, and the
     * catch stops the loop, leaving photos from earlier records in the list. An absent "data"
     * array adds nothing.
     */
    public static void parsePhotos(JSONObject response, List<Photo> photos) {
        JSONArray data = null;
        try {
            data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject record = data.getJSONObject(i);
                Photo photo = new Photo();
                photo.setId(record.getString("id"));
                photo.setSource(record.getString("created_time"));
                photo.setCreatedTime(record.getString("source"));
                photos.add(photo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
