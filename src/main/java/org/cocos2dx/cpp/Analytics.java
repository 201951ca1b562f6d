/*
 * Static, stateless methods report game events to two analytics services. Registration, tutorial
 * completion, login and purchase go to AppsFlyer, which is passed the activity context, an event
 * name and a map of af_-prefixed values. Charges, account details and shop events go to TapDB.
 * Both purchase paths label money as CNY.
 */
package org.cocos2dx.cpp;

import com.appsflyer.AppsFlyerLib;
import com.tds.tapdb.sdk.TapDB;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class Analytics {

    public static void logCompletedRegistrationEvent(String regisMethod) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_registration_method", regisMethod);

        // The method string is passed unchanged under af_registration_method, so callers decide
        // its wording.
        AppsFlyerLib.getInstance().logEvent(Cocos2dxActivity.getContext(),
                "af_complete_registration", eventValue);
    }

    public static void logCompletedTutorialEvent(String contentId) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // af_success is always 1 because this event is only logged for a tutorial that was
        // finished.
        eventValue.put("af_success", 1);
        eventValue.put("af_content_id", contentId);

        AppsFlyerLib.getInstance().logEvent(Cocos2dxActivity.getContext(),
                "af_tutorial_completion", eventValue);
    }

    public static void logLogin() {
        AppsFlyerLib.getInstance().logEvent(Cocos2dxActivity.getContext(),
        "af_login", null);
    }

    public static void logPurchase(String productId, int amount) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_revenue", amount);
        eventValue.put("af_currency", "CNY");

        AppsFlyerLib.getInstance().logEvent(Cocos2dxActivity.getContext(),
                "af_purchase", eventValue);
    }

    public static void pay(String orderId, String productId, int amount) {
        // Multiplying by the long literal 100L keeps the arithmetic in long, so a large int amount
        // cannot overflow. For example, 6 becomes 600.
        TapDB.onCharge(orderId, productId, amount * 100L, "CNY", "Pay");
    }

    public static void setAccount(String accountId, int lv, String server) {
        TapDB.setUser(accountId);
        TapDB.setLevel(lv);
        TapDB.setServer(server);
    }

    public static void trackEvent(String eventId, int shopId, int itemId, int impressions, int payments) {
        JSONObject extraData = new JSONObject();
        try {
            extraData.put("#shopId", shopId);
            extraData.put("#itemId", itemId);
            extraData.put("#impressions", impressions);
            extraData.put("#payments", payments);
        } catch (JSONException e) {
            // JSONException is checked, so it is wrapped here and callers need no try block.
            throw new RuntimeException(e);
        }

        TapDB.trackEvent(eventId, extraData);
    }
}
