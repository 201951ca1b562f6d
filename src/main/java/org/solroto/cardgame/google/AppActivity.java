/*
 * Runs the game as a Cocos2d-x activity and keeps the running instance in a static field that
 * other code reads through getActivity(). onCreate first calls super and records the instance,
 * then creates the notification channel, starts PushService and calls Wrapper.onCreate. Pause and
 * resume are passed on to Wrapper.
 */
package org.solroto.cardgame.google;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.solroto.platform.PushService;
import org.solroto.platform.Wrapper;

/**
 * The game's activity. getActivity() gives the running instance, and null once it is destroyed.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity activity;

    public static AppActivity getActivity() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so code run from the base class's onCreate still sees the
        // previous value.
        activity = this;
        // PushService builds its notifications on channel "1".
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("1", "notification", NotificationManager.IMPORTANCE_DEFAULT));
        startService(new Intent(this, PushService.class));
        Wrapper.onCreate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Wrapper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Wrapper.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so getActivity() stops returning this instance while it
        // is being torn down.
        activity = null;
        super.onDestroy();
    }
}
