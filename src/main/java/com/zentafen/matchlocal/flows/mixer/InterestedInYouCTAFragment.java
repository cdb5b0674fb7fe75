/*
 * Builds a call-to-action card with up to three photos of people who showed interest, a message
 * that depends on counts, and a button; tapping the card opens SubscriptionActivity. The data
 * comes from InterestedInYouQueue, a static queue filled from notification responses on the event
 * bus. Only items from "everything" responses with a valid photo URL are queued, while users from
 * any handled response are recorded in a seen map. The fragment reads the queued and seen counts
 * to choose the layout and text, and takeBatch moves shown items to the back. initialize must have
 * run before the counts are read, and any login response clears the queue.
 */
package com.zentafen.matchlocal.flows.mixer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.DailyProfile;
import com.zentafen.android.networklib.model.NotiAllList;
import com.zentafen.android.networklib.model.NotiFavsList;
import com.zentafen.android.networklib.model.NotiLikesList;
import com.zentafen.android.networklib.model.NotiWinksList;
import com.zentafen.android.networklib.model.response.DailyProfilesResult;
import com.zentafen.android.networklib.model.response.NotiAllResponse;
import com.zentafen.android.networklib.model.response.NotiFavsResponse;
import com.zentafen.android.networklib.model.response.NotiLikesResponse;
import com.zentafen.android.networklib.model.response.NotiWinksResponse;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.LoginResponseEvent;
import com.zentafen.matchlocal.events.NotificationRequestEvent;
import com.zentafen.matchlocal.events.NotificationResponseEvent;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterestedInYouCTAFragment extends MatchFragment {
    @BindView(R.id.interested_in_you_cta_card)
    CardView mCTACard;
    @BindView(R.id.interested_text)
    TextView mInterestedText;
    @BindView(R.id.interested_button)
    TextView mInterestedButton;
    @BindView(R.id.interested_photo_2)
    CircleImageView photo2;
    @BindView(R.id.interested_photo_3)
    CircleImageView photo3;
    CircleImageView photo1;

    private CircleImageView photos[];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflateView(inflater, container, R.layout.fragment_interested_in_you_cta);
        // With one queued item the photo goes in a separate "alone" view. photo1 is looked up by
        // hand because it has no binding annotation.
        if (InterestedInYouQueue.getQueuedCount() == 1) {
            photo1 = (CircleImageView) root.findViewById(R.id.interested_photo_1_alone);
        } else {
            photo1 = (CircleImageView) root.findViewById(R.id.interested_photo_1);
        }
        // The order sets which slots takeBatch fills: the first n photos become visible, and the
        // rest keep their layout visibility.
        photos = new CircleImageView[]{photo1, photo2, photo3};
        bindPhotos();
        bindText();
        bindButton();
        bindClickListener();
        return root;
    }

    private void bindPhotos() {
        // Asks for at most three items; if fewer are queued, the array is shorter and fewer slots
        // are filled. A/B variant 2 loads the thumbnails with the circle loader.
        InterestedItem items[] = InterestedInYouQueue.takeBatch(photos.length);
        boolean circleLoad = AbTestManager.getInterestedCtaVariant() == 2;
        int i = 0;
        for (InterestedItem item : items) {
            final CircleImageView photo = photos[i];
            if (circleLoad) {
                ImageUtils.loadThumbnailCircle(item.photoUrl, photo, getContext());
            } else {
                ImageUtils.loadThumbnail(item.photoUrl, photo, getContext());
            }
            photo.setVisibility(View.VISIBLE);
            ++i;
        }
    }

    private void bindText() {
        String text;
        int seenCount = InterestedInYouQueue.getSeenCount();
        int queuedCount = InterestedInYouQueue.getQueuedCount();
        // upsellCount is the number of seen users who are not queued. Example: 5 seen and 2 queued
        // gives an upsell of 3; queued is not 1 and upsell is not 1, so the "2x4_3x4_2x5_3x5" text
        // is formatted with 3. With 2 seen and 1 queued, the "1x2" text is used without an
        // argument.
        int upsellCount = seenCount - queuedCount;
        boolean isFemale = CurrentUser.isUserFemale();

        // Every seen user is queued, so no count argument is passed.
        if (seenCount == queuedCount) {
            if (seenCount == 1) {
                text = resolveCtaText(isFemale, "1x1", -1);
            } else {
                text = resolveCtaText(isFemale, "2x2_3x3", -1);
            }
        } else {
            if (queuedCount == 1) {
                if (seenCount == 2) {
                    text = resolveCtaText(isFemale, "1x2", -1);
                } else {
                    text = resolveCtaText(isFemale, "1x3_1x4_1x5", upsellCount);
                }
            } else {
                if (upsellCount == 1) {
                    text = resolveCtaText(isFemale, "2x3_3x4", -1);
                } else {
                    text = resolveCtaText(isFemale, "2x4_3x4_2x5_3x5", upsellCount);
                }
            }
        }

        mInterestedText.setText(text);
    }

    private void bindClickListener() {
        j.a(mCTACard, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent subscriptionActivity = new Intent(getContext(), SubscriptionActivity.class);
                startActivity(subscriptionActivity);
            }
        });
    }

    /**
     * Builds a string resource name such as interested_in_you_cta_female_1x1 and looks it up at
     * runtime. An upsell of -1 or 0 reads the string without a format argument. A name that does
     * not exist gives id 0, and getString throws for that id.
     */
    private String resolveCtaText(boolean isFemale, String ctaKey, int upsellCount) {
        String sex = isFemale ? "female" : "male";
        int id = getResources().getIdentifier("interested_in_you_cta_" + sex + "_" + ctaKey, "string", getActivity().getPackageName());
        return upsellCount > 0 ? getString(id, upsellCount) : getString(id);
    }

    private void bindButton() {
        // Uses the plural label whenever more than one user has been seen, even if only one is
        // queued.
        if (InterestedInYouQueue.getSeenCount() > 1) {
            mInterestedButton.setText(getString(R.string.interested_in_you_cta_button_plural));
        } else {
            mInterestedButton.setText(getString(R.string.interested_in_you_cta_button_singular));
        }
    }

    /**
     * All state is static, so every fragment instance reads and rotates the same queue. The
     * instance exists only so it can be registered on the event bus.
     */
    public static class InterestedInYouQueue {
        private static InterestedInYouQueue instance = null;
        /**
         * Decreases on each item taken, so an item shown later ranks below items shown earlier and
         * below any fresh item, whose random priority is 0 or more.
         */
        private static int nextPriority = -1;
        /**
         * Keyed by user through InterestedItem.equals. true marks a user who has been queued;
         * false marks a user who was recorded but not queued.
         */
        private static Map<InterestedItem, Boolean> seenItems;
        private static PriorityBlockingQueue<InterestedItem> queue;

        private InterestedInYouQueue() {
        }

        /**
         * Creates the structures and registers only once, and only for a nonzero A/B variant and a
         * user who is not active. The count getters and takeBatch read the static fields directly,
         * so they rely on this having created them.
         */
        public static synchronized void initialize() {
            if (AbTestManager.getInterestedCtaVariant() != 0 &&! CurrentUser.isUserActive()) {
                if (null == instance) {
                    seenItems = new ConcurrentHashMap<>();
                    queue = new PriorityBlockingQueue<>();
                    instance = new InterestedInYouQueue();
                    EventBus.getDefault().register(instance);
                }
            }
        }

        public static boolean hasPending() {
            // Checks instance before queue, so it returns false instead of reading a queue that
            // was never created.
            return !CurrentUser.isUserActive() && instance != null && ! queue.isEmpty();
        }

        public static int getSeenCount() {
            return seenItems.size();
        }

        public static int getQueuedCount() {
            return queue.size();
        }

        /**
         * Clears the contents but keeps the event bus registration, so later responses can refill
         * the queue.
         */
        public static void reset() {
            if (null != instance) {
                seenItems.clear();
                queue.clear();
            }
        }

        /**
         * Polls the head and offers it back with the next negative priority, which moves it behind
         * every higher-priority item. Example: priorities 900, 500 and 100 with size 2 take 900
         * (now -1) and then 500 (now -2), leaving the order 100, -1, -2. Each poll and re-offer
         * runs under the queue's lock, so two calls cannot interleave them.
         */
        public static InterestedItem[] takeBatch(int size) {
            int max = Math.min(size, queue.size());
            InterestedItem items[] = new InterestedItem[max];
            int i = 0;
            while (i < max) {
                synchronized (queue) {
                    items[i] = queue.poll();
                    items[i].priority = nextPriority--;
                    queue.offer(items[i]);
                }
                ++i;
            }

            return items;
        }

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onMessageEvent(NotificationResponseEvent event) {
            NotificationRequestEvent request = (NotificationRequestEvent) event.getRequest();
            // Uses only successful responses on push channel 2 for a user who is not active; the
            // request type decides how the result is cast. Unknown types match no case and are
            // ignored.
            if (!CurrentUser.isUserActive() && event.isSuccess() && request.getPushChannel() == 2) {
                switch (request.getType()) {
                    case "interested":
                        for (DailyProfile profile : ((DailyProfilesResult) event.getResult()).getPayload()) {
                            enqueue(new InterestedItem(profile.getUserId(), profile.getImageUrl(), true), false);
                        }
                        break;
                    case "winks" :
                        for (NotiWinksList item : ((NotiWinksResponse) event.getResult()).getItems()) {
                            enqueue(new InterestedItem(item.getUserId(), item.getPhotoUrl(), true), false);
                        }
                        break;
                    case "likes" :
                        for (NotiLikesList item : ((NotiLikesResponse) event.getResult()).getItems()) {
                            enqueue(new InterestedItem(item.getUserId(), item.getPhotoUrl(), true), false);
                        }
                        break;
                    case "favorites" :
                        for (NotiFavsList item : ((NotiFavsResponse) event.getResult()).getItems()) {
                            enqueue(new InterestedItem(item.getUserId(), item.getPhotoUrl(), true), false);
                        }
                        break;
                    case "everything" :
                        for (NotiAllList item : ((NotiAllResponse) event.getResult()).getItems()) {
                            // Only this case passes true, so only "everything" responses can add
                            // items to the queue; the other types only record seen state.
                            enqueue(new InterestedItem(item.getUserId(), item.getPhotoUrl(), true), true);
                        }
                        break;
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onMessageEvent(LoginResponseEvent event) {
            // Any login response empties both the queue and the seen map.
            reset();
        }

        /**
         * Queues an item only if it came from an "everything" response, has a valid photo URL and
         * its user is not already marked true; that user is then marked true. Otherwise the entry
         * is rewritten with its earlier value, or false for a new user, so it still counts toward
         * getSeenCount.
         */
        private void enqueue(InterestedItem item, boolean seenInAll) {
            Boolean seenObj = seenItems.get(item);
            Boolean seen = seenObj == null ? false : seenObj;
            Boolean shouldEnqueue = seenInAll && ImageUtils.isValidImageUrl(item.photoUrl) && !seen;
            if (shouldEnqueue) {
                queue.add(item);
                seenItems.put(item, true);
            } else {
                // preserve last seen state
                seenItems.put(item, seen);
            }
        }
    }

    /**
     * Equality and hashing use only userId, so each user appears once in the seen map and a
     * repeated user finds the existing entry whatever its photo or priority.
     */
    private static class InterestedItem implements Comparable {
        private static Random random = new Random();
        public long userId;
        public String photoUrl;
        public int priority;

        public InterestedItem(long userId, String photoUrl, int priority) {
            this.userId = userId;
            this.photoUrl = photoUrl;
            this.priority = priority;
        }

        public InterestedItem(long userId, String photoUrl, boolean randomize) {
            // Randomizing draws a priority from 0 to 1000000000 inclusive, which shuffles new
            // items among themselves.
            this(userId, photoUrl, randomize ? random.nextInt(1000000001) : 0);
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into 32 bits by XOR of its two halves, the same value as
            // Long.hashCode.
            return (int)(userId ^ (userId >>> 32));
        }

        @Override
        public boolean equals(Object obj) {
            return null != obj && obj instanceof InterestedItem && userId == ((InterestedItem)obj).userId;
        }

        @Override
        public int compareTo(Object another) {
            return comparePriority((InterestedItem)another);
        }

        public int comparePriority(InterestedItem rhs) {
            // A higher priority sorts first and becomes the queue head: with this at 500 and rhs
            // at 100, the result is -400.
            return rhs.priority - this.priority;
        }
    }
}
