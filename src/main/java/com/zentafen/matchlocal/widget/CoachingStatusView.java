/*
 * Pops in a small banner with an overshoot scale animation, showing either a completed task or the
 * number of unfinished tasks, and five seconds later posts IntValueEvent(0) to the default
 * EventBus. updateStatus is the only entry point: 0 hides the banner, and any other value shows
 * it, but only while CoachingManager allows coaching. The action button posts the same
 * IntValueEvent(0). One Handler holds the pending timeout, so each show or hide can cancel the one
 * before.
 */
package com.zentafen.matchlocal.widget;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.events.IntValueEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.CoachingManager;
import com.matchlatam.femmeapp.R;

public class CoachingStatusView extends LinearLayout {
	public static final String TAG = CoachingStatusView.class.getSimpleName();


	// ===========================================================
	// Constructors
	// ===========================================================

	public CoachingStatusView(Context context) {
		super(context);
		setupLayout(context);
	}

	public CoachingStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupLayout(context);
	}

	public CoachingStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupLayout(context);
	}


	// ===========================================================
	// Layout
	// ===========================================================

	ImageView statusIcon;
	TextView statusText;
	TextView actionButton;

	private void setupLayout(Context context) {
		View internalStructure = View.inflate(context, R.layout.coaching_status_view, this);

		statusIcon = (ImageView)internalStructure.findViewById(R.id.coaching_status_image);
		statusText = (TextView)internalStructure.findViewById(R.id.coaching_status_text);
		actionButton = (TextView)internalStructure.findViewById(R.id.coaching_status_button);

		// on button click: post a status event with value 0
		j.a(actionButton, new OnClickListener() {
			@Override
			public void onClick(View v) {
				org.greenrobot.eventbus.EventBus.getDefault().post(new IntValueEvent(0));
			}
		});

		// initial state
		setScaleX(0f);
		// The view starts at zero scale and invisible, so the first showStatus grows it from
		// nothing.
		setScaleY(0f);
		setVisibility(View.INVISIBLE);
	}


	// ===========================================================
	// Public methods
	// ===========================================================

	Handler handler = new Handler();

	/**
	 * Call when updating status
	 * @param newStatus 0 hides the view, 1 shows a completed task, 2 shows the unfinished tasks count
	 */
	public void updateStatus(int newStatus) {
		if (newStatus == 0) {
			hideStatus();
		} else {
			showStatus(newStatus);
		}
	}


	// ===========================================================
	// Internal methods
	// ===========================================================

	/**
	 * Show a certain status
	 * @param statusType the status type
	 */
	private void showStatus(int statusType) {
		// can only show if we're allowed
		if (CoachingManager.isAllowedToSeeCoaching()) {

			// When coaching is not allowed the method does nothing at all, not even arm the
			// timeout.
			setVisibility(View.VISIBLE);
			// setListener(null) removes the listener that hideStatus leaves on this view's
			// animator. Without it, the end of this grow animation would run that listener and
			// make the view INVISIBLE again.
			this.animate()
				.scaleX(1f)
				.scaleY(1f)
				.setDuration(300)
				.setInterpolator(new OvershootInterpolator())
				.setListener(null);

			// check type
			if (statusType == 1) {
				// task completed
				statusIcon.setImageResource(R.drawable.ic_coaching_complete);
				statusText.setText(getResources().getString(R.string.coaching_you_completed_a_task));

			} else if (statusType == 2) {
				// unfinished tasks
				int tasksLeft = CoachingManager.getUnfinishedTasksCount(this.getContext());
				statusIcon.setImageResource(R.drawable.ic_coaching_alert);
				// tasksLeft is both the plural selector and the format argument: for 3 it picks
				// the plural form for 3 and prints 3.
				statusText.setText(getResources().getQuantityString(R.plurals.numberOfUnfinishedTasks, tasksLeft, tasksLeft));

			} else {
				// An unknown type still shows the view and arms the timer, keeping whatever icon
				// and text it had before.
				AppLogger.info(TAG, "showStatus - unknown type: " + statusType);
			}

			// reset timer
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					org.greenrobot.eventbus.EventBus.getDefault().post(new IntValueEvent(0));
				}
			}, 5000);
		}
	}

	/**
	 * Hide any statuses
	 */
	private void hideStatus() {
		// Cancelling the pending timeout stops a delayed post from firing after an explicit hide.
		handler.removeCallbacksAndMessages(null);
		this.animate()
				.scaleX(0f)
				.scaleY(0f)
				.setDuration(300)
				.setInterpolator(new LinearInterpolator())
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) { }
					@Override
					public void onAnimationEnd(Animator animation) {
						// The view ends INVISIBLE, not GONE, so it keeps its space in the layout.
						CoachingStatusView.this.setVisibility(View.INVISIBLE);
					}
					@Override
					public void onAnimationCancel(Animator animation) { }
					@Override
					public void onAnimationRepeat(Animator animation) { }
				});
	}

}
