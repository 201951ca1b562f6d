/*
 * Receives the alarm broadcasts set by PushService.setNotifyAlarm and shows their title and
 * content through the running PushService. The alarm is dropped when the activity or the service
 * is gone.
 */
package org.solroto.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.solroto.cardgame.google.AppActivity;

public class ActionBroadCast extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (AppActivity.getActivity() == null) return;
		Bundle bundle = intent.getExtras();
		String title = bundle.get("title").toString();
		String content = bundle.get("content").toString();
		if (PushService.m_pushServive != null) {
			PushService.m_pushServive.notifyMsg(title, content);
		}
	}
}
