/*
 * Shows the signed-in user's wallet balance on a screen with a back button. onCreate reads the
 * stored login id from the "USERNAME" preferences and checks for an active connection. Only when
 * one is found does it call getMyWallet; otherwise a toast is shown and the balance text stays as
 * laid out. getMyWallet shows a progress dialog and queues a Volley GET for showWalletAmount.php
 * carrying the login id. Its listeners close the dialog and write the amount, followed by the
 * rupee sign, into tv_walletmoney.
 */
package com.ixmevex.washcare.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_MyWallet extends Activity implements ResponseCollector {
    private Button btn_add;
    private TextView tv_walletmoney;
    private Button btnplaceorder;
    private SharedPreferences settings;
    /**
     * Result of the connectivity check made in onCreate; nothing else in this class reads it.
     */
    private boolean connected;
    private String loginid;
    private RelativeLayout rel1;

    private String tag_json_obj = "jobj_req";
    private String tag_json_arry = "jarray_req";
    private ImageView btn_back;
    int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fargment_mywallet);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        tv_walletmoney=(TextView)findViewById(R.id.tv_walletmoney);
        settings = getSharedPreferences("USERNAME", MODE_PRIVATE);
        // SharedPreferences.getString returns the null default when no LOGINID has been stored.
        loginid = settings.getString("LOGINID", null);


        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // All three tests must pass: a network must exist, be available and be connected. A null
        // from the first getActiveNetworkInfo call short-circuits before the other two calls.
        connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
        if (connected) {
            getMyWallet();
        } else {
            PrintUtils.showNetworkAvailableToast(Fragment_MyWallet.this);
        }

        btnplaceorder = (Button) findViewById(R.id.btnplaceorder);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // finish closes only this screen and returns to whichever activity started it.
               finish();
            }
        });

    }



    public void getMyWallet() {

        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, "ClotheSpa", "Please Wait...", false);
        // The dialog is shown before the request is queued, and both Volley listeners dismiss it
        // first, so it closes on success and on failure alike.
        mProgressDialogBox.show();

        Request request = new Request(this, this);

        request.setServletName("showWalletAmount.php");
        request.addParam("loginId", loginid.trim());

        // A GET with a null body; Volley parses the reply into a JSONObject before onResponse
        // runs.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                request.getUrl(), (String) null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                mProgressDialogBox.dismiss();
                // A reply without a "Success" key only closes the dialog and leaves the balance
                // text unchanged.
                if (response.has("Success")) {
                    try {
                        if (StringUtils.getBooleanFromJSONObject(response, "Success")) {

                            JSONArray arr = response.getJSONArray("classificationtb");

                            // Only the first element of classificationtb is read. For example,
                            // walletAmount "250" is shown as "250  ₹", with two spaces before the
                            // rupee sign.
                            JSONObject obj = arr.getJSONObject(0);
                            // A blank or whitespace-only amount is shown as a zero balance rather
                            // than as just the currency sign.
                            if(StringUtils.getStringFromJSONObject(obj, "walletAmount").trim().length()!=0) {
                                tv_walletmoney .setText(StringUtils.getStringFromJSONObject(obj, "walletAmount")+"  \u20B9");
                            }
                else {
                                tv_walletmoney .setText("0"+"  \u20B9"+"");
                            }
                        }else {
                            // A "Success" value of false also shows a zero balance.
                            tv_walletmoney .setText("0"+"  \u20B9"+"");
                        }
                    } catch (JSONException e) {
                        // A reply without a wallet entry also shows a zero balance.
                        e.printStackTrace();
                        tv_walletmoney .setText("0"+"  \u20B9"+"");
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialogBox.dismiss();
                // Every Volley failure, whether a timeout, a server error or no connection, gives
                // this same toast.
                Toast.makeText(Fragment_MyWallet.this,"Please Check Internet Connection.",Toast.LENGTH_LONG).show();
            }
        });
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }


    /**
     * Nothing is done here, because in this class the Request object only supplies the URL and
     * results arrive through the Volley listeners.
     */
    @Override
    public void collectResponse(Request request) {

    }


}
