package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiError;
import backend.ApiHandler;
import backend.Reply;
import backend.Router;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in for UserProfileService (the app's server API can't be had): the sign-up endpoints
 * that both sign-up variants call (flows/registration, flows/newonboarding/registration): the region
 * lists, the email check, the email capture and the registration (the four register methods post to
 * one URL and differ by fields: country/statecode/citycode or postal, urlcode, facebookid).
 * A registration answers the new account as OtherModelPayloadResponse reads it, without a token: the
 * app then creates a session and logs in. Refusals: 422, which the app shows (number 1000: a missing
 * or wrong value; 1001: the email is registered; 1002: the username is taken). Also the onboarding
 * survey (with its essay suggestions' topic icons), the seek height range and the profile submission
 * that NewOnboardingActivity calls.
 */
public final class UserProfileServiceHandler implements ApiHandler {

    /** The survey's essay suggestions: text, value, topic (the title the helper shows) and icon colour. */
    static final String[][] ESSAY_TOPICS = {
            {"I love long walks by the sea.", "1", "Outdoors", "2E7D32"},
            {"Music and good friends make my week.", "2", "Music", "6A1B9A"},
    };

    /**
     * The seek questions: the form key (in the order of the edit-profile "about my match" page; the
     * onboarding seek page asks for the same key), the onboarding seek page's form key (null where that
     * page has none), the title and the answers, each its response code and the word that
     * R.array.responseCodes holds at that code (code|word).
     */
    static final String[][] SEEK_QUESTIONS = {
            {"seekBodyType", "seekBodyType", "Body type", "1|Slim", "2|Athletic", "3|Average", "4|A few extra pounds"},
            {"seekEyeColor", null, "Eye colour", "5|Brown eyes", "6|Blue eyes", "7|Green eyes", "8|Hazel eyes"},
            {"seekHairColor", null, "Hair colour", "9|Black hair", "10|Brown hair", "11|Blonde hair", "12|Red hair"},
            {"seekEthnicity", "seekEthnicity", "Ethnicity", "13|Latino", "14|White", "15|Black", "16|Asian", "17|Mixed"},
            {"seekReligion", "seekReligion", "Religion", "289|Catholic", "290|Evangelical", "291|Protestant", "298|Other Christian"},
            {"seekEducation", "seekEducation", "Education", "18|High school", "19|Some college", "20|Bachelor's degree", "21|Graduate degree"},
            {"seekLanguages", null, "Languages", "22|Spanish", "23|Portuguese", "24|English"},
            {"seekSmoke", "seekSmoke", "Smoking", "25|Doesn't smoke", "26|Smokes occasionally", "27|Smokes regularly"},
            {"seekDrink", "seekDrink", "Drinking", "28|Doesn't drink", "29|Drinks socially", "30|Drinks regularly"},
            {"seekHaveKids", "seekHaveKids", "Has children", "57|No kids", "58|Has kids at home", "59|Has kids living away"},
            {"seekWantKids", "seekWantKids", "Wants children", "31|Wants kids", "32|Doesn't want kids", "33|Not sure about kids"},
            {"seekMarital", "seekMarital", "Relationship status", "34|Never married", "35|Divorced", "36|Widowed", "37|Separated"},
            {"seekIncome", "seekIncome", "Income", "165|Under $25K", "159|$25K to $35K", "160|$35K to $50K", "161|$50K to $75K",
                    "162|$75K to $100K", "163|$100K to $150K", "164|Over $150K"},
            {"seekOccupation", null, "Occupation", "38|Student", "39|Professional", "40|Self-employed", "41|Retired"},
            {"seekReligionAttitude", null, "Faith in daily life", "42|Faith is very important", "43|Faith is somewhat important",
                    "44|Faith is not important"},
    };

    /**
     * The onboarding's questions about the member herself, in the order of its pages (the edit-profile
     * "about me" asks them too): the form key, the SEEK_QUESTIONS row whose answers are hers (null for
     * height and interests) and the title.
     */
    static final String[][] SELF_QUESTIONS = {
            {"marital", "seekMarital", "Your relationship status"}, {"height", null, "How tall are you?"},
            {"bodyType", "seekBodyType", "Your body type"}, {"haskids", "seekHaveKids", "Do you have children?"},
            {"wantKids", "seekWantKids", "Do you want children?"}, {"smoke", "seekSmoke", "Do you smoke?"},
            {"drink", "seekDrink", "Do you drink?"}, {"edu", "seekEducation", "Your education"},
            {"religion", "seekReligion", "Your religion"}, {"income", "seekIncome", "Your income"},
            {"ethnic", "seekEthnicity", "Your ethnicity"}, {"interests", null, "Your interests"},
    };

    /** The interests the survey offers (code|word, the word that R.array.responseCodes holds at that code). */
    static final String[] INTERESTS = {"341|Business networking", "343|Camping", "344|Coffee and conversation",
            "345|Cooking", "346|Dining out", "350|Movies", "352|Music and concerts", "353|Exploring new places",
            "361|Travel", "363|Volunteering"};

    /** The number of children, asked after "has kids" in edit profile (code|word as above). */
    static final String[] NUM_KIDS = {"45|One child", "46|Two children", "47|Three children", "48|Four or more children"};

    @Override
    public void register(Router router) {
        router.get("/rest/region", call -> payload(call.store().regions.countries()));

        router.get("/rest/region/countryCode={countryCode}", call -> {
            List<Map<String, Object>> states = call.store().regions.states(call.pathInt("countryCode"));
            if (states == null) {
                throw ApiError.notFound("No such country");
            }
            return payload(states);
        });

        router.get("/rest/region/countryCode={countryCode}/stateCode={stateCode}", call -> {
            List<Map<String, Object>> cities = call.store().regions.cities(call.pathInt("countryCode"),
                    call.pathInt("stateCode"));
            if (cities == null) {
                throw ApiError.notFound("No such state");
            }
            return payload(cities);
        });

        // {email} is left unbound by the app: the address is the form field.
        router.post("/rest/usernamecheck/sitecode={sitecode}/email={email}", call -> {
            String email = call.form("email") != null ? call.form("email") : call.path("email");
            Map<String, Object> result = new LinkedHashMap<>();
            String problem = !isEmail(email) ? "Enter a valid email address"
                    : call.store().findByLogin(email) != null ? "This email address is already registered" : null;
            result.put("Payload", problem == null);
            if (problem != null) {
                result.put("ErrorText", problem);
                result.putAll(isEmail(email) ? Router.error(1001, "duplicate_email", problem)
                        : Router.error(1000, "invalid", problem));
            }
            return result;
        });

        router.post("/rest/emailcapture/sitecode={sitecode}/email={email}", call -> {
            String email = call.path("email");
            if (!isEmail(email)) {
                throw ApiError.badRequest("Enter a valid email address");
            }
            call.store().track("emailcapture", null,
                    Router.GSON.toJsonTree(Router.object("email", email, "why", call.form("why"))));
            return Router.object();
        });

        router.post("/rest/user/json/sitecode={sitecode}/LogPageCode=false", this::registerUser);

        // Onboarding (NewOnboardingActivity): the survey of its pages, the seek height range and
        // the profile submission.
        router.get("/api/onboardingsurvey/sitecode={sitecode}/{age}/{selfSeekGender}", call -> {
            call.requireAccount();
            // the survey of a member's age (18 to 99): the seek ages it offers are around it
            int age = call.pathInt("age");
            if (age < 18 || age > 99) {
                throw ApiError.badRequest("No survey for the age " + age);
            }
            String lowerAge = String.valueOf(Math.max(18, age - 5));
            String upperAge = String.valueOf(age + 5);
            // the seek page: age, height (its answers the range it starts at, in inches), the rest
            List<Map<String, Object>> seek = new ArrayList<>(Arrays.asList(
                    question(2, "seekAge", "Age", 3, 18, 99, answer(lowerAge, lowerAge), answer(upperAge, upperAge)),
                    question(3, "heightSeek", "Height", 3, 48, 84, range("60"), range("72"))));
            for (String[] q : SEEK_QUESTIONS) {
                if (q[1] != null) {
                    seek.add(seekQuestion(3 + seek.size(), q[1], q));
                }
            }
            // about you: a page per question (the height page's answer the height it starts at, in inches)
            List<Map<String, Object>> self = new ArrayList<>();
            for (String[] q : SELF_QUESTIONS) {
                self.add(selfQuestion(100 + self.size(), q, range("64")));
            }
            // in your own words: the headline page (whose save passes the essay pages), then the essay
            return payload(Arrays.asList(
                    section(1, "About you", self.toArray(new Map[0])),
                    section(2, "Who you're looking for", seek.toArray(new Map[0])),
                    section(3, "In your own words", question(1, "headline", "Your headline", 1, 0, 0),
                            question(4, "intro", "About me", 1, 0, 0,
                            essayAnswer(call, ESSAY_TOPICS[0]), essayAnswer(call, ESSAY_TOPICS[1])))));
        });

        // The icon of an essay suggestion's topic (its displayurl): a JPEG of the topic's colour.
        router.get("/api/onboardingsurvey/essayicon/{file}", call -> {
            for (String[] topic : ESSAY_TOPICS) {
                if ((topic[1] + ".jpg").equals(call.path("file"))) {
                    return Reply.bytes(200, FacebookGraphHandler.jpeg(topic[3]), "image/jpeg");
                }
            }
            throw ApiError.notFound("No such icon");
        });

        // The range around the member's own height, in inches and centimetres.
        router.get("/api/getheightrange/sitecode={sitecode}/{heightCm}/{selfSeekGender}", call -> {
            call.requireAccount();
            int heightCm = call.pathInt("heightCm");
            if (heightCm <= 0) {
                throw ApiError.badRequest("Enter your height");
            }
            int inches = (int) Math.round(heightCm / 2.54);
            return Router.object("min", inches - 6, "max", inches + 6,
                    "minCm", (int) Math.round((inches - 6) * 2.54), "maxCm", (int) Math.round((inches + 6) * 2.54));
        });

        // The edit-profile survey: about me, about my match, in detail; each answer marked as the
        // member last saved it (PUT /rest/profilewizard/ShouldIntroMinLengthBeIgnored=...).
        router.get("/rest/editprofilesurvey/userid={userID}/sitecode={sitecode}", call -> {
            Account account = call.requireAccount();
            List<Map<String, Object>> groups = new ArrayList<>();
            // about me: the lifestyle section (id 2): the onboarding's questions about the member, the number
            // of kids after the kids question the page looks up
            List<Map<String, Object>> aboutMe = new ArrayList<>();
            // the height picker (question 522) reads inches and centimetres; the centimetres go with a save
            int cm = parseIntOr(String.valueOf(account.settings.get("profile.height")), 0);
            Map<String, Object> centimetres = range(String.valueOf(cm));
            centimetres.put("Selected", true);
            for (String[] q : SELF_QUESTIONS) {
                aboutMe.add(q[0].equals("height")
                        ? selfQuestion(522, q, range(String.valueOf(Math.round(cm / 2.54))), centimetres)
                        : chosen(account, selfQuestion(20 + aboutMe.size(), q)));
                if (q[0].equals("haskids")) {
                    aboutMe.add(chosen(account, choices(20 + aboutMe.size(), "numKids", "How many children do you have?", false, NUM_KIDS)));
                }
            }
            aboutMe.add(chosen(account, question(1697, "appearance", "Appearance matters", 2, 0, 0, answer("Yes", "1"), answer("No", "2"))));
            aboutMe.add(chosen(account, question(1698, "communication", "Communication", 2, 0, 0, answer("Often", "1"), answer("Rarely", "2"))));
            groups.add(Router.object("Name", "About me", "Sections", new ArrayList<>(Arrays.asList(editSection(2, "Lifestyle",
                    aboutMe.toArray(new Map[0]))))));
            // about my match: one question per seek key, in the page's order (height first, a range: its
            // lowest and highest in inches, then in centimetres, by sequence; the centimetres go with a save)
            List<Map<String, Object>> seek = new ArrayList<>();
            String[] heightCm = String.valueOf(account.settings.getOrDefault("profile.seekHeight", "152,183")).split(",");
            int lowerCm = parseIntOr(heightCm[0], 152);
            int upperCm = parseIntOr(heightCm[heightCm.length - 1], 183);
            int lowerInches = (int) Math.round(lowerCm / 2.54);
            int upperInches = (int) Math.round(upperCm / 2.54);
            seek.add(question(30, "seekHeight", "Height", 3, lowerInches, upperInches, heightEnd(1, lowerInches, false),
                    heightEnd(2, upperInches, false), heightEnd(3, lowerCm, true), heightEnd(4, upperCm, true)));
            for (int i = 0; i < SEEK_QUESTIONS.length; i++) {
                seek.add(chosen(account, seekQuestion(31 + i, SEEK_QUESTIONS[i][0], SEEK_QUESTIONS[i])));
            }
            groups.add(Router.object("Name", "About my match", "Sections", new ArrayList<>(Arrays.asList(
                    editSection(4, "Your match", seek.toArray(new Map[0]))))));
            // in detail: the headline and the essay, each answered by its one text
            groups.add(Router.object("Name", "In detail", "Sections", new ArrayList<>(Arrays.asList(editSection(5, "In detail",
                    question(50, "headline", "Headline", 1, 0, 0, text(account, "headline")),
                    question(51, "intro", "About me", 1, 0, 0, text(account, "intro")))))));
            return payload(Router.object("Groups", groups));
        });

        router.put("/rest/profilewizard/ShouldIntroMinLengthBeIgnored={ignored}", call -> {
            saveAnswers(call, call.requireAccount());
            return Router.object("Error", null);
        });

        // The answers are the form fields; submitting for approval marks the profile pending (a first
        // submission or a change, under the statuses the app reads) until moderation approves it, after
        // the store's approval delay (Account.profileStatus()).
        router.put("/rest/profilewizard/submitforapproval={submitForApproval}/LogPageCode=false/sitecode={sitecode}", call -> {
            Account account = call.requireAccount();
            saveAnswers(call, account);
            if (Boolean.parseBoolean(call.path("submitForApproval"))) {
                synchronized (account) {
                    account.profileStatus = "NeverSubmitted".equals(account.profileStatus())
                            || "FirstTimeSubmissionPending".equals(account.profileStatus())
                            ? "FirstTimeSubmissionPending" : "ModifiedPending";
                    account.approvalDue = System.currentTimeMillis() + call.store().approvalDelayMillis;
                }
            }
            return payload(true);
        });
    }

    /**
     * Keeps the form's answers under "profile." + key; the seek ages (lage, uage) are the account's,
     * where chosen (the onboarding pages send 0 for an age not chosen).
     */
    private static void saveAnswers(ApiCall call, Account account) throws ApiError {
        for (Map.Entry<String, List<String>> field : call.form().entrySet()) {
            account.settings.put("profile." + field.getKey(), field.getValue().isEmpty() ? "" : field.getValue().get(0));
        }
        int lowerAge = call.formInt("lage", 0);
        int upperAge = call.formInt("uage", 0);
        if (lowerAge >= 18 && upperAge >= lowerAge) {
            account.lowerAge = lowerAge;
            account.upperAge = upperAge;
        }
    }

    private static Map<String, Object> section(int type, String title, Map<String, Object>... questions) {
        return Router.object("SectionType", type, "displaytitle", title, "Section", Arrays.asList(questions));
    }

    private static Map<String, Object> question(int id, String formKey, String text, int type, int minimum,
                                                int maximum, Map<String, Object>... answers) {
        return Router.object("Id", id, "FormKey", formKey, "Text", text, "displaytitle", text,
                "QuestionType", type, "Sequence", id, "IsActive", true, "IsRequired", false,
                "MultipleChoice", false, "Minimum", minimum, "Maximum", maximum, "Answers", Arrays.asList(answers));
    }

    /** A seek question of SEEK_QUESTIONS under the given form key: its title and answers. */
    private static Map<String, Object> seekQuestion(int id, String formKey, String[] seek) {
        return choices(id, formKey, seek[2], false, Arrays.copyOfRange(seek, 3, seek.length));
    }

    /**
     * A question of SELF_QUESTIONS: the height a range (of 48 to 84 inches, as the height page reads it)
     * with the given answers, the interests and ethnicities several picks, the others one.
     */
    private static Map<String, Object> selfQuestion(int id, String[] self, Map<String, Object>... heightAnswers) {
        if (self[0].equals("height")) {
            return question(id, self[0], self[2], 3, 48, 84, heightAnswers);
        }
        if (self[0].equals("interests")) {
            return choices(id, self[0], self[2], true, INTERESTS);
        }
        for (String[] seek : SEEK_QUESTIONS) {
            if (seek[0].equals(self[1])) {
                return choices(id, self[0], self[2], self[0].equals("ethnic"), Arrays.copyOfRange(seek, 3, seek.length));
            }
        }
        throw new IllegalArgumentException(self[0]);
    }

    /** A choice question whose answers are code|word. */
    private static Map<String, Object> choices(int id, String formKey, String text, boolean multiple, String... codes) {
        Map<String, Object>[] answers = new Map[codes.length];
        for (int i = 0; i < answers.length; i++) {
            String[] answer = codes[i].split("\\|", 2);
            answers[i] = answer(answer[1], answer[0]);
        }
        Map<String, Object> question = question(id, formKey, text, 2, 0, 0, answers);
        question.put("MultipleChoice", multiple);
        return question;
    }

    /** One end of the seek height range: its sequence, its value; the centimetres are what a save sends. */
    private static Map<String, Object> heightEnd(int sequence, int value, boolean centimetres) {
        Map<String, Object> answer = range(String.valueOf(value));
        answer.put("Sequence", sequence);
        answer.put("Selected", centimetres);
        return answer;
    }

    /** A section of the edit-profile survey, as Section reads it. */
    @SafeVarargs
    private static Map<String, Object> editSection(int id, String name, Map<String, Object>... questions) {
        return Router.object("Id", id, "Name", name, "Questions", new ArrayList<>(Arrays.asList(questions)));
    }

    /** One end of a range question: its value as a number. */
    private static Map<String, Object> range(String value) {
        Map<String, Object> answer = answer(value, value);
        answer.put("IntValue", Integer.parseInt(value));
        return answer;
    }

    /** A text question's answer: what the member saved under this form key ("" before). */
    private static Map<String, Object> text(Account account, String formKey) {
        Object saved = account.settings.get("profile." + formKey);
        return answer(saved == null ? "" : String.valueOf(saved), saved == null ? "" : String.valueOf(saved));
    }

    /** Marks the answers that the member saved for this question (comma-separated, with or without spaces). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> chosen(Account account, Map<String, Object> question) {
        Object saved = account.settings.get("profile." + question.get("FormKey"));
        List<String> values = saved == null ? new ArrayList<String>() : Arrays.asList(String.valueOf(saved).trim().split("\\s*,\\s*"));
        for (Map<String, Object> answer : (List<Map<String, Object>>) question.get("Answers")) {
            answer.put("Selected", values.contains(answer.get("Value")));
        }
        return question;
    }

    /** An essay suggestion with its topic as title and the topic's icon on this host. */
    private static Map<String, Object> essayAnswer(ApiCall call, String[] topic) {
        Map<String, Object> answer = answer(topic[0], topic[1]);
        answer.put("displaytitle", topic[2]);
        answer.put("displayurl", "https://" + call.header("Host") + "/api/onboardingsurvey/essayicon/" + topic[1] + ".jpg");
        return answer;
    }

    private static Map<String, Object> answer(String text, String value) {
        return Router.object("Text", text, "Value", value, "IsActive", true);
    }

    private Object registerUser(ApiCall call) throws ApiError {
        String email = call.form("email");
        String password = call.form("password");
        String handle = call.form("handle");
        int gender = call.formInt("gender", 0);
        int seeking = call.formInt("seeking", 0);
        LocalDate birthDate = Dates.parseBirthDate(call.form("bday"));
        String postal = call.form("postal");
        int country = call.formInt("country", 0);
        int state = call.formInt("statecode", 0);
        int city = call.formInt("citycode", 0);

        if (!isEmail(email)) {
            throw ApiError.invalid(1000, "invalid", "Enter a valid email address");
        }
        if (password == null || password.isEmpty()) {
            throw ApiError.invalid(1000, "invalid", "Enter a password");
        }
        if ((gender != 1 && gender != 2) || (seeking != 1 && seeking != 2)) {
            throw ApiError.invalid(1000, "invalid", "Choose your gender and the gender you seek");
        }
        if (birthDate == null) {
            throw ApiError.invalid(1000, "invalid", "Enter a valid birth date");
        }
        if (birthDate.plusYears(18).isAfter(LocalDate.now())) {
            throw ApiError.invalid(1000, "invalid", "You must be at least 18 years old to join");
        }
        if (postal != null ? postal.trim().isEmpty() : !call.store().regions.isPlace(country, state, city)) {
            throw ApiError.invalid(1000, "invalid", "Choose where you live");
        }

        Account account = call.store().newAccount(email.trim(), handle == null || handle.trim().isEmpty()
                ? null : handle.trim());
        if (account.handle == null) {
            account.handle = email.trim().substring(0, email.trim().indexOf('@')) + account.userId;
        }
        account.password = password;
        account.gender = gender;
        account.seeking = seeking;
        account.birthDate = birthDate;
        int age = account.age();
        account.lowerAge = call.formInt("lage", Math.max(18, age - 5));
        account.upperAge = call.formInt("uage", age + 5);
        account.postal = postal == null ? null : postal.trim();
        account.countryCode = country;
        account.stateCode = state;
        account.cityCode = city;
        account.urlCode = call.formInt("urlcode", 0);
        account.brandId = call.formInt("brandid", 0);
        account.siteCode = parseIntOr(call.path("sitecode"), 0);
        account.facebookId = call.form("facebookid");
        account.emailAlerts = call.formInt("mailme", 0) == 1;
        account.discloseLocation = call.formInt("discloselocation", 0) == 1;
        account.settings.put("discloseLocation", account.discloseLocation);
        return payload(account.toUserAccount(call.header("Host"), null, call.store().abTests(account),
                MatchTalkApiHandler.matchPhoneStatus(call, account, account)));
    }

    private static Map<String, Object> payload(Object value) {
        return Router.object("Payload", value);
    }

    private static boolean isEmail(String text) {
        return text != null && text.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static int parseIntOr(String text, int absent) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return absent;
        }
    }
}
