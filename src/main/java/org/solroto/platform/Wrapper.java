/*
 * Static entry points the game calls for analytics events, locale checks, permissions, links,
 * toasts, the clipboard and notifications. Events go to AppsFlyer; registration and tutorial
 * events are also sent to the logger from g.a. getChannelId is also used by MyApplication at
 * startup, and setNotification forwards to the running PushService.
 */
package org.solroto.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.facebook.a.g;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.solroto.cardgame.google.AppActivity;

/**
 * Static helpers for the game side. Most use AppActivity.getActivity() as their context, so they need the
 * activity to exist.
 */
public class Wrapper {
    public static String getDeviceId() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(AppActivity.getActivity());
    }

    public static void logLogin() {
        AppsFlyerLib.getInstance().logEvent(AppActivity.getActivity(), "af_login", null);
    }

    /**
     * The id argument is not sent; only the revenue is logged, with the currency fixed to CNY.
     */
    public static void logPurchase(String id, double revenue) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_revenue", revenue);
        eventValue.put("af_currency", "CNY");
        AppsFlyerLib.getInstance().logEvent(AppActivity.getActivity(), "af_purchase", eventValue);
    }

    /**
     * Logs the same registration method under two event names, one per analytics logger.
     */
    public static void logCompletedRegistrationEvent(String registrationMethod) {
        g logger = g.a(AppActivity.getActivity());
        Bundle params = new Bundle();
        params.putString("fb_registration_method", registrationMethod);
        logger.a("fb_mobile_complete_registration", params);


        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_registration_method", registrationMethod);
        AppsFlyerLib.getInstance().logEvent(AppActivity.getActivity(), "af_complete_registration", eventValue);
    }

    public static void logCompletedTutorialEvent(String contentId) {
        g logger = g.a(AppActivity.getActivity());
        Bundle params = new Bundle();
        params.putString("fb_content_id", contentId);
        params.putInt("fb_success", 1);
        logger.a("fb_mobile_tutorial_completion", params);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_success", 1);
        eventValue.put("af_content_id", contentId);
        AppsFlyerLib.getInstance().logEvent(AppActivity.getActivity(), "af_tutorial_completion", eventValue);
    }


    /**
     * Returns 1 for any of the eight listed country codes and 0 otherwise. For example, a default
     * locale of ja_JP gives "jp" and returns 1, while en_US returns 0.
     */
    public static int getCountry() {
        String country = Locale.getDefault().getCountry().toLowerCase(Locale.getDefault());
        if ("sg".equals(country) || "my".equals(country) || "th".equals(country) || "jp".equals(country)
                || "kr".equals(country) || "hk".equals(country) || "tw".equals(country) || "mo".equals(country)) {
            return 1;
        } else {
            return 0;
        }
    }

    public static void onCreate()
    {
    }

    public static void onPause()
    {
    }

    public static void onResume()
    {
    }

    /**
     * Requests both permissions together when either is missing, with request code 1002. The
     * user's answer goes to the activity's permission callback, not back here.
     */
    public static void requestPermission()
    {
        if(ContextCompat.checkSelfPermission(AppActivity.getActivity(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(AppActivity.getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(AppActivity.getActivity(),
                    new String[]{android.Manifest.permission.READ_PHONE_STATE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1002);
        }
    }

    public static void CommentApp()
    {
        String pkName = AppActivity.getActivity().getPackageName();
        openURL("market://details?id=" + pkName);
    }

    public static void openURL(String url)
    {
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(Uri.parse(url));
        AppActivity.getActivity().startActivity(it);
    }

    /**
     * Shows the toast directly when the current thread's name is "main"; otherwise it posts the
     * toast to the UI thread of AppActivity.
     */
    public static void showToast(final Context ctx,final String msg)
    {
        String threadName = Thread.currentThread().getName();

        if("main".equals(threadName))
        {
            Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        }
        else
        {
            AppActivity.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Returns the CHANNEL metadata string, or null when the package is not found. Bundle.getString
     * also gives null when CHANNEL is absent or is not a string.
     */
    public static String getChannelId(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void finsh()
    {
        AppActivity.getActivity().finish();
    }

    /**
     * Returns 0 only for language zh with country cn. For example, zh_CN gives 0, while zh_TW or
     * en_US gives 1.
     */
    public static int getCurrentLanguage() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry().toLowerCase(Locale.getDefault());
        return "zh".equals(language) && "cn".equals(country) ? 0 : 1;
    }

    /**
     * When PushService is not running this only logs, and the requested alarm is neither set nor
     * cancelled.
     */
    public static void setNotification(int id, boolean enable, String title, String content, long timeStamp)
    {
        Log.e("notification","notification set");
        if (PushService.m_pushServive != null) {
            PushService.m_pushServive.setNotifyAlarm(id,enable,title,content,timeStamp);
        }
    }

    /**
     * Runs on the UI thread, and the clip is plain text with a null label.
     */
    public static void copyTextToClipboard(final String text)
    {
        if (AppActivity.getActivity() == null) {
            return;
        }
        AppActivity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clip = (ClipboardManager) AppActivity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setPrimaryClip(ClipData.newPlainText(null, text));
            }
        });
    }
    public native static void nativeInitPlugins();
}
