package org.solroto.platform;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the engine's native library (C++, not here): the native side of AccessPlatform,
 * which records each call as "name arg...".
 */
@Implements(AccessPlatform.class)
public class ShadowAccessPlatform {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected void nativeSetLoginType(String logintype) {
        calls.add("nativeSetLoginType " + logintype);
    }

    @Implementation
    protected void nativeVerifyPurchase(String productId, String orderId, String purchaseToken) {
        calls.add("nativeVerifyPurchase " + productId + " " + orderId + " " + purchaseToken);
    }
}
