/*
 * Home menu fragment. Its buttons open the create screen (Lawrenceed) or the privacy screen
 * (Yayaawwe) in MainContainer with back-stack entries, finish Rosanne.activity and start the
 * Jadeaw activity, open the option menu, or call Eva for rating and more apps. If Rosanne's
 * rewarded ad has not loaded, the rewarded video button is hidden and a load is started; if it
 * has, LoadedAdd shows the button. The views and context that LoadedAdd uses are static, so it can
 * run without a fragment instance. Ad handling otherwise matches the create screen: an Ophelia
 * interstitial step, a Facebook native ad with an AdMob native express fallback, and an AdMob
 * smart banner.
 */
package com.vallenia.nameart.Minajiya;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.vallenia.nameart.Alvaae.Jadeaw;
import com.vallenia.nameart.Alvaae.Rosanne;
import com.vallenia.nameart.Mia.Eva;
import com.vallenia.nameart.Mia.Ophelia;
import com.vallenia.nameart.Mia.Tamara;
import com.vallenia.nameart.R;

public class Morali extends Fragment implements View.OnClickListener,AdListener {

    ImageView menu_create, menu_myWork, menu_Privacy, imgAdd, imgMore;
    TextView txtRateUs,txt_MoreApp;
    Tamara appPrefs;
    ProgressDialog dia;
    FrameLayout template_Container;
    int width;
    RelativeLayout RL_BannerAd;
    AdView adView;
    NativeExpressAdView nativeAdView;
    /**
     * Set to 1 when imgMore opens the option menu; being static, it outlives this fragment
     * instance.
     */
    public static int Counter = 0;

    public static RelativeLayout RL_OptionMenu;
    public static ImageView img_VideoRewerd;
    public static Animation animBlink;
    public  static NativeAd nativeAd;

    /**
     * Activity of the most recent onCreateView; LoadedAdd needs it to load the blink animation.
     */
    static Context mcontext;



    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View rootView = inflater.inflate ( R.layout.fragment_main, container, false );
        try {
            // mcontext and the static views must be set before LoadedAdd can run, so they are
            // assigned before the rewarded ad check below.
            mcontext = getActivity();
            FindControl(rootView);
            AdSettings.addTestDevice( Eva.TestDeviceFB );
            Ophelia.loadADAudience();

            nativeAd = new NativeAd(getActivity(),Eva.BG_Native_KEY );
            nativeAd.setAdListener(this);
            nativeAd.loadAd();

            Morali.animBlink = AnimationUtils.loadAnimation(getActivity(), R.anim.blink_animation);
            // If the rewarded ad is not ready, the button is hidden and a load is started; if it
            // is ready, LoadedAdd shows the button at once. Any exception here is swallowed and
            // the view is still returned.
            if (!Rosanne.mRewardedVideoAd.isLoaded()){
                img_VideoRewerd.setVisibility(View.GONE);
                Rosanne.loadRewardedVideoAd();
            }
            else {
                LoadedAdd();
            }



        }
        catch (Exception e){

        }
        return rootView;
    }


    /**
     * Makes the rewarded video button visible, blinking and clickable; it relies on
     * img_VideoRewerd and mcontext from the latest onCreateView, so calling it before any view
     * exists fails on a null reference.
     */
    public static void LoadedAdd()
    {
        Morali.img_VideoRewerd.setVisibility(View.VISIBLE);
        // A fresh animation is loaded on each call, replacing the one stored by onCreateView.
        Morali.animBlink = AnimationUtils.loadAnimation(mcontext, R.anim.blink_animation);
        Morali.img_VideoRewerd.setAnimation(Morali.animBlink);
        Morali.img_VideoRewerd.setEnabled(true);
    }

    private void FindControl(View rootView) {
        template_Container = rootView.findViewById(R.id.template_Container);
        imgAdd = rootView.findViewById(R.id.imgAdd);
        txtRateUs = rootView.findViewById(R.id.txtRateUs);
        txt_MoreApp = rootView.findViewById(R.id.txt_MoreApp);
        img_VideoRewerd = rootView.findViewById(R.id.img_VideoRewerd);
        menu_create = rootView.findViewById(R.id.menu_create);
        menu_myWork = rootView.findViewById(R.id.menu_myWork);
        menu_Privacy = rootView.findViewById(R.id.menu_Privacy);
        imgMore = rootView.findViewById(R.id.imgMore);
        RL_OptionMenu = rootView.findViewById(R.id.RL_OptionMenu);

        menu_create.setOnClickListener(this);
        menu_myWork.setOnClickListener(this);
        menu_Privacy.setOnClickListener(this);
        imgMore.setOnClickListener(this);

        txtRateUs.setOnClickListener(this);
        txt_MoreApp.setOnClickListener(this);
        img_VideoRewerd.setOnClickListener(this);
        appPrefs = new Tamara ( getActivity() );

       Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 5000);



        RL_BannerAd = rootView.findViewById(R.id.adViewContainer);
        adView = new AdView( getActivity() );
        adView.setAdSize( AdSize.SMART_BANNER);
        adView.setAdUnitId( Eva.AM_BANNER_ON_HOME );
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice( Eva.TestDeviceID )
                .build ();


        adView.loadAd( adRequest );
        // Set an AdListener on the AdView
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded ( ) {
                super.onAdLoaded ();
                try {
                    // Clearing first removes adView before it is added again, since a view that
                    // already has a parent cannot be added; onAdLoaded can fire again when the
                    // banner refreshes.
                    RL_BannerAd.removeAllViews();
                    RL_BannerAd.addView( adView );
                }
                catch ( Exception e ) {
                    // Could not place the banner in its container
                    e.printStackTrace ();
                }
            }
        });
    }

    @Override
    public void onClick ( View view ) {

        FragmentManager fragmentManager = getFragmentManager ();
        switch (view.getId()) {
            case R.id.img_VideoRewerd:
                // Shows the rewarded ad only while the button is enabled, then stops its blink.
                if (img_VideoRewerd.isEnabled()){
                    Rosanne.mRewardedVideoAd.show();
                    img_VideoRewerd.clearAnimation();
                }
                break;
            case R.id.imgMore:
            // Opens the option menu and records that in Counter.
            Counter = 1;
                RL_OptionMenu.setVisibility(View.VISIBLE);
                break;

            case R.id.menu_create:
                // Create replaces the home screen with Lawrenceed and keeps this screen on the
                // back stack.
                Lawrenceed fragment = new Lawrenceed();
                    fragmentManager
                            .beginTransaction ( )
                            .replace ( R.id.MainContainer,fragment  )
                            .addToBackStack ( null )
                            .commit ( );
            break;

            case R.id.menu_myWork:

                // Finishes Rosanne.activity before starting Jadeaw, then applies the right-in,
                // left-out slide to the switch.
                Rosanne.activity.finish();
                Intent in=new Intent(getActivity(),Jadeaw.class);
                startActivity(in);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);

                break;
            case R.id.menu_Privacy:

                // Privacy opens Yayaawwe the same way create opens Lawrenceed.
                Yayaawwe PrivacyPolicyFragment = new Yayaawwe();
                fragmentManager
                        .beginTransaction ( )
                        .replace ( R.id.MainContainer, PrivacyPolicyFragment )
                        .addToBackStack ( null )
                        .commit ( );

                break;

            case R.id.txtRateUs:
                // Rating and more-apps actions are handed to Eva with the host activity.
                Eva.ratingDialog ( getActivity () );
                break;

            case R.id.txt_MoreApp:
                Eva.moreApps ( getActivity () );
                break;

        }
    }

    public void showProgress ( )
    {
        // Builds a dialog that neither the back button nor a touch outside can dismiss; the
        // reference is kept in dia so it can be dismissed later.
        dia = new ProgressDialog ( getActivity () );
        dia.setMessage ( ("Loading ...") );
        dia.setIndeterminate ( false );
        dia.setCancelable ( false );
        dia.setCanceledOnTouchOutside ( false );
        dia.show ();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // As on the create screen, only errors for the native placement switch to an AdMob native
        // express ad of 360 by 320 dp.
        if(ad.getPlacementId().equals(Eva.BG_Native_KEY)) {
            try {
                Log.e("Native Ad", "Error");
                nativeAdView = new NativeExpressAdView(template_Container.getContext());
                nativeAdView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                nativeAdView.setAdSize(new AdSize(360, 320));
                nativeAdView.setAdUnitId(Eva.AM_NATIVE_BIG_HOME);
                nativeAdView.loadAd(new AdRequest.Builder().addTestDevice(Eva.TestDeviceID).build());
            } catch (Exception e) {

            }
            // After it loads, the fallback replaces the container's content and imgAdd is hidden;
            // a load failure leaves the container as it is.
            nativeAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        imgAdd.setVisibility(View.GONE);
                        template_Container.removeAllViews();
                        template_Container.addView(nativeAdView);
                        Log.e("NativeAddStatus", "Loded");
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

            });
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A loaded Facebook native ad is rendered with the HEIGHT_300 template and added to
        // template_Container, and imgAdd is hidden.
        if(ad.getPlacementId().equals(Eva.BG_Native_KEY)) {
            View adView = NativeAdView.render(template_Container.getContext(), (NativeAd) ad,NativeAdView.Type.HEIGHT_300);
            Log.e("Native Ad", "Loaded");
            imgAdd.setVisibility(View.GONE);
            template_Container.addView(adView);
        }
    }

    /**
     * Clicks and impressions need no handling here; the Facebook AdListener interface requires
     * these methods.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
