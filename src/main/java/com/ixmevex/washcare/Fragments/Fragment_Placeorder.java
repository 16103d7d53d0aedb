/*
 * Runs the order-placing screen, which collects a laundry pickup and a delivery and sends them to
 * the server as one order. On start it reads the login id from preferences and, when a network is
 * up, loads the user's saved addresses into addresslist. The pickup date has to be chosen before
 * the delivery date or either time. Setting it fills in a default delivery date three days later
 * for Normal or one day later for Express. Both date pickers and setddate share the myear, mmonth
 * and mday fields, so each picker overwrites what the other left there. The place-order button
 * runs validation and then sends a single GET to placeOrder.php through Volley.
 */
package com.ixmevex.washcare.Fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.mapper.AddressMapper;
import com.ixmevex.washcare.model.AddressVo;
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

public class Fragment_Placeorder extends Activity implements ResponseCollector {
	View rootView;
	RelativeLayout btn_wash_fold, btn_ironing, btn_drywash_fold,
			btn_drywash_ironing;
	private ImageView btn_back;
	/**
	 * Each state is 0 when the service is off and 1 when on, and the matching click listener flips
	 * it. validation only logs these values, and placeorder never reads them.
	 */
	int washFoldState, ironingState, dryWashFoldState, dryWashIroningState;
	ImageView btn_wash_foldd, btn_ironingg, btn_drywash_foldd,
			btn_drywash_ironingg;
	Button btn_type_noraml, btn_type_express;
	Button btn_placeorder;
	EditText edit_clothes_no, edit_note;
	TextView edit_pdate, edit_ddate;
	TextView edit_paddress, edit_daddress;
	/**
	 * 0 means Normal and 1 means Express. It sets the default gap that setddate uses between
	 * pickup and delivery, the earliest day the delivery picker offers, and the rule in
	 * checkdropupdate.
	 */
	int selected_nomexp = 0;
	TextView edit_ptime, edit_dtime;
	/**
	 * Ids passed to showDialog and switched on in onCreateDialog, one for each picker.
	 */
	static final int PICKUP_DATE_DIALOG_ID = 999;
	static final int DROPUP_DATE_DIALOG_ID = 111;
	private SharedPreferences settings;
	private String loginid;
	private boolean connected;
	private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
	/**
	 * myear, mmonth and mday are a scratch date that both pickers use as their starting and
	 * minimum date. The date-set listeners write the picked date back into them, and setddate
	 * reads them. The selected_p fields are written by setddate only.
	 */
	private int myear, mmonth, mday, selected_pyear, selected_pmonth,
			selected_pday, dyear, dmonth, dday;
	TextView textView_wash_fold, textView_ironing, textView_drywash_fold,
			textView_drywash_ironing;
	/**
	 * Starts empty and is replaced wholesale by the mapped result of getAddress. The address
	 * dialog looks up ids by matching address types in this list.
	 */
	ArrayList<AddressVo> addresslist;
	/**
	 * Server ids of the chosen pickup and delivery addresses. They stay null until a dialog choice
	 * matches a loaded address, and validation rejects a null id.
	 */
	String p_addressid, d_addressid;

	ArrayList<String> addresslistid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment__placeorder);

		// loginid is null when no LOGINID has been stored. It is sent as-is with both requests.
		settings = getSharedPreferences("USERNAME", MODE_PRIVATE);
		loginid = settings.getString("LOGINID", null);

		addresslistid = new ArrayList<String>();
		addresslist = new ArrayList<AddressVo>();
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A network counts as connected only if one is active, available and connected. This same
		// check runs again before each order is placed.
		connected = cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected();
		if (connected) {

			// Runs only at start-up. If there was no network here, addresslist stays empty for the
			// whole life of the screen.
			getAddress();
		} else {
			PrintUtils.showNetworkAvailableToast(Fragment_Placeorder.this);
		}

		washFoldState = 0;
		ironingState = 0;
		dryWashFoldState = 0;
		dryWashIroningState = 0;

		// Seeds the scratch date with today, so the pickup picker opens on today.
		final Calendar c = Calendar.getInstance();
		myear = c.get(Calendar.YEAR);
		mmonth = c.get(Calendar.MONTH);
		mday = c.get(Calendar.DAY_OF_MONTH);

		// ---- init --
		Init_Field();

		// Normal starts out as the highlighted choice, which matches selected_nomexp's starting
		// value of 0.
		btn_type_noraml
				.setBackgroundResource(R.drawable.border_normal_button1);
		btn_type_noraml.setTextColor(getResources().getColor(R.color.white));
		btn_type_express.setBackgroundResource(R.drawable.border_express_button);
		btn_type_express.setTextColor(getResources().getColor(R.color.white));

		// Grey marks a service that is off and green (#1FAE66) marks one that is on. The toggle
		// listeners switch between these two colours.
		textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));
		textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));
		textView_drywash_fold.setTextColor(Color.parseColor("#D3D3D3"));
		textView_drywash_ironing.setTextColor(Color.parseColor("#D3D3D3"));

		btn_placeorder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				connected = cm.getActiveNetworkInfo() != null
						&& cm.getActiveNetworkInfo().isAvailable()
						&& cm.getActiveNetworkInfo().isConnected();
				if (connected) {

					// validation shows its own toast for the first missing field, so nothing more
					// is shown here when it fails.
					if (validation()) {

						placeorder();

					}

				} else {
					PrintUtils
							.showNetworkAvailableToast(Fragment_Placeorder.this);
				}

			}
		});

		btn_wash_fold.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The else-if checks for exactly 1, so any other value would ignore clicks. Only 0
				// and 1 are ever assigned.
				if (washFoldState == 0) {
					washFoldState = 1;
					btn_wash_foldd.setImageResource(R.drawable.ic_green_washandfold);

					textView_wash_fold
							.setTextColor(Color.parseColor("#1FAE66"));

				} else if (washFoldState == 1) {
					washFoldState = 0;
					btn_wash_foldd.setImageResource(R.drawable.ic_dis_washfold);
					textView_wash_fold.setTextColor(Color.parseColor("#D3D3D3"));

				}

			}
		});

		btn_ironing.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (ironingState == 0) {
					ironingState = 1;
					btn_ironingg.setImageResource(R.drawable.ic_green_ironing);

					textView_ironing.setTextColor(Color.parseColor("#1FAE66"));

				} else if (ironingState == 1) {
					ironingState = 0;
					btn_ironingg.setImageResource(R.drawable.ic_dis_ironing);
					textView_ironing.setTextColor(Color.parseColor("#D3D3D3"));

				}

			}
		});

		btn_drywash_fold.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (dryWashFoldState == 0) {
					dryWashFoldState = 1;
					btn_drywash_foldd.setImageResource(R.drawable.ic_green_drywashfold);

					textView_drywash_fold.setTextColor(Color
							.parseColor("#1FAE66"));

				} else if (dryWashFoldState == 1) {
					dryWashFoldState = 0;
					btn_drywash_foldd
							.setImageResource(R.drawable.ic_dis_drywashfold);
					textView_drywash_fold.setTextColor(Color
							.parseColor("#D3D3D3"));

				}

			}
		});

		btn_drywash_ironing.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (dryWashIroningState == 0) {
					dryWashIroningState = 1;
					btn_drywash_ironingg
							.setImageResource(R.drawable.ic_green_drywashiron);

					textView_drywash_ironing.setTextColor(Color
							.parseColor("#1FAE66"));

				} else if (dryWashIroningState == 1) {
					dryWashIroningState = 0;
					btn_drywash_ironingg
							.setImageResource(R.drawable.ic_dis_drywashiron);
					textView_drywash_ironing.setTextColor(Color
							.parseColor("#D3D3D3"));

				}

			}
		});

		btn_type_noraml.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Swaps the two buttons' backgrounds so the chosen type looks highlighted. When a
				// delivery date is already set, it is worked out again from the pickup date using
				// the new gap.
				selected_nomexp = 0;

				btn_type_noraml
						.setBackgroundResource(R.drawable.border_normal_button1);
				btn_type_noraml.setTextColor(getResources()
						.getColor(R.color.white));
				btn_type_express
						.setBackgroundResource(R.drawable.border_express_button);
				btn_type_express.setTextColor(getResources().getColor(
						R.color.white));

				if (edit_ddate.getText().toString().trim().length() != 0) {
					setddate();
				}

			}
		});

		btn_type_express.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Mirror of the Normal handler with the backgrounds swapped, so the delivery
				// default moves to one day after pickup.
				selected_nomexp = 1;

				btn_type_express
						.setBackgroundResource(R.drawable.border_normal_button1);
				btn_type_express.setTextColor(getResources().getColor(
						R.color.white));
				btn_type_noraml
						.setBackgroundResource(R.drawable.border_express_button);
				btn_type_noraml.setTextColor(getResources().getColor(
						R.color.white));

				if (edit_ddate.getText().toString().trim().length() != 0) {
					setddate();
				}

			}
		});

		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Fragment_Placeorder.this.finish();

			}
		});

		edit_pdate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Resets the scratch date to today before the dialog appears. onCreateDialog runs
				// only the first time each id is shown, but the dialog's onDateChanged reads these
				// fields on every change, so the minimum it enforces follows them.
				final Calendar c = Calendar.getInstance();
				myear = c.get(Calendar.YEAR);
				mmonth = c.get(Calendar.MONTH);
				mday = c.get(Calendar.DAY_OF_MONTH);

				// On button click show datepicker dialog
				showDialog(PICKUP_DATE_DIALOG_ID);

			}
		});

		edit_ddate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The delivery picker's lower bound is today plus 3 days for Normal or plus 1 day
				// for Express. It counts from today, not from the pickup date. checkdropupdate
				// later compares the pick against the pickup date.
				if (edit_pdate.getText().toString().trim().length() != 0) {

					if (selected_nomexp == 0) {
						final Calendar c = Calendar.getInstance();
						mday = c.get(Calendar.DAY_OF_MONTH) + 3;

						mmonth = c.get(Calendar.MONTH);

						showDialog(DROPUP_DATE_DIALOG_ID);
					} else {
						final Calendar c = Calendar.getInstance();
						mday = c.get(Calendar.DAY_OF_MONTH) + 1;
						mmonth = c.get(Calendar.MONTH);

						showDialog(DROPUP_DATE_DIALOG_ID);
					}

				} else {
					Toast.makeText(Fragment_Placeorder.this,
							"Please Select First Pickup Date",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		edit_ptime.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both time pickers need a pickup date, because the pickup slot list depends on
				// whether that date is today.
				if (edit_pdate.getText().toString().trim().length() == 0) {
					Toast.makeText(Fragment_Placeorder.this,
							"Please Select First Pickup Date",
							Toast.LENGTH_LONG).show();
				}else{
					ShowTimeAlertDialogWithListview("Picuptime");
				}

			}
		});

		edit_dtime.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (edit_pdate.getText().toString().trim().length() == 0) {
					Toast.makeText(Fragment_Placeorder.this,
							"Please Select First Pickup Date",
							Toast.LENGTH_LONG).show();
				} else {
					ShowTimeAlertDialogWithListview("Dropuptime");

				}

			}
		});

		edit_daddress.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ShowAddressAlertDialogWithListview("dropupaddress");

			}
		});

		edit_paddress.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				ShowAddressAlertDialogWithListview("pickupaddress");

			}
		});

		edit_clothes_no.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Starts as true, so any action other than Done or IME_NULL is consumed. With an
				// empty field the action is consumed and a toast is shown; with text present,
				// false lets the default action go ahead.
				boolean handled = true;
				if (actionId == R.id.done_clothesno
						|| actionId == EditorInfo.IME_NULL) {

					if (edit_clothes_no.getText().toString().trim().length() == 0) {
						Toast.makeText(Fragment_Placeorder.this,
								"Please Enter No Of Clothes", Toast.LENGTH_LONG)
								.show();
						handled = true;
					} else {
						handled = false;
					}

				}
				return handled;
			}
		});

	}

	// ------------------------------------ Date Picker ------------------------

	@Override
	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
		// Any other id returns null, so showDialog would show nothing.
		switch (id) {

			case PICKUP_DATE_DIALOG_ID:
				return new DatePickerDialog(Fragment_Placeorder.this, pickup_datePickerListener, myear,
						mmonth, mday) {

					// Snaps the picker back to the scratch date whenever the user scrolls to an
					// earlier year, an earlier month in the same year, or an earlier day in the
					// same month. This keeps the scratch date as the floor.
					public void onDateChanged(DatePicker view, int selectedYear,
											  int selectedMonth, int selectedDay) {

						if (selectedYear < myear) {
							view.updateDate(myear, mmonth, mday);
						}
						if ((selectedMonth < mmonth) && selectedYear == myear) {
							view.updateDate(myear, mmonth, mday);
						}
						if (selectedDay < mday && selectedYear == myear
								&& selectedMonth == mmonth) {
							view.updateDate(myear, mmonth, mday);
						}

					}

				};

			case DROPUP_DATE_DIALOG_ID:
				// Same floor logic as the pickup picker. Here the scratch date was set by the
				// delivery field's click handler to today plus the type's gap.
				return new DatePickerDialog(Fragment_Placeorder.this, driopup_datePickerListener, myear,
						mmonth, mday) {

					public void onDateChanged(DatePicker view, int selectedYear,
											  int selectedMonth, int selectedDay) {

						if (selectedYear < myear) {
							view.updateDate(myear, mmonth, mday);
						}
						if ((selectedMonth < mmonth) && selectedYear == myear) {
							view.updateDate(myear, mmonth, mday);
						}
						if (selectedDay < mday && selectedYear == myear
								&& selectedMonth == mmonth) {
							view.updateDate(myear, mmonth, mday);
						}

					}

				};

		}
		return null;
	}

	private DatePickerDialog.OnDateSetListener pickup_datePickerListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {

			// The picked date becomes the new scratch date. mmonth arrives 0-based from
			// DatePicker, so the text below adds 1.
			myear = selectedYear;
			mmonth = selectedMonth;
			mday = selectedDay;

			String dz=mday
					+ "/" + (mmonth + 1) + "/" + myear + " ";


			// A pickup today is allowed only while donot_select_past_time still returns at least
			// one slot. A later date is always accepted and skips this check.
			if(checktodaysdatez(dz))

			{

				if (donot_select_past_time() != null) {

					if (donot_select_past_time().size() != 0) {

						// This unpadded text is replaced a few lines later by the zero-padded
						// version.
						edit_pdate.setText(new StringBuilder().append(mday)
								.append("/").append(mmonth + 1).append("/")
								.append(myear).append(" "));

						// Pads month and day to two digits. For example, day 5 with mmonth 5
						// (June) becomes "05/06/yyyy". After this, mmonth holds the 1-based month.
						int mm = String.valueOf(mmonth + 1).length();
						String s_mm;
						if (mm == 1) {
							mmonth = mmonth + 1;
							s_mm = "0" + mmonth;
						} else {
							if (mmonth != 12) {
								mmonth = mmonth + 1;
							} else {
								mmonth = mmonth + 2;
							}
							s_mm = "" + mmonth;
						}

						String s_day;
						if (String.valueOf(mday).length() == 1) {
							s_day = "0" + mday;
						} else {
							s_day = "" + mday;
						}
						edit_pdate.setText(s_day + "/" + s_mm + "/" + myear);

						// Fills the delivery date with the default gap after the pickup date just
						// written.
						setddate();

					} else {
						Toast.makeText(Fragment_Placeorder.this,
								"Time Is Over Please Select Next Day",
								Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(Fragment_Placeorder.this,
							"Time Is Over Please Select Next Day",
							Toast.LENGTH_LONG).show();
				}


			}else{
				// Same padding and delivery default as the today branch, without the slot check.
				edit_pdate.setText(new StringBuilder().append(mday).append("/")
						.append(mmonth + 1).append("/").append(myear).append(" "));

				int mm = String.valueOf(mmonth + 1).length();
				String s_mm;
				if (mm == 1) {
					mmonth = mmonth + 1;
					s_mm = "0" + mmonth;
				} else {
					if (mmonth != 12) {
						mmonth = mmonth + 1;
					} else {
						mmonth = mmonth + 2;
					}
					s_mm = "" + mmonth;
				}

				String s_day;
				if (String.valueOf(mday).length() == 1) {
					s_day = "0" + mday;
				} else {
					s_day = "" + mday;
				}
				edit_pdate.setText(s_day + "/" + s_mm + "/" + myear);

				setddate();




			}

		}
	};

	private DatePickerDialog.OnDateSetListener driopup_datePickerListener = new DatePickerDialog.OnDateSetListener() {

		@SuppressWarnings("deprecation")
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {

			myear = selectedYear;
			mmonth = selectedMonth;
			mday = selectedDay;

			// mmonth is 0-based here, so 1 is added to give checkdropupdate a calendar month. A
			// rejected date leaves the delivery field as it was and only shows a toast.
			if (checkdropupdate(mday, mmonth + 1, myear)) {

				edit_ddate.setText(new StringBuilder()
						.append(mday)
						.append("/")
						.append(mmonth + 1)
						.append("/")
						.append(myear).append(" "));

				// Pads month and day the same way as the pickup listener. mmonth is left 1-based
				// afterwards.
				int mm = String.valueOf(mmonth + 1).length();
				String s_mm;
				if (mm == 1) {
					mmonth = mmonth + 1;
					s_mm = "0" + mmonth;
				} else {
					mmonth = mmonth + 1;
					s_mm = "" + mmonth;
				}

				String s_day;
				if (String.valueOf(mday).length() == 1) {
					s_day = "0" + mday;
				} else {
					s_day = "" + mday;
				}
				edit_ddate.setText(s_day + "/" + s_mm + "/" + myear);

			} else {
				if (selected_nomexp == 0) {
					Toast.makeText(Fragment_Placeorder.this,
							"Please Set Difference Bet Date is 3",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(Fragment_Placeorder.this,
							"Please Set Difference Bet Date is 2",
							Toast.LENGTH_LONG).show();
				}
			}

		}
	};

	/**
	 * Binds every widget field to its view in the layout. Until this runs, all of them are null.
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

	}

	/**
	 * "HOME" is always offered. "OTHER" is added unless exactly one address was loaded, so both
	 * appear when none loaded. The chosen label is matched case-insensitively against each address
	 * type, and the last match wins. With no match the id is null, and validation asks for the
	 * address.
	 */
	public void ShowAddressAlertDialogWithListview(final String type) {

		// The options are fixed labels, not the loaded addresses themselves. An id is only
		// resolved when a label matches an address type.
		List<String> addressTypes = new ArrayList<String>();
		addressTypes.add("HOME");
		if (addresslist.size() != 1) {
			addressTypes.add("OTHER");
		}

		final CharSequence[] items = addressTypes.toArray(new String[addressTypes
				.size()]);

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Fragment_Placeorder.this);
		dialogBuilder.setTitle("Select Address");
		dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {

				String selectedText = items[item].toString(); // Selected
																// item in
																// listview

				if (type.equals("pickupaddress")) {

					edit_paddress.setText(items[item].toString());

					// Cleared before the search, so choosing a label with no matching address
					// leaves the id null instead of keeping the earlier one.
					p_addressid = null;
					for (int p = 0; p < addresslist.size(); p++) {

						if (addresslist.get(p).getAddressType().toString()
								.equalsIgnoreCase(selectedText.trim())) {
							p_addressid = addresslist.get(p).getAddressid();
						}

					}

				} else if (type.equals("dropupaddress")) {

					edit_daddress.setText(items[item].toString());

					d_addressid = null;
					for (int p = 0; p < addresslist.size(); p++) {

						if (addresslist.get(p).getAddressType().toString()
								.equalsIgnoreCase(selectedText.trim())) {
							d_addressid = addresslist.get(p).getAddressid();
						}

					}

				}

			}
		});
		AlertDialog alertDialogObject = dialogBuilder.create();
		alertDialogObject.show();
	}

	public void ShowTimeAlertDialogWithListview(final String type) {

		List<String> timeSlots = new ArrayList<String>();

		// When the pickup date is today, only the slots whose start has not passed are offered. If
		// none are left, the dialog has no items.
		if (type.equals("Picuptime")) {
			Log.e("checkdate", "" + checktodaysdate());
			if (checktodaysdate()) {
				timeSlots = donot_select_past_time();
			} else {
				timeSlots.add("9:00 AM - 12:00 PM");
				timeSlots.add("12:00 PM - 3:00 PM");
				timeSlots.add("3:00 PM - 6:00 PM");
				timeSlots.add("6:00 PM - 9:00 PM");
			}

		} else if (type.equals("Dropuptime")) {

			// Delivery always offers all four slots, whatever the delivery date.
			timeSlots.add("9:00 AM - 12:00 PM");
			timeSlots.add("12:00 PM - 3:00 PM");
			timeSlots.add("3:00 PM - 6:00 PM");
			timeSlots.add("6:00 PM - 9:00 PM");
		}

		final CharSequence[] items = timeSlots.toArray(new String[timeSlots
				.size()]);

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Fragment_Placeorder.this);
		dialogBuilder.setTitle("Select Time");
		dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {

				String selectedText = items[item].toString(); // Selected
																// item in
																// listview
				if (type.equals("Picuptime")) {

					// Only the label text is stored. placeorder sends it exactly as shown.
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
	 * Starts from the four fixed slots and removes from the front, one per boundary the current
	 * time has passed. Each slot goes 15 minutes before it starts: 9:00 AM goes at 8:46, 12:00 PM
	 * at 11:46, 3:00 PM at 14:46 and 6:00 PM at 17:46. HH gives a 24-hour hour, so at 13:10 the
	 * hr>9 and hr>12 checks each remove one, leaving the 3 PM and 6 PM slots. No more than four
	 * checks can be true at once, so from 17:46 the list is empty, and the pickup listener treats
	 * that as the day being over.
	 */
	public List<String> donot_select_past_time() {

		List<String> timeSlots = new ArrayList<String>();

		timeSlots.add("9:00 AM - 12:00 PM");
		timeSlots.add("12:00 PM - 3:00 PM");
		timeSlots.add("3:00 PM - 6:00 PM");
		timeSlots.add("6:00 PM - 9:00 PM");

		SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss a", Locale.ENGLISH);
		Calendar c = Calendar.getInstance();

		String time = df.format(c.getTime());
		Log.e("time", time);

		String[] ampm_array = time.trim().split(" ");
		String ampm = ampm_array[1].trim();
		String[] split_time_array = ampm_array[0].trim().split(":");
		String hours = split_time_array[0];
		String minut = split_time_array[1];
		int hr = Integer.parseInt(hours.trim());
		int min = Integer.parseInt(minut.trim());

		Log.e("split hour min", hours + "-" + min);
		// The marker is formatted in English, so it is always "am" or "pm".
		if (ampm.trim().equalsIgnoreCase("pm")
				|| ampm.trim().equalsIgnoreCase("am")) {

			if (hr == 8 && min > 45) {

				timeSlots.remove(0);
			}

			// The hr==9, hr==12, hr==15 and hr==18 checks cover the hour when the hr > N check
			// just after them does not fire yet.
			if (hr == 9) {

				timeSlots.remove(0);
			}

			if (hr > 9) {
				timeSlots.remove(0);
			}

			if (hr == 11 && min > 45) {
				timeSlots.remove(0);
			}

			if (hr == 12) {
				timeSlots.remove(0);
			}

			if (hr > 12) {
				timeSlots.remove(0);
			}

			if (hr == 14 && min > 45) {
				timeSlots.remove(0);
			}

			if (hr == 15) {
				timeSlots.remove(0);
			}

			if (hr > 15) {
				timeSlots.remove(0);
			}

			if (hr == 17 && min > 45) {
				timeSlots.remove(0);
			}

			if (hr == 18) {
				timeSlots.remove(0);
			}

			if (hr > 18) {
				timeSlots.remove(0);
			}

		}
		return timeSlots;
	}

	/**
	 * Parses today and the pickup text in dd/MM/yyyy, both at midnight, and returns true when the
	 * whole-day difference is zero, that is, when the pickup is today.
	 */
	public boolean checktodaysdate() {

		boolean che;

		// get today date
		SimpleDateFormat sdfDateTime = new SimpleDateFormat("dd/MM/yyyy",
				Locale.getDefault());
		String newdate = sdfDateTime.format(new Date(System
				.currentTimeMillis()));
		Log.e("newdate", newdate);
		Log.e("Selected", edit_pdate.getText().toString());

		String format = "dd/MM/yyyy";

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

		DecimalFormat timeFormatter = new DecimalFormat("###,###");

		long diff = dateObj2.getTime() - dateObj1.getTime();

		int diffDays = (int) (diff / (24 * 60 * 60 * 1000));
		int diffHours = (int) (diff / (60 * 60 * 1000));
		int diffmint = (int) (diff / (60 * 1000));
		int diffsec = (int) (diff / (1000));

		if (diffDays == 0) {
			che = true;
		} else {
			che = false;
		}
		return che;
	}

	/**
	 * d and m are the day and the 1-based month of the delivery pick. diff is the pickup minus the
	 * delivery, so later deliveries give negative diffDays. Normal needs diffDays of -3 or lower;
	 * a delivery two days after pickup gives -2 and is rejected. Express needs -1 or lower, so any
	 * later day is accepted. Any other selected_nomexp value returns false.
	 */
	public boolean checkdropupdate(int d, int m, int y) {

		boolean che = false;

		String newdate = d + "/" + m + "/" + y;

		String format = "dd/MM/yyyy";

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

		DecimalFormat timeFormatter = new DecimalFormat("###,###");

		long diff = dateObj2.getTime() - dateObj1.getTime();

		int diffDays = (int) (diff / (24 * 60 * 60 * 1000));

		int diffHours = (int) (diff / (60 * 60 * 1000));

		int diffmint = (int) (diff / (60 * 1000));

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
	 * Fields are checked in a fixed order, and only the first missing one gets a toast. Returns
	 * true only when the dates, times, addresses and clothes count are all non-empty and both
	 * addresses have an id. The service
	 * toggles are only logged.
	 */
	public boolean validation() {

		// Each nested check runs only when the field before it passed, so at most one toast is
		// shown. The innermost check, on the clothes count, is the only one whose success leaves
		// che true.
		boolean che = true;
		Log.e(
				"service",
				washFoldState + " " + ironingState + " " + dryWashFoldState
						+ " " + dryWashIroningState + " ");

		if (edit_pdate.getText().toString().trim().length() != 0) {

			if (edit_ddate.getText().toString().trim().length() != 0) {

				if (edit_ptime.getText().toString().trim().length() != 0) {

					if (edit_dtime.getText().toString().trim().length() != 0) {

						if (edit_paddress.getText().toString().trim().length() != 0 && p_addressid != null) {

							if (edit_daddress.getText().toString().trim()
									.length() != 0 && d_addressid != null) {

								if (edit_clothes_no.getText().toString().trim()
										.length() == 0) {
									Toast.makeText(
											Fragment_Placeorder.this,
											"Please Enter No Of Clothes",
											Toast.LENGTH_LONG).show();
									che = false;
								}

							} else {
								Toast.makeText(Fragment_Placeorder.this,
										"Please Select Delivery Address",
										Toast.LENGTH_LONG).show();
								che = false;
							}

						} else {
							Toast.makeText(Fragment_Placeorder.this,
									"Please Select Pickup Address",
									Toast.LENGTH_LONG).show();
							che = false;
						}

					} else {
						Toast.makeText(Fragment_Placeorder.this,
								"Please Select Delivery Time",
								Toast.LENGTH_LONG).show();
						che = false;
					}

				} else {
					Toast.makeText(Fragment_Placeorder.this,
							"Please Select Pickup Time", Toast.LENGTH_LONG)
							.show();
					che = false;
				}

			} else {
				Toast.makeText(Fragment_Placeorder.this,
						"Please Select Pickup Date", Toast.LENGTH_LONG).show();
				che = false;
			}

		} else {
			Toast.makeText(Fragment_Placeorder.this,
					"Please Select Pickup Date", Toast.LENGTH_LONG).show();
			che = false;
		}

		return che;
	}

	@SuppressWarnings("deprecation")
	public void setddate() {

		// The pickup text was written padded by the pickup listener, so it parses in dd/MM/yyyy. A
		// parse failure is ignored and the gap is then added to the current date.
		String dateToIncr = edit_pdate.getText().toString().trim();

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		Calendar c = Calendar.getInstance();
		try {
			c.setTime(sdf.parse(dateToIncr));
		} catch (ParseException e) {
		}

		if (selected_nomexp == 0) {
			// DAY_OF_YEAR rolls over into the next month or year. For example, the 30th of a
			// 31-day month plus 3 gives the 2nd of the next month.
			c.add(Calendar.DAY_OF_YEAR, 3); // number of days to add
		} else {
			c.add(Calendar.DAY_OF_YEAR, 1); // number of days to add
		}

		String dt = sdf.format(c.getTime()); // dt is now the new date

		Log.e("dt", dt.toString());

			if ((mday == 29) && (mmonth == 2)) {
				// not a leap year
				if (myear % 400 != 0
						&& (myear % 4 != 0 || myear % 100 == 0)) {

					edit_ddate.setText(dt);

					selected_pyear = myear;
					selected_pday = mday;
					selected_pmonth = mmonth + 1;

				} else {

					if (mday == 29) {

						if (selected_nomexp == 0) {

							edit_ddate.setText(3 + "/" + 3 + "/" + myear);
							selected_pyear = myear;
							selected_pday = 3;
							selected_pmonth = 3;

						} else {

							edit_ddate.setText(1 + "/" + 3 + "/" + myear);
							selected_pyear = myear;
							selected_pday = 1;
							selected_pmonth = 3;

						}

					}

				}

			} else {

				// dt is already padded by the formatter. For example, "05" parses to 5 and is
				// written back as "05", so the delivery text keeps the dd/MM/yyyy shape.
				String[] dt_spl = dt.split("/");
				String[] pdt_spl = edit_pdate.getText().toString().trim()
						.split("/");

				Log.e("date", dt_spl[0] + "/" + dt_spl[1] + "/" + dt_spl[2]);

				
				
				
				
				Integer sp_mm=Integer.parseInt(dt_spl[1].trim());
				if (sp_mm==11) {
				
					
					edit_ddate.setText(dt_spl[0] + "/" + "11" + "/" + dt_spl[2]);
					
				} else if (sp_mm==0||sp_mm==1||sp_mm==2||sp_mm==3||sp_mm==4||sp_mm==5||sp_mm==6||sp_mm==7||sp_mm==8||sp_mm==9) {
					
					if (sp_mm==10) {
						
						edit_ddate.setText(dt_spl[0] + "/" + sp_mm+ "/" + dt_spl[2]);
						
					} else {
						
						edit_ddate.setText(dt_spl[0] + "/"+ 0 + sp_mm + "/" + dt_spl[2]);
						
					}					
				} else {
					
					edit_ddate.setText(dt_spl[0] + "/" + sp_mm + "/" + dt_spl[2]);
					
				}
				
				

				// Records the scratch date into the selected_p fields. mmonth is read here exactly
				// as the pickup listener left it.
				selected_pyear = myear;
				selected_pday = mday;
				selected_pmonth = mmonth + 1;

			}

		}

	public void placeorder() {
		SimpleDateFormat sdff = new SimpleDateFormat("DD/MM/yyyy");

		final Calendar c1 = Calendar.getInstance();
		final Calendar c2 = Calendar.getInstance();

		try {
			c1.setTime(sdff.parse(edit_ddate.getText().toString().trim()));
			c2.setTime(sdff.parse(edit_pdate.getText().toString().trim()));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		String ddate = sdff.format(c1.getTime());
		String pdate = sdff.format(c2.getTime());

		final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this,
				getString(R.string.app_name), "Please Wait...", false);
		mProgressDialogBox.show();

		// The Request object only builds the URL from the servlet name and the parameters. The
		// call itself goes through the Volley request below.
		com.ixmevex.washcare.webserviceutils.Request request = new com.ixmevex.washcare.webserviceutils.Request(this, this);
		request.setServletName("placeOrder.php");
		request.addParam("loginId", loginid);
		// action and orderType are fixed values, and selectedservices is always the single value
		// "Basics". The toggle states are not part of the request.
		request.addParam("action", "NORMAL");

		// The address fields send the resolved ids, which validation has checked are non-null. The
		// dates, times, count and note are sent as the trimmed text shown on screen.
		request.addParam("pickupAddress", p_addressid);

		request.addParam("pickupTime", edit_ptime.getText()
				.toString().trim());

		String service_string = "";

		service_string = "Basics";
		request.addParam("selectedservices", service_string.trim());

		request.addParam("deliveryDate", edit_ddate.getText()
				.toString().trim());
		request.addParam("pickupDate", edit_pdate.getText()
				.toString().trim());

		request.addParam("deliveryTime", edit_dtime.getText()
				.toString().trim());

		request.addParam("deliveryAddress", d_addressid);
		request.addParam("noOfCloths", edit_clothes_no.getText()
				.toString().trim());
		request.addParam("note", edit_note.getText().toString()
				.trim());
		request.addParam("orderType", "Regular");

		// Maps selected_nomexp 0 to Normal and 1 to Express. No other value is ever assigned.
		if (selected_nomexp == 0) {
			request.addParam("serviceType", "Normal");
		} else if (selected_nomexp == 1) {
			request.addParam("serviceType", "Express");
		}

		Log.e("url", request.getUrl().toString());

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.GET,
				request.getUrl(), (String) null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// The dialog is dismissed in both callbacks, so it never stays open after
						// a response or an error.
						mProgressDialogBox.dismiss();

						if (response.has("Success")) {

							try {

								// On success the order id is shown and the screen closes. A false
								// Success with a msg shows a server-error toast, and anything else
								// falls back to the network toast. The screen stays open in both
								// failure cases, so the user can try again.
								if (StringUtils.getBooleanFromJSONObject(response, "Success")) {

									String orderid = StringUtils.getStringFromJSONObject(response, "order_id");
									Toast.makeText(Fragment_Placeorder.this,
											"Thanks, Your order " + orderid
													+ " has been placed successfully",
											Toast.LENGTH_LONG).show();

									Fragment_Placeorder.this.finish();

								} else

								if (response.has("msg")) {

									Toast.makeText(Fragment_Placeorder.this,
											"Something wrong at server side ",
											Toast.LENGTH_LONG).show();

								} else {
									PrintUtils
											.showNetworkAvailableToast(Fragment_Placeorder.this);
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

						} else {
							PrintUtils
									.showNetworkAvailableToast(Fragment_Placeorder.this);
						}

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				mProgressDialogBox.dismiss();
				Toast.makeText(Fragment_Placeorder.this,
						"Please Check Internet Connection.", Toast.LENGTH_LONG)
						.show();

			}
		});

		// Adding request to volley request queue, 60 seconds timeout, no retries
		int socketTimeout = 60000;
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsonObjReq.setRetryPolicy(policy);

		AppController.getInstance().addToRequestQueue(jsonObjReq,
				tag_json_obj);

	}

	public void getAddress() {
		final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this,
				getString(R.string.app_name), "Please Wait...", false);
		mProgressDialogBox.show();
		// Uses Volley's default retry policy, unlike placeorder, which sets its own.
		com.ixmevex.washcare.webserviceutils.Request request = new com.ixmevex.washcare.webserviceutils.Request(this, this);
		request.setServletName("getAddress.php");
		request.addParam("loginId", loginid);

		Log.e("url", "" + request.getUrl());

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.GET,
				request.getUrl(), (String) null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						mProgressDialogBox.dismiss();
						Log.e("responce", response.toString());

						if (response.has("Success")) {

							try {

								// addresslist is replaced only on a true Success. On any other
								// outcome the empty list from onCreate stays, and no address label
								// can resolve to an id.
								if (StringUtils.getBooleanFromJSONObject(response, "Success")) {

									addresslist = AddressMapper.map(response);
									Log.e("addresslist", addresslist.toString());

								} else

								if (response.has("msg")) {

									Toast.makeText(Fragment_Placeorder.this,
											"Something wrong at server side",
											Toast.LENGTH_LONG).show();

								} else {
									PrintUtils
											.showNetworkAvailableToast(Fragment_Placeorder.this);
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

						} else {
							PrintUtils
									.showNetworkAvailableToast(Fragment_Placeorder.this);
						}

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				mProgressDialogBox.dismiss();
				Toast.makeText(Fragment_Placeorder.this,
						"Please Check Internet Connection.", Toast.LENGTH_LONG)
						.show();
				// Failing to load addresses closes the screen, because without addresses no order
				// can pass validation.
				finish();
			}
		});

		// Adding request to volley request queue
		AppController.getInstance().addToRequestQueue(jsonObjReq,
				tag_json_obj);

	}

	@Override
	public void collectResponse(com.ixmevex.washcare.webserviceutils.Request request) {

	}

	/**
	 * Same idea as checktodaysdate, but for a date string passed in by the pickup listener rather
	 * than read from the field. It returns true only when both parsed dates are the same day.
	 */
	public boolean checktodaysdatez(String Date1) {

		boolean che;

		// get today date
		SimpleDateFormat sdfDateTime = new SimpleDateFormat("dd/MM/yyyy",
				Locale.getDefault());
		String newdate = sdfDateTime.format(new Date(System
				.currentTimeMillis()));
		Log.e("newdate", newdate);
		Log.e("Selected", Date1);

		String format = "dd/MM/yyyy";

		SimpleDateFormat sdf = new SimpleDateFormat(format);

		Date dateObj1 = null;
		try {
			dateObj1 = sdf.parse(newdate.trim());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Date dateObj2 = null;
		try {
			dateObj2 = sdf.parse(Date1);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		System.out.println(dateObj1);
		System.out.println(dateObj2 + "\n");

		DecimalFormat timeFormatter = new DecimalFormat("###,###");

		long diff = dateObj2.getTime() - dateObj1.getTime();

		int diffDays = (int) (diff / (24 * 60 * 1000));
		int diffHours = (int) (diff / (60 * 60 * 1000));
		int diffmint = (int) (diff / (60 * 1000));
		int diffsec = (int) (diff / (1000));

		if (diffDays == 0) {
			che = true;
		} else {
			che = false;
		}
		return che;
	}

}
