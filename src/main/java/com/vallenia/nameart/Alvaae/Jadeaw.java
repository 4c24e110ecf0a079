/*
 * Shows every file in the MyWork folder of internal storage as an image, stacked in LL_MyWork with
 * the newest first. If the folder is missing or empty, it shows txtEmpty and adds no images.
 */
package com.vallenia.nameart.Alvaae;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallenia.nameart.Mia.Eva;
import com.vallenia.nameart.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * My Work: the pictures saved by Mitchell, newest first.
 */
public class Jadeaw extends Activity {

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_my_work );
        LinearLayout LL_MyWork = findViewById ( R.id.LL_MyWork );
        // listFiles gives null while the folder does not exist yet. Mitchell creates the folder
        // only on the first save.
        File[] files = new File ( getFilesDir (), Eva.MyWork ).listFiles ();
        if ( files == null || files.length == 0 ) {
            findViewById ( R.id.txtEmpty ).setVisibility ( View.VISIBLE );
            return;
        }
        // File names count up, so the reverse name order puts the newest first.
        Arrays.sort ( files, Collections.reverseOrder () );
        // The five-digit zero padding in Mitchell's file names makes name order match save order.
        // NameArt_00010 sorts after NameArt_00009, so it is shown above it.
        for ( File file : files ) {
            ImageView image = new ImageView ( this );
            image.setAdjustViewBounds ( true );
            // BitmapFactory.decodeFile returns null for a file it cannot decode, and
            // setImageBitmap(null) leaves that ImageView empty.
            image.setImageBitmap ( BitmapFactory.decodeFile ( file.getPath () ) );
            LL_MyWork.addView ( image );
        }
    }
}
