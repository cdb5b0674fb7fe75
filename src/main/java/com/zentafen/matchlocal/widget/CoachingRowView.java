/*
 * Renders one coaching task as a row. setData picks the icon, title, action label and a task index
 * for the given task type, and reads completion from CoachingManager to gray the row out when the
 * task is done. A click on the row background is tracked as an analytics view and then forwarded,
 * with the type and index, to the TaskClickListener stored by setData. trackClick and trackStatus
 * map the same task types to analytics names. Until setData runs, taskType, taskIndex, done and
 * the callback keep their field defaults, so clicks and trackStatus only mean something after it.
 */
package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.CoachingManager;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class CoachingRowView extends LinearLayout {
	public static final String TAG = CoachingRowView.class.getSimpleName();


	/**
	 * Both values are sent to the listener on click. taskIndex is not passed in: setData fixes it
	 * per type, for example 7 for COACH_ROW_LIKE and 1 for COACH_ROW_DAILY_MATCH.
	 */
	private int taskType = 0;
	private int taskIndex = 0;
	/**
	 * Completion snapshot taken in setData and not refreshed on its own. A task finished later
	 * still reads as unfinished, for clicks and for trackStatus, until setData runs again.
	 */
	private boolean done;
	/**
	 * May stay null. A click is then still tracked and logged, but reaches no listener.
	 */
	private TaskClickListener callback;


	// ===========================================================
	// Constructors
	// ===========================================================

	public CoachingRowView(Context context) {
		super(context);
		// Each constructor builds the layout at once, so the child view fields are set as soon as
		// the row exists.
		setupLayout(context);
	}

	public CoachingRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupLayout(context);
	}

	public CoachingRowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupLayout(context);
	}


	// ===========================================================
	// Layout
	// ===========================================================

	RelativeLayout background;
	ImageView icon;
	TextView title;
	TextView actionText;
	ImageView doneIcon;

	private void setupLayout(Context context) {
		// Inflates the row layout with this view as its root, so the children looked up below live
		// inside this LinearLayout.
		View internalStructure = View.inflate(context, R.layout.coaching_row_view, this);

		// The casts assume these ids are the widget types named here; a different type in the
		// layout throws ClassCastException at this point.
		background = (RelativeLayout)internalStructure.findViewById(R.id.coaching_row_background);
		icon = (ImageView)internalStructure.findViewById(R.id.coaching_row_image);
		title = (TextView)internalStructure.findViewById(R.id.coaching_row_text);
		actionText = (TextView)internalStructure.findViewById(R.id.coaching_row_action);
		doneIcon = (ImageView)internalStructure.findViewById(R.id.coaching_row_done);

		j.a(background, new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Done rows swallow clicks: no tracking and no callback, only a log line. For
				// unfinished rows trackClick runs first, so the click is tracked even when no
				// callback is connected.
				if (! done) {
					trackClick();

					if (callback != null) {
						callback.onTaskClicked(taskType, taskIndex);
					} else {
						AppLogger.info(TAG, "mCoachingRowViewCallback not connected");
					}
				} else {
					AppLogger.info(TAG, "Ignored click since row is done");
				}
			}
		});
	}


	// ===========================================================
	// Public methods
	// ===========================================================

	/**
	 * Call to initialize this view with data
	 * @param callback an implemented TaskClickListener
	 * @param taskType the task type
	 */
	public void setData (TaskClickListener callback, int taskType) {
		// The callback is replaced, not added to, so only the latest listener gets clicks.
		this.callback = callback;
		this.taskType = taskType;
		// Read before the switch because every icon choice below and the visibility block at the
		// end depend on it.
		this.done = CoachingManager.isTaskCompleted(getContext(), this.taskType); // lookup current state


		// Each case sets the icon, title, action text and taskIndex. A taskType that matches no
		// case changes none of them and keeps the values from an earlier call, although the done
		// styling at the end still applies.
		switch (this.taskType) {
			case CoachingManager.COACH_ROW_MESSAGE: // message
				icon.setImageResource(done ? R.drawable.ic_coaching_message_inactive : R.drawable.ic_coaching_message_active);
				title.setText(getResources().getString(R.string.coaching_task_message));
				actionText.setText(getResources().getString(R.string.coaching_action_text_go));
				taskIndex = 0;
			break;
			case CoachingManager.COACH_ROW_FAVORITE: // favorite
				icon.setImageResource(done ? R.drawable.ic_coaching_favorite_inactive : R.drawable.ic_coaching_favorite_active);
				title.setText(getResources().getString(R.string.coaching_task_favorite));
				actionText.setText(getResources().getString(R.string.coaching_action_text_go));
				taskIndex = 0;
			break;
			case CoachingManager.COACH_ROW_PROFILE_WINK: // wink
				icon.setImageResource(done ? R.drawable.ic_coaching_wink_inactive : R.drawable.ic_coaching_wink);
				title.setText(getResources().getString(R.string.coaching_task_wink));
				actionText.setText(getResources().getString(R.string.coaching_action_text_go));
				taskIndex = 0;
			break;
			case CoachingManager.COACH_ROW_LIKE: // like
				icon.setImageResource(done ? R.drawable.ic_coaching_like_inactive : R.drawable.ic_coaching_like_active);
				title.setText(getResources().getString(R.string.coaching_task_like));
				actionText.setText(getResources().getString(R.string.coaching_action_text_go));
				// Like, subscribe and top spot send their own indexes (7, 6 and 5). Message,
				// favorite, wink and view profiles all send 0.
				taskIndex = 7;
			break;
			case CoachingManager.COACH_ROW_RATE_CARD: // subscribe
				icon.setImageResource(done ? R.drawable.ic_coaching_subscribe_inactive : R.drawable.ic_coaching_subscribe);
				title.setText(getResources().getString(R.string.coaching_task_subscribe));
				actionText.setText(getResources().getString(R.string.coaching_action_text_go));
				taskIndex = 6;
			break;
			case CoachingManager.COACH_ROW_TOP_SPOT: // top spot
				icon.setImageResource(done ? R.drawable.ic_coaching_topspot_inactive : R.drawable.ic_coaching_topspot);
				title.setText(getResources().getString(R.string.coaching_task_topspot));
				actionText.setText(getResources().getString(R.string.coaching_action_text_go));
				taskIndex = 5;
			break;
			case CoachingManager.COACH_ROW_PROFILE_VIEW: // view profiles
				icon.setImageResource(done ? R.drawable.ic_coaching_view_inactive : R.drawable.ic_coaching_view);
				title.setText(getResources().getString(R.string.coaching_task_view_profiles));
				actionText.setText(getResources().getString(R.string.coaching_action_text_go));
				taskIndex = 0;
			break;
			case CoachingManager.COACH_ROW_DAILY_MATCH: // rate daily matches
				icon.setImageResource(done ? R.drawable.ic_coaching_rate_inactive : R.drawable.ic_coaching_rate_active);
				title.setText(getResources().getString(R.string.coaching_task_rate_daily_matches));
				actionText.setText(getResources().getString(R.string.coaching_action_text_rate));
				taskIndex = 1;
			break;
			case CoachingManager.COACH_ROW_PROFILE: // profile task
				// The profile row shows whichever profile subtask CoachingManager reports as
				// started. trackClick and trackStatus query it again when they are called, so they
				// can name a different subtask from the one shown if it changed in between.
				int subType = CoachingManager.getStartedProfileSubTask();
				// In this branch the icon is the inactive one whatever done is.
				if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_GOTCHA) { // profile complete
					icon.setImageResource(R.drawable.ic_coaching_essay_inactive);
					title.setText(getResources().getString(R.string.coaching_profile_complete));
					actionText.setText(getResources().getString(R.string.coaching_action_text_upload));
					taskIndex = 2;
				} else if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_PROFILE_DNE) { // primary photo
					icon.setImageResource(done ? R.drawable.ic_coaching_photo_inactive : R.drawable.ic_coaching_photo_active);
					title.setText(getResources().getString(R.string.coaching_task_add_primary_photo));
					actionText.setText(getResources().getString(R.string.coaching_action_text_upload));
					taskIndex = 2;
				} else if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_PROFILE_MISSING_PHOTOS) { // five photos
					icon.setImageResource(done ? R.drawable.ic_coaching_photo_inactive : R.drawable.ic_coaching_photo_active);
					title.setText(getResources().getString(R.string.coaching_task_add_5_photos));
					actionText.setText(getResources().getString(R.string.coaching_action_text_upload));
					taskIndex = 2;
				} else if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_PROFILE_ESSAY_DNE) { // essay
					icon.setImageResource(done ? R.drawable.ic_coaching_essay_inactive : R.drawable.ic_coaching_essay);
					title.setText(getResources().getString(R.string.coaching_task_add_essay));
					actionText.setText(getResources().getString(R.string.coaching_action_text_edit));
					taskIndex = 4;
				} else if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_PROFILE_FAVORITES_DNE) { // interests
					icon.setImageResource(done ? R.drawable.ic_coaching_addinterests_inactive : R.drawable.ic_coaching_addinterests);
					title.setText(getResources().getString(R.string.coaching_task_add_interests));
					actionText.setText(getResources().getString(R.string.coaching_action_text_edit));
					taskIndex = 3;
				} else {
					// An unrecognised subtype leaves the icon, title, action text and taskIndex as
					// they were; on a fresh row taskIndex therefore stays 0.
					AppLogger.info(TAG, "setData: unknown subtype for TYPE_PROFILE_TASK");
				}
			break;
		}

		// custom visibility
		actionText.setVisibility(done ? View.GONE : View.VISIBLE);
		// Done rows hide the action label, show the done mark and gray the title, and unfinished
		// rows do the reverse. Both views and the color are set on every call, so a reused row is
		// fully reset either way.
		doneIcon.setVisibility(done ? View.VISIBLE : View.GONE);
		title.setTextColor(getResources().getColor(done ? R.color.light_gray : R.color.black));
	}


	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public interface TaskClickListener {
		/**
		 * Callback from the row view when an item is clicked
		 * @param taskType the task type of the clicked item (which is passed in setData)
		 * @param taskIndex see setData
		 */
		public void onTaskClicked(int taskType, int taskIndex);
	}


	// ===========================================================
	// Analytics
	// ===========================================================

	/**
	 * Track actual click on coaching item
	 */
	private void trackClick() {
		// Sends one view event per click, named after the task type. For the profile row the name
		// follows the subtask at click time. The profile-complete subtask, unknown subtypes and
		// unknown types send nothing.
		switch (this.taskType) {
			case CoachingManager.COACH_ROW_MESSAGE: // message
				TrackingManager.trackView("_CoachingTask_Message_Clicked");
			break;
			case CoachingManager.COACH_ROW_FAVORITE: // favorite
				TrackingManager.trackView("_CoachingTask_Favorite_Clicked");
			break;
			case CoachingManager.COACH_ROW_PROFILE_WINK: // wink
				TrackingManager.trackView("_CoachingTask_Wink_Clicked");
			break;
			case CoachingManager.COACH_ROW_LIKE: // like
				TrackingManager.trackView("_CoachingTask_Like_Clicked");
			break;
			case CoachingManager.COACH_ROW_RATE_CARD: // subscribe
				TrackingManager.trackView("_CoachingTask_Subscribe_Clicked");
			break;
			case CoachingManager.COACH_ROW_TOP_SPOT: // top spot
				TrackingManager.trackView("_CoachingTask_Topspot_Clicked");
			break;
			case CoachingManager.COACH_ROW_PROFILE_VIEW: // view profiles
				TrackingManager.trackView("_CoachingTask_View_Clicked");
			break;
			case CoachingManager.COACH_ROW_DAILY_MATCH: // rate daily matches
				TrackingManager.trackView("_CoachingTask_Rate_Clicked");
			break;
			case CoachingManager.COACH_ROW_PROFILE: // profile task
				int subType = CoachingManager.getStartedProfileSubTask();
				if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_GOTCHA) {
					// profile complete: not tracked
				} else if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_PROFILE_DNE) {
					TrackingManager.trackView("_CoachingTask_Primary_Clicked");
				} else if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_PROFILE_MISSING_PHOTOS) {
					TrackingManager.trackView("_CoachingTask_5Photos_Clicked");
				} else if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_PROFILE_ESSAY_DNE) {
					TrackingManager.trackView("_CoachingTask_Essay_Clicked");
				} else if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_PROFILE_FAVORITES_DNE) {
					TrackingManager.trackView("_CoachingTask_Interests_Clicked");
				}
			break;
		}
	}

	/**
	 * Track completion status of coaching item
	 */
	public void trackStatus() {
		// Sends one event per call, Completed or Unfinished, chosen from the done snapshot of the
		// last setData. Profile-complete always sends its NoAction event whatever done is, and
		// unknown types or subtypes send nothing. No method of this class calls it, so the owner
		// decides when status is reported.
		switch (this.taskType) {
			case CoachingManager.COACH_ROW_MESSAGE: // message
				if (done) {
					TrackingManager.trackEvent("_CoachingTask_Message_Completed");
				} else {
					TrackingManager.trackEvent("_CoachingTask_Message_Unfinished");
				}
			break;
			case CoachingManager.COACH_ROW_FAVORITE: // favorite
				if (done) {
					TrackingManager.trackEvent("_CoachingTask_Favorite_Completed");
				} else {
					TrackingManager.trackEvent("_CoachingTask_Favorite_Unfinished");
				}
			break;
			case CoachingManager.COACH_ROW_PROFILE_WINK: // wink
				if (done) {
					TrackingManager.trackEvent("_CoachingTask_Wink_Completed");
				} else {
					TrackingManager.trackEvent("_CoachingTask_Wink_Unfinished");
				}
			break;
			case CoachingManager.COACH_ROW_LIKE: // like
				if (done) {
					TrackingManager.trackEvent("_CoachingTask_Like_Completed");
				} else {
					TrackingManager.trackEvent("_CoachingTask_Like_Unfinished");
				}
			break;
			case CoachingManager.COACH_ROW_RATE_CARD: // subscribe
				if (done) {
					TrackingManager.trackEvent("_CoachingTask_Subscribe_Completed");
				} else {
					TrackingManager.trackEvent("_CoachingTask_Subscribe_Unfinished");
				}
			break;
			case CoachingManager.COACH_ROW_TOP_SPOT: // top spot
				if (done) {
					TrackingManager.trackEvent("_CoachingTask_Topspot_Completed");
				} else {
					TrackingManager.trackEvent("_CoachingTask_Topspot_Unfinished");
				}
			break;
			case CoachingManager.COACH_ROW_PROFILE_VIEW: // view profiles
				if (done) {
					TrackingManager.trackEvent("_CoachingTask_View_Completed");
				} else {
					TrackingManager.trackEvent("_CoachingTask_View_Unfinished");
				}
			break;
			case CoachingManager.COACH_ROW_DAILY_MATCH: // rate daily matches
				if (done) {
					TrackingManager.trackEvent("_CoachingTask_Rate_Completed");
				} else {
					TrackingManager.trackEvent("_CoachingTask_Rate_Unfinished");
				}
			break;
			case CoachingManager.COACH_ROW_PROFILE: // profile task
				int subType = CoachingManager.getStartedProfileSubTask();
				if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_GOTCHA) {
					TrackingManager.trackEvent("_CoachingTask_ProfileComplete_NoAction");
				} else if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_PROFILE_DNE) {
					if (done) {
						TrackingManager.trackEvent("_CoachingTask_Primary_Completed");
					} else {
						TrackingManager.trackEvent("_CoachingTask_Primary_Unfinished");
					}
				} else if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_PROFILE_MISSING_PHOTOS) {
					if (done) {
						TrackingManager.trackEvent("_CoachingTask_5Photos_Completed");
					} else {
						TrackingManager.trackEvent("_CoachingTask_5Photos_Unfinished");
					}
				} else if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_PROFILE_ESSAY_DNE) {
					if (done) {
						TrackingManager.trackEvent("_CoachingTask_Essay_Completed");
					} else {
						TrackingManager.trackEvent("_CoachingTask_Essay_Unfinished");
					}
				} else if (subType == CoachingManager.NUMBER_WEEKLY_MOTIVATE_PROFILE_FAVORITES_DNE) {
					if (done) {
						TrackingManager.trackEvent("_CoachingTask_Interests_Completed");
					} else {
						TrackingManager.trackEvent("_CoachingTask_Interests_Unfinished");
					}
				}
			break;
		}
	}

}
