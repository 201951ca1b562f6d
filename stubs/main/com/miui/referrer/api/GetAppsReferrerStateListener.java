package com.miui.referrer.api;

/** Stand-in for Xiaomi's GetApps referrer listener, which AppsFlyer loads at init; the library itself is absent. */
public interface GetAppsReferrerStateListener {
}
