/*
 * Inflates the coupon form layout, looks up its buttons and three text fields, and adds an edit
 * item to the fragment's options menu. onCreateView must run before the menu callbacks, since it
 * stores rootView and the view fields they use. Choosing the edit item turns on editing for the
 * code, start and end fields; any other item goes to the superclass.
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

import com.ixmevex.washcare.R;

public class Fragment_CouponGeneration extends Fragment {

    /**
     * Filled by Init_Field from rootView; they stay null until onCreateView has run.
     */
    Button btn_couponsave, btn_couponwash_fold, btn_couponironing,  btn_coupondrywash_fold, btn_coupondrywash_ironing;
    EditText edit_couponcode, edit_couponstime, edit_couponetime;
    View rootView;

    public Fragment_CouponGeneration()
    {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coupongeneration, container, false);
        // Without this call the host never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);
        // Must come after the inflate above, because Init_Field reads rootView.
        Init_Field();

            /*<----------Listener for Save coupon Button------------------->*/

        btn_couponsave.setOnClickListener(new View.OnClickListener() {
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
        boolean handled;
        if (item.getItemId() == R.id.edit_menu) {
            edit_couponcode.setEnabled(true);
            edit_couponstime.setEnabled(true);
            edit_couponetime.setEnabled(true);
            handled = true;
        } else {
            // Returning the superclass result lets the host handle items this fragment does not
            // own.
            handled = super.onOptionsItemSelected(item);
        }

        return handled;

    }
    /**
     * A missing id yields null, and a view of another type throws ClassCastException at its cast.
     */
    private void Init_Field()
    {
        btn_couponsave = (Button) rootView.findViewById(R.id.btn_savecoupon);
        btn_couponwash_fold = (Button) rootView.findViewById(R.id.btn_couponwashfold);
        btn_couponironing = (Button) rootView.findViewById(R.id.btn_couponironing);
        btn_coupondrywash_fold = (Button) rootView.findViewById(R.id.btn_coupondrywashfold);
        btn_coupondrywash_ironing = (Button) rootView.findViewById(R.id.btn_coupondrywash_ironing);
        edit_couponcode =(EditText)rootView.findViewById(R.id.txtcouponcode);
        edit_couponstime =(EditText)rootView.findViewById(R.id.edit_stcoupon);
        edit_couponetime =(EditText)rootView.findViewById(R.id.edit_etcoupon);

     }
}
