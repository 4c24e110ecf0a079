// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only what the app calls.
// An ad answers its load later on the main looper: a placement id that is not empty loads, an empty one fails.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

class LoadingAd implements Ad {
    final String placementId;
    AdListener listener;
    boolean loaded;

    LoadingAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new AdError());
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }
}
