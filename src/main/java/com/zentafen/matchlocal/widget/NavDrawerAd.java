/*
 * Binds a navigation drawer banner from an ad type index. setAdType stores the index and looks up
 * the color, icon, title and optional subtitle in parallel arrays, or hides the banner for -1. The
 * child views are found in onFinishInflate, so setAdType must come after inflation.
 */
package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.matchlatam.femmeapp.R;

public class NavDrawerAd extends LinearLayout {

	// these arrays are indexed by ad type; -1 means no ad
	private static final int[] adColors = new int[]{R.color.ad_subscribe_color, R.color.ad_profile_pro_color, R.color.ad_top_spot_color, R.color.ad_private_mode_color, R.color.ad_rff_color};
	private static final int[] adTitles = new int[]{R.string.ad_subscribe_text1, R.string.ad_profile_pro_text1, R.string.ad_top_spot_text1, R.string.ad_private_mode_text1, R.string.ad_rff_text1};
	private static final int[] adSubtitles = new int[]{-1, R.string.ad_profile_pro_text2, -1, -1, -1};
	/**
	 * Chosen once, when the class is initialised, from FeatureToggle.isAnyRegionalSite(); a later
	 * change of that toggle does not change the icon.
	 */
	static final int subscribeIcon = FeatureToggle.isAnyRegionalSite() ? R.drawable.ic_premium : R.drawable.ic_hamburger_subscribe_ad;
	private static final int[] adIcons = new int[]{subscribeIcon, R.drawable.ic_hamburger_profilepro_ad, R.drawable.ic_hamburger_topspot_ad, R.drawable.ic_hamburger_privatemode_ad, R.drawable.ic_hamburger_rff_ad};

	private ImageView iconView;
	private TextView titleView;
	private TextView subtitleView;
	private int adType = -1;

	public NavDrawerAd(Context context) { super(context); }
	public NavDrawerAd(Context context, AttributeSet attrs) { super(context, attrs); }
	public NavDrawerAd(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
	public NavDrawerAd(Context context, AttributeSet attrs, int defStyle, int defStyleRes) { super(context, attrs, defStyle, defStyleRes); }

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleView = (TextView) this.findViewById(R.id.text1);
		subtitleView = (TextView) this.findViewById(com.facebook.stetho.R.id.text2);
		iconView = (ImageView) this.findViewById(R.id.bannerIcon);
	}

	public int getAdType() { return adType; }

	public void setAdType(int adType) {
		this.adType = adType;
		bindAd();
	}

	private void bindAd() {
		// Valid types are -1 and 0 to 4; any other value throws ArrayIndexOutOfBoundsException at
		// the first array lookup. Setting -1 hides the banner but leaves its old content in place.
		if (adType == -1) {
			this.setVisibility(GONE);
		} else {
			this.setVisibility(VISIBLE);
			this.setBackgroundColor(getResources().getColor(adColors[adType]));
			iconView.setImageResource(adIcons[adType]);
			titleView.setText(getResources().getString(adTitles[adType]));
			// Only type 1 has a subtitle. Its title is left-aligned, and the subtitle below is
			// shown and tinted with the banner color.
			if (adSubtitles[adType] != -1) {
				titleView.setGravity(Gravity.LEFT);
				subtitleView.setVisibility(VISIBLE);
				subtitleView.setText(getResources().getString(adSubtitles[adType]));
				subtitleView.setTextColor(getResources().getColor(adColors[adType]));
			} else {
				// Without a subtitle the title is centred, except on regional sites, where it
				// stays left-aligned.
				if (FeatureToggle.isAnyRegionalSite())
					titleView.setGravity(Gravity.LEFT);
				else
					titleView.setGravity(Gravity.CENTER);
				subtitleView.setVisibility(GONE);
			}
		}
	}

}
