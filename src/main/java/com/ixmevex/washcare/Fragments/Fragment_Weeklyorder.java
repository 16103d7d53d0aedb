/*
 * Lets a signed-in user book a weekly pickup from an Activity with four service tiles, a weekday
 * spinner and a time-slot spinner. Tile taps flip four 0/1 flags. Picking a day rebuilds
 * timeSlots, trimming slots by the current hour when that day is today, and picking a slot records
 * selected_time. The place-order button checks connectivity and that a service is chosen, then
 * placeorder sends the login id, day, slot and a comma-joined service list as a Volley GET. A
 * success reply shows the order id and closes the screen.
 */
package com.ixmevex.washcare.Fragments;

import android.app.Activity;
import android.content.Context;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.utils.PrintUtils;
import com.ixmevex.washcare.utils.StringUtils;
import com.ixmevex.washcare.webserviceutils.AppController;
import com.ixmevex.washcare.webserviceutils.ProgressDialogBox;
import com.ixmevex.washcare.webserviceutils.Request;
import com.ixmevex.washcare.webserviceutils.ResponseCollector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Activity rather than Fragment, so it runs as its own screen and closes with finish(); it
 * passes itself as the ResponseCollector when it builds a Request.
 */
public class Fragment_Weeklyorder extends Activity implements ResponseCollector {

    View rootView;
    private ImageView btn_back;
    private boolean connected;
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    //    spinners variables
    List<String> day_list, timeSlots;
    Spinner spinner_day, spinner_time;

    RelativeLayout btn_wash_fold, btn_ironing, btn_drywash_fold, btn_drywash_ironing;
    ImageView btn_wash_foldd, btn_ironingg, btn_drywash_foldd, btn_drywash_ironingg;
    Button btn_wplaceorder;
    TextView textView_wash_fold, textView_ironing, textView_drywash_fold, textView_drywash_ironing;
    /**
     * Each flag is 0 when its service is off and 1 when it is on; only the tile listeners change
     * them, and validation and placeorder read them.
     */
    int washFoldSelected, ironingSelected, dryWashFoldSelected, dryWashIroningSelected;
    /**
     * Set only by the spinner listeners; until a selection is reported they stay null, and
     * placeorder sends them as they are.
     */
    String selected_day, selected_time;
    /**
     * Today's weekday name, compared with the chosen day to decide whether slots are trimmed by
     * the current hour.
     */
    String dayOfTheWeek;
    private String loginid;
    private SharedPreferences settings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment__weeklyorder);

        // Reads the login id from the private USERNAME preferences; loginid is null if LOGINID was
        // never stored, and placeorder passes it to addParam as it is.
        settings = getSharedPreferences("USERNAME", Context.MODE_PRIVATE);
        loginid = settings.getString("LOGINID", null);

        day_list = new ArrayList<>();
        timeSlots = new ArrayList<>();
        // Formats with the device's default locale, while day_list holds English names;
        // Add_Time_Spinner compares the two with equalsIgnoreCase.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        Date d = new Date();
        dayOfTheWeek = sdf.format(d);


        Init_Field();
        // Must run after Init_Field so that spinner_day exists; it appends to day_list without
        // clearing it, so calling it twice would list every day twice.
        Add_Day_Spinner();
        // Starts with no service chosen; the grey label colour set below matches this off state.
        washFoldSelected = 0;
        ironingSelected = 0;
        dryWashFoldSelected = 0;
        dryWashIroningSelected = 0;
        Init_Field();
        textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));
        textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
        textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
        textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));


        btn_wplaceorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConnectivityManager cm =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // All three checks are needed: with no active network getActiveNetworkInfo gives
                // null, and a known network can still be unconnected. Each click queries the
                // manager again.
                connected = cm.getActiveNetworkInfo() != null &&
                        cm.getActiveNetworkInfo().isAvailable() &&
                        cm.getActiveNetworkInfo().isConnected();
                if (connected) {
                    // Nothing is sent unless at least one service is chosen; validation shows its
                    // own toast when it fails.
                    if (validation()) {
                        placeorder();
                    }
                } else {
                    PrintUtils.showNetworkAvailableToast(Fragment_Weeklyorder.this);
                }
            }
        });



        /*---------------------Wash & Fold button click functionality-------------------------------*/

        btn_wash_fold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 0 and 1 and swaps the icon and label colour to match; the other
                // three tiles below repeat this pattern with their own flag and drawables.
                if (washFoldSelected == 0) {
                    washFoldSelected = 1;
                    btn_wash_foldd.setImageResource(R.drawable.ic_green_washandfold);
                    textView_wash_fold.setTextColor(Color.parseColor("#1FAE66"));
                } else if (washFoldSelected == 1) {
                    washFoldSelected = 0;
                    btn_wash_foldd.setImageResource(R.drawable.ic_dis_washfold);
                    textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));
                }


            }
        });


        /*------------------------Ironing Button Click Functionality--------------------------------*/

        btn_ironing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ironingSelected == 0) {
                    ironingSelected = 1;
                    btn_ironingg.setImageResource(R.drawable.ic_green_ironing);
                    textView_ironing.setTextColor(Color.parseColor("#1FAE66"));
                } else if (ironingSelected == 1) {
                    ironingSelected = 0;
                    btn_ironingg.setImageResource(R.drawable.ic_dis_ironing);
                    textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
                }

            }
        });


        /*-----------------------Dry Wash & Fold Button Click Functionality--------------------------*/
        btn_drywash_fold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dryWashFoldSelected == 0) {
                    dryWashFoldSelected = 1;
                    btn_drywash_foldd.setImageResource(R.drawable.ic_green_drywashfold);
                    textView_drywash_fold.setTextColor(Color.parseColor("#1FAE66"));
                } else if (dryWashFoldSelected == 1) {
                    dryWashFoldSelected = 0;
                    btn_drywash_foldd.setImageResource(R.drawable.ic_dis_drywashfold);
                    textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
                }

            }
        });


        /*-------------------------Dry Wash & Ironing Button Click Functionality---------------------*/
        btn_drywash_ironing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dryWashIroningSelected == 0) {
                    dryWashIroningSelected = 1;
                    btn_drywash_ironingg.setImageResource(R.drawable.ic_green_drywashiron);
                    textView_drywash_ironing.setTextColor(Color.parseColor("#1FAE66"));
                } else if (dryWashIroningSelected == 1) {
                    dryWashIroningSelected = 0;
                    btn_drywash_ironingg.setImageResource(R.drawable.ic_dis_drywashiron);
                    textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));
                }

            }
        });


        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the activity without sending anything.
                finish();
            }
        });

/*---------------------------------Time Spinner Select Item Listener------------------------------*/
        spinner_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // selected_time indexes timeSlots, the same list the time adapter wraps. Positions
                // only line up if that list changes just before a new adapter is set.
                selected_time = timeSlots.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

/*------------------------------------Day Spinner Select Item Listener----------------------------*/

        spinner_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Positions map directly onto day_list because the day adapter wraps that same
                // list, so position 0 is Monday.
                selected_day = day_list.get(position);

                // Each newly picked day rebuilds timeSlots and sets a new time adapter, so the
                // slot list always follows the current day.
                Add_Time_Spinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }


    //-------------initializing views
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


    }


    /*-------------This class method pass time values according to the day selection to spinner-----*/
    private void Add_Time_Spinner() {
        // For today the slots come from donot_select_past_time, which drops slots according to the
        // current hour; any other day gets all seven.
        if (selected_day.equalsIgnoreCase(dayOfTheWeek)) {
            timeSlots.clear();
            timeSlots.addAll(donot_select_past_time());
        } else {
            //-------Add time values to the arraylist
            timeSlots.clear();
            timeSlots.add("8:00AM-10:00AM");
            timeSlots.add("10:00AM-12:00PM");
            timeSlots.add("12:00PM-2:00PM");
            timeSlots.add("2:00PM-4:00PM");
            timeSlots.add("4:00PM-6:00PM");
            timeSlots.add("6:00PM-8:00PM");
            timeSlots.add("8:00PM-10:00PM");

        }

        // From 21:00 the trimmed list is empty, so for today the spinner falls back to all seven
        // slots instead of showing nothing.
        if (donot_select_past_time().size() == 0 && selected_day.equalsIgnoreCase(dayOfTheWeek)) {
            timeSlots.clear();
            timeSlots.add("8:00AM-10:00AM");
            timeSlots.add("10:00AM-12:00PM");
            timeSlots.add("12:00PM-2:00PM");
            timeSlots.add("2:00PM-4:00PM");
            timeSlots.add("4:00PM-6:00PM");
            timeSlots.add("6:00PM-8:00PM");
            timeSlots.add("8:00PM-10:00PM");
        }
        //----Set the arrayadapter to spinner
        ArrayAdapter<String> adp = new ArrayAdapter<String>(Fragment_Weeklyorder.this,
                android.R.layout.simple_dropdown_item_1line, timeSlots);

        // A new adapter replaces the old one on every call, so the spinner redraws from the
        // refilled timeSlots.
        spinner_time.setAdapter(adp);


    }

    /* ---This method pass the values to the spinners */
    private void Add_Day_Spinner() {

        // Fixed order from Monday to Sunday; the day listener depends on these positions.
        day_list.add("Monday");
        day_list.add("Tuesday");
        day_list.add("Wednesday");
        day_list.add("Thursday");
        day_list.add("Friday");
        day_list.add("Saturday");
        day_list.add("Sunday");

        //----Set the arrayadapter to spinner
        ArrayAdapter<String> adp = new ArrayAdapter<String>(Fragment_Weeklyorder.this,
                android.R.layout.simple_dropdown_item_1line, day_list);

        spinner_day.setAdapter(adp);
    }


    /*-----------------------Validation---------------------------------------------*/
    public boolean validation() {
        boolean valid = true;
        // Fails only when all four flags are 0, meaning no tile is switched on.
        if (washFoldSelected == 0 && ironingSelected == 0 && dryWashFoldSelected == 0 && dryWashIroningSelected == 0) {
            Toast.makeText(Fragment_Weeklyorder.this, "Please Select Services", Toast.LENGTH_LONG).show();
            valid = false;
        }

        return valid;
    }


  /*------This method call and send parameter to a .php file to run the query to place the order----*/

    public void placeorder() {

        //----------------Progress dailog show to the user-------------------------------------------
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Fragment_Weeklyorder.this,
                "ClotheSpa", "Please Wait...",
                false);
        // The dialog stays up until one of the Volley listeners below dismisses it.
        mProgressDialogBox.show();
        // Passes this activity for both constructor arguments; the reply itself is read in the
        // Volley listeners, not in collectResponse.
        Request request = new Request(Fragment_Weeklyorder.this, Fragment_Weeklyorder.this);
        request.setServletName("placeOrder.php");
        request.addParam("loginId", loginid);
        request.addParam("action", "WEEKLY");
        // Day and time go out as the spinners last reported them and are null if no selection was
        // reported.
        request.addParam("pickupTime", selected_time);
        request.addParam("pickupDay", selected_day);
        request.addParam("orderType", "Weekly");

        //----------we add all the selected services in a string selecteservice
        String selectedservice = " ";
        // Each chosen service appends a comma and its label after the leading space. For example,
        // wash and fold plus ironing gives " ,Wash And Fold,Ironing", and the trim when the
        // parameter is added leaves ",Wash And Fold,Ironing".
        if (washFoldSelected == 1) {
            selectedservice = selectedservice + "," + "Wash And Fold";
        }
        if (ironingSelected == 1) {
            selectedservice = selectedservice + "," + "Ironing";
        }
        // The dry wash and fold tile is sent as Dry Cleaning, and the dry wash and ironing tile as
        // Wash And Iron.
        if (dryWashFoldSelected == 1) {
            selectedservice = selectedservice + "," + "Dry Cleaning";
        }
        if (dryWashIroningSelected == 1) {
            selectedservice = selectedservice + "," + "Wash And Iron";
        }

        request.addParam("selectedservices", selectedservice.trim());

        Log.e("url", request.getUrl().toString());
//----------------------------Json GET request sends the data to the .php file
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                request.getUrl(), (String) null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissing first means every branch below, including the JSONException
                        // path, leaves the dialog closed.
                        mProgressDialogBox.dismiss();
                        Log.e("responce", response.toString());


                        //--------------Here we recive the data from file and read that -------------------
                        if (response.has("Success")) {
                            try {
                                // Reached only when the reply has a Success key; if reading it
                                // throws JSONException, only a stack trace is printed and no toast
                                // appears.
                                if (StringUtils.getBooleanFromJSONObject(response, "Success")) {

                                    String orderid = StringUtils.getStringFromJSONObject(response, "order_id");


                                    Toast.makeText(Fragment_Weeklyorder.this, "Thanks, Your order " + orderid + " has been placed successfully", Toast.LENGTH_LONG).show();

                                    // Only a true Success closes the screen; every other path
                                    // keeps it open so the user can try again.
                                    finish();

                                } else {
                                    // A false Success that carries a msg key gets a generic
                                    // server-side toast; the msg text itself is not shown.
                                    if (response.has("msg")) {
                                        Toast.makeText(Fragment_Weeklyorder.this, "Something wrong at server side", Toast.LENGTH_LONG).show();
                                    } else {
                                        PrintUtils.showNetworkAvailableToast(Fragment_Weeklyorder.this);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }

                        } else {
                            // A reply without a Success key ends in the same toast as a false
                            // Success without msg.
                            PrintUtils.showNetworkAvailableToast(Fragment_Weeklyorder.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure for this request, including a timeout, lands here, and it
                // gets the same connection toast.
                mProgressDialogBox.dismiss();
                Toast.makeText(Fragment_Weeklyorder.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
            }
        });

        // Adding the request to request queue
        int socketTimeout = 1 * 60 * 1000;// 1 minute, no retries
        // With zero retries Volley sends the request once, and if no reply arrives within 60000 ms
        // the error listener runs; the backoff multiplier has no effect without retries.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsonObjReq.setRetryPolicy(policy);

        // Queued on the app-wide request queue under the tag jobj_req.
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);

    }


    /*----------------------Interface---------------------------------------------*/

    @Override
    public void collectResponse(Request request) {

    }

    /**
     * Returns a fresh list of today's slots. This local list is separate from the timeSlots field.
     */
    public List<String> donot_select_past_time() {

        // Starts from all seven slots; each check below removes the earliest slot still in the
        // list.
        List<String> timeSlots = new ArrayList<>();
        timeSlots.add("8:00AM-10:00AM");
        timeSlots.add("10:00AM-12:00PM");
        timeSlots.add("12:00PM-2:00PM");
        timeSlots.add("2:00PM-4:00PM");
        timeSlots.add("4:00PM-6:00PM");
        timeSlots.add("6:00PM-8:00PM");
        timeSlots.add("8:00PM-10:00PM");

        // HH gives a 24-hour hour, which the checks below rely on. For example, 14:05:33 PM splits
        // into the marker PM, then into hour 14 and minute 05.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss a", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        String time = df.format(c.getTime());
        Log.e("time", time);
        String[] ampm_array = time.trim().split(" ");
        // The marker is formatted in English, so it is "am" or "pm" whatever the default locale.
        String ampm = ampm_array[1].trim();

        String[] split_time_array = ampm_array[0].trim().split(":");
        String hours, minut;
        hours = split_time_array[0];
        minut = split_time_array[1];
        int hr, min;
        hr = Integer.parseInt(hours.trim());
        min = Integer.parseInt(minut.trim());


        Log.e("split hour min", hours + "-" + min);


        // Drop the slots whose pickup window has already started (24-hour clock)
        if (ampm.trim().equalsIgnoreCase("pm") || ampm.trim().equalsIgnoreCase("am")) {
            // Both markers pass the surrounding test, so the hour alone decides. For any hour at
            // or above a pair's threshold, exactly one of its two checks is true, so each pair
            // removes one slot. A slot therefore goes once the hour is one past its start; at
            // 9:00, 8:00AM-10:00AM is removed. At 14:xx the thresholds 9, 11 and 13 are reached,
            // so three slots go and 2:00PM-4:00PM comes first; before 9:00 nothing is removed.
            if (hr == 9) {
                timeSlots.remove(0);
            }
            if (hr > 9) {
                timeSlots.remove(0);
            }
            if (hr == 11) {
                timeSlots.remove(0);
            }
            if (hr > 11) {
                timeSlots.remove(0);
            }

            if (hr == 13) {
                timeSlots.remove(0);
            }
            if (hr > 13) {
                timeSlots.remove(0);
            }

            if (hr == 15) {
                timeSlots.remove(0);
            }
            if (hr > 15) {
                timeSlots.remove(0);
            }

            if (hr == 17) {
                timeSlots.remove(0);
            }
            if (hr > 17) {
                timeSlots.remove(0);
            }
            if (hr == 19) {
                timeSlots.remove(0);
            }
            if (hr > 19) {
                timeSlots.remove(0);
            }


            // From 21:00 every threshold is reached and all seven slots are gone; Add_Time_Spinner
            // treats this empty list as the cue to show the full list.
            if (hr == 21) {
                timeSlots.remove(0);
            }
            if (hr > 21) {
                timeSlots.remove(0);
            }
        }


        // Each call builds and returns a new list, and Add_Time_Spinner copies it into the field
        // with addAll.
        return timeSlots;
    }

}
