/*
 * Builds the contact screen from a shared text-page layout. showTextPage also serves the privacy
 * and terms screens, which pass in their own title and text string resources.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixmevex.washcare.R;

public class Activity_Contact_us extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTextPage(this, R.string.title_contact_us, R.string.text_contact_us);
    }

    /**
     * The plain text screens opened from the drawer: a title, a text and a back button.
     */
    static void showTextPage(final Activity activity, int title, int text) {
        // This call must come first, because the lookups below search the layout set here.
        // findViewById returns null for ids that are not in it.
        activity.setContentView(R.layout.activity_text_page);
        ((TextView) activity.findViewById(R.id.tv_title)).setText(title);
        ((TextView) activity.findViewById(R.id.tv_text)).setText(text);
        activity.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
