/*
 * Wraps Graph API calls for the signed-in user's profile, albums and photos, plus AsyncTask
 * subclasses that run those calls off the main thread. Each task takes a result holder carrying a
 * response listener, request arguments, a target list and a callback. Its doInBackground issues
 * blocking requests whose responses go to the listener's onSuccess or onFailure, then
 * onPostExecute hands the holder's list to the callback on the main thread. The fetchAll methods
 * loop over every page using the after cursor in each response, while the fetch...Page methods
 * fetch one page per call and keep the next page's request in a caller-owned PagingState. Request
 * builders assemble the parameter Bundle (fields, page limit, access token) and a path built from
 * the parent id.
 */
package com.zentafen.matchlocal.facebook;

import android.os.AsyncTask;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.internal.Utility;
import com.zentafen.matchlocal.facebook.model.Album;
import com.zentafen.matchlocal.facebook.model.Photo;
import com.zentafen.matchlocal.logging.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookGraphHelper {

    /**
     * Tag passed to AppLogger.debug when the request builders log each path.
     */
    private static String logTag = FacebookGraphHelper.class.getSimpleName();
    public static final String[] emptyFieldArray = new String[]{"", "", "", "", "", "", "", ""};
    /**
     * Permission names held in a modifiable ArrayList, so entries can be added or removed at
     * runtime.
     */
    public static List<String> readPermissions = new ArrayList<>(
            Arrays.asList("public_profile", "email", "user_photos"));

    /**
     * Background task that fetches one page of an album's photos per execution; reusing the same
     * PagingState for successive tasks makes each run continue where the previous one stopped, and
     * a fresh or cleared state starts again from the first page.
     */
    public static class AlbumPageTask extends
            AsyncTask<FacebookGraphHelper.PhotoResult, Integer, FacebookGraphHelper.PhotoResult> {

        /**
         * Shared with the caller; fetchPhotosPage reads it to choose the request, and its callback
         * overwrites it with the next page's request.
         */
        FacebookGraphHelper.PagingState paging;

        public AlbumPageTask(FacebookGraphHelper.PagingState paging) {
            this.paging = paging;
        }

        public AlbumPageTask() {
        }

        @Override
        protected FacebookGraphHelper.PhotoResult doInBackground(
                FacebookGraphHelper.PhotoResult... args) {
            // Runs on the AsyncTask worker thread, where the blocking executeAndWait inside
            // fetchPhotosPage does not stall the UI.
            return this.loadPage(args);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            this.handleProgress(values);
        }

        @Override
        protected void onPostExecute(FacebookGraphHelper.PhotoResult result) {
            // Runs on the main thread after doInBackground returns, so the callback can touch UI.
            this.deliverResult(result);
        }

        /**
         * Only the first argument is used; its listener receives the page's JSON while the request
         * runs, and the same holder is returned so onPostExecute can reach its callback. With no
         * arguments no request is made and null is returned. A current access token is required,
         * since its token string is read directly.
         */
        protected FacebookGraphHelper.PhotoResult loadPage(
                FacebookGraphHelper.PhotoResult... args) {
            FacebookGraphHelper.PhotoResult photo = null;
            if (args.length > 0) {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                FacebookGraphHelper.fetchPhotosPage(
                        accessToken.getToken(),
                        args[0].getListener(),
                        args[0].getArgs(),
                        this.paging);
                photo = args[0];
            }
            return photo;
        }

        /**
         * No-op hook; nothing in these tasks calls publishProgress.
         */
        protected void handleProgress(Integer... progress) {
        }

        /**
         * Hands the callback the same list object given to the PhotoResult constructor; this class
         * never adds to it, so its contents are whatever the listener or caller has put there by
         * now.
         */
        protected void deliverResult(FacebookGraphHelper.PhotoResult photoResult) {
            photoResult.getCallback().onResult(photoResult.getPhotos());
        }
    }

    /**
     * Background task that fetches every photo page for the id under args "id" in one execution,
     * calling the listener once per page before the callback runs.
     */
    public static class UserPhotosTask extends AsyncTask<PhotoResult, Integer, PhotoResult> {

        public UserPhotosTask() {
        }

        @Override
        protected PhotoResult doInBackground(PhotoResult... args) {
            return this.loadPage(args);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            this.handleProgress(values);
        }

        @Override
        protected void onPostExecute(PhotoResult result) {
            this.deliverResult(result);
        }

        /**
         * Blocks inside fetchAllPhotos until the last page is handled or a request fails; the
         * holder comes back unchanged for delivery.
         */
        protected PhotoResult loadPage(PhotoResult... args) {
            PhotoResult photoResult = null;
            if (args.length > 0) {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                FacebookGraphHelper.fetchAllPhotos(
                        accessToken.getToken(),
                        args[0].getListener(),
                        args[0].getArgs());
                photoResult = args[0];
            }
            return photoResult;
        }

        protected void handleProgress(Integer... progress) {
        }

        /**
         * Runs only after every page has already been passed to the listener.
         */
        protected void deliverResult(PhotoResult photoResult) {
            photoResult.getCallback().onResult(photoResult.getPhotos());
        }
    }

    /**
     * Background task fetching one page of a user's photos per execution, carrying the next page
     * between runs in a PagingState in the same way as AlbumPageTask.
     */
    public static class PhotoPageTask extends
            AsyncTask<FacebookGraphHelper.PhotoResult, Integer, FacebookGraphHelper.PhotoResult> {

        FacebookGraphHelper.PagingState paging;
        /**
         * Passed to fetchUserPhotosPage as its first argument, where it becomes the request's
         * "type" parameter; empty unless set by the two-argument constructor.
         */
        private String userId = "";

        public PhotoPageTask() {
        }

        public PhotoPageTask(String userId, PagingState paging) {
            this.userId = userId;
            this.paging = paging;
        }

        @Override
        protected FacebookGraphHelper.PhotoResult doInBackground(
                FacebookGraphHelper.PhotoResult... args) {
            return this.loadPage(args);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            this.handleProgress(values);
        }

        @Override
        protected void onPostExecute(FacebookGraphHelper.PhotoResult result) {
            this.deliverResult(result);
        }

        /**
         * The photo owner for the first page comes from the argument Bundle's "userId" key, not
         * from the userId field; later pages reuse the stored next request.
         */
        protected FacebookGraphHelper.PhotoResult loadPage(
                FacebookGraphHelper.PhotoResult... args) {
            FacebookGraphHelper.PhotoResult photo = null;
            if (args.length > 0) {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                FacebookGraphHelper.fetchUserPhotosPage(
                        userId,
                        accessToken.getToken(),
                        args[0].getListener(),
                        args[0].getArgs(),
                        this.paging);
                photo = args[0];
            }
            return photo;
        }

        protected void handleProgress(Integer... progress) {
        }

        protected void deliverResult(FacebookGraphHelper.PhotoResult photoResult) {
            photoResult.getCallback().onResult(photoResult.getPhotos());
        }
    }

    /**
     * Background task that walks every album page for the id under args "id", returning the
     * AlbumResult so its album list can be delivered.
     */
    public static class PhotoTask extends
            AsyncTask<FacebookGraphHelper.AlbumResult, Integer, FacebookGraphHelper.AlbumResult> {

        public PhotoTask() {
        }

        @Override
        protected FacebookGraphHelper.AlbumResult doInBackground(
                FacebookGraphHelper.AlbumResult... args) {
            return this.loadPage(args);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            this.handleProgress(values);
        }

        @Override
        protected void onPostExecute(FacebookGraphHelper.AlbumResult result) {
            this.deliverResult(result);
        }

        /**
         * Same shape as the photo tasks: first argument only, blocking fetch, holder returned as
         * is, null when called with no arguments.
         */
        protected FacebookGraphHelper.AlbumResult loadPage(
                FacebookGraphHelper.AlbumResult... args) {
            FacebookGraphHelper.AlbumResult albumResult = null;
            if (args.length > 0) {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                FacebookGraphHelper.fetchAllAlbums(
                        accessToken.getToken(),
                        args[0].getListener(),
                        args[0].getArgs());
                albumResult = args[0];
            }
            return albumResult;
        }

        protected void handleProgress(Integer... progress) {
        }

        protected void deliverResult(FacebookGraphHelper.AlbumResult albumResult) {
            albumResult.getCallback().onResult(albumResult.getAlbums());
        }
    }

    /**
     * Single-method callback, invoked on the main thread by each task's deliverResult with the
     * holder's list.
     */
    public interface ResultCallback<T> {
        void onResult(T result);
    }

    /**
     * Value holder passed as the AsyncTask argument and returned as its result: the listener and
     * args drive the request, while the album list and callback are what onPostExecute delivers.
     * Fields are set only in the constructor.
     */
    public static class AlbumResult {

        private Utility.GraphMeRequestWithCacheCallback listener = null;
        private Bundle args = null;
        private FacebookGraphHelper.ResultCallback<List<Album>> callback = null;
        private List<Album> albums;

        public AlbumResult(
                Utility.GraphMeRequestWithCacheCallback listener,
                Bundle args,
                List<Album> albums,
                FacebookGraphHelper.ResultCallback<List<Album>> callback) {
            this.listener = listener;
            this.args = args;
            this.albums = albums;
            this.callback = callback;
        }

        public Utility.GraphMeRequestWithCacheCallback getListener() {
            return listener;
        }

        public Bundle getArgs() {
            return args;
        }

        public List<Album> getAlbums() {
            return this.albums;
        }

        public FacebookGraphHelper.ResultCallback<List<Album>> getCallback() {
            return this.callback;
        }
    }

    /**
     * Mutable slot holding the request for the next page between one-page fetches; null means the
     * next fetch starts from the first page.
     */
    public static class PagingState {
        private GraphRequest nextRequest = null;

        public GraphRequest getNextRequest() {
            return nextRequest;
        }

        public void setNextRequest(GraphRequest nextRequest) {
            this.nextRequest = nextRequest;
        }
    }

    /**
     * Photo counterpart of AlbumResult, carrying the listener, request args, target photo list and
     * callback through a task.
     */
    public static class PhotoResult {
        private Utility.GraphMeRequestWithCacheCallback listener = null;
        private Bundle args = null;
        private FacebookGraphHelper.ResultCallback<List<Photo>> callback = null;
        private List<Photo> photos;

        public PhotoResult(
                Utility.GraphMeRequestWithCacheCallback listener,
                Bundle args,
                List<Photo> photos,
                FacebookGraphHelper.ResultCallback<List<Photo>> callback) {
            this.listener = listener;
            this.args = args;
            this.photos = photos;
            this.callback = callback;
        }

        public Utility.GraphMeRequestWithCacheCallback getListener() {
            return listener;
        }

        public Bundle getArgs() {
            return args;
        }

        public List<Photo> getPhotos() {
            return this.photos;
        }

        public FacebookGraphHelper.ResultCallback<List<Photo>> getCallback() {
            return this.callback;
        }
    }

    /**
     * Per-loop paging state for fetchAllAlbums and fetchAllPhotos, created anew on each call so a
     * loop always begins with no after cursor and hasMore false.
     */
    private static class PagingCursor {
        private String afterCursor = null;
        /**
         * Boxed Boolean read in the loop condition; it is only ever set to the literals true or
         * false, so unboxing there never meets null.
         */
        private Boolean hasMore = false;

        public String getAfterCursor() {
            return afterCursor;
        }

        public void setAfterCursor(String afterCursor) {
            this.afterCursor = afterCursor;
        }

        public Boolean getHasMore() {
            return hasMore;
        }

        public void setHasMore(Boolean hasMore) {
            this.hasMore = hasMore;
        }
    }

    private FacebookGraphHelper() {
    }

    /**
     * Requests the "me" node asynchronously; the callback passes either the error's exception to
     * onFailure or the response JSON to onSuccess. With a null args Bundle a default field list is
     * requested; otherwise the caller's Bundle is sent as is and gains an access_token entry.
     */
    public static void fetchProfile(
            String accessToken,
            Utility.GraphMeRequestWithCacheCallback listener,
            Bundle args) {
        GraphRequest.Callback requestCallback = new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (response.getError() != null) {
                    listener.onFailure(response.getError().getException());
                } else {
                    listener.onSuccess(response.getJSONObject());
                }
            }
        };
        GraphRequest request = buildProfileRequest(accessToken, args);
        request.setCallback(requestCallback);
        // Returns right away; unlike the other fetch methods this one does not block the calling
        // thread.
        request.executeAsync();
    }

    /**
     * Fetches every album page for the id under args "id", reissuing the request with each
     * response's after cursor until none remains or a request fails, and the listener sees each
     * page's JSON in order. Example: a first page whose paging.cursors.after is "A" triggers a
     * second request with after=A, and a page without that key ends the loop.
     */
    public static void fetchAllAlbums(
            String accessToken,
            Utility.GraphMeRequestWithCacheCallback listener,
            Bundle args) {

        // Shared between the callback and the loop condition; final so the anonymous callback can
        // capture it.
        final PagingCursor cursor = new PagingCursor();

        GraphRequest.Callback requestCallback = new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (response.getError() != null) {
                    listener.onFailure(response.getError().getException());
                    // Stops the loop after the first failed page; pages already passed to the
                    // listener stay delivered.
                    cursor.setHasMore(false);
                } else {
                    // The listener gets the page before its paging block is read, so even a page
                    // with malformed paging has been delivered.
                    listener.onSuccess(response.getJSONObject());
                    try {
                        JSONObject json = response.getJSONObject();
                        if (!json.isNull("paging")) {
                            JSONObject paging = json.getJSONObject("paging");
                            // A paging object without "cursors" throws here, and the catch below
                            // ends paging.
                            JSONObject cursors = paging.getJSONObject("cursors");
                            if (!cursors.isNull("after")) {
                                cursor.setAfterCursor(cursors.getString("after"));
                                cursor.setHasMore(true);
                            } else {
                                cursor.setHasMore(false);
                            }
                        } else {
                            cursor.setHasMore(false);
                        }

                    } catch (JSONException e) {
                        cursor.setHasMore(false);
                        e.printStackTrace();
                    }
                }
            }
        };
        // Requests run synchronously; the callback updates the cursor before the loop checks it
        GraphRequest request;
        do {
            // Every page targets the same parent; only the cursor changes between iterations.
            String albumId = args.getString("id");
            request = buildAlbumsRequest(accessToken, albumId, cursor.getAfterCursor());
            request.setCallback(requestCallback);
            request.executeAndWait();

        } while (cursor.getHasMore());
    }

    /**
     * Fetches one page of photos for the id under args "id", or the page after the previous call's
     * when paging already holds a next request. On success paging receives the SDK's request for
     * the following page; on failure it is cleared, so the next call starts over at the first
     * page.
     */
    public static void fetchPhotosPage(
            String accessToken,
            Utility.GraphMeRequestWithCacheCallback listener,
            Bundle args,
            final PagingState paging) {

        GraphRequest.Callback requestCallback = new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (response.getError() != null) {
                    listener.onFailure(response.getError().getException());
                    paging.setNextRequest(null);
                } else {
                    listener.onSuccess(response.getJSONObject());
                    // Stored whether or not a further page exists; if the SDK returns null here,
                    // the next call rebuilds the first-page request.
                    paging.setNextRequest(response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT));
                }
            }
        };

        GraphRequest request;
        if (paging.getNextRequest() != null) {
            request = paging.getNextRequest();
            // The stored request still carries the previous callback; replacing it routes this
            // page to the current listener and paging object.
            request.setCallback(requestCallback);
            request.executeAndWait();
        } else {
            String albumId = args.getString("id");
            // A null cursor leaves out the after parameter, asking for the first page.
            request = buildPhotosRequest(accessToken, albumId, null);
            request.setCallback(requestCallback);
            request.executeAndWait();
        }
    }

    /**
     * Photo version of fetchAllAlbums: the same cursor loop and stop rules, against the photos
     * edge of the id under args "id".
     */
    public static void fetchAllPhotos(
            String accessToken,
            Utility.GraphMeRequestWithCacheCallback listener,
            Bundle args) {

        final PagingCursor cursor = new PagingCursor();

        GraphRequest.Callback requestCallback = new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (response.getError() != null) {
                    listener.onFailure(response.getError().getException());
                    cursor.setHasMore(false);
                } else {
                    listener.onSuccess(response.getJSONObject());
                    try {
                        JSONObject json = response.getJSONObject();
                        if (!json.isNull("paging")) {
                            JSONObject paging = json.getJSONObject("paging");
                            JSONObject cursors = paging.getJSONObject("cursors");
                            if (!cursors.isNull("after")) {
                                cursor.setAfterCursor(cursors.getString("after"));
                                cursor.setHasMore(true);
                            } else {
                                cursor.setHasMore(false);
                            }
                        } else {
                            cursor.setHasMore(false);
                        }

                    } catch (JSONException e) {
                        cursor.setHasMore(false);
                        e.printStackTrace();
                    }
                }
            }
        };

        GraphRequest request;
        do {
            String ownerId = args.getString("id");
            request = buildPhotosRequest(accessToken, ownerId, cursor.getAfterCursor());
            request.setCallback(requestCallback);
            request.executeAndWait();
        } while (cursor.getHasMore());
    }

    /**
     * One-page fetch like fetchPhotosPage, but the first page is built by buildUserPhotosRequest:
     * the owner comes from args "userId", and this method's userId argument becomes the "type"
     * parameter.
     */
    public static void fetchUserPhotosPage(
            String userId,
            String accessToken,
            Utility.GraphMeRequestWithCacheCallback listener,
            Bundle args,
            final PagingState paging) {

        GraphRequest.Callback requestCallback = new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (response.getError() != null) {
                    listener.onFailure(response.getError().getException());
                    paging.setNextRequest(null);
                } else {
                    listener.onSuccess(response.getJSONObject());
                    paging.setNextRequest(response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT));
                }
            }
        };

        GraphRequest request;
        if (paging.getNextRequest() != null) {
            request = paging.getNextRequest();
            request.setCallback(requestCallback);
            request.executeAndWait();
        } else {
            String ownerId = args.getString("userId");
            request = buildUserPhotosRequest(userId, accessToken, ownerId);
            request.setCallback(requestCallback);
            request.executeAndWait();
        }
    }

    /**
     * The token goes in as a plain access_token parameter and the GraphRequest gets no AccessToken
     * object, while the other builders also pass the current token object.
     */
    private static GraphRequest buildProfileRequest(String accessToken, Bundle params) {
        if (params == null) {
            params = new Bundle();
            addProfileFields(params);
        }
        params.putString("access_token", accessToken);

        GraphRequest request = new GraphRequest(
                null,
                "me",
                params,
                HttpMethod.GET,
                null);

        return request;
    }

    /**
     * Builds a GET for the parent's albums edge with fields, limit, an optional after cursor and
     * the token; addAlbumFields stores the parent id in the Bundle, and it is read back from there
     * to form the path.
     */
    private static GraphRequest buildAlbumsRequest(String accessToken, String parent, String cursor) {
        Bundle params = new Bundle();
        addAlbumFields(params, parent, cursor);
        params.putString("access_token", accessToken);
        // Example: parent 123 gives the path /123/albums.
        String path = "/" + params.getString("") + "/albums";
        AppLogger.debug(logTag, "path: " + path);
        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                path,
                params,
                HttpMethod.GET,
                null);

        return request;
    }

    private static GraphRequest buildPhotosRequest(String accessToken, String parent, String cursor) {
        Bundle params = new Bundle();
        addPhotoFields(params, parent, cursor);
        params.putString("access_token", accessToken);
        // As with albums, parent 123 gives /123/photos.
        String path = "/" + params.getString("") + "/photos";
        AppLogger.debug(logTag, "path: " + path);
        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                path,
                params,
                HttpMethod.GET,
                null);

        return request;
    }

    /**
     * Builds only the first-page request for a user's photos, with a path of the form
     * /parent/photos plus type and a default limit of 150 from addPhotoTypeFields. No after cursor
     * is ever added; later pages come from the SDK's next-page request.
     */
    private static GraphRequest buildUserPhotosRequest(String type, String accessToken, String parent) {
        Bundle params = new Bundle();
        addPhotoTypeFields(params, type);
        params.putString("userId", parent);
        params.putString("access_token", accessToken);
        String path = "/" + params.getString("userId") + "/photos";
        AppLogger.debug(logTag, "path: " + path);
        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                path,
                params,
                HttpMethod.GET,
                null);

        return request;
    }

    /**
     * Default profile fields, used only when fetchProfile is given no Bundle.
     */
    private static void addProfileFields(Bundle params) {
        StringBuilder fields = new StringBuilder("id,name,first_name,middle_name,last_name,link,email" +
                ",gender,birthday");
        params.putString("fields", fields.toString());
    }

    /**
     * Adds after only when a cursor exists, so the first page carries none. The default limit of
     * 100 applies only if the Bundle lacks one, which is always so for the fresh Bundle built by
     * buildAlbumsRequest.
     */
    private static void addAlbumFields(Bundle params, String parent, String cursor) {
        StringBuilder fields = new StringBuilder("id,name,created_time,count,cover_photo");
        if (cursor != null) {
            params.putString("after", cursor);
        }
        params.putString("", parent);
        if (!params.containsKey("limit")) {
            params.putInt("limit", 100);
        }

        params.putString("fields", fields.toString());
    }

    private static void addPhotoFields(Bundle params, String parent, String cursor) {
        StringBuilder fields = new StringBuilder("id,created_time,user_photos,source");
        if (cursor != null) {
            params.putString("after", cursor);
        }
        params.putString("", parent);
        if (!params.containsKey("limit")) {
            params.putInt("limit", 100);
        }

        params.putString("fields", fields.toString());
    }

    /**
     * Puts fields and type unconditionally, overwriting any existing values, but keeps an existing
     * limit.
     */
    private static void addPhotoTypeFields(Bundle params, String type) {
        StringBuilder fields = new StringBuilder("id,created_time,user_photos,source");
        params.putString("fields", fields.toString());
        params.putString("type", type);
        if (!params.containsKey("limit")) {
            params.putInt("limit", 150);
        }
    }

    /**
     * Builds a picture URL string without any network call, putting the user id, the requested
     * picture type, a fixed fields value and the current token's string into the query. A current
     * access token is required.
     */
    public static String getPictureUrl(String userId, String pictureType) {
        String pictureFields = "cover_photo";
        String accessToken = AccessToken.getCurrentAccessToken().getToken();
        return "https://graph.facebook.com/v2.9/" +
                userId +
                "/picture?type=" + pictureType +
                "&fields=" + pictureFields +
                "&access_token=" + accessToken;
    }
}
