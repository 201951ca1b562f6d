/*
 * Tests AccessPlatform against the billing client a, with ShadowAccessPlatform recording native
 * calls. Each test starts from a fresh activity, an empty call record, no owned purchases and a
 * finished platformInit. platformInit makes the single call nativeSetLoginType GooglePlay, which
 * is why call counts start at 1. Purchases reach the native side as nativeVerifyPurchase both when
 * they are made and when they are found still owned.
 */
package org.solroto.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.a;
import com.android.billingclient.api.i;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.solroto.cardgame.google.AppActivity;

/** The game's AccessPlatform calls, with Google Play Billing's stand-in behind them. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    private static final String IAP6 = "com.longs.sgyrht.iap6";

    @Before
    public void startAndInit() {
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowAccessPlatform.calls.clear();
        // owned is static on a and would otherwise carry over from earlier tests, so it is cleared
        // before platformInit runs.
        a.owned.clear();
        AccessPlatform.platformInit();
    }

    /**
     * True if any line under tag equals msg exactly; AnalyticsTest uses it as well.
     */
    static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    @Test
    public void initHandsOnChannelAndCachesTheEightProducts() {
        assertEquals(Collections.singletonList("nativeSetLoginType GooglePlay"), ShadowAccessPlatform.calls);
        assertTrue(logged("TapDB", "init YOUR_TAPDB_CLIENT_ID channel=GooglePlay version=null"));
        // Details are fetched at init for a fixed list. a answers any id it is asked for, yet iap1
        // gets none in the next test, which shows these eight ids are that list.
        for (int price : new int[] {6, 25, 30, 68, 75, 128, 328, 648}) {
            AccessPlatform.platformPay(price, "com.longs.sgyrht.iap" + price, "order", "extra");
            assertTrue(logged("BillingStandIn", "launchBillingFlow: com.longs.sgyrht.iap" + price));
        }
        // The flow ends unpaid: its non-zero result reaches nothing.
        assertEquals(1, ShadowAccessPlatform.calls.size());
    }

    @Test
    public void payForUnknownProductLaunchesNothing() {
        AccessPlatform.platformPay(1, "com.longs.sgyrht.iap1", "order", "extra");
        // An id outside the cached list has no details, so pay logs and returns before any billing
        // flow starts.
        assertTrue(logged("GooglePlay", "details null: com.longs.sgyrht.iap1"));
        assertTrue(ShadowLog.getLogsForTag("BillingStandIn").isEmpty());
    }

    @Test
    public void purchasedProductReachesNativeVerification() {
        // a.purchase delivers to the listener of the last client built, the one platformInit made;
        // index 1 follows the init call.
        a.purchase(new i(1, "GPA.1", "token1", IAP6));
        assertEquals("nativeVerifyPurchase " + IAP6 + " GPA.1 token1", ShadowAccessPlatform.calls.get(1));
    }

    @Test
    public void purchaseOfTwoProductsOrNotPurchasedIsNotVerified() {
        // A purchase with two skus is refused with a toast giving the count. A state of 2 is not
        // verified either, so only the init call remains.
        a.purchase(new i(1, "GPA.2", "token2", IAP6, "com.longs.sgyrht.iap25"));
        assertEquals("error Skus size: 2", ShadowToast.getTextOfLatestToast());
        a.purchase(new i(2, "GPA.3", "token3", IAP6));
        assertEquals(1, ShadowAccessPlatform.calls.size());
    }

    @Test
    public void ownedPurchasesAreVerifiedUntilConsumed() {
        AccessPlatform.obtainOwnedPurchases();
        assertEquals(1, ShadowAccessPlatform.calls.size());

        // a.purchase both adds the purchase to owned and verifies it once. The later query
        // verifies the same purchase again with an identical call.
        a.purchase(new i(1, "GPA.4", "token4", IAP6));
        AccessPlatform.obtainOwnedPurchases();
        assertEquals(ShadowAccessPlatform.calls.get(1), ShadowAccessPlatform.calls.get(2));

        // A token that is not owned leaves the list unchanged; only the matching token removes the
        // purchase and gets a success response.
        AccessPlatform.consumeOwnedPurchase("token5");
        assertEquals(1, a.owned.size());
        AccessPlatform.consumeOwnedPurchase("token4");
        assertTrue(a.owned.isEmpty());
        assertTrue(logged("GooglePlay", "onConsumeResponse success"));
    }

    @Test
    public void destroyEndsTheConnection() {
        // destroy makes the client report not ready, so pay stops before any flow.
        AccessPlatform.platformDestroy();
        AccessPlatform.platformPay(6, IAP6, "order", "extra");
        assertTrue(logged("GooglePlay", "launchBillingFlow: billingClient is not ready"));
    }

    @Test
    public void sessionDataAndEmptyCalls() {
        AccessPlatform.platformSetData(7, "role", "name", "s1", "server one");
        AccessPlatform.platformSetOpenId("open");
        // The values land in AccessPlatform's public static fields, read back here under their
        // names as they stand.
        assertEquals(Arrays.asList(7, "role", "name", "s1", "server one", "open"), Arrays.asList(AccessPlatform.AccountId,
                AccessPlatform.RoleId, AccessPlatform.RoleName, AccessPlatform.ServerId, AccessPlatform.ServerName, AccessPlatform.OpneId));
        String uuid = AccessPlatform.getUUID();
        // 32 lowercase hex digits with no hyphens, and a new value on each call.
        assertTrue(uuid.matches("[0-9a-f]{32}"));
        assertNotEquals(uuid, AccessPlatform.getUUID());

        // None of these calls reaches the native side; the record still holds only the init call.
        AccessPlatform.platformLogin();
        AccessPlatform.platformUserCenter();
        AccessPlatform.platformExit();
        AccessPlatform.platformLogout();
        AccessPlatform.realNameRegister();
        AccessPlatform.antiAddictionQuery();
        AccessPlatform.platformSubmitExtendData("type", "role", "name", "value");
        assertEquals(1, ShadowAccessPlatform.calls.size());
    }
}
