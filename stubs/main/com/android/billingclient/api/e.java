package com.android.billingclient.api;

/** Stand-in for Google Play Billing's BillingResult (short name e): a response code and message. */
public class e {
    private final int code;
    private final String message;

    e(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String c() {
        return message;
    }
}
