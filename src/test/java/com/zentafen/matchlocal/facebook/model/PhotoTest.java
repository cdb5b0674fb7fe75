package com.zentafen.matchlocal.facebook.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Importing photos from a Facebook album: every photo of a Graph page is read, with its id. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    @Test
    public void everyPhotoOfAGraphPageIsReadWithItsId() throws Exception {
        JSONObject page = new JSONObject("{\"data\":["
                + "{\"id\":\"101\",\"created_time\":\"2017-05-01T10:00:00+0000\",\"source\":\"https://img.example/101.jpg\"},"
                + "{\"id\":\"102\",\"created_time\":\"2017-05-02T10:00:00+0000\",\"source\":\"https://img.example/102.jpg\"}]}");
        List<Photo> photos = new ArrayList<>();

        Photo.parsePhotos(page, photos);

        assertEquals(2, photos.size());
        assertEquals("101", photos.get(0).getId());
        assertEquals("102", photos.get(1).getId());
    }
}
