/*
 * Service that shows local notifications and schedules them as alarms. onCreate publishes the
 * instance in the static m_pushServive and onDestroy clears it. Wrapper.setNotification and
 * ActionBroadCast therefore reach the service only while it is alive, and do nothing otherwise.
 * setNotifyAlarm sets or cancels an alarm whose broadcast goes to ActionBroadCast, which then
 * calls notifyMsg.
 */
package org.solroto.platform;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import org.solroto.cardgame.google.AppActivity;
import org.solroto.cardgame.google.R;

public class PushService extends Service
{
	//通知栏服务见状栏弹窗
	public static PushService m_pushServive = null;

	public PushService() {}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Returning null refuses binding, so other code reaches the service only through
		// m_pushServive.
		return  null;
	}

	@Override
	public void onCreate()
	{
		m_pushServive = this;
		Log.i("notification","push_service onCreate");
		super.onCreate();
	}

	@Override
	public void onDestroy()
	{
		m_pushServive = null;
		Log.i("notification","push_service destroy");
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		int returnValue = super.onStartCommand(intent, flags, startId);
		Log.i("notification","push_service start");

		return  returnValue;
	}

	public void notifyMsg(String title, String content)
	{
		NotificationManager manager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);

		//点击通知之后要发生的事件
		Intent push_intent = new Intent(this, AppActivity.class);
		// Request code 0 and flags 0 give one shared pending intent that opens AppActivity when
		// the notification is tapped.
		PendingIntent push_pending_intent = PendingIntent.getActivity(this, 0, push_intent, 0);

		//8.0以上手机推送通知需要新增ID.
		NotificationCompat.Builder mbuilder = new NotificationCompat.Builder(this, "1");
		mbuilder.setAutoCancel(true);
		//设置通知栏标题
		mbuilder.setContentTitle(title);
		mbuilder.setTicker(title);
		mbuilder.setContentText(content);

		mbuilder.setContentIntent(push_pending_intent);
		mbuilder.setSmallIcon(R.mipmap.ic_launcher);
		mbuilder.setWhen(System.currentTimeMillis());

		Notification notification = mbuilder.build();
		if (notification != null) {
			// Every call uses notification id 1, so a new message replaces the one still shown
			// instead of stacking.
			manager.notify(1, notification);
		}
	}

	void setNotifyAlarm(int id, boolean enable, String title, String content, long timeStamp)
	{

		AlarmManager alarmManager = (AlarmManager) AppActivity.getActivity().getSystemService(Service.ALARM_SERVICE);

		Intent i = new Intent(this, ActionBroadCast.class);
		i.putExtra("title", title);
		i.putExtra("content", content);
		// The id is the request code, so each id has its own alarm. Setting the same id again
		// updates the extras through FLAG_UPDATE_CURRENT, and cancel with that id matches the
		// alarm whatever the title and content.
		PendingIntent pi = PendingIntent.getBroadcast(this, id, i, PendingIntent.FLAG_UPDATE_CURRENT);

		if (enable)
		{
			//ALARM_TYPE为定时器的类型
			//time为开始执行任务的时间，
			//operation为要执行的任务操作
			Log.d("notification","notification is set");
			// timeStamp is wall-clock milliseconds since the epoch, as RTC_WAKEUP expects, and the
			// alarm wakes the device when it fires.
			alarmManager.set(AlarmManager.RTC_WAKEUP, timeStamp, pi);
		}
		else
		{
			Log.d("notification","notification is cancle");
			alarmManager.cancel(pi);
		}
	}

}
