/*
 * Shows a laundry price list that is loaded once from a server and filtered by a service tier
 * ("Normal" or "Express") and by one of five service categories. onCreate wires up five category
 * tiles and two tier buttons. Each of them updates the shared Service_type and Selected_Service
 * strings, finds the matching sub-item list in normalitemvo or expressitmvo, and rebuilds the list
 * adapter. If a network is available, a Volley GET fills both tier lists through PriceListMapper
 * and then shows the list for the current selection; otherwise a toast is shown and no request is
 * made.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.Adapters.Price_ListAdapter;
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Custom_PriceList extends Activity {

    private Button btn_normal, btn_express;
    private ImageView btn_back;
    ListView listView;
    /**
     * Tag that the request is queued under in AppController's request queue.
     */
    private String tag_json_obj = "jobj_req";
    /**
     * Computed once in onCreate and never rechecked, so a connection that appears later does not
     * trigger a load.
     */
    private boolean connected;
    /**
     * Category lists for each tier, one PriceList_ItemVo per service name. Both start empty in
     * onCreate and are replaced wholesale by the lists from a successful response.
     */
    ArrayList<PriceList_ItemVo> normalitemvo, expressitmvo;
    /**
     * The sub-item list currently given to the adapter. A search loop only overwrites it on a name
     * match, so when nothing matches it keeps its earlier value, which is null until the first
     * match.
     */
    ArrayList<PriceList_SubItemVo> pricelist_data;
    Price_ListAdapter listAdapter;

    TextView textView_wash_and_fold, textView_wash_and_iron, textView_dryclean_and_fold, textView_dryclean_and_iron, textView_iron;
    ImageView imageView_wash_and_fold, imageView_wash_and_iron, imageView_dryclean_and_fold, imageView_dryclean_and_iron, imageView_iron;

    LinearLayout Button_Wash_And_Fold, Button_Wash_And_Iron, Button_Dry_And_Fold, Button_Dry_And_Iron, Button_Ironing;
    /**
     * Selection state read by every click listener and by the response handler. The defaults agree
     * with the startup highlight: the Wash And Fold tile is framed and the Normal button gets its
     * selected drawable.
     */
    String Service_type = "Normal", Selected_Service = "Wash And Fold";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_fragment_pricelist);
        listView = (ListView) findViewById(R.id.price_list);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_normal = (Button) findViewById(R.id.btn_normal);
        btn_express = (Button) findViewById(R.id.btn_express);

        Button_Wash_And_Fold = (LinearLayout) findViewById(R.id.btn_wash_and_fold);
        // Frames the default tile straight away so the highlight matches Selected_Service before
        // any data arrives.
        Button_Wash_And_Fold.setBackgroundResource(android.R.drawable.picture_frame);
        Button_Wash_And_Iron = (LinearLayout) findViewById(R.id.btn_wash_and_iron);
        Button_Dry_And_Fold = (LinearLayout) findViewById(R.id.btn_dry_and_fold);
        Button_Dry_And_Iron = (LinearLayout) findViewById(R.id.btn_dry_and_iron);
        Button_Ironing = (LinearLayout) findViewById(R.id.btn_ironing);

        // Every tile listener follows the same steps: frame its own tile, clear the other four,
        // record the service name, search the current tier's list by name ignoring case, and
        // attach a new adapter.
        Button_Wash_And_Fold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button_Wash_And_Fold.setBackgroundResource(android.R.drawable.picture_frame);
                Button_Wash_And_Iron.setBackgroundColor(Color.TRANSPARENT);
                Button_Dry_And_Fold.setBackgroundColor(Color.TRANSPARENT);
                Button_Dry_And_Iron.setBackgroundColor(Color.TRANSPARENT);
                Button_Ironing.setBackgroundColor(Color.TRANSPARENT);

                Selected_Service = "Wash And Fold";
                // Service_type is only ever assigned the literals "Normal" or "Express", so any
                // value other than "Normal" is treated as Express.
                if (Service_type.equals("Normal")) {
                    // The loop has no break, so if two items share the name (ignoring case) the
                    // last one wins.
                    for (int a = 0; a < normalitemvo.size(); a++) {
                        if (normalitemvo.get(a).getItemName().equalsIgnoreCase("Wash And Fold")) {
                            pricelist_data = normalitemvo.get(a).getList();
                        }
                    }
                } else {
                    for (int a = 0; a < expressitmvo.size(); a++) {
                        if (expressitmvo.get(a).getItemName().equalsIgnoreCase("Wash And Fold")) {
                            pricelist_data = expressitmvo.get(a).getList();
                        }
                    }
                }
                // A fresh adapter is built on every click instead of updating the old one, so the
                // list always reflects the pricelist_data reference chosen just above.
                listAdapter = new Price_ListAdapter(Activity_Custom_PriceList.this, R.layout.list_item, pricelist_data);
                listView.setAdapter(listAdapter);
            }
        });

        // Same pattern as the Wash And Fold tile, keyed on "Wash And Iron".
        Button_Wash_And_Iron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button_Wash_And_Fold.setBackgroundColor(Color.TRANSPARENT);
                Button_Wash_And_Iron.setBackgroundResource(android.R.drawable.picture_frame);
                Button_Dry_And_Fold.setBackgroundColor(Color.TRANSPARENT);
                Button_Dry_And_Iron.setBackgroundColor(Color.TRANSPARENT);
                Button_Ironing.setBackgroundColor(Color.TRANSPARENT);

                Selected_Service = "Wash And Iron";
                if (Service_type.equals("Normal")) {
                    for (int a = 0; a < normalitemvo.size(); a++) {
                        if (normalitemvo.get(a).getItemName().equalsIgnoreCase("Wash And Iron")) {
                            pricelist_data = normalitemvo.get(a).getList();
                        }
                    }
                } else {
                    for (int a = 0; a < expressitmvo.size(); a++) {
                        if (expressitmvo.get(a).getItemName().equalsIgnoreCase("Wash And Iron")) {
                            pricelist_data = expressitmvo.get(a).getList();
                        }
                    }
                }
                listAdapter = new Price_ListAdapter(Activity_Custom_PriceList.this, R.layout.list_item, pricelist_data);
                listView.setAdapter(listAdapter);
            }
        });

        // Same pattern, keyed on "Dryclean And Fold". The literal must equal the server's item
        // name apart from case, or the list is not switched.
        Button_Dry_And_Fold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button_Wash_And_Fold.setBackgroundColor(Color.TRANSPARENT);
                Button_Wash_And_Iron.setBackgroundColor(Color.TRANSPARENT);
                Button_Dry_And_Fold.setBackgroundResource(android.R.drawable.picture_frame);
                Button_Dry_And_Iron.setBackgroundColor(Color.TRANSPARENT);
                Button_Ironing.setBackgroundColor(Color.TRANSPARENT);

                Selected_Service = "Dryclean And Fold";
                if (Service_type.equals("Normal")) {
                    for (int a = 0; a < normalitemvo.size(); a++) {
                        if (normalitemvo.get(a).getItemName().equalsIgnoreCase("Dryclean And Fold")) {
                            pricelist_data = normalitemvo.get(a).getList();
                        }
                    }
                } else {
                    for (int a = 0; a < expressitmvo.size(); a++) {
                        if (expressitmvo.get(a).getItemName().equalsIgnoreCase("Dryclean And Fold")) {
                            pricelist_data = expressitmvo.get(a).getList();
                        }
                    }
                }
                listAdapter = new Price_ListAdapter(Activity_Custom_PriceList.this, R.layout.list_item, pricelist_data);
                listView.setAdapter(listAdapter);
            }
        });

        // Same pattern, keyed on "Dryclean And Iron".
        Button_Dry_And_Iron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button_Wash_And_Fold.setBackgroundColor(Color.TRANSPARENT);
                Button_Wash_And_Iron.setBackgroundColor(Color.TRANSPARENT);
                Button_Dry_And_Fold.setBackgroundColor(Color.TRANSPARENT);
                Button_Dry_And_Iron.setBackgroundResource(android.R.drawable.picture_frame);
                Button_Ironing.setBackgroundColor(Color.TRANSPARENT);

                Selected_Service = "Dryclean And Iron";
                if (Service_type.equals("Normal")) {
                    for (int a = 0; a < normalitemvo.size(); a++) {
                        if (normalitemvo.get(a).getItemName().equalsIgnoreCase("Dryclean And Iron")) {
                            pricelist_data = normalitemvo.get(a).getList();
                        }
                    }
                } else {
                    for (int a = 0; a < expressitmvo.size(); a++) {
                        if (expressitmvo.get(a).getItemName().equalsIgnoreCase("Dryclean And Iron")) {
                            pricelist_data = expressitmvo.get(a).getList();
                        }
                    }
                }
                listAdapter = new Price_ListAdapter(Activity_Custom_PriceList.this, R.layout.list_item, pricelist_data);
                listView.setAdapter(listAdapter);
            }
        });

        // Same pattern, keyed on "Ironing".
        Button_Ironing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button_Wash_And_Fold.setBackgroundColor(Color.TRANSPARENT);
                Button_Wash_And_Iron.setBackgroundColor(Color.TRANSPARENT);
                Button_Dry_And_Fold.setBackgroundColor(Color.TRANSPARENT);
                Button_Dry_And_Iron.setBackgroundColor(Color.TRANSPARENT);
                Button_Ironing.setBackgroundResource(android.R.drawable.picture_frame);

                Selected_Service = "Ironing";
                if (Service_type.equals("Normal")) {
                    for (int a = 0; a < normalitemvo.size(); a++) {
                        if (normalitemvo.get(a).getItemName().equalsIgnoreCase("Ironing")) {
                            pricelist_data = normalitemvo.get(a).getList();
                        }
                    }
                } else {
                    for (int a = 0; a < expressitmvo.size(); a++) {
                        if (expressitmvo.get(a).getItemName().equalsIgnoreCase("Ironing")) {
                            pricelist_data = expressitmvo.get(a).getList();
                        }
                    }
                }
                listAdapter = new Price_ListAdapter(Activity_Custom_PriceList.this, R.layout.list_item, pricelist_data);
                listView.setAdapter(listAdapter);
            }
        });

        // Drawables whose names end in "1" mark the selected tier, so Normal starts out selected
        // to match the default Service_type.
        btn_normal.setBackgroundResource(R.drawable.border_normal_button1);
        btn_express.setBackgroundResource(R.drawable.border_express_button);
        // The lists are created here so the search loops find nothing rather than throwing when a
        // control is tapped before the response arrives.
        normalitemvo = new ArrayList<>();
        expressitmvo=new ArrayList<PriceList_ItemVo>();
        // Switching tier keeps Selected_Service. For example, picking Ironing and then Express
        // shows the Express list's Ironing entries.
        btn_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_normal.setBackgroundResource(R.drawable.border_normal_button1);
                btn_express.setBackgroundResource(R.drawable.border_express_button);

                Service_type = "Normal";
                for (int a = 0; a < normalitemvo.size(); a++) {
                    if (normalitemvo.get(a).getItemName().equalsIgnoreCase(Selected_Service)) {
                        pricelist_data = normalitemvo.get(a).getList();
                    }
                }
                listAdapter = new Price_ListAdapter(Activity_Custom_PriceList.this, R.layout.list_item, pricelist_data);
                listView.setAdapter(listAdapter);
            }
        });


        btn_express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the drawable pair so that Express gets its "1" selected variant and Normal
                // gets the plain one.
                btn_normal.setBackgroundResource(R.drawable.border_normal_button);
                btn_express.setBackgroundResource(R.drawable.border_express_button1);

                Service_type = "Express";
                for (int a = 0; a < expressitmvo.size(); a++) {
                    if (expressitmvo.get(a).getItemName().equalsIgnoreCase(Selected_Service)) {
                        pricelist_data = expressitmvo.get(a).getList();
                    }
                }
                listAdapter = new Price_ListAdapter(Activity_Custom_PriceList.this, R.layout.list_item, pricelist_data);
                listView.setAdapter(listAdapter);
            }
        });

        // Closes this screen and returns to the previous one.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first null check short-circuits, so the two later getActiveNetworkInfo calls only
        // run once a network info object exists.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
        if (connected) {
            final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, getString(R.string.app_name),
                    "Please Wait...", false);
            mProgressDialogBox.show();
            // The Request helper builds the GET URL from the script name plus the action=services
            // query parameter.
            Request request = new Request(this, null);
            request.setServletName("getPricelist.php");
            request.addParam("action", "services");

            Log.e("url", request.getUrl().toString());

            // The cast picks the overload that takes a String body, since a bare null would match
            // more than one constructor; a GET sends no body.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    // The dialog is dismissed first so it closes on every branch below, including
                    // the exception path.
                    mProgressDialogBox.dismiss();
                    Log.e("responce", response.toString());
                    // A response without a "Success" key shows the network toast and leaves the
                    // lists untouched.
                    if (response.has("Success")) {
                        try {
                            // If Success reads false, the lists keep their earlier contents, but
                            // the code below still rebuilds the list from them.
                            if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                                Log.e("pricelist", PriceListMapper.map(response).toString());
                                ArrayList<Normal_ExpressVo> normexp_pricelist = PriceListMapper
                                        .map(response);
                                // Tier names are compared exactly, with case, unlike item names. A
                                // tier missing from the response keeps its previous list.
                                for(int i=0;i<normexp_pricelist.size();i++){
                                    if(normexp_pricelist.get(i).getName().equals("Normal")){
                                        normalitemvo=normexp_pricelist.get(i).getListd();
                                    }
                                    if(normexp_pricelist.get(i).getName().equals("Express")){
                                        expressitmvo=normexp_pricelist.get(i).getListd();
                                    }
                                }
                            }

                            // Re-applies the current selection after loading, so a tier or tile
                            // picked while the request was running is used for the first list
                            // shown.
                            if (Service_type.equals("Normal")) {
                                for (int a = 0; a < normalitemvo.size(); a++) {
                                    if (normalitemvo.get(a).getItemName().equalsIgnoreCase(Selected_Service)) {
                                        pricelist_data = normalitemvo.get(a).getList();
                                    }
                                }
                            } else {
                                for (int a = 0; a < expressitmvo.size(); a++) {
                                    if (expressitmvo.get(a).getItemName().equalsIgnoreCase(Selected_Service)) {
                                        pricelist_data = expressitmvo.get(a).getList();
                                    }
                                }
                            }


                            // Attaches a new adapter for the chosen list.
                            listAdapter = new Price_ListAdapter(Activity_Custom_PriceList.this, R.layout.list_item, pricelist_data);
                            listView.setAdapter(listAdapter);
                            // Restores the same tile highlight as at startup, with Wash And Fold
                            // framed.
                            Button_Wash_And_Fold.setBackgroundResource(android.R.drawable.picture_frame);
                            Button_Wash_And_Iron.setBackgroundColor(Color.TRANSPARENT);
                            Button_Dry_And_Fold.setBackgroundColor(Color.TRANSPARENT);
                            Button_Dry_And_Iron.setBackgroundColor(Color.TRANSPARENT);
                            Button_Ironing.setBackgroundColor(Color.TRANSPARENT);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            PrintUtils.showNetworkAvailableToast(Activity_Custom_PriceList.this);
                        }
                    } else {
                        PrintUtils
                                .showNetworkAvailableToast(Activity_Custom_PriceList.this);
                    }
                }

            }, new Response.ErrorListener() {

                // Handles any Volley failure, such as a timeout, an error status or a body that
                // isn't valid JSON, by closing the dialog and asking the user to check the
                // connection.
                @Override
                public void onErrorResponse(VolleyError error) {
                    mProgressDialogBox.dismiss();
                    Toast.makeText(
                            Activity_Custom_PriceList.this,
                            "Please Check Internet Connection.",
                            Toast.LENGTH_LONG).show();
                }
            });
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(jsonObjReq,
                    tag_json_obj);
        } else {
            // With no active connection no request is sent, so the tier lists stay empty for the
            // rest of this screen's lifetime.
            PrintUtils.showNetworkAvailableToast(this);
        }


    }

}
