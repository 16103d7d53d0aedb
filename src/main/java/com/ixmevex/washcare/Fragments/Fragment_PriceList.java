/*
 * Shows a price list split into Normal and Express groups in an expandable list, switched by two
 * buttons. On create, if a network is connected, a Volley GET to getPricelist.php with
 * action=services is queued. The reply goes through PriceListMapper into normalitemvo and
 * expressitmvo, and the Normal set is shown first. Each button press rebuilds the header list and
 * child map from one of those lists and sets a new ExpandableListAdapter1. Offline, only a toast
 * is shown.
 */
package com.ixmevex.washcare.Fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.Adapters.ExpandableListAdapter1;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.mapper.PriceListMapper;
import com.ixmevex.washcare.model.Normal_ExpressVo;
import com.ixmevex.washcare.model.PriceList_ItemVo;
import com.ixmevex.washcare.model.PriceList_SubItemVo;
import com.ixmevex.washcare.utils.PrintUtils;
import com.ixmevex.washcare.utils.StringUtils;
import com.ixmevex.washcare.webserviceutils.AppController;
import com.ixmevex.washcare.webserviceutils.ProgressDialogBox;
import com.ixmevex.washcare.webserviceutils.Request;
import com.ixmevex.washcare.webserviceutils.ResponseCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_PriceList extends Activity implements ResponseCollector {

    ExpandableListAdapter1 listAdapter;
    ExpandableListView expListView;
    /**
     * Plain string headers and children, filled only by prepareListData.
     */
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    private boolean connected;
    /**
     * Children keyed by item name. Two items with the same name share one entry, and the later
     * list wins.
     */
    HashMap<String, ArrayList<PriceList_SubItemVo>> _listDataChild;
    ArrayList<PriceList_ItemVo> _listDataHeader;
    /**
     * Tag under which the request is added to AppController's queue.
     */
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    /**
     * Created empty in onCreate, so pressing a button before the reply arrives, or when offline,
     * shows an empty list instead of failing on null.
     */
    ArrayList<PriceList_ItemVo> normalitemvo,expressitmvo,demoitemvo;
    private ImageView btn_back;
    private Button btn_normal, btn_express;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        btn_back = (ImageView)findViewById(R.id.btn_back);
        btn_normal = (Button)findViewById(R.id.btn_normal);
        btn_express = (Button)findViewById(R.id.btn_express);

        // Normal starts highlighted with border_normal_button1, matching the Normal list shown
        // once the reply arrives.
        btn_normal.setBackgroundResource(R.drawable.border_normal_button1);
        btn_normal.setTextColor(Color.WHITE);
        btn_express.setBackgroundResource(R.drawable.border_normal_button);
        btn_express.setTextColor(Color.WHITE);

        normalitemvo = new ArrayList<>();
        expressitmvo = new ArrayList<>();
        demoitemvo = new ArrayList<>();

          /*For Checking Internet Connection */
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // True only when a default network exists and is both available and connected.
        // getActiveNetworkInfo returns null when there is none, so that check comes first.
        connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();

        if (connected) {
            // Dismissed in both the success and error listeners, so the dialog closes either way.
            final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, "ClotheSpa", "Please Wait...", false);
            mProgressDialogBox.show();

            Request request = new Request(this, this);

            request.setServletName("getPricelist.php");

            request.addParam("action", "services");
            Log.e("url", request.getUrl().toString());

            // A GET with no body. The String cast on null picks the JsonObjectRequest constructor
            // that takes a request-body string.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                    request.getUrl(), (String) null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            mProgressDialogBox.dismiss();
                            Log.e("pricelist", response.toString());

                            // A reply without "Success" shows the toast. A reply with "Success"
                            // false only dismisses the dialog and leaves the list as it was.
                            if (response.has("Success")) {
                                try {
                                    if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                                        ArrayList<Normal_ExpressVo> normexp_pricelist = PriceListMapper.map(response);


                                        Log.e("norexp", normexp_pricelist.toString());


                                        // Names are matched exactly and by case. Other names are
                                        // ignored, a repeated name keeps the last match, and a
                                        // missing group keeps its empty list.
                                        for (int i = 0; i < normexp_pricelist.size(); i++) {
                                            if (normexp_pricelist.get(i).getName().equals("Normal")) {
                                                normalitemvo = normexp_pricelist.get(i).getListd();
                                            }
                                            if (normexp_pricelist.get(i).getName().equals("Express")) {
                                                expressitmvo = normexp_pricelist.get(i).getListd();
                                            }
                                        }
                                        /* Setting normal adapter First on launch time*/

                                        // preparing list data
                                        _listDataHeader = new ArrayList<>();
                                        _listDataChild = new HashMap<>();

                                        // Headers keep the order of normalitemvo, and each item's
                                        // name keys its child list in _listDataChild.
                                        for (int a = 0; a < normalitemvo.size(); a++) {
                                            // Adding child data
                                            _listDataHeader.add(normalitemvo.get(a));
                                            _listDataChild.put(normalitemvo.get(a).getItemName(), normalitemvo.get(a).getList());
                                        }
                                        listAdapter = new ExpandableListAdapter1(Fragment_PriceList.this, _listDataHeader, _listDataChild);

                                        // setting list adapter
                                        expListView.setAdapter(listAdapter);

                                    }
                                } catch (JSONException e) {
                                    // Thrown while reading "Success" or mapping the reply; it gets
                                    // the same toast as a reply without "Success".
                                    e.printStackTrace();
                                    PrintUtils.showNetworkAvailableToast(Fragment_PriceList.this);
                                }

                            } else {

                                PrintUtils.showNetworkAvailableToast(Fragment_PriceList.this);
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    mProgressDialogBox.dismiss();
                    // Covers Volley failures such as no connection, a timeout or an error status
                    // from the server.
                    Toast.makeText(Fragment_PriceList.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                }
            });
            // The listeners below are attached now, before Volley delivers the reply on the main
            // thread.
            AppController.getInstance().

                    addToRequestQueue(jsonObjReq, tag_json_obj);

        } else {

            PrintUtils.showNetworkAvailableToast(Fragment_PriceList.this);
        }

        // Rebuilds the whole adapter from normalitemvo on each press, so groups that were expanded
        // close again.
        btn_normal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btn_normal.setBackgroundResource(R.drawable.border_normal_button1);
                btn_normal.setTextColor(Color.WHITE);
                btn_express.setBackgroundResource(R.drawable.border_normal_button);
                btn_express.setTextColor(Color.WHITE);

                _listDataHeader = new ArrayList<>();
                _listDataChild = new HashMap<>();

                for (int a = 0; a < normalitemvo.size(); a++) {
                    // Adding child data
                    _listDataHeader.add(normalitemvo.get(a));
                    _listDataChild.put(normalitemvo.get(a).getItemName(), normalitemvo.get(a).getList());
                }
                listAdapter = new ExpandableListAdapter1(Fragment_PriceList.this, _listDataHeader, _listDataChild);

                // setting list adapter
                expListView.setAdapter(listAdapter);
            }
        });
        // Same as the Normal button, but builds from expressitmvo and highlights Express instead.
        btn_express.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btn_normal.setBackgroundResource(R.drawable.border_normal_button);
                btn_normal.setTextColor(Color.WHITE);
                btn_express.setBackgroundResource(R.drawable.border_normal_button1);
                btn_express.setTextColor(Color.WHITE);

                _listDataHeader = new ArrayList<>();
                _listDataChild = new HashMap<>();

                for (int a = 0; a < expressitmvo.size(); a++) {
                    // Adding child data
                    _listDataHeader.add(expressitmvo.get(a));
                    _listDataChild.put(expressitmvo.get(a).getItemName(), expressitmvo.get(a).getList());
                }
                Log.e("list_header",_listDataHeader.toString());
                Log.e("_listDataChild",_listDataChild.toString());
                listAdapter = new ExpandableListAdapter1(Fragment_PriceList.this, _listDataHeader, _listDataChild);

                // setting list adapter
                expListView.setAdapter(listAdapter);
            }
        });


        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false lets the list expand or collapse the group itself.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                Toast.makeText(
                        getApplicationContext(),
                        listDataHeader.get(groupPosition)
                                + " : "
                                + listDataChild.get(
                                listDataHeader.get(groupPosition)).get(
                                childPosition), Toast.LENGTH_SHORT)
                        .show();
                // Each child row view must carry a tag, or toString throws. The tag is only
                // logged.
                String tag = v.getTag().toString();

                Log.e("tag",tag);
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // Builds four fixed headers whose indices 0 to 3 key the child map. The first two headers
        // get empty child lists.
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        // Adding header data
        listDataHeader.add("Wash And Fold");
        listDataHeader.add("Dry Wash And Iron");
        listDataHeader.add("Dry Cleaning");
        listDataHeader.add("Ironing");

        // Adding child data
        List<String> washAndFold = new ArrayList<>();

        List<String> dryWashAndIron = new ArrayList<>();

        List<String> dryCleaning = new ArrayList<>();
        dryCleaning.add("Dry Clean Fold");
        dryCleaning.add("Dry Clean Iron");

        List<String> ironing = new ArrayList<>();
        ironing.add("Shirt");
        ironing.add("Pant");

        listDataChild.put(listDataHeader.get(0), washAndFold); // Header, Child data
        listDataChild.put(listDataHeader.get(1), dryWashAndIron);
        listDataChild.put(listDataHeader.get(2), dryCleaning);
        listDataChild.put(listDataHeader.get(3), ironing);
    }

    /**
     * Required by ResponseCollector but empty; the price list reply is handled in the Volley
     * listeners in onCreate.
     */
    @Override
    public void collectResponse(Request request) {


    }
}
