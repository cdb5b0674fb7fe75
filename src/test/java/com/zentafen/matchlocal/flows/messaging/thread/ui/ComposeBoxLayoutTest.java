package com.zentafen.matchlocal.flows.messaging.thread.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.matchlatam.femmeapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Writing a message in a thread: only text with something besides spaces is sent, trimmed,
 * and a typed bracket is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeBoxLayoutTest {

    @Test
    public void onlyTrimmedNonBlankTextIsSent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeBoxLayout composeBox = new ComposeBoxLayout(activity);
        activity.setContentView(composeBox);
        final List<String> sent = new ArrayList<>();
        composeBox.setComposeActionsListener(new ComposeBoxLayout.ComposeActionsListener() {
            @Override
            public void saveTimestamp(String message) {
                sent.add(message);
            }

            @Override
            public void onAppBackground() {
            }

            @Override
            public void trackSessionStart() {
            }
        });

        composeBox.setMessageText("   ");
        assertFalse(composeBox.findViewById(R.id.send_icon).isEnabled());
        composeBox.findViewById(R.id.send_icon).performClick();
        // The send view ignores taps until the main thread has run after a tap.
        shadowOf(Looper.getMainLooper()).idle();

        composeBox.setMessageText(" Hi Bob ");
        composeBox.findViewById(R.id.send_icon).performClick();
        assertEquals(1, sent.size());
        assertEquals("Hi Bob", sent.get(0));

        EditText messageBox = (EditText) composeBox.findViewById(R.id.messageBox);
        messageBox.getText().append("<");
        assertEquals(" Hi Bob ", messageBox.getText().toString());
    }
}
