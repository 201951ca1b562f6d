/*
 * Opens a share dialog built once from the activity. It builds content from pictureUrl, shows it,
 * then reports "GooglePlay" with code 100 to native code.
 */
package org.cocos2dx.cpp;

import android.net.Uri;

import s0.f_2;
import t0.a_2;

public class Share {
    public static native void nativeShareResult(String method, int ret);

    public static void openShare(String title, String text, String hashtag, String pictureUrl)
    {
        // The dialog is created lazily on the first call and reused afterwards.
        if (shareDialog == null) {
            shareDialog = new a_2(AppActivity.getActivity());
        }

        if (a_2.k(f_2.class)) {
            f_2 linkContent = new f_2.a_2()
                    .h(Uri.parse(pictureUrl)).n();

            shareDialog.g(linkContent);
            nativeShareResult("GooglePlay", 100);
        }
    }

    private static a_2 shareDialog;
}
