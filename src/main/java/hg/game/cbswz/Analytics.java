/*
 * Sets up one shared analytics instance and sends named actions through it; logEvent drops events
 * silently until init has run.
 */
package hg.game.cbswz;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {
    static FirebaseAnalytics mFirebase;

    public static void init (Context context){
        // The null check limits setup to the first call, so ads initialization also runs only
        // once.
        if (mFirebase == null) {
            mFirebase = FirebaseAnalytics.getInstance(context);
            MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
        }
    }

    public static void logEvent (Context context, String event) {
        if (mFirebase != null) {
            Bundle params = new Bundle();
            params.putString("Action", event);
            mFirebase.logEvent("EasySender", params);
        }
    }
}
