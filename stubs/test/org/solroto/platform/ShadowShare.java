package org.solroto.platform;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the engine's native library (C++, not here): the native side of Share, which
 * records each call with ShadowAccessPlatform's.
 */
@Implements(Share.class)
public class ShadowShare {
    @Implementation
    protected static void nativeShareResult(String resultSource, int shareAction) {
        ShadowAccessPlatform.calls.add("nativeShareResult " + resultSource + " " + shareAction);
    }
}
