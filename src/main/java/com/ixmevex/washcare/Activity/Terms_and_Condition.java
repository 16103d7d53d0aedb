/*
 * Shows the terms and conditions through Activity_Contact_us.showTextPage, with the same layout
 * and back button as the contact screen.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.ixmevex.washcare.R;

public class Terms_and_Condition extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity_Contact_us.showTextPage(this, R.string.title_terms, R.string.text_terms);
    }
}
