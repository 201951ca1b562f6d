package com.android.installreferrer.api;

/** Stand-in for the Play Install Referrer library's listener, which AppsFlyer loads at init; the library itself is absent. */
public interface InstallReferrerStateListener {
}
