package com.android.billingclient.api;

/** Stand-in for Google Play Billing's BillingFlowParams (short name d) and its builder. */
public class d {
    final l details;

    private d(l details) {
        this.details = details;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private l details;

        public a a(l details) {
            this.details = details;
            return this;
        }

        public d a() {
            return new d(details);
        }
    }
}
