/*
 * Image view that, once it has a drawable, takes the full offered width and 9/16 of it as height,
 * and otherwise measures normally. Two static helpers label a width/height pair with a ratio
 * string and map such a string to fixed pixel dimensions.
 */
package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class AspectRatioImageView extends AppCompatImageView {

	public AspectRatioImageView(Context context) {
		super(context);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (getDrawable() != null) {
			// getSize ignores the spec mode; a width of 1080 gives a height of 9720 / 16 = 607.
			int width = View.MeasureSpec.getSize(widthMeasureSpec);

			int height = width * 9 / 16;

			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public static String ratioOf(int width, int height) {
		// Tests divisibility, not proportion, and the first match wins: width 1080 with height
		// 1920 gives "16:9", width 1920 with height 1080 gives "9:16", and 0 by 0 gives "1:1".
		if (height == width) {
			return "1:1";
		} else if (height % 16 == 0 && width % 9 == 0) {
			return "16:9";
		} else if (height % 9 == 0 && width % 16 == 0) {
			return "9:16";
		} else if (height % 4 == 0 && width % 3 == 0) {
			return "4:3";
		} else if (height % 3 == 0 && width % 4 == 0) {
			return "3:4";
		}

		return "other";
	}

	public static Dimensions sizeForRatio(String ratio) {
		int picWidth;
		int picHeight;

		// Labels from ratioOf map to matching shapes, e.g. "16:9" gives the tall 180 by 320; a
		// null ratio throws NullPointerException on equals.
		if (ratio.equals("16:9")) {
			picWidth = 180;
			picHeight = 320;
		} else if (ratio.equals("9:16")) {
			picWidth = 320;
			picHeight = 180;
		} else if (ratio.equals("4:3")) {
			picWidth = 240;
			picHeight = 320;
		} else if (ratio.equals("3:4")) {
			picWidth = 320;
			picHeight = 240;
		} else if (ratio.equals("1:1")) {
			picWidth = 200;
			picHeight = 200;
		} else {
			// Default
			picWidth = 200;
			picHeight = 200;
		}

		Dimensions validatedDimension = new Dimensions();
		validatedDimension.setWidth(picWidth);
		validatedDimension.setHeight(picHeight);

		return validatedDimension;
	}

	public static class Dimensions {
		private int width;
		private int height;

		public void setWidth(int width) {
			this.width = width;
		}

		public void setHeight(int height) {
			this.height = height;
		}

		public int getWidth() {
			return this.width;
		}

		public int getHeight() {
			return this.height;
		}
	}
}
