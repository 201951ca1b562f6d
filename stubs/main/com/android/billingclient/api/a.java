package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play Billing's BillingClient (short name a). It connects at once and answers
 * product details for the ids asked for. It never pays by itself: a launched flow ends unpaid, and
 * only purchase(), a test's own call, makes a purchase, which is then owned until consumed.
 */
public class a {
    private static final String TAG = "BillingStandIn";
    public static final List<i> owned = new ArrayList<>();
    private static a last;
    private final k listener;
    private boolean ready;

    private a(k listener) {
        this.listener = listener;
    }

    public static Builder a(Context context) {
        return new Builder();
    }

    public static class Builder {
        private k listener;

        public Builder a(k listener) {
            this.listener = listener;
            return this;
        }

        public Builder a() {
            return this;
        }

        public a b() {
            last = new a(listener);
            return last;
        }
    }

    /** Completes a purchase on the last client built, as if the user had paid in its flow. */
    public static void purchase(i purchase) {
        owned.add(purchase);
        last.listener.onPurchasesUpdated(new e(0, ""), Collections.singletonList(purchase));
    }

    public boolean b() {
        return ready;
    }

    public void a(c listener) {
        ready = true;
        listener.onBillingSetupFinished(new e(0, ""));
    }

    public void a() {
        ready = false;
    }

    public e a(Activity activity, d params) {
        Log.i(TAG, "launchBillingFlow: " + params.details.b());
        listener.onPurchasesUpdated(new e(1, "User canceled"), null);
        return new e(0, "");
    }

    public void a(String skuType, j listener) {
        listener.onQueryPurchasesResponse(new e(0, ""), new ArrayList<>(owned));
    }

    public void a(m params, n listener) {
        List<l> details = new ArrayList<>();
        for (String id : params.ids) {
            details.add(new l(id));
        }
        listener.onSkuDetailsResponse(new e(0, ""), details);
    }

    public void a(f params, g listener) {
        for (i purchase : owned) {
            if (purchase.d().equals(params.token)) {
                owned.remove(purchase);
                listener.onConsumeResponse(new e(0, ""), params.token);
                return;
            }
        }
        listener.onConsumeResponse(new e(8, "Item not owned"), params.token);
    }
}
