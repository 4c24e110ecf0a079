// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls.
// A load answers later on the main looper: a unit id that is not empty loads, an empty one fails with no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.IntConsumer;

public class Load {
    public static void answer(String unitId, Runnable loaded, IntConsumer failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                failed.accept(AdRequest.ERROR_CODE_NO_FILL);
            } else {
                loaded.run();
            }
        });
    }
}
