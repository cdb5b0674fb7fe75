/*
 * Hosts the four-page stories tutorial in a ViewPager with a circle indicator and tracks an event
 * for each page selected. Pages move forward by setting the pager's current item from their own
 * buttons, and back moves one page backward until the first. The tutorial ends when the video
 * editor started from the last page returns RESULT_OK, or when the last page calls finishTutorial.
 * finishTutorial starts the story hint overlay only if the intro dialog launched this activity.
 * Each lifecycle callback also passes the activity to a matching j method.
 */
package com.zentafen.matchlocal.flows.tutorials.matchstories;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.flows.matchstories.VideoEditorActivity;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.viewpagerindicator.CirclePageIndicator;

public class MatchStoriesTutorialActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

	@BindView(R.id.tutorialViewPager)
	ViewPager mTutorialViewPager;
	@BindView(R.id.indicator)
	CirclePageIndicator mCirclePageIndicator;

	/**
	 * This stays false unless the intent carries the extra set to true.
	 */
	private boolean launchedFromIntro = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		j.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_stories_tutorial);
		ButterKnife.bind(this);

		final Intent incomingIntent = getIntent();
		if (incomingIntent.hasExtra("launchedFromIntro")) {
			launchedFromIntro = incomingIntent.getBooleanExtra("launchedFromIntro", false);
		}

		// A limit of 4 is at least the other three pages, so once created every page stays alive
		// while the user swipes, including the intro video player.
		mTutorialViewPager.setOffscreenPageLimit(4);
		mTutorialViewPager.setAdapter(new MatchStoriesPagerAdapter(getSupportFragmentManager()));
		mTutorialViewPager.addOnPageChangeListener(this);
		// The indicator is attached after setAdapter, because it reads the pager's adapter when
		// attached.
		mCirclePageIndicator.setViewPager(mTutorialViewPager);
		// Selecting the first page on start does not call onPageSelected, so position 0's event is
		// recorded here.
		TrackingManager.trackAction("_MS_INTERSTITIAL_VIEWED");
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Positions 0 to 3 match the adapter's pages; any other value is ignored.
		switch (position) {
			case 0:
				TrackingManager.trackAction("_MS_INTERSTITIAL_VIEWED");
				break;
			case 1:
				TrackingManager.trackAction("_MS_TUTORIALP1_VIEWED");
				break;
			case 2:
				TrackingManager.trackAction("_MS_TUTORIALP2_VIEWED");
				break;
			case 3:
				TrackingManager.trackAction("_MS_TUTORIALP3_VIEWED");
				break;
			default:
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Page three starts the editor through this activity with editorRequestCode, so the result
		// arrives here. Only RESULT_OK ends the tutorial, and this path skips the hint overlay
		// even when launchedFromIntro is set.
		if (requestCode == VideoEditorActivity.editorRequestCode && resultCode == RESULT_OK) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		final int currentItem = mTutorialViewPager.getCurrentItem();
		// Example: on page 2 back shows page 1; on page 0 the normal back handling finishes the
		// activity.
		if (currentItem > 0) {
			mTutorialViewPager.setCurrentItem(currentItem - 1);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Called by page three's later link.
	 */
	public void finishTutorial() {
		if (launchedFromIntro) {
			StoryTutorialHelper.startStoryHintOverlay(this);
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		j.f(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		j.d(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		j.g(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		j.c(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		j.b(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		j.e(this);
	}
}
