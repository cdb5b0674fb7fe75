/*
 * Shows text clipped to a configured number of lines, with a toggle icon that expands or collapses
 * it on click. setText marks a measurement as pending. The next onMeasure then measures the text
 * at full length and shows the toggle only if the text needs more lines than the limit. The child
 * views are found in onFinishInflate, so setText must not be called before that.
 */
package com.zentafen.matchlocal.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

	TextView contentView;
	MatchIconTextView toggleIcon;
	private boolean pendingMeasure = false;
	private int collapsedLines;
	private boolean collapsed = true;

	public ExpandableTextView(Context context) {
		super(context);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		collapsedLines = getResources().getInteger(R.integer.maxlines_summary);
		contentView = (TextView) this.findViewById(R.id.expandable_text);
		toggleIcon = (MatchIconTextView) this.findViewById(R.id.expand_collapse);
		j.a(this, this);
	}

	@Override
	public void onClick(View v) {
		// Clicks do nothing while the toggle is hidden, which is the case when the text fits
		// within collapsedLines.
		if (toggleIcon.getVisibility() == VISIBLE) {
			collapsed = !collapsed;
			if (collapsed) {
				toggleIcon.setText("\ue027"); //collapsed icon
			} else {
				toggleIcon.setText("\ue028"); //expanded icon
			}
			contentView.setMaxLines(collapsed ? collapsedLines : Integer.MAX_VALUE);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The first pass measures with no line limit. For example, with collapsedLines 3 and text
		// needing 5 lines, the toggle appears, the text is clipped to 3 lines if collapsed, and a
		// second pass measures again with the icon visible. Text of 3 lines or fewer leaves the
		// toggle GONE.
		if (pendingMeasure && getVisibility() != GONE) {
			pendingMeasure = false;
			toggleIcon.setVisibility(GONE);
			contentView.setMaxLines(Integer.MAX_VALUE);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			if (contentView.getLineCount() > collapsedLines) {
				if (collapsed) {
					contentView.setMaxLines(collapsedLines);
				}
				toggleIcon.setVisibility(VISIBLE);
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}


	public CharSequence getText() {
		if (contentView == null) {
			return "";
		}
		return contentView.getText();
	}

	public void setText(String note) {
		pendingMeasure = true;
		// note must not be null. Whitespace-only text becomes empty and hides the whole view.
		note = note.trim();
		contentView.setText(note);
		setVisibility(note.length() == 0 ? GONE : VISIBLE);
	}

}
