/*
 * Hosts every screen. onCreate stores the activity and a rewarded video ad in static fields,
 * creates an Ophelia with the activity, and puts a Morali fragment into MainContainer as the first
 * screen. Other code loads the shared ad through the static loadRewardedVideoAd, and a successful
 * load is passed on to Morali.LoadedAdd. Back is shared with Morali: it hides Morali's option menu
 * while Morali.Counter is 1, and otherwise does the default back.
 */
package com.vallenia.nameart.Alvaae;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.vallenia.nameart.Mia.Eva;
import com.vallenia.nameart.Mia.Ophelia;
import com.vallenia.nameart.Minajiya.Morali;
import com.vallenia.nameart.R;

/**
 * Launcher activity: every screen is a fragment in MainContainer. It holds the shared rewarded
 * video ad.
 */
public class Rosanne extends FragmentActivity implements RewardedVideoAdListener {
    public static Activity activity;
    /**
     * The field is static so that loadRewardedVideoAd can reach it without an instance. It stays
     * null until onCreate has run.
     */
    public static RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_main );
        activity = this;
        new Ophelia ( this );
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance ( this );
        // The listener is set before any load, so a load answer reaches onRewardedVideoAdLoaded
        // and from there Morali.
        mRewardedVideoAd.setRewardedVideoAdListener ( this );
        getSupportFragmentManager ()
                .beginTransaction ( )
                .replace ( R.id.MainContainer, new Morali ( ) )
                .commit ( );
    }

    public static void loadRewardedVideoAd ( )
    {
        // The unit id is read from Eva on every call, so a changed key applies to the next load.
        mRewardedVideoAd.loadAd ( Eva.AM_REWARDED_VIDEO, new AdRequest.Builder ().build () );
    }

    @Override
    public void onBackPressed ( ) {
        // Back first closes the home menu's option menu while it is open.
        if ( Morali.Counter == 1 ) {
            Morali.RL_OptionMenu.setVisibility ( View.GONE );
            // Resetting Counter makes the next back fall through to the default handling.
            Morali.Counter = 0;
        }
        else {
            super.onBackPressed ();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded ( ) {
        Morali.LoadedAdd ();
    }

    /**
     * Failures, openings and closings are ignored. Only a successful load reaches Morali.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad ( int errorCode ) {
    }

    @Override
    public void onRewardedVideoAdOpened ( ) {
    }

    @Override
    public void onRewardedVideoAdClosed ( ) {
    }
}
