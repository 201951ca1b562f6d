/*
 * Platform work behind AccessPlatform, mostly in-app billing. platformInit reports the channel id
 * to native code, starts TapDB, builds the static billingClient with a purchase-update listener
 * and connects it. Once setup succeeds, product details are fetched into skuDetailsMap.
 * platformPay looks up those details by product id to launch a purchase. Both live purchase
 * updates and obtainOwnedPurchases pass each purchase to handlePurchase, which sends purchased
 * items to native code. consumeOwnedPurchase takes a token back from the caller, and
 * platformDestroy ends the connection.
 */
package org.solroto.platform;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.a;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.tds.tapdb.sdk.TapDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solroto.cardgame.google.AppActivity;

public class PlatFormOperation
{
	private static a billingClient;
	private static String TAG = "GooglePlay";
	/**
	 * Filled only by querySkuDetailsAsync after a successful setup, keyed by each entry's b().
	 * Until that response arrives, platformPay finds nothing here, logs and returns.
	 */
	private static Map<String, l> skuDetailsMap = new HashMap<>();

	//sdk获取渠道
	public static void platformInit()
	{
		new AccessPlatform().nativeSetLoginType(MyApplication.getChannelId());

		TapDB.init(AppActivity.getActivity(), "YOUR_TAPDB_CLIENT_ID", MyApplication.getChannelId(), null);

		// Ignores the update when a() is non-zero or the list is null, so nothing reaches
		// handlePurchase or native code in that case.
		k purchasesUpdatedListener = new k() {
			@Override
			public void onPurchasesUpdated(e billingResult, List<i> purchases) {
				if (billingResult.a() == 0
						&& purchases != null)
				{
					Log.e(TAG, "onPurchasesUpdated");
					for (i purchase : purchases) {
						handlePurchase(purchase);
					}
				}
			}
		};

		billingClient = a.a(AppActivity.getActivity())
				.a(purchasesUpdatedListener)
				.a()
				.b();

		// Connects only when b() is false; otherwise no setup callback is registered and product
		// details are not fetched here.
		if (billingClient.b() == false) {
			Log.i(TAG, "BillingClient: Start connection...");
			billingClient.a(new c() {
				@Override
				public void onBillingSetupFinished(e billingResult) {
					Log.i(TAG, "onBillingSetupFinished");
					if (billingResult.a() == 0) {
						querySkuDetailsAsync();
					}
				}

				@Override
				public void onBillingServiceDisconnected() {
					Log.i(TAG, "onBillingServiceDisconnected");
					Toast.makeText(AppActivity.getActivity(), "Google服务已断开连接，请检查网络", Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	//sdk登陆
	public static void platformLogin()
	{

	}
	//sdk后台
	public static void platformUserCenter()
	{

	}
	
	public static void platformExit()
	{

	}

	public static void platformLogout()
	{

	}

	public static void platformDestroy()
	{
		if (billingClient != null && billingClient.b()) {
			billingClient.a();
		}

	}

	/**
	 * payId is the product id used as the skuDetailsMap key; price, propIds and extra are not
	 * used. When no details exist for it, the call logs and returns without telling the caller.
	 */
	public static void platformPay(final int price, String payId, String propIds, String extra)
	{

		if (billingClient.b() == false) {
			Log.e(TAG, "launchBillingFlow: billingClient is not ready");
			return;
		}

		final l details = skuDetailsMap.get(payId);
		if(details == null) {
			Log.e(TAG, "details null: " + payId);
			return;
		}
		d billingFlowParams = d.a()
				.a(details)
				.a();
		billingClient.a(AppActivity.getActivity(), billingFlowParams);
	}

	//实名注册
	public static void realNameRegister()
	{

	}
	//防沉迷查询
	public static void antiAddictionQuery()
	{
	}


	private static void queryPurchasesAsync() {
		if (billingClient.b() == false) {
			Log.e(TAG, "queryPurchasesAsync: billingClient is not ready");
			return;
		}
		billingClient.a("inapp", new j() {
			@Override
			public void onQueryPurchasesResponse(e billingResult, List<i> list) {
				if (billingResult.a() != 0) {
					Log.e(TAG, "Problem getting purchases: " + billingResult.c());
				} else {
					for (i purchase : list) {
						handlePurchase(purchase);
					}
				}
			}
		});
	}

	/**
	 * The product ids are fixed here. Any other id never gets details, so platformPay for it
	 * always logs "details null". A later response replaces entries with the same key.
	 */
	private static void querySkuDetailsAsync()
	{
		List<String> skuList = new ArrayList<>();
		skuList.add("com.longs.sgyrht.iap25");
		skuList.add("com.longs.sgyrht.iap75");
		skuList.add("com.longs.sgyrht.iap6");
		skuList.add("com.longs.sgyrht.iap30");
		skuList.add("com.longs.sgyrht.iap68");
		skuList.add("com.longs.sgyrht.iap128");
		skuList.add("com.longs.sgyrht.iap328");
		skuList.add("com.longs.sgyrht.iap648");

		m.a params = m.a();
		params.a(skuList).a("inapp");

		billingClient.a(params.a(), new n() {
			@Override
			public void onSkuDetailsResponse(e billingResult, List<l> list) {
				if (billingResult.a() == 0)
				{
					for (l details : list)
					{
						skuDetailsMap.put(details.b(), details);
					}
				}
			}
		});
	}

	/**
	 * Success is only logged and a failure is silent, so the caller gets no result either way.
	 */
	public static void consumeOwnedPurchase(String purchaseToken)
	{
		if (billingClient.b() == false) {
			Log.e(TAG, "consumeAsync: billingClient is not ready");
			return;
		}

		f.a builder = f.a();
		f consumeParams = builder.a(purchaseToken).a();
		g listener = new g() {
			@Override
			public void onConsumeResponse(e result, final String purchaseToken) {
				if (result.a() == 0)
				{
					Log.i(TAG, "onConsumeResponse success");
				}
			}
		};
		billingClient.a(consumeParams, listener);
	}

	public static void obtainOwnedPurchases()
	{
		queryPurchasesAsync();
	}

	/**
	 * Accepts only purchases listing exactly one product id. Any other count is logged, shown in a
	 * toast and dropped. Of the rest, only those with a() equal to 1 go on to native verification;
	 * other states are dropped silently.
	 */
	private static void handlePurchase(final i purchase) {
		final String orderId = purchase.b();
		final String token = purchase.d();
		final ArrayList<String> skus = purchase.f();
		if (skus.size() != 1) {
			Log.e(TAG, "skus size: " + skus.size());
			Toast.makeText(AppActivity.getActivity(), "error Skus size: " + skus.size(), Toast.LENGTH_LONG).show();
			return;
		}
		// 1 = purchased
		if (purchase.a() == 1) {
			// Posts the native call to the GL thread with runOnGLThread instead of making it on
			// the calling thread.
			AppActivity.getActivity().runOnGLThread(new Runnable() {
				@Override
				public void run() {
					new AccessPlatform().nativeVerifyPurchase(skus.get(0),orderId,token);
				}
			});
		}
	}
}
