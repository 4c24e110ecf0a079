/*
 * Fragment where the user types a title: OK stores a non-empty title through Tamara.setFrameId and
 * replaces this screen with a Mitchell fragment on the back stack, and Cancel clears the field.
 * Creating the view also advances the shared interstitial cycle in Ophelia, requests a Facebook
 * native ad and builds an AdMob smart banner. The fragment is its own Facebook ad listener: a
 * loaded native ad is rendered into template_Container, and a native ad error switches to an AdMob
 * native express ad in the same container. Both routes hide imgAdd once an ad is placed.
 */
package com.vallenia.nameart.Minajiya;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.vallenia.nameart.Mia.Eva;
import com.vallenia.nameart.Mia.Ophelia;
import com.vallenia.nameart.Mia.Tamara;
import com.vallenia.nameart.R;

public class Lawrenceed extends Fragment implements View.OnClickListener,AdListener {
    ImageView imgAdd;
    Tamara appPrefs;
    ProgressDialog dia;
    String name = "";
    FrameLayout template_Container;
    int width;
    RelativeLayout RL_BannerAd;
    AdView adView;
    NativeExpressAdView nativeAdView;
    EditText TitleText;
    public  static NativeAd nativeAd;

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View rootView = inflater.inflate ( R.layout.fragment_create, container, false );

        try {
            // FindControl runs before the native ad request so template_Container and imgAdd are
            // assigned before onAdLoaded or onError can use them; any exception skips the rest of
            // the ad setup, but the inflated view is still returned.
            FindControl(rootView);
            AdSettings.addTestDevice( Eva.TestDeviceFB );
            // Each time this view is created, Ophelia either starts an interstitial load or shows
            // the one already loaded, depending on its shared flag.
            Ophelia.loadADAudience();

            // nativeAd is static and a newer view replaces it, so onAdLoaded renders the ad that
            // answered.
            nativeAd = new NativeAd(getActivity(),Eva.BG_Native_KEY );
            nativeAd.setAdListener(this);
            nativeAd.loadAd();
        } catch (Exception e){

        }
        return rootView;
    }

    private void FindControl(View rootView) {
        template_Container = rootView.findViewById(R.id.template_Container);
        imgAdd = rootView.findViewById(R.id.imgAdd);
        appPrefs = new Tamara ( getActivity() );
        TitleText = rootView.findViewById(R.id.titletext);

        FrameLayout FL_Cancel = rootView.findViewById(R.id.FL_Cancel);
        FrameLayout FL_OK = rootView.findViewById(R.id.FL_OK);


        FL_OK.setOnClickListener(this);
        FL_Cancel.setOnClickListener(this);





        RL_BannerAd = rootView.findViewById(R.id.adViewContainer);
        // The banner is built in code and only placed into RL_BannerAd after it loads, so nothing
        // is added to the container if it never loads.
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
                    // Clearing first removes adView before it is added again, since adding a view
                    // that already has a parent throws; onAdLoaded can fire again when the banner
                    // refreshes.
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



            case R.id.FL_Cancel:
                try {
                    // Cancel empties the field and puts the prompt back as the hint; the screen
                    // stays open.
                    TitleText.setText ( "" );
                    TitleText.setHint ( "Enter Your Text" );

                }catch (Exception e){
                    e.fillInStackTrace ();
                }
                break;

            case R.id.FL_OK:
                try {
                    // Only an exactly empty field is rejected, so OK with no text does nothing,
                    // while a title of just spaces, such as "  ", passes and is saved as is.
                    if(!TitleText.getText ().toString ().equals ( "" )) {
                        name = TitleText.getText ( ).toString ( );
                        // The title is stored before the transaction, so it is already in Tamara
                        // when Mitchell is created.
                        appPrefs.setFrameId ( name );
                        Mitchell fragment = new Mitchell ( );
                        // addToBackStack lets the back button return to this screen instead of
                        // leaving the container.
                        fragmentManager
                                .beginTransaction ( )
                                .replace ( R.id.MainContainer, fragment )
                                .addToBackStack ( null )
                                .commit ( );
                    }


                }catch (Exception e){
                    e.fillInStackTrace ();
                }
                break;

              }
    }

    /**
     * Shows a dialog that neither the back button nor a touch outside can dismiss; the reference
     * is kept in dia so it can be dismissed later.
     */
    public void showProgress ( )
    {
        dia = new ProgressDialog ( getActivity () );
        dia.setMessage ( ("Loading ...") );
        dia.setIndeterminate ( false );
        dia.setCancelable ( false );
        dia.setCanceledOnTouchOutside ( false );
        dia.show ();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // Only errors for the Facebook native placement trigger the AdMob fallback.
        if(ad.getPlacementId().equals(Eva.BG_Native_KEY)) {
            try {
                Log.e("Native Ad", "Error");
                // The fallback is an AdMob native express ad sized 360 by 320 dp that fills the
                // container's width through its layout params.
                nativeAdView = new NativeExpressAdView(template_Container.getContext());
                nativeAdView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                nativeAdView.setAdSize(new AdSize(360, 320));
                nativeAdView.setAdUnitId(Eva.AM_NATIVE_BIG_HOME);
                nativeAdView.loadAd(new AdRequest.Builder().addTestDevice(Eva.TestDeviceID).build());
            } catch (Exception e) {

            }
            // The listener places the fallback ad only after it loads, replacing whatever
            // template_Container holds and hiding imgAdd.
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
        // Renders the Facebook native ad with the HEIGHT_300 template from NativeAdView.render and
        // adds the result to template_Container.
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
