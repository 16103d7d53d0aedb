/*
 * Shows an existing quick order so the user can view it and, depending on its status, cancel it or
 * go on to payment. onCreate reads the order from the static selected_order field of
 * TabsViewPagerFragmentActivity and marks each service named in its service list. It also loads
 * the user's addresses through getAddress and fills a time-slot spinner that stays disabled. The
 * order status then decides whether the action button is hidden, opens Activity_Online_Payment, or
 * calls cancelOrder. Each network call is a Volley GET queued on AppController, with a progress
 * dialog that both the success and the error listener dismiss. placeorder builds an update request
 * from the service flags, the pickup address id found by getAddress and the time chosen in the
 * spinner.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.Adapters.TabsViewPagerFragmentActivity;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.mapper.AddressMapper;
import com.ixmevex.washcare.model.AddressVo;
import com.ixmevex.washcare.model.OrderVo;
import com.ixmevex.washcare.utils.PrintUtils;
import com.ixmevex.washcare.utils.StringUtils;
import com.ixmevex.washcare.webserviceutils.AppController;
import com.ixmevex.washcare.webserviceutils.ProgressDialogBox;
import com.ixmevex.washcare.webserviceutils.Request;
import com.ixmevex.washcare.webserviceutils.ResponseCollector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the order, the service flags and the address id in fields so that click handlers and
 * Volley callbacks, which run after onCreate returns, can read what onCreate and getAddress
 * stored.
 */
public class Activity_Edit_QuickOrder extends Activity implements ResponseCollector {

    ImageView btn_wash_foldd,btn_ironingg,btn_drywash_ironingg,btn_drywash_foldd;
    RelativeLayout btn_wash_fold,btn_ironing,btn_drywash_fold,btn_drywash_ironing;
    TextView textView_wash_fold,textView_ironing,textView_drywash_fold,textView_drywash_ironing;
    /**
     * Each flag is 1 when the order includes that service and 0 otherwise; validation and
     * placeorder read only these flags, not the views.
     */
    int washAndFold, ironing, dryCleaning, washAndIron;

    ImageButton btn_pickup_home,btn_pickup_office, btn_delivery_home, btn_delivery_office;
    TextView textView_phome,textView_poffice, textView_dhome,textView_doffice;
    TimePicker timePicker;
    Button btn_qplaceorder;
    ImageView btn_back;
    private TextView tv_pickupaddress, tv_dropupaddress;
    private boolean connected;
    private int selectedaddress;
    String d_addressid;
    /**
     * Set only in getAddress's success callback, so it stays null until that response arrives.
     */
    String p_addressid;

    /**
     * Every request in this class is queued under tag_json_obj.
     */
    private String tag_json_obj = "jobj_req",tag_json_arry = "jarray_req";
    private SharedPreferences settings;
    private String loginid;
    private Spinner spiner_time;
    private String selectedtime;
    /**
     * The list the spinner shows, filled by Add_Time_Spinner.
     */
    List<String> timeSlots;
    private LinearLayout liner_pickuphomeaddress,liner_pickupoffficeaddress,liner_deliveryhomeaddress,liner_deliveryofficeaddress;
    private ImageView delivery_office_image,delivery_home_image,pickup_office_image,pickup_home_image;
    private TextView pickup_home_text,pickup_office_text,delivery_home_text,delivery_office_text;
    ArrayList<AddressVo> addresslist;
    ArrayList<String> addresslistid;

    // Creating OrderVo class object
    private OrderVo selected_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fargment_quickorder);
        // Init_Field must come after setContentView because its findViewById calls search the
        // layout set there, and every later step in onCreate touches those views.
        Init_Field();

        settings = getSharedPreferences("USERNAME", MODE_PRIVATE);
        // Null when no LOGINID was stored; getAddress passes the value to addParam as it is.
        loginid = settings.getString("LOGINID", null);

        addresslistid = new ArrayList<String>();
        addresslist = new ArrayList<AddressVo>();

        // Must be set before this activity starts, because it is dereferenced below without a null
        // check.
        selected_order = TabsViewPagerFragmentActivity.selected_order;

        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // first; && stops before isAvailable could be called on null.
        connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
        if (connected) {
            // Asynchronous: onCreate carries on, and the pickup address id arrives later in the
            // callback.
            getAddress();
        } else {
            PrintUtils.showNetworkAvailableToast(Activity_Edit_QuickOrder.this);
        }

        // Add_Time_Spinner disables the spinner, and the status branches below only disable it
        // again, so it is never enabled in this class.
        Add_Time_Spinner();

        // All flags start at 0, so only the services found in the order's list below turn them on.
        washAndFold=0;ironing=0;dryCleaning=0;washAndIron=0;

        // Initial Color Of Service Setting
        textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));
        textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
        textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
        textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));

        // A null or empty list leaves every flag at 0 and every label in the #D3D3D3 color.
        ArrayList<String> servicelist=selected_order.getSelectedservices();
        if (servicelist!=null && servicelist.size()!=0){
            for (int i=0;i<servicelist.size();i++){
                String service=servicelist.get(i);
                // These are separate ifs, not else-if, and matching ignores case, so a name that
                // matches none of the four is skipped. For the list ["ironing", "Dry Cleaning"],
                // ironing and dryCleaning become 1 and the other two stay 0.
                if(service.equalsIgnoreCase("Wash And Fold")){
                    washAndFold=1;
                    btn_wash_foldd.setImageResource(R.drawable.ic_green_washandfold);
                    textView_wash_fold.setTextColor(Color.parseColor("#1FAE66"));
                }if (service.equalsIgnoreCase("Ironing")){
                    ironing=1;
                    btn_ironingg.setImageResource(R.drawable.ic_green_ironing);
                    textView_ironing.setTextColor(Color.parseColor("#1FAE66"));
                }if (service.equalsIgnoreCase("Dry Cleaning")){
                    dryCleaning=1;
                    btn_drywash_foldd.setImageResource(R.drawable.ic_green_drywashfold);
                    textView_drywash_fold.setTextColor(Color.parseColor("#1FAE66"));
                }if (service.equalsIgnoreCase("Wash And Iron")){
                    washAndIron=1;
                    btn_drywash_ironingg.setImageResource(R.drawable.ic_green_drywashiron);
                    textView_drywash_ironing.setTextColor(Color.parseColor("#1FAE66"));
                }
            }
        }

        // Trimmed once here; the click listener below captures this same value and branches on it.
        String status=selected_order.getOrderStatus().trim();
        if (status.equalsIgnoreCase("RECEIVED")){
        }


        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Edit_QuickOrder.this.finish();
            }
        });

       // These three statuses hide the action button. "Clothes In SPA" keeps it but relabels it, and
       // only RECEIVED leaves the time spinner untouched here.
       if (status.equalsIgnoreCase("Delivery With Smile") || status.equalsIgnoreCase("Picked Up") || status.equalsIgnoreCase("On The Way")){
           btn_qplaceorder.setVisibility(Button.GONE);
           spiner_time.setEnabled(false);
       } else if (status.equalsIgnoreCase("Clothes In SPA")){
           btn_qplaceorder.setText("Proceed to payment");
           spiner_time.setEnabled(false);
       }else if (status.equalsIgnoreCase("RECEIVED")){
           // For any status that matches none of these branches, the button keeps its text from
           // the layout, stays visible, and a click leads to cancelOrder.
           btn_qplaceorder.setText("Cancel");
       }

        btn_qplaceorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                // Checked again at click time, because the value from onCreate may be stale by
                // then.
                connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
                // This test comes before the connectivity test, so the payment screen opens even
                // when offline.
                if (status.equalsIgnoreCase("Clothes In SPA")) {
                    startActivity(new Intent(Activity_Edit_QuickOrder.this, Activity_Online_Payment.class));
                } else if (connected) {
                    // cancelOrder repeats the same connectivity check before it sends anything.
                    cancelOrder();
                } else {
                    PrintUtils.showNetworkAvailableToast(Activity_Edit_QuickOrder.this);
                }

            }
        });

        spiner_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // selectedtime stays null until this listener fires. The position indexes timeSlots
               // directly because the adapter wraps that same list.
               selectedtime=timeSlots.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Looks up every view used by this class. It must run after setContentView has set
     * fargment_quickorder as the content view.
     */
    private void Init_Field() {
        btn_qplaceorder=(Button)findViewById(R.id.btnplaceorder);
        textView_wash_fold=(TextView)findViewById(R.id.textview_washfold);
        textView_ironing=(TextView)findViewById(R.id.textview_ironing);
        textView_drywash_fold=(TextView)findViewById(R.id.textview_drywashfold);
        textView_drywash_ironing=(TextView)findViewById(R.id.textview_drywashironing);
        btn_wash_foldd=(ImageView)findViewById(R.id.btn_washfoldd);
        btn_ironingg=(ImageView)findViewById(R.id.btn_ironingg);
        btn_drywash_foldd=(ImageView)findViewById(R.id.btn_drywashfoldd);
        btn_drywash_ironingg=(ImageView)findViewById(R.id.btn_drywash_ironingg);

        btn_wash_fold=(RelativeLayout)findViewById(R.id.btn_washfold);
        btn_ironing=(RelativeLayout)findViewById(R.id.btn_ironing);
        btn_drywash_fold=(RelativeLayout)findViewById(R.id.btn_drywashfold);
        btn_drywash_ironing=(RelativeLayout)findViewById(R.id.btn_drywash_ironing);

        btn_pickup_home=(ImageButton) findViewById(R.id.btn_pickup_home);
        btn_pickup_office=(ImageButton) findViewById(R.id.btn_pickup_office);

        textView_phome=(TextView)findViewById(R.id.textView_phome);
        textView_poffice=(TextView)findViewById(R.id.textView_poffice);

        btn_delivery_home=(ImageButton) findViewById(R.id.btn_delivery_home);
        btn_delivery_office=(ImageButton) findViewById(R.id.btn_delivery_office);

        textView_dhome=(TextView)findViewById(R.id.textView_dhome);
        textView_doffice=(TextView)findViewById(R.id.textView_doffice);

        btn_back=(ImageView)findViewById(R.id.btn_back);
        spiner_time=(Spinner)findViewById(R.id.spiner_time);

        liner_pickuphomeaddress=(LinearLayout)findViewById(R.id.liner_pickuphomeaddress);
        liner_pickupoffficeaddress=(LinearLayout)findViewById(R.id.liner_pickupoffficeaddress);
        liner_deliveryhomeaddress=(LinearLayout)findViewById(R.id.liner_deliveryhomeaddress);
        liner_deliveryofficeaddress=(LinearLayout)findViewById(R.id.liner_deliveryofficeaddress);

        delivery_office_image=(ImageView)findViewById(R.id.delivery_office_image);
        delivery_home_image=(ImageView)findViewById(R.id.delivery_home_image);
        pickup_office_image=(ImageView)findViewById(R.id.pickup_office_image);
        pickup_home_image=(ImageView)findViewById(R.id.pickup_home_image);

        pickup_home_text=(TextView)findViewById(R.id.pickup_home_text);
        pickup_office_text=(TextView)findViewById(R.id.pickup_office_text);
        delivery_home_text=(TextView)findViewById(R.id.delivery_home_text);
        delivery_office_text=(TextView)findViewById(R.id.delivery_office_text);

        // Office images start with the ic_dis_office drawable and the home labels with
        // colorPrimary, and no code in this class changes them later.
        pickup_office_image.setImageResource(R.drawable.ic_dis_office);
        delivery_office_image.setImageResource(R.drawable.ic_dis_office);
        delivery_home_text.setTextColor(getResources().getColor(R.color.colorPrimary));
        pickup_home_text.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void Add_Time_Spinner() {
        // ArrayAdapter wraps this list itself rather than a copy, so the spinner's positions line
        // up with timeSlots.
        timeSlots = donot_select_past_time();
        ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, timeSlots);
        spiner_time.setAdapter(adp);
        // Disabled at once, so the first remaining slot stays the one selected.
        spiner_time.setEnabled(false);
    }

    // Builds the list of time slots, dropping slots that have already passed in the afternoon
    public  List<String> donot_select_past_time(){
        List<String>  timeSlots = new ArrayList<String>();
        // Seven two-hour slots in day order, so index 0 is always the earliest slot left; the
        // removals below rely on that order.
        timeSlots.add("8:00AM-10:00AM");timeSlots.add("10:00AM-12:00PM");timeSlots.add("12:00PM-2:00PM"); timeSlots.add("2:00PM-4:00PM");timeSlots.add("4:00PM-6:00PM");timeSlots.add("6:00PM-8:00PM");timeSlots.add("8:00PM-10:00PM");

        // HH is the 24-hour field, so hr ranges from 0 to 23 and the thresholds below compare
        // against 24-hour values. The a marker, whose text follows the locale, decides nothing.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss a");
        Calendar c = Calendar.getInstance();
        // Formats the current device time in the default time zone and locale, for example
        // 15:42:07 PM in an English locale.
        String time = df.format(c.getTime());
        Log.e("time",time);

        // Splitting on the single space puts the time at index 0 and the marker at index 1.
        String[] ampm_array=time.trim().split(" ");
        String ampm=ampm_array[1].trim();
        // Splitting 15:42:07 on colons gives hours 15 and minutes 42; the seconds are not read.
        String[] split_time_array = ampm_array[0].trim().split(":");
        String hours = split_time_array[0];
        String minut = split_time_array[1];
        int hr = Integer.parseInt(hours.trim());
        int min = Integer.parseInt(minut.trim());
        Log.e("split hour min",hours+"-"+min);

        // Each slot goes once its end hour has come. Before 10:00 the full list of seven slots is
        // returned unchanged, and from 20:00 the full list is offered again.
        if (hr>=10){
            // Each threshold that is reached removes index 0 again, so slots drop off the front.
            // At hour 15 the checks for 10, 12 and 14 fire and leave four slots, starting with
            // 2:00PM-4:00PM. At hour 19 five removals leave 6:00PM-8:00PM and 8:00PM-10:00PM.
            if (hr>=10){
                timeSlots.remove(0);
            }if (hr>=12){
                timeSlots.remove(0);
            }if (hr>=14){
                timeSlots.remove(0);
            }if (hr>=16){
                timeSlots.remove(0);
            }if (hr>=18){
                timeSlots.remove(0);
            }if (hr==20){
                // At hour 20 the five removals above have already run, so the list is cleared
                // before all seven slots are added back.
                timeSlots.clear();
                timeSlots.add("8:00AM-10:00AM");timeSlots.add("10:00AM-12:00PM");timeSlots.add("12:00PM-2:00PM");timeSlots.add("2:00PM-4:00PM");timeSlots.add("4:00PM-6:00PM");timeSlots.add("6:00PM-8:00PM");timeSlots.add("8:00PM-10:00PM");
            }if (hr>20){
                // Hours 21 to 23 get the same reset as hour 20.
                timeSlots.clear();
                timeSlots.add("8:00AM-10:00AM");timeSlots.add("10:00AM-12:00PM");timeSlots.add("12:00PM-2:00PM");timeSlots.add("2:00PM-4:00PM");timeSlots.add("4:00PM-6:00PM");timeSlots.add("6:00PM-8:00PM");timeSlots.add("8:00PM-10:00PM");
            }
        }
        return timeSlots;
    }

    /**
     * Shows a toast and returns false only when all four flags are 0; any one flag set to 1 makes
     * it return true.
     */
    public boolean validation(){
        boolean valid = true;
        if (washAndFold==0 && ironing==0 && dryCleaning==0 && washAndIron==0){
            Toast.makeText(Activity_Edit_QuickOrder.this,"Please Select Services",Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;
    }

    /**
     * Sends the update to updateOrder.php as GET parameters. pickupAddress is p_addressid from
     * getAddress and pickupTime is selectedtime from the spinner, and either one is still null if
     * its callback has not run yet.
     */
    public void placeorder()
    {
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Activity_Edit_QuickOrder.this, "ClothSpa", "Please Wait...", false);
        mProgressDialogBox.show();
        Request request = new Request(this, this);
        request.setServletName("updateOrder.php");

        request.addParam("orderId",selected_order.getOrderId().trim());
        request.addParam("action","QUICK");
        request.addParam("pickupAddress",p_addressid);
        request.addParam("pickupTime",selectedtime);
        request.addParam("orderType","Quick");

        // The list starts with a single space, and each chosen service is appended after a comma.
        // With only washAndFold and ironing set, these four checks give " ,Wash And Fold,Ironing".
        String selectedservice=" ";

        if (washAndFold==1){
            selectedservice=selectedservice+","+"Wash And Fold";
        }
        if (ironing==1){
            selectedservice=selectedservice+","+"Ironing";
        }
        if (dryCleaning==1){
            selectedservice=selectedservice+","+"Dry Cleaning";
        }
        if (washAndIron==1){
            selectedservice=selectedservice+","+"Wash And Iron";
        }

        request.addParam("selectedservices",selectedservice);

        // Logs the full request URL, including every parameter added above.
        Log.e("url",request.getUrl().toString());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(),(String) null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mProgressDialogBox.dismiss();
                        // A response without a Success key gets the same toast as a network
                        // failure.
                        if (response.has("Success")) {
                            try
                            {
                                // A JSONException from reading Success is only printed; the dialog
                                // is already dismissed, so the user sees no message.
                                if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                                    Toast.makeText(Activity_Edit_QuickOrder.this, "Order Placed Successfully. Thank You", Toast.LENGTH_LONG).show();
                                    Activity_Edit_QuickOrder.this.finish();
                                }else  if (response.has("msg")) {
                                    Toast.makeText(Activity_Edit_QuickOrder.this,"Your Email ID Already Register",Toast.LENGTH_LONG).show();
                                }else {
                                    PrintUtils.showNetworkAvailableToast(Activity_Edit_QuickOrder.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            PrintUtils.showNetworkAvailableToast(Activity_Edit_QuickOrder.this);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mProgressDialogBox.dismiss();
                        Toast.makeText(Activity_Edit_QuickOrder.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                    }
                });
        // The listeners run after this method has returned, once Volley delivers the response on
        // the main thread.
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    /**
     * Fetches the addresses for loginid from getAddress.php. On success it only records the id of
     * a Home address for pickup, and it touches none of the views.
     */
    public void getAddress(){
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Activity_Edit_QuickOrder.this, "ClothSpa", "Please Wait...", false);
        mProgressDialogBox.show();
        Request request = new Request(this, this);
        request.setServletName("getAddress.php");
        request.addParam("loginId",loginid);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(),(String) null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mProgressDialogBox.dismiss();
                        if (response.has("Success")) {
                            try
                            {
                                if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                                    // Replaces the empty list created in onCreate with the mapped
                                    // addresses.
                                    addresslist = AddressMapper.map(response);
                                    Log.e("addresslist",addresslist.toString());

                                    // The loop does not stop at the first match, so when several
                                    // addresses have type Home the last one's id wins. If none
                                    // does, p_addressid keeps its earlier value, which is null at
                                    // first.
                                    for (int p=0;p<addresslist.size();p++){
                                        if(addresslist.get(p).getAddressType().toString().equalsIgnoreCase("Home")){
                                            p_addressid=addresslist.get(p).getAddressid();
                                        }
                                    }

                                }else  if (response.has("msg")) {
                                    Toast.makeText(Activity_Edit_QuickOrder.this,"Your Email ID Already Register",Toast.LENGTH_LONG).show();
                                }else {
                                    PrintUtils.showNetworkAvailableToast(Activity_Edit_QuickOrder.this);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            PrintUtils.showNetworkAvailableToast(Activity_Edit_QuickOrder.this);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mProgressDialogBox.dismiss();
                        Toast.makeText(Activity_Edit_QuickOrder.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                    }
                });
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    /**
     * Sends only the trimmed order id to cancelOrder.php, after checking connectivity itself, so
     * it can also be called from places that skip that check.
     */
    public void cancelOrder(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connected = cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
        if (connected) {
            final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Activity_Edit_QuickOrder.this, "ClothSpa", "Please Wait...", false);
            mProgressDialogBox.show();
            Request request = new Request(this, this);
            request.setServletName("cancelOrder.php");
            request.addParam("orderId",selected_order.getOrderId().trim());

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            mProgressDialogBox.dismiss();
                            if (response.has("Success")) {
                                try {
                                    // If Success is false, nothing is shown: the dialog is
                                    // dismissed and the screen stays open.
                                    if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                                        Toast.makeText(Activity_Edit_QuickOrder.this, "Well done! Order Cancelled Successfully.", Toast.LENGTH_LONG).show();
                                        // The screen closes only after the server confirms the
                                        // cancellation.
                                        Activity_Edit_QuickOrder.this.finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                PrintUtils.showNetworkAvailableToast(Activity_Edit_QuickOrder.this);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mProgressDialogBox.dismiss();
                    Toast.makeText(Activity_Edit_QuickOrder.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                }
            });
            AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
        } else {
            PrintUtils.showNetworkAvailableToast(Activity_Edit_QuickOrder.this);
        }

    }

    /**
     * Required because the class implements ResponseCollector. Each request here is handled by its
     * own Volley listeners, so this body stays empty.
     */
    @Override
    public void collectResponse(Request request) {
    }
}
