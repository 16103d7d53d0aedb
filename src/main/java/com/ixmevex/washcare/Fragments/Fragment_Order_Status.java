/*
 * Fills the order-status layout from the first order in the shared static order list: its id,
 * date, bill, status, a progress bar driven by the status text, and per-service quantities. If
 * that list is null or empty, the inflated layout is returned unfilled. The progress bar is also
 * given a full-turn rotation animation whose pivot is chosen from the screen density.
 */
package com.ixmevex.washcare.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmevex.washcare.Adapters.TabsViewPagerFragmentActivity;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.model.OrderVo;

public class Fragment_Order_Status extends Fragment {
    private TextView tv_orderno, tv_date, tv_status,tv_bill, tv_showsta, washfold_quantity, washiron_quantity,drycleaning_quantity, ironing_quantity,
            tv_billamount;
    /**
     * Always index 0 of the shared list; stays null when that list is null or empty.
     */
    private OrderVo currentOrder;
    private String status;
    private ProgressBar progressBarToday;
    private RelativeLayout rel3;
private float density;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_status, container,
                false);

        progressBarToday = (ProgressBar)rootView.findViewById(R.id.progressBarToday);
        tv_orderno = (TextView)rootView.findViewById(R.id.tv_orderno);
        tv_date = (TextView)rootView.findViewById(R.id.tv_date);
        tv_bill = (TextView)rootView.findViewById(R.id.tv_bill);
        tv_billamount = (TextView)rootView.findViewById(R.id.tv_billamount);
        tv_status= (TextView)rootView.findViewById(R.id.tv_status);
        tv_showsta= (TextView)rootView.findViewById(R.id.tv_showsta);
        drycleaning_quantity = (TextView)rootView.findViewById(R.id.drycleaning_quantity);
        washiron_quantity = (TextView)rootView.findViewById(R.id.washiron_quantity);
        ironing_quantity = (TextView)rootView.findViewById(R.id.ironing_quantity);
        washfold_quantity = (TextView)rootView.findViewById(R.id.washfold_quantity);

        rel3 = (RelativeLayout)rootView.findViewById(R.id.rel3);

        // Both checks are needed, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        if (!(TabsViewPagerFragmentActivity.orderlist == null)) {
            if (!(TabsViewPagerFragmentActivity.orderlist.size() == 0)) {
                currentOrder = TabsViewPagerFragmentActivity.orderlist.get(0);
            }
        }
        // With no order there is nothing to fill in.
        if (currentOrder == null) {
            return rootView;
        }

        tv_orderno.setText(currentOrder.getOrderId());
        tv_date.setText(currentOrder.getOrderDate());

        // getBillAmount must not be null here. An empty amount shows "₹ 0" instead of a bare
        // currency sign.
        if (currentOrder.getBillAmount().length() != 0) {
            tv_bill.setText("\u20b9 " + currentOrder.getBillAmount());
        } else {
            tv_bill.setText("\u20b9 0");
        }

        tv_status.setText(currentOrder.getOrderStatus());
        tv_showsta.setText(currentOrder.getOrderStatus());


        // logic for progressbar
        Animation an;

         // Density is the display scale factor. Only the exact values 1.0, 1.5, 2.0 and 3.0 match
         // below, so a value such as 2.625 falls to the last branch.
         density = getResources().getDisplayMetrics().density;
        Log.e("density", density + "");


        // The last two arguments are the pivot in absolute pixels. For example, density 1.5
        // rotates about (190, 200), and any unmatched density rotates about (120, 130).
        if (density == 1.5) {
            an = new RotateAnimation(-180.0f, +180.0f, 190, 200);
        } else if (density == 1.0) {
            an = new RotateAnimation(-180.0f, +180.0f, 200, 250);
        } else if (density == 2.0) {
            an = new RotateAnimation(-180.0f, +180.0f, 250, 270);
        } else if (density == 3.0) {
            an = new RotateAnimation(-180.0f, +180.0f, 370, 390);
        } else {
            an = new RotateAnimation(-180.0f, +180.0f, 120, 130);
        }


        // Keeps the bar at the final +180 degree angle instead of returning it to 0 when the
        // animation ends.
        an.setFillAfter(true);
        progressBarToday.startAnimation(an);
        status = currentOrder.getOrderStatus();


        // Matching ignores case and steps progress by 20, so "picked up" gives 40. A status
        // matching no branch leaves the bar at its layout value. A null status would throw here.
        if (status.equalsIgnoreCase("RECEIVED") || status.equalsIgnoreCase("Unpicked")) {
            progressBarToday.setProgress(20);
        } else if (status.equalsIgnoreCase("Picked Up") ) {
            progressBarToday.setProgress(40);
        } else if (status.equalsIgnoreCase("Clothes In SPA")) {
            progressBarToday.setProgress(60);
        } else if (status.equalsIgnoreCase("On The Way") || status.equalsIgnoreCase("Undelivered")) {
            progressBarToday.setProgress(80);
        } else if (status.equalsIgnoreCase("Delivered With Smile")) {
            progressBarToday.setProgress(100);
        } else if(status.equalsIgnoreCase(" ")){
            progressBarToday.setProgress(0);
        }

        // For these two statuses, the quantities show "00" and the bill views are hidden, even
        // though tv_bill was filled above.
        if (status.equalsIgnoreCase("RECEIVED") || status.equalsIgnoreCase("Non Picked Up")) {
            drycleaning_quantity.setText("00");
            washiron_quantity.setText("00");
            ironing_quantity.setText("00");
            washfold_quantity.setText("00");

            rel3.setVisibility(View.GONE);
            tv_bill.setVisibility(View.GONE);
            tv_billamount.setVisibility(View.GONE);
        }  else {
            // Appending "" hands setText a String, so the quantity is shown as text. A bare int
            // would select the resource-id overload of setText.
            drycleaning_quantity.setText(currentOrder.getDryCleaningQty()+"");
            washiron_quantity.setText(currentOrder.getWashAndIronQty()+"");
            ironing_quantity.setText(currentOrder.getIroningQty()+"");
            washfold_quantity.setText(currentOrder.getWashAndFoldQty()+"");
        }


        return rootView;
    }
}
