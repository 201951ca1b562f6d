/*
 * Builds shareDialog once from the current activity and reuses it on later calls. Only when
 * a.a(f.class) is true is content made from imgUrl and passed to shareDialog.a. The native result
 * is then reported at once with code 100, not when sharing finishes. subject, strtext and CDNUrl
 * are not used.
 */
package org.solroto.platform;

import android.net.Uri;

import com.facebook.share.b.f;
import com.facebook.share.c.a;

import org.solroto.cardgame.google.AppActivity;

public class Share {
    private static a shareDialog;

    public static void openShare(String subject, String strtext, String CDNUrl, String imgUrl) {
        if (shareDialog == null) {
            shareDialog = new a(AppActivity.getActivity());
        }
        if (a.a(f.class)) {
            f content = new f.a()
                    .a(Uri.parse(imgUrl))
                    .a();
            shareDialog.a(content);
            nativeShareResult("GooglePlay", 100);
        }
    }

    public static native void nativeShareResult(final String resultSource, final int shareAction);
}
