/*
 * Fills each row of an order history list with one order's number, bill amount, date and status.
 * The constructor hands the same list to ArrayAdapter, which uses it for the row count. getView
 * reads rows from the stored reference by position.
 */
package com.ixmevex.washcare.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixmevex.washcare.R;
import com.ixmevex.washcare.model.OrderVo;

import java.util.ArrayList;

public class HistoryListAdapter extends ArrayAdapter<OrderVo> {
    Context mContext;
    int layoutResourceId;
    ArrayList<OrderVo> data = null;

    public HistoryListAdapter(Context mcontext, int layoutResourceId, ArrayList<OrderVo> data)
    {
        super(mcontext, layoutResourceId, data);

        this.layoutResourceId = layoutResourceId;
        this.mContext = mcontext;
        this.data = data;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;


        // The cast requires the context to be an Activity. A recycled row is reused as is, and its
        // four texts are overwritten below.
        if (convertView == null) {
            // inflate the layout
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);


        }

        // object item based on the position
        OrderVo objectItem = data.get(position);

        // get the TextViews and set the order values
        TextView txt_orderno = (TextView) row.findViewById(R.id.text_orderno);
        txt_orderno.setText(objectItem.getOrderId().trim());

        TextView text_bill_amount = (TextView) row.findViewById(R.id.text_bill_amount);
        // A bill amount of "250" shows as "₹250", while an empty one shows "₹ 0" with a space
        // before the zero. Every getter read in this method must return non-null, since each value
        // is trimmed.
        if(objectItem.getBillAmount().trim().length()!=0)
        {
             text_bill_amount.setText("\u20B9"+objectItem.getBillAmount().trim());
        }
        else
        {
            text_bill_amount.setText("\u20B9 "+"0");
        }


        TextView txt_orderdate = (TextView) row.findViewById(R.id.txt_orderdate);
        txt_orderdate.setText(objectItem.getOrderDate().trim());

        TextView tex_status = (TextView) row.findViewById(R.id.tex_status);
        tex_status.setText(objectItem.getOrderStatus().trim());

        return row;
    }
}
