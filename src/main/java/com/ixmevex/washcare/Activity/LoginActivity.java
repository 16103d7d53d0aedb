/*
 * Checks that both fields are non-blank and that a network is up, then sends the trimmed values in
 * a GET through the shared Volley queue. The reply's Success flag decides the outcome. True copies
 * the mapped profile into preferences and replaces this screen with User_Main, and false shows an
 * invalid-login toast. A reply without the key, or a failed request, shows a connection message. A
 * progress dialog covers the whole request and is dismissed in both listeners.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.constant.StringConstants;
import com.ixmevex.washcare.constant.UrlConstant;
import com.ixmevex.washcare.mapper.UserMapper;
import com.ixmevex.washcare.model.UserVo;
import com.ixmevex.washcare.utils.PrintUtils;
import com.ixmevex.washcare.utils.StringUtils;
import com.ixmevex.washcare.webserviceutils.AppController;
import com.ixmevex.washcare.webserviceutils.ProgressDialogBox;
import com.ixmevex.washcare.webserviceutils.Request;
import com.ixmevex.washcare.webserviceutils.ResponseCollector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login with the email ID as user name and the mobile number as password. A successful login
 * stores the profile in the "USERNAME" preferences, whose LOGINID splash_screen checks.
 */
public class LoginActivity extends Activity implements ResponseCollector {
    private EditText ed_username, ed_password;
    /**
     * Read only right after it is set in the click handler.
     */
    private boolean connected;
    /**
     * The Volley tag that AppController puts on the request; the order screen uses the same
     * string.
     */
    private String tag_json_obj = "jobj_req";
    private SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The same constant names this preferences file and, in login, the key the user name is
        // stored under.
        settings = getSharedPreferences(StringConstants.SHAREDPREFERENCE_PARAMS_NAME_USER, MODE_PRIVATE);

        ed_username = (EditText) findViewById(R.id.ed_username);
        ed_password = (EditText) findViewById(R.id.ed_password);
        Button btn_signin = (Button) findViewById(R.id.btn_signin);

        btn_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks trim first, so input made only of spaces counts as empty. The email
                // is checked before the password, and only the first missing one is reported.
                if (ed_username.getText().toString().trim().length() == 0) {
                    Toast.makeText(LoginActivity.this, "Please Enter Your Email ID.", Toast.LENGTH_LONG).show();
                } else if (ed_password.getText().toString().trim().length() == 0) {
                    Toast.makeText(LoginActivity.this, "Please Enter Your Password.", Toast.LENGTH_LONG).show();
                } else {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getActiveNetworkInfo returns null when there is no active network. The null
                    // test comes first, so in that case the later calls on it are skipped.
                    connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
                    if (connected) {
                        login();
                    } else {
                        PrintUtils.showNetworkAvailableToast(LoginActivity.this);
                    }
                }
            }
        });

        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration comes back here with a new LoginActivity, so this one closes.
                startActivity(new Intent(LoginActivity.this, Activity_Registration.class));
                finish();
            }
        });

        findViewById(R.id.tv_forgotpassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike registration, this screen stays open underneath, so pressing back in
                // forgot password returns here.
                startActivity(new Intent(LoginActivity.this, Activity_Forgotpassword.class));
            }
        });
    }

    public void login() {
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, getString(R.string.app_name), "Please Wait...", false);
        mProgressDialogBox.show();
        // Used only to build the URL from the servlet name and params; the sending goes through
        // the JsonObjectRequest below.
        Request request = new Request(this, this);
        request.setServletName(UrlConstant.LOGIN);
        request.addParam(StringConstants.URL_PARAM_Action, StringConstants.URL_PARAM_ACTION_lOGIN);
        // The same trimmed values that passed the checks are sent, so "  abc " goes out as "abc".
        request.addParam(StringConstants.URL_PARAM_USERNAME, ed_username.getText().toString().trim());
        request.addParam(StringConstants.URL_PARAM_PASSWORD, ed_password.getText().toString().trim());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mProgressDialogBox.dismiss();
                // A reply without Success is treated like a network failure, not like wrong
                // credentials.
                if (response.has("Success")) {
                    try {
                        // getBoolean throws JSONException if the value is neither a boolean nor
                        // the text true or false. The catch below only logs it, so the user sees
                        // no message after the dialog closes.
                        if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                            UserVo user = UserMapper.map(response);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putString(StringConstants.SHAREDPREFERENCE_PARAMS_LOGINID, user.getLoginId());
                            editor.putString(StringConstants.SHAREDPREFERENCE_PARAMS_NAME_USER, user.getUserName());
                            editor.putString(StringConstants.SHAREDPREFERENCE_PARAMS_EMAILID, user.getEmailid());
                            editor.putString(StringConstants.SHAREDPREFERENCE_PARAMS_DOB, user.getBodDate());
                            editor.putString(StringConstants.SHAREDPREFERENCE_PARAMS_USERADDRESS, user.getAddress());
                            editor.putString(StringConstants.SHAREDPREFERENCE_PARAMS_MOBILENO, user.getMobileNo());
                            editor.putString(StringConstants.SHAREDPREFERENCE_PARAMS_USERTYPE, user.getUserType());
                            editor.putString(StringConstants.SHAREDPREFERENCE_PARAMS_USERAREA, user.getUserarea());
                            // commit writes synchronously, so the profile is on disk before
                            // User_Main starts.
                            editor.commit();
                            startActivity(new Intent(LoginActivity.this, User_Main.class));
                            // Finishing removes the login screen, so pressing back from User_Main
                            // does not return to it.
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, "Invalid Email ID or Password.", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    PrintUtils.showNetworkAvailableToast(LoginActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissed first in this listener too, so a failed request also releases the
                // dialog.
                mProgressDialogBox.dismiss();
                Toast.makeText(LoginActivity.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
            }
        });
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    @Override
    public void collectResponse(Request request) {

    }
}
