package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

import com.matchlatam.femmeapp.R;

/**
 * Floating button whose tint and icon show coaching progress. Hide and show requests are checked
 * against hidden, so a repeated request doesn't start the scale animation again.
 */
public class CoachingFab extends FloatingActionButton {
	public static final String TAG = CoachingFab.class.getSimpleName();
	
	
	/**
	 * Holds the last requested visibility, not how far the animation has run. It starts false
	 * because a new fab is at full scale.
	 */
	private boolean hidden = false;
	
	
	// ===========================================================
	// Constructors
	// ===========================================================
	
	public CoachingFab(Context context) {
		super(context);
		initDefaults();
	}
	
	public CoachingFab(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults();
	}
	
	public CoachingFab(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDefaults();
	}
	
	
	// ===========================================================
	// Initialization
	// ===========================================================
	
	private void initDefaults() {
		// State 2 gives the default look and, being non-zero, also shows the fab.
		setFabState(2);
	}
	
	
	// ===========================================================
	// Public methods
	// ===========================================================
	
	/**
	 * Set the state (look) of the fab; any non-zero state also shows the fab
	 * @param state 1 for the completed look, anything else for the default look
	 */
	public void setFabState(int state) {
		// State 0 keeps the current visibility but still applies the default look, since only 1
		// picks the completed look.
		if (state != 0) {
			animateVisibility(-1);
		}
		
		if (state == 1) {
			// completed
			this.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{0xFF4CB944}));
			this.setImageResource(R.drawable.ic_coaching_fabcomplete);
		} else  {
			// default
			this.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{0xFFF75C03}));
			this.setImageResource(R.drawable.ic_coaching_fab);
		}
	}
	
	/**
	 * Follows a list scroll: scrolling down (positive dy) hides the fab, scrolling up shows it.
	 */
	public void onListScrolled(int dy) {
		animateVisibility(dy);
	}

	/**
	 * Hide or show the fab: a positive value hides it, a negative value shows it, zero changes nothing
	 */
	public void animateVisibility(int visibility) {
		if (visibility != 0) {
			// actual change wanted
			boolean requestToHide = visibility > 0;
			if (requestToHide != hidden) {
				// current state not equal to requested state
				// means we need to do something
				hidden = requestToHide;
				
				// apply, including click disabling
				this.animate()
						.scaleX (requestToHide ? 0f : 1f)
						.scaleY (requestToHide ? 0f : 1f);
				
				// Clicks are turned off at once, not when the shrink ends, so a shrinking fab
				// can't be tapped.
				this.setClickable(!requestToHide);
			}
		}
	}
	
}
