/*
 * Shows a registration and profile form inside a fragment. onCreateView inflates the layout,
 * Initialize_Field binds the widgets from that inflated view, and then click listeners are
 * attached. The home and office buttons act as a visual two-way choice: each swaps icons and text
 * colours, and neither stores which one is chosen. The register button disables itself when
 * clicked, and the options-menu edit item turns every input field and the register button back on.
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
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixmevex.washcare.R;

/**
 * Widget fields are null until onCreateView runs Initialize_Field, so the menu and click handlers
 * depend on the view having been created first.
 */
public class Fragment_Registration extends Fragment {
    EditText edit_name, edit_dob, edit_cntnumber, edit_emailid, edit_address, edit_pincode, edit_pwd, edit_repwd;
    Spinner edit_city;
    ImageButton btn_home, btn_office, btn_login, btn_back;
    Button btn_register;
    View rootView;
    TextView officetext, hometext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned before Initialize_Field, because that method looks up every
        // widget through it; swapping the two calls would dereference a null rootView.
        rootView = inflater.inflate(R.layout.activity_registration, container, false);
        Initialize_Field();
        // Without this flag the host never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment, so the edit item would not appear.
        setHasOptionsMenu(true);
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only disables the button; in this class, the edit menu item in
                // onOptionsItemSelected is the one place that enables it again.
                btn_register.setEnabled(false);
            }
        });

        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing home gives it the enabled icon and primary colour and dims office; the
                // office handler below does the mirror image, so the last tap decides what is
                // shown.
                btn_home.setImageResource(R.drawable.ic_en_home);
                hometext.setTextColor(getResources().getColor(R.color.colorPrimary));
                btn_office.setImageResource(R.drawable.ic_dis_office);
                officetext.setTextColor(getResources().getColor(R.color.counter_text_bg));
            }
        });

        btn_office.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_home.setImageResource(R.drawable.ic_dis_home);
                hometext.setTextColor(getResources().getColor(R.color.counter_text_bg));
                btn_office.setImageResource(R.drawable.ic_en_office);
                officetext.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the edit_profile_menu items to the host's options menu; its edit_menu item is
        // handled in onOptionsItemSelected.
        inflater.inflate(R.menu.edit_profile_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        if (itemId == R.id.edit_menu) {
            // Unlock all fields for editing
            edit_name.setEnabled(true);
            edit_dob.setEnabled(true);
            edit_cntnumber.setEnabled(true);
            edit_emailid.setEnabled(true);
            edit_pwd.setEnabled(true);
            edit_repwd.setEnabled(true);
            edit_address.setEnabled(true);
            edit_city.setEnabled(true);
            edit_pincode.setEnabled(true);
            btn_register.setEnabled(true);

            return true;
        }

        // Any other item id goes to the superclass, so the host or other fragments can still
        // handle it.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds each widget field by id from rootView. The casts assume the layout's view types, and
     * an id that is not in the layout leaves its field null.
     */
    private void Initialize_Field() {
        hometext = (TextView) rootView.findViewById(R.id.textView15);
        officetext = (TextView) rootView.findViewById(R.id.textView22);

        edit_name = (EditText) rootView.findViewById(R.id.txtpname);
        edit_dob = (EditText) rootView.findViewById(R.id.txtdob);
        edit_cntnumber = (EditText) rootView.findViewById(R.id.txtcntnumber);
        edit_emailid = (EditText) rootView.findViewById(R.id.txtemailid);
        edit_pwd = (EditText) rootView.findViewById(R.id.txtpwd);
        edit_repwd = (EditText) rootView.findViewById(R.id.txtrepwd);
        edit_address = (EditText) rootView.findViewById(R.id.txtaddress);
        edit_city = (Spinner) rootView.findViewById(R.id.txtcity);
        edit_pincode = (EditText) rootView.findViewById(R.id.txtpincode);
        btn_home = (ImageButton) rootView.findViewById(R.id.btn_home);
        btn_office = (ImageButton) rootView.findViewById(R.id.btn_office);
        btn_register = (Button) rootView.findViewById(R.id.btn_register);
        btn_back = (ImageButton) rootView.findViewById(R.id.btn_back);
        btn_login = (ImageButton) rootView.findViewById(R.id.btn_login);
    }


}
