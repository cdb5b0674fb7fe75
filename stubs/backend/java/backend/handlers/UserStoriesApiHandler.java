package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for UserStoriesApi (the app's server API can't be had): a story upload is a
 * request (an id and the link to PUT the video to), the PUT of the video to that link, and the
 * confirmation of the request, after which the member's profile lists the story (one per member: a
 * new one replaces the old). Deleting a story removes it. Refusals: 401 without a session, 404 for
 * a request or story that is not the caller's, 409 for a confirmation before the video arrived.
 */
public final class UserStoriesApiHandler implements ApiHandler {

    public static final class Story {
        public final String id;
        public final int ownerId;
        public String url;
        public boolean uploaded;
        public boolean published;

        Story(String id, int ownerId) {
            this.id = id;
            this.ownerId = ownerId;
        }
    }

    public static final class Stories {
        private int next = 1;
        private final Map<String, Story> byId = new LinkedHashMap<>();

        synchronized Story create(int ownerId) {
            Story story = new Story("story-" + next++, ownerId);
            byId.put(story.id, story);
            return story;
        }

        synchronized Story get(String id) {
            return byId.get(id);
        }

        synchronized void publish(Story story) {
            for (Story other : new ArrayList<>(byId.values())) {
                if (other.ownerId == story.ownerId && other != story && other.published) {
                    byId.remove(other.id);
                }
            }
            story.published = true;
        }

        synchronized void remove(Story story) {
            byId.remove(story.id);
        }

        public synchronized Story published(int ownerId) {
            for (Story story : byId.values()) {
                if (story.ownerId == ownerId && story.published) {
                    return story;
                }
            }
            return null;
        }
    }

    public static Stories stories(ApiCall call) {
        return call.store().area(Stories.class, Stories::new);
    }

    /** A profile's "userStories" object: its published story, if any. */
    static Map<String, Object> userStories(ApiCall call, int ownerId) {
        List<Map<String, Object>> items = new ArrayList<>();
        Story story = stories(call).published(ownerId);
        if (story != null) {
            items.add(Router.object("id", story.id, "url", story.url));
        }
        return Router.object("items", items, "totalItems", items.size());
    }

    @Override
    public void register(Router router) {
        router.post("/api/userstoriesuploadrequests", call -> {
            Account me = call.requireAccount();
            Story story = stories(call).create(me.userId);
            return Router.object("id", story.id,
                    "uploadLinkSecure", "https://" + call.header("Host") + "/upload/stories/" + story.id);
        });

        router.put("/upload/stories/{Id}", call -> {
            Story story = own(call, call.path("Id"));
            String type = call.header("Content-Type");
            if (type == null || !type.startsWith("video/")) {
                throw ApiError.badRequest("A story upload is a video");
            }
            story.url = "https://" + call.header("Host") + "/stories/" + story.id + ".mp4";
            story.uploaded = true;
            return Router.object();
        });

        router.put("/api/userstoriesuploadrequests/{Id}", call -> {
            Story story = own(call, call.path("Id"));
            if (!story.uploaded) {
                throw new ApiError(409, 409, "The video has not been uploaded");
            }
            stories(call).publish(story);
            return Router.object();
        });

        router.delete("/api/userstories/{Id}", call -> {
            Story story = own(call, call.path("Id"));
            stories(call).remove(story);
            return Router.object();
        });
    }

    private static Story own(ApiCall call, String id) throws ApiError {
        Account me = call.requireAccount();
        Story story = stories(call).get(id);
        if (story == null || story.ownerId != me.userId) {
            throw ApiError.notFound("No such story: " + id);
        }
        return story;
    }
}
