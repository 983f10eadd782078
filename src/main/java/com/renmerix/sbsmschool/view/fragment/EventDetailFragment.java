/*
 * Shows the event detail layout and nothing else; no arguments are read and no views are filled.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmerix.sbsmschool.R;

/**
 * Event detail screen that EventsFragment opens; it is given no data.
 */
public class EventDetailFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_event_detail, container, false);
    }
}
