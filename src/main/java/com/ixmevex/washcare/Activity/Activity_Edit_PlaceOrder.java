package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

/**
 * Edits an existing order using one of three layouts chosen by its order type. Views that belong
 * to the other two layouts stay null, so each branch of onCreate may only touch the views its own
 * init method binds.
 */
public class Activity_Edit_PlaceOrder extends Activity implements ResponseCollector {


    private ImageView btn_back;
    Button btn_placeorder;

    TextView textView_wash_fold, textView_ironing, textView_drywash_fold, textView_drywash_ironing;
    ImageView btn_wash_foldd, btn_ironingg, btn_drywash_foldd, btn_drywash_ironingg;
    RelativeLayout btn_wash_fold, btn_ironing, btn_drywash_fold, btn_drywash_ironing;
    Button btn_type_noraml, btn_type_express;
    EditText edit_clothes_no, edit_note;

    /**
     * The two ids only need to differ, because showDialog caches one dialog per id.
     */
    static final int PICKUP_DATE_DIALOG_ID = 999;
    static final int DROPUP_DATE_DIALOG_ID = 111;

    int washAndFold, ironing, dryCleaning, washAndIron;
    /**
     * 0 means normal and 1 means express. It sets the delivery offset in setddate and the gap rule
     * in checkdropupdate.
     */
    int selected_nomexp = 0;
    TextView edit_pdate, edit_ddate, edit_ptime, edit_dtime, edit_daddress, edit_paddress;

    private SharedPreferences settings;
    private String loginid;

    //-----------------------  Add Address-----------------------
    ArrayList<AddressVo> addresslist;
    ArrayList<String> addresslistid;

//-----------Quick-------------------

    private ImageButton btn_pickup_home, btn_pickup_office, btn_delivery_home, btn_delivery_office;
    private TextView textView_phome, textView_poffice, textView_dhome, textView_doffice;
    private Spinner spiner_time;
    private LinearLayout liner_pickuphomeaddress, liner_pickupoffficeaddress, liner_deliveryhomeaddress, liner_deliveryofficeaddress;
    private ImageView delivery_office_image, pickup_office_image, delivery_home_image, pickup_home_image;
    private TextView pickup_home_text, pickup_office_text, delivery_home_text, delivery_office_text;

    private int selectedaddress;
    private int selectedtime;

    private Button btn_weekly_wplaceorder, btn_qplaceorder;
    private Spinner spinner_time, spinner_day;

    private ArrayList<String> timeSlots;
    private ArrayList<String> day_list;
    private List<String> quickTimeSlots;
    String selected_day, selected_time, quick_selectedtime;
    String d_addressid, p_addressid;


    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";


    /**
     * The date of the last picker event, or today. It is the lower limit of both date pickers.
     */
    private int myear, mmonth, mday;

    /**
     * Written only by setddate.
     */
    private int selected_pyear, selected_pmonth, selected_pday;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = getSharedPreferences("USERNAME", MODE_PRIVATE);
        loginid = settings.getString("LOGINID", null);

        // The order comes from a static field that must be set, with a non-null order type, before
        // this activity starts. Only "Regular", "Quick" and "Weekly" (trimmed, any case) set a
        // layout; any other type leaves the activity with no content view.
        final OrderVo order = TabsViewPagerFragmentActivity.selected_order;

        if (order.getOrderType().trim().equalsIgnoreCase("Regular")) {
            setContentView(R.layout.fragment__placeorder);
            addresslistid = new ArrayList<String>();
            addresslist = new ArrayList<AddressVo>();

            // The address request is asynchronous. Until it succeeds, addresslist stays the empty
            // list created above, and the address dialog sizes its choices from that list.
            getAddress();

            washAndFold = 0;
            ironing = 0;
            dryCleaning = 0;
            washAndIron = 0;


            final Calendar c = Calendar.getInstance();
            myear = c.get(Calendar.YEAR);
            mmonth = c.get(Calendar.MONTH);
            mday = c.get(Calendar.DAY_OF_MONTH);
            // Views must be bound after setContentView and before any text or listener below is
            // set.
            init_placeorder();

            btn_type_noraml.setBackgroundResource(R.drawable.border_normal_button1);
            btn_type_noraml.setTextColor(getResources().getColor(R.color.white));
            btn_type_express.setBackgroundResource(R.drawable.border_express_button);
            btn_type_express.setTextColor(getResources().getColor(R.color.white));

            textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));
            textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
            textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
            textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));

            // Every order getter used here is trimmed, so each one must return non-null.
            edit_pdate.setText(order.getPickupDate().trim());
            edit_ptime.setText(order.getPickupTime().trim());
            edit_ddate.setText(order.getDeliveryDate().trim());
            edit_dtime.setText(order.getDeliveryTime().trim());
            edit_paddress.setText(order.getPickupAddress().trim());
            edit_daddress.setText(order.getDeliveryAddress().trim());
            edit_clothes_no.setText(order.getNoOfCloths().trim());


            // A service type other than Normal or Express keeps selected_nomexp at 0 with the
            // normal styling. Calling setddate here replaces the stored delivery date with pickup
            // plus 3 or 1 days.
            if (order.getServiceType().equalsIgnoreCase("Normal")) {
                selected_nomexp = 0;
                btn_type_noraml.setBackgroundResource(R.drawable.border_normal_button1);
                btn_type_noraml.setTextColor(getResources().getColor(R.color.white));
                btn_type_express.setBackgroundResource(R.drawable.border_express_button);
                btn_type_express.setTextColor(getResources().getColor(R.color.white));
                if (edit_ddate.getText().toString().trim().length() != 0) {
                    setddate();
                }


            } else if (order.getServiceType().equalsIgnoreCase("Express")) {
                selected_nomexp = 1;
                btn_type_express.setBackgroundResource(R.drawable.border_normal_button1);
                btn_type_express.setTextColor(getResources().getColor(R.color.white));
                btn_type_noraml.setBackgroundResource(R.drawable.border_express_button);
                btn_type_noraml.setTextColor(getResources().getColor(R.color.white));
                if (edit_ddate.getText().toString().trim().length() != 0) {
                    setddate();
                }
            }

            // The four service flags hold 0 or 1 and mirror the icon and text colour. Names match in any
            // case, unknown names are ignored, and a repeated name just sets the same flag again.
            // "Dry Cleaning" sets dryCleaning and "Wash And Iron" sets washAndIron.
            ArrayList<String> servicelist = order.getSelectedservices();

            if (servicelist != null && servicelist.size() != 0) {

                for (int i = 0; i < servicelist.size(); i++) {
                    String service = servicelist.get(i);
                    if (service.equalsIgnoreCase("Wash And Fold")) {
                        washAndFold = 1;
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
            btn_placeorder.setText("Update Order");
            btn_placeorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // Each tile flips its flag between 0 and 1 and switches between the green and grey
            // look. validation reads these flags.
            btn_wash_fold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (washAndFold == 0) {
                        washAndFold = 1;
                        btn_wash_foldd.setImageResource(R.drawable.ic_green_washandfold);
                        textView_wash_fold.setTextColor(Color.parseColor("#1FAE66"));
                    } else if (washAndFold == 1) {
                        washAndFold = 0;
                        btn_wash_foldd.setImageResource(R.drawable.ic_dis_washfold);
                        textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));

                    }
                }
            });
            btn_ironing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ironing == 0) {
                        ironing = 1;
                        btn_ironingg.setImageResource(R.drawable.ic_green_ironing);
                        textView_ironing.setTextColor(Color.parseColor("#1FAE66"));
                    } else if (ironing == 1) {
                        ironing = 0;
                        btn_ironingg.setImageResource(R.drawable.ic_dis_ironing);
                        textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
                    }
                }
            });
            btn_drywash_fold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dryCleaning == 0) {
                        dryCleaning = 1;
                        btn_drywash_foldd.setImageResource(R.drawable.ic_green_drywashfold);
                        textView_drywash_fold.setTextColor(Color.parseColor("#1FAE66"));
                    } else if (dryCleaning == 1) {
                        dryCleaning = 0;
                        btn_drywash_foldd.setImageResource(R.drawable.ic_dis_drywashfold);
                        textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
                    }
                }
            });
            btn_drywash_ironing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (washAndIron == 0) {
                        washAndIron = 1;
                        btn_drywash_ironingg.setImageResource(R.drawable.ic_green_drywashiron);
                        textView_drywash_ironing.setTextColor(Color.parseColor("#1FAE66"));
                    } else if (washAndIron == 1) {
                        washAndIron = 0;
                        btn_drywash_ironingg.setImageResource(R.drawable.ic_dis_drywashiron);
                        textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));
                    }
                }
            });
            btn_type_noraml.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_nomexp = 0;

                    btn_type_noraml.setBackgroundResource(R.drawable.border_normal_button1);
                    btn_type_noraml.setTextColor(getResources().getColor(R.color.white));
                    btn_type_express.setBackgroundResource(R.drawable.border_express_button);
                    btn_type_express.setTextColor(getResources().getColor(R.color.white));

                    // Changing the type recomputes the delivery date only once one exists.
                    if (edit_ddate.getText().toString().trim().length() != 0) {
                        setddate();
                    }
                }
            });
            btn_type_express.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_nomexp = 1;
                    btn_type_express.setBackgroundResource(R.drawable.border_normal_button1);
                    btn_type_express.setTextColor(getResources().getColor(R.color.white));
                    btn_type_noraml.setBackgroundResource(R.drawable.border_express_button);
                    btn_type_noraml.setTextColor(getResources().getColor(R.color.white));
                    if (edit_ddate.getText().toString().trim().length() != 0) {
                        setddate();
                    }
                }
            });
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            edit_pdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Calendar c = Calendar.getInstance();
                    myear = c.get(Calendar.YEAR);
                    mmonth = c.get(Calendar.MONTH); // current month
                    mday = c.get(Calendar.DAY_OF_MONTH);


                    showDialog(PICKUP_DATE_DIALOG_ID);

                }
            });
            edit_ddate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The drop date needs a pickup date first, because checkdropupdate and
                    // setddate both parse edit_pdate.
                    if (edit_pdate.getText().toString().trim().length() != 0) {
                        showDialog(DROPUP_DATE_DIALOG_ID);
                    } else {
                        Toast.makeText(Activity_Edit_PlaceOrder.this, "Please Select First Pickup Date", Toast.LENGTH_LONG).show();
                    }
                }
            });

            edit_ptime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The time dialog checks whether the pickup date is today, so it needs that
                    // date to exist first.
                    if (edit_pdate.getText().toString().trim().length() == 0) {
                        Toast.makeText(Activity_Edit_PlaceOrder.this, "Please Select First Pickup Date", Toast.LENGTH_LONG).show();
                    } else {
                        ShowTimeAlertDialogWithListview("Picuptime");
                    }
                }
            });
            edit_dtime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edit_pdate.getText().toString().trim().length() == 0) {
                        Toast.makeText(Activity_Edit_PlaceOrder.this, "Please Select First Pickup Date", Toast.LENGTH_LONG).show();
                    } else {
                        ShowTimeAlertDialogWithListview("Dropuptime");
                    }
                }
            });

            edit_daddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowAddressAlertDialogWithListview("dropupaddress");
                }
            });
            edit_paddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowAddressAlertDialogWithListview("pickupaddress");
                }
            });

        } else if (order.getOrderType().trim().equalsIgnoreCase("Quick")) {

            setContentView(R.layout.fargment_quickorder);
            // Views are bound right after setContentView, because every listener and the slot
            // spinner below use them.
            init_quick_order();
            addresslistid = new ArrayList<String>();
            addresslist = new ArrayList<AddressVo>();

            getAddress();

            // The slot list is built once from the clock when the screen is created and is not
            // refreshed while the screen stays open.
            Quick_Add_Time_Spinner();

            washAndFold = 0;
            ironing = 0;
            dryCleaning = 0;
            washAndIron = 0;
            textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));
            textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
            textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
            textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));


            ArrayList<String> servicelist = order.getSelectedservices();


            if (servicelist != null && servicelist.size() != 0) {

                for (int i = 0; i < servicelist.size(); i++) {
                    String service = servicelist.get(i);
                    if (service.equalsIgnoreCase("Wash And Fold")) {
                        washAndFold = 1;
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

            btn_wash_fold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (washAndFold == 0) {
                        washAndFold = 1;
                        btn_wash_foldd.setImageResource(R.drawable.ic_green_washandfold);
                        textView_wash_fold.setTextColor(Color.parseColor("#1FAE66"));
                    } else if (washAndFold == 1) {
                        washAndFold = 0;
                        btn_wash_foldd.setImageResource(R.drawable.ic_dis_washfold);
                        textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));

                    }
                }
            });
            btn_ironing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ironing == 0) {
                        ironing = 1;
                        btn_ironingg.setImageResource(R.drawable.ic_green_ironing);
                        textView_ironing.setTextColor(Color.parseColor("#1FAE66"));
                    } else if (ironing == 1) {
                        ironing = 0;
                        btn_ironingg.setImageResource(R.drawable.ic_dis_ironing);
                        textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
                    }
                }
            });
            btn_drywash_fold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dryCleaning == 0) {
                        dryCleaning = 1;
                        btn_drywash_foldd.setImageResource(R.drawable.ic_green_drywashfold);
                        textView_drywash_fold.setTextColor(Color.parseColor("#1FAE66"));
                    } else if (dryCleaning == 1) {
                        dryCleaning = 0;
                        btn_drywash_foldd.setImageResource(R.drawable.ic_dis_drywashfold);
                        textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
                    }
                }
            });
            btn_drywash_ironing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (washAndIron == 0) {
                        washAndIron = 1;
                        btn_drywash_ironingg.setImageResource(R.drawable.ic_green_drywashiron);
                        textView_drywash_ironing.setTextColor(Color.parseColor("#1FAE66"));
                    } else if (washAndIron == 1) {
                        washAndIron = 0;
                        btn_drywash_ironingg.setImageResource(R.drawable.ic_dis_drywashiron);
                        textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));
                    }
                }
            });
            liner_pickuphomeaddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedaddress is 0 for home and 1 for other. The loop keeps the id of the
                    // last address whose type is Home.
                    selectedaddress = 0;
                    pickup_office_image.setImageResource(R.drawable.ic_dis_office);
                    pickup_home_image.setImageResource(R.drawable.ic_en_home);
                    pickup_home_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                    pickup_office_text.setTextColor(Color.BLACK);

                    for (int p = 0; p < addresslist.size(); p++) {
                        if (addresslist.get(p).getAddressType().toString().equalsIgnoreCase("Home")) {
                            p_addressid = addresslist.get(p).getAddressid();
                        }
                    }
                }

            });
            liner_pickupoffficeaddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The other address can be chosen only when the list size is not exactly one.
                    // With a single entry, only home is accepted.
                    if (addresslist.size() != 1) {
                        selectedaddress = 1;
                        pickup_office_image.setImageResource(R.drawable.ic_en_office);
                        pickup_home_image.setImageResource(R.drawable.ic_dis_home);
                        pickup_home_text.setTextColor(Color.BLACK);
                        pickup_office_text.setTextColor(getResources().getColor(R.color.colorPrimary));

                        for (int p = 0; p < addresslist.size(); p++) {
                            if (addresslist.get(p).getAddressType().toString().equalsIgnoreCase("Other")) {
                                p_addressid = addresslist.get(p).getAddressid();
                            }
                        }
                    } else {
                        Toast.makeText(Activity_Edit_PlaceOrder.this, "Your Other Address Register In Data Base", Toast.LENGTH_LONG).show();
                    }

                }

            });
            // The delivery tiles only change the look. They set no address id.
            liner_deliveryhomeaddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    delivery_office_image.setImageResource(R.drawable.ic_dis_office);
                    delivery_home_image.setImageResource(R.drawable.ic_en_home);

                    delivery_home_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                    delivery_office_text.setTextColor(Color.BLACK);

                }

            });
            liner_deliveryofficeaddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    delivery_office_image.setImageResource(R.drawable.ic_en_office);
                    delivery_home_image.setImageResource(R.drawable.ic_dis_home);
                    delivery_home_text.setTextColor(Color.BLACK);
                    delivery_office_text.setTextColor(getResources().getColor(R.color.colorPrimary));

                }
            });
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();

                }
            });

            btn_qplaceorder.setText("Update Order");
            btn_qplaceorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            spiner_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the same list the adapter shows, so the two stay aligned.
                    quick_selectedtime = quickTimeSlots.get(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else if (order.getOrderType().trim().equalsIgnoreCase("Weekly")) {

            // Both lists are created before the spinner helpers add to them.
            setContentView(R.layout.fragment__weeklyorder);

            day_list = new ArrayList<String>();
            timeSlots = new ArrayList<String>();
            init_weekly_order();

            Add_Time_Spinner();

            Add_Day_Spinner();


            washAndFold = 0;
            ironing = 0;
            dryCleaning = 0;
            washAndIron = 0;

            textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));
            textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
            textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
            textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));


            ArrayList<String> servicelist = order.getSelectedservices();

            if (servicelist != null && servicelist.size() != 0) {

                for (int i = 0; i < servicelist.size(); i++) {
                    String service = servicelist.get(i);
                    if (service.equalsIgnoreCase("Wash And Fold")) {
                        washAndFold = 1;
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
            btn_weekly_wplaceorder.setText("Update Order");

            btn_weekly_wplaceorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            btn_wash_fold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (washAndFold == 0) {
                        washAndFold = 1;
                        btn_wash_foldd.setImageResource(R.drawable.ic_green_washandfold);
                        textView_wash_fold.setTextColor(Color.parseColor("#1FAE66"));
                    } else if (washAndFold == 1) {
                        washAndFold = 0;
                        btn_wash_foldd.setImageResource(R.drawable.ic_dis_washfold);
                        textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));

                    }
                }
            });
            btn_ironing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ironing == 0) {
                        ironing = 1;
                        btn_ironingg.setImageResource(R.drawable.ic_green_ironing);
                        textView_ironing.setTextColor(Color.parseColor("#1FAE66"));
                    } else if (ironing == 1) {
                        ironing = 0;
                        btn_ironingg.setImageResource(R.drawable.ic_dis_ironing);
                        textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
                    }
                }
            });
            btn_drywash_fold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dryCleaning == 0) {
                        dryCleaning = 1;
                        btn_drywash_foldd.setImageResource(R.drawable.ic_green_drywashfold);
                        textView_drywash_fold.setTextColor(Color.parseColor("#1FAE66"));
                    } else if (dryCleaning == 1) {
                        dryCleaning = 0;
                        btn_drywash_foldd.setImageResource(R.drawable.ic_dis_drywashfold);
                        textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
                    }
                }
            });
            btn_drywash_ironing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (washAndIron == 0) {
                        washAndIron = 1;
                        btn_drywash_ironingg.setImageResource(R.drawable.ic_green_drywashiron);
                        textView_drywash_ironing.setTextColor(Color.parseColor("#1FAE66"));
                    } else if (washAndIron == 1) {
                        washAndIron = 0;
                        btn_drywash_ironingg.setImageResource(R.drawable.ic_dis_drywashiron);
                        textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));
                    }
                }
            });

            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();

                }
            });


            spinner_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The adapter is built on timeSlots, so the position maps directly onto it.
                    selected_time = timeSlots.get(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            spinner_day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // selected_day takes the list text exactly as it is spelled there.
                    selected_day = day_list.get(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        }
    }


    public void init_placeorder() {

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

    }

    /**
     * showDialog builds each id only once and then reuses that dialog. Because there is no
     * onPrepareDialog, later changes to myear/mmonth/mday move the lower limit enforced in
     * onDateChanged but not the date a reused dialog opens on.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case PICKUP_DATE_DIALOG_ID:

                DatePickerDialog dd = new DatePickerDialog(this, pickup_datePickerListener, myear, mmonth, mday) {


                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {

                        // Any date earlier than the floor snaps back to it. The floor fields are
                        // read on every change, so once a pickup date is chosen it becomes the
                        // lower limit of the drop dialog.
                        if (year < myear) {
                            view.updateDate(myear, mmonth, mday);
                        }

                        if (month < mmonth && year == myear) {
                            view.updateDate(myear, mmonth, mday);
                        }

                        if (day < mday && year == myear && month == mmonth) {
                            view.updateDate(myear, mmonth, mday);
                        }

                    }
                };
                return dd;
            case DROPUP_DATE_DIALOG_ID:
                DatePickerDialog Drop_date = new DatePickerDialog(this, driopup_datePickerListener, myear, mmonth, mday) {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {

                        if (year < myear) {
                            view.updateDate(myear, mmonth, mday);
                        }

                        if (month < mmonth && year == myear) {
                            view.updateDate(myear, mmonth, mday);
                        }

                        if (day < mday && year == myear && month == mmonth) {
                            view.updateDate(myear, mmonth, mday);
                        }

                    }
                };
                return Drop_date;
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener pickup_datePickerListener = new DatePickerDialog.OnDateSetListener() {
        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // Storing the choice in the shared fields moves the floor of both pickers, and
            // setddate below uses these fields.
            myear = selectedYear;
            mmonth = selectedMonth;
            mday = selectedDay;

            // The date is written only when a slot list comes back with entries. Otherwise the
            // pickup field keeps its old text.
            if (donot_select_past_time() != null) {
                if (donot_select_past_time().size() != 0) {
                    // The month is shown 1-based. The trailing space is removed by every reader,
                    // since they all trim.
                    edit_pdate.setText(new StringBuilder().append(mday).append("-").append((mmonth + 1)).append("-").append(myear).append(" "));
                    setddate();
                } else {
                    Toast.makeText(Activity_Edit_PlaceOrder.this, "Time Is Over Please Select Next Day", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(Activity_Edit_PlaceOrder.this, "Time Is Over Please Select Next Day", Toast.LENGTH_LONG).show();
            }


        }
    };

    private DatePickerDialog.OnDateSetListener driopup_datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // The drop choice leaves the shared date fields, so the pickup date stays the floor of
            // the drop dialog.
            if (checkdropupdate(selectedDay, (selectedMonth + 1), selectedYear)) {
                edit_ddate.setText(new StringBuilder().append(selectedDay).append("-").append((selectedMonth + 1)).append("-").append(selectedYear).append(" "));
            } else {
                Toast.makeText(Activity_Edit_PlaceOrder.this, "Please Set Difference Bet Date is 3", Toast.LENGTH_LONG).show();

            }


        }

    };

    /**
     * HOME is always offered, and OTHER only when the list size is not exactly one, which includes
     * the empty list before the request returns. The chosen label is what the address field shows.
     */
    public void ShowAddressAlertDialogWithListview(final String type) {

        final List<String> addressTypes = new ArrayList<String>();
        addressTypes.add("HOME");
        if (addresslist.size() != 1) {
            addressTypes.add("OTHER");
        }

        final CharSequence[] items = addressTypes.toArray(new String[addressTypes.size()]);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Activity_Edit_PlaceOrder.this);
        dialogBuilder.setTitle("Select Address");
        dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                String selectedText = items[item].toString();

                if (type.equals("pickupaddress")) {
                    edit_paddress.setText(items[item].toString());
                    p_addressid = items[item].toString();
                    for (int p = 0; p < addresslist.size(); p++) {
                        if (addresslist.get(p).getAddressType().toString().equalsIgnoreCase(selectedText)) {
                            p_addressid = addresslist.get(p).getAddressid();
                        }
                    }

                } else if (type.equals("dropupaddress")) {
                    edit_daddress.setText(items[item].toString());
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
     * A pickup dated today gets the trimmed slot list. Other pickup days and all drops get the
     * full seven slots. type must match the callers' strings exactly, including case.
     */
    public void ShowTimeAlertDialogWithListview(final String type) {

        List<String> timeSlots = new ArrayList<String>();
        if (type.equals("Picuptime")) {
            Log.e("checkdate", checktodaysdate() + "");
            if (checktodaysdate() == true) {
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

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Activity_Edit_PlaceOrder.this);
        dialogBuilder.setTitle("Select Time");
        dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                String selectedText = items[item].toString();

                if (type.equals("Picuptime")) {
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
     * Builds the two-hour slot list and drops leading slots based on the current hour. Only the
     * device clock is read, never a picked date, so the result is the same whichever day is being
     * chosen.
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

        // HH gives a 24-hour value from 0 to 23 and a adds the AM/PM marker, so 15:30:00 PM splits
        // into hour 15 and marker PM. The hour thresholds below use 24-hour numbers, so the
        // marker, whose text follows the default locale, decides nothing.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss a");
        Calendar c = Calendar.getInstance();
        String time = df.format(c.getTime());
        Log.e("time", time);
        String ampm_array[] = time.trim().split(" ");

        String ampm = ampm_array[1].trim();
        String split_time_array[] = ampm_array[0].trim().split(":");
        String hours = split_time_array[0];
        String minut = split_time_array[1];
        int hr = Integer.parseInt(hours.trim());
        int min = Integer.parseInt(minut.trim());
        Log.e("split hour min", "" + hours + "-" + min);
        // drop the slots that have already ended
        if (hr >= 10) {
            // The checks add up: each slot goes once its end hour has come, so at 15:xx the first
            // three go. From 20:00 six go, leaving only the last slot.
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
     * Returns true only when the pickup text is today's date. It expects edit_pdate to hold a
     * dash-separated day-month-year value, as the pickup listener writes it.
     */
    public boolean checktodaysdate() {
        SimpleDateFormat sdfDateTime = new SimpleDateFormat("dd-MM-yyyy",
                Locale.getDefault());
        String newdate = sdfDateTime.format(new Date(System.currentTimeMillis()));

        Log.e("newdate", newdate);

        Log.e("Selected", edit_pdate.getText().toString());


        String format = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date dateObj1 = null, dateObj2 = null;
        try {
            dateObj1 = sdf.parse(newdate.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            dateObj2 = sdf.parse(edit_pdate.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        System.out.println(dateObj1);
        System.out.println(dateObj2 + "\n");

        DecimalFormat formatter = new DecimalFormat("###,###");

        // Both dates are parsed at midnight, and integer division truncates toward zero, so
        // diffDays is 0 only when both are the same calendar day.
        long diff = dateObj2.getTime() - dateObj1.getTime();

        int diffDays = (int) (diff / (24 * 60 * 60 * 1000));
        int diffHours = (int) (diff / (60 * 60 * 1000));
        int diffmin = (int) (diff / (60 * 1000));
        int diffsec = (int) (diff / (1000));

        if (diffDays == 0) {
            return true;
        } else {
            return false;
        }

    }

    public boolean checkdropupdate(int day, int month, int year) {
        boolean che = false;
        // The month arrives 1-based (the caller adds 1) and is not zero-padded. SimpleDateFormat
        // still reads a single-digit day or month under dd-MM-yyyy.
        String newdate = day + "-" + month + "-" + year;

        String format = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date dateObj1 = null, dateObj2 = null;
        try {
            dateObj1 = sdf.parse(newdate.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            dateObj2 = sdf.parse(edit_pdate.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        System.out.println(dateObj1);
        System.out.println(dateObj2 + "\n");

        DecimalFormat formatter = new DecimalFormat("###,###");

        // diff is pickup minus drop, so a drop three days after the pickup gives -3. In normal
        // mode (0) the values 0, -1 and -2 are rejected. In express mode (1) only 0 is rejected.
        // A drop before the pickup (a positive value) is rejected in both.
        // Any other selected_nomexp leaves che false.
        long diff = dateObj2.getTime() - dateObj1.getTime();
        int diffDays = (int) (diff / (24 * 60 * 60 * 1000));
        int diffHours = (int) (diff / (60 * 60 * 1000));
        int diffmin = (int) (diff / (60 * 1000));
        int diffsec = (int) (diff / (1000));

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
     * Checks run in a fixed order and only the first missing item is toasted. It returns true only
     * when at least one service flag is 1 and all six date, time and address fields plus the
     * clothes count are non-empty. Content is not checked beyond being non-empty.
     */
    public boolean validation() {
        boolean isvalidate = false;


        Log.e("service", washAndFold + " " + ironing + " " + dryCleaning + " " + washAndIron + " ");

        if (washAndFold == 0 && ironing == 0 && dryCleaning == 0 && washAndIron == 0) {
            Toast.makeText(Activity_Edit_PlaceOrder.this, "Please Select Services", Toast.LENGTH_LONG).show();
        } else if (edit_pdate.getText().toString().trim().length() != 0) {
            if (edit_ddate.getText().toString().trim().length() != 0) {
                if (edit_ptime.getText().toString().trim().length() != 0) {
                    if (edit_dtime.getText().toString().trim().length() != 0) {
                        if (edit_paddress.getText().toString().trim().length() != 0) {
                            if (edit_daddress.getText().toString().trim().length() != 0) {
                                if (edit_clothes_no.getText().toString().trim().length() != 0) {
                                    isvalidate = true;
                                } else {
                                    Toast.makeText(Activity_Edit_PlaceOrder.this, "Please Enter No Of Clothes", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(Activity_Edit_PlaceOrder.this, "Please Select Dropup Address", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(Activity_Edit_PlaceOrder.this, "Please Select Pickup Address", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(Activity_Edit_PlaceOrder.this, "Please Select Dropup Time", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Activity_Edit_PlaceOrder.this, "Please Select Pickup Time", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(Activity_Edit_PlaceOrder.this, "Please Select Pickup Date", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(Activity_Edit_PlaceOrder.this, "Please Select Pickup Date", Toast.LENGTH_LONG).show();
        }

        return isvalidate;
    }


    /**
     * Fills the delivery date from the pickup text: +3 days for normal, +1 for express. A pickup
     * on the 28th of a 31-day month gives the 31st (normal) or the 29th (express). Calendar.add
     * rolls over into the next month or year. If the pickup text fails to parse, the exception is
     * swallowed and the offset counts from the current moment.
     */
    public void setddate() {
        String dateToIncr = edit_pdate.getText().toString().trim();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(dateToIncr));
        } catch (ParseException e) {
        }
        if (selected_nomexp == 0) {
            c.add(Calendar.DAY_OF_YEAR, 3);
        } else {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }

        String dt = sdf.format(c.getTime());
        // mday/mmonth/myear hold the date taken from the pickup picker, or today when called from
        // onCreate. They are not the parsed pickup text. This branch runs only for the 29th of
        // February in a Gregorian leap year, and it records 3 March (normal) or 1 March (express).
        if (mday == 29 && mmonth + 1 == 2) {
            if (myear % 400 == 0 || (myear % 4 == 0 && myear % 100 != 0)) {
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
            } else {
                edit_ddate.setText(dt);
                selected_pyear = myear;
                selected_pday = mday;
                selected_pmonth = (mmonth + 1);
            }
        } else {
            edit_ddate.setText(dt);
            // selected_p* record the picker's day, 1-based month and year, not the shifted date in
            // dt.
            selected_pyear = myear;
            selected_pday = mday;
            selected_pmonth = (mmonth + 1);
        }


    }


    /**
     * Fetches the user's addresses by the login id from preferences, which is null if none was
     * stored. A successful response replaces addresslist as a whole. The progress dialog is
     * dismissed on both the success and the error path.
     */
    public void getAddress() {
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, "ClothSpa", "Please Wait...", false);
        mProgressDialogBox.show();

        Request request = new Request(Activity_Edit_PlaceOrder.this, Activity_Edit_PlaceOrder.this);
        request.setServletName("getAddress.php");
        request.addParam("loginId", loginid);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                request.getUrl(), (String) null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // hide the progress dialog
                mProgressDialogBox.dismiss();

                // A response without a Success key, or with Success false and no msg, is reported
                // as a network problem.
                if (response.has("Success")) {
                    try {
                        if (StringUtils.getBooleanFromJSONObject(response, "Success")) {

                            addresslist = AddressMapper.map(response);

                            Log.e("addresslist", addresslist.toString());

                        } else if (response.has("msg")) {
                            Toast.makeText(Activity_Edit_PlaceOrder.this, "Your Email ID Already Register", Toast.LENGTH_LONG).show();
                        } else {
                            PrintUtils.showNetworkAvailableToast(Activity_Edit_PlaceOrder.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    PrintUtils.showNetworkAvailableToast(Activity_Edit_PlaceOrder.this);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // hide the progress dialog
                mProgressDialogBox.dismiss();
                Toast.makeText(Activity_Edit_PlaceOrder.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
            }
        });
        // Adding request to request queue

        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);

    }

    @Override
    public void collectResponse(Request request) {

    }


    /**
     * The weekly layout binds its order button from the same id as the regular layout,
     * btn_wplaceorder.
     */
    public void init_weekly_order() {
        btn_weekly_wplaceorder = (Button) findViewById(R.id.btn_wplaceorder);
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

    /**
     * The weekly schedule offers five slots, from 10AM to 8PM, unlike the seven used for regular
     * and quick orders.
     */
    private void Add_Time_Spinner() {
        timeSlots.add("10.00AM-12.00PM");
        timeSlots.add("12.00PM-2.00PM");
        timeSlots.add("2.00PM-4.00PM");
        timeSlots.add("4.00PM-6.00PM");
        timeSlots.add("6.00PM-8.00PM");


        ArrayAdapter<String> adp = new ArrayAdapter<String>(Activity_Edit_PlaceOrder.this, android.R.layout.simple_dropdown_item_1line, timeSlots);
        spinner_time.setAdapter(adp);
    }

    private void Add_Day_Spinner() {

        day_list.add("Monday");
        day_list.add("Tuesday");
        day_list.add("Wednesday");
        day_list.add("Thursday");
        day_list.add("Friday");
        day_list.add("Saturday");
        day_list.add("Sunday");


        ArrayAdapter<String> adp = new ArrayAdapter<String>(Activity_Edit_PlaceOrder.this, android.R.layout.simple_dropdown_item_1line, day_list);
        spinner_day.setAdapter(adp);
    }


    /**
     * The quick layout starts with the home tiles highlighted and the office tiles grey, matching
     * the default selectedaddress of 0.
     */
    public void init_quick_order() {

        btn_qplaceorder = (Button) findViewById(R.id.btnplaceorder);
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


        btn_pickup_home = (ImageButton) findViewById(R.id.btn_pickup_home);
        btn_pickup_office = (ImageButton) findViewById(R.id.btn_pickup_office);
        textView_phome = (TextView) findViewById(R.id.textView_phome);
        textView_poffice = (TextView) findViewById(R.id.textView_poffice);

        btn_delivery_home = (ImageButton) findViewById(R.id.btn_delivery_home);
        btn_delivery_office = (ImageButton) findViewById(R.id.btn_delivery_office);

        textView_dhome = (TextView) findViewById(R.id.textView_dhome);
        textView_doffice = (TextView) findViewById(R.id.textView_doffice);
        btn_back = (ImageView) findViewById(R.id.btn_back);

        spiner_time = (Spinner) findViewById(R.id.spiner_time);


        liner_pickuphomeaddress = (LinearLayout) findViewById(R.id.liner_pickuphomeaddress);
        liner_pickupoffficeaddress = (LinearLayout) findViewById(R.id.liner_pickupoffficeaddress);
        liner_deliveryhomeaddress = (LinearLayout) findViewById(R.id.liner_deliveryhomeaddress);
        liner_deliveryofficeaddress = (LinearLayout) findViewById(R.id.liner_deliveryofficeaddress);

        delivery_office_image = (ImageView) findViewById(R.id.delivery_office_image);
        delivery_home_image = (ImageView) findViewById(R.id.delivery_home_image);
        pickup_office_image = (ImageView) findViewById(R.id.pickup_office_image);
        pickup_home_image = (ImageView) findViewById(R.id.pickup_home_image);


        pickup_home_text = (TextView) findViewById(R.id.pickup_home_text);
        pickup_office_text = (TextView) findViewById(R.id.pickup_office_text);
        delivery_home_text = (TextView) findViewById(R.id.delivery_home_text);
        delivery_office_text = (TextView) findViewById(R.id.delivery_office_text);


        pickup_office_image.setImageResource(R.drawable.ic_dis_office);
        delivery_office_image.setImageResource(R.drawable.ic_dis_office);
        delivery_home_text.setTextColor(getResources().getColor(R.color.colorPrimary));
        pickup_home_text.setTextColor(getResources().getColor(R.color.colorPrimary));


    }


    public void Quick_Add_Time_Spinner() {
        quickTimeSlots = donot_select_past_time();

        ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, quickTimeSlots);
        spiner_time.setAdapter(adp);
    }
}
