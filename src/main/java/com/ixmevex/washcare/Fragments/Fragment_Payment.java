/*
 * Despite the name, this is an Activity showing the payment layout. It binds the card-type radio
 * buttons and card fields, shows a toast naming the chosen card type, and closes when the back
 * image is tapped.
 */
package com.ixmevex.washcare.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixmevex.washcare.R;

public class Fragment_Payment extends Activity {
    View rootView;
    RadioGroup radioGroup;
    EditText edit_cardname, edit_cardnumber, edit_re_cardnumber, edit_cvc, edit_couponcode;
    RadioButton visa_radio, master_radio, american_exp_radio;
    Button button_pay;
private ImageView btn_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_payment);

        // Must run before the listeners below, because radioGroup and btn_back stay null until
        // Init_Field looks them up.
        Init_Field();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, including -1 when the selection is cleared, shows no toast.
                if (checkedId == R.id.visa_radio) {
                    Toast.makeText(Fragment_Payment.this, "choice: visa card", Toast.LENGTH_SHORT).show();
                } else if (checkedId == R.id.master_radio) {
                    Toast.makeText(Fragment_Payment.this, "choice: master card", Toast.LENGTH_SHORT).show();
                } else if (checkedId == R.id.american_exp_radio) {
                    Toast.makeText(Fragment_Payment.this, "choice: american express card", Toast.LENGTH_SHORT).show();
                }
            }
        });


        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes this screen without returning any result to the caller.
                finish();

            }
        });
    }

    /**
     * Looks views up in the layout set by setContentView, so it must be called after that, or
     * findViewById returns null.
     */
    private void Init_Field() {
        radioGroup = (RadioGroup)findViewById(R.id.paymode_RadioGroup);

        visa_radio = (RadioButton)findViewById(R.id.visa_radio);
        master_radio = (RadioButton)findViewById(R.id.master_radio);
        american_exp_radio = (RadioButton)findViewById(R.id.american_exp_radio);
        edit_cardname = (EditText)findViewById(R.id.edit_cardname);
        edit_cardnumber = (EditText)findViewById(R.id.edit_cardnumber);
        edit_re_cardnumber = (EditText)findViewById(R.id.edit_re_cardnumber);
        edit_cvc = (EditText)findViewById(R.id.edit_cvc);

        btn_back =(ImageView) findViewById(R.id.btn_back);

    }
}
