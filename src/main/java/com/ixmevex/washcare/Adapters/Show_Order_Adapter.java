/*
 * Binds a list of ordered services to a RecyclerView, one row per entry, showing service,
 * quantity, price per item and total price. The list passed in is held by reference and read both
 * for the item count and for each bound row. delete() removes an entry from it and tells the view
 * which position went away.
 */
package com.ixmevex.washcare.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmevex.washcare.R;
import com.ixmevex.washcare.model.ShowOrderModel;

import java.util.Collections;
import java.util.List;

public class Show_Order_Adapter extends RecyclerView.Adapter<Show_Order_Adapter.MyViewHolder>
{

    List<ShowOrderModel> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;

    public Show_Order_Adapter(Context context, List<ShowOrderModel> data)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void delete(int position)
    {
        // Removing before notifying keeps getItemCount in step with the notice. Later rows shift
        // down one position: deleting position 1 of 4 moves old row 2 to position 1 and leaves 3
        // items.
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating against the parent without attaching lets the row take its layout parameters
        // from the RecyclerView, which attaches the row itself.
        View view = inflater.inflate(R.layout.order_row_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        ShowOrderModel current = data.get(position);

        holder.tv_service.setText(current.getService());
        holder.tv_quantity.setText(current.getQuantity());
        holder.tv_priceperitem.setText(current.getPrice_per_item());
        holder.tv_totalpri.setText(current.getToatl_price());
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {

        TextView tv_service;
        TextView tv_quantity;
        TextView tv_priceperitem;
        TextView tv_totalpri;

        public MyViewHolder(View itemView)
        {
            super(itemView);

            // The four views are found once per holder, so binding a row only sets text.
            tv_service = (TextView) itemView.findViewById(R.id.tv_service);
            tv_quantity = (TextView) itemView.findViewById(R.id.tv_quantity);
            tv_priceperitem = (TextView) itemView.findViewById(R.id.tv_priceperitem);
            tv_totalpri = (TextView) itemView.findViewById(R.id.tv_totalpri);

        }

    }

}
