package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's SkuDetailsParams (short name m) and its builder. */
public class m {
    final List<String> ids;

    private m(List<String> ids) {
        this.ids = ids;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private List<String> ids;

        public a a(List<String> ids) {
            this.ids = ids;
            return this;
        }

        /** The product type; the stand-in sells in-app products only. */
        public a a(String skuType) {
            return this;
        }

        public m a() {
            return new m(ids);
        }
    }
}
