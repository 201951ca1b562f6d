package android.support.v4.a;

import android.app.Activity;

/** Stand-in for the support library's ActivityCompat (short name a): hands on to the framework. */
public class a {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
