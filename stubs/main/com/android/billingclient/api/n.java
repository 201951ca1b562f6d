package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's SkuDetailsResponseListener (short name n). */
public interface n {
    void onSkuDetailsResponse(e billingResult, List<l> skuDetailsList);
}
