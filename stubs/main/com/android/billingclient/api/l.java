package com.android.billingclient.api;

/** Stand-in for Google Play Billing's SkuDetails (short name l): the product id. */
public class l {
    private final String id;

    l(String id) {
        this.id = id;
    }

    public String b() {
        return id;
    }
}
