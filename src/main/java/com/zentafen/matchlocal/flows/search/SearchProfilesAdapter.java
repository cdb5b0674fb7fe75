/*
 * Feeds a RecyclerView of search results from a RealmResults list, optionally with one upsell row
 * placed first. When the core feature is on and the stored upsell data is eligible, position 0
 * becomes a SearchUpsellHolder and every profile row moves one position later. getItemViewType,
 * getItemCount, onBindViewHolder and each holder's profileIndex all apply that same offset.
 * refreshUpsellState recomputes eligibility and, on regional sites, ages a per-user preferences
 * flag that decides whether the upsell row is collapsed. Row taps open profiles, messages or the
 * upsell flow; likes and deletions go out through ProfileListener, and upsell dialog results come
 * back through showUpsell and dismissUpsell.
 */
package com.zentafen.matchlocal.flows.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.SearchProfile;
import com.zentafen.android.networklib.model.UpsellData;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.ApplyRenewalUpsellRequestEvent;
import com.zentafen.matchlocal.events.ProgressEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.flows.upsell.UpsellDialog;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.UpsellStore;
import com.zentafen.matchlocal.util.DialogUtils;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.MatchPromptUtils;
import com.zentafen.matchlocal.util.MessageOptionsDialog;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.util.ViewPulseUtils;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SearchProfilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static String logTag = SearchProfilesAdapter.class.getSimpleName();
    private final Context context;
    /**
     * May be null; getItemCount then reports no rows, the upsell row included.
     */
    private RealmResults<SearchProfile> profiles;
    private ProfileListener profileListener;
    private final Animation beatAnimation;
    /**
     * Set only by an upsell row click on non-regional sites, so showUpsell and dismissUpsell need
     * such a click to have happened first.
     */
    private UpsellListener upsellListener;

    /* Latam Regional Site */
    private UpsellData upsellData;
    /**
     * True only when upsell data exists and reports itself eligible; it starts false and is left
     * unchanged while the core feature is off.
     */
    private boolean upsellEligible;
    private SharedPreferences cookiePrefs;
    /**
     * Type 0 also serves as the upsell row's position, because getItemViewType compares the
     * position itself against it.
     */
    private final int upsellViewType = 0;
    private final int profileViewType = 1;

    /**
     * Created by the same upsell click that sets upsellListener, so both refer to one dialog.
     */
    private UpsellDialog upsellDialog;


	public SearchProfilesAdapter(Context context, ProfileListener profileListener, RealmResults<SearchProfile> profiles) {
        this.profiles = profiles;
        this.context = context;
		this.profileListener = profileListener;
        beatAnimation = AnimationUtils.loadAnimation(this.context, R.anim.beat_anim);
        // Eligibility must be known before the first layout, since the item count and view types
        // depend on it.
        refreshUpsellState();
    }

    public void refresh() {
        refreshUpsellState();
        // A full refresh is needed because a change in eligibility adds or removes the leading row
        // and shifts every profile position.
        notifyDataSetChanged();
	}

    void refreshUpsellState() {
        if (FeatureToggle.isCoreFeatureEnabled() == true) {
            // A Realm instance is opened only for this read and closed afterwards.
            Realm realm = Realm.getDefaultInstance();
            upsellData = UpsellStore.getUpsellData(realm);
            upsellEligible = upsellData != null && upsellData.isEligible();
            realm.close();
        }
        //LATAM REGIONAL SITE - search page TAC upsell dialog
        if (FeatureToggle.isAnyRegionalSite()) {
            // The preferences file is keyed by the current user id, so each user keeps separate
            // upsell timing state.
            cookiePrefs = context.getSharedPreferences("tac_preferences_" + CurrentUser.getCurrentUser().getUserId(), Context.MODE_PRIVATE);
            // With no stored time, the default 0 makes diff the whole time since the epoch, so the
            // state counts as expired.
            long cookieTime = cookiePrefs.getLong("hourCookieKey", 0);

            // Read before the expiry check below, so the final log reports the flag as it was on
            // entry, not the value just written.
            boolean expiredCookie = cookiePrefs.getBoolean("cookieExpiredKey", false);
            int cookieMinutes = 0;
            int cookieHours = 0;
            Date currentDate = Calendar.getInstance().getTime();
            long currentTime = currentDate.getTime();
            long diff = currentTime - cookieTime;
            // Example: a diff of 1,500,000 ms gives 0 hours and 25 minutes, which expires; 900,000
            // ms gives 15 minutes, which does not. Minutes are taken modulo 60, so the hours test
            // covers any age of one hour or more.
            cookieHours = (int) (diff / 3600000);
            cookieMinutes = (int) ((diff / 60000) % 60);
            // the cookie expires once it is older than 20 minutes
            if (cookieHours > 0 || cookieMinutes > 20) {

                SharedPreferences.Editor editor = cookiePrefs.edit();
                // Clearing drops every stored key, the stored time included, so only the expired
                // flag remains after the second commit.
                editor.clear().commit();
                editor.putBoolean("cookieExpiredKey", true);
                editor.commit();
                Log.d("TAC", " Current Cookie Life Time:" + cookieHours + ":" + cookieMinutes);
            }
            if (expiredCookie)
                Log.d("TAC", "Cookie expired");
            else
                Log.d("TAC", "Cookie is aliving to " + cookieHours + "h" + cookieMinutes + "min");

        }
    }

    public void showUpsell() {
        // Posts ProgressEvent(false, false), the counterpart of the ProgressEvent(true, false)
        // posted by the upsell click.
        EventBus.getDefault().post(new ProgressEvent(false, false));
        upsellDialog.showSuccessView();
        upsellDialog.show();
        upsellListener.onUpsellShown();
    }

    public void dismissUpsell() {
        EventBus.getDefault().post(new ProgressEvent(false, false));
        upsellListener.onUpsellDismissed();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("LATAM", "Event CreateViewHolder Called <===========");
        RecyclerView.ViewHolder holder;
        // Builds an upsell holder only under the same three conditions that getItemViewType uses,
        // so the casts in onBindViewHolder match.
        if (FeatureToggle.isCoreFeatureEnabled() && upsellEligible && viewType == upsellViewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_upsell_item, parent, false);
            holder = new SearchUpsellHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_profile_item, parent, false);
            holder = new SearchProfilesHolder(v);
        }
        return holder;
    }

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == profileViewType) {
            // Skips the upsell row's slot: with that row shown, adapter position 3 maps to
            // profiles index 2.
            if (FeatureToggle.isCoreFeatureEnabled() && upsellEligible)
                i--;

            SearchProfilesHolder holder = (SearchProfilesHolder)viewHolder;

            final SearchProfile profile = profiles.get(i);

            // For an invalid Realm object the row is left showing whatever it was bound to before.
            if (!profile.isValid()) {
                AppLogger.info(logTag, "onBindViewHolder ignored since searchProfile is not valid");
                return;
            }
            holder.mHandle.setText(profile.getHandle());

            // Age, Location
            holder.mAgeLocSummary.setText(context.getString(R.string.label_short_about_brief2, profile.getAge(), profile.getLocation()));

            // Online status
            setOnlineStatus(holder.mSearchOnlineStatusImageView, profile.getDaysAgo());

            // Photo count
            holder.mSearchPhotoCountTextView.setText(profile.getPhotoCount() + "");

            // Photo like if user photo exists
            holder.mIvPhotoLike.setVisibility((!TextUtils.isEmpty(profile.getImageUrl())
                    && !profile.getImageUrl().contains("nophoto")
                    && !profile.isLikedPrimaryPhoto()) ? View.VISIBLE : View.GONE);
            // The selected icon is seen only during the like animation, because the visibility
            // rule above hides the button once the profile is liked.
            holder.mIvPhotoLike.setImageResource(profile.isLikedPrimaryPhoto() ? R.drawable.ic_profile_like_selected_24dp : R.drawable.ic_profile_like_24dp);

            if (holder.mUserImage != null) {
                // Passes the index that is already shifted, so loadImage reads profiles without
                // applying another offset.
                loadImage(holder, i);
            }
        } else {
            SearchUpsellHolder holder = (SearchUpsellHolder) viewHolder;
            if (!upsellEligible)
                holder.hideUpsell();
            else
                holder.showUpsell();
        }
        //LATAM REGIONAL SITE - search page TAC upsell dialog
        if (FeatureToggle.isAnyRegionalSite()) {
            // Runs for both kinds of row but acts only on an upsell row. While the per-user flag
            // is not expired, the upsell container is made invisible and given zero height, so the
            // row takes no space.
            cookiePrefs = context.getSharedPreferences("tac_preferences_" + CurrentUser.getCurrentUser().getUserId(), Context.MODE_PRIVATE);
            boolean expiredCookie = cookiePrefs.getBoolean("cookieExpiredKey", false);
            if (!expiredCookie && viewHolder instanceof SearchUpsellHolder) {
                Log.d("TAC", "Cookie is still aliving...");
                SearchUpsellHolder holder = (SearchUpsellHolder) viewHolder;
                holder.upsellContainer.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams params =  holder.upsellContainer.getLayoutParams();
                params.height = 0;
                holder.upsellContainer.setLayoutParams(params);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with the upsell shown: position 0 gives type 0 and every other position gives
        // type 1; with the upsell off, every position is type 1.
        return !FeatureToggle.isCoreFeatureEnabled() || !upsellEligible || position != upsellViewType ? profileViewType : upsellViewType;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // The upsell row is counted first but dropped when profiles is null; an empty list with
        // the upsell shown gives 1.
        if (FeatureToggle.isCoreFeatureEnabled() == true && upsellEligible)
            count++;
        if (profiles == null)
            return 0;
        count += profiles.size();
        return count;
    }

    private void setOnlineStatus(ImageView view, String searchProfileHeader) {
		// Matches the exact English text from getDaysAgo. Anything up to 24 hours shows the online
		// icon, 3 or 5 days shows the was-active icon, and any other value, null included, hides
		// the view.
		if ("Online now!".equals(searchProfileHeader)
				|| "Active within 1 hour".equals(searchProfileHeader)
				|| "Active within 24 hours".equals(searchProfileHeader)) {
			view.setVisibility(View.VISIBLE);
			view.setImageResource(R.drawable.ic_generic_online);
        } else if ("Active within 3 days".equals(searchProfileHeader) || "Active within 5 days".equals(searchProfileHeader)) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.ic_generic_was_active);
        } else {
			view.setVisibility(View.GONE);
		}
	}

	private void loadImage(SearchProfilesHolder holder, int position) {
		String searchProfileImageUrl = profiles.get(position).getImageUrl();
		// An empty URL is only logged here; the branch below still loads the placeholder.
		if (TextUtils.isEmpty(searchProfileImageUrl)) {
            AppLogger.info(logTag, "loadImage failed for position: " + position);
		}

		// An empty value or one containing "http" gets the placeholder avatar, so a reused row keeps no
		// other member's photo. Only other values are turned into a picture URL.
		if (TextUtils.isEmpty(searchProfileImageUrl) || searchProfileImageUrl.contains("http")) {
			Picasso.with(holder.mUserImage.getContext())
					.load(R.drawable.ic_avatar)
					.error(R.drawable.ic_avatar)
                    .into(holder.mUserImage);
		} else {
            // If the converted URL fails to load, the error drawable puts the avatar in its place.
            String pictureUrl = ImageUtils.toPictureUrl(searchProfileImageUrl);
			Picasso.with(holder.mHandle.getContext())
					.load(pictureUrl)
					.error(R.drawable.ic_avatar)
                    .into(holder.mUserImage);
		}
	}

	/**
	 * Every action recomputes the profile index when the event happens instead of caching it,
	 * because recycled rows can shift position.
	 */
	public class SearchProfilesHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
		@BindView(R.id.userName)
		TextView mHandle;
		@BindView(R.id.ageLocSummary)
		TextView mAgeLocSummary;
		@BindView(R.id.picture)
		ImageView mUserImage;
		@BindView(R.id.message)
		ImageView mIvMessage;
        @BindView(R.id.photo_like)
        ImageView mIvPhotoLike;
        @BindView(R.id.search_online_status_image_view)
        ImageView mSearchOnlineStatusImageView;
        @BindView(R.id.search_photo_count_text_view)
        TextView mSearchPhotoCountTextView;

        /**
         * beatAnimation is one instance for the whole adapter, so the end event goes to the
         * listener attached by the latest like click. That listener writes the liked flag again in
         * its own transaction and then hides the like button.
         */
        private Animation.AnimationListener likeAnimationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                final int i = profileIndex();
                // getAdapterPosition returns -1 for a row being removed, which becomes -2 with the
                // upsell offset; both fail this check.
                if (i < 0 || profiles == null || i >= profiles.size()) return;

                Realm realm = Realm.getDefaultInstance();
                // Changing a managed Realm object requires an open write transaction.
                realm.beginTransaction();
                profiles.get(i).setLikedPrimaryPhoto(true);
                realm.commitTransaction();
                realm .close();

                mIvPhotoLike.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };

		public SearchProfilesHolder(View itemView) {
			super(itemView);
            ButterKnife.bind(this, itemView);
			j.a((View) itemView, this);
			itemView.setOnLongClickListener(this);
		}

		@OnClick(R.id.message)
		void onMessageIconClicked() {
            TrackingManager.trackView("_SearchScreen_messageClicked");
            // On these sites a message options dialog comes first and only its compose choice
            // opens messages; on other sites messages open at once.
            if(FeatureToggle.isAnySiteEnabled()) {
                final int i = profileIndex();
                if (i < 0 || profiles == null || i >= profiles.size()) return;
                final SearchProfile profile = profiles.get(i);
                MessageOptionsDialog.showMessageOptionsForUser(context, profile.getUserId(),
                        profile.getHandle(),
                        new MessageOptionsDialog.ComposeListener() {
                            @Override
                            public void onComposeChosen() {
                                openMessages();
                            }
                        }).show();
            } else {
                openMessages();
            }
        }

        private void openMessages() {
            ViewPulseUtils.pulse(mIvMessage);

            // Opening waits 100 ms after the pulse; the index is read inside run because the row
            // can move or be removed during the wait.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Inactive users go to the subscription flow instead, which requires context
                    // to be a MatchActivity, or the cast throws.
                    if (CurrentUser.isUserActive()) {
                        final int i = profileIndex();
                        if (i < 0 || profiles == null || i >= profiles.size()) return;
                        MessagesActivity.start(context, ChatUser.fromSearchProfile(profiles.get(i)));
                    } else {
                        ((MatchActivity)context).openSubscription();
                    }
                }
            }, 100);

        }

        @OnClick(R.id.photo_like)
        void onPhotoLikeClicked() {
            final int position = profileIndex();
            if (profiles == null || position < 0 || position >= profiles.size()) return;

            final SearchProfile profile = profiles.get(position);
            // A tap on a profile that is already liked stops here, so the like is not reported
            // again.
            if (profile.isLikedPrimaryPhoto()) return;

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            profile.setLikedPrimaryPhoto(true);
            realm.commitTransaction();
            realm.close();

            TrackingManager.trackView("_SearchScreen_photoLikeClicked");
            profileListener.onProfileLiked(profile);
            mIvPhotoLike.setImageResource(R.drawable.ic_profile_like_selected_24dp);
            // The listener is reattached on each click so that the shared animation's end event
            // acts on this row.
            beatAnimation.setAnimationListener(likeAnimationListener);
            mIvPhotoLike.startAnimation(beatAnimation);

            if (!AppPreferences.isPhotoUploadAllowed()) {
                DialogUtils.showMissingPhotoDialog(context);
            }
        }


		@Override
		public void onClick(View v) {
			openProfile();
		}

		@Override
		public boolean onLongClick(View v) {
            AppLogger.info(logTag, "onLongClick");
			PopupMenu popup = new PopupMenu(context, v);
			popup.getMenuInflater().inflate(R.menu.search_popupmenu, popup.getMenu());
			popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					String title = item.getTitle().toString();
					// Menu items are told apart by comparing their titles with string resources,
					// so the titles in the menu must match those strings.
					if (context.getString(R.string.menu_action_view_profile).equals(title)) {
						openProfile();
					} else if (context.getString(R.string.menu_action_delete_from_list).equals(title)) {
						final int i = profileIndex();
						if (i < 0 || profiles == null || i >= profiles.size()) return true;
						// The adapter does not remove the row itself; removing it is left to the
						// listener.
						profileListener.onProfileDeleted(profiles.get(i));
					}
					return true;
				}
			});
			popup.show();
			return true;
		}

		/** The row's index in profiles: its adapter position less the upsell row, as onBindViewHolder takes it. */
		private int profileIndex() {
			return FeatureToggle.isCoreFeatureEnabled() && upsellEligible ? getAdapterPosition() - 1 : getAdapterPosition();
		}

		private void openProfile() {
			final int i = profileIndex();
            if (i < 0 || profiles == null || i >= profiles.size()) return;

            final SearchProfile profile = profiles.get(i);
            TrackingManager.trackViewWithPageCode("_SearchScreen_ProfileScreen", profile.getEncryptedUserId());
            ProfileActivity.startProfileWithPrimaryLiked(context, profile.getUserId(), profile.isLikedPrimaryPhoto());
		}
	}

    /**
     * The row at position 0 that offers a renewal discount. Tapping it opens the renewal terms on
     * regional sites and the upsell dialog elsewhere.
     */
    public class SearchUpsellHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.upsellText)
        View upsellText;
        @BindView(R.id.upsell_container)
        View upsellContainer;

        public SearchUpsellHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            j.a((View) itemView, this);
            itemView.setOnLongClickListener(this);

            // upsellData is non-null here because this holder is built only while upsellEligible,
            // which requires it. The discount is rounded half-up to a whole percent, so 33.6
            // becomes 34%.
            String upsellMessage = context.getString(R.string.upsell_text, upsellData.getUpsellMonths(), Math.round(upsellData.getUpsellPercentageDiscount().doubleValue()) + "%");
            final Spanned spannedText;
            // The flags overload of Html.fromHtml exists from API 24; older releases use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                spannedText = Html.fromHtml(upsellMessage, 0);
            } else {
                spannedText = Html.fromHtml(upsellMessage);
            }

            ((TextView) upsellText).setText(spannedText);
        }

        @Override
        public void onClick(View v) {
            if (FeatureToggle.isAnyRegionalSite()) {
                MatchPromptUtils.openRenewalTac(context); //LATAM REGIONAL Site
            } else {
                // Each click replaces upsellDialog and upsellListener with a new dialog, posts the
                // renewal request and shows progress. showUpsell or dismissUpsell later ends that
                // progress for this dialog.
                upsellDialog = new UpsellDialog(context, R.style.TransparentDialog, upsellData);
                EventBus.getDefault().post(new ApplyRenewalUpsellRequestEvent());
                upsellListener = upsellDialog;
                EventBus.getDefault().post(new ProgressEvent(true, false));
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves long presses unconsumed.
            return false;
        }

        public void hideUpsell() {
            upsellContainer.setVisibility(View.GONE);
        }

        public void showUpsell() {
            upsellContainer.setVisibility(View.VISIBLE);
        }
    }

    public interface ProfileListener {

		void onProfileLiked(SearchProfile profile);

		void onProfileDeleted(SearchProfile profile);
	}

    /**
     * Implemented by UpsellDialog, which showUpsell and dismissUpsell notify.
     */
    public interface UpsellListener {

        void onUpsellShown();

        void onUpsellDismissed();
    }
}
