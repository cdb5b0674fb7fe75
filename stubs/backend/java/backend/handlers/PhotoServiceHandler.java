package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Reply;
import backend.Router;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for PhotoService (the app's server API can't be had): a member's photos as the
 * gallery and the profile read them, the multipart upload of a profile photo (/api/my/photo) with
 * its caption and source (a request whose data is not JSON stores nothing), the caption, the delete, making a photo primary ("why" = primary), the like and the comment, and the
 * ID photo sent for certification. The first
 * photo a member uploads is the primary one; its bytes are kept and served at its url, http://HOST/photos/ID.jpg
 * on the stand-in's plain-http photo port, and at /pictures/ID.jpg there (the pictures host's
 * path of ID.jpg, which search answers carry). Refusals: 401 without a session, 404 for a photo that
 * is not the caller's (or none at all).
 */
public final class PhotoServiceHandler implements ApiHandler {

    /** One photo as Photo reads it. */
    public static final class StoredPhoto {
        public final int photoId;
        public final int ownerId;
        public final String url;
        public String caption;
        /** Where the uploaded photo came from, as the upload's data names it ("default", "facebook"...). */
        public String source;
        /** The uploaded file, served at url. */
        public byte[] bytes;
        public final List<Integer> likedBy = new ArrayList<>();
        public final List<String> comments = new ArrayList<>();

        StoredPhoto(int photoId, int ownerId, String url) {
            this.photoId = photoId;
            this.ownerId = ownerId;
            this.url = url;
        }

        /** A member likes the photo; a second like by the same member changes nothing. */
        public void like(int userId) {
            if (!likedBy.contains(userId)) {
                likedBy.add(userId);
            }
        }

        public String guid() {
            return "photo-" + photoId;
        }

        /** The path the app puts on its pictures host (ImageUtils.toPictureUrl), served at /pictures/PATH. */
        public String path() {
            return photoId + ".jpg";
        }
    }

    /** Every member's photos, each list in upload order with the primary photo first. */
    public static final class Photos {
        private int nextId = 1001;
        private final Map<Integer, List<StoredPhoto>> byOwner = new LinkedHashMap<>();
        /** The "host:port" of the stand-in's plain-http photo port, where the photos' urls point. */
        private String host;

        public synchronized void servedAt(String host) {
            this.host = host;
        }

        public synchronized List<StoredPhoto> of(int ownerId) {
            List<StoredPhoto> list = byOwner.get(ownerId);
            return list == null ? new ArrayList<StoredPhoto>() : new ArrayList<>(list);
        }

        public synchronized StoredPhoto add(int ownerId) {
            int id = nextId++;
            StoredPhoto photo = new StoredPhoto(id, ownerId, "http://" + host + "/photos/" + id + ".jpg");
            byOwner.computeIfAbsent(ownerId, k -> new ArrayList<StoredPhoto>()).add(photo);
            return photo;
        }

        /** The primary photo, or null for a member without photos. */
        public synchronized StoredPhoto primary(int ownerId) {
            List<StoredPhoto> list = byOwner.get(ownerId);
            return list == null || list.isEmpty() ? null : list.get(0);
        }

        synchronized StoredPhoto find(int photoId) {
            for (List<StoredPhoto> list : byOwner.values()) {
                for (StoredPhoto photo : list) {
                    if (photo.photoId == photoId) {
                        return photo;
                    }
                }
            }
            return null;
        }

        synchronized StoredPhoto findByGuid(String guid) {
            for (List<StoredPhoto> list : byOwner.values()) {
                for (StoredPhoto photo : list) {
                    if (photo.guid().equals(guid)) {
                        return photo;
                    }
                }
            }
            return null;
        }

        synchronized void remove(StoredPhoto photo) {
            byOwner.get(photo.ownerId).remove(photo);
        }

        synchronized void makePrimary(StoredPhoto photo) {
            List<StoredPhoto> list = byOwner.get(photo.ownerId);
            list.remove(photo);
            list.add(0, photo);
        }
    }

    /** The ID photos sent for certification, by member. */
    public static final class Certifications extends java.util.concurrent.ConcurrentHashMap<Integer, byte[]> {
    }

    public static Photos photos(ApiCall call) {
        return call.store().area(Photos.class, Photos::new);
    }

    @Override
    public void register(Router router) {
        router.get("/rest/photo/userid={userID}/userId2={loggedInUserID}/withlikedata=1/includecounts=true/approvedonlycaptions=false/sitecode={sitecode}",
                this::list);
        router.get("/rest/photo/userid={userID}/userId2={loggedInUserID}/withlikedata=1/includecounts=true/approvedonlycaptions=true/sitecode={sitecode}",
                this::list);

        router.post("/api/my/photo", call -> {
            Account me = call.requireAccount();
            String type = call.header("Content-Type");
            if (type == null || !type.startsWith("multipart/")) {
                throw ApiError.badRequest("A photo upload is a multipart request");
            }
            byte[] bytes = part(call.body(), type, "photo");
            if (bytes == null) {
                throw ApiError.badRequest("A photo upload has a photo part");
            }
            // The "data" part (JSON) carries the caption typed at upload (an empty one is none) and
            // where the photo came from; it is read before anything is stored.
            byte[] data = part(call.body(), type, "data");
            JsonObject request;
            try {
                request = data == null ? new JsonObject() : new JsonParser().parse(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw ApiError.badRequest("A photo upload's data is a JSON object");
            }
            StoredPhoto photo = photos(call).add(me.userId);
            photo.bytes = bytes;
            JsonElement caption = request.get("caption");
            if (caption != null && !caption.isJsonNull() && !caption.getAsString().isEmpty()) {
                photo.caption = caption.getAsString();
            }
            JsonElement source = request.get("source");
            photo.source = source == null || source.isJsonNull() ? null : source.getAsString();
            return Router.object("message", "Photo " + photo.photoId + " uploaded");
        });

        // The ID photo of the identity check (the onboarding's IdVerificationConfirmFragment), a raw
        // image body: kept for review and the member's certification pending.
        router.post("/rest/certification/userid={userid}/certificationType=6/logpagecode=false/sitecode={sitecode}", call -> {
            Account me = call.requireAccount();
            if (call.pathInt("userid") != me.userId) {
                throw ApiError.notFound("No such member");
            }
            byte[] bytes = call.body();
            if (bytes == null || bytes.length == 0) {
                throw ApiError.badRequest("A certification carries the ID photo");
            }
            call.store().area(Certifications.class, Certifications::new).put(me.userId, bytes);
            return Router.object("message", "ID photo received, certification pending");
        });

        Router.Route served = call -> {
            String file = call.path("file");
            StoredPhoto photo = file.endsWith(".jpg") ? photos(call).find(Members.intOr(file.substring(0, file.length() - 4), 0)) : null;
            if (photo == null || photo.bytes == null) {
                throw ApiError.notFound("No such photo");
            }
            return Reply.bytes(200, photo.bytes, "image/jpeg");
        };
        router.get("/photos/{file}", served);
        // the pictures host's path (ImageUtils.toPictureUrl) of a photo whose answer carries its path
        router.get("/pictures/{file}", served);

        router.delete("/rest/photo/sitecode={sitecode}/photoid={photoid}", call -> {
            StoredPhoto photo = own(call, call.pathInt("photoid"));
            photos(call).remove(photo);
            return Router.object("Payload", true);
        });

        router.put("/rest/photo/sitecode={sitecode}/photoid={photoid}", call -> {
            StoredPhoto photo = own(call, call.pathInt("photoid"));
            if ("primary".equalsIgnoreCase(call.form("why"))) {
                photos(call).makePrimary(photo);
            }
            return Router.object("Payload", true);
        });

        router.put("/rest/photo/sitecode={sitecode}/deleteCaption=true/photoid={photoid}", call -> {
            own(call, call.pathInt("photoid")).caption = null;
            return Router.object();
        });

        router.put("/rest/photo/sitecode={sitecode}/userid={userid}", call -> {
            own(call, call.formInt("PhotoId", 0)).caption = call.form("caption");
            return Router.object();
        });

        router.post("/rest/likes/sitecode={sitecode}/photoguid={photoguid}/ownerId={ownerId}/areaid={areaid}", call -> {
            Account me = call.requireAccount();
            StoredPhoto photo = photos(call).findByGuid(call.path("photoguid"));
            int owner = photo != null ? photo.ownerId : Members.userId(call, call.path("ownerId"));
            if (photo != null) {
                photo.like(me.userId);
            }
            ConnectionsApiHandler.interactions(call).record("like", me.userId, owner);
            return Router.object("Confirm", true);
        });

        router.post("/api/photocomments", call -> {
            call.requireAccount();
            // The gallery sends the photo's image id (PhotoImageId).
            StoredPhoto photo = photos(call).findByGuid(call.form("photoId"));
            if (photo == null) {
                throw ApiError.notFound("No such photo");
            }
            photo.comments.add(call.form("text"));
            return Router.object();
        });
    }

    private Object list(ApiCall call) throws ApiError {
        Account me = call.requireAccount();
        int owner = Members.userId(call, call.path("userID"));
        List<Map<String, Object>> payload = new ArrayList<>();
        StoredPhoto primary = photos(call).primary(owner);
        for (StoredPhoto photo : photos(call).of(owner)) {
            payload.add(Router.object("PhotoId", photo.photoId, "PhotoImageId", photo.guid(),
                    "PhotoUrl", photo.url, "PhotoCaption", Router.object("IsApproved", true, "Status", "Approved", "Text", photo.caption), "Source", photo.source, "UserId", photo.ownerId,
                    "IsApproved", true, "PrimaryCapable", photo != primary,
                    "LikesCount", photo.likedBy.size(), "IsLikedByUser", photo.likedBy.contains(me.userId),
                    "CommentsCount", photo.comments.size()));
        }
        return Router.object("Payload", payload);
    }

    /** The content of the multipart body's part of this name, or null when there is none. */
    static byte[] part(byte[] body, String contentType, String name) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        for (int start = text.indexOf(boundary); start >= 0; start = text.indexOf(boundary, start + boundary.length())) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int end = text.indexOf("\r\n" + boundary, start + boundary.length());
            if (headersEnd < 0 || end < 0) {
                return null;
            }
            if (text.substring(start, headersEnd).contains("name=\"" + name + "\"")) {
                return Arrays.copyOfRange(body, headersEnd + 4, end);
            }
        }
        return null;
    }

    /** The caller's own photo; 404 for any other. */
    private static StoredPhoto own(ApiCall call, int photoId) throws ApiError {
        Account me = call.requireAccount();
        StoredPhoto photo = photos(call).find(photoId);
        if (photo == null || photo.ownerId != me.userId) {
            throw ApiError.notFound("No such photo");
        }
        return photo;
    }
}
