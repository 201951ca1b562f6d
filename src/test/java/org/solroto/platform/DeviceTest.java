/*
 * Tests Wrapper's device calls and Share against a set-up AppActivity: locale codes, the runtime
 * permission request, URLs and the store page, toasts from any thread, the clipboard, finishing,
 * local notifications scheduled through AlarmManager, and the share sheet. Each test starts a
 * fresh activity in start(). restoreLocale puts back the default locale that localeCodes changes,
 * since Locale's default is global to the JVM and would otherwise carry into later tests.
 */
package org.solroto.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.solroto.cardgame.google.AppActivity;

/** The game's Wrapper and Share calls on the device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /**
     * Wrapper.requestPermission asks for these two together and in this order, with request code
     * 1002.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Captured when the test instance is built, before the test changes the default.
     */
    private final Locale locale = Locale.getDefault();
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void localeCodes() {
        for (String country : new String[] {"SG", "MY", "TH", "JP", "KR", "HK", "TW", "MO"}) {
            Locale.setDefault(new Locale("en", country));
            // Each listed country gives 1 with English; the country code doubles as the assertion
            // message, so a failure names it.
            assertEquals(country, 1, Wrapper.getCountry());
        }
        // Language 0 needs both zh and CN: plain zh and en with CN both give 1. Country 0 comes
        // from CN, and also from a locale with no country.
        Locale.setDefault(new Locale("zh", "CN"));
        assertEquals(0, Wrapper.getCountry());
        assertEquals(0, Wrapper.getCurrentLanguage());
        Locale.setDefault(new Locale("zh"));
        assertEquals(0, Wrapper.getCountry());
        assertEquals(1, Wrapper.getCurrentLanguage());
        Locale.setDefault(new Locale("en", "CN"));
        assertEquals(1, Wrapper.getCurrentLanguage());
    }

    @Test
    public void permissionsAskedTogetherUntilBothGranted() {
        ShadowActivity shadow = shadowOf(activity);
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        Wrapper.requestPermission();
        // With both permissions granted nothing is requested, so the shadow has no last request.
        assertNull(shadow.getLastRequestedPermission());

        // Denying only the second permission is enough to trigger a request, and that request
        // still names both.
        shadowOf(activity.getApplication()).denyPermissions(PERMISSIONS[1]);
        Wrapper.requestPermission();
        assertEquals(1002, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMISSIONS, shadow.getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void urlsToastFinishAndClipboard() throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        Wrapper.openURL("https://example.org/news");
        assertEquals("https://example.org/news", shadow.getNextStartedActivity().getDataString());
        Wrapper.CommentApp();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=org.solroto.cardgame.google", rate.getDataString());

        Wrapper.showToast(activity, "main");
        assertEquals("main", ShadowToast.getTextOfLatestToast());
        // join waits for the call to return. Idling the main looper then runs anything it posted
        // to the main thread before the latest toast is checked.
        Thread other = new Thread(() -> Wrapper.showToast(activity, "other"));
        other.start();
        other.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("other", ShadowToast.getTextOfLatestToast());

        Wrapper.copyTextToClipboard("invite code 42");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("invite code 42", clipboard.getPrimaryClip().getItemAt(0).getText());

        Wrapper.finsh();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void localNotificationFiresThroughTheAlarm() {
        // PushService has to exist for setNotification to schedule anything: after service.destroy
        // near the end, a new call schedules no alarm.
        ServiceController<PushService> service = Robolectric.buildService(PushService.class).create();
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        // One hour ahead, so the alarm lies in the future.
        long time = System.currentTimeMillis() + 3600000;

        // The false call for id 3 removes the alarm that the true call set, leaving none
        // scheduled.
        Wrapper.setNotification(3, true, "first", "one", time);
        Wrapper.setNotification(3, false, "first", "one", time);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        Wrapper.setNotification(3, true, "Daily reward", "Come back for your cards", time);
        // id 4 is set twice; the notification checked below carries the second call's text.
        Wrapper.setNotification(4, true, "Old event", "stale text", time + 1);
        Wrapper.setNotification(4, true, "Event", "A new event starts", time + 1);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The trigger time equals time, so this is id 3's alarm, scheduled as RTC_WAKEUP at
        // exactly the requested wall-clock milliseconds.
        assertEquals(time, alarm.getTriggerAtMs());
        alarms.fireAlarm(alarm);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Firing only sends the alarms' intents; idling the looper lets them be handled, so the
        // notifications are posted before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        // Both alarms post under notification id 1, so id 4's, fired last, replaces id 3's and one
        // notification remains.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getNotification(1);
        assertEquals("1", notification.getChannelId());
        assertEquals("Event", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new event starts", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());

        activity.getSystemService(NotificationManager.class).cancelAll();
        // cancelAll empties the count first; with the activity then destroyed before the alarm
        // fires, no notification appears.
        Wrapper.setNotification(5, true, "Gone", "activity gone", time);
        controller.destroy();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.size());

        service.destroy();
        Wrapper.setNotification(6, true, "No service", "nothing set", time);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void shareShowsImageAndReportsToNative() {
        // calls is static and ShadowShare writes to it too, so it is cleared before the share
        // records its result.
        ShadowAccessPlatform.calls.clear();
        Share.openShare("subject", "text", "https://cdn.example.org", "https://cdn.example.org/card.png");
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The last argument, the image URL, is what the share sheet's text carries.
        assertEquals("https://cdn.example.org/card.png", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("[nativeShareResult GooglePlay 100]", ShadowAccessPlatform.calls.toString());
    }
}
