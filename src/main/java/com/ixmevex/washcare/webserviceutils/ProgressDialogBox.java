/*
 * Wraps one ProgressDialog that the constructor sets up once with its title, message and whether
 * it can be cancelled; show and dismiss pass straight through to that dialog.
 */
package com.ixmevex.washcare.webserviceutils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The "Please Wait..." box shown while a request is out.
 */
public class ProgressDialogBox {
    private final ProgressDialog dialog;

    public ProgressDialogBox(Context context, String title, String message, boolean cancelable) {
        dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
