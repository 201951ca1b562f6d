package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's PurchasesResponseListener (short name j). */
public interface j {
    void onQueryPurchasesResponse(e billingResult, List<i> purchases);
}
