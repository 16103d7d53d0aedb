/*
 * Inflates the offers layout and looks up its save button, four service buttons, two spinners and
 * two time fields. Both spinners are disabled, so they display without accepting a choice.
 * onCreateView must call Init_Field before attaching the click listener, because btn_osave stays
 * null until then. It also adds the edit menu to the options menu; picking the edit item is
 * consumed without any further action, and the save button's listener is empty.
 */
package com.ixmevex.washcare.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixmevex.washcare.R;

public class Fragment_Offer extends Fragment {

    View rootView;
    Button btn_osave,btn_owash_fold,btn_oironing,btn_odrywash_fold,btn_odrywash_ironing;
    EditText edit_stime,edit_etime;

    Spinner spinner_offer,spinner_limit;

    public Fragment_Offer()
    {

    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_offers, container, false);


        Init_Field();
        // Without setHasOptionsMenu(true), the host never calls onCreateOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true);

        btn_osave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return rootView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_profile_menu, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.edit_menu) {
            // Returning true marks the edit item as handled, so it is not passed on to other
            // handlers.
            return true;
        }

        // Any other item goes to the default Fragment handling.
        return super.onOptionsItemSelected(item);
    }
    private void Init_Field() {

        // Every lookup goes through rootView, so onCreateView must inflate it before this method
        // runs.
        btn_osave = (Button)rootView.findViewById(R.id.btn_saveoffer);
        spinner_offer = (Spinner)rootView.findViewById(R.id.spinner_offer);
        // The spinners are disabled, so they behave read-only. They have no row yet to disable
        // before they are laid out.
        spinner_offer.setEnabled(false);



        spinner_limit = (Spinner)rootView.findViewById(R.id.spinner_limit);
        spinner_limit.setEnabled(false);

        btn_owash_fold = (Button)rootView.findViewById(R.id.btn_offerwashfold);
        btn_oironing = (Button)rootView.findViewById(R.id.btn_offerironing);
        btn_odrywash_fold = (Button)rootView.findViewById(R.id.btn_offerdrywashfold);
        btn_odrywash_ironing = (Button)rootView.findViewById(R.id.btn_offerdrywash_ironing);

        edit_stime = (EditText)rootView.findViewById(R.id.edit_stoffer);
        edit_etime = (EditText)rootView.findViewById(R.id.edit_etoffer);



    }
}
