/*
 * Runs the customer sign-up screen. On start it checks connectivity and loads the area list from
 * getArea.php into the area spinner. Pressing register runs validation, checks the network again,
 * and sends the form fields plus the chosen area to addCustomer.php as a GET request through the
 * shared Volley queue. On a successful reply, the returned login id and user type are written with
 * the entered details to the "USERNAME" preferences file, and a dialog leads to LoginActivity.
 * selected_area is the state shared by the spinner, validation and the request, and the
 * date-of-birth text is filled only through a managed date picker.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.utils.PrintUtils;
import com.ixmevex.washcare.utils.StringUtils;
import com.ixmevex.washcare.webserviceutils.AppController;
import com.ixmevex.washcare.webserviceutils.ProgressDialogBox;
import com.ixmevex.washcare.webserviceutils.Request;
import com.ixmevex.washcare.webserviceutils.ResponseCollector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as the collector argument whenever a Request is built; the replies themselves are handled
 * by the Volley listeners attached in onCreate.
 */
public class Activity_Registration extends Activity implements ResponseCollector {
    /**
     * tag_json_obj is the tag under which both the area request and the register request are
     * queued in AppController.
     */
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    TextView hometext, officetext;
    Button btn_register;
    ImageButton btn_home, btn_office, btn_login, btn_back;
    EditText edit_name, edit_dob, edit_cntnumber, edit_emailid, edit_address, edit_pincode, edit_pwd, edit_repwd;
    /**
     * year, month and day are set to today's date when onCreateDialog builds the picker, and they
     * only give the picker its starting position.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Text of the spinner entry last chosen. The spinner listener writes it, validation checks it,
     * the register request sends it as customerArea, and success stores it as USERAREA.
     */
    private String selected_area;
    /**
     * Recomputed at startup and again on every register press, so a network lost after the screen
     * opened is caught before submitting.
     */
    private boolean connected;

    Spinner edit_city;
    private SharedPreferences settings;
    private SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Opened before any request is queued so the register success handler can write to it; the
        // editor is only created inside that handler.
        settings = getSharedPreferences("USERNAME", MODE_PRIVATE);

        // Must run before the lines below, which dereference the views it looks up.
        Initialize_Field();

        RelativeLayout top_layout = (RelativeLayout) findViewById(R.id.layout_top);
        top_layout.setVisibility(View.VISIBLE);

        // Both password fields and the home and office icons are set to their enabled look here,
        // each time the screen is created.
        edit_pwd.setEnabled(true);
        edit_repwd.setEnabled(true);
        edit_pwd.setHint("Enter Password");
        edit_repwd.setHint("Re-Enter Password");
        btn_office.setImageResource(R.drawable.ic_en_office);
        officetext.setTextColor(getResources().getColor(R.color.colorPrimary));
        btn_home.setImageResource(R.drawable.ic_en_home);
        hometext.setTextColor(getResources().getColor(R.color.colorPrimary));

        // Final so the Volley listener can fill it and the spinner listener can index it. Entry 0
        // is the placeholder and later entries are area names in server order.
        final ArrayList<String> arealist = new ArrayList<>();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts as connected only when an active network exists and is both available and
        // connected. A null active network short-circuits to false before the other two calls.
        connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
        if (connected) {
            final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Activity_Registration.this, getString(R.string.app_name), "Please Wait...", false);
            // Shown before queueing and dismissed first thing in both the success and error
            // listeners, so any reply closes it.
            mProgressDialogBox.show();
            Request request = new Request(Activity_Registration.this, this);
            request.setServletName("getArea.php");
            request.addParam("action", "area");
            // A GET with a null body: every parameter added above travels in the URL produced by
            // request.getUrl().
            final JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mProgressDialogBox.dismiss();
                    // Three failure shapes share one toast: no Success key, Success false, or no
                    // classificationtb array. A JSONException is only printed, which leaves the
                    // spinner without entries.
                    if (response.has("Success")) {
                        try {
                            if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                                if (response.has("classificationtb")) {
                                    JSONArray aray = response.getJSONArray("classificationtb");
                                    // The placeholder is added before the loop, so spinner
                                    // position 0 is "Select Area" and position i+1 holds array
                                    // element i. With areas A and B the list becomes [Select Area,
                                    // A, B].
                                    arealist.add("Select Area");
                                    for (int i = 0; i < aray.length(); i++) {
                                        JSONObject areaob = aray.getJSONObject(i);
                                        arealist.add(StringUtils.getStringFromJSONObject(areaob, "areaName"));
                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Activity_Registration.this, android.R.layout.simple_spinner_item, arealist);
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        edit_city.setAdapter(dataAdapter);
                                    }

                                } else {

                                    PrintUtils.showNetworkAvailableToast(Activity_Registration.this);
                                }
                            } else {
                                PrintUtils.showNetworkAvailableToast(Activity_Registration.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        PrintUtils.showNetworkAvailableToast(Activity_Registration.this);

                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    mProgressDialogBox.dismiss();
                    Toast.makeText(Activity_Registration.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                }
            });
            // Queued without its own retry policy, so Volley's default timeout and retry settings
            // apply here, unlike the register request.
            AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
        } else {
            PrintUtils.showNetworkAvailableToast(this);

        }


        btn_register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // validation shows its own toast for the first failing field, so nothing more is
                // shown here when it returns false.
                if (validation()) {

                    final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
                    if (connected) {

                        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Activity_Registration.this, getString(R.string.app_name), "Please Wait...", false);
                        mProgressDialogBox.show();
                        // A fresh Request is built on every press, so parameters from an earlier
                        // attempt are not carried over.
                        Request request = new Request(Activity_Registration.this, Activity_Registration.this);
                        request.setServletName("addCustomer.php");
                        // Each value is trimmed, and the same trimmed text is saved to preferences
                        // on success, so the stored profile matches what was sent.
                        request.addParam("customerName", edit_name.getText().toString().trim());
                        request.addParam("customerDOB", edit_dob.getText().toString().trim());
                        request.addParam("customerMobileNo", edit_cntnumber.getText().toString().trim());
                        request.addParam("customerEmail", edit_emailid.getText().toString().trim());
                        request.addParam("customerAddress", edit_address.getText().toString().trim());
                        // By this point validation has passed, so selected_area is not the "Select
                        // Area" placeholder.
                        request.addParam("customerArea", selected_area);

                        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                mProgressDialogBox.dismiss();
                                // Logs the whole reply at error level under the tag
                                // Register_responce.
                                Log.e("Register_responce", response.toString());
                                if (response.has("Success")) {
                                    try {
                                        if (StringUtils.getBooleanFromJSONObject(response, "Success")) {

                                            // Storing the login id, user name, address, dob, mobile no, area, email id and user type in shared preference
                                            editor = settings.edit();
                                            // loginId and userType come from the server reply; the
                                            // other five stored values come from the form fields
                                            // and the spinner.
                                            editor.putString("LOGINID", StringUtils.getStringFromJSONObject(response, "loginId"));
                                            editor.putString("USERNAME", edit_name.getText().toString().trim());
                                            editor.putString("ADDRESS", edit_address.getText().toString().trim());
                                            editor.putString("DOB", edit_dob.getText().toString().trim());
                                            editor.putString("MOBILENO", edit_cntnumber.getText().toString().trim());
                                            editor.putString("USERAREA", selected_area);
                                            editor.putString("EMAILID", edit_emailid.getText().toString().trim());
                                            editor.putString("USERTYPE", StringUtils.getStringFromJSONObject(response, "userType"));
                                            // commit writes synchronously, so the values are saved
                                            // before the congratulations dialog can move to
                                            // LoginActivity.
                                            editor.commit();

                                            showCongratsDialog();

                                        } else if (response.has("msg")) {
                                            Toast.makeText(Activity_Registration.this, "Your Email ID Already Register", Toast.LENGTH_LONG).show();
                                        } else {
                                            PrintUtils.showNetworkAvailableToast(Activity_Registration.this);
                                        }

                                    } catch (JSONException e) {
                                        // Unlike the area handler, a JSON error here also shows a
                                        // toast, so a submitted form never ends silently.
                                        e.printStackTrace();
                                        PrintUtils.showNetworkAvailableToast(Activity_Registration.this);
                                    }
                                } else {
                                    PrintUtils.showNetworkAvailableToast(Activity_Registration.this);
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                mProgressDialogBox.dismiss();
                                Toast.makeText(Activity_Registration.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                            }
                        });
                        // Uses a 7000 ms timeout with zero retries. A slow reply ends in
                        // onErrorResponse after one attempt instead of the request being sent
                        // again.
                        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(7000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
                    } else {
                        PrintUtils.showNetworkAvailableToast(Activity_Registration.this);

                    }
                }

            }
        });
        // Opens LoginActivity and finishes this activity, so back from the login screen does not
        // return to a half-filled form.
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(Activity_Registration.this, LoginActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });

        // Behaves the same as the login button and onBackPressed.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Home_Page = new Intent(Activity_Registration.this, LoginActivity.class);
                startActivity(Home_Page);
                finish();
            }
        });
        // Opens the address-type screen with ADDRESS=OFFICE and BTNTEXT=SAVE. It does not finish,
        // so returning comes back here with the form intact.
        btn_office.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_Registration.this, Activity_Address_Type.class);
                i.putExtra("ADDRESS", "OFFICE");

                i.putExtra("BTNTEXT", "SAVE");
                startActivity(i);
            }
        });
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_Registration.this, Activity_Address_Type.class);
                i.putExtra("ADDRESS", "HOME");
                i.putExtra("BTNTEXT", "SAVE");
                startActivity(i);

            }
        });

        // 999 is the only id onCreateDialog answers; showDialog creates the picker on first use
        // and reuses it afterwards.
        edit_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(999);
            }
        });
        // Returning true consumes the touch, so the text field never gets focus or a keyboard and
        // the date can only come from the picker. Touch events such as down and up each call
        // showDialog, which shows the same managed dialog.
        edit_dob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showDialog(999);
                return true;
            }
        });
        edit_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes arealist directly, so choosing position 0 stores the
                // placeholder text, which validation then rejects.
                selected_area = arealist.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // The Activity calls this only the first time id 999 is shown and keeps the dialog
        // afterwards. The starting date and the maximum date therefore stay as they were when the
        // picker was first opened.
        if (id == 999) {
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            year = currentYear;
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog mydate = new DatePickerDialog(this, myDateListener, year, month, day);
            // The maximum is the current moment, so a future birth date cannot be picked.
            mydate.getDatePicker().setMaxDate(new Date().getTime());
            Date mindate = new Date(currentYear - 1900, 1, 1);
            mydate.getDatePicker().setMinDate(mindate.getDate());

            return mydate;
        }
        // Any other id yields no dialog.
        return null;
    }

    /**
     * Bridges the picker to showDate; it is a field so that onCreateDialog can hand it to every
     * picker it builds.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // month is zero-based in the picker
            showDate(selectedYear, selectedMonth + 1, selectedDay);
        }
    };

    /**
     * Writes day/month/year without zero padding. Picking 5 March 2000 arrives here as (2000, 3,
     * 5) after the +1 above and shows "5/3/2000".
     */
    private void showDate(int year, int month, int day) {
        edit_dob.setText(new StringBuilder().append(day).append("/").append(month).append("/").append(year));
        // The hint is cleared once a date has been chosen, so emptying the text later leaves the
        // field blank instead of showing the prompt.
        edit_dob.setHint("");

    }


    /* method for initializing the text boxes, text views and buttons */
    private void Initialize_Field() {
        // Must run after setContentView, because findViewById searches the layout that call
        // inflated; every field used later is assigned here.
        hometext = (TextView) findViewById(R.id.textView15);
        officetext = (TextView) findViewById(R.id.textView22);
        edit_name = (EditText) findViewById(R.id.txtpname);
        edit_name.setEnabled(true);
        edit_dob = (EditText) findViewById(R.id.txtdob);
        edit_dob.setEnabled(true);
        edit_cntnumber = (EditText) findViewById(R.id.txtcntnumber);
        edit_cntnumber.setEnabled(true);
        edit_emailid = (EditText) findViewById(R.id.txtemailid);
        edit_emailid.setEnabled(true);
        edit_pwd = (EditText) findViewById(R.id.txtpwd);
        edit_pwd.setEnabled(true);
        edit_repwd = (EditText) findViewById(R.id.txtrepwd);
        edit_repwd.setEnabled(true);
        edit_address = (EditText) findViewById(R.id.txtaddress);
        edit_address.setEnabled(true);
        edit_city = (Spinner) findViewById(R.id.txtcity);
        edit_city.setEnabled(true);
        edit_pincode = (EditText) findViewById(R.id.txtpincode);
        edit_pincode.setEnabled(true);
        btn_home = (ImageButton) findViewById(R.id.btn_home);
        btn_office = (ImageButton) findViewById(R.id.btn_office);
        btn_register = (Button) findViewById(R.id.btn_register);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_login = (ImageButton) findViewById(R.id.btn_login);
    }

    /**
     * Replaces the default back behaviour with the same trip to LoginActivity used by the back and
     * login buttons.
     */
    @Override
    public void onBackPressed() {
        Intent Home_Page = new Intent(Activity_Registration.this, LoginActivity.class);
        startActivity(Home_Page);
        finish();
    }
    public void showdia()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Activity_Registration.this);
        alertDialogBuilder.setTitle(getString(R.string.app_name));
        alertDialogBuilder.setMessage("You have successfully registered. Please remember that the entered mobile number is your password.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                Intent Home_Page = new Intent(getApplicationContext(), User_Main.class);
                Home_Page.putExtra("User_Role", "User");
                startActivity(Home_Page);
                finish();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Checks the fields in a fixed order: name, contact number, email, address, area. The checks
     * are nested, so only the first failure gets a toast and sets valid to false. Each level
     * proceeds only when StringUtils.isBlank returns true; otherwise the matching "Please Enter
     * ..." toast appears. For example, a valid name with contact "98765" passes the digit check,
     * fails the length check and shows "Please Enter Valid Contact Number."
     */
    public boolean validation() {
        boolean valid = true;
        String fullname = edit_name.getText().toString().trim();
        String contactno = edit_cntnumber.getText().toString().trim();
        String emailid = edit_emailid.getText().toString().trim();
        String address = edit_address.getText().toString().trim();
        // The area comes from the spinner-backed field rather than a view, because the spinner has
        // no text to read.
        String areaname = selected_area;

        if (StringUtils.isBlank(fullname)) {
            if (StringUtils.onlyAlpha(fullname)) {

                if (StringUtils.isBlank(contactno)) {
                    if (StringUtils.onlyNumbers(contactno)) {

                        // After trimming, the number must be exactly 10 characters; the
                        // digits-only check has already run.
                        if (contactno.trim().length() == 10) {

                            if (StringUtils.isBlank(emailid)) {
                                if (StringUtils.isValidEmail(emailid)) {

                                    if (StringUtils.isBlank(address)) {
                                        if (StringUtils.isBlank(areaname)) {
                                            // Only the placeholder text is rejected here; any
                                            // other entry leaves valid true.
                                            if(areaname.equals("Select Area")) {

                                                Toast.makeText(this, "Please Select Your Area Name.", Toast.LENGTH_LONG).show();
                                                valid = false;
                                            }

                                        } else {
                                            Toast.makeText(this, "Please Enter Your Area Name.", Toast.LENGTH_LONG).show();
                                            valid = false;
                                        }
                                    } else {

                                        Toast.makeText(this, "Please Enter Your Address.", Toast.LENGTH_LONG).show();
                                        valid = false;
                                    }

                                } else {
                                    Toast.makeText(this, "Please Enter Valid Email ID.", Toast.LENGTH_LONG).show();
                                    valid = false;
                                }
                            } else {
                                Toast.makeText(this, "Please Enter Email ID.", Toast.LENGTH_LONG).show();
                                valid = false;
                            }

                        } else {
                            Toast.makeText(this, "Please Enter Valid Contact Number.", Toast.LENGTH_LONG).show();
                            valid = false;
                        }
                    } else {
                        Toast.makeText(this, "Please Enter Only Number Contact No.", Toast.LENGTH_LONG).show();
                        valid = false;
                    }
                } else {
                    Toast.makeText(this, "Please Enter Contact No.", Toast.LENGTH_LONG).show();
                    valid = false;
                }

            } else {
                Toast.makeText(this, "Please Enter Only Alphabates In Your Name.", Toast.LENGTH_LONG).show();
                valid = false;
            }

        } else {

            Toast.makeText(this, "Please Enter Your Name.", Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;
    }

    @Override
    public void collectResponse(Request request) {

    }

    /**
     * The dialog cannot be cancelled and ignores touches outside it, so OK is the only way out; OK
     * opens LoginActivity and finishes this activity.
     */
    public void showCongratsDialog()
    {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Activity_Registration.this);
        alertDialogBuilder.setTitle(getString(R.string.app_name));
        alertDialogBuilder.setMessage(" Congratulations! You have registered successfully. To Login, Use your email ID as username and mobile number as password.").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                startActivity(new Intent(Activity_Registration.this,LoginActivity.class));
                Activity_Registration.this.finish();

                finish();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);


            alertDialog.show();

    }

}
