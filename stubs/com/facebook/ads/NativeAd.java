// Stand-in for the Facebook Audience Network SDK, which no registry here serves: only what the app calls.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends LoadingAd {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }
}
