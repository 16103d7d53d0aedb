/*
 * Shows the signed-in user's profile, loads it from the server and lets the user edit and save it.
 * onCreate reads the login id from the "USERNAME" preferences, binds the views and calls
 * getprofile. getprofile fetches the profile and then, inside its success callback, the list of
 * areas for the spinner. The pencil button flips the shared check flag between read-only and
 * editing. SAVE runs validation, sends updateProfile.php and, on success, copies the saved values
 * into the same preferences. The home and office buttons pass the matching stored address from
 * fetched_user to the address screen.
 */
package com.ixmevex.washcare.Fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.Activity.Activity_Address_Type;
import com.ixmevex.washcare.Activity.User_Main;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.mapper.UserMapper;
import com.ixmevex.washcare.model.AddressVo;
import com.ixmevex.washcare.model.UserVo;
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
 * An Activity that is also the ResponseCollector handed to each Request; server replies arrive
 * through the Volley listeners built in this class.
 */
public class Fragment_MyProfile extends Activity implements ResponseCollector {
	
	
	/**
	 * The email field stays disabled throughout; name, birth date, contact number and address
	 * start disabled and are enabled only while editing.
	 */
	EditText edit_name, edit_cntnumber, edit_emailid, edit_pwd, edit_repwd, edit_address, edit_pincode, edit_dob;
	Spinner edit_city;
	Button btn_register;
	ImageButton btn_home, btn_office, btn_back, btn_login;
	private RelativeLayout layout_form2;
	private TextView textView2, textView4;
	TextView hometext, officetext;
	/**
	 * Date field.
	 */
	private Calendar calendar;
	/**
	 * Today's date at creation, used as the date picker's starting selection.
	 */
	private int year;
	private int month;
	private int day;
	private boolean connected;
	private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
	/**
	 * loginid may be null when the preference is absent; selected_area is set only by the spinner
	 * listener, so it stays null until the spinner reports a selection.
	 */
	private String loginid, selected_area;
	/**
	 * Starts as an empty UserVo and is replaced once a profile reply maps successfully; the home
	 * and office buttons read its address list.
	 */
	UserVo fetched_user;
	/**
	 * Rebuilt by each getprofile call; index 0 is the "Select Area" placeholder and the server's
	 * areas follow in order, so spinner positions index straight into it.
	 */
	ArrayList<String> arealist;
	private SharedPreferences settings;
	private SharedPreferences.Editor editor;
	/**
	 * Edit mode flag: 0 means read-only with the pencil icon and SAVE hidden, 1 means editing with
	 * SAVE visible.
	 */
	int check = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myprofile);
		
		fetched_user = new UserVo();
		// The same preferences file supplies the login id here and receives the profile values
		// after a successful save.
		settings = getSharedPreferences("USERNAME", MODE_PRIVATE);
		loginid = settings.getString("LOGINID", null);
		// Must run before the lines below, which use textView2, the password fields and the
		// buttons it binds; it also starts the profile fetch.
		Initialize_Field();
		textView4 = (TextView) findViewById(R.id.textView4);
		textView4.setText("Profile");
		textView2.setText("Change Password");
		edit_pwd.setEnabled(true);
		edit_repwd.setEnabled(true);
		edit_pwd.setHint("Enter Old Password");
		edit_repwd.setHint("Enter New Password");
		btn_office.setImageResource(R.drawable.ic_en_office);
		officetext.setTextColor(getResources().getColor(R.color.colorPrimary));
		btn_home.setImageResource(R.drawable.ic_en_home);
		hometext.setTextColor(getResources().getColor(R.color.colorPrimary));
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		
		btn_register.setText("SAVE");
		// Sends the profile only after validation passes and a network is connected; each failure
		// shows a toast instead.
		btn_register.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				if (validation()) {
					ConnectivityManager cm = (ConnectivityManager) Fragment_MyProfile.this.getSystemService(Context.CONNECTIVITY_SERVICE);
					// If there is no active network, or it is not available or not connected, the
					// device is treated as offline.
					connected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
					if (connected) {
						// Declared final so both the success and the error callbacks can dismiss
						// it.
						final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Fragment_MyProfile.this, getString(R.string.app_name), "Please Wait...", false);
						mProgressDialogBox.show();
						Request request = new Request(Fragment_MyProfile.this, Fragment_MyProfile.this);
						request.setServletName("updateProfile.php");
						// Every value travels as a query parameter of the GET URL that
						// Request.getUrl builds.
						request.addParam("loginId", loginid);
						request.addParam("customerName", edit_name.getText().toString().trim());
						request.addParam("customerDOB", edit_dob.getText().toString().trim());
						request.addParam("customerMobileNo", edit_cntnumber.getText().toString().trim());
						request.addParam("customerAddress", edit_address.getText().toString().trim());
						request.addParam("customerArea", selected_area);
						JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {


						@Override
						public void onResponse(JSONObject response) {
							mProgressDialogBox.dismiss();
							// A reply without "Success", or with a false one and no "msg" key,
							// gets the generic network toast; a false one carrying "msg" is
							// reported as an already registered email.
							if (response.has("Success")) {
								try {
									if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
										// On success the values are cached in preferences and the
										// screen returns to read-only mode, matching check = 0.
										editor = settings.edit();
										editor.putString("USERNAME", edit_name.getText().toString().trim());
										editor.putString("ADDRESS", edit_address.getText().toString().trim());
										editor.putString("DOB", edit_dob.getText().toString().trim());
										editor.putString("MOBILENO", edit_cntnumber.getText().toString().trim());
										editor.putString("USERAREA", selected_area);
										editor.commit();
										edit_name.setEnabled(false);
										edit_dob.setEnabled(false);
										edit_cntnumber.setEnabled(false);
										edit_address.setEnabled(false);
										edit_city.setEnabled(false);
										btn_login.setImageResource(R.drawable.ic_pencile_edit);
										btn_register.setVisibility(View.GONE);
										check = 0;
										Toast.makeText(Fragment_MyProfile.this, "Profile Update Successfully.", Toast.LENGTH_LONG).show();
									} else {
										if (response.has("msg")) {
										Toast.makeText(Fragment_MyProfile.this, "Your Email ID Already Register", Toast.LENGTH_LONG).show();
										} else {
										PrintUtils.showNetworkAvailableToast(Fragment_MyProfile.this);
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								PrintUtils.showNetworkAvailableToast(Fragment_MyProfile.this);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							mProgressDialogBox.dismiss();
							Toast.makeText(Fragment_MyProfile.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
						}
					});
					// The profile, area and update requests all share the tag_json_obj tag in the
					// app's request queue.
					AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
				} else {
					PrintUtils.showNetworkAvailableToast(Fragment_MyProfile.this);
						}
			}
		}
		});

		btn_login.setImageResource(R.drawable.ic_pencile_edit);
		btn_login.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// From read-only this unlocks the editable fields; from editing it discards
				// changes by fetching the profile again and relocks.
				if (check == 0) {
					edit_name.setEnabled(true);
					edit_dob.setEnabled(true);
					edit_cntnumber.setEnabled(true);
					edit_address.setEnabled(true);
					edit_city.setEnabled(true);
					btn_register.setVisibility(View.VISIBLE);
					btn_login.setImageResource(R.drawable.ic_save);
					check = 1;
				} else if (check == 1) {
					// getprofile refills the fields asynchronously and rebuilds the area spinner,
					// so unsaved edits are overwritten.
					getprofile();
					edit_name.setEnabled(false);
					edit_dob.setEnabled(false);
					edit_cntnumber.setEnabled(false);
					edit_address.setEnabled(false);
					edit_city.setEnabled(false);
					btn_login.setImageResource(R.drawable.ic_pencile_edit);
					btn_register.setVisibility(View.GONE);
					check = 0;
				}
			}
		});

		btn_back.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Returns to User_Main and finishes this screen, the same as onBackPressed.
				Intent i = new Intent(Fragment_MyProfile.this, User_Main.class);
				startActivity(i);
				finish();
			}
		});
		edit_dob.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// on click show the date dialog
				showDialog(999);
				
			}
		});

		// Returning true consumes the touch, so the text field does not handle it itself; each
		// touch event calls showDialog, which shows the managed dialog built in onCreateDialog.
		edit_dob.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// on touch show the date dialog
				showDialog(999);
				return true;
			}
		});


		btn_office.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Keeps the last saved address whose type is "Other", ignoring case and
				// surrounding spaces; with no match, the empty AddressVo's values are sent.
				AddressVo addre = new AddressVo();
				Log.e("vo", fetched_user.toString());
				for (int i = 0; i < fetched_user.getAddresslist().size(); i++) {
					if (fetched_user.getAddresslist().get(i).getAddressType().trim().equalsIgnoreCase("Other")) {
						addre = fetched_user.getAddresslist().get(i);
					}
				}
				Intent i = new Intent(Fragment_MyProfile.this, Activity_Address_Type.class);
				i.putExtra("ADDRESSTYPE", addre.getAddressType());
				i.putExtra("ADDRESS", addre.getAddress());
				i.putExtra("AREA", addre.getArea());
				i.putExtra("type", "other");
				startActivity(i);
				finish();
			}
		});


		btn_home.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Log.e("vo", fetched_user.toString());
				// Same search as the office button, but for the last address typed "Home".
				AddressVo addre = new AddressVo();
				for (int i = 0; i < fetched_user.getAddresslist().size(); i++) {
					if (fetched_user.getAddresslist().get(i).getAddressType().trim().equalsIgnoreCase("Home")) {
						addre = fetched_user.getAddresslist().get(i);
					}
				}
				Intent i = new Intent(Fragment_MyProfile.this, Activity_Address_Type.class);
				i.putExtra("ADDRESSTYPE", addre.getAddressType());
				i.putExtra("ADDRESS", addre.getAddress());
				i.putExtra("AREA", addre.getArea());
				i.putExtra("type", "home");
				startActivity(i);
				finish();
			}
		});
	}
	

	

	 /**
	  * Binds every view and sets its starting enabled state, then starts getprofile before
	  * attaching the spinner listener.
	  */
	 private void Initialize_Field()
	{
		textView2 = (TextView) findViewById(R.id.textView_wash_and_fold);
		hometext=(TextView)findViewById(R.id.textView15);
		officetext=(TextView)findViewById(R.id.textView22);
		
		edit_name = (EditText) findViewById(R.id.txtpname);
		edit_name.setEnabled(false);
		edit_dob = (EditText) findViewById(R.id.txtdob);
		edit_dob.setEnabled(false);
		edit_cntnumber = (EditText) findViewById(R.id.txtcntnumber);
		edit_cntnumber.setEnabled(false);
		edit_emailid = (EditText) findViewById(R.id.txtemailid);
		edit_emailid.setEnabled(false);
		edit_pwd = (EditText) findViewById(R.id.txtpwd);
		edit_pwd.setEnabled(true);
		edit_repwd = (EditText) findViewById(R.id.txtrepwd);
		edit_repwd.setEnabled(true);
		edit_address = (EditText) findViewById(R.id.txtaddress);
		edit_address.setEnabled(false);
		edit_city = (Spinner) findViewById(R.id.txtcity);
		edit_city.setEnabled(false);
		edit_pincode = (EditText) findViewById(R.id.txtpincode);
		edit_pincode.setEnabled(true);
		btn_home = (ImageButton) findViewById(R.id.btn_home);
		btn_office = (ImageButton) findViewById(R.id.btn_office);
		btn_register = (Button) findViewById(R.id.btn_register);
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_login = (ImageButton) findViewById(R.id.btn_login);
		layout_form2 = (RelativeLayout) findViewById(R.id.layout_form2);
		// getprofile only queues requests; the fields and spinner fill in later from its
		// callbacks.
		getprofile();
		edit_city.setOnItemSelectedListener(new OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Positions match arealist because the spinner's adapter is built from that same
				// list; position 0 gives the "Select Area" placeholder.
				selected_area = arealist.get(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 999, the birth date picker, is built here; any other id returns null.
		switch (id) {
			case 999:
				int currentYear = Calendar.getInstance().get(Calendar.YEAR);
				// set date picker as current date
				DatePickerDialog dialog = new DatePickerDialog(this, myDateListener, year, month, day);
				// Caps the selectable date at the current moment, so a birth date cannot lie in
				// the future.
				dialog.getDatePicker().setMaxDate(new Date().getTime());
				Date mindate = new Date(currentYear - 1970, 1, 1);
				dialog.getDatePicker().setMinDate(mindate.getDate());
				return dialog;
		}

		return null;
	}

	private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay)
		{
			// The picker's month is zero-based. For example, picking 5 March 2001 passes
			// selectedMonth = 2 and the field shows "5/3/2001".
			showDate(selectedYear, selectedMonth + 1, selectedDay);
		}
	};

	/**
	 * Writes day/month/year without zero padding and clears the hint so only the date shows.
	 */
	private void showDate(int year, int month, int day) {
		edit_dob.setText(new StringBuilder().append(day).append("/").append(month).append("/").append(year));
		edit_dob.setHint("");
	}

	/**
	 * Checks run in a fixed order: name, letters in the name, birth date, contact number, digits
	 * only, length 10, address, then area. The first failing check shows its own toast and leaves
	 * valid false.
	 */
	public boolean validation()
	{
		String fullname = edit_name.getText().toString().trim();
		String dob = edit_dob.getText().toString().trim();
		String contactno = edit_cntnumber.getText().toString().trim();
		String address = edit_address.getText().toString().trim();
		String areaname = selected_area;
		boolean valid = false;
		if (StringUtils.isBlank(fullname)) {
			if (StringUtils.onlyAlpha(fullname)) {
				if (StringUtils.isBlank(dob)) {
					if (StringUtils.isBlank(contactno)) {
						if (StringUtils.onlyNumbers(contactno)) {
							// The length is counted after trimming, so a contact number of 9 or 11
							// characters gets the "Valid Contact Number" toast.
							if (contactno.trim().length() == 10) {
								if (StringUtils.isBlank(address)) {
									// valid becomes true only when this area check passes and the
									// area is not the "Select Area" placeholder from spinner index
									// 0.
									if (!StringUtils.isBlank(areaname)) {
										valid = false;
										Toast.makeText(Fragment_MyProfile.this, "Please Enter Your Area Name.", Toast.LENGTH_LONG).show();
									} else if (areaname.equals("Select Area")) {
										valid = false;
										Toast.makeText(Fragment_MyProfile.this, "Please Select Your Area Name.", Toast.LENGTH_LONG).show();
									} else {
										valid = true;
									}

								} else {
									valid = false;
									Toast.makeText(Fragment_MyProfile.this, "Please Enter Your Address.", Toast.LENGTH_LONG).show();
								}

							} else {
								valid = false;
								Toast.makeText(Fragment_MyProfile.this, "Please Enter Valid Contact Number.", Toast.LENGTH_LONG).show();
							}
						} else {
							valid = false;
							Toast.makeText(Fragment_MyProfile.this, "Please Enter Only Number Contact No.", Toast.LENGTH_LONG).show();
						}
					} else {
						valid = false;
						Toast.makeText(Fragment_MyProfile.this, "Please Enter Contact No.", Toast.LENGTH_LONG).show();
					}

				} else {
					valid = false;
					Toast.makeText(Fragment_MyProfile.this, "Please Select Date Of Birth.", Toast.LENGTH_LONG).show();
				}

			} else {
				valid = false;
				Toast.makeText(Fragment_MyProfile.this, "Please Enter Only Alphabates In Your Name.", Toast.LENGTH_LONG).show();
			}

		} else {
			valid = false;
			Toast.makeText(Fragment_MyProfile.this, "Please Enter Your Name.", Toast.LENGTH_LONG).show();
		}
		return valid;
	}

	/**
	 * Back always opens User_Main and finishes this screen.
	 */
	@Override
	public void onBackPressed()
	{
		Intent i = new Intent(Fragment_MyProfile.this, User_Main.class);
		startActivity(i);
		finish();
	}


	/**
	 * Does nothing; the profile and area replies are handled by the listeners passed to each
	 * JsonObjectRequest.
	 */
	@Override
	public void collectResponse(Request request) {
	}

/**
 * Fetches the profile with showprofile.php, fills the fields, then requests getArea.php to build
 * the spinner. The two requests run strictly in sequence and share one progress dialog.
 */
public void getprofile(){
		// A fresh list per call keeps repeated fetches from appending the areas twice.
		arealist=new ArrayList<String>();
		final ProgressDialogBox mProgressDialogBox= new ProgressDialogBox(Fragment_MyProfile.this,getString(R.string.app_name),"Please Wait...",false);
		mProgressDialogBox.show();
		Request request= new Request(Fragment_MyProfile.this,Fragment_MyProfile.this);
		request.setServletName("showprofile.php");
		request.addParam("loginId",loginid);
	JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
	@Override
	public void onResponse(JSONObject response) {

		if (response.has("Success")) {
			try {
				if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
					final UserVo vo = UserMapper.showprofile_map(response);
					// The progress dialog shown above stays up through this nested request and is
					// dismissed by the area request's callbacks. A failed profile reply dismisses
					// it below.
					fetched_user = vo;
					edit_name.setText(vo.getUserName());
					edit_dob.setText(vo.getBodDate());
					edit_cntnumber.setText(vo.getMobileNo());
					edit_emailid.setText(vo.getEmailid());
					// The area is not set here; it is selected once the area list arrives.
					edit_address.setText(vo.getAddress());


					Request request = new Request(Fragment_MyProfile.this, Fragment_MyProfile.this);
					request.setServletName("getArea.php");
					request.addParam("action", "area");
					JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							mProgressDialogBox.dismiss();
							if (response.has("Success")) {
								try {
									// A false "Success" here leaves the spinner unchanged and
									// shows no toast.
									if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
										if (response.has("classificationtb")) {
											JSONArray aray = response.getJSONArray("classificationtb");
											// The placeholder goes first so the server's areas
											// start at index 1.
											arealist.add("Select Area");
											for (int i = 0; i < aray.length(); i++) {
												JSONObject areaob = aray.getJSONObject(i);
												arealist.add(StringUtils.getStringFromJSONObject(areaob, "areaName"));
											}
											ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Fragment_MyProfile.this, android.R.layout.simple_spinner_item, arealist);
											dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
											edit_city.setAdapter(dataAdapter);

											// Selects the last entry equal to the user's trimmed
											// area; with no match y stays 0 and the placeholder is
											// shown. For example, with areas A and B and a user
											// area of "B ", the list is [Select Area, A, B] and
											// index 2 is selected.
											String araen = vo.getUserarea();
											int y = 0;
											for (int g = 0; g < arealist.size(); g++) {

												if (araen.trim().equals(arealist.get(g).toString().trim())) {
													y = g;
												}


											}
											edit_city.setSelection(y);
										} else {
											PrintUtils.showNetworkAvailableToast(Fragment_MyProfile.this);
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								PrintUtils.showNetworkAvailableToast(Fragment_MyProfile.this);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							mProgressDialogBox.dismiss();
							Toast.makeText(Fragment_MyProfile.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
						}
					});
					// Queued only after the profile reply succeeds, so a failed profile fetch
					// never triggers the area request.
					AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
				} else {
					mProgressDialogBox.dismiss();
					PrintUtils.showNetworkAvailableToast(Fragment_MyProfile.this);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				// Dismissing here keeps a malformed profile reply from leaving the dialog on
				// screen.
				mProgressDialogBox.dismiss();
			}


		} else {
			mProgressDialogBox.dismiss();
			PrintUtils.showNetworkAvailableToast(Fragment_MyProfile.this);
		}


	}
}, new Response.ErrorListener() {
	@Override
	public void onErrorResponse(VolleyError error) {
		mProgressDialogBox.dismiss();
		Toast.makeText(Fragment_MyProfile.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
	}
});
// Queues the profile request; the callbacks above run later, when the reply or an error arrives.
AppController.getInstance().

addToRequestQueue(jsonObjReq, tag_json_obj);

	}
}
