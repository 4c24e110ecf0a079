// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls.
// The ad views show a plain box with the word "Ad", as high as their ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A TextView here, whereas the SDK's ad views are ViewGroups.
 */
public class BaseAdView extends TextView {
    String unitId;
    AdListener listener = new AdListener();

    public BaseAdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFBDBDBD);
        setTextColor(0xFF212121);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(
                adSize.width < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (adSize.width * density),
                (int) (adSize.height * density)));
    }

    public void setAdUnitId(String adUnitId) {
        unitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Load.answer(unitId, () -> listener.onAdLoaded(), errorCode -> listener.onAdFailedToLoad(errorCode));
    }
}
