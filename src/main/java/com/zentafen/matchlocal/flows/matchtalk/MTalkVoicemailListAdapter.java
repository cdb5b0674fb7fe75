/*
 * Shows voicemail messages in a RecyclerView where tapping a row expands an inline player, and the
 * row's controls play, call back, delete or open the sender's profile. All rows share one
 * MediaPlayer and adapter-level state (selected position, playing flag, loaded URL, seek flag). A
 * holder's click handlers change that shared state and then rely on notifyDataSetChanged to rebind
 * every row to the new selection. While audio plays and the user is not dragging, a Runnable
 * posted on a Handler every 100 ms moves the seek bar. Deleting removes the item locally, notifies
 * the DeletionListener and sends a delete request.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.VoicemailMessage;
import com.zentafen.android.networklib.util.DateUtils2;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.events.matchtalk.DeleteVoicemailRequestEvent;
import com.zentafen.matchlocal.events.matchtalk.MarkVoicemailAsListenedRequestEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.flows.messaging.thread.MessagesActivity;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.util.DisplayUtils;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.Date;

public class MTalkVoicemailListAdapter extends RecyclerView.Adapter{
    private static final String logTag = MTalkVoicemailListAdapter.class.getSimpleName();
    private final Context context;
    private final DeletionListener listener;
    /**
     * Replaced by the constructor's list; items are removed from that same list object on delete,
     * so the caller's list shrinks too.
     */
    private ArrayList<VoicemailMessage> voicemails = new ArrayList<>();
    /**
     * Single player for the whole list; null until a play tap creates it, and set back to null
     * whenever it is released.
     */
    private MediaPlayer mediaPlayer;
    /**
     * URL loaded into mediaPlayer; compared with the tapped row's URL to choose between pausing,
     * resuming and creating a new player.
     */
    private String playingUrl;
    /**
     * Returned by the seek bar's touch listener.
     */
    private boolean blockTouch = false;
    /**
     * True between the start and end of a seek-bar drag; while set, updateProgress stops
     * rescheduling itself so it does not fight the dragged thumb.
     */
    private boolean userSeeking = false;
    /**
     * Position of the expanded row, or -1 when no row is expanded.
     */
    private int selectedPosition = -1;
    /**
     * Set true only once audio actually starts, in onPrepared or on resume, not when the play tap
     * is handled.
     */
    private boolean playing = false;
    /**
     * Bound to the looper of the thread that constructs the adapter; progress updates are posted
     * here.
     */
    private Handler handler = new Handler();

    /**
     * Called after the item has already been removed from the list and the adapter notified.
     */
    public interface DeletionListener {
        void onVoicemailDeleted(VoicemailMessage voicemailMessage);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from createHolder, so this cast holds for all positions.
        bindVoicemailHolder((VoicemailViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // ctor
    public MTalkVoicemailListAdapter(Context context, DeletionListener listener, ArrayList<VoicemailMessage> lst) {
        // The list is kept by reference, not copied.
        this.context = context;
        this.listener = listener;
        this.voicemails = lst;
    }


    public VoicemailViewHolder createHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its view type, inflates the same layout; attachToRoot is false
        // because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mtalk_voicemail_list_item, parent, false);
        return new MTalkVoicemailListHolder(view);
    }

    public VoicemailMessage getVoicemail(int position) {
        return voicemails.get(position);
    }

    /**
     * Runs on every bind and replaces the bar's listeners so they capture this row's holder and
     * voicemail; the bar's max and progress are in milliseconds, matching MediaPlayer positions.
     */
    private void setupSeekBar(final MTalkVoicemailListHolder voicemailListHolder, final VoicemailMessage aVoicemail) {

        // set the thumb and progress drawable colors for kitkat and PRE lollipop
        voicemailListHolder.mSeekBar.getThumb().setColorFilter(Color.parseColor("#1976d2"), PorterDuff.Mode.SRC_IN);
        if (android.os.Build.VERSION.SDK_INT < 21) {
            voicemailListHolder.mSeekBar.getProgressDrawable().setColorFilter(Color.parseColor("#1976d2"), PorterDuff.Mode.SRC_IN);
        }

        // touches reach the seek bar unless blockTouch is set
        voicemailListHolder.mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A true return consumes the event before the SeekBar's own touch handling.
                return blockTouch;
            }
        });

        voicemailListHolder.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
            public void onStartTrackingTouch(SeekBar seekBar) {userSeeking = true;}
            // Seeks only when audio is playing, then reposts progressUpdater, whose loop stopped
            // while userSeeking was true.
            public void onStopTrackingTouch(SeekBar seekBar) {
                int x = voicemailListHolder.mSeekBar.getProgress();
                if (playing && mediaPlayer.isPlaying()){
                    mediaPlayer.seekTo(x);
                    // getDuration is in seconds and the player position in milliseconds; e.g. a 30
                    // s voicemail at 12500 ms gives 30 - 12 = 18, shown as -0:18.
                    voicemailListHolder.mVmailTimeLeft.setText("-" + formatDuration((long) (aVoicemail.getDuration() - (mediaPlayer.getCurrentPosition() / 1000))));
                    handler.postDelayed(voicemailListHolder.progressUpdater, 100);
                }
                userSeeking = false;
            }
        });
    }

    /**
     * Sets the row from its voicemail and from selectedPosition; because holders are recycled,
     * each visual property touched here is set in both branches of its condition.
     */
    public void bindVoicemailHolder(VoicemailViewHolder voicemailViewHolder, final int position) {
        MTalkVoicemailListHolder voicemailListHolder = (MTalkVoicemailListHolder) voicemailViewHolder;

        // Stored so the holder's click handlers and progress updates can look up their voicemail
        // later.
        voicemailListHolder.setPosition(position);
        final VoicemailMessage aVoicemail = getVoicemail(position);

        setupSeekBar(voicemailListHolder, aVoicemail);

        AppLogger.info(logTag, "mtalk: aVoicemail: " + aVoicemail);

        // A null entry returns before any text, icon or layout is set, so the row keeps what its
        // previous binding set.
        if(aVoicemail == null) {
            AppLogger.info(logTag, "onBindViewHolder ignored since aVoicemail is null ");
            return;
        } else {
            ImageUtils.loadSmallThumbnail(aVoicemail.getPrimaryPhotoUri(), voicemailListHolder.mProfileImage, context);
            // Read back by onProfileImageClicked to open the sender's profile.
            voicemailListHolder.mProfileImage.setTag(aVoicemail.getUserId());

            if(aVoicemail.hasRecipientListened()){
                voicemailListHolder.mIsNewIndicater.setVisibility(View.INVISIBLE);
            }
            else{
                voicemailListHolder.mIsNewIndicater.setVisibility(View.VISIBLE);
            }

            if(aVoicemail.isOnline()){
                voicemailListHolder.mProfileImage.setBorderColor(ContextCompat.getColor(context, R.color.onlineGreen));
                // Online users get a green ring of width 6 on regional sites and 5 otherwise;
                // offline users get width 0.
                voicemailListHolder.mProfileImage.setBorderWidth(FeatureToggle.isAnyRegionalSite() ? 6 : 5);
            }
            else {
                voicemailListHolder.mProfileImage.setBorderWidth(0);
            }

            String formattedHandle = aVoicemail.getHandle();
            // An empty or null handle falls back to the placeholder string.
            formattedHandle = TextUtils.isEmpty(formattedHandle)? context.getString(R.string.noti_empty_handle) : formattedHandle;
            voicemailListHolder.mHandle.setText(formattedHandle);

            voicemailListHolder.mAgeLocation.setText(aVoicemail.getAge() + " " + aVoicemail.getLocation());

            String time = null;
            // When the ISO date parses it is shown relative to now, such as "2 hours ago";
            // otherwise the raw sent-date string is shown.
            Date aVoicemailReceivedDate = DateUtils2.parseIsoDate(aVoicemail.getSentDate());
            if (aVoicemailReceivedDate != null) {
                time = "" + DateUtils.getRelativeTimeSpanString(aVoicemailReceivedDate.getTime());
                voicemailListHolder.mDayOrDate.setText(time);
            }
            else {
                voicemailListHolder.mDayOrDate.setText("" + aVoicemail.getSentDate());
            }

            //set the id and url for play/pause button
            voicemailListHolder.mVmailPlayControls.setTag(new VoicemailTag(aVoicemail.getVoicemailId(), aVoicemail.getAudioUri()));

            // Before playback both labels show the full length: 95 seconds gives 1:35 and -1:35.
            final String timeLeft = "-" + formatDuration(aVoicemail.getDuration());
            final String timeElapsed = formatDuration(aVoicemail.getDuration());
            voicemailListHolder.mVmailTimeLeft.setText(timeLeft);
            voicemailListHolder.mElapsedTime.setText(timeElapsed);

            //set the position for row selection
            voicemailListHolder.mMainLayout.setTag(position);

            //clean up controls
            if(selectedPosition != position) {
                // Rows other than the selected one drop any progress and pause icon left from a
                // previous binding.
                voicemailListHolder.mSeekBar.setProgress(0);
                voicemailListHolder.resetPlayIcon();
            }

            // Three cases: nothing selected, every row collapsed on white; this row selected,
            // expanded on white; another row selected, this row collapsed on the mtalk_vmail_off
            // color. Each bind starts an expand or collapse animation.
            if(selectedPosition == -1){
                voicemailListHolder.hidePlayerControls();
                voicemailListHolder.mUserListItemBackground.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            else if(selectedPosition == position){
                voicemailListHolder.showPlayerControls();
                voicemailListHolder.mUserListItemBackground.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            else {
                voicemailListHolder.hidePlayerControls();
                voicemailListHolder.mUserListItemBackground.setBackgroundColor(context.getResources().getColor(R.color.mtalk_vmail_off));
            }
        }
    }

    /**
     * The row disappears before the server request is sent; the full notifyDataSetChanged rebinds
     * every row so later rows pick up their shifted positions and tags.
     */
    private void deleteVoicemail(int position, VoicemailMessage voicemailToDelete) {
        if(voicemailToDelete == null) {
            return;
        }
        AppLogger.verbose(logTag, "deleteItemVoicemail: " + voicemailToDelete.getVoicemailId() + ", duration=" + voicemailToDelete.getDuration());
        voicemails.remove(position);
        notifyDataSetChanged();

        // The listener runs after removal, so it sees the list without this item.
        listener.onVoicemailDeleted(voicemailToDelete);

        TrackingManager.trackView("_MP_VOICEMAILPAGE_DELETE");
        ApiRequests.send(new DeleteVoicemailRequestEvent(voicemailToDelete.getVoicemailId()));
    }

    @Override
    public int getItemCount () {
        // A null list and an empty list both count as zero rows.
        return (voicemails == null || voicemails.isEmpty()) ? 0 : voicemails.size();
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 and 1 give type 1 and position 2 gives type 0.
        if (position == getItemCount() - 1) {
            return 0;
        }
        return 1;
    }

    /**
     * Takes seconds and prints m:ss from the absolute value, prefixing '-' for negatives: 125
     * gives 2:05 and -65 gives -1:05. Minutes are taken within the hour, so 3725 also gives 2:05.
     */
    public static String formatDuration(long duration) {
        long seconds = Math.abs(duration);
        String formattedTime = String.format("%d:%02d", seconds % 3600 / 60, seconds % 60);
        return duration < 0 ? "-" + formattedTime : formattedTime;
    }

    /**
     * One list row; its handlers read and write the adapter's shared player state and use position
     * to find their voicemail.
     */
    public class MTalkVoicemailListHolder extends MTalkViewHolder {
        /**
         * Icon bitmaps are decoded on first use and cached per holder.
         */
        private Bitmap soundOffBitmap;
        private Bitmap soundOnBitmap;
        private Bitmap pauseBitmap;
        private Bitmap playBitmap;

        @BindView(R.id.date_or_age_location) TextView mAgeLocation;
        @BindView(R.id.day_or_date) TextView mDayOrDate;
        @BindView(R.id.elapsed_time) TextView mElapsedTime;
        @BindView(R.id.handle) TextView mHandle;
        @BindView(R.id.playback_controls) TextView mPlaybackControls;
        @BindView(R.id.vmailCallBack) TextView mVmailCallback;
        @BindView(R.id.vmailCurrentTime) TextView mVmailCurrentTime;
        @BindView(R.id.vmailDelete) TextView mVmailDelete;
        @BindView(R.id.is_new) View mIsNewIndicater;
        @BindView(R.id.vmailPlayControls) ImageView mVmailPlayControls;
        @BindView(R.id.vmailSoundStatus) ImageView mVmailSoundStatus;
        @BindView(R.id.mainLayout) LinearLayout mMainLayout;
        @BindView(R.id.user_list_item_background) LinearLayout mUserListItemBackground;
        @BindView(R.id.vmailSeekBar) SeekBar mSeekBar;
        /**
         * Created once by showPlayerControls and reused on later expands.
         */
        private ValueAnimator expandAnimator;
        @BindView(R.id.profile_image) CircleImageView mProfileImage;
        @BindView(R.id.vmailTimeLeft) TextView mVmailTimeLeft;
        @BindView(R.id.playerControlLayout) LinearLayout mPlayerControlLayout;

        /**
         * Overwritten on every bind through setPosition.
         */
        private int position;
        public MTalkVoicemailListHolder(View itemView) {
            // The menu resource goes to the base holder; ButterKnife then fills the @BindView
            // fields and wires the @OnClick methods.
            super(itemView, R.menu.menu_talk_voicemail);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Posted with a 100 ms delay; each run reschedules itself through updateProgress while
         * playback continues.
         */
        private Runnable progressUpdater = new Runnable(){
            @Override
            public void run() {
                updateProgress();
            }
        };

        /**
         * Moves the thumb to the player position in milliseconds and recomputes time left from the
         * duration in seconds; the loop ends once the player stops or pauses, or a drag begins.
         */
        private void updateProgress(){
            VoicemailMessage aVoicemail = getVoicemail(position);
            if(mediaPlayer != null && mediaPlayer.isPlaying() && !userSeeking){
                mSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                mVmailTimeLeft.setText("-" + formatDuration((long) (aVoicemail.getDuration() - (mediaPlayer.getCurrentPosition() / 1000))));
                handler.postDelayed(this.progressUpdater, 100);
            }
        }

        /**
         * Expands from 0 to 52 dp; the layout is made visible first so the growing height shows.
         */
        private void showPlayerControls(){
            mPlayerControlLayout.setVisibility(View.VISIBLE);
            if(expandAnimator == null){
                expandAnimator = animatePlayerHeight(0, DisplayUtils.dpToPixels(52));
            }
            expandAnimator.start();
        }

        /**
         * Shrinks from the current height to 0 and sets GONE only when the animation ends, so the
         * collapse stays visible.
         */
        private void hidePlayerControls(){
            ValueAnimator expandAnimator = animatePlayerHeight(mPlayerControlLayout.getHeight(), 0);
            // Hide the view when the animation is done
            expandAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}
                @Override
                public void onAnimationEnd(Animator animation) {mPlayerControlLayout.setVisibility(View.GONE);}
                @Override
                public void onAnimationCancel(Animator animation) {}
                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
            expandAnimator.start();
        }

        /**
         * Each frame writes the animated value into the layout's height and reassigns the params
         * so the new height is laid out; callers start the returned animator.
         */
        private ValueAnimator animatePlayerHeight(int startHeight, int endHeight){
            ValueAnimator expandAnimator = ValueAnimator.ofInt(startHeight, endHeight);

            expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator1) {
                    Integer value = (Integer) valueAnimator1.getAnimatedValue();
                    ViewGroup.LayoutParams simpleLayoutParams = mPlayerControlLayout.getLayoutParams();
                    simpleLayoutParams.height = value;
                    mPlayerControlLayout.setLayoutParams(simpleLayoutParams);
                }
            });

            return expandAnimator;
        }

        /**
         * Pauses shared playback first, then opens the profile using the user id stored in the
         * image tag during binding.
         */
        @OnClick(R.id.profile_image)
        void onProfileImageClicked(View view) {
            if(playing) {
                resetPlayIcon();
                playing = false;
                mediaPlayer.pause();
                handler.removeCallbacks(progressUpdater);
            }

            ProfileActivity.startProfileByEncryptedId(context, String.valueOf(view.getTag()));
        }

        /**
         * The tag carries this row's voicemail id and audio URL.
         */
        @OnClick(R.id.vmailPlayControls)
        void onPlaybackVoicemailClicked(View view) {
            try {
                Object obj = view.getTag();
                if (obj == null || !(obj instanceof VoicemailTag)) {
                    return;
                }

                final VoicemailTag tag = (VoicemailTag) obj;
                // Every play or pause tap marks the voicemail listened on the server and in the
                // local item, and hides the new indicator, before the toggle runs.
                ApiRequests.send(new MarkVoicemailAsListenedRequestEvent(tag.voicemailId));
                mIsNewIndicater.setVisibility(View.INVISIBLE);

                getVoicemail(position).setHasRecipientListened(true);

                // Tapping the URL that is playing pauses it; the player keeps its position for the
                // next resume.
                if (playing && playingUrl != null && playingUrl.equals(tag.url)) {
                    resetPlayIcon();
                    playing = false;
                    mediaPlayer.pause();
                    handler.removeCallbacks(progressUpdater);
                } else {
                    // The pause icon appears at once, before any audio is ready.
                    showPauseIcon();

                    TrackingManager.trackView("_MP_VOICEMAILPAGE_PLAY");

                    // A new player is built when none exists or another URL is loaded; otherwise
                    // the existing player resumes from where it paused.
                    if (mediaPlayer == null || (playingUrl != null && !playingUrl.equals(tag.url))) {
                        mediaPlayer = new MediaPlayer();

                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                // Uses the position of the holder whose tap created this player;
                                // rewinds and restores the full time so the next tap replays from
                                // the start.
                                final VoicemailMessage aVoicemail = voicemails.get(position);
                                mediaPlayer.seekTo(0);
                                mSeekBar.setProgress(0);
                                mVmailTimeLeft.setText("-" + formatDuration((long) aVoicemail.getDuration()));
                                handler.removeCallbacks(progressUpdater);
                                resetPlayIcon();
                                playing = false;
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                // Returning true marks the error as handled, so the completion
                                // listener is not called for it.
                                discardPlayer();
                                return true;
                            }
                        });
                        playingUrl = tag.url;
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // setDataSource can throw for an unusable URL, which sends control to the
                        // catch below.
                        mediaPlayer.setDataSource(playingUrl);
                        // prepareAsync() returns at once; playback starts when the audio at the
                        // URL is ready. Failures discard the player and restore the play icon.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                                playing = true;
                                // Max is the length in milliseconds, so progress values match
                                // getCurrentPosition and seekTo.
                                mSeekBar.setMax(mp.getDuration());
                                handler.postDelayed(progressUpdater, 100);
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } else { //same sound, not null
                        mediaPlayer.start();
                        playing = true;
                        handler.postDelayed(progressUpdater, 100);
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
                discardPlayer();
            }
        }

        /**
         * Releases and forgets the player and clears the playback state so the next play tap
         * builds a new one; also used by the error listener.
         */
        private void discardPlayer() {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            playingUrl = null;
            playing = false;
            resetPlayIcon();
            handler.removeCallbacks(progressUpdater);
        }

        /**
         * Tapping the expanded row collapses it (selected 2, tap 2, gives -1); tapping another row
         * selects it (tap 4 gives 4). Both cases stop and release the shared player before the
         * full rebind applies the new layout.
         */
        @OnClick(R.id.mainLayout)
        void onBackgroundClicked(View view) {
            try {
                Object obj = view.getTag();
                if (obj == null || !(obj instanceof Integer)) {
                    return;
                }

                Integer tappedPosition = (Integer)obj;
                if(selectedPosition == tappedPosition){
                    selectedPosition = -1;
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mSeekBar.setProgress(0);
                        }
                        // The field is nulled after release so later taps create a fresh player
                        // instead of touching a released one.
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        playingUrl = null;
                        playing = false;
                    }

                    resetPlayIcon();
                    handler.removeCallbacks(progressUpdater);
                }
                else{
                    selectedPosition = tappedPosition;

                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mSeekBar.setProgress(0);
                        }
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        playingUrl = null;
                        playing = false;
                    }

                    resetPlayIcon();
                    handler.removeCallbacks(progressUpdater);
                }

                // Rebinds every row so each expands, collapses or shades itself for the new
                // selectedPosition.
                notifyDataSetChanged();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        @OnClick(R.id.vmailCallBack)
        public void onCallBackButtonClicked() {
            // The size check rejects a position past the end of the list.
            if (voicemails != null && voicemails.size() > position) {
                VoicemailMessage aVoicemail = voicemails.get(position);
                if (aVoicemail != null) {
                    if(playing) {
                        resetPlayIcon();
                        playing = false;
                        mediaPlayer.pause();
                        handler.removeCallbacks(progressUpdater);
                    }

                    // The phone number is handed to CallbackLauncher.dialVerificationNumber, and
                    // the contact is then tracked.
                    CallbackLauncher.dialVerificationNumber(context, aVoicemail.getPhoneNumber());
                    TrackingManager.trackView("_MP_VOICEMAILPAGE_USERCONTACTED");
                }
            }
            else {
                AppLogger.info(logTag, "onCallBackButtonClicked ignored");
            }
        }

        /**
         * The delete button and the holder's delete menu item share one path.
         */
        @OnClick(R.id.vmailDelete) public void onDeleteClicked() {
            deleteCurrentVoicemail();
        }

        @Override
        public void onDeleteMenuClicked() {
            deleteCurrentVoicemail();
        }

        private void deleteCurrentVoicemail() {
            // Clears the selection first so the rebind in deleteVoicemail collapses every row.
            selectedPosition = -1;
            if (voicemails != null && voicemails.size() > position) {
                // The player is torn down only while audio is actually playing; a paused player is
                // kept.
                if (playing && mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mSeekBar.setProgress(0);
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        playingUrl = null;
                        playing = false;

                        resetPlayIcon();
                        handler.removeCallbacks(progressUpdater);
                    }
                }

                VoicemailMessage aVoicemail = voicemails.get(position);
                deleteVoicemail(position, aVoicemail);
            }
            else {
                AppLogger.info(logTag, "not deleting voicemail doesnt exist");
            }
        }

        /**
         * Play and sound-off icons, the idle look of the row.
         */
        private void resetPlayIcon(){

            if(playBitmap == null){
                playBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.vmail_play);
            }

            mVmailPlayControls.setImageBitmap(playBitmap);

            if(soundOffBitmap == null){
                soundOffBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.vmail_sound_off);
            }

            mVmailSoundStatus.setImageBitmap(soundOffBitmap);
        }

        /**
         * Pause and sound-on icons, the playing look of the row.
         */
        private void showPauseIcon(){
            if(pauseBitmap == null){
                pauseBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.vmail_pause);
            }

            mVmailPlayControls.setImageBitmap(pauseBitmap);

            if(soundOnBitmap == null){
                soundOnBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.vmail_sound_on);
            }
            mVmailSoundStatus.setImageBitmap(soundOnBitmap);
        }

        /**
         * Active users open the chat when the id is non-empty; inactive users go to the
         * subscription screen whatever the id.
         */
        void navigateToConversation(String encUserId) {
            AppLogger.info(logTag, "navigateToConversation encUserId=" + encUserId);
            if(CurrentUser.isUserActive()) {
                if (encUserId != null && !encUserId.isEmpty()) {
                    MessagesActivity.start(context, ChatUser.fromUserId(encUserId));
                }
            }
            else { //if not active user, send to subscription activty
                openSubscription();
            }
        }

        private void openSubscription() {
            Intent intent = new Intent(context, SubscriptionActivity.class);
            context.startActivity(intent);
        }

        /**
         * Opens the conversation with this voicemail's sender, after the same size check as the
         * callback handler.
         */
        @Override
        public void onMessageMenuClicked() { //switch to conversation
            AppLogger.info(logTag, "onMessageMenuClicked()");
            if (voicemails != null && voicemails.size() > position) {
                VoicemailMessage aVoicemail = voicemails.get(position);
                navigateToConversation(aVoicemail.getUserId());
            }
            else {
                AppLogger.info(logTag, "onMessageMenuClicked ignored");
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Lets the adapter's owner free the shared player: stop only while playing, then reset and
     * release, and clear the state so a later play tap starts over.
     */
    public void releasePlayer(){
        if(mediaPlayer != null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            playingUrl = null;
            playing = false;
        }
    }

    /**
     * Stored as the play button's tag; url is matched against playingUrl to decide whether a tap
     * pauses, resumes or loads new audio.
     */
    static class VoicemailTag {
        String url;
        long voicemailId;
        public VoicemailTag(long voicemailId, String url) {
            this.voicemailId = voicemailId;
            this.url = url;
        }
    }
}
