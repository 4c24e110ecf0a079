/*
 * Shows the text last stored through Tamara inside the FL_Art frame. A tap on FL_Save draws that
 * frame, at its current size, into a bitmap. The bitmap is written as a PNG into the MyWork
 * folder, where Jadeaw later lists it.
 */
package com.vallenia.nameart.Minajiya;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenia.nameart.Mia.Eva;
import com.vallenia.nameart.Mia.Tamara;
import com.vallenia.nameart.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the text entered on the create screen as art, and saves it as a PNG into My Work.
 */
public class Mitchell extends Fragment implements View.OnClickListener {
    FrameLayout FL_Art;

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View rootView = inflater.inflate ( R.layout.fragment_art, container, false );
        FL_Art = rootView.findViewById ( R.id.FL_Art );
        TextView txtArt = rootView.findViewById ( R.id.txtArt );
        // The text is read once, when the view is created. If nothing was stored yet, getFrameId
        // gives an empty string.
        txtArt.setText ( new Tamara ( getActivity () ).getFrameId () );
        rootView.findViewById ( R.id.FL_Save ).setOnClickListener ( this );
        return rootView;
    }

    @Override
    public void onClick ( View view ) {
        // The frame must already be laid out, because Bitmap.createBitmap rejects a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap ( FL_Art.getWidth (), FL_Art.getHeight (), Bitmap.Config.ARGB_8888 );
        FL_Art.draw ( new Canvas ( bitmap ) );
        File folder = new File ( getActivity ().getFilesDir (), Eva.MyWork );
        folder.mkdirs ();
        // The number is the count of entries already in the folder. With three saved files, the
        // new one is NameArt_00003.png, so each save takes the next number.
        File file = new File ( folder, String.format ( "NameArt_%05d.png", folder.list ().length ) );
        try ( FileOutputStream out = new FileOutputStream ( file ) ) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress ( Bitmap.CompressFormat.PNG, 100, out );
            Toast.makeText ( getActivity (), "Saved in My Work", Toast.LENGTH_SHORT ).show ();
        } catch ( IOException e ) {
            // On a write error no toast is shown; the stack trace is only printed.
            e.printStackTrace ();
        }
    }
}
