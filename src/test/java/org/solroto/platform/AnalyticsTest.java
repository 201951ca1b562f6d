/*
 * Checks that both sets of analytics entry points, Wrapper's and Analytics', reach AppsFlyer, the
 * Facebook event logger and TapDB. AppsFlyer's events are found in its debug log, which
 * appsFlyerEvent polls until an event with the wanted name and value appears. The Facebook and
 * TapDB classes write each call to Logcat, so those checks read the log directly.
 */
package org.solroto.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appsflyer.AppsFlyerLib;

import org.cocos2dx.cpp.Analytics;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.solroto.cardgame.google.AppActivity;

/**
 * The game's analytics calls. AppsFlyer is the real SDK, one instance per sandbox,
 * so each test sends values of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Debug logging has to be on before any event is sent, because appsFlyerEvent finds the
        // payloads only in AppsFlyer's debug log.
        AppsFlyerLib.getInstance().setDebugLog(true);
    }

    /** Polls AppsFlyer's debug log, written on its own threads, for the values it prepares to send with an event. */
    private static JSONObject appsFlyerEvent(String name, String key, Object value) throws Exception {
        // Up to 20 rounds with a 100 ms sleep each, about two seconds in all, before the event
        // counts as not sent.
        for (int tries = 0; tries < 20; tries++) {
            // Runs queued main-looper tasks before each scan, so work that was posted back to the
            // main thread can finish between polls.
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppsFlyer_6.9.0")) {
                int at = item.msg.indexOf("preparing data: ");
                if (at < 0) {
                    continue;
                }
                // 16 is the length of "preparing data: ", so the substring starts right at the
                // JSON payload.
                JSONObject data = new JSONObject(item.msg.substring(at + 16));
                // eventValue is itself JSON held in a string; an event without one is read as an
                // empty object.
                JSONObject values = new JSONObject(data.optString("eventValue", "{}"));
                // Both sides are compared as strings, so the int 6 matches a payload value of 6
                // whether it is stored as a number or as text.
                if (name.equals(data.optString("eventName")) && String.valueOf(value).equals(String.valueOf(values.opt(key)))) {
                    return values;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(name + " with " + key + "=" + value + " not sent");
    }

    @Test
    public void wrapperEventsReachAppsFlyerAndFacebook() throws Exception {
        Wrapper.logLogin();
        Wrapper.logPurchase("com.longs.sgyrht.iap6", 6.0);
        Wrapper.logCompletedRegistrationEvent("google");
        Wrapper.logCompletedTutorialEvent("tutorial_1");

        // A null key and value match any af_login event: opt(null) gives null, and both sides
        // become "null".
        appsFlyerEvent("af_login", null, null);
        assertEquals("CNY", appsFlyerEvent("af_purchase", "af_revenue", 6).get("af_currency"));
        appsFlyerEvent("af_complete_registration", "af_registration_method", "google");
        // af_success must come back as the integer 1; a boolean or the text "1" would fail this
        // equality.
        assertEquals(1, appsFlyerEvent("af_tutorial_completion", "af_content_id", "tutorial_1").get("af_success"));
        assertTrue(PlatformTest.logged("AppEventsLogger", "fb_mobile_complete_registration fb_registration_method=google"));
        // The lookaheads accept fb_success and fb_content_id in either order after the event name.
        assertTrue(ShadowLog.getLogsForTag("AppEventsLogger").stream().anyMatch(item -> item.msg.matches("fb_mobile_tutorial_completion (?=.*fb_success=1)(?=.*fb_content_id=tutorial_1).*")));

        String deviceId = Wrapper.getDeviceId();
        assertFalse(deviceId.isEmpty());
        // A second call must return the same id, so the device id stays the same across calls in a
        // run.
        assertEquals(deviceId, Wrapper.getDeviceId());
    }

    @Test
    public void gameAnalyticsReachAppsFlyerAndTapDB() throws Exception {
        Analytics.logLogin();
        Analytics.logPurchase("com.longs.sgyrht.iap68", 68);
        Analytics.logCompletedRegistrationEvent("guest");
        Analytics.logCompletedTutorialEvent("tutorial_2");
        Analytics.pay("GPA.9", "com.longs.sgyrht.iap6", 6);
        Analytics.setAccount("acc", 12, "s1");
        Analytics.trackEvent("#shop", 1, 2, 3, 4);

        appsFlyerEvent("af_login", null, null);
        assertEquals("CNY", appsFlyerEvent("af_purchase", "af_revenue", 68).get("af_currency"));
        appsFlyerEvent("af_complete_registration", "af_registration_method", "guest");
        assertEquals(1, appsFlyerEvent("af_tutorial_completion", "af_content_id", "tutorial_2").get("af_success"));
        // The whole TapDB log is compared, which also pins the order and shows that only pay,
        // setAccount and trackEvent write there. pay's amount 6 reaches onCharge as 600.
        // trackEvent's four numbers become #shopId, #itemId, #impressions and #payments, in that
        // order.
        assertEquals("[onCharge GPA.9 com.longs.sgyrht.iap6 600 CNY Pay, setUser acc, setLevel 12, setServer s1, "
                + "trackEvent #shop {\"#shopId\":1,\"#itemId\":2,\"#impressions\":3,\"#payments\":4}]",
                ShadowLog.getLogsForTag("TapDB").stream().map(item -> item.msg).toList().toString());
    }
}
