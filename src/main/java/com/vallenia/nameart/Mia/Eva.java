/*
 * Holds the app's shared static settings: the ad keys and test device ids of two ad networks, and
 * the name of the saved-work folder. It also has two helpers that open the app store from a given
 * activity.
 */
package com.vallenia.nameart.Mia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Ad keys of both networks, the saved-work folder, and the store links of the home menu.
 */
public class Eva {
    public static String TestDeviceID = "TEST_DEVICE_ID";
    public static String TestDeviceFB = "TEST_DEVICE_HASH";
    /**
     * These fields are not final, so any assignment changes what later ad loads use. NameArtTest
     * swaps them to empty strings to force load failures and restores them after each test.
     */
    public static String BG_Intertitial_KEY = "YOUR_PLACEMENT_ID_INTERSTITIAL";
    public static String BG_Native_KEY = "YOUR_PLACEMENT_ID_NATIVE";
    public static String AM_INTERTITIAL = "ca-app-pub-3940256099942544/1033173712";
    public static String AM_BANNER_ON_HOME = "ca-app-pub-3940256099942544/6300978111";
    public static String AM_NATIVE_BIG_HOME = "ca-app-pub-3940256099942544/2247696110";
    public static String AM_REWARDED_VIDEO = "ca-app-pub-3940256099942544/5224354917";
    /**
     * This is a folder name under getFilesDir. Mitchell writes into it and Jadeaw reads it, so
     * both rely on this one field.
     */
    public static String MyWork = "MyWork";

    /**
     * The dialog is built on the given activity. Later passes a null listener, so it only
     * dismisses.
     */
    public static void ratingDialog ( final Activity activity )
    {
        new AlertDialog.Builder ( activity )
                .setTitle ( "Rate Us" )
                .setMessage ( "Do you like this app? Please rate it." )
                .setPositiveButton ( "Rate Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick ( DialogInterface dialog, int which ) {
                        // The store link is built from the running package name, so it follows the
                        // application id of the build.
                        activity.startActivity ( new Intent ( Intent.ACTION_VIEW,
                                Uri.parse ( "market://details?id=" + activity.getPackageName () ) ) );
                    }
                })
                .setNegativeButton ( "Later", null )
                .show ();
    }

    public static void moreApps ( Activity activity )
    {
        activity.startActivity ( new Intent ( Intent.ACTION_VIEW, Uri.parse ( "market://search?q=pub:Vallenia" ) ) );
    }
}
