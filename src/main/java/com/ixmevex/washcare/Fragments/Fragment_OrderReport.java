/*
 * Renders an order report: a pie chart of four service slices, a report-period spinner and a list
 * of two fixed sample orders. onCreateView inflates the layout and finds the chart and the four
 * labels. It then fills the spinner, the chart and the list in that order, and all three steps
 * rely on rootView already being set. The chart animation replays on each onResume and through
 * restartAnimation, which overrides ChartFragment. The list uses ReportListAdapter with the
 * order-report row layout, and this fragment is its click listener.
 */
package com.ixmevex.washcare.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixmevex.washcare.Adapters.ReportListAdapter;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.model.ReportList_RowItems;

import java.util.ArrayList;
import java.util.List;

import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.communication.IOnItemFocusChangedListener;
import org.eazegraph.lib.models.PieModel;

public class Fragment_OrderReport extends ChartFragment implements AdapterView.OnItemClickListener {
    View rootView;

    TextView txt_Wash_Fold, txt_Ironing, txt_Drywash_Fold, txt_Drywash_Iron;
    private ChartFragment mCurrentFragment;

    private PieChart mPieChart;

    ListView Report_ListView;
    Spinner Report_Type_Spinner;
    public Fragment_OrderReport() {

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pie_chart, container, false);


        mPieChart = (PieChart) rootView.findViewById(R.id.piechart);


        txt_Wash_Fold = (TextView) rootView.findViewById(R.id.txt_Wash_Fold);
        txt_Ironing = (TextView) rootView.findViewById(R.id.txt_Ironing);
        txt_Drywash_Fold = (TextView) rootView.findViewById(R.id.txt_Drywash_Fold);
        txt_Drywash_Iron = (TextView) rootView.findViewById(R.id.txt_Drywash_Iron);

        AddReprotSpinner();
        loadData();
        ShowListOfOrder();
        return rootView;
    }

    /**
     * Offers four period labels. No selection listener is attached, so picking a period changes
     * neither the chart nor the list.
     */
    private void AddReprotSpinner() {

        Report_Type_Spinner = (Spinner) rootView.findViewById(R.id.spinner_report_type);

        List<String> list = new ArrayList<String>();
        list.add("Daily");
        list.add("Weekly");
        list.add("Monthly");
        list.add("Annually");
        ArrayAdapter<String> adp = new ArrayAdapter<String>(rootView.getContext(),android.R.layout.simple_dropdown_item_1line, list);
        Report_Type_Spinner.setAdapter(adp);

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreateView, so mPieChart is already set, and the animation replays
        // every time the fragment comes back into view.
        mPieChart.startAnimation();

    }

    @Override
    public void restartAnimation() {
        mPieChart.startAnimation();
    }

    @Override
    public void onReset() {

    }

    private void loadData() {
        // Each slice has value 5, for a total of 20, so each one takes a quarter of the circle, 90
        // degrees. Color.parseColor turns each hex string into a color int.
        mPieChart.addPieSlice(new PieModel("Wash and Fold", 5, Color.parseColor("#FE6DA8")));
        mPieChart.addPieSlice(new PieModel("Ironing", 5, Color.parseColor("#56B7F1")));
        mPieChart.addPieSlice(new PieModel("Drywash & Fold", 5, Color.parseColor("#CDA67F")));
        mPieChart.addPieSlice(new PieModel("Drywash & Iron", 5, Color.parseColor("#FED70E")));

        // Focus changes on the chart are accepted but ignored.
        mPieChart.setOnItemFocusChangedListener(new IOnItemFocusChangedListener() {
            @Override
            public void onItemFocusChanged(int position) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Only the action_restart item is handled here; any other id falls through to the
        // superclass.
        switch (id){
            case R.id.action_restart:{
                mCurrentFragment.restartAnimation();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }


    public void ShowListOfOrder() {
        ArrayList<ReportList_RowItems> data = new ArrayList<ReportList_RowItems>();
        // Both sample rows carry the id "1" and the same order date; they differ in name, address
        // and order number.
        ReportList_RowItems obj = new ReportList_RowItems("1", "Sample Customer", "Block C-101 Sample Residency, Testville", "Order No : 511", "Order Date: 10/12/2015");
        ReportList_RowItems obj2 = new ReportList_RowItems("1", "Demo Client", "Block D-202 Sample Residency, Testville", "Order No : 512", "Order Date: 10/12/2015");
        data.add(obj);
        data.add(obj2);
        ReportListAdapter adapter = new ReportListAdapter(rootView.getContext(), R.layout.rowitem_order_report, data);
        Report_ListView = (ListView) rootView.findViewById(R.id.listView);
        Report_ListView.setAdapter(adapter);
        // Taps are delivered to this fragment's onItemClick, which does nothing.
        Report_ListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
