/*
 * Lists the orders held in the shared static TabsViewPagerFragmentActivity.orderlist. Tapping a
 * row stores that order in the static TabsViewPagerFragmentActivity.selected_order, starts
 * Activity_Detail_HistoryOrder and finishes the host activity.
 */
package com.ixmevex.washcare.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixmevex.washcare.Activity.Activity_Detail_HistoryOrder;
import com.ixmevex.washcare.Adapters.HistoryListAdapter;
import com.ixmevex.washcare.Adapters.TabsViewPagerFragmentActivity;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.model.OrderVo;

import java.util.ArrayList;

public class Fragment_Order_History extends Fragment {

    /**
     * Set in onCreateView, which ShowListOfOrder reads, so ShowListOfOrder only works after the
     * layout is inflated.
     */
    View rootView;
    ListView History_ListView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_listview, container, false);

        ShowListOfOrder();


        return rootView;
    }

    public void ShowListOfOrder() {

        // This is the same list object as the static field, not a copy, and the click handler
        // indexes it by row position, so the list must keep its order while shown.
        final ArrayList<OrderVo> data = TabsViewPagerFragmentActivity.orderlist;

        HistoryListAdapter adapter;
        adapter = new HistoryListAdapter(rootView.getContext(), R.layout.rowitem_order_history,data);

        History_ListView = (ListView) rootView.findViewById(R.id.listView_orderhistory);
        History_ListView.setAdapter(adapter);
        History_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent i;

                i = new Intent(getActivity(), Activity_Detail_HistoryOrder.class);

                OrderVo selected_order = data.get(position);
                Log.e("order",selected_order.toString());
                // The tapped order goes through this static field, not an Intent extra, so it is
                // set before startActivity.
                TabsViewPagerFragmentActivity.selected_order = selected_order;

                if (i != null) {
                    startActivity(i);
                }

                // Finishing the host means Back from the detail screen does not return to this
                // list.
                getActivity().finish();

            }
        });
    }
}
