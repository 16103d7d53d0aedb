/*
 * Shows a flat list of priced sub-items, with each row pairing a sub-item name with its price and
 * a unit. Rows are reused through a ViewHolder kept in the view's tag, so the two text views are
 * looked up once per inflated row. getView reads items by position from the same list given to
 * ArrayAdapter.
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
import com.ixmevex.washcare.model.PriceList_SubItemVo;

import java.util.ArrayList;

public class Price_ListAdapter extends ArrayAdapter<PriceList_SubItemVo>
{
    Context mContext;
    int layoutResourceId;
    ArrayList<PriceList_SubItemVo> data = null;

    public Price_ListAdapter(Context mcontext, int layoutResourceId, ArrayList<PriceList_SubItemVo> data)
    {
        super(mcontext, layoutResourceId, data);

        this.layoutResourceId = layoutResourceId;
        this.mContext = mcontext;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;

        // Only a freshly inflated view gets a new holder; the else branch depends on every view
        // passed back as convertView having been tagged here.
        if (convertView == null)
        {
            // inflate the layout
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);

            // well set up the ViewHolder
            holder = new ViewHolder();
            holder.txt_subitem = (TextView) convertView.findViewById(R.id.lblListItem);
            holder.txt_subitem_price = (TextView) convertView.findViewById(R.id.ed_price);

            // store the holder with the view.
            convertView.setTag(holder);

        }
        else
        {
            // get the viewholder back to get fast reference to the TextView
            holder = (ViewHolder) convertView.getTag();
        }

        // Any exception while binding, such as one from a null sub-item name, is printed and the
        // row is still returned, keeping whatever texts it held before the failure.
        try
        {
        // object item based on the position
        PriceList_SubItemVo objectItem = data.get(position);

        holder.txt_subitem.setText(objectItem.getSubItem());

        // weight-priced items are shown per KG, the rest per piece
        if (objectItem.getSubItem().trim().equals("Regular") || objectItem.getSubItem().trim().equals("Household Items"))
        {
            // For sub-item "Regular" priced "80" this shows "₹ 80 per KG", while any other name,
            // e.g. "Shirt" priced "10", shows "₹ 10 per pcs". Names are matched after trimming and
            // are case-sensitive.
            holder.txt_subitem_price.setText("\u20B9" + " " + objectItem.getSubItemprice() + " per KG");
        }
        else
        {
            holder.txt_subitem_price.setText("\u20B9" + " " + objectItem.getSubItemprice() + " per pcs");
        }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return convertView;
    }

    class ViewHolder
    {
        TextView txt_subitem;
        TextView txt_subitem_price;
    }
}
