package com.android.billingclient.api;

/** Stand-in for Google Play Billing's ConsumeParams (short name f) and its builder. */
public class f {
    final String token;

    private f(String token) {
        this.token = token;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private String token;

        public a a(String token) {
            this.token = token;
            return this;
        }

        public f a() {
            return new f(token);
        }
    }
}
