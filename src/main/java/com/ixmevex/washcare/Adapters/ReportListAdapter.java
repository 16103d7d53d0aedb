/*
 * Fills each row of a report list with a user's name, address, order number and order date. The
 * first letter of the name also goes into a text view used as an avatar. Rows come from the list
 * also handed to ArrayAdapter, read by position.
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
import com.ixmevex.washcare.model.ReportList_RowItems;

import java.util.ArrayList;

public class ReportListAdapter extends ArrayAdapter<ReportList_RowItems> {
    Context mContext;
    int layoutResourceId;
    ArrayList<ReportList_RowItems> data = null;

    public ReportListAdapter(Context mcontext, int layoutResourceId, ArrayList<ReportList_RowItems> data)
    {
        super(mcontext, layoutResourceId, data);

        this.layoutResourceId = layoutResourceId;
        this.mContext = mcontext;
        this.data = data;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;


        // The cast requires the context to be an Activity. A recycled row keeps its layout and
        // gets all five texts replaced, so nothing from its previous item remains.
        if (convertView == null) {
            // inflate the layout
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);


        }

        // object item based on the position
        ReportList_RowItems objectItem = data.get(position);

        // get the TextViews and set the report values
        TextView txt_username = (TextView) row.findViewById(R.id.txt_title);
        txt_username.setText(objectItem.getUsername());

        TextView txt_address = (TextView) row.findViewById(R.id.txt_detail);
        txt_address.setText(objectItem.getUseradddress());

        TextView txt_orderno = (TextView) row.findViewById(R.id.txt_clicklink);
        txt_orderno.setText(objectItem.getOrder_number());

        TextView txt_orderdate = (TextView) row.findViewById(R.id.txt_orderdate);
        txt_orderdate.setText(objectItem.getOrder_date());

        // first letter of the user name as avatar text
        TextView imageViewText = (TextView) row.findViewById(R.id.imageViewText);
        String username = objectItem.getUsername();
        // The name must be non-null. A name such as "User" gives "U", and an empty name gives an
        // empty avatar text instead of failing in substring.
        imageViewText.setText(username.isEmpty() ? "" : username.substring(0, 1));

        return row;
    }
}
