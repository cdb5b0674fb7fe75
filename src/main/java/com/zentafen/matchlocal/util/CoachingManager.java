/*
 * Tracks a daily checklist of engagement tasks for the signed-in user and reports progress. All
 * state lives in one private SharedPreferences file, which init must open before any other call.
 * getCurrentDay counts days from a stored midnight anchor and clears the per-day counters whenever
 * the day changes. getCoachingRowTypes then picks four tasks from a seven-day cycle, split by
 * subscription and sex, and isTaskCompleted checks each one against the counters, flags and
 * profile. The three tally methods count open tasks, store the count, and the first two post bus
 * events when it falls; other code feeds progress in through the increment and set methods.
 */
package com.zentafen.matchlocal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.util.ProfileTextBuilder;
import com.zentafen.matchlocal.events.FlagEvent;
import com.zentafen.matchlocal.events.IntValueEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CoachingManager {
    /**
     * Set only by init, and every getter and setter reads it through getPreferences, so init must
     * run before any of them.
     */
    private static SharedPreferences sharedPreferences;

    public static final String LOG_TAG = CoachingManager.class.getSimpleName();

    /**
     * If user does not send message to 5 matches
     */
    public static final int COACH_ROW_MESSAGE = 0;

    /**
     * If user does not like 5 matches
     */
    public static final int COACH_ROW_LIKE = 1;

    /**
     * If user does not favorite or save 5 users to a list
     */
    public static final int COACH_ROW_FAVORITE = 2;

    /**
     * If user does not “wink” at 5 matches
     */
    public static final int COACH_ROW_PROFILE_WINK = 3;

    /**
     * If user has not viewed the daily matches for the current day
     */
    public static final int COACH_ROW_DAILY_MATCH = 4;

    /**
     * If user does not view 20 Profiles / day
     */
    public static final int COACH_ROW_PROFILE_VIEW = 5;

    /**
     * If user has not completed their profile
     */
    public static final int COACH_ROW_PROFILE = 6;

    /**
     * If user has not offered to pay for Top Spot
     */
    public static final int COACH_ROW_TOP_SPOT = 7;

    /**
     * If user has not offered to pay for Rate Card
     */
    public static final int COACH_ROW_RATE_CARD = 8;

    /**
     * Profile sub-task codes returned by getCoachingStatus. 101 to 104 follow the order of its
     * checks, so a higher code means the profile passed more checks, and 999 means it passed all
     * of them; isTaskCompleted relies on this ordering.
     */
    public static final int NUMBER_WEEKLY_MOTIVATE_GOTCHA = 999;
    public static final int NUMBER_WEEKLY_MOTIVATE_PROFILE_DNE = 101;
    public static final int NUMBER_WEEKLY_MOTIVATE_PROFILE_MISSING_PHOTOS = 102;
    public static final int NUMBER_WEEKLY_MOTIVATE_PROFILE_ESSAY_DNE = 103;
    public static final int NUMBER_WEEKLY_MOTIVATE_PROFILE_FAVORITES_DNE = 104;

    /**
     * A counter at or above its threshold marks the matching count task complete; counters start
     * at 0 and are cleared on each day change.
     */
    private static final int COACH_ROW_MESSAGE_COUNT_THRESHOLD = 5;
    private static final int COACH_ROW_LIKE_COUNT_THRESHOLD = 5;
    private static final int COACH_ROW_FAVORITE_COUNT_THRESHOLD = 5;
    private static final int COACH_ROW_PROFILE_VIEW_COUNT_THRESHOLD = 20;

    private static final int COACH_ROW_WINK_COUNT_THRESHOLD = 5;

    /**
     * Name of the private file opened by init; every key below except the tutorial key is stored
     * there.
     */
    private static final String COACH_SHARED_PREF = "com.zentafen.mobile.preferences";

    /**
     * Holds the last value given to setDailyMatchesLeft, read with a default of 5 when unset.
     */
    private static final String COACH_DAILY_MATCHES_LEFT_KEY = "com.zentafen.app.coaching.daily.matches.left";
    /**
     * Last stored open-task count, compared with a fresh count to detect that a task was just
     * finished.
     */
    private static final String COACH_UNFINISHED_TASKS_KEY = "com.zentafen.app.coaching.unfinished.tasks";
    /**
     * First profile status code seen since the last reset, with 0 meaning none yet.
     */
    private static final String COACH_STARTED_PROFILE_SUB_TASK_KEY = "com.zentafen.app.coaching.started.profile.sub.task";
    /**
     * Once set, the day's task list stays on the non-subscriber path until the next day change
     * clears it.
     */
    private static final String COACH_STARTED_DAY_AS_REG_KEY = "com.zentafen.app.coaching.started.day.as.reg";
    private static final String COACH_DISPLAYED_WELCOME_KEY = "com.zentafen.app.coaching.displayed.welcome";
    private static final String COACH_TOPSPOT_DONE_KEY = "com.zentafen.app.coaching.topspot.done";
    private static final String COACH_RATECARD_DONE_KEY = "com.zentafen.app.coaching.ratecard.done";

    /**
     * Read through AppPreferences rather than this class's file, so code outside this class writes
     * it.
     */
    private static final String COACH_PREF_HAS_VIEWED_COACH_FEATURE_TUTORIAL_KEY = "com.zentafen.app.coaching.fab.tutorial.viewed"
    ;
    private static final String COACH_PREF_MESSAGE_COUNT_KEY = "com.zentafen.app.coaching.message.count";
    private static final String COACH_PREF_LIKE_COUNT_KEY = "com.zentafen.app.coaching.like.count";
    private static final String COACH_PREF_FAVORITE_COUNT_KEY = "com.zentafen.app.coaching.favorite.count";
    private static final String COACH_PREF_WINK_COUNT_KEY = "com.zentafen.app.coaching.wink.count";
    private static final String COACH_PREF_PROFILE_VIEW_COUNT_KEY = "com.zentafen.app.coaching.profile.view.count";
    /**
     * Last day number seen by getCurrentDay, used to detect a day change.
     */
    private static final String COACH_PREF_SAVED_CURRENT_DAY_KEY = "com.zentafen.app.coaching.saved.current.day";
    /**
     * Local midnight of the first-use day in epoch millis; 0 means no anchor yet.
     */
    private static final String COACH_PREF_FIRST_USE_MILLIS_KEY = "com.zentafen.app.coaching.first.use.millis";

    /**
     * Must be called before any other method here that reads or writes state.
     */
    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(COACH_SHARED_PREF, Context.MODE_PRIVATE);
    }

    /**
     * Coaching shows only when the A/B flag is on and the user has either launched the app enough
     * times or already viewed the feature tutorial. With the flag off the result is false whatever
     * the other two say.
     */
    public static boolean isAllowedToSeeCoaching()
    {
        boolean isAllowed = false;

        if (AbTestManager.isCoachingMay())
        {
            boolean isThresholdReached = (AppPreferences.hasEnoughLaunches() ||
                    AppPreferences.getBooleanPreference(COACH_PREF_HAS_VIEWED_COACH_FEATURE_TUTORIAL_KEY, false));
            if (isThresholdReached)
                isAllowed = true;
        }

        AppLogger.debug(LOG_TAG, "isAllowedToSeeCoachingFeature: " + isAllowed);
        return isAllowed;
    }

    /**
     * Runs four profile checks in order and returns the code of the first that fails, or 999 if
     * all pass; each later check runs only when the earlier ones passed. It expects a saved
     * profile, since currentProfile is used without a null check. It also records the result as
     * the day's baseline when none is stored yet.
     */
    public static int getCoachingStatus(Context context) {
        int statusResult = 1;
        boolean failedDnE = false;

        // Saved profile of the current user
        Profile currentProfile = AppPreferences.getCurrentUserProfile();

        List<String> favoriteList = ProfileTextBuilder.splitFavorites(context, currentProfile);

        // Question [1]: Does the user have photos to show?
        if (TextUtils.isEmpty(currentProfile.getPrimaryPhotoGuid()) && currentProfile.getPendingPhotoCount() == 0) {
            // No primary photo and nothing pending counts as having no photos, whatever
            // getPhotoCount returns.
            statusResult = NUMBER_WEEKLY_MOTIVATE_PROFILE_DNE;
            failedDnE = true;
        }

        // Question [2]: Does the user have at least five photos to show?
        if (!failedDnE && (currentProfile.getPhotoCount() + currentProfile.getPendingPhotoCount()) < 5) {
            // Pending photos count toward the five: 3 approved plus 1 pending gives 4, which is
            // under 5 and yields 102.
            statusResult = NUMBER_WEEKLY_MOTIVATE_PROFILE_MISSING_PHOTOS;
            failedDnE = true;
        }

        // Question [3]: Does the user have a long enough self description?
        if (!failedDnE && (currentProfile.getEssayText() == null || currentProfile.getEssayText().length() < 40)) {
            // A null essay or one under 40 characters fails; exactly 40 characters passes.
            statusResult = NUMBER_WEEKLY_MOTIVATE_PROFILE_ESSAY_DNE;
            failedDnE = true;
        }

        // Question [4]: Does the user have a list of favorites?
        if (!failedDnE && (favoriteList == null || favoriteList.size() == 0)) {
            // A null list and an empty list both fail this check.
            statusResult = NUMBER_WEEKLY_MOTIVATE_PROFILE_FAVORITES_DNE;
            failedDnE = true;
        }

        if (!failedDnE) {
            statusResult = NUMBER_WEEKLY_MOTIVATE_GOTCHA;
        }

        // Written only when the stored value is 0, so the first status after a reset becomes the
        // baseline; resetStartedProfileSubTask clears it on each day change.
        int startedTask = getStartedProfileSubTask();
        if (startedTask == 0) {
            setStartedProfileSubTask(statusResult);
        }
        return statusResult;
    }

    /**
     * Counts open tasks in today's list and posts IntValueEvent(1) only when the count dropped
     * below the stored count and coaching is allowed. The new count is stored either way, so a
     * later rise and fall triggers the event again.
     */
    public static void checkAndSendStatusUpdate(Context context) {
        // Java evaluates arguments left to right, so getCurrentDay runs first and any day-change
        // reset of counters and the started-as-reg flag happens before the list is chosen.
        List<Integer> rowTypes = getCoachingRowTypes(getCurrentDay(), CurrentUser.isUserActive(), CurrentUser.isUserMale());
        if (rowTypes == null) {
            AppLogger.info(LOG_TAG, "checkIfCompletedTaskAndSendCoachingStatusUpdateEvent ignored since coachingRowTypes is null");
            return;
        }
        int newUnfinishedTasks = 0;
        // Each task is tested once; testing COACH_ROW_PROFILE may also write the profile baseline.
        for (int theType = 0; theType < rowTypes.size(); theType++) {
            if (!isTaskCompleted(context, rowTypes.get(theType)))
                newUnfinishedTasks++;
        }

        // The stored count is not cleared on a day change, so the first call of a new day compares
        // against the previous day's count.
        if (newUnfinishedTasks < getUnfinishedTasks() && isAllowedToSeeCoaching())
            EventBus.getDefault().post(new IntValueEvent(1));

        setUnfinishedTasks(newUnfinishedTasks);
    }

    /**
     * Same count as checkAndSendStatusUpdate, but a drop posts a sticky FlagEvent(true), so a
     * subscriber registering later still receives it, and isAllowedToSeeCoaching is not consulted.
     */
    public static void notifyTasksUpdated(Context context) {
        List<Integer> rowTypes = getCoachingRowTypes(getCurrentDay(), CurrentUser.isUserActive(), CurrentUser.isUserMale());
        int newUnfinishedTasks = 0;
        for (int theType = 0; theType < rowTypes.size(); theType++) {
            if (!isTaskCompleted(context, rowTypes.get(theType)))
                newUnfinishedTasks++;
        }

        if (newUnfinishedTasks < getUnfinishedTasks())
            EventBus.getDefault().postSticky(new FlagEvent(true));

        setUnfinishedTasks(newUnfinishedTasks);
    }

    /**
     * Returns today's open-task count and stores it as the new baseline without posting any event,
     * so a following checkAndSendStatusUpdate or notifyTasksUpdated fires only on a further drop.
     * Returns 0 when the day has no list.
     */
    public static int getUnfinishedTasksCount(Context context) {
        int openTasks = 0;
        List<Integer> rowTypes = getCoachingRowTypes(getCurrentDay(), CurrentUser.isUserActive(), CurrentUser.isUserMale());
        if (rowTypes == null) {
            AppLogger.info(LOG_TAG, "getUnfinishedTasksCount ignored since coachingRowTypes is null");
            return 0;
        }
        for (int theType = 0; theType < rowTypes.size(); theType++) {
            if (!isTaskCompleted(context, rowTypes.get(theType)))
                openTasks++;
        }
        setUnfinishedTasks(openTasks);
        return openTasks;
    }

    /**
     * Maps a COACH_ROW_* code to its completion test; any other code falls through and returns
     * false.
     */
    public static boolean isTaskCompleted(Context context, int taskRow) {
        boolean result = false;

        switch (taskRow) {
            case COACH_ROW_MESSAGE:
                result = isMessageCountReached();
                break;
            case COACH_ROW_LIKE:
                result = isLikeCountReached();
                break;
            case COACH_ROW_FAVORITE:
                result = isFavoriteCountReached();
                break;
            case COACH_ROW_PROFILE_WINK:
                result = isWinkCountReached();
                break;
            case COACH_ROW_DAILY_MATCH:
                // The daily-match task needs a visible profile, an account status of Approved or
                // ModifiedPending, and zero daily matches left. The stored count defaults to 5, so
                // the task stays open until setDailyMatchesLeft(0) is called.
                boolean isDisabled = true, isPending = false;
                if (AppPreferences.getCurrentUserProfile() != null && AppPreferences.getCurrentUserProfile().getProfileVisibility() != 0)
                    isDisabled = false;
                UserAccount currentUser = CurrentUser.getCurrentUser();
                if (currentUser != null && ("Approved".equals(currentUser.getProfileStatus()) ||
                        "ModifiedPending".equals(currentUser.getProfileStatus())))
                    isPending = true;
                // If user has account reviewed status, is not disabled, and has zero remaining matches, then they have viewed daily matches for the day
                result = (isPending && !isDisabled && getDailyMatchesLeft() == 0);
                break;
            case COACH_ROW_PROFILE_VIEW:
                result = isProfileViewCountReached();
                break;
            case COACH_ROW_PROFILE:
                // Complete  if getCoachingStatus is greater than what user started profile as or 999
                int motivateStatus = getCoachingStatus(context);
                int storedTaskStatus = getStartedProfileSubTask();
                if (motivateStatus > storedTaskStatus || storedTaskStatus == NUMBER_WEEKLY_MOTIVATE_GOTCHA)
                    result = true;
                break;
            case COACH_ROW_TOP_SPOT:
                result = isTopSpotDone();
                break;
            case COACH_ROW_RATE_CARD:
                result = isRateCardDone();
                break;
        }

        return result;
    }

    /**
     * Chooses the day's task codes by folding the day into a 1 to 7 cycle: day 9 gives ((9 - 1) %
     * 7) + 1 = 2. Because Java's % keeps the sign of the dividend, a day of 0 or less gives a
     * theDay of 0 or less, which hits default and returns null.
     */
    public static List<Integer> getCoachingRowTypes(int dayInMatches, boolean isMatchPlusActive, boolean isUserMale) {

        int theDay = (((dayInMatches - 1) % 7) + 1);
        List<Integer> taskList = null;

        // Subscriber lists apply only while the day has not yet started on the non-subscriber
        // path; the flag is cleared only by resetAllCoachingCounters.
        if (isMatchPlusActive && !isStartedDayAsReg()) {

            if (isUserMale) {

                // The male and female subscriber branches hold identical lists, so a schedule
                // change has to be made in each branch it should affect.
                switch (theDay) {
                    case 1:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_DAILY_MATCH, COACH_ROW_MESSAGE, COACH_ROW_PROFILE_VIEW, COACH_ROW_TOP_SPOT));
                        break;
                    case 2:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_MESSAGE, COACH_ROW_DAILY_MATCH, COACH_ROW_PROFILE, COACH_ROW_FAVORITE));
                        break;
                    case 3:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_MESSAGE, COACH_ROW_PROFILE_WINK, COACH_ROW_FAVORITE, COACH_ROW_TOP_SPOT));
                        break;
                    case 4:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_PROFILE, COACH_ROW_PROFILE_VIEW, COACH_ROW_MESSAGE, COACH_ROW_TOP_SPOT));
                        break;
                    case 5:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_LIKE, COACH_ROW_DAILY_MATCH, COACH_ROW_TOP_SPOT, COACH_ROW_PROFILE_VIEW));
                        break;
                    case 6:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_PROFILE_WINK, COACH_ROW_PROFILE, COACH_ROW_MESSAGE, COACH_ROW_TOP_SPOT));
                        break;
                    case 7:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_DAILY_MATCH, COACH_ROW_LIKE, COACH_ROW_FAVORITE, COACH_ROW_TOP_SPOT));
                        break;
                    default:
                        AppLogger.info(LOG_TAG, "getCoachingRowTypes - Unknown day for male sub: " + dayInMatches);
                }
            } else {

                switch (theDay) {
                    case 1:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_DAILY_MATCH, COACH_ROW_MESSAGE, COACH_ROW_PROFILE_VIEW, COACH_ROW_TOP_SPOT));
                        break;
                    case 2:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_MESSAGE, COACH_ROW_DAILY_MATCH, COACH_ROW_PROFILE, COACH_ROW_FAVORITE));
                        break;
                    case 3:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_MESSAGE, COACH_ROW_PROFILE_WINK, COACH_ROW_FAVORITE, COACH_ROW_TOP_SPOT));
                        break;
                    case 4:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_PROFILE, COACH_ROW_PROFILE_VIEW, COACH_ROW_MESSAGE, COACH_ROW_TOP_SPOT));
                        break;
                    case 5:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_LIKE, COACH_ROW_DAILY_MATCH, COACH_ROW_TOP_SPOT, COACH_ROW_PROFILE_VIEW));
                        break;
                    case 6:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_PROFILE_WINK, COACH_ROW_PROFILE, COACH_ROW_MESSAGE, COACH_ROW_TOP_SPOT));
                        break;
                    case 7:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_DAILY_MATCH, COACH_ROW_LIKE, COACH_ROW_FAVORITE, COACH_ROW_TOP_SPOT));
                        break;
                    default:
                        AppLogger.info(LOG_TAG, "getCoachingRowTypes - Unknown day for female sub: " + dayInMatches);
                }
            }
        } else {// This user is currently NOT SUBSCRIBED

            // Written on each call down this path, so the rest of the day keeps these lists even
            // if the user subscribes later that day; a lookup on this path therefore also writes
            // preferences.
            setStartedDayAsReg(true);

            // The male and female non-subscriber branches are identical too. They include
            // RATE_CARD on days 3, 4 and 6 and TOP_SPOT on day 5.
            if (isUserMale) {
                switch (theDay) {
                    case 1:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_DAILY_MATCH, COACH_ROW_LIKE, COACH_ROW_PROFILE_VIEW, COACH_ROW_PROFILE_WINK));
                        break;
                    case 2:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_FAVORITE, COACH_ROW_PROFILE_WINK, COACH_ROW_PROFILE, COACH_ROW_LIKE));
                        break;
                    case 3:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_RATE_CARD, COACH_ROW_PROFILE_WINK, COACH_ROW_FAVORITE, COACH_ROW_LIKE));
                        break;
                    case 4:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_PROFILE, COACH_ROW_PROFILE_VIEW, COACH_ROW_RATE_CARD, COACH_ROW_PROFILE_WINK));
                        break;
                    case 5:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_LIKE, COACH_ROW_DAILY_MATCH, COACH_ROW_TOP_SPOT, COACH_ROW_PROFILE_WINK));
                        break;
                    case 6:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_PROFILE_WINK, COACH_ROW_PROFILE, COACH_ROW_RATE_CARD, COACH_ROW_FAVORITE));
                        break;
                    case 7:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_DAILY_MATCH, COACH_ROW_LIKE, COACH_ROW_FAVORITE, COACH_ROW_PROFILE_WINK));
                        break;
                    default:
                        AppLogger.info(LOG_TAG, "getCoachingRowTypes - Unknown day for male reg: " + dayInMatches);
                }
            } else {
                switch (theDay) {
                    case 1:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_DAILY_MATCH, COACH_ROW_LIKE, COACH_ROW_PROFILE_VIEW, COACH_ROW_PROFILE_WINK));
                        break;
                    case 2:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_FAVORITE, COACH_ROW_PROFILE_WINK, COACH_ROW_PROFILE, COACH_ROW_LIKE));
                        break;
                    case 3:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_RATE_CARD, COACH_ROW_PROFILE_WINK, COACH_ROW_FAVORITE, COACH_ROW_LIKE));
                        break;
                    case 4:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_PROFILE, COACH_ROW_PROFILE_VIEW, COACH_ROW_RATE_CARD, COACH_ROW_PROFILE_WINK));
                        break;
                    case 5:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_LIKE, COACH_ROW_DAILY_MATCH, COACH_ROW_TOP_SPOT, COACH_ROW_PROFILE_WINK));
                        break;
                    case 6:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_PROFILE_WINK, COACH_ROW_PROFILE, COACH_ROW_RATE_CARD, COACH_ROW_FAVORITE));
                        break;
                    case 7:
                        taskList = new ArrayList<>(Arrays.asList(COACH_ROW_DAILY_MATCH, COACH_ROW_LIKE, COACH_ROW_FAVORITE, COACH_ROW_PROFILE_WINK));
                        break;
                    default:
                        AppLogger.info(LOG_TAG, "getCoachingRowTypes - Unknown day for female reg: " + dayInMatches);
                }
            }
        }

        return taskList;
    }

    // Message
    public static boolean isMessageCountReached() {
        // Missing counters read as 0 and are compared with >=, so exactly 5 sent messages
        // completes the message task.
        return isCountAtLeast(COACH_PREF_MESSAGE_COUNT_KEY, COACH_ROW_MESSAGE_COUNT_THRESHOLD);
    }

    /**
     * Counters only grow here; the reset methods and a day change set them back to 0.
     */
    public static void incrementMessageCount() {
        incrementCount(COACH_PREF_MESSAGE_COUNT_KEY);
    }

    public static void resetMessageCount() {
        resetCount(COACH_PREF_MESSAGE_COUNT_KEY);
    }

    // Wink
    public static boolean isWinkCountReached() {
        return isCountAtLeast(COACH_PREF_WINK_COUNT_KEY, COACH_ROW_WINK_COUNT_THRESHOLD);
    }

    public static void incrementWinkCount() {
        incrementCount(COACH_PREF_WINK_COUNT_KEY);
    }

    public static void resetWinkCount() {
        resetCount(COACH_PREF_WINK_COUNT_KEY);
    }

    // Like
    public static boolean isLikeCountReached() {
        return isCountAtLeast(COACH_PREF_LIKE_COUNT_KEY, COACH_ROW_LIKE_COUNT_THRESHOLD);
    }

    public static void incrementLikeCount() {
        incrementCount(COACH_PREF_LIKE_COUNT_KEY);
    }

    public static void resetLikeCount() {
        resetCount(COACH_PREF_LIKE_COUNT_KEY);
    }

    // Favorite
    public static boolean isFavoriteCountReached() {
        return isCountAtLeast(COACH_PREF_FAVORITE_COUNT_KEY, COACH_ROW_FAVORITE_COUNT_THRESHOLD);
    }

    public static void incrementFavoriteCount() {
        incrementCount(COACH_PREF_FAVORITE_COUNT_KEY);
    }

    public static void resetFavoriteCount() {
        resetCount(COACH_PREF_FAVORITE_COUNT_KEY);
    }

    // Profile View
    public static boolean isProfileViewCountReached() {
        return isCountAtLeast(COACH_PREF_PROFILE_VIEW_COUNT_KEY, COACH_ROW_PROFILE_VIEW_COUNT_THRESHOLD);
    }

    public static void incrementProfileViewCount() {
        incrementCount(COACH_PREF_PROFILE_VIEW_COUNT_KEY);
    }

    public static void resetProfileViewCount() {
        resetCount(COACH_PREF_PROFILE_VIEW_COUNT_KEY);
    }

    /**
     * Only a value of 0 lets the daily-match task count as finished.
     */
    public static void setDailyMatchesLeft(int matchesLeft) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(COACH_DAILY_MATCHES_LEFT_KEY, matchesLeft);
        editor.apply();
    }

    public static int getDailyMatchesLeft() {
        return getPreferences().getInt(COACH_DAILY_MATCHES_LEFT_KEY, 5);
    }

    /**
     * Baseline for the drop checks in the tally methods; resetAllCoachingCounters leaves it
     * untouched.
     */
    public static void setUnfinishedTasks(int unfinishedTasks) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(COACH_UNFINISHED_TASKS_KEY, unfinishedTasks);
        editor.apply();
    }

    public static int getUnfinishedTasks() {
        return getPreferences().getInt(COACH_UNFINISHED_TASKS_KEY, 0);
    }

    /**
     * 0 means no baseline, and getCoachingStatus fills it on its first run after a reset.
     */
    public static void setStartedProfileSubTask(int startedProfileSubTask) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(COACH_STARTED_PROFILE_SUB_TASK_KEY, startedProfileSubTask);
        editor.apply();
    }

    public static int getStartedProfileSubTask() {
        return getPreferences().getInt(COACH_STARTED_PROFILE_SUB_TASK_KEY, 0);
    }

    public static void setStartedDayAsReg(boolean startedDayAsReg) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(COACH_STARTED_DAY_AS_REG_KEY, startedDayAsReg);
        editor.apply();
    }

    public static boolean isStartedDayAsReg() {
        return getPreferences().getBoolean(COACH_STARTED_DAY_AS_REG_KEY, false);
    }

    public static void setDisplayedWelcome(boolean displayedWelcome) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(COACH_DISPLAYED_WELCOME_KEY, displayedWelcome);
        editor.apply();
    }

    public static boolean isDisplayedWelcome() {
        return getPreferences().getBoolean(COACH_DISPLAYED_WELCOME_KEY, false);
    }

    /**
     * The Top Spot and Rate Card tasks count as done only through these flags, which reset to
     * false on each day change.
     */
    public static void setTopSpotDone(boolean isDone) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(COACH_TOPSPOT_DONE_KEY, isDone);
        editor.apply();
    }

    public static boolean isTopSpotDone() {
        return getPreferences().getBoolean(COACH_TOPSPOT_DONE_KEY, false);
    }

    public static void setRateCardDone(boolean isDone) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(COACH_RATECARD_DONE_KEY, isDone);
        editor.apply();
    }

    public static boolean isRateCardDone() {
        return getPreferences().getBoolean(COACH_RATECARD_DONE_KEY, false);
    }

    public static void resetStartedProfileSubTask() {
        setStartedProfileSubTask(0);
    }

    /**
     * Runs on each day change from getCurrentDay. It clears the five counters, the profile
     * baseline, the started-as-reg flag and the two purchase flags, leaving the daily-matches-left
     * value, the stored task count, the welcome flag and the first-use anchor as they are.
     */
    public static void resetAllCoachingCounters() {
        resetFavoriteCount();
        resetLikeCount();
        resetMessageCount();
        resetWinkCount();
        resetProfileViewCount();
        resetStartedProfileSubTask();
        setStartedDayAsReg(false);
        setTopSpotDone(false);
        setRateCardDone(false);
    }

    private static boolean isCountAtLeast(String prefKey, int countThreshold) {
        int currentCount = getPreferences().getInt(prefKey, 0);
        return currentCount >= countThreshold;
    }

    /**
     * Reads, adds one and writes back. apply updates the in-memory value at once, so an immediate
     * read sees the new count.
     */
    private static void incrementCount(String prefKey) {
        int currentCount = getPreferences().getInt(prefKey, 0);
        currentCount++;
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(prefKey, currentCount);
        editor.apply();
    }

    private static void resetCount(String prefKey) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(prefKey, 0);
        editor.apply();
    }

    /**
     * Returns the handle opened by init, which is null until init has run.
     */
    private static SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    // These methods below keep track of the current day since first use

    private static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

    /**
     * Returns the 1-based day since first use and resets the daily state whenever that day differs
     * from the last one stored. The first call anchors to local midnight of today and returns 1.
     * Example: first use at 15:30 anchors to 00:00, and a call at 09:00 the next day is 33 hours
     * later, 33 / 24 = 1, so day 2.
     */
    public static int getCurrentDay() {
        int currentDay = 1;

        long currentTimeMillis = System.currentTimeMillis();
        long firstUseMillis = getFirstUseMillis();
        if (firstUseMillis == 0) {
            long millisSinceMidnight = 0;
            Date midnightCheckDate = new Date(currentTimeMillis);
            Calendar midnightCheckCalendar = Calendar.getInstance();
            midnightCheckCalendar.setTime(midnightCheckDate);
            // Subtracts the hour, minute and second of the current local time to step back to that
            // day's midnight.
            millisSinceMidnight += midnightCheckCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000;
            millisSinceMidnight += midnightCheckCalendar.get(Calendar.MINUTE) * 60 * 1000;
            millisSinceMidnight += midnightCheckCalendar.get(Calendar.SECOND) * 1000;

            setFirstUseMillis(currentTimeMillis - millisSinceMidnight);
        } else {
            long millisSinceFirstUse = currentTimeMillis - firstUseMillis;
            // Integer division rounds down, so 47 hours after the anchor gives 1 + 47 / 24 = 2.
            currentDay += (int) (millisSinceFirstUse / MILLIS_PER_DAY);
        }

        // The stored day defaults to 0, so the very first call always resets the counters and
        // stores 1.
        int storedDay = getPreferences().getInt(COACH_PREF_SAVED_CURRENT_DAY_KEY, 0);
        if (currentDay != storedDay) {
            // The reset runs before the new day is stored; a later call on the same day sees equal
            // values and leaves the counters alone.
            resetAllCoachingCounters();

            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putInt(COACH_PREF_SAVED_CURRENT_DAY_KEY, currentDay);
            editor.apply();
        }

        return currentDay;
    }

    private static long getFirstUseMillis() {
        return getPreferences().getLong(COACH_PREF_FIRST_USE_MILLIS_KEY, 0);
    }

    private static void setFirstUseMillis(long millis) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putLong(COACH_PREF_FIRST_USE_MILLIS_KEY, millis);
        editor.apply();
    }

    /**
     * Moves the anchor a day earlier, so the next getCurrentDay returns one day more and resets
     * the daily state.
     */
    public static void moveFirstUseBackOneDay() {
        setFirstUseMillis(getFirstUseMillis() - MILLIS_PER_DAY);
    }

    /**
     * Clears the anchor, so the next getCurrentDay re-anchors to today's midnight and returns 1.
     */
    public static void resetFirstUseMillis() {
        setFirstUseMillis(0);
    }
}
