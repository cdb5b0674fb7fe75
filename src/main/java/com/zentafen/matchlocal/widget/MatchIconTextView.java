/*
 * A text view whose every constructor swaps in the typeface that TypefaceCache returns for
 * "match-regular". Characters set as text, such as the toggle codes in ExpandableTextView,
 * therefore render from that font.
 */
package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MatchIconTextView extends AppCompatTextView {

	// ===========================================================
	// Constructors
	// ===========================================================

	public MatchIconTextView(Context context) {
		super(context);
		applyIconFont();
	}
	public MatchIconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyIconFont();
	}
	public MatchIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyIconFont();
	}

	private void applyIconFont() {
		Typeface matchicons = TypefaceCache.getTypeface(getContext(), "match-regular");
		this.setTypeface(matchicons);
	}
}
