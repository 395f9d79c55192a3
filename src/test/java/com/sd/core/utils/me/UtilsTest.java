/*
 * Robolectric tests for three small helpers. ReflashUtils.sendFlash must post MyMessage events to
 * EventBus's default bus, with null data for the type-only call. L must write only at or above its
 * current level, under the tags the asserts read. ToastUtil must show plain text or a string
 * resource's text. Each test restores the shared state it changes.
 */
package com.sd.core.utils.me;

import android.util.Log;

import com.wj.myhometrail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    public static class Subscriber {
        /**
         * The de.greenrobot bus finds handlers by the method name onEvent and by default calls
         * them on the posting thread, so this list is filled before sendFlash returns.
         */
        final List<MyMessage> messages = new ArrayList<MyMessage>();

        public void onEvent(MyMessage message) {
            messages.add(message);
        }
    }

    @Test
    public void sendFlashReachesTheDefaultBusSubscribers() {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        try {
            ReflashUtils.sendFlash(MyMessage.UPDATE_NICK);
            ReflashUtils.sendFlash(new MyMessage(MyMessage.UPDATE_ICON, "icon.png"));
        } finally {
            // Unregistering in finally keeps the subscriber off the shared default bus for later
            // tests, even if a post throws.
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(2, subscriber.messages.size());
        assertEquals(MyMessage.UPDATE_NICK, subscriber.messages.get(0).getType());
        assertNull(subscriber.messages.get(0).getData());
        assertEquals(MyMessage.UPDATE_ICON, subscriber.messages.get(1).getType());
        assertEquals("icon.png", subscriber.messages.get(1).getData());
    }

    @Test
    public void logWritesAtAndAboveItsLevelOnly() {
        L l = L.getInstance();
        // At WARN, the debug and info calls must be dropped. The level is restored in finally
        // because getInstance hands out a shared instance.
        l.level = l.WARN;
        try {
            l.debug("debug");
            l.info("tag", "info");
            l.warm("warn");
            l.error("tag", "error");
        } finally {
            l.level = l.VERBOSE;
        }
        // Only the warm call appears under flag, showing that the one-argument debug call was
        // filtered out.
        List<ShadowLog.LogItem> flag = ShadowLog.getLogsForTag("flag");
        assertEquals(1, flag.size());
        assertEquals(Log.WARN, flag.get(0).type);
        assertEquals("warn", flag.get(0).msg);
        // Under tag only the error entry remains, since info is below WARN.
        List<ShadowLog.LogItem> tag = ShadowLog.getLogsForTag("tag");
        assertEquals(1, tag.size());
        assertEquals(Log.ERROR, tag.get(0).type);
    }

    @Test
    public void toastsShowTextOrAStringResource() {
        ToastUtil.showShortToast(RuntimeEnvironment.getApplication(), "已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // The resource overload must resolve R.string.app_name to its text.
        ToastUtil.showLongToast(RuntimeEnvironment.getApplication(), R.string.app_name);
        assertEquals("我家巡更", ShadowToast.getTextOfLatestToast());
    }
}
