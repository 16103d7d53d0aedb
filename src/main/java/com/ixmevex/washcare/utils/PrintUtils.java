package com.ixmevex.washcare.utils;

import android.content.Context;
import android.widget.Toast;

public class PrintUtils {

    /**
     * Shown when there is no network or the server gave no usable answer.
     */
    public static void showNetworkAvailableToast(Context context) {
        Toast.makeText(context, "Network not available. Please try again.", Toast.LENGTH_LONG).show();
    }
}
