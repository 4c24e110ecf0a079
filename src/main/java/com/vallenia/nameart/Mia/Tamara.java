package com.vallenia.nameart.Mia;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: the text entered on the create screen, read back by Mitchell.
 */
public class Tamara {
    SharedPreferences prefs;

    public Tamara ( Context context ) {
        prefs = context.getSharedPreferences ( "Tamara", Context.MODE_PRIVATE );
    }

    public void setFrameId ( String frameId ) {
        // apply writes to disk later, but reads see the new value at once.
        prefs.edit ().putString ( "FrameId", frameId ).apply ();
    }

    public String getFrameId ( ) {
        // Gives an empty string until a text has been stored.
        return prefs.getString ( "FrameId", "" );
    }
}
