/*
 * Shows an existing weekly order read from the static
 * `TabsViewPagerFragmentActivity.selected_order`. It highlights the order's services in green and
 * sets up the day and time spinners. The order status decides the one action button: it is hidden
 * once the order is under way, opens `Activity_Online_Payment` while the clothes are in the spa,
 * and otherwise sends a cancel request. Network calls go through `Request`, which builds the URL,
 * and then as Volley GET requests on the `AppController` queue behind a progress dialog.
 * `placeorder` builds an `updateOrder.php` request from the four service flags and the two spinner
 * choices.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.Adapters.TabsViewPagerFragmentActivity;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.model.OrderVo;
import com.ixmevex.washcare.utils.PrintUtils;
import com.ixmevex.washcare.utils.StringUtils;
import com.ixmevex.washcare.webserviceutils.AppController;
import com.ixmevex.washcare.webserviceutils.ProgressDialogBox;
import com.ixmevex.washcare.webserviceutils.Request;
import com.ixmevex.washcare.webserviceutils.ResponseCollector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * `ResponseCollector` is implemented with an empty `collectResponse`; replies are handled by the
 * Volley listeners inside each request method.
 */
public class Activity_Edit_WeeklyOrder extends Activity implements ResponseCollector {

    private SharedPreferences settings;
    private String loginid;
    private ImageView btn_back;
    private boolean connected;
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";

    Spinner spinner_day, spinner_time;
    List<String> day_list, timeSlots;
    RelativeLayout btn_drywash_fold, btn_drywash_ironing, btn_wash_fold, btn_ironing;
    TextView textView_wash_fold, textView_ironing, textView_drywash_fold, textView_drywash_ironing;
    ImageView btn_drywash_foldd, btn_drywash_ironingg, btn_wash_foldd, btn_ironingg;
    Button btn_wplaceorder;
    /**
     * Each flag is 0 or 1. `onCreate` sets a flag to 1 when the order lists the matching service,
     * and `validation` and `placeorder` read them.
     */
    int ironingSelected, washAndIronSelected, washAndFoldSelected, dryCleaningSelected;
    /**
     * `onCreate` calls `getSelectedservices` and `getOrderStatus` on this without a null check, so
     * the static field must be set before this activity starts.
     */
    OrderVo selected_order;
    /**
     * The spinner listeners fill these, and `placeorder` sends them as `pickupDay` and
     * `pickupTime`; they stay null until a spinner reports a selection.
     */
    String selected_day, selected_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment__weeklyorder);

        // `LOGINID` is null when nothing is stored under the `USERNAME` preferences.
        settings = getSharedPreferences("USERNAME", MODE_PRIVATE);
        loginid = settings.getString("LOGINID", null);

        day_list = new ArrayList<String>();
        timeSlots = new ArrayList<String>();

        // The views must be bound first, because `Add_Time_Spinner` and `Add_Day_Spinner` call
        // `setAdapter` on the spinners that `Init_Field` finds.
        Init_Field();
        Add_Time_Spinner();
        Add_Day_Spinner();

        selected_order = TabsViewPagerFragmentActivity.selected_order;

        // All four flags start at 0, so only services found in the order's list end up marked as
        // selected.
        washAndFoldSelected = 0;
        ironingSelected = 0;
        dryCleaningSelected = 0;
        washAndIronSelected = 0;

        Init_Field();

        // Every label starts grey; the loop below turns the selected ones green (#1FAE66) and
        // swaps in the green icon.
        textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));
        textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
        textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
        textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));

        // Names are matched ignoring case but otherwise exactly, and unknown names are skipped. A
        // null or empty list leaves every service grey with its flag at 0.
        ArrayList<String> servicelist = selected_order.getSelectedservices();

        if (servicelist != null && servicelist.size() != 0) {
            for (int i = 0; i < servicelist.size(); i++) {
                String service = servicelist.get(i);
                if (service.equalsIgnoreCase("Wash And Fold")) {
                    washAndFoldSelected = 1;
                    btn_wash_foldd.setImageResource(R.drawable.ic_green_washandfold);
                    textView_wash_fold.setTextColor(Color.parseColor("#1FAE66"));
                }
                if (service.equalsIgnoreCase("Ironing")) {
                    ironingSelected = 1;
                    btn_ironingg.setImageResource(R.drawable.ic_green_ironing);
                    textView_ironing.setTextColor(Color.parseColor("#1FAE66"));
                }
                if (service.equalsIgnoreCase("Dry Cleaning")) {
                    dryCleaningSelected = 1;
                    btn_drywash_foldd.setImageResource(R.drawable.ic_green_drywashfold);
                    textView_drywash_fold.setTextColor(Color.parseColor("#1FAE66"));
                }
                if (service.equalsIgnoreCase("Wash And Iron")) {
                    washAndIronSelected = 1;
                    btn_drywash_ironingg.setImageResource(R.drawable.ic_green_drywashiron);
                    textView_drywash_ironing.setTextColor(Color.parseColor("#1FAE66"));
                }
            }
        }

        String status = selected_order.getOrderStatus().trim();

        // For these statuses the order is already moving, so the button is hidden and the service
        // tiles and spinners are disabled.
        if (status.equalsIgnoreCase("Delivery With Smile") || status.equalsIgnoreCase("Picked Up")
                || status.equalsIgnoreCase("On The Way")) {
            btn_wplaceorder.setVisibility(View.GONE);

            btn_wash_fold.setEnabled(false);
            btn_ironing.setEnabled(false);
            btn_drywash_fold.setEnabled(false);
            btn_drywash_ironing.setEnabled(false);

            spinner_time.setEnabled(false);
            spinner_day.setEnabled(false);
        } else if (status.equalsIgnoreCase("Clothes In SPA")) {
            btn_wplaceorder.setText("Proceed to payment");

            spinner_time.setEnabled(false);
            spinner_day.setEnabled(false);
        } else if (status.equalsIgnoreCase("RECEIVED")) {
            // Any status not named here keeps the button text from the layout.
            btn_wplaceorder.setText("Cancel");
        }

        // In the spa a click opens the payment of the order. For every other status that keeps this
        // button visible, a click sends the cancel request.
        btn_wplaceorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is read at click time. `status` is the local value read in
                // `onCreate`, so the branch follows the status the screen was opened with.
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                        && cm.getActiveNetworkInfo().isConnected();

                if (status.equalsIgnoreCase("Clothes In SPA")) {
                    startActivity(new Intent(Activity_Edit_WeeklyOrder.this, Activity_Online_Payment.class));
                } else if (connected == true) {
                    cancelOrder();
                } else {
                    PrintUtils.showNetworkAvailableToast(Activity_Edit_WeeklyOrder.this);
                }
            }
        });

        if (status.equalsIgnoreCase("RECEIVED")) {

        }

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        spinner_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // `position` indexes the same list the adapter shows, so the string taken matches
                // the row on screen.
                selected_time = timeSlots.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        spinner_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                selected_day = day_list.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    /**
     * The spinners are disabled here, and `onCreate` only ever disables them further, so the user
     * cannot change the day or time on this screen.
     */
    private void Init_Field() {
        btn_wplaceorder = (Button) findViewById(R.id.btn_wplaceorder);
        textView_wash_fold = (TextView) findViewById(R.id.textview_washfold);
        textView_ironing = (TextView) findViewById(R.id.textview_ironing);
        textView_drywash_fold = (TextView) findViewById(R.id.textview_drywashfold);
        textView_drywash_ironing = (TextView) findViewById(R.id.textview_drywashironing);

        btn_wash_foldd = (ImageView) findViewById(R.id.btn_washfoldd);
        btn_ironingg = (ImageView) findViewById(R.id.btn_ironingg);
        btn_drywash_foldd = (ImageView) findViewById(R.id.btn_drywashfoldd);
        btn_drywash_ironingg = (ImageView) findViewById(R.id.btn_drywash_ironingg);
        btn_wash_fold = (RelativeLayout) findViewById(R.id.btn_washfold);
        btn_ironing = (RelativeLayout) findViewById(R.id.btn_ironing);
        btn_drywash_fold = (RelativeLayout) findViewById(R.id.btn_drywashfold);
        btn_drywash_ironing = (RelativeLayout) findViewById(R.id.btn_drywash_ironing);

        spinner_day = (Spinner) findViewById(R.id.spinner_day);
        spinner_time = (Spinner) findViewById(R.id.spinner_time);
        btn_back = (ImageView) findViewById(R.id.btn_back);

        spinner_time.setEnabled(false);
        spinner_day.setEnabled(false);
    }

    /**
     * The seven slots run in two-hour steps from 8.00AM to 10.00PM. Their order must match the
     * adapter, because the listener reads a slot back by position.
     */
    private void Add_Time_Spinner() {
        timeSlots.add("8.00AM-10.00AM");
        timeSlots.add("10.00AM-12.00PM");
        timeSlots.add("12.00PM-2.00PM");
        timeSlots.add("2.00PM-4.00PM");
        timeSlots.add("4.00PM-6.00PM");
        timeSlots.add("6.00PM-8.00PM");
        timeSlots.add("8.00PM-10.00PM");

        ArrayAdapter<String> adp = new ArrayAdapter<String>(Activity_Edit_WeeklyOrder.this, android.R.layout.simple_dropdown_item_1line, timeSlots);
        spinner_time.setAdapter(adp);
    }

    /**
     * Monday comes first and Sunday last; as with the time slots, the index given by the spinner
     * maps straight back into this list.
     */
    private void Add_Day_Spinner() {
        day_list.add("Monday");
        day_list.add("Tuesday");
        day_list.add("Wednesday");
        day_list.add("Thursday");
        day_list.add("Friday");
        day_list.add("Saturday");
        day_list.add("Sunday");

        ArrayAdapter<String> adp = new ArrayAdapter<String>(Activity_Edit_WeeklyOrder.this, android.R.layout.simple_dropdown_item_1line, day_list);
        spinner_day.setAdapter(adp);
    }

    /**
     * Returns true if at least one of the four flags is 1. Otherwise it shows a toast and returns
     * false.
     */
    public boolean validation() {
        boolean valid = true;

        if (washAndFoldSelected == 0 && ironingSelected == 0 && dryCleaningSelected == 0 && washAndIronSelected == 0) {
            Toast.makeText(Activity_Edit_WeeklyOrder.this, "Please Select Services", Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;
    }

    /**
     * Sends the pickup day, the time and the chosen services for this order with action `WEEKLY`,
     * then closes the screen if the server reports success.
     */
    public void placeorder() {

        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Activity_Edit_WeeklyOrder.this,
                "ClothSpa", "Please Wait...", false);
        mProgressDialogBox.show();

        Request request = new Request(Activity_Edit_WeeklyOrder.this, Activity_Edit_WeeklyOrder.this);
        request.setServletName("updateOrder.php");
        request.addParam("orderId", selected_order.getOrderId().trim());
        request.addParam("action", "WEEKLY");
        request.addParam("pickupTime", selected_time);
        request.addParam("pickupDay", selected_day);
        request.addParam("orderType", "Weekly");
        // Services are joined with commas in a fixed order: wash and fold, ironing, dry cleaning,
        // wash and iron. With no flag set, the lone space trims down to an empty string.
        String selectedservice = " ";
        if (washAndFoldSelected == 1) {
            selectedservice = selectedservice + "," + "Wash And Fold";
        }
        if (ironingSelected == 1) {
            selectedservice = selectedservice + "," + "Ironing";
        }
        if (dryCleaningSelected == 1) {
            selectedservice = selectedservice + "," + "Dry Cleaning";
        }
        if (washAndIronSelected == 1) {
            selectedservice = selectedservice + "," + "Wash And Iron";
        }
        request.addParam("selectedservices", selectedservice.trim());

        // Logs the full request URL, with every parameter, at error level.
        Log.e("url", request.getUrl().toString());

        // A GET with a null body: every parameter travels in the URL that `Request` built.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                request.getUrl(), (String) null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // The dialog is dismissed first in both the success and the error listener, so it
                // closes whichever way the call ends.
                mProgressDialogBox.dismiss();
                // A reply with no `Success` key is treated like a network failure.
                if (response.has("Success")) {
                    try {
                        // `getBooleanFromJSONObject` may throw `JSONException`. It is only
                        // printed, and because the dialog is already closed, the screen stays open
                        // with no message.
                        if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                            Toast.makeText(Activity_Edit_WeeklyOrder.this, "Order Placed Successfully. Thank You", Toast.LENGTH_LONG).show();
                            finish();
                        } else if (response.has("msg")) {
                            // When `Success` is false but a `msg` key is present, this fixed text
                            // is shown, whatever `msg` contains.
                            Toast.makeText(Activity_Edit_WeeklyOrder.this, "Your Email ID Already Register", Toast.LENGTH_LONG).show();
                        } else {
                            PrintUtils.showNetworkAvailableToast(Activity_Edit_WeeklyOrder.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    PrintUtils.showNetworkAvailableToast(Activity_Edit_WeeklyOrder.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialogBox.dismiss();
                Toast.makeText(Activity_Edit_WeeklyOrder.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();

            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);

    }

    /**
     * Left empty; both requests in this activity handle their replies in Volley listeners instead.
     */
    @Override
    public void collectResponse(Request request) {

    }

    /**
     * Checks connectivity and, if there is a network, sends the order id to `cancelOrder.php`. On
     * success it closes the activity.
     */
    public void cancelOrder() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();

        if (connected == true) {

            final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Activity_Edit_WeeklyOrder.this,
                    "ClothSpa", "Please Wait...", false);
            mProgressDialogBox.show();

            Request request = new Request(Activity_Edit_WeeklyOrder.this, Activity_Edit_WeeklyOrder.this);
            request.setServletName("cancelOrder.php");
            request.addParam("orderId", selected_order.getOrderId().trim());

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                    request.getUrl(), (String) null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    mProgressDialogBox.dismiss();
                    if (response.has("Success")) {
                        try {
                            // When `Success` is false, nothing is shown and the activity stays
                            // open.
                            if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                                Toast.makeText(Activity_Edit_WeeklyOrder.this, "Well done! Order Cancelled Successfully.", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        PrintUtils.showNetworkAvailableToast(Activity_Edit_WeeklyOrder.this);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mProgressDialogBox.dismiss();
                    Toast.makeText(Activity_Edit_WeeklyOrder.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();

                }
            });
            // Queued under `tag_json_obj`, the same tag `placeorder` uses.
            AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
        } else {
            PrintUtils.showNetworkAvailableToast(Activity_Edit_WeeklyOrder.this);
        }
    }
}
