/*
 * Album model filled from a Graph album-list response: parseAlbums turns each record of the "data"
 * array into an Album with a cover Photo and appends it to a caller-supplied list.
 */
package com.zentafen.matchlocal.facebook.model;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Album implements Serializable {

    private String id;
    private String name;
    private int count;
    private String createdTime;
    private Photo coverPhoto;

    public Album() {
    }

    /**
     * Appends rather than clears, so calls for successive pages build one list. A record missing
     * id, name, created_time or count throws, and the outer catch ends parsing, keeping albums
     * already added. Example: records with counts 3, 0 and 5 add only the first and third albums.
     */
    public static void parseAlbums(JSONObject response, List<Album> albums) {
        JSONArray data = null;
        try {
            data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject record = data.getJSONObject(i);
                Photo photo = new Photo();
                Album album = new Album();
                album.setId(record.getString("id"));
                album.setName(record.getString("name"));
                album.setCreatedTime(record.getString("created_time"));
                album.setCount(record.getInt("count"));
                // Missing or incomplete cover data is tolerated: the cover's id becomes "unknown"
                // and the album is still kept.
                try {
                    JSONObject coverPhoto = record.getJSONObject("cover_photo");
                    photo.setId(coverPhoto.getString("id"));
                    photo.setSource(coverPhoto.getString("created_time"));
                } catch (Exception e) {
                    photo.setId("unknown");
                }
                if (album.getCount() > 0) {
                    album.setCoverPhoto(photo);
                    albums.add(album);
                }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCoverPhoto(Photo coverPhoto) {
        this.coverPhoto = coverPhoto;
    }
}
