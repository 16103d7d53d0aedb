/*
 * Keeps a static reference to the running application. It creates the shared Volley queue lazily,
 * on the first request, with the application context so the queue is not tied to any one screen.
 */
package com.ixmevex.washcare.webserviceutils;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one Volley queue every screen sends its requests through.
 */
public class AppController extends Application {
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(com.android.volley.Request<T> req, String tag) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        // The tag is set before the request is added, so requests queued with it can be found by
        // tag.
        req.setTag(tag);
        mRequestQueue.add(req);
    }
}
