/*
 * An Android service that schedules and shows local notifications. onCreate publishes the running
 * instance in a static field and onDestroy clears it, so other code can reach the service only
 * while it is alive. setNotifyAlarm sets or cancels an alarm that broadcasts to ActionBroadCast
 * with the title and text as extras. notifyMsg posts a notification that opens AppActivity when
 * tapped.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

import s.g_2;

public class PushService extends Service {
    /**
     * This is null until onCreate runs and again after onDestroy, so callers must check it before
     * use.
     */
    public static PushService m_pushService;

    void setNotifyAlarm(int nId, boolean isSet, String title, String text, long time)
    {
        AlarmManager alarmManager = (AlarmManager)Cocos2dxActivity.getContext().getSystemService(ALARM_SERVICE);

        Intent intent = new Intent(this, ActionBroadCast.class);
        intent.putExtra("title", title);
        intent.putExtra("content", text);

        // nId is the request code, so each id gets its own alarm. Reusing an id with
        // FLAG_UPDATE_CURRENT replaces the earlier extras. Cancelling matches on the same id and
        // target, and ignores the extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, nId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if(isSet)
        {
            Log.d("notification", "notification is set");
            // RTC_WAKEUP reads time as wall-clock milliseconds and wakes the device when the alarm
            // fires.
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }
        else
        {
            Log.d("notification", "notification is cancel");
            alarmManager.cancel(pendingIntent);
        }
    }

    public void notifyMsg(String title, String text)
    {
        NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, AppActivity.class);
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        g_2.d_2 builder = new g_2.d_2(this, "activity");

        builder.e(true);
        builder.i(title);
        builder.o(title);
        builder.h(text);
        builder.g(pi);

        builder.m(R.drawable.icon);
        builder.p(System.currentTimeMillis());

        // The notification id is fixed at 1, so each new message replaces the one still showing.
        manager.notify(1, builder.b());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        m_pushService = this;
        Log.i("notification", "push_service onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        m_pushService = null;
        Log.i("notification", "push_service destroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The superclass supplies the restart mode that is returned.
        int ret = super.onStartCommand(intent, flags, startId);
        Log.i("notification", "push_service start");

        return ret;
    }
}
