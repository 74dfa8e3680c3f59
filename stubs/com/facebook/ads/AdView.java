// Stand-in for Facebook Audience Network's banner view: no network; a load reports
// onAdLoaded, or onError when the placement id is empty, on a later turn of the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId.isEmpty()) {
                    listener.onError(AdView.this, new AdError(1001, "No fill"));
                } else {
                    listener.onAdLoaded(AdView.this);
                }
            }
        });
    }
}
