/*
 * Shows the privacy policy layout, fragment_privacy, which holds the scrolling policy text. The
 * fragment adds no behaviour of its own.
 */
package com.vallenia.nameart.Minajiya;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenia.nameart.R;

/**
 * The privacy policy, a scrolling text.
 */
public class Yayaawwe extends Fragment {

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate ( R.layout.fragment_privacy, container, false );
    }
}
