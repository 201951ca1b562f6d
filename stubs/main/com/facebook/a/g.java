package com.facebook.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for the Facebook SDK's AppEventsLogger (short name g): writes each event to Logcat. */
public class g {
    private g() {
    }

    public static g a(Context context) {
        return new g();
    }

    public void a(String eventName, Bundle parameters) {
        StringBuilder text = new StringBuilder(eventName);
        for (String key : parameters.keySet()) {
            text.append(' ').append(key).append('=').append(parameters.get(key));
        }
        Log.i("AppEventsLogger", text.toString());
    }
}
