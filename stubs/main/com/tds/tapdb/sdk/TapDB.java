/*
 * Calls only log their arguments under tag TapDB, whereas the real SDK reports them to TapDB's
 * service.
 */
package com.tds.tapdb.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/** Stand-in for the TapDB analytics SDK: writes each call with its values to Logcat. */
public class TapDB {
    private static final String TAG = "TapDB";

    public static void init(Context context, String clientId, String channel, String gameVersion) {
        Log.i(TAG, "init " + clientId + " channel=" + channel + " version=" + gameVersion);
    }

    public static void onCharge(String orderId, String product, long amount, String currencyType, String payment) {
        Log.i(TAG, "onCharge " + orderId + " " + product + " " + amount + " " + currencyType + " " + payment);
    }

    public static void setUser(String userId) {
        Log.i(TAG, "setUser " + userId);
    }

    public static void setLevel(int level) {
        Log.i(TAG, "setLevel " + level);
    }

    public static void setServer(String server) {
        Log.i(TAG, "setServer " + server);
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        Log.i(TAG, "trackEvent " + eventName + " " + properties);
    }
}
