/*
 * Launches AppActivity under Robolectric and checks what startup leaves behind: the application
 * class and its channel id, the TalkingData init log, the static instance, the started PushService
 * and notification channel "1". It then checks that destroying the activity clears the instance.
 */
package org.solroto.cardgame.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.solroto.platform.MyApplication;
import org.solroto.platform.PushService;

/** Starts the app in its Android host: MyApplication, then AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStarts() {
        // setup() drives create, start and resume, so AppActivity's onCreate and onResume have
        // both run before any assertion.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();

        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals("GooglePlay", MyApplication.getChannelId());
        // get(0) requires the TalkingData init to be the first line logged under that tag in this
        // test.
        assertEquals("init YOUR_TALKINGDATA_APP_ID channel=GooglePlay", ShadowLog.getLogsForTag("TalkingDataGA").get(0).msg);
        assertSame(activity, AppActivity.getActivity());
        // Robolectric records the service start without running the service; getNextStartedService
        // hands back the next recorded start that has not been read yet.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(PushService.class.getName(), service.getComponent().getClassName());
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("1"));

        controller.destroy();
        assertNull(AppActivity.getActivity());
    }
}
