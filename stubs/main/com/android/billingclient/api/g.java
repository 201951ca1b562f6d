package com.android.billingclient.api;

/** Stand-in for Google Play Billing's ConsumeResponseListener (short name g). */
public interface g {
    void onConsumeResponse(e billingResult, String purchaseToken);
}
