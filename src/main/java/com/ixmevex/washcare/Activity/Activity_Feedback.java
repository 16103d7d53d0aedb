/*
 * Sends a free-text feedback message, together with the stored login id, to `feedback.php` as a
 * Volley GET request behind a progress dialog. The send button checks three things in order:
 * non-blank text, a stored login id, then an active network, and each failed check shows its own
 * toast. On a successful reply it thanks the user and closes the screen; any other reply shows the
 * shared network toast.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Feedback extends Activity implements ResponseCollector {

    private EditText tv_sugg;
    private ImageView btn_back;
    private Button btn_wplaceorder;
    private boolean connected;
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    private SharedPreferences settings;
    /**
     * `loginId` comes from the `LOGINID` preference and is null when none is stored.
     * `feedbackMessage` is set just before `sendfeedback` runs, which reads both.
     */
    String loginId, feedbackMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        btn_back = (ImageView) findViewById(R.id.btn_back);
        tv_sugg = (EditText) findViewById(R.id.tv_note);
        btn_wplaceorder = (Button) findViewById(R.id.btn_wplaceorder);

        settings = getSharedPreferences("USERNAME", MODE_PRIVATE);
        loginId = settings.getString("LOGINID", null);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_wplaceorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of whitespace trims to length 0 and counts as empty.
                if (tv_sugg.getText().toString().trim().length() != 0) {
                    if (loginId != null) {
                        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                                && cm.getActiveNetworkInfo().isConnected();
                        if (connected == true) {
                            // The trimmed text is kept in a field because `sendfeedback` takes no
                            // parameters and reads it from there.
                            feedbackMessage = tv_sugg.getText().toString().trim();
                            sendfeedback();
                        } else {
                            PrintUtils.showNetworkAvailableToast(Activity_Feedback.this);
                        }
                    } else {
                        Toast.makeText(Activity_Feedback.this, "Your Session Has Expired Please Login Again", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Activity_Feedback.this, "Please Enter Your Feedback", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Expects `loginId` and `feedbackMessage` to be set already; the click handler checks both
     * before calling.
     */
    public void sendfeedback() {
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Activity_Feedback.this,
                getString(R.string.app_name), "Please Wait...", false);
        mProgressDialogBox.show();

        Request request = new Request(Activity_Feedback.this, Activity_Feedback.this);
        request.setServletName("feedback.php");
        request.addParam("loginId", loginId);
        request.addParam("feedbackMessage", feedbackMessage);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                request.getUrl(), (String) null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                mProgressDialogBox.dismiss();
                // Success with the value false, and a reply with no `Success` key, both end in the
                // network toast, and the screen stays open for a retry.
                if (response.has("Success")) {
                    try {
                        if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                            Toast.makeText(Activity_Feedback.this, "Thank You For Your Feedback", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            PrintUtils.showNetworkAvailableToast(Activity_Feedback.this);
                        }
                    } catch (JSONException e) {
                        // A `JSONException` is only printed; the dialog is already gone and no
                        // message is shown.
                        e.printStackTrace();
                    }
                } else {
                    PrintUtils.showNetworkAvailableToast(Activity_Feedback.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error, whether a timeout, a server error or a parse failure, ends in
                // the same internet toast.
                mProgressDialogBox.dismiss();
                Toast.makeText(Activity_Feedback.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();

            }
        });
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);

    }

    /**
     * Kept empty; the reply is handled by the Volley listeners in `sendfeedback`.
     */
    @Override
    public void collectResponse(Request request) {

    }
}
