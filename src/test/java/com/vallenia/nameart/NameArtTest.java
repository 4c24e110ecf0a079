/*
 * Drives the app through Robolectric from the launcher activity Rosanne. Each test starts a fresh
 * activity, clicks views by id or presses back, then checks the fragment in MainContainer, the
 * files in MyWork, started intents, dialogs and toasts. Ad results are steered through Eva's
 * static keys: the ad classes on this classpath answer later on the main looper, loading for a
 * non-empty key and failing for an empty one. For that reason, the helpers idle the main looper
 * after acting. Static state in Ophelia and Morali is reset before each start, and the keys are
 * restored after each test.
 */
package com.vallenia.nameart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.vallenia.nameart.Alvaae.Jadeaw;
import com.vallenia.nameart.Alvaae.Rosanne;
import com.vallenia.nameart.Mia.Eva;
import com.vallenia.nameart.Mia.Ophelia;
import com.vallenia.nameart.Mia.Tamara;
import com.vallenia.nameart.Minajiya.Lawrenceed;
import com.vallenia.nameart.Minajiya.Mitchell;
import com.vallenia.nameart.Minajiya.Morali;
import com.vallenia.nameart.Minajiya.Yayaawwe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The app's jobs, each run from the launcher activity on the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameArtTest {
    /**
     * The key values are captured once at class load, so restoreKeys can put them back after a
     * test has changed them.
     */
    static final String NATIVE = Eva.BG_Native_KEY, INTERSTITIAL = Eva.BG_Intertitial_KEY,
            AM_INTERSTITIAL = Eva.AM_INTERTITIAL, REWARDED = Eva.AM_REWARDED_VIDEO;
    ActivityController<Rosanne> controller;
    FragmentActivity home;

    @Before
    public void start() {
        // Static fields outlive a single activity, so they are reset before the activity is built.
        // Otherwise one test's flag or menu state would leak into the next.
        Ophelia.AddLoadedFlag = false;
        Morali.Counter = 0;
        // setup runs the activity through create, start, resume and visible, so the home
        // fragment's views exist.
        controller = Robolectric.buildActivity(Rosanne.class).setup();
        home = controller.get();
        // Idling delivers the ad answers queued during creation, so each test starts with the home
        // ads already answered.
        idle();
    }

    @After
    public void restoreKeys() {
        Eva.BG_Native_KEY = NATIVE;
        Eva.BG_Intertitial_KEY = INTERSTITIAL;
        Eva.AM_INTERTITIAL = AM_INTERSTITIAL;
        Eva.AM_REWARDED_VIDEO = REWARDED;
    }

    static void idle() {
        // This runs every task queued on the main looper, including the posted ad load answers and
        // pending fragment work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment screen() {
        // This is the screen currently shown, found by its container rather than by a tag.
        return home.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    <T extends View> T view(int id) {
        // The view type is inferred from the caller's assignment, so an id of another view type
        // fails with ClassCastException at the call site.
        return home.findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        // Idling lets the fragment transaction and any ad answers started by the click finish
        // before the test checks anything.
        idle();
    }

    void back() {
        // This goes through Rosanne's override, so Morali's option menu handling is part of what
        // is tested.
        home.onBackPressed();
        idle();
    }

    // Home menu, privacy, option menu, rating and more apps

    @Test
    public void startShowsHomeMenu() {
        assertTrue(screen() instanceof Morali);
        assertEquals(View.VISIBLE, view(R.id.menu_create).getVisibility());
    }

    @Test
    public void privacyShowsPolicyAndBackReturnsHome() {
        click(R.id.menu_Privacy);
        assertTrue(screen() instanceof Yayaawwe);
        TextView policy = view(R.id.txtPrivacy);
        assertEquals(home.getString(R.string.privacy_policy), policy.getText().toString());
        assertTrue(policy.getParent() instanceof ScrollView);
        back();
        assertTrue(screen() instanceof Morali);
    }

    @Test
    public void moreShowsOptionMenuBackHidesItThenCloses() {
        click(R.id.imgMore);
        // Opening the option menu sets Counter to 1, which is the value Rosanne's back handling
        // checks.
        assertEquals(View.VISIBLE, Morali.RL_OptionMenu.getVisibility());
        assertEquals(1, Morali.Counter);
        back();
        assertEquals(View.GONE, Morali.RL_OptionMenu.getVisibility());
        assertEquals(0, Morali.Counter);
        // The first back only hides the menu. The second back takes the default path and finishes
        // the activity.
        assertFalse(home.isFinishing());
        back();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateUsOpensStorePageOrCloses() {
        click(R.id.txtRateUs);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Later must dismiss the dialog without starting any activity. Rate Now must start a view
        // intent for this package's store page.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        click(R.id.txtRateUs);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=com.vallenia.nameart"));
    }

    @Test
    public void moreAppsOpensPublisherPage() {
        click(R.id.txt_MoreApp);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the prefix is checked, so the publisher name in the link can change.
        assertTrue(store.getDataString().startsWith("market://search?q=pub:"));
    }

    // Create, save and My Work

    void art(String text) {
        // Opens the create screen, types the text and presses OK, which stores the text and, when
        // it is not empty, shows the art screen.
        click(R.id.menu_create);
        ((EditText) view(R.id.titletext)).setText(text);
        click(R.id.FL_OK);
    }

    List<File> saved() {
        File[] files = new File(home.getFilesDir(), Eva.MyWork).listFiles();
        // A missing folder counts as no saved files.
        return Arrays.asList(files == null ? new File[0] : files);
    }

    @Test
    public void createThenOkShowsTextAsArtAndBackReturns() {
        art("Maya");
        // The text travels to the art screen through Tamara's preferences, so the stored value is
        // checked as well as the shown one.
        assertEquals("Maya", new Tamara(home).getFrameId());
        assertTrue(screen() instanceof Mitchell);
        TextView txtArt = view(R.id.txtArt);
        assertEquals("Maya", txtArt.getText().toString());
        assertEquals(R.id.FL_Art, ((View) txtArt.getParent()).getId());
        // Two backs lead from the art screen through the create screen to home, so both screens
        // must be on the back stack.
        back();
        assertTrue(screen() instanceof Lawrenceed);
        back();
        assertTrue(screen() instanceof Morali);
    }

    @Test
    public void emptyOkStaysAndCancelClears() {
        // OK with an empty field keeps the create screen. Cancel empties the field but keeps its
        // hint.
        art("");
        assertTrue(screen() instanceof Lawrenceed);
        EditText title = view(R.id.titletext);
        title.setText("Maya");
        click(R.id.FL_Cancel);
        assertEquals("", title.getText().toString());
        assertEquals("Enter Your Text", title.getHint().toString());
    }

    @Test
    public void saveWritesOnePngEachAndToasts() {
        art("Maya");
        click(R.id.FL_Save);
        assertEquals(1, saved().size());
        Bitmap png = BitmapFactory.decodeFile(saved().get(0).getPath());
        // The PNG must be as wide as the frame, since Mitchell sizes the bitmap from FL_Art.
        assertEquals(view(R.id.FL_Art).getWidth(), png.getWidth());
        assertEquals("Saved in My Work", ShadowToast.getTextOfLatestToast());
        click(R.id.FL_Save);
        // Each save adds exactly one file, whose name comes from the growing file count.
        assertEquals(2, saved().size());
    }

    ViewGroup myWork() {
        click(R.id.menu_myWork);
        // My Work is opened as a separate activity: the home activity finishes with a
        // right_in/left_out transition and leaves a started intent.
        assertTrue(home.isFinishing());
        assertEquals(R.anim.right_in, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.left_out, shadowOf(home).getPendingTransitionExitAnimationResourceId());
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The intent is not launched automatically, so Jadeaw is built from it by hand. The helper
        // returns its content root.
        return Robolectric.buildActivity(Jadeaw.class, intent).setup().get().findViewById(android.R.id.content);
    }

    @Test
    public void myWorkSaysEmptyWithNoneSaved() {
        assertEquals(View.VISIBLE, myWork().findViewById(R.id.txtEmpty).getVisibility());
    }

    Bitmap image(ViewGroup list, int index) {
        // This assumes each child of the list is an ImageView holding a BitmapDrawable, which is
        // what Jadeaw's setImageBitmap gives.
        return ((BitmapDrawable) ((ImageView) list.getChildAt(index)).getDrawable()).getBitmap();
    }

    @Test
    public void myWorkListsSavedNewestFirst() {
        art("A");
        click(R.id.FL_Save);
        List<File> first = saved();
        // Back from the art screen returns to the create screen, whose text field is reused for
        // the second picture.
        back();
        ((EditText) view(R.id.titletext)).setText("B");
        click(R.id.FL_OK);
        click(R.id.FL_Save);
        // The newest file is the one absent from the first listing, so the check does not depend
        // on how files are named.
        File newest = saved().stream().filter(f -> !first.contains(f)).findFirst().get();
        back();
        back();
        ViewGroup list = myWork().findViewById(R.id.LL_MyWork);
        assertEquals(2, list.getChildCount());
        // The first row must show the newest save, and the two rows must differ, since "A" and "B"
        // draw different pictures.
        assertTrue(image(list, 0).sameAs(BitmapFactory.decodeFile(newest.getPath())));
        assertFalse(image(list, 0).sameAs(image(list, 1)));
    }

    // Ads and the rewarded-video button

    @Test
    public void bannerIsPlacedOnceAfterLoadOnHomeAndCreate() {
        ViewGroup container = view(R.id.adViewContainer);
        // After setup and idling, the home banner is already in its container.
        assertTrue(container.getChildAt(0) instanceof AdView);
        view(R.id.menu_create).performClick();
        // Running the transaction without idling builds the create screen while its banner's load
        // answer is still queued.
        home.getSupportFragmentManager().executePendingTransactions();
        container = view(R.id.adViewContainer);
        // The banner is not placed until its load answer arrives.
        assertEquals(0, container.getChildCount());
        idle();
        ((AdView) container.getChildAt(0)).loadAd(new AdRequest.Builder().build());
        idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void nativeAdIsRenderedInPlaceOfImage() {
        assertEquals(View.GONE, view(R.id.imgAdd).getVisibility());
        ViewGroup slot = view(R.id.template_Container);
        // With a native key, the rendered native ad sits beside the hidden image and is not the
        // AdMob fallback view.
        assertEquals(2, slot.getChildCount());
        assertFalse(slot.getChildAt(1) instanceof NativeExpressAdView);
    }

    @Test
    public void nativeErrorFallsBackToAdMobOnlyForItsPlacement() {
        // An empty native key makes the native load fail. start() is called again so a new
        // activity is built with that key.
        Eva.BG_Native_KEY = "";
        start();
        ViewGroup slot = view(R.id.template_Container);
        View fallback = slot.getChildAt(0);
        assertTrue(fallback instanceof NativeExpressAdView);
        assertEquals(1, slot.getChildCount());
        ((Morali) screen()).onError(() -> "another placement", new AdError());
        idle();
        assertSame(fallback, slot.getChildAt(0));
    }

    @Test
    public void nativeAdsAnsweringAfterTheirScreenIsGoneDoNotCrash() {
        for (String key : new String[] {NATIVE, ""}) {
            Eva.BG_Native_KEY = key;
            start();
            view(R.id.menu_create).performClick();
            home.getSupportFragmentManager().executePendingTransactions();
            home.onBackPressed();
            // The activity is destroyed before idling, so the native answers for both keys arrive
            // after their screens are gone. The test passes if nothing throws.
            controller.pause().stop().destroy();
            idle();
        }
    }

    @Test
    public void eachScreenTogglesInterstitialLoadThenFacebookShow() {
        // The interstitial flag is expected to flip with each screen change: true at home, false
        // after opening create, and true again after back.
        assertTrue(Ophelia.AddLoadedFlag);
        click(R.id.menu_create);
        assertFalse(Ophelia.AddLoadedFlag);
        back();
        assertTrue(Ophelia.AddLoadedFlag);
    }

    @Test
    public void facebookErrorLoadsAdMobWhichIsShown() {
        // An empty Facebook key makes the Facebook interstitial fail, so the AdMob interstitial is
        // loaded and shown instead.
        Eva.BG_Intertitial_KEY = "";
        start();
        assertTrue(Ophelia.AddLoadedFlag);
        click(R.id.menu_create);
        assertFalse(Ophelia.AddLoadedFlag);
    }

    @Test
    public void adMobFailureResetsFlag() {
        Eva.BG_Intertitial_KEY = "";
        // With both interstitial keys empty, neither network loads, and the flag must end false.
        Eva.AM_INTERTITIAL = "";
        start();
        assertFalse(Ophelia.AddLoadedFlag);
    }

    @Test
    public void loadAMAlternatesAndDisplayInterstitialShowsLoaded() {
        Ophelia.AddLoadedFlag = false;
        // The expected pattern: loadAM first sets the flag, the next call clears it, and after
        // displayInterstitial a call sets it again.
        Ophelia.loadAM();
        assertTrue(Ophelia.AddLoadedFlag);
        idle();
        Ophelia.loadAM();
        assertFalse(Ophelia.AddLoadedFlag);
        Ophelia.loadAM();
        idle();
        Ophelia.displayInterstitial();
        Ophelia.loadAM();
        assertTrue("shown already, so nothing left to show", Ophelia.AddLoadedFlag);
    }

    @Test
    public void rewardButtonShowsWhenLoadedAndTapShowsVideo() {
        assertEquals(View.VISIBLE, Morali.img_VideoRewerd.getVisibility());
        assertTrue(Morali.img_VideoRewerd.isEnabled());
        // After a successful rewarded load, the button is shown, enabled and blinking with
        // Morali's shared animation.
        assertSame(Morali.animBlink, Morali.img_VideoRewerd.getAnimation());
        click(R.id.img_VideoRewerd);
        // Tapping shows the video, which uses up the loaded ad and stops the blink.
        assertFalse(Rosanne.mRewardedVideoAd.isLoaded());
        assertNull(Morali.img_VideoRewerd.getAnimation());
    }

    @Test
    public void rewardButtonStaysHiddenWithNoVideo() {
        // An empty rewarded key makes the load fail, so LoadedAdd never runs and the button stays
        // hidden.
        Eva.AM_REWARDED_VIDEO = "";
        start();
        assertEquals(View.GONE, Morali.img_VideoRewerd.getVisibility());
    }

    void assertLoadingDialogStays() {
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading ...", shadowOf(dialog).getMessage().toString());
        // Back on the dialog must not dismiss it, so the loading dialog cannot be cancelled by the
        // user.
        dialog.onBackPressed();
        idle();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void showProgressShowsLoadingDialogThatStays() {
        ((Morali) screen()).showProgress();
        assertLoadingDialogStays();
        click(R.id.menu_create);
        ((Lawrenceed) screen()).showProgress();
        assertLoadingDialogStays();
    }
}
