/*
 * Abstract Fragment base that obliges each subclass to implement restartAnimation and onReset.
 */
package com.ixmevex.washcare.Fragments;

import android.support.v4.app.Fragment;

public abstract class ChartFragment extends Fragment {

    public abstract void restartAnimation();

    public abstract void onReset();
}
