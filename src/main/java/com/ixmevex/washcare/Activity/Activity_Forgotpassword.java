/*
 * Lets a user ask for a password reset link by email. The enter key on the email field and the
 * submit button both run the same checks before getpassword sends a GET to the forgotPassword.php
 * servlet through the shared Volley queue. The checks are a non-empty field, a valid email format
 * and an active network. The reply's Success flag decides between a confirmation toast that closes
 * the screen and a not-registered message. collectResponse does nothing, so the result is handled
 * only in the Volley listeners.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Forgotpassword extends Activity implements ResponseCollector {
	
	private ImageView btn_back;
	private Button btn_wplaceorder;
	/**
	 * Recomputed on every submit attempt and read only right after being set, so it never carries
	 * a stale state between attempts.
	 */
	private boolean connected;
	
	private EditText ed_emailid;
	
	/**
	 * tag_json_obj is the tag handed to the request queue together with the reset request.
	 */
	private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgotpassword);
		
		btn_back=(ImageView)findViewById(R.id.btn_back);
		btn_wplaceorder=(Button)findViewById(R.id.btn_wplaceorder);
		
		ed_emailid=(EditText)findViewById(R.id.ed_emailid);
		
		
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
		// Reacts only to ENTER on ACTION_DOWN, because one key press also delivers ACTION_UP and
		// would otherwise send the request twice.
		ed_emailid.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode,KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if (ed_emailid.getText().toString().trim().length() == 0){
					   Toast.makeText(Activity_Forgotpassword.this,"Please Enter Your Registered Email Id", Toast.LENGTH_LONG).show();
					}
					else {
						if (StringUtils.isValidEmail(ed_emailid.getText().toString().trim())){
							ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
							// The null check must come first, since getActiveNetworkInfo returns
							// null when no network is active and the later calls would throw.
							connected = connMgr.getActiveNetworkInfo() != null && connMgr.getActiveNetworkInfo().isAvailable()
									 && connMgr.getActiveNetworkInfo().isConnected();
							if (connected){
								getpassword();
							}
							else{
								PrintUtils.showNetworkAvailableToast(Activity_Forgotpassword.this);
							}
						}
						else
						{
							Toast.makeText(Activity_Forgotpassword.this,"Please Check Email Id Format", Toast.LENGTH_LONG).show();
						}
					}
				}
				// Returning false leaves every key event unconsumed, so the field still gets its
				// default key handling.
				return false;
			}
		});
		
		// Runs the same validation chain as the enter-key listener; any change to the checks has
		// to be made in both places.
		btn_wplaceorder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (ed_emailid.getText().toString().trim().length() == 0){
					   Toast.makeText(Activity_Forgotpassword.this,"Please Enter Your Registered Email Id", Toast.LENGTH_LONG).show();
				}
				else {
					if (StringUtils.isValidEmail(ed_emailid.getText().toString().trim())){
						ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
						connected = connMgr.getActiveNetworkInfo() != null && connMgr.getActiveNetworkInfo().isAvailable()
								 && connMgr.getActiveNetworkInfo().isConnected();
						if (connected){
							getpassword();
						}
						else{
							PrintUtils.showNetworkAvailableToast(Activity_Forgotpassword.this);
						}
					}
					else
					{
						Toast.makeText(Activity_Forgotpassword.this,"Please Check Email Id Format", Toast.LENGTH_LONG).show();
					}
				}
				
			}
		});
	}
	
	@Override
	public void collectResponse(Request request) {
		
	}

	public void getpassword(){
		// Shown before the request is queued and dismissed in both the success and error
		// listeners, so every outcome closes it.
		final ProgressDialogBox mProgressDialogBox=new ProgressDialogBox(Activity_Forgotpassword.this,getString(R.string.app_name), "Please Wait...", false);
		mProgressDialogBox.show();
		// Request assembles the URL from the servlet name and parameters; getUrl is what Volley
		// fetches, with the trimmed email as emailId.
		Request request = new Request(Activity_Forgotpassword.this, this);
		request.setServletName("forgotPassword.php");
		request.addParam("emailId",ed_emailid.getText().toString().trim());

		Log.e("url",request.getUrl());

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
				request.getUrl(), (String) null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Log.e("response",response.toString());
				mProgressDialogBox.dismiss();
				// A reply without a Success key is treated like Success false and shows the
				// not-registered message.
				if(response.has("Success")){
					try {
						if(StringUtils.getBooleanFromJSONObject(response, "Success")){
							Toast.makeText(Activity_Forgotpassword.this,"Password Link has been sent to your email id Please check", Toast.LENGTH_LONG).show();
							// The screen closes only on success, so after a not-registered reply
							// the user can correct the address and retry.
							finish();
						}
						else{
							Toast.makeText(Activity_Forgotpassword.this,"Your email id is not registered.", Toast.LENGTH_LONG).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				else{
					Toast.makeText(Activity_Forgotpassword.this,"Your email id is not registered.", Toast.LENGTH_LONG).show();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				mProgressDialogBox.dismiss();
				Log.e("error",error.toString());
				Toast.makeText(Activity_Forgotpassword.this,"Please Check Internet Connection.", Toast.LENGTH_LONG).show();
			}
		});
		// Each attempt times out after 5000 ms.
		int socketTimeout = 5000;
		// no retries
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsonObjReq.setRetryPolicy(policy);
		AppController.getInstance().addToRequestQueue(jsonObjReq,tag_json_obj);

	}

}
