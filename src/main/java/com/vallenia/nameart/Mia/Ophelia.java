/*
 * Keeps one Facebook Audience Network interstitial and one AdMob interstitial in static fields
 * that every caller shares. It uses the static AddLoadedFlag to split calls into a load step and a
 * show step. The constructor must run first, because both loaders build their ads from mContext.
 * With the flag clear, loadAM or loadADAudience sets it and starts a load; with it set, the next
 * call shows whichever ad is ready and clears the flag. A Facebook load error hands over to
 * displayAdMobInAd, so loadADAudience can then show the AdMob ad instead.
 */
package com.vallenia.nameart.Mia;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Ophelia {
    static Context mContext;
    /**
     * True from the moment a load starts until an ad is shown, dismissed or, for AdMob, fails to
     * load; false means the next call starts a load.
     */
    public static boolean AddLoadedFlag = false;
    private static com.facebook.ads.InterstitialAd interstitialAd;
    private static InterstitialAd interstitial;

    public Ophelia(Context context) {
        mContext = context;
    }


    public static void loadAM ( )
    {
        // With the flag set the call only tries to show; if the ad is not ready yet, the flag
        // stays set and no new load starts, so a later call checks again.
        if ( AddLoadedFlag )
        {
            if ( interstitial.isLoaded() )
            {
                interstitial.show();
                AddLoadedFlag = false;
            }
        }
        else
        {
            AddLoadedFlag = true;
            displayAdMobInAd ();
        }
    }
    public static void loadADAudience ( )
    {
        if ( AddLoadedFlag )
        {
            try {
                // The Facebook ad is tried first and the AdMob ad second; the catch also absorbs
                // the exception from interstitial still being null when no AdMob load has run yet.
                if ( interstitialAd.isAdLoaded() )
                {
                    interstitialAd.show();
                    AddLoadedFlag = false;
                }
                else if ( interstitial.isLoaded() )
                {
                    interstitial.show();
                    AddLoadedFlag = false;
                }
            }catch (Exception e){

            }
        }
        else
        {
            AddLoadedFlag = true;
            loadInterstitialAd();
        }
    }
    public static void loadInterstitialAd ( )
    {
        // Each call builds a new Facebook interstitial that replaces the previous one in the
        // static field.
        interstitialAd = new com.facebook.ads.InterstitialAd( mContext, Eva.BG_Intertitial_KEY );
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Clearing the flag on dismissal makes the next loadADAudience call start a fresh
                // load.
                AddLoadedFlag = false;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e ( "FB", "Add Error" );
                // The flag stays set here, so the next loadADAudience call takes the show branch
                // and can show the AdMob ad once it has loaded.
                displayAdMobInAd ();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e ( "FB", "Add Loaded" );
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    public static void displayAdMobInAd ( )
    {
        try {

            interstitial = new InterstitialAd( mContext );
            interstitial.setAdUnitId(Eva.AM_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace ();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice (Eva.TestDeviceID )
                .build();

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed ( ) {
                super.onAdClosed ();
            }

            @Override
            public void onAdFailedToLoad ( int i ) {
                super.onAdFailedToLoad ( i );
                Log.e ( "AM", "Add Error" );
                // A failed AdMob load resets the flag, so the next loadAM or loadADAudience call
                // starts a new load instead of trying to show.
                AddLoadedFlag = false;
            }

            @Override
            public void onAdLeftApplication ( ) {
                super.onAdLeftApplication ();
            }

            @Override
            public void onAdLoaded ( ) {
                super.onAdLoaded ();
                Log.e ( "AM", "Add Loaded" );
            }

            @Override
            public void onAdOpened ( ) {
                super.onAdOpened ();
            }
        });
    }
    /**
     * Shows the AdMob interstitial if it is ready but leaves AddLoadedFlag untouched, so the
     * load/show cycle is not advanced; exceptions, such as interstitial still being null, are
     * swallowed.
     */
    public static void displayInterstitial() {
        try {
            if (interstitial.isLoaded() ) {
                interstitial.show();
            }
        } catch (Exception e) {
        }
    }


}
