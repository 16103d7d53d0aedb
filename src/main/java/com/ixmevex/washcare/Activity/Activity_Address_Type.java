/*
 * Lets the user enter or edit one saved address (a type label, the address text and an area picked
 * from a server-supplied list) and submit it to addAddress.php. onCreate fills the fields from
 * intent extras. If the device is online, getArea loads the area names into the spinner and
 * preselects the one matching the incoming area. The spinner listener keeps the area field in step
 * with the selection, and the submit handler checks the type, the address and the area before
 * calling addaddress. The button caption "ADD", set when no address was passed in, is read again
 * after a successful save to choose between the "added" and "updated" messages.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.Fragments.Fragment_MyProfile;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.utils.PrintUtils;
import com.ixmevex.washcare.utils.StringUtils;
import com.ixmevex.washcare.webserviceutils.AppController;
import com.ixmevex.washcare.webserviceutils.ProgressDialogBox;
import com.ixmevex.washcare.webserviceutils.Request;
import com.ixmevex.washcare.webserviceutils.ResponseCollector;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Address_Type extends Activity implements ResponseCollector {
	private ImageView btn_back;
	private TextView tv_home;
	private TextView tv_addresstype;
	private TextView tv_address;
	private Spinner tv_area;
	private Button btn_wplaceorder;
	/**
	 * Recomputed just before each network call, so it reflects connectivity at the moment of the
	 * call rather than at creation.
	 */
	private boolean connected;
	String addresstype;
	String address;
	/**
	 * Starts as the "AREA" extra and is then overwritten by the spinner listener; an empty string
	 * means the "Select Area" placeholder is selected, and null means there was no extra and no
	 * selection yet.
	 */
	String area;
	String type;
	private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
	private SharedPreferences settings;
	private String loginid;
	/**
	 * Backs the spinner adapter, so its indices match spinner positions; after a successful
	 * getArea, index 0 holds the "Select Area" placeholder.
	 */
	ArrayList<String> arealist;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_home);
		btn_back = (ImageView)findViewById(R.id.btn_back);
		tv_home = (TextView)findViewById(R.id.tv_home);
		tv_addresstype = (TextView)findViewById(R.id.txtaddress);
		tv_address = (TextView)findViewById(R.id.txtcity1);
		tv_area = (Spinner)findViewById(R.id.txtcity);
		btn_wplaceorder = (Button)findViewById(R.id.btn_wplaceorder);
		arealist = new ArrayList<String>();
		Intent i = getIntent();
		addresstype = i.getStringExtra("ADDRESSTYPE");
		address = i.getStringExtra("ADDRESS");
		area = i.getStringExtra("AREA");
		type = i.getStringExtra("type");
		settings = getSharedPreferences("USERNAME", MODE_PRIVATE);
		loginid = settings.getString("LOGINID", null);

		// The "type" extra only picks the default label: exactly "other" gives Other, and any
		// other non-null value gives Home.
		if (type != null) {
			if (type.equals("other")) {
				tv_home.setText("Other");
				tv_addresstype.setText("Other");
				tv_addresstype.setHint("Other");
			}else{
				tv_home.setText("Home");
				tv_addresstype.setText("Home");
			}
		}
		// An "ADDRESSTYPE" extra overrides the label chosen above, and a blank one becomes
		// "Other"; for example, type "home" with ADDRESSTYPE "  " ends with the label Other.
		if (addresstype != null) {
			tv_addresstype.setText(addresstype);
			if (addresstype.trim().length() == 0) {
				tv_addresstype.setText("Other");
			}
		}
		if (address != null) {
			tv_address.setText(address);
	
	
		}
		// No existing address means a new one is being added
		if (address == null || address.trim().length() == 0) {
			btn_wplaceorder.setText("ADD");
		}
		// Online means there is an active network that reports both available and connected; when
		// offline the spinner is never filled, so no area can be chosen.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		connected = (cm.getActiveNetworkInfo() != null &&
				cm.getActiveNetworkInfo().isAvailable() &&
				cm.getActiveNetworkInfo().isConnected());


		if(connected)
		{
			getArea();
			
		}
		else
		{
			PrintUtils.showNetworkAvailableToast(this);
		}
		
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Activity_Address_Type.this, Fragment_MyProfile.class);
				startActivity(i);
				finish();		
			}
		});

		btn_wplaceorder.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order (type text, address text, then area non-null and non-blank)
				// and the first failure shows its own toast; the blank-area case covers the
				// placeholder being selected.
				if (tv_addresstype.getText().toString().trim().length() != 0) {
					if (tv_address.getText().toString().trim().length() != 0) {
						if (area != null) {
							if (area.trim().length() != 0) {
								// Connectivity is checked again here because it may have changed
								// since onCreate.
								ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
								connected = (cm.getActiveNetworkInfo() != null &&
										cm.getActiveNetworkInfo().isAvailable() &&
										cm.getActiveNetworkInfo().isConnected());
								if(connected)
								{
									addaddress();
								}
								else
								{
									PrintUtils.showNetworkAvailableToast(Activity_Address_Type.this);
								}
							}else{
								Toast.makeText(Activity_Address_Type.this, "Please Select Area", Toast.LENGTH_LONG).show();
							}

						}
						else{
							Toast.makeText(Activity_Address_Type.this, "Please Select Area", Toast.LENGTH_LONG).show();
						}

					}
					else{
						Toast.makeText(Activity_Address_Type.this, "Please Enter Address",Toast.LENGTH_LONG).show();
					}

				}
				else{
					Toast.makeText(Activity_Address_Type.this, "Please Enter Address Type",Toast.LENGTH_LONG).show();
				}

			}
		});
	
		tv_area.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Picking the placeholder clears area to "" rather than leaving the previous
				// choice, so submitting then fails with "Please Select Area".
				if (!arealist.get(position).trim().equals("Select Area")) {
					area = arealist.get(position);
				}
				else if (arealist.get(position).trim().equals("Select Area")) {
					area = "";
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
	}
	/**
	 * Posts action=area to getArea.php; only a response whose Success flag is true and that
	 * carries a classificationtb array fills the spinner, and every other outcome shows the
	 * network toast.
	 */
	public void getArea() {
		final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, getString(R.string.app_name), "Please Wait...", false);
		mProgressDialogBox.show();
		Request request = new Request(this, this);
		request.setServletName("getArea.php");
		request.addParam("action", "area");
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.POST, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {

				mProgressDialogBox.dismiss();
				if (response.has("Success")) {
					try {
						
						if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
							if (response.has("classificationtb")) {
								JSONArray aray = response.getJSONArray("classificationtb");
								// Added before the server names so the placeholder sits at
								// position 0, which is the spinner's default selection.
								arealist.add("Select Area");
								for (int i = 0; i < aray.length(); i++) {
									JSONObject areaob = aray.getJSONObject(i);
									// Each entry contributes its areaName, appended in the order
									// the server returns them.
									String areastr =  StringUtils.getStringFromJSONObject(areaob, "areaName");
									arealist.add(areastr);
								}
								
								ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Activity_Address_Type.this, android.R.layout.simple_spinner_item, arealist);
								dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								tv_area.setAdapter(dataAdapter);
								
								// Matching trims both sides and ignores case, the last matching
								// index wins, and no match leaves index 0; for example, area
								// "north " against ["Select Area", "South", "North"] selects index
								// 2.
								if(area != null) {
									int y = 0;
									for (int g = 0; g < arealist.size(); g++) {
										if (area.trim().equalsIgnoreCase(arealist.get(g).toString().trim())) {
											y = g;
										}
									}
									tv_area.setSelection(y);
								}
								
							}else{
								PrintUtils.showNetworkAvailableToast(Activity_Address_Type.this);
							}
						}
						else{
							PrintUtils.showNetworkAvailableToast(Activity_Address_Type.this);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					PrintUtils.showNetworkAvailableToast(Activity_Address_Type.this);

				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				mProgressDialogBox.dismiss();
				Toast.makeText(Activity_Address_Type.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
			}
		});

		AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
	}

	@Override
	public void collectResponse(Request request) {

	}

	/**
	 * Reached only from the submit handler after its checks, so area is non-null and non-blank
	 * here; sends the login id from the "USERNAME" preferences and the trimmed field texts as GET
	 * parameters.
	 */
	public void addaddress() {
		final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, getString(R.string.app_name), "Please Wait...", false);
		mProgressDialogBox.show();
		Request request = new Request(this, this);
		request.setServletName("addAddress.php");
		request.addParam("loginId", loginid);
		request.addParam("addressType", tv_addresstype.getText().toString().trim());
		request.addParam("mainAddress", tv_address.getText().toString().trim());
		request.addParam("addressArea", area.toString().trim());
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {

				mProgressDialogBox.dismiss();
				
				Log.e("add_address_responce", response.toString());
				if (response.has("Success")) {
					try {
						if (StringUtils.getBooleanFromJSONObject(response, "Success")) {

							// The button caption set in onCreate decides whether the toast says
							// added or updated.
							if (btn_wplaceorder.getText().toString().trim().equals("ADD")) {
								Toast.makeText(Activity_Address_Type.this, "Your " + tv_addresstype.getText().toString().trim() + " address has added successfuly", Toast.LENGTH_LONG).show();

							}else{
								Toast.makeText(Activity_Address_Type.this, "Your " + tv_addresstype.getText().toString().trim() + " address has updated\u00a0successfuly", Toast.LENGTH_LONG).show();
							}
							// On success the profile screen is opened and this activity finishes,
							// the same exit used by both back paths.
							Intent i = new Intent(Activity_Address_Type.this, Fragment_MyProfile.class);
							startActivity(i);
							finish();


						}else{
							PrintUtils.showNetworkAvailableToast(Activity_Address_Type.this);
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}else{
					PrintUtils.showNetworkAvailableToast(Activity_Address_Type.this);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				mProgressDialogBox.dismiss();
				Toast.makeText(Activity_Address_Type.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
			}
		});

		AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
	}

	@Override
	public void onBackPressed() {
		// The hardware back key behaves like the on-screen back arrow.
		Intent i = new Intent(Activity_Address_Type.this, Fragment_MyProfile.class);
		startActivity(i);
		finish();
	}
}
