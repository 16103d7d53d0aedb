/*
 * Shows a price list fetched from the server as an expandable list of service groups, switchable
 * between a Normal and an Express tariff. onCreate wires the views and buttons and then, if a
 * network is up, sends one Volley GET. The response is mapped into Normal_ExpressVo entries, and
 * their Normal and Express item lists are kept in fields. changeOrderOfList copies those lists
 * into the reordered Custom lists, and the Normal one is displayed first. Both buttons later
 * rebuild the header list and child map from the Custom lists and set a fresh adapter, so before
 * the response arrives they show an empty list.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.content.Context;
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

/**
 * Declares ResponseCollector, but the price list response is handled by the Volley listeners
 * created in onCreate, not by collectResponse.
 */
public class Price_driverActivity extends Activity implements ResponseCollector{
    ExpandableListAdapter1 listAdapter;
    ExpandableListView expListView;
    HashMap<String, List<String>> listDataChild;
    private ImageView btn_back;
    private Button btn_normal,btn_express;
    /**
     * normalitemvo and expressitmvo hold the tariffs as mapped from the response, and the Custom
     * variants are the reordered copies that every display path reads. All of them are created
     * empty in onCreate, so the buttons can run before any response.
     */
    ArrayList<PriceList_ItemVo>normalitemvo,expressitmvo,demoitemvo,normalitemvoCustom,expressitmvoCustom;
    List<String> listDataHeader;
    ArrayList<PriceList_ItemVo> _listDataHeader;
    /**
     * _listDataHeader and _listDataChild are rebuilt together on each display. The child map is
     * keyed by item name, so two headers with the same name share the sub-list of the later one,
     * and the child click handler finds children through that key.
     */
    HashMap<String, ArrayList<PriceList_SubItemVo>> _listDataChild;
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    private final String TAG = Price_driverActivity.class.getSimpleName();
    private Context mContext=this;
    private boolean connected;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_driver);
        // get the listview
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_normal = (Button) findViewById(R.id.btn_normal);
        btn_express = (Button) findViewById(R.id.btn_express);
        // Normal is selected at start. The selected button gets border_express_btn and the other
        // gets border_normal_btn, a pairing that both click handlers repeat.
        btn_normal.setBackgroundResource(R.drawable.border_express_btn);
        btn_express.setBackgroundResource(R.drawable.border_normal_btn);
        normalitemvo=new ArrayList<>();
        normalitemvoCustom=new ArrayList<>();
        expressitmvo=new ArrayList<>();
        expressitmvoCustom=new ArrayList<>();
        demoitemvo=new ArrayList<>();
        btn_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_normal.setBackgroundResource(R.drawable.border_express_btn);
                btn_express.setBackgroundResource(R.drawable.border_normal_btn);
                // Rebuilt from normalitemvoCustom on every click; if the response has not arrived
                // yet, that list is empty and the view shows no groups.
                _listDataHeader = new ArrayList<PriceList_ItemVo>();
                _listDataChild = new HashMap<String, ArrayList<PriceList_SubItemVo>>();
                for (int i=0;i<normalitemvoCustom.size();i++) {
                    _listDataHeader.add(normalitemvoCustom.get(i));
                    _listDataChild.put(normalitemvoCustom.get(i).getItemName(),normalitemvoCustom.get(i).getList());// Header, Child data
                }
                listAdapter = new ExpandableListAdapter1(Price_driverActivity.this, _listDataHeader, _listDataChild);
                expListView.setAdapter(listAdapter);
            }
        });
        btn_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_normal.setBackgroundResource(R.drawable.border_normal_btn);
                btn_express.setBackgroundResource(R.drawable.border_express_btn);
                // Same rebuild as the Normal button but from expressitmvoCustom, and it also logs
                // the resulting header list and map.
                _listDataHeader = new ArrayList<PriceList_ItemVo>();
                _listDataChild = new HashMap<String, ArrayList<PriceList_SubItemVo>>();
                for (int i=0;i<expressitmvoCustom.size();i++) {
                    _listDataHeader.add(expressitmvoCustom.get(i));
                    _listDataChild.put(expressitmvoCustom.get(i).getItemName(),expressitmvoCustom.get(i).getList());// Header, Child data
                }
                Log.e("list_header",_listDataHeader.toString());
                Log.e("_listDataChild",_listDataChild.toString());
                listAdapter = new ExpandableListAdapter1(Price_driverActivity.this, _listDataHeader, _listDataChild);
                expListView.setAdapter(listAdapter);
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // Expandable Group
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves ExpandableListView to do its default expand and collapse
                // on a group tap; the expand and collapse listeners below do nothing.
                return false;
            }
        });

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // Expandable Child
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // The toast joins the group's item name with the child at childPosition, taken
                // from the map entry stored under that same name.
                Toast.makeText(
                        getApplicationContext(),
                        _listDataHeader.get(groupPosition).getItemName()
                                + " : "
                                + _listDataChild.get(
                                _listDataHeader.get(groupPosition).getItemName()).get(
                                childPosition), Toast.LENGTH_SHORT)
                        .show();
                Log.e("tag",v.getTag().toString());
                // Returning false reports the child click as not handled.
                return false;
            }
        });

        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so that is checked first.
        // Only an available and connected network starts the request; otherwise a toast is shown
        // and the list stays empty.
        connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
        if (connected) {
            // The dialog stays up until one of the two Volley listeners dismisses it.
            final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, getString(R.string.app_name), "Please Wait...", false);
            mProgressDialogBox.show();
            Request request = new Request(this, this);


            // Request builds the URL from this servlet name and the action parameter; that URL is
            // then used for a Volley GET with no body.
            request.setServletName("getPricelist.php");
            request.addParam("action", "services");
            Log.e("url", request.getUrl().toString());
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            mProgressDialogBox.dismiss();
                            Log.e("responce", response.toString());
                            // A response without a Success key, or one whose parsing throws
                            // JSONException, shows the network toast. A Success of false only
                            // closes the dialog and leaves the list as it was.
                            if (response.has("Success")) {
                                try {
                                    if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                                        Log.e("pricelist", PriceListMapper.map(response).toString());
                                        ArrayList<Normal_ExpressVo> normexp_pricelist = PriceListMapper.map(response);

                                        // Entries are matched by exact name. A tariff missing from
                                        // the response keeps its previous list, which is empty on
                                        // first load, and a name that appears twice ends with the
                                        // later entry.
                                        for(int i=0;i<normexp_pricelist.size();i++)
                                        {
                                            if(normexp_pricelist.get(i).getName().equals("Normal"))
                                            {
                                               normalitemvo=normexp_pricelist.get(i).getListd();
                                            }
                                            if(normexp_pricelist.get(i).getName().equals("Express"))
                                            {
                                               expressitmvo=normexp_pricelist.get(i).getListd();
                                            }
                                        }
                                        // Must run before the display loop below, which reads only
                                        // the Custom lists.
                                        changeOrderOfList();
                                        // Shows Normal first, matching the button backgrounds set
                                        // in onCreate, which are not touched here.
                                        _listDataHeader = new ArrayList<PriceList_ItemVo>();
                                        _listDataChild = new HashMap<String, ArrayList<PriceList_SubItemVo>>();
                                        for (int i=0;i<normalitemvoCustom.size();i++) {
                                            _listDataHeader.add(normalitemvoCustom.get(i));
                                            _listDataChild.put(normalitemvoCustom.get(i).getItemName(),normalitemvoCustom.get(i).getList());// Header, Child data
                                        }


                                        listAdapter = new ExpandableListAdapter1(Price_driverActivity.this, _listDataHeader, _listDataChild);
                                        expListView.setAdapter(listAdapter);

                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    PrintUtils.showNetworkAvailableToast(Price_driverActivity.this);
                                }

                            } else {
                                PrintUtils.showNetworkAvailableToast(Price_driverActivity.this);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every Volley failure, including an error status from the server, ends in the
                    // same connection toast.
                    mProgressDialogBox.dismiss();
                    Toast.makeText(Price_driverActivity.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();

                }
            });
            // Volley delivers both listeners on the main thread, so they can update the views
            // directly.
            AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
        } else {
            PrintUtils.showNetworkAvailableToast(this);
        }
    }

    /**
     * Copies each raw tariff list into its Custom list. For lists that qualify, it then puts the
     * named services in the fixed order Basics, Superior, Premium, Dry Cleaning, Wadrobe
     * Management. Each matching name overwrites the slot at its index, so a slot whose name is
     * absent keeps the server's item. Example: [Premium, Basics, Superior, Dry Cleaning, Wadrobe
     * Management] passes through [P,B,P,D,W], [B,B,P,D,W] and [B,S,P,D,W], and ends as [Basics,
     * Superior, Premium, Dry Cleaning, Wadrobe Management].
     */
    private void changeOrderOfList() {
        // Only a list of exactly five items is reordered. Otherwise the Custom list is shown in
        // the server's order.
        normalitemvoCustom.clear();
        // clear and addAll keep the same list object that the click handlers read.
        normalitemvoCustom.addAll(normalitemvo);
        if(normalitemvo.size()==5)
        {
            for(PriceList_ItemVo item:normalitemvo)
            {

                if(item.getItemName().equals("Basics"))
                {
                    // Removing and then adding at the same index replaces that element in place,
                    // so the size stays five throughout the loop.
                    normalitemvoCustom.remove(0);
                    normalitemvoCustom.add(0,item);
                }
                if(item.getItemName().equals("Superior"))
                {
                    normalitemvoCustom.remove(1);
                    normalitemvoCustom.add(1,item);
                }
                if(item.getItemName().equals("Premium"))
                {
                    normalitemvoCustom.remove(2);
                    normalitemvoCustom.add(2,item);
                }
                if(item.getItemName().equals("Dry Cleaning"))
                {
                    normalitemvoCustom.remove(3);
                    normalitemvoCustom.add(3,item);
                }
                if(item.getItemName().equals("Wadrobe Management"))
                {
                    normalitemvoCustom.remove(4);
                    normalitemvoCustom.add(4,item);
                }
            }
        }
        // The Express list goes through the same steps on its own; its order does not depend on
        // the Normal list.
        expressitmvoCustom.clear();
        expressitmvoCustom.addAll(expressitmvo);
        if(expressitmvo.size()==5)
        {
            for(PriceList_ItemVo item:expressitmvo)
            {

                if(item.getItemName().equals("Basics"))
                {
                    expressitmvoCustom.remove(0);
                    expressitmvoCustom.add(0,item);
                }
                if(item.getItemName().equals("Superior"))
                {
                    expressitmvoCustom.remove(1);
                    expressitmvoCustom.add(1,item);
                }
                if(item.getItemName().equals("Premium"))
                {
                    expressitmvoCustom.remove(2);
                    expressitmvoCustom.add(2,item);
                }
                if(item.getItemName().equals("Dry Cleaning"))
                {
                    expressitmvoCustom.remove(3);
                    expressitmvoCustom.add(3,item);
                }
                if(item.getItemName().equals("Wadrobe Management"))
                {
                    expressitmvoCustom.remove(4);
                    expressitmvoCustom.add(4,item);
                }
            }
        }
    }

    /**
     * Left empty; the Request built in onCreate only supplies the URL for the Volley request.
     */
    @Override
    public void collectResponse(Request request) {

    }
}
