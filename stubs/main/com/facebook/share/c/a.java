package com.facebook.share.c;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.b.f;

/** Stand-in for the Facebook SDK's ShareDialog (short name a): shows Android's share sheet with the link. */
public class a {
    private final Activity activity;

    public a(Activity activity) {
        this.activity = activity;
    }

    /** Only link content can be shown. */
    public static boolean a(Class<?> contentType) {
        return f.class.isAssignableFrom(contentType);
    }

    public void a(f content) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, content.getContentUrl().toString());
        activity.startActivity(send);
    }
}
