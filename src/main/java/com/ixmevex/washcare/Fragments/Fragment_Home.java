/*
 * Wires the three order buttons of the home page to one click listener, which picks the screen to
 * start from the tapped view's id.
 */
package com.ixmevex.washcare.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmevex.washcare.R;

/**
 * The home page: schedule a pick-up as a regular, a quick or a weekly order.
 */
public class Fragment_Home extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        View.OnClickListener openOrder = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default covers the regular-order button. That id matches neither test below,
                // so a tap there opens Fragment_Placeorder, while a tap on btn_weekly_order, for
                // example, replaces it with Fragment_Weeklyorder.
                Class<?> screen = Fragment_Placeorder.class;
                if (v.getId() == R.id.btn_quick_order) {
                    screen = Fragment_Quickorder.class;
                } else if (v.getId() == R.id.btn_weekly_order) {
                    screen = Fragment_Weeklyorder.class;
                }
                // The chosen class is started as an activity through an Intent from the hosting
                // activity.
                startActivity(new Intent(getActivity(), screen));
            }
        };
        rootView.findViewById(R.id.btn_regular_order).setOnClickListener(openOrder);
        rootView.findViewById(R.id.btn_quick_order).setOnClickListener(openOrder);
        rootView.findViewById(R.id.btn_weekly_order).setOnClickListener(openOrder);
        return rootView;
    }
}
