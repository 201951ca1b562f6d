/*
 * Application subclass whose onCreate runs once per process, before any activity. It reads the
 * channel id from manifest metadata and then starts TalkingData and AppsFlyer with that id. The id
 * is kept in a static field so PlatFormOperation.platformInit can pass the same value to TapDB and
 * to native code later.
 */
package org.solroto.platform;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

public class MyApplication extends Application {
    private static final String LOG_TAG = "GooglePlay";
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    private static String channelId = "";

    public static String getChannelId() {
        return channelId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Can be null when the CHANNEL metadata is missing or the package lookup fails (see
        // Wrapper.getChannelId). The empty-string default is then replaced by null.
        channelId = Wrapper.getChannelId(this);

        TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", channelId);

        // Every callback only logs what it receives; no attribution data is stored or passed on.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet()) {
                    Log.d(LOG_TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
                }
            }

            @Override
            public void onConversionDataFail(String errorString) {
                Log.d(LOG_TAG, "error getting conversion data: " + errorString);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet()) {
                    Log.d(LOG_TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
                }
            }

            @Override
            public void onAttributionFailure(String errorString) {
                Log.d(LOG_TAG, "error onAttributionFailure : " + errorString);
            }
        };

        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, this);
        AppsFlyerLib.getInstance().start(this);
    }
}
