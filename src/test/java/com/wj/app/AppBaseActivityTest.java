/*
 * Checks AppBaseActivity.navigatorTo, which turns a name from ActivityNameConstants into a started
 * activity that carries the given intent's extras.
 */
package com.wj.app;

import android.content.Intent;

import com.wj.index.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppBaseActivityTest {

    @Test
    public void navigatorToStartsTheNamedActivityAndNothingForAnUnknownName() {
        // The activity is only built, not set up; navigatorTo is called on it as it is.
        AppBaseActivity activity = Robolectric.buildActivity(AppBaseActivity.class).get();
        activity.navigatorTo(ActivityNameConstants.MainActivity, new Intent());
        // The MainActivity name starts nothing, so no intent is queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The MainActivity2 name resolves to Main2Activity, and the passed intent's extra reaches
        // the started one.
        activity.navigatorTo(ActivityNameConstants.MainActivity2, new Intent().putExtra("from", "test"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("test", started.getStringExtra("from"));
    }
}
