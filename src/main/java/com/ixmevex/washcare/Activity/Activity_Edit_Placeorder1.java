/*
 * Shows an existing laundry order, taken from a static field of the tabs activity, and lets the
 * user cancel it or go on to payment. It also holds the logic to revise and resend the order.
 * onCreate binds the views and fills them from the order. It then marks the order's service type
 * and chosen services, and sets the action button by the order's status. Shared fields hold the
 * state: the Normal/Express choice, four service flags, the date floor used by both date pickers,
 * and the pickup and delivery address ids. Dialogs and pickers write into the text views, and the
 * three network methods send Volley GET requests whose listeners close a progress dialog and
 * report the outcome by toast.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Edit_Placeorder1 extends Activity implements ResponseCollector {
    private ImageView btn_back;
    /**
     * Preferences file "USERNAME", read once in onCreate for the login id.
     */
    private SharedPreferences settings;
    RelativeLayout btn_wash_fold, btn_ironing, btn_drywash_fold, btn_drywash_ironing;
    ImageView btn_wash_foldd, btn_ironingg, btn_drywash_foldd, btn_drywash_ironingg;
    Button btn_type_noraml, btn_type_express, btn_placeorder;
    EditText edit_clothes_no, edit_note;
    TextView edit_pdate, edit_ddate, edit_ptime, edit_dtime, edit_paddress, edit_daddress;
    /**
     * Recomputed before each network action, so it reflects the connection at that moment rather
     * than at start-up.
     */
    private boolean connected;
    /**
     * 0 means Normal and 1 means Express. It picks the delivery offset in setddate, the gap rule
     * in checkdropupdate and the serviceType sent by placeorder.
     */
    int selected_nomexp = 0;
    TextView textView_wash_fold, textView_ironing, textView_drywash_fold, textView_drywash_ironing;
    /**
     * All three requests in this class are queued under tag_json_obj.
     */
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    private String loginid;
    /**
     * Starts empty and is replaced by the mapped reply of getAddress. Until that reply arrives,
     * the address dialog works against an empty list.
     */
    ArrayList<AddressVo> addresslist;
    ArrayList<String> addresslistid;
    /**
     * Written by setddate with a 1-based month; nothing in this class reads them back.
     */
    private int selected_pday, selected_pmonth, selected_pyear;
    OrderVo selected_order;
    /**
     * Sent as pickupAddress and deliveryAddress. They start as the address text stored in the
     * order and become a list id only after the user picks from the address dialog.
     */
    String p_addressid, d_addressid;
    /**
     * Each service flag is 0 or 1. Any flag at 1 adds that service to the request, and all four at
     * 0 fail validation.
     */
    int washAndFold;
    int ironing;
    int dryCleaning;
    int washAndIron;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment__placeorder);
        // Missing key gives a null loginid, which getAddress still sends as loginId.
        settings = getSharedPreferences("USERNAME", MODE_PRIVATE);
        loginid = settings.getString("LOGINID", null);
        addresslistid = new ArrayList<>();
        addresslist = new ArrayList<AddressVo>();

        // The order must be set on the tabs activity before this screen starts, because its
        // getters are dereferenced below without a null check.
        selected_order = TabsViewPagerFragmentActivity.selected_order;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null check runs first, so a device with no active network skips the other two calls
        // instead of throwing.
        connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
        if (connected) {
            // The reply is asynchronous, so the rest of onCreate runs before the address list is
            // filled.
            getAddress();
        } else {
            PrintUtils.showNetworkAvailableToast(this);
        }
        // Flags are cleared here and raised only for the services found in the order below.
        washAndFold = 0;
        ironing = 0;
        dryCleaning = 0;
        washAndIron = 0;


        // Today's date becomes the first floor for both date pickers; mmonth is 0-based as
        // Calendar returns it.
        final Calendar c = Calendar.getInstance();
        myear = c.get(Calendar.YEAR);
        mmonth = c.get(Calendar.MONTH);
        mday = c.get(Calendar.DAY_OF_MONTH);
        // Must follow setContentView and come before any use of the view fields, which are null
        // until bound here.
        Init_Field();
        // Default styling marks Normal as chosen; an order whose service type is neither Normal
        // nor Express keeps it with selected_nomexp at 0.
        btn_type_noraml.setBackgroundResource(R.drawable.border_normal_button1);
        btn_type_noraml.setTextColor(getResources().getColor(R.color.white));
        btn_type_express.setBackgroundResource(R.drawable.border_express_button);
        btn_type_express.setTextColor(getResources().getColor(R.color.white));
        textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));
        textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
        textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
        textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));

        // Each getter is trimmed directly, so every one of these order values must be non-null.
        edit_pdate.setText(selected_order.getPickupDate().trim());
        edit_ptime.setText(selected_order.getPickupTime().trim());
        edit_ddate.setText(selected_order.getDeliveryDate().trim());
        edit_dtime.setText(selected_order.getDeliveryTime().trim());
        edit_paddress.setText(selected_order.getPickupAddress().trim());
        // Holds the order's address text, not a list id, until the user picks again.
        p_addressid = selected_order.getPickupAddress().trim();
        edit_daddress.setText(selected_order.getDeliveryAddress().trim());
        d_addressid = selected_order.getDeliveryAddress().trim();
        edit_clothes_no.setText(selected_order.getNoOfCloths().trim());

        if (selected_order.getServiceType().equalsIgnoreCase("Normal")) {
            selected_nomexp = 0;
            btn_type_noraml.setBackgroundResource(R.drawable.border_normal_button1);
            btn_type_noraml.setTextColor(getResources().getColor(R.color.white));
            btn_type_express.setBackgroundResource(R.drawable.border_express_button);
            btn_type_express.setTextColor(getResources().getColor(R.color.white));
        } else if (selected_order.getServiceType().equalsIgnoreCase("Express")) {
            selected_nomexp = 1;
            // Express gets the "selected" background and Normal the other one, swapping the
            // defaults set above.
            btn_type_express.setBackgroundResource(R.drawable.border_normal_button1);
            btn_type_express.setTextColor(getResources().getColor(R.color.white));


            btn_type_noraml.setBackgroundResource(R.drawable.border_express_button);
            btn_type_noraml.setTextColor(getResources().getColor(R.color.white));


        }
        // Names are matched ignoring case. Unknown names are ignored and repeats only set the same
        // flag again.
        ArrayList<String> servicelist = selected_order.getSelectedservices();
        if (servicelist != null) {
            if (servicelist.size() != 0) {
                for (int i = 0; i < servicelist.size(); i++) {
                    String service = servicelist.get(i);
                    if (service.equalsIgnoreCase("Wash And Fold")) {
                        washAndFold = 1;
                        // A matched service turns its icon and label green; unmatched ones keep
                        // the grey set above.
                        btn_wash_foldd.setImageResource(R.drawable.ic_green_washandfold);
                        textView_wash_fold.setTextColor(Color.parseColor("#1FAE66"));
                    }
                    if (service.equalsIgnoreCase("Ironing")) {
                        ironing = 1;
                        btn_ironingg.setImageResource(R.drawable.ic_green_ironing);
                        textView_ironing.setTextColor(Color.parseColor("#1FAE66"));

                    }
                    if (service.equalsIgnoreCase("Dry Cleaning")) {
                        dryCleaning = 1;
                        btn_drywash_foldd.setImageResource(R.drawable.ic_green_drywashfold);
                        textView_drywash_fold.setTextColor(Color.parseColor("#1FAE66"));
                    }
                    if (service.equalsIgnoreCase("Wash And Iron")) {
                        washAndIron = 1;
                        btn_drywash_ironingg.setImageResource(R.drawable.ic_green_drywashiron);
                        textView_drywash_ironing.setTextColor(Color.parseColor("#1FAE66"));
                    }
                }
            }
        }

        String status = selected_order.getOrderStatus().trim();
        // Statuses are trimmed and matched ignoring case. These three hide the action button and
        // keep the fields read-only. Clothes In SPA relabels the button, RECEIVED labels it Cancel,
        // and any other status keeps the layout's label.
        if (status.equalsIgnoreCase("Delivery With Smile") || status.equalsIgnoreCase("Picked Up") || status.equalsIgnoreCase("On The Way")) {
            btn_placeorder.setVisibility(View.GONE);
            edit_note.setEnabled(false);
            edit_clothes_no.setEnabled(false);
        }else if (status.equalsIgnoreCase("Clothes In SPA")){
            btn_placeorder.setText("Proceed to payment");
            edit_note.setEnabled(false);
            edit_clothes_no.setEnabled(false);
        }else if (status.equalsIgnoreCase("RECEIVED")){
            btn_placeorder.setText("Cancel");
        }
        // In the spa a click opens the payment of the order; otherwise it sends the cancel request.
        btn_placeorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connection is checked again at click time, but the payment branch below does
                // not depend on it.
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
                // status is the trimmed value read above, so the click follows the same status
                // that set the button label.
                if (status.equalsIgnoreCase("Clothes In SPA")) {
                    startActivity(new Intent(Activity_Edit_Placeorder1.this, Activity_Online_Payment.class));
                } else if (connected) {
                    cancleOrder();
                } else {
                    PrintUtils.showNetworkAvailableToast(Activity_Edit_Placeorder1.this);
                }
            }
        });
        if (status.equalsIgnoreCase("RECEIVED")){
        }
        // Back only closes this screen; nothing typed here is saved.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    /**
     * Dialog ids handled by onCreateDialog; each id builds the picker with its own date-set
     * listener.
     */
    static final int PICKUP_DATE_DIALOG_ID = 999;
    static final int DROPUP_DATE_DIALOG_ID = 111;
    /**
     * Floor date for both pickers. The pickup listener overwrites it with the chosen pickup date,
     * and setddate reads it.
     */
    private int mday, mmonth, myear;

    @Override
    protected Dialog onCreateDialog(int id) {


        final DatePickerDialog Drop_date;
        switch (id) {

            case PICKUP_DATE_DIALOG_ID:
                Drop_date = new DatePickerDialog(Activity_Edit_Placeorder1.this, pickup_datePickerListener, myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Checks run from year down to day, so an earlier year, an earlier month
                        // in the same year, or an earlier day in the same month each reset the
                        // picker.
                        if (year < myear)
                            view.updateDate(myear, mmonth, mday);
                        if (monthOfYear < mmonth && year == myear)
                            view.updateDate(myear, mmonth, mday);
                        if (dayOfMonth < mday && year == myear && monthOfYear == mmonth)
                            view.updateDate(myear, mmonth, mday);
                    }
                };
                return Drop_date;
            case DROPUP_DATE_DIALOG_ID:
                Drop_date = new DatePickerDialog(Activity_Edit_Placeorder1.this, driopup_datePickerListener, myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (year < myear)
                            view.updateDate(myear, mmonth, mday);
                        if (monthOfYear < mmonth && year == myear)
                            view.updateDate(myear, mmonth, mday);
                        if (dayOfMonth < mday && year == myear && monthOfYear == mmonth)
                            view.updateDate(myear, mmonth, mday);
                    }
                };
                return Drop_date;

        }

        return null;
    }

    /**
     * Binds every view id from the layout.
     */
    private void Init_Field() {
        btn_placeorder = (Button) findViewById(R.id.btn_wplaceorder);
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
        btn_type_noraml = (Button) findViewById(R.id.btn_typenormal);
        btn_type_express = (Button) findViewById(R.id.btn_typeexpress);
        edit_clothes_no = (EditText) findViewById(R.id.edit_clothesno);
        edit_note = (EditText) findViewById(R.id.edit_note);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        edit_pdate = (TextView) findViewById(R.id.edit_pdate);
        edit_ddate = (TextView) findViewById(R.id.edit_ddate);
        edit_ptime = (TextView) findViewById(R.id.edit_ptime);
        edit_dtime = (TextView) findViewById(R.id.edit_dtime);
        edit_daddress = (TextView) findViewById(R.id.edit_daddress);
        edit_paddress = (TextView) findViewById(R.id.edit_paddress);


        // Nothing in this class enables these two fields again, so they stay read-only for every
        // status.
        edit_clothes_no.setEnabled(false);
        edit_note.setEnabled(false);


    }


    /**
     * type "pickupaddress" fills the pickup field and id and "dropupaddress" fills the delivery
     * ones; any other type shows the dialog but a click changes nothing.
     */
    public void ShowAddressAlertDialogWithListview(final String type) {
        List<String> addressTypes = new ArrayList<String>();
        addressTypes.add("HOME");
        // Only a list of exactly one address hides OTHER. An empty list, as before getAddress
        // replies, still offers both HOME and OTHER.
        if (addresslist.size() != 1) {
            addressTypes.add("OTHER");
        }
        final CharSequence[] items = addressTypes.toArray(new String[addressTypes.size()]);


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Select Address");

        dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {


                // The label is matched against each address type ignoring case, so "HOME" matches
                // an address typed "Home".
                String selectedText = items[item].toString();
                if (type.equals("pickupaddress")) {
                    edit_paddress.clearComposingText();
                    edit_paddress.setText(items[item].toString().trim());
                    p_addressid = items[item].toString();

                    // This loop leaves p_addressid at the id of the last address whose type is
                    // the picked item. With no such address it keeps the item label set above.
                    for (int p = 0; p < addresslist.size(); p++) {
                        if (addresslist.get(p).getAddressType().toString().equalsIgnoreCase(selectedText)) {
                            p_addressid = addresslist.get(p).getAddressid();

                        }
                    }


                } else if (type.equals("dropupaddress")) {
                    edit_daddress.setText(items[item].toString().trim());
                    // d_addressid takes the id of the last address of the picked type. With none it
                    // keeps its earlier value.
                    for (int p = 0; p < addresslist.size(); p++) {
                        if (addresslist.get(p).getAddressType().toString().equalsIgnoreCase(selectedText)) {
                            d_addressid = addresslist.get(p).getAddressid();

                        }
                    }
                }
            }
        });


        AlertDialog alertDialogObject = dialogBuilder.create();
        alertDialogObject.show();

    }

    /**
     * "Picuptime" offers only the slots still open today when the pickup date is today, and all
     * seven otherwise. "Dropuptime" always offers all seven. Any other type gives a dialog with no
     * items.
     */
    public void ShowTimeAlertDialogWithListview(final String type) {
        List<String> timeSlots = new ArrayList<String>();
        if (type.equals("Picuptime")) {

            Log.e("checkdate", "" + checktodaysdate());
            // checktodaysdate parses the pickup text, so a pickup date must be set before the
            // pickup time dialog opens.
            if (checktodaysdate()) {
                timeSlots = donot_select_past_time();
            } else {
                timeSlots.add("8.00AM-10.00AM");
                timeSlots.add("10.00AM-12.00PM");
                timeSlots.add("12.00PM-2.00PM");
                timeSlots.add("2.00PM-4.00PM");
                timeSlots.add("4.00PM-6.00PM");
                timeSlots.add("6.00PM-8.00PM");
                timeSlots.add("8.00PM-10.00PM");
            }
        } else if (type.equals("Dropuptime")) {
            timeSlots.add("8.00AM-10.00AM");
            timeSlots.add("10.00AM-12.00PM");
            timeSlots.add("12.00PM-2.00PM");
            timeSlots.add("2.00PM-4.00PM");
            timeSlots.add("4.00PM-6.00PM");
            timeSlots.add("6.00PM-8.00PM");
            timeSlots.add("8.00PM-10.00PM");
        }
        final CharSequence[] items = timeSlots.toArray(new String[timeSlots.size()]);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Select Time");

        dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {


                String selectedText = items[item].toString();
                if (type.equals("Picuptime")) {
                    // The chosen slot text is written as shown, e.g. "2.00PM-4.00PM".
                    edit_ptime.setText(items[item].toString());
                } else if (type.equals("Dropuptime")) {
                    edit_dtime.setText(items[item].toString());

                }
            }
        });

        AlertDialog alertDialogObject = dialogBuilder.create();
        alertDialogObject.show();
    }

    /**
     * Builds the seven fixed two-hour slots from 8 AM to 10 PM, then drops those already past by
     * the current hour.
     */
    public List<String> donot_select_past_time() {
        List<String> timeSlots = new ArrayList<String>();
        timeSlots.add("8.00AM-10.00AM");
        timeSlots.add("10.00AM-12.00PM");
        timeSlots.add("12.00PM-2.00PM");
        timeSlots.add("2.00PM-4.00PM");
        timeSlots.add("4.00PM-6.00PM");
        timeSlots.add("6.00PM-8.00PM");
        timeSlots.add("8.00PM-10.00PM");

        // HH gives the hour as 0-23 while a appends the AM/PM marker, so hr stays above 12 in the
        // afternoon. The marker text follows the default locale, so only hr trims the list.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss a");       // H is for 24 hour format and h is for 12 hour format
        Calendar c = Calendar.getInstance();
        String time = df.format(c.getTime());
        Log.e("time", time);
        // A formatted time such as "17:10:05 PM" splits on the space into the time and the marker,
        // then on colons into hour, minute and second.
        String[] ampm_array = time.trim().split(" ");
        String ampm = ampm_array[1].trim();

        String[] split_time_array = ampm_array[0].trim().split(":");
        String hours = split_time_array[0];
        String minut = split_time_array[1];

        int hr, min;
        hr = Integer.parseInt(hours.trim());
        min = Integer.parseInt(minut.trim());
        Log.e("split hour min", hours + "-" + min);
        // Slots are removed from the front once their end hour has come: hours 10-11 remove one,
        // 12-13 two, 14-15 three, 16-17 four, 18-19 five and 20-23 six. Earlier hours remove
        // none. At 17:10, for example, the first slot left is "4.00PM-6.00PM". At most six of the
        // seven slots go, so the returned list is never null or empty.
        if (hr >= 10) {

            if (hr >= 10) {
                timeSlots.remove(0);
            }
            if (hr >= 12) {
                timeSlots.remove(0);


            }
            if (hr >= 14) {
                timeSlots.remove(0);


            }
            if (hr >= 16) {
                timeSlots.remove(0);


            }
            if (hr >= 18) {
                timeSlots.remove(0);

            }
            if (hr >= 20) {
                timeSlots.remove(0);

            }
        }

        return timeSlots;
    }


    /**
     * Today is formatted and parsed back so both dates sit at midnight. The whole-day difference
     * is then taken with integer division. A pickup of tomorrow gives 86,400,000 ms, so diffDays
     * is 1 and the result is false.
     */
    public boolean checktodaysdate() {

        SimpleDateFormat sdfDateTime = new SimpleDateFormat("dd-MM-yyyy", Locale
                .getDefault());
        String newdate = sdfDateTime.format(new Date(System.currentTimeMillis()));
        Log.e("newdate", newdate);
        Log.e("Selected", "" + edit_pdate.getText().toString());
        String format = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date dateObj1 = null;
        try {
            dateObj1 = sdf.parse(newdate.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date dateObj2 = null;
        try {
            // The pickup text is written as "5-3-2024 " with one-digit fields and a trailing
            // space. After trim, SimpleDateFormat parsing still reads it, because when parsing it
            // ignores the count of pattern letters for numbers.
            dateObj2 = sdf.parse(edit_pdate.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println(dateObj1);
        System.out.println(dateObj2 + "\n");
        DecimalFormat formatter = new DecimalFormat("###,###");
        long diff = dateObj2.getTime() - dateObj1.getTime();

        int diffDays = (int) (diff / (24 * 60 * 60 * 1000));
        int diffHours = (int) (diff / (60 * 60 * 1000));
        int diffMinutes = (int) (diff / (60 * 1000));
        int diffSeconds = ((int) (diff / 1000));
        if (diffDays == 0) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * Expects a 1-based month. The difference is pickup minus drop, so a drop after pickup gives a
     * negative count. For example, pickup 10-6-2024 and drop 13-6-2024 give -3, which Normal
     * accepts.
     */
    public boolean checkdropupdate(int day, int month, int year) {
        boolean che = false;
        // Fields are joined unpadded, e.g. day 3, month 7, year 2024 gives "3-7-2024", which
        // parses the same as the padded form.
        String newdate = "" + day + "-" + month + "-" + year;

        String format = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date dateObj1 = null;
        try {
            dateObj1 = sdf.parse(newdate.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date dateObj2 = null;
        try {
            dateObj2 = sdf.parse(edit_pdate.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println(dateObj1);
        System.out.println(dateObj2 + "\n");
        DecimalFormat formatter = new DecimalFormat("###,###");
        long diff = dateObj2.getTime() - dateObj1.getTime();
        // Division truncates toward zero, so only whole days count between the two midnight dates.
        int diffDays = (int) (diff / (24 * 60 * 60 * 1000));
        int diffHours = (int) (diff / (60 * 60 * 1000));
        int diffMinutes = (int) (diff / (60 * 1000));
        int diffSeconds = ((int) (diff / 1000));

        // Normal rejects 0, -1 and -2, that is a drop on the pickup day or up to two days after
        // it. Express rejects only 0. A drop date before pickup is rejected too.
        if (selected_nomexp == 0) {
            if (diffDays == 0) {
                che = false;
            } else if (diffDays == -1) {
                che = false;
            } else if (diffDays == -2) {
                che = false;
            } else {
                che = diffDays < 0;

            }
        } else if (selected_nomexp == 1) {
            if (diffDays == 0) {
                che = false;
            } else {
                che = diffDays < 0;

            }
        }
        return che;
    }

    /**
     * Fields are checked in this order and only the first failure shows a toast. The result is
     * true only when a service is chosen and all seven text fields are non-blank after trim.
     */
    public boolean validation() {
        boolean isvalidate = false;
        Log.e("service", washAndFold + " " + ironing + " " + dryCleaning + " " + washAndIron + " ");
        if (washAndFold == 0 && ironing == 0 && dryCleaning == 0 && washAndIron == 0) {
            Toast.makeText(this, "Please Select Services", Toast.LENGTH_LONG).show();

        } else if (edit_pdate.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Please Select Pickup Date", Toast.LENGTH_LONG).show();

        } else if (edit_ddate.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Please Select Pickup Date", Toast.LENGTH_LONG).show();

        } else if (edit_ptime.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Please Select Pickup Time", Toast.LENGTH_LONG).show();
        } else if (edit_dtime.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Please Select Dropup Time", Toast.LENGTH_LONG).show();

        } else if (edit_paddress.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Please Select Pickup Address", Toast.LENGTH_LONG).show();

        } else if (edit_daddress.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Please Select Dropup Address", Toast.LENGTH_LONG).show();

        } else if (edit_clothes_no.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Please Enter No Of Clothes", Toast.LENGTH_LONG).show();
        } else {
            isvalidate = true;
        }

        return isvalidate;
    }


    /**
     * Delivery is pickup plus 3 days for Normal and plus 1 for Express, written zero-padded. For
     * example, a Normal pickup of 30-12-2023 gives 02-01-2024. A pickup text that fails to parse
     * leaves the calendar at now, so the offset counts from today.
     */
    public void setddate() {
        String currentDate = edit_pdate.getText().toString().trim();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(currentDate));
        } catch (ParseException e) {
        }
        if (selected_nomexp == 0) {
            c.add(Calendar.DAY_OF_YEAR, 3);// Increment Days
        } else {
            c.add(Calendar.DAY_OF_YEAR, 1);// Increment Days
        }
        // Calendar rolls the month and year over, so adding days across a month or year end needs
        // no extra handling.
        String dt = sdf.format(c.getTime());

        // This branch runs only for the 29th of the second month, since mmonth is 0-based, hence +
        // 1. The condition below is true for non-leap years. In a leap year the delivery is 3
        // March for Normal and 1 March for Express, matching the +3 and +1 offsets.
        if (mday == 29 && mmonth + 1 == 2) {

            if ((myear % 400) != 0 && (((myear % 4) != 0) || ((myear % 100) == 0))) {
                edit_ddate.setText(dt);


                selected_pyear = myear;
                selected_pday = mday;
                selected_pmonth = mmonth + 1;

            } else {
                if (mday == 29) {
                    if (selected_nomexp == 0) {
                        edit_ddate.setText(dt);

                        selected_pyear = myear;
                        selected_pday = 3;
                        selected_pmonth = 3;

                    } else {
                        edit_ddate.setText(dt);
                        selected_pyear = myear;
                        selected_pday = 1;
                        selected_pmonth = 3;

                    }
                }
            }
        } else {
            edit_ddate.setText(dt);


            selected_pyear = myear;
            selected_pday = mday;
            selected_pmonth = mmonth + 1;

        }
    }

    private DatePickerDialog.OnDateSetListener pickup_datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            // Overwrites the shared floor, so later pickers open at the chosen pickup day and
            // setddate reads the new values.
            myear = selectedYear;
            mmonth = selectedMonth;
            mday = selectedDay;
            if (donot_select_past_time() != null) {
                if (donot_select_past_time().size() != 0) {
                    // Writes day, 1-based month and year with a trailing space, e.g. 5 March 2024
                    // becomes "5-3-2024 ". setddate then derives the delivery date from it.
                    edit_pdate.setText(new StringBuilder().append(mday).append("-").append(mmonth + 1).append("-").append(myear).append(" "));
                    setddate();
                } else {
                    Toast.makeText(Activity_Edit_Placeorder1.this, "Time Is Over Please Select Next Day", Toast.LENGTH_LONG).show();

                }
            } else {
                Toast.makeText(Activity_Edit_Placeorder1.this, "Time Is Over Please Select Next Day", Toast.LENGTH_LONG).show();
            }


        }
    };
    private DatePickerDialog.OnDateSetListener driopup_datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            // The shared date fields are left alone, so the pickup date stays the floor of the
            // drop picker. checkdropupdate expects a 1-based month, hence selectedMonth + 1, since
            // DatePicker months run 0-11.
            if (checkdropupdate(selectedDay, selectedMonth + 1, selectedYear)) {
                // Written in the same unpadded form with a trailing space; readers trim it before
                // parsing.
                edit_ddate.setText(new StringBuilder().append(selectedDay).append("-").append(selectedMonth + 1).append("-").append(selectedYear).append(" "));
            } else {
                Toast.makeText(Activity_Edit_Placeorder1.this, "Please Set Difference Bet Date is 3", Toast.LENGTH_LONG).show();
            }

        }
    };

    /**
     * Sends the whole order as it stands on screen to updateOrder.php with action NORMAL and
     * orderType Regular. On success it opens the tabs activity and closes this screen.
     */
    public void placeorder() {
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, "ClothSpa", "Please Wait...", false);
        mProgressDialogBox.show();
        Request request = new Request(this, this);
        request.setServletName("updateOrder.php");
        request.addParam("orderId", selected_order.getOrderId().trim());
        request.addParam("action", "NORMAL");
        request.addParam("pickupAddress", p_addressid);
        request.addParam("pickupTime", edit_ptime.getText().toString().trim());
        // Starts from a space and adds ",name" per raised flag. Wash And Fold plus Ironing gives "
        // ,Wash And Fold,Ironing", and trim leaves ",Wash And Fold,Ironing" with the leading comma
        // kept.
        String selectedservice = " ";
        if (washAndFold == 1) {
            selectedservice = selectedservice + "," + "Wash And Fold";
        }
        if (ironing == 1) {
            selectedservice = selectedservice + "," + "Ironing";
        }
        if (dryCleaning == 1) {
            selectedservice = selectedservice + "," + "Dry Cleaning";
        }
        if (washAndIron == 1) {
            selectedservice = selectedservice + "," + "Wash And Iron";
        }
        request.addParam("selectedservices", selectedservice.trim());
        request.addParam("deliveryDate", edit_ddate.getText().toString().trim());
        request.addParam("pickupDate", edit_pdate.getText().toString().trim());
        request.addParam("deliveryTime", edit_dtime.getText().toString().trim());
        request.addParam("deliveryAddress", d_addressid);

        // A blank count is sent as "0" and a blank note as a single space, so both params are
        // always present.
        if (edit_clothes_no.getText().toString().trim().length() != 0) {
            request.addParam("noOfCloths", edit_clothes_no.getText().toString().trim());

        } else {
            request.addParam("noOfCloths", "0");

        }
        if (edit_note.getText().toString().trim().length() != 0) {
            request.addParam("note", edit_note.getText().toString().trim());

        } else {
            request.addParam("note", " ");
        }
        request.addParam("orderType", "Regular");
        // Only 0 and 1 add a serviceType; selected_nomexp is set to no other value in this class.
        if (selected_nomexp == 0) {
            request.addParam("serviceType", "Normal");
        } else if (selected_nomexp == 1) {
            request.addParam("serviceType", "Express");
        }
        Log.e("url", request.getUrl().toString());
        // Volley sends a GET with no body to request.getUrl() and delivers the reply on the main
        // thread to one of the two listeners, each of which first closes the progress dialog.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mProgressDialogBox.dismiss();
                // A reply without a Success key, or with a false Success and no msg, is reported
                // with the network toast.
                if (response.has("Success")) {
                    try {
                        if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                            Toast.makeText(Activity_Edit_Placeorder1.this, "Order Placed Successfully. Thank You", Toast.LENGTH_LONG).show();
                            Intent i = new Intent(Activity_Edit_Placeorder1.this, TabsViewPagerFragmentActivity.class);
                            startActivity(i);

                            finish();


                        } else if (response.has("msg")) {
                            Toast.makeText(Activity_Edit_Placeorder1.this, "Somthing Wrong at server side", Toast.LENGTH_LONG).show();
                        } else {
                            PrintUtils.showNetworkAvailableToast(Activity_Edit_Placeorder1.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    PrintUtils.showNetworkAvailableToast(Activity_Edit_Placeorder1.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialogBox.dismiss();

                Toast.makeText(Activity_Edit_Placeorder1.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
            }
        });
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    /**
     * Fetches the user's saved addresses for the address dialog. It is started from onCreate only
     * when a connection is present.
     */
    public void getAddress() {
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, "ClothSpa", "Please Wait...", false);
        mProgressDialogBox.show();
        Request request = new Request(this, this);
        request.setServletName("getAddress.php");
        request.addParam("loginId", loginid);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mProgressDialogBox.dismiss();
                if (response.has("Success")) {
                    try {
                        if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                            // Replaces the list object, so the address dialog sees the mapped
                            // addresses only once this reply has arrived.
                            addresslist = AddressMapper.map(response);
                            Log.e("addresslist", addresslist.toString());


                        } else if (response.has("msg")) {
                            Toast.makeText(Activity_Edit_Placeorder1.this, "Your Email ID Already Register", Toast.LENGTH_LONG).show();
                        } else {
                            PrintUtils.showNetworkAvailableToast(Activity_Edit_Placeorder1.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    PrintUtils.showNetworkAvailableToast(Activity_Edit_Placeorder1.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialogBox.dismiss();

                Toast.makeText(Activity_Edit_Placeorder1.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
            }
        });
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    /**
     * Left empty; every reply in this class is handled in the Volley listeners of its own request.
     */
    @Override
    public void collectResponse(Request request) {

    }

    /**
     * Sends only the order id to cancelOrder.php. A true Success shows a toast and closes the
     * screen.
     */
    public void cancleOrder() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
        if (connected) {
            final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, "ClothSpa", "Please Wait...", false);
            mProgressDialogBox.show();
            Request request = new Request(this, this);
            request.setServletName("cancelOrder.php");
            request.addParam("orderId", selected_order.getOrderId().trim());
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mProgressDialogBox.dismiss();
                    if (response.has("Success")) {
                        try {
                            // A false Success only closes the progress dialog and leaves the
                            // screen as it is, with no toast.
                            if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                                Toast.makeText(Activity_Edit_Placeorder1.this, "Well done! Order Cancelled Successfully.", Toast.LENGTH_LONG).show();
                                finish();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        PrintUtils.showNetworkAvailableToast(Activity_Edit_Placeorder1.this);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mProgressDialogBox.dismiss();

                    Toast.makeText(Activity_Edit_Placeorder1.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                }
            });
            // Queued under the same tag as the other two requests.
            AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
        } else {
            PrintUtils.showNetworkAvailableToast(this);
        }
    }
}
