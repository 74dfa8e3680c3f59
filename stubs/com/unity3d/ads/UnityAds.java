// Stand-in for Unity Ads: no network; after initialize it reports ready once and stays ready;
// show reports start then finish COMPLETED, or an error before initialize. Callbacks come on a
// later turn of the main looper, to the listener set by then.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INVALID_ARGUMENT }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static IUnityAdsListener listener;
    private static boolean ready;

    public static void initialize(Activity activity, final String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onUnityAdsReady("video");
            }
        });
    }

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity, final String placementId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "show called before initialize");
                    return;
                }
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
