// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls.
// Sizes in dp; a width of -1 fills the parent.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Fixed at 50 dp here, whereas the SDK's smart banner is 32, 50 or 90 dp high depending on
     * screen height.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
