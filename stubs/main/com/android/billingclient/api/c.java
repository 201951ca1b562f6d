package com.android.billingclient.api;

/** Stand-in for Google Play Billing's BillingClientStateListener (short name c). */
public interface c {
    void onBillingSetupFinished(e billingResult);

    void onBillingServiceDisconnected();
}
