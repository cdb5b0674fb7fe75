/*
 * Turns the back key into web history navigation: it goes back a page when it can, and otherwise
 * finishes the hosting Activity. The back key is always consumed, even when the context is not an
 * Activity; other keys go to WebView.
 */
package com.zentafen.matchlocal.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

public class MatchWebView extends WebView {

	public MatchWebView(Context context) {
		super(context);
	}

	public MatchWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MatchWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (this.canGoBack()) {
				this.goBack();
			} else if (getContext() instanceof Activity) {
				((Activity)getContext()).finish();
			}
			return true;
		}
		handled = super.onKeyDown(keyCode, event);
		return handled;
	}
}
