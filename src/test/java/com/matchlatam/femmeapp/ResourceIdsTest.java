package com.matchlatam.femmeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric resource ids that the code names keep their values, and the packed resources load. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void defaultImageIdNamedByImageUtilsIsTheNoImageDrawable() {
        assertEquals(2131231013, R.drawable.no_img);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("no_img", context.getResources().getResourceEntryName(2131231013));
        assertNotNull(context.getResources().getDrawable(2131231013, null));
    }
}
