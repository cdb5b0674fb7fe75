package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for UserApi (the app's server API can't be had): one member's profile as the
 * profile screens read it (by user id or by encrypted user id: both forms use one URL), with the
 * member's photos (PhotoServiceHandler), published story (UserStoriesApiHandler) and bucket list,
 * and the self attributes (the bucket list answers) read and saved per attribute type, and the essay
 * answers (POST /api/selfessays, shown in the profile, empty when not answered), and the survey answers
 * the member saved (UserProfileServiceHandler), as response codes under Profile's keys. Viewing
 * another member's profile counts as a view of it (their viewed-me list). Refusals:
 * 401 without a session, 404 for an unknown member.
 */
public final class UserApiHandler implements ApiHandler {

    /** Each member's answers per attribute type. */
    public static final class SelfAttributes {
        private final Map<Integer, Map<Integer, List<Integer>>> byUser = new LinkedHashMap<>();

        public synchronized void put(int userId, int attributeType, List<Integer> answerIds) {
            byUser.computeIfAbsent(userId, k -> new LinkedHashMap<Integer, List<Integer>>())
                    .put(attributeType, new ArrayList<>(answerIds));
        }

        public synchronized Map<Integer, List<Integer>> of(int userId) {
            Map<Integer, List<Integer>> answers = byUser.get(userId);
            return answers == null ? new LinkedHashMap<Integer, List<Integer>>() : new LinkedHashMap<>(answers);
        }
    }

    /** Each member's essay answers (the "in my own words" texts) per attribute type. */
    public static final class SelfEssays {
        private final Map<Integer, Map<Integer, String>> byUser = new LinkedHashMap<>();

        public synchronized void put(int userId, int attributeType, String text) {
            byUser.computeIfAbsent(userId, k -> new LinkedHashMap<Integer, String>()).put(attributeType, text);
        }

        public synchronized String of(int userId, int attributeType) {
            Map<Integer, String> essays = byUser.get(userId);
            String text = essays == null ? null : essays.get(attributeType);
            return text == null ? "" : text;
        }
    }

    /** The Profile key of each essay's attribute type, as the essay editor names them. */
    private static final Object[][] ESSAY_KEYS = {{40, "ForFun"}, {41, "FavoriteHotSpots"}, {43, "LastRead"},
            {51, "JobEssay"}, {52, "EthnicEssay"}, {53, "ReligionEssay"}, {58, "MyEducation"}, {80, "PetsEssay"}};

    /**
     * The Profile key of each survey answer's form key (UserProfileServiceHandler's onboarding and
     * edit-profile surveys); the member's own answers are one code (Profile reads them as numbers), but
     * for her ethnicities (codes, as the seek answers).
     */
    private static final String[][] ANSWER_KEYS = {{"marital", "Marital"}, {"haskids", "HaveKids"},
            {"numKids", "NumKids"}, {"bodyType", "BodyType"}, {"wantKids", "WantKids"}, {"smoke", "Smoke"},
            {"drink", "Drink"}, {"edu", "Education"}, {"religion", "Religion"}, {"income", "Income"}, {"ethnic", "Ethnic"},
            {"seekBodyType", "SeekBodyType"}, {"seekEyeColor", "SeekEyeColor"}, {"seekHairColor", "SeekHairColor"},
            {"seekEthnicity", "SeekEthnic"}, {"seekReligion", "SeekReligion"}, {"seekEducation", "SeekEducation"},
            {"seekLanguages", "SeekLanguages"}, {"seekSmoke", "SeekSmoke"}, {"seekDrink", "SeekDrink"},
            {"seekHaveKids", "SeekHaveKids"}, {"seekWantKids", "SeekWantKids"}, {"seekMarital", "SeekMarital"},
            {"seekIncome", "SeekIncome"}, {"seekOccupation", "SeekJob"}};

    public static SelfEssays selfEssays(ApiCall call) {
        return call.store().area(SelfEssays.class, SelfEssays::new);
    }

    public static SelfAttributes selfAttributes(ApiCall call) {
        return call.store().area(SelfAttributes.class, SelfAttributes::new);
    }

    @Override
    public void register(Router router) {
        router.get("/api/android/user/{userID}/profile", call -> {
            Account me = call.requireAccount();
            Account member = call.store().account(Members.userId(call, call.path("userID")));
            if (member.userId != me.userId) {
                SearchBlockApiHandler.recordView(call, me.userId, member.userId);
            }
            List<Map<String, Object>> payload = new ArrayList<>();
            payload.add(profile(call, me, member));
            return Router.object("Payload", payload);
        });

        // the member's features (MyFeaturesResult): a subscription and reply for free are the ones an account holds here
        router.get("/api/my/features", call -> Router.object("subscriber", call.requireAccount().paid,
                "replyForFree", call.requireAccount().replyForFree));

        router.get("/api/selfattributes", call -> {
            Account me = call.requireAccount();
            String userId = call.query("userId");
            int owner = userId == null || userId.isEmpty() ? me.userId : Members.userId(call, userId);
            int type = Members.intOr(call.query("attributeType"), 0);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map.Entry<Integer, List<Integer>> entry : selfAttributes(call).of(owner).entrySet()) {
                if (type == 0 || entry.getKey() == type) {
                    items.add(Router.object("attributeType", entry.getKey(), "answerIds", entry.getValue()));
                }
            }
            return Router.object("items", items);
        });

        router.post("/api/selfattributes", call -> {
            Account me = call.requireAccount();
            JsonElement body = call.json();
            if (!body.isJsonObject() || !body.getAsJsonObject().has("attributeType")) {
                throw ApiError.badRequest("attributeType is required");
            }
            JsonObject object = body.getAsJsonObject();
            List<Integer> answers = new ArrayList<>();
            if (object.has("answerIds") && object.get("answerIds").isJsonArray()) {
                for (JsonElement id : object.getAsJsonArray("answerIds")) {
                    answers.add(id.getAsInt());
                }
            }
            selfAttributes(call).put(me.userId, object.get("attributeType").getAsInt(), answers);
            return Router.object("Error", null);
        });

        router.post("/api/selfessays", call -> {
            Account me = call.requireAccount();
            JsonElement body = call.json();
            if (!body.isJsonObject() || !body.getAsJsonObject().has("attributeType")) {
                throw ApiError.badRequest("attributeType is required");
            }
            JsonObject object = body.getAsJsonObject();
            selfEssays(call).put(me.userId, object.get("attributeType").getAsInt(),
                    object.has("text") && !object.get("text").isJsonNull() ? object.get("text").getAsString() : "");
            return Router.object("Error", null);
        });
    }

    /** The interest codes the member chose in the profile survey ("interests": codes, comma-separated). */
    static List<String> interests(Account member) {
        List<String> codes = new ArrayList<>();
        for (String code : String.valueOf(member.settings.getOrDefault("profile.interests", "")).split(",")) {
            if (code.trim().matches("[1-9]\\d*") && !codes.contains(code.trim())) {
                codes.add(code.trim());
            }
        }
        return codes;
    }

    /**
     * A Profile, in the keys it reads. The bucket list is every self-attribute answer id. The place
     * (CityName, StateAbv) is where the member lives, which is also where they seek (SeekLocation);
     * CommonInterests are the interests the viewer shares with the member.
     */
    static Map<String, Object> profile(ApiCall call, Account me, Account member) {
        PhotoServiceHandler.StoredPhoto primary = PhotoServiceHandler.photos(call).primary(member.userId);
        List<String> bucketList = new ArrayList<>();
        for (List<Integer> answers : selfAttributes(call).of(member.userId).values()) {
            for (Integer id : answers) {
                bucketList.add(String.valueOf(id));
            }
        }
        boolean favorite = false;
        ConnectionsApiHandler.Interactions interactions = ConnectionsApiHandler.interactions(call);
        synchronized (interactions) {
            for (ConnectionsApiHandler.Interaction interaction : interactions.all) {
                if ("favorite".equals(interaction.kind) && interaction.fromUserId == me.userId
                        && interaction.toUserId == member.userId) {
                    favorite = true;
                }
            }
        }
        String[] place = call.store().regions.place(member.countryCode, member.stateCode, member.cityCode);
        List<String> interests = interests(member);
        List<String> common = new ArrayList<>(interests);
        common.retainAll(interests(me));
        Map<String, Object> profile = Router.object("UserId", member.userId,
                "EncryptedUserId", member.encryptedUserId, "Handle", member.handle, "Age", member.age(),
                "Gender", Account.genderName(member.gender), "Seeking", Account.genderName(member.seeking), "CityName", Members.location(call, member),
                "StateAbv", member.postal == null && place != null ? place[1] : "",
                "LAge", member.lowerAge, "UAge", member.upperAge, "SeekLocation", Members.location(call, member),
                "Interests", String.join(",", interests), "CommonInterests", member.userId == me.userId ? "" : String.join(",", common),
                "matchPhoneStatus", MatchTalkApiHandler.matchPhoneStatus(call, me, member),
                "ImageUrl", primary != null ? primary.url : null,
                "PhotoCount", PhotoServiceHandler.photos(call).of(member.userId).size(),
                "PhotoID", primary != null ? primary.photoId : 0,
                "PrimaryPhotoGuid", primary != null ? primary.guid() : null,
                "IsFavorite", favorite, "Status", member.profileStatus(), "DaysAgo", Members.daysAgo(member),
                "BucketList", String.join(",", bucketList));
        profile.put("userStories", UserStoriesApiHandler.userStories(call, member.userId));
        for (Object[] essay : ESSAY_KEYS) {
            // an essay not answered yet is empty text
            profile.put((String) essay[1], selfEssays(call).of(member.userId, (Integer) essay[0]));
        }
        // the "About me" answer the member saved in the profile survey (UserProfileServiceHandler), empty when not written
        profile.put("EssayText", String.valueOf(member.settings.getOrDefault("profile.intro", "")));
        profile.put("Headline", String.valueOf(member.settings.getOrDefault("profile.headline", "")));
        // the survey answers the member saved, their codes joined by bare commas (as the app splits them)
        for (String[] key : ANSWER_KEYS) {
            String codes = String.valueOf(member.settings.getOrDefault("profile." + key[0], "")).replaceAll("\\s", "");
            if (!codes.isEmpty()) {
                profile.put(key[1], key[0].startsWith("seek") || key[0].equals("ethnic") ? codes : Integer.valueOf(codes.split(",")[0]));
            }
        }
        // her height in centimetres (0 when not given), shown on regional sites, and as feet and inches elsewhere
        String height = String.valueOf(member.settings.getOrDefault("profile.height", ""));
        int heightCm = height.matches("\\d+") ? Integer.parseInt(height) : 0;
        profile.put("HeightCm", heightCm);
        if (heightCm > 0) {
            long inches = Math.round(heightCm / 2.54);
            profile.put("DisplayHeight", inches / 12 + "' " + inches % 12 + "\"");
        }
        if (member.userId == me.userId) {
            // Non-zero: the member takes part in the daily coaching (NavigationDrawer counts the daily matches for it).
            profile.put("CoachingStatus", 1);
        } else {
            // No Match Me between the two yet: the viewer may buy one for this member.
            profile.put("matchMeStatus", "Eligible");
        }
        return profile;
    }
}
