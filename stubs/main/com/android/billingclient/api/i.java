/*
 * Fields are set directly, unlike Google Play Billing's Purchase, which is built from purchase
 * JSON.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Arrays;

/** Stand-in for Google Play Billing's Purchase (short name i); state 1 is purchased. */
public class i {
    private final int state;
    private final String orderId;
    private final String token;
    private final ArrayList<String> skus;

    public i(int state, String orderId, String token, String... skus) {
        this.state = state;
        this.orderId = orderId;
        this.token = token;
        this.skus = new ArrayList<>(Arrays.asList(skus));
    }

    public int a() {
        return state;
    }

    public String b() {
        return orderId;
    }

    public String d() {
        return token;
    }

    public ArrayList<String> f() {
        return skus;
    }
}
