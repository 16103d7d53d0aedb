package com.ixmevex.washcare.gcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored notification preferences, in a file of their own.
 */
public class MyPreferenceManager {
    private static final String PREF_NAME = "washcare_gcm";
    private final SharedPreferences pref;

    public MyPreferenceManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void clear() {
        pref.edit().clear().commit();
    }
}
