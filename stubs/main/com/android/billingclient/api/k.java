package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's PurchasesUpdatedListener (short name k). */
public interface k {
    void onPurchasesUpdated(e billingResult, List<i> purchases);
}
