/*
 * Lists the user's notifications fetched from getNotification.php and shows a tapped one in a
 * dialog. onCreate wires the views, the back button and the item click handler. onResume runs
 * after onCreate and on every return to the screen; it clears the stored notification preferences
 * and, when connected, calls getnotification. The response is mapped into the shared data list,
 * reversed and bound to the list view, and item clicks read that same list by position. Both the
 * back button and the system back key start User_Main as the only activity of a cleared task.
 */
package com.ixmevex.washcare.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.Activity.User_Main;
import com.ixmevex.washcare.Adapters.ReportListAdapter;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.gcm.MyPreferenceManager;
import com.ixmevex.washcare.mapper.NotificationMapper;
import com.ixmevex.washcare.model.ReportList_RowItems;
import com.ixmevex.washcare.utils.PrintUtils;
import com.ixmevex.washcare.utils.StringUtils;
import com.ixmevex.washcare.webserviceutils.AppController;
import com.ixmevex.washcare.webserviceutils.ProgressDialogBox;
import com.ixmevex.washcare.webserviceutils.Request;
import com.ixmevex.washcare.webserviceutils.ResponseCollector;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Notification  extends Activity implements ResponseCollector {
    View rootView;
    /**
     * Backs the list adapter. Item clicks index into it, so it must stay the same list the adapter
     * was given; getnotification replaces it with each successful response.
     */
    ArrayList<ReportList_RowItems> data;
    ListView Notification_ListView;
    private ImageView btn_back;
    private SharedPreferences settings;
    private String loginid;
    private boolean connected;
    private String tag_json_obj = "jobj_req";
    private String tag_json_arry = "jarray_req";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_notification);

        settings = getSharedPreferences("USERNAME", MODE_PRIVATE);
        loginid = settings.getString("LOGINID", null);

        btn_back = (ImageView) findViewById(R.id.btn_back);


        Notification_ListView = (ListView) findViewById(R.id.listView_orderhistory);
        // Stays empty until getnotification replaces it with the mapped results.
        data = new ArrayList<ReportList_RowItems>();

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Fragment_Notification.this,User_Main.class);
                // NEW_TASK together with CLEAR_TASK removes every activity already in the task
                // before User_Main starts. That removes this screen too, so back from User_Main
                // cannot return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);


            }
        });

        Intent intent = getIntent();
        // When an intent is present, the stored notification preferences are cleared through
        // MyPreferenceManager; onResume clears them again.
        if (intent == null) {
            Log.e("call", "1");
        } else {
            MyPreferenceManager pref = new MyPreferenceManager(Fragment_Notification.this);
            pref.clear();
        }


        //When clicking on a notification, show it in a dialog
        Notification_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches an index in data, because the adapter was built from that
                // same list.
                final ReportList_RowItems vo = data.get(position);
                showPop_up(vo);
            }
        });


    }

    public void ShowListOfOrder()
    {
        // This local list shadows the field, so the click listener keeps reading the field data
        // and not these two fixed rows.
        ArrayList<ReportList_RowItems> data = new ArrayList<ReportList_RowItems>();
        ReportList_RowItems obj = new ReportList_RowItems("1", "", "", "Wash and Fold After 10Kg", "Get Wash and Fold at Flat Price of 20%");
        ReportList_RowItems obj2 = new ReportList_RowItems("2", "", "", "Wash and Fold After 15Kg", "Get Wash and Fold at Flat Price of 25%");
        data.add(obj);
        data.add(obj2);
        ReportListAdapter adapter = new ReportListAdapter(Fragment_Notification.this, R.layout.rowitem_notification, data);
        Notification_ListView = (ListView) findViewById(R.id.listView_orderhistory);
        Notification_ListView.setAdapter(adapter);
    }



    public void getnotification() {

        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Fragment_Notification.this, getString(R.string.app_name), "Please Wait...", false);
        mProgressDialogBox.show();

        Request request = new Request(Fragment_Notification.this, this);

        request.setServletName("getNotification.php");
        // The login id is sent exactly as stored, without trimming.
        request.addParam("loginId", loginid);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                request.getUrl(), (String) null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                mProgressDialogBox.dismiss();
                if (response.has("Success")) {
                    try {
                        if (StringUtils.getBooleanFromJSONObject(response, "Success")) {

                                // The mapped list is assigned to the field before the adapter is
                                // built so that click positions line up. Reversing flips the
                                // order: mapped A, B, C is shown as C, B, A.
                                data = NotificationMapper.map(response);
                                Collections.reverse(data);
                                ReportListAdapter adapter = new ReportListAdapter(Fragment_Notification.this, R.layout.rowitem_notification, data);
                                Notification_ListView.setAdapter(adapter);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else
                {
                    // Only a reply without "Success" shows the network toast; a "Success" of false
                    // leaves the current list as it was.
                    PrintUtils.showNetworkAvailableToast(Fragment_Notification.this);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialogBox.dismiss();
                Toast.makeText(Fragment_Notification.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
            }
        });
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    @Override
    public void collectResponse(Request request) {

    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, then User_Main is started in a freshly
        // cleared task, as with the back button.
        super.onBackPressed();

        Intent i = new Intent(Fragment_Notification.this,User_Main.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);



    }


    //Method to show the notification
    public void showPop_up(ReportList_RowItems vo) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Fragment_Notification.this);




        // set dialog message
        alertDialogBuilder.setMessage(vo.getUseradddress().toString().trim());
        // The row's getUseradddress value becomes the dialog message and its getUsername value the
        // title, both trimmed.
        alertDialogBuilder.setTitle(vo.getUsername().toString().trim());
        alertDialogBuilder.setIcon(R.drawable.ic_app_icon);
        alertDialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        // Touching outside does not close the dialog, so the Close button or the back key is
        // needed.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();

        MyPreferenceManager pref = new MyPreferenceManager(Fragment_Notification.this);
        // Clearing runs each time the screen resumes, not only when it is first created.
        pref.clear();


        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is the same three-part connectivity test used elsewhere. Because it runs on every
        // resume, the list is fetched again each time the screen comes back into view.
        connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
        if (connected) {
            getnotification();
        } else {
            PrintUtils.showNetworkAvailableToast(Fragment_Notification.this);
        }


    }

}
