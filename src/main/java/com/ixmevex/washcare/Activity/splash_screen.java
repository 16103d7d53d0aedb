/*
 * Shows a splash layout for one second, then goes to User_Main if a LOGINID is stored in the
 * USERNAME preferences and to LoginActivity if not. It finishes itself either way, so back does
 * not return to it.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.ixmevex.washcare.R;

public class splash_screen extends Activity {

    private SharedPreferences settings;
    private String loginid;
    private final int SPLASH_DISPLAY_LENGTH = 1000;


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_splash_screen);
        // Handler() binds to this thread's looper, so run executes on the UI thread after
        // SPLASH_DISPLAY_LENGTH milliseconds.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                settings = getSharedPreferences("USERNAME", Context.MODE_PRIVATE);
                loginid = settings.getString("LOGINID", null);
                // Only an absent key yields null and leads to login.
                if (loginid != null) {
                    Intent mainIntent = new Intent(splash_screen.this, User_Main.class);
                    splash_screen.this.startActivity(mainIntent);
                    splash_screen.this.finish();
                } else {
                    Intent mainIntent = new Intent(splash_screen.this, LoginActivity.class);
                    splash_screen.this.startActivity(mainIntent);
                    splash_screen.this.finish();
                }

            }
        }, SPLASH_DISPLAY_LENGTH);


    }

}
