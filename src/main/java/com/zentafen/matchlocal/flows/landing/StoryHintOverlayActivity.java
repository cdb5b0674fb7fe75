/*
 * Shows the story hint overlay layout and closes on any touch that reaches the activity.
 */
package com.zentafen.matchlocal.flows.landing;

import android.os.Bundle;
import android.view.MotionEvent;

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.matchlatam.femmeapp.R;

public class StoryHintOverlayActivity extends MatchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_hint_overlay);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event, including the first down event, finishes the activity. The super result
        // is still returned.
        finish();
        return super.onTouchEvent(event);
    }
}
