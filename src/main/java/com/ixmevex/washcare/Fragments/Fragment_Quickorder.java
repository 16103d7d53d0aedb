/*
 * Runs the quick-order screen as an Activity: the user turns any of four laundry services on or
 * off, picks Home or Other for pickup and for delivery, chooses a pickup time slot, and sends the
 * order to the server. onCreate looks up the views, reads the login id from shared preferences,
 * starts the address download and fills the time spinner. The click handlers set the four 0/1
 * service flags, p_addressid, d_addressid and selectedtime, and placeorder reads all of them
 * later. getAddress fills addresslist and makes Home the default for both addresses, and the
 * address handlers search that same list by type. placeorder runs only after validation passes,
 * and only a successful reply closes the screen.
 */
package com.ixmevex.washcare.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.mapper.AddressMapper;
import com.ixmevex.washcare.model.AddressVo;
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
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Activity, so this screen is started as its own activity and finish() ends it.
 */
public class Fragment_Quickorder extends Activity implements ResponseCollector
{

    private Spinner spiner_time;
    private SharedPreferences settings;
    private String loginid;
    /**
     * tag_json_obj is the queue tag given to both requests this class sends.
     */
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    RelativeLayout btn_wash_fold,btn_ironing,btn_drywash_fold,btn_drywash_ironing;
    View rootView;
    Button btn_qplaceorder;
    /**
     * Each service flag is either 0 or 1. The tile handlers flip it, and placeorder adds a service
     * name only when its flag is 1.
     */
    int washFoldSelected;
    int ironingSelected ;
    int dryWashFoldSelected;
    int dryWashIroningSelected;
    ImageView btn_wash_foldd,btn_ironingg,btn_drywash_foldd,btn_drywash_ironingg;
    TextView textView_wash_fold,textView_ironing,textView_drywash_fold,textView_drywash_ironing;
    private String selectedtime;
    ImageView btn_back;
    /**
     * addresslist starts empty and is replaced by the mapped server list in getAddress. Every
     * address handler scans it for an entry whose type is Home or Other.
     */
    ArrayList<AddressVo> addresslist;
    ArrayList<String> addresslistid;
    private LinearLayout liner_pickuphomeaddress,liner_deliveryhomeaddress;
    private LinearLayout liner_pickupoffficeaddress, liner_deliveryofficeaddress;
    private ImageView delivery_office_image,delivery_home_image,pickup_office_image,pickup_home_image;
    private TextView pickup_home_text,pickup_office_text,delivery_home_text,delivery_office_text;
    List<String> timeSlots;
    /**
     * Server ids of the chosen pickup and delivery addresses. Each stays null until a matching
     * entry is found, and validation requires only p_addressid.
     */
    String p_addressid,d_addressid;
    /**
     * Set to 0 by a Home pickup click and to 1 by an Other pickup click.
     */
    private int selectedaddress;
    private TextView tv_pickupaddress, tv_dropupaddress;

    ImageButton btn_pickup_home,btn_pickup_office,btn_delivery_home,btn_delivery_office;

    TextView textView_phome,textView_poffice;

    TextView textView_dhome,textView_doffice;
    TimePicker timePicker;


    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fargment_quickorder);

         // The views must be looked up before any listener is attached below, or the
         // setOnClickListener calls would run on null fields.
         Init_Field();
        settings = getSharedPreferences("USERNAME", MODE_PRIVATE);
        // Read before getAddress, which sends it as loginId. It is null when the key was never
        // stored.
        loginid = settings.getString("LOGINID", null);

        // Both lists exist before the reply arrives, so an address click made during the download
        // scans an empty list and changes no id.
        addresslistid=new ArrayList<>();
        addresslist=new ArrayList<>();
        // The request is asynchronous. Its reply is handled later in getAddress's listener, after
        // onCreate has returned.
        getAddress();

        Add_Time_Spinner();

         // All four services start unselected, and the text colours set just below match that
         // state.
         washFoldSelected = 0;
        ironingSelected = 0;
        dryWashFoldSelected=0;
        dryWashIroningSelected=0;

        // This is the colour the tile handlers use for an unselected tile, so the first click on
        // any tile selects it.
        textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));
        textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
        textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
        textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));

        btn_wash_fold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A 0 flag becomes 1 with the green icon and colour, and a 1 flag goes back to the
                // dim icon and colour. The other three tiles follow the same pattern, each with
                // its own flag and images.
                if (washFoldSelected==0){
                    washFoldSelected=1;
                    btn_wash_foldd.setImageResource(R.drawable.ic_green_washandfold);
                    textView_wash_fold.setTextColor(Color.parseColor("#1FAE66"));
                }
                else if (washFoldSelected==1){
                    washFoldSelected=0;
                    btn_wash_foldd.setImageResource(R.drawable.ic_dis_washfold);
                    textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));
                }
            }
        });

        btn_ironing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ironingSelected==0){
                    ironingSelected=1;
                    btn_ironingg.setImageResource(R.drawable.ic_green_ironing);
                    textView_ironing.setTextColor(Color.parseColor("#1FAE66"));
                }
                else if (ironingSelected==1){
                    ironingSelected=0;
                    btn_ironingg.setImageResource(R.drawable.ic_dis_ironing);
                    textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
                }
            }
        });

        btn_drywash_fold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dryWashFoldSelected==0){
                    dryWashFoldSelected=1;
                    btn_drywash_foldd.setImageResource(R.drawable.ic_green_drywashfold);
                    textView_drywash_fold.setTextColor(Color.parseColor("#1FAE66"));
                }
                else if (dryWashFoldSelected==1){
                    dryWashFoldSelected=0;
                    btn_drywash_foldd.setImageResource(R.drawable.ic_dis_drywashfold);
                    textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
                }
            }
        });
        btn_drywash_ironing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dryWashIroningSelected==0){
                    dryWashIroningSelected=1;
                    btn_drywash_ironingg.setImageResource(R.drawable.ic_green_drywashiron);
                    textView_drywash_ironing.setTextColor(Color.parseColor("#1FAE66"));
                }
                else if (dryWashIroningSelected==1){
                    dryWashIroningSelected=0;
                    btn_drywash_ironingg.setImageResource(R.drawable.ic_dis_drywashiron);
                    textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));
                }
            }
        });




        liner_pickuphomeaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Home pickup needs no check on the list size, unlike the Other pickup below.
                selectedaddress=0;
                pickup_office_image.setImageResource(R.drawable.ic_dis_office);
                pickup_home_image.setImageResource(R.drawable.ic_en_home);

                pickup_home_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                pickup_office_text.setTextColor(Color.BLACK);


                // The loop has no break, so when several entries are typed Home the last one
                // becomes the pickup. If none matches, p_addressid keeps its previous value.
                for ( int p=0; p<addresslist.size();p++){

                    if (addresslist.get(p).getAddressType().toString().equalsIgnoreCase("Home")){

                        p_addressid=addresslist.get(p).getAddressid();

                    }
                }
            }
        });

        liner_pickupoffficeaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // A list of exactly one entry is taken to mean that only one address exists. An
                // empty list, as before getAddress answers, passes this test: the Office highlight
                // moves, the loop finds nothing, and p_addressid is left as it was.
                if (addresslist.size()!=1){

                    selectedaddress=1;
                    pickup_office_image.setImageResource(R.drawable.ic_en_office);

                    pickup_home_image.setImageResource(R.drawable.ic_dis_home);

                    pickup_home_text.setTextColor(Color.BLACK);
                    pickup_office_text.setTextColor(getResources().getColor(R.color.colorPrimary));


                    for ( int p=0; p<addresslist.size();p++){

                        // The type is compared ignoring case, and the last entry typed Other wins.
                        if (addresslist.get(p).getAddressType().toString().equalsIgnoreCase("Other")){

                            p_addressid=addresslist.get(p).getAddressid();

                        }
                    }

                }
                else {
                    Toast.makeText(Fragment_Quickorder.this,"You haven't added the Other address. Please add it in Profile.",Toast.LENGTH_LONG).show();
                }


            }
        });

        // The icons and text colors change, and the id of the chosen type's address is kept for
        // placeorder, as for the pickup.
        liner_deliveryhomeaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for ( int p=0; p<addresslist.size();p++){
                    if (addresslist.get(p).getAddressType().toString().equalsIgnoreCase("Home")){
                        d_addressid=addresslist.get(p).getAddressid();
                    }
                }
                delivery_office_image.setImageResource(R.drawable.ic_dis_office);

                delivery_home_image.setImageResource(R.drawable.ic_en_home);

                delivery_home_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                delivery_office_text.setTextColor(Color.BLACK);
            }
        });

        liner_deliveryofficeaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delivery handlers do not check the list size. The highlight changes even when no
                // entry is typed Other, and d_addressid then keeps its earlier value.
                for ( int p=0; p<addresslist.size();p++){
                    if (addresslist.get(p).getAddressType().toString().equalsIgnoreCase("Other")){
                        d_addressid=addresslist.get(p).getAddressid();
                    }
                }

                delivery_office_image.setImageResource(R.drawable.ic_en_office);

                delivery_home_image.setImageResource(R.drawable.ic_dis_home);

                delivery_home_text.setTextColor(Color.BLACK);
                delivery_office_text.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Closes the screen without sending an order.
               finish();
            }
        });



        btn_qplaceorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // validation shows its own toast when it fails, so nothing more is done here.
                if (validation()){

                    placeorder();
                }
            }
        });


        spiner_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // selectedtime is set only here, and placeorder sends it as-is. The position is an
                // index into timeSlots, so it stays valid only while the adapter is built from that
                // same list.
                selectedtime = timeSlots.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }





    /**
     * Looks up by id and casts every view the handlers use. A wrong id in the layout shows up here
     * as a null field, and a wrong view type as a ClassCastException.
     */
    private void Init_Field() {

        btn_qplaceorder=(Button) findViewById(R.id.btnplaceorder);


        textView_wash_fold=(TextView)findViewById(R.id.textview_washfold);
        textView_ironing=(TextView)findViewById(R.id.textview_ironing);
        textView_drywash_fold=(TextView)findViewById(R.id.textview_drywashfold);
        textView_drywash_ironing=(TextView)findViewById(R.id.textview_drywashironing);

        btn_wash_foldd=(ImageView)findViewById(R.id.btn_washfoldd);
        btn_ironingg=(ImageView)findViewById(R.id.btn_ironingg);
        btn_drywash_foldd=(ImageView)findViewById(R.id.btn_drywashfoldd);
        btn_drywash_ironingg=(ImageView)findViewById(R.id.btn_drywash_ironingg);

        btn_wash_fold=(RelativeLayout) findViewById(R.id.btn_washfold);
        btn_ironing=(RelativeLayout)findViewById(R.id.btn_ironing);
        btn_drywash_fold=(RelativeLayout)findViewById(R.id.btn_drywashfold);
        btn_drywash_ironing=(RelativeLayout) findViewById(R.id.btn_drywash_ironing);

        btn_pickup_home=(ImageButton)findViewById(R.id.btn_pickup_home);
        btn_pickup_office=(ImageButton) findViewById(R.id.btn_pickup_office);

        textView_phome=(TextView)findViewById(R.id.textView_phome);
        textView_poffice=(TextView)findViewById(R.id.textView_poffice);

        btn_delivery_home=(ImageButton)findViewById(R.id.btn_delivery_home);
        btn_delivery_office=(ImageButton) findViewById(R.id.btn_delivery_office);
        textView_dhome=(TextView)findViewById(R.id.textView_dhome);
        textView_doffice=(TextView)findViewById(R.id.textView_doffice);

        btn_back=(ImageView) findViewById(R.id.btn_back);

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

        // Pickup and delivery both start with Home highlighted and Office dimmed. getAddress then
        // fills p_addressid and d_addressid to match.
        pickup_office_image.setImageResource(R.drawable.ic_dis_office);
        delivery_office_image.setImageResource(R.drawable.ic_dis_office);

        delivery_home_text.setTextColor(getResources().getColor(R.color.colorPrimary));
        pickup_home_text.setTextColor(getResources().getColor(R.color.colorPrimary));


    }


    /**
     * Fills the spinner with the slots still open today, or with all seven when none is left.
     */
    private void Add_Time_Spinner() {
        // The filtered list is both what the adapter shows and what onItemSelected indexes by
        // position, so the two must stay the same object in the same order.
        timeSlots=donot_select_past_time();

        // The list is empty from 21:00 on, once every threshold in donot_select_past_time has
        // removed a slot. The full day is then offered again.
        if (timeSlots.size()==0){
            timeSlots.add("8:00AM-10:00AM");
            timeSlots.add("10:00AM-12:00PM");
            timeSlots.add("12:00PM-2:00PM");
            timeSlots.add("2:00PM-4:00PM");
            timeSlots.add("4:00PM-6:00PM");
            timeSlots.add("6:00PM-8:00PM");
            timeSlots.add("8:00PM-10:00PM");
        }

       // simple_dropdown_item_1line is a platform layout that shows each slot string on one line.
       ArrayAdapter<String> adp = new ArrayAdapter<String>(Fragment_Quickorder.this,
               android.R.layout.simple_dropdown_item_1line, timeSlots);
       spiner_time.setAdapter(adp);

    }



    /**
     * Builds the seven two-hour slots from 8 AM to 10 PM and drops the slots that have started,
     * judged by the current hour.
     */
    public List<String> donot_select_past_time() {

        List<String> timeSlots = new ArrayList<String>();
        timeSlots.add("8:00AM-10:00AM");
        timeSlots.add("10:00AM-12:00PM");
        timeSlots.add("12:00PM-2:00PM");
        timeSlots.add("2:00PM-4:00PM");
        timeSlots.add("4:00PM-6:00PM");
        timeSlots.add("6:00PM-8:00PM");
        timeSlots.add("8:00PM-10:00PM");

        // "HH" gives the 24-hour hour, so hr runs 0 to 23 and the "a" marker is not needed to tell
        // morning from evening. The marker is split off at the single space. It is formatted in
        // English, so it always reads "am" or "pm", ignoring case, and slots are removed.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss a", Locale.ENGLISH);

        // Calendar.getInstance and SimpleDateFormat use the device's default time zone, so the
        // cutoff follows the phone's clock.
        Calendar c = Calendar.getInstance();

        String time = df.format(c.getTime());
        Log.e("time",time);

        String ampm;
        // Example: at 14:35:10 the text is "14:35:10 PM". Splitting at the space gives "14:35:10"
        // and "PM", and splitting the first part at the colons gives hour "14" and minute "35".
        String[] ampm_array= time.trim().split(" ");
         ampm=ampm_array[1].trim();
        String[] split_time_array=ampm_array[0].trim().split(":");

        String hours=split_time_array[0];
        String minut=split_time_array[1];

        // The cutoffs below compare hr alone, so 9:00 and 9:59 remove the same slots.
        int hr=Integer.parseInt(hours.trim());
        int min=Integer.parseInt(minut.trim());

        Log.e("split hour min",hours+"-"+min);

        // drop every slot whose pickup window is already too close or past (hr is 24-hour)
        if (ampm.trim().equalsIgnoreCase("pm")||ampm.trim().equalsIgnoreCase("am")){


            // Each pair of == and > tests is exclusive, so each threshold (9, 11, 13, 15, 17, 19,
            // 21) removes one slot from the front once hr reaches it. A slot starting at hour S
            // therefore goes at hour S+1. At 14, thresholds 9, 11 and 13 apply, three slots go,
            // and the list starts at 2:00PM-4:00PM. At 8 nothing is removed, and at 21 or later
            // all seven go.
            if (hr==9){
                timeSlots.remove(0);
            }
            if (hr>9){
                timeSlots. remove(0);
            }


            if (hr==11){
                timeSlots. remove(0);
            }
            if (hr>11){
                timeSlots. remove(0);
            }


            if (hr==13){
                timeSlots. remove(0);
            }
            if (hr>13){
                timeSlots. remove(0);
            }


            if (hr==15){
                timeSlots. remove(0);
            }
            if (hr>15){
                timeSlots. remove(0);
            }


            if (hr==17){
                timeSlots. remove(0);
            }
            if (hr>17){
                timeSlots. remove(0);
            }


            if (hr==19){
                timeSlots. remove(0);
            }
            if (hr>19){
                timeSlots. remove(0);
            }


            if (hr==21){
                timeSlots. remove(0);
            }
            if (hr>21){
                timeSlots. remove(0);
            }





        }

        // A new list is returned on every call, and Add_Time_Spinner adds to it when it is empty.
        return timeSlots;
    }

    /**
     * Returns false and shows one toast for the first problem found. When both checks fail, the
     * services message is the one shown.
     */
    public boolean validation(){

        boolean flag=true;


        // An order needs at least one service and a pickup address. Time is not checked here.
        if (washFoldSelected == 0 && ironingSelected==0 && dryWashFoldSelected==0 && dryWashIroningSelected==0){

            Toast.makeText(Fragment_Quickorder.this,"Please Select Services",Toast.LENGTH_LONG).show();
            flag= false;
        } else if (p_addressid==null){
            Toast.makeText(Fragment_Quickorder.this,"Please Select Pickup Address",Toast.LENGTH_LONG).show();
            flag= false;
        }

        return flag;
    }


    /**
     * Sends the order as a single GET and handles the JSON reply. Call it only after validation
     * returns true.
     */
    public void placeorder() {

        // The dialog is dismissed in both the reply listener and the error listener, so it closes
        // however the request ends.
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Fragment_Quickorder.this,
                "FreshFold", "Please Wait...", false);
        mProgressDialogBox.show();

        Request request = new Request(this, Fragment_Quickorder.this);
        request.setServletName("placeOrder.php");

        request.addParam("loginId",loginid);
        request.addParam("action","QUICK");
        // validation has made sure a pickup address id was found. The deliveryAddress parameter is
        // left out when no delivery address id was found.
        if (p_addressid!=null){
            request.addParam("pickupAddress",p_addressid);
        }
        if (d_addressid!=null){
            request.addParam("deliveryAddress",d_addressid);
        }
        // The slot string itself is sent, for example "2:00PM-4:00PM".
        request.addParam("pickupTime",selectedtime);


        request.addParam("orderType","Quick");

        // The value starts with a space, and each chosen service adds a comma and its name. Wash
        // And Fold plus Ironing gives " ,Wash And Fold,Ironing". With no service chosen it would
        // stay " ", but validation stops that case.
        String selectedservice=" ";
        if (washFoldSelected == 1){
            selectedservice= selectedservice + ","+"Wash And Fold";
        }

        if (ironingSelected == 1){
            selectedservice= selectedservice + ","+"Ironing";
        }
        if (dryWashFoldSelected == 1){
            selectedservice= selectedservice + ","+"Dry Cleaning";
        }
        if (dryWashIroningSelected == 1){
            selectedservice= selectedservice + ","+"Wash And Iron";
        }

        request.addParam("selectedservices",selectedservice);
        Log.e("url",request.getUrl().toString());
        // The GET has a null body, so every value reaches the server only through
        // request.getUrl().
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,   request.getUrl(), (String) null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mProgressDialogBox.dismiss();


                        // A reply without Success gives the PrintUtils toast, and so does a false
                        // Success with no msg. A false Success with msg shows a fixed server-side
                        // message, not the msg text itself.
                        if (response.has("Success")) {
                            try {
                                if (StringUtils.getBooleanFromJSONObject(response,
                                        "Success")) {
                                    String orderid=StringUtils.getStringFromJSONObject(response,
                                            "order_id");

                                    Toast.makeText(Fragment_Quickorder.this,"Thanks, Your order "+orderid+" has been placed successfully",Toast.LENGTH_LONG).show();
                                    // Only a true Success closes the screen. Any other reply
                                    // leaves the choices in place for another try.
                                    finish();

                                } else {

                                    if (response.has("msg")) {
                                        Toast.makeText(Fragment_Quickorder.this,
                                                "Something Wrong at server side",
                                                Toast.LENGTH_LONG).show();


                                    } else {
                                        PrintUtils
                                                .showNetworkAvailableToast(Fragment_Quickorder.this);
                                    }

                                }

                            } catch (JSONException e1) {
                                // The dialog was already dismissed above, so a parse error is only
                                // logged and no toast is shown.
                                e1.printStackTrace();
                            }
                        } else {
                            PrintUtils.showNetworkAvailableToast(Fragment_Quickorder.this);
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the screen stays open, unlike in getAddress, which finishes.
                mProgressDialogBox.dismiss();

                Toast.makeText(Fragment_Quickorder.this,
                        "Please Check Internet Connection.",
                        Toast.LENGTH_LONG).show();

            }
        });

        // The timeout is 60000 ms with zero retries, so the order request is sent once. A reply
        // slower than 60 seconds ends in onErrorResponse instead of a second request.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsonObjReq.setRetryPolicy(policy);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);

    }
    /**
     * Downloads the user's saved addresses and makes the Home entry the default pickup and
     * delivery. A network error closes the screen.
     */
    public void getAddress() {

        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Fragment_Quickorder.this,
                "FreshFold", "Please Wait...", false);
        mProgressDialogBox.show();

        Request request = new Request(this, Fragment_Quickorder.this);

        request.setServletName("getAddress.php");
        request.addParam("loginId", loginid);


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        mProgressDialogBox.dismiss();
                        if (response.has("Success")) {
                            try {
                                if(StringUtils.getBooleanFromJSONObject(response,
                                        "Success")) {

                                    // The mapped list replaces the empty one from onCreate, so the
                                    // address handlers search the server's entries from here on.
                                    addresslist=AddressMapper.map(response);
                                    Log.e("addresslist",addresslist.toString());

                                    // Pick the Home address as the default pickup and delivery,
                                    // matching the Home highlight set in Init_Field. As in the
                                    // click handler, the last Home entry wins.
                                    for ( int p=0; p<addresslist.size();p++){

                                        if (addresslist.get(p).getAddressType().toString().equalsIgnoreCase("Home")){

                                            p_addressid=addresslist.get(p).getAddressid();
                                            // Delivery defaults to the same Home id, so an order
                                            // can be sent without any delivery click.
                                            d_addressid=p_addressid;

                                        }
                                    }

                                } else {
                                    // A false Success is handled as in placeorder: a fixed message
                                    // when msg is present, the PrintUtils toast otherwise.
                                    if (response.has("msg")) {

                                        Toast.makeText(Fragment_Quickorder.this,
                                                "Something wrong at server side",
                                                Toast.LENGTH_LONG).show();

                                    } else {
                                        PrintUtils.showNetworkAvailableToast(Fragment_Quickorder.this);
                                    }

                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }

                        } else {
                            PrintUtils.showNetworkAvailableToast(Fragment_Quickorder.this);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialogBox.dismiss();
                Toast.makeText(Fragment_Quickorder.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                // Without the address list, p_addressid could not be filled and validation would
                // reject every order, so finish() closes the screen.
                finish();
            }
        });

        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);

    }
    /**
     * Required by ResponseCollector. It is empty because both replies arrive through the Volley
     * listeners.
     */
    @Override
    public void collectResponse(Request request) {


    }
}
