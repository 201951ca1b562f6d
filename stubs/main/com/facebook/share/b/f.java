package com.facebook.share.b;

import android.net.Uri;

/** Stand-in for the Facebook SDK's ShareLinkContent (short name f) and its builder: the link to share. */
public class f {
    private final Uri contentUrl;

    private f(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public static class a {
        private Uri contentUrl;

        public a a(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public f a() {
            return new f(contentUrl);
        }
    }
}
