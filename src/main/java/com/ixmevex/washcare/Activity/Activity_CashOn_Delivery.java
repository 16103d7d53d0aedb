/*
 * Shows an order taken from the static order state of TabsViewPagerFragmentActivity, lets the user
 * apply a coupon and records cash on delivery as the payment method. onCreate picks the order:
 * with no "from_tab" extra it uses selected_order, and with "from_tab" equal to "from_tab" it uses
 * the first entry of orderlist. Both routes need orderlist to be non-empty. final_price starts as
 * the order's bill amount and is replaced by any order_final_price in a coupon response, and
 * pay_cashondelivery reads it for the confirmation dialog. Each request shows a progress dialog
 * that both the success and error listeners dismiss.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.Adapters.TabsViewPagerFragmentActivity;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.model.OrderVo;
import com.ixmevex.washcare.utils.PrintUtils;
import com.ixmevex.washcare.utils.StringUtils;
import com.ixmevex.washcare.webserviceutils.AppController;
import com.ixmevex.washcare.webserviceutils.ProgressDialogBox;
import com.ixmevex.washcare.webserviceutils.Request;
import com.ixmevex.washcare.webserviceutils.ResponseCollector;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_CashOn_Delivery extends Activity implements ResponseCollector {
	private Button proceed_to_pay_button;
	private Button apply_btn;
	private TextView tv_totalpaymoney;
	private EditText ed_code;
	private TextView tv_payment;
	private ImageView btn_back;
	private TextView tv_noofcloth;
	private TextView tv_address;
	private TextView tv_date;
	private TextView tv_ordertype;
	private TextView tv_orderno;
	private TextView textView4;
	private TextView tv_payy;
	private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
	private SharedPreferences settings;
	private String loginid;
	/**
	 * Stays null unless onCreate found a non-empty orderlist and a usable entry; the proceed
	 * button checks this before paying.
	 */
	OrderVo currentOrder;
	/**
	 * Amount quoted in the cash-on-delivery dialog; it stays 0.0 if neither the bill amount nor a
	 * coupon response set it.
	 */
	double final_price = 0.0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_payment);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		proceed_to_pay_button = (Button) findViewById(R.id.proceed_to_pay_button);
		apply_btn = (Button) findViewById(R.id.apply_btn);
		tv_totalpaymoney = (TextView) findViewById(R.id.tv_totalpaymoney);
		ed_code = (EditText) findViewById(R.id.ed_code);
		tv_payment = (TextView) findViewById(R.id.tv_payment);
		tv_noofcloth = (TextView) findViewById(R.id.tv_noofcloth);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_date = (TextView) findViewById(R.id.tv_date);
		tv_ordertype = (TextView) findViewById(R.id.tv_ordertype);
		tv_orderno = (TextView) findViewById(R.id.tv_orderno);
		textView4 = (TextView) findViewById(R.id.textView4);
		tv_payy = (TextView) findViewById(R.id.tv_payy);
		// Hidden until a coupon response carries order_final_price, which then appears in
		// tv_totalpaymoney.
		tv_payy.setVisibility(View.GONE);
		textView4.setText("Cash On Delivery");
		settings = getSharedPreferences("USERNAME", MODE_PRIVATE);
		loginid = settings.getString("LOGINID", null);

		String from_tab = getIntent().getStringExtra("from_tab");
		if (from_tab == null) {
			// The non-empty orderlist check also gates the selected_order route, so a selected
			// order is not shown when the list is empty.
			if (!(TabsViewPagerFragmentActivity.orderlist == null || TabsViewPagerFragmentActivity.orderlist.size() == 0)) {
				currentOrder = TabsViewPagerFragmentActivity.selected_order;
				if (currentOrder != null) {
					// The screen is filled from the order only on this branch of
					// StringUtils.isBlank; on the other branch only a toast appears and the fields
					// stay as laid out.
					if (StringUtils.isBlank(currentOrder.getOrderId())) {
						tv_orderno.setText(currentOrder.getOrderId());
						tv_ordertype.setText(currentOrder.getOrderType());
						tv_date.setText(currentOrder.getDeliveryDate());
						tv_address.setText(currentOrder.getDeliveryAddress());
						tv_noofcloth.setText(currentOrder.getNoOfCloths());
						tv_payment.setText("₹ " + currentOrder.getBillAmount());
						Log.e("bill", currentOrder.getBillAmount());

						// A blank bill amount shows the toast and closes the screen instead of
						// reaching Double.parseDouble, which rejects an empty string.
						if (currentOrder.getBillAmount().trim().length() != 0) {
							final_price = Double.parseDouble(currentOrder.getBillAmount());

						} else {
							PrintUtils.showNetworkAvailableToast(this);
							finish();
						}

					} else {
						PrintUtils.showNetworkAvailableToast(this);
					}
				}
			}
		} else {
			// Any from_tab value other than "from_tab" leaves currentOrder null and the fields
			// unfilled.
			if (from_tab.equals("from_tab")) {
				if (!(TabsViewPagerFragmentActivity.orderlist == null || TabsViewPagerFragmentActivity.orderlist.size() == 0)) {
					currentOrder = TabsViewPagerFragmentActivity.orderlist.get(0);

					if (currentOrder != null) {
						if (StringUtils.isBlank(currentOrder.getOrderId())) {
							tv_orderno.setText(currentOrder.getOrderId());
							tv_ordertype.setText(currentOrder.getOrderType());
							tv_date.setText(currentOrder.getDeliveryDate());
							tv_address.setText(currentOrder.getDeliveryAddress());
							tv_noofcloth.setText(currentOrder.getNoOfCloths());
							tv_payment.setText("₹ " + currentOrder.getBillAmount());

							if (currentOrder.getBillAmount().trim().length() != 0) {
								final_price = Double.parseDouble(currentOrder.getBillAmount());

							} else {
								PrintUtils.showNetworkAvailableToast(this);
								finish();
							}

						} else {
							PrintUtils.showNetworkAvailableToast(this);
						}
					}
				}
			}
		}

		apply_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty or whitespace-only code is rejected without a request.
				if (ed_code.getText().toString().trim().length() == 0) {
					Toast.makeText(Activity_CashOn_Delivery.this, "Please enter coupon code", Toast.LENGTH_LONG).show();
				} else {
					applycoupon_code();
				}

			}
		});

		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});

		proceed_to_pay_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (currentOrder != null) {
					pay_cashondelivery();
				} else {
					PrintUtils.showNetworkAvailableToast(Activity_CashOn_Delivery.this);
				}
			}
		});
	}

	/**
	 * The order number sent is the text onCreate put in tv_orderno, together with the trimmed
	 * coupon code and the stored login id.
	 */
	public void applycoupon_code() {
		final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, getString(R.string.app_name), "Please Wait...", false);
		mProgressDialogBox.show();
		Request request = new Request(this, this);
		request.setServletName("applyCoupon.php");
		request.addParam("coupon", ed_code.getText().toString().trim());
		request.addParam("loginId", loginid);
		request.addParam("orderId", tv_orderno.getText().toString().trim());
		Log.e("url", request.getUrl().toString());
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {

				mProgressDialogBox.dismiss();
				Log.e("respone", response.toString());
				// The server signals the outcome through either a "success" or an "error" key;
				// either message is toasted, and either response may carry an updated
				// order_final_price. For example, with a bill of 500, order_final_price "450" sets
				// final_price to 450.0.
				if (response.has("success")) {
					try {
						Toast.makeText(Activity_CashOn_Delivery.this, StringUtils.getStringFromJSONObject(response, "success").trim(), Toast.LENGTH_LONG).show();
						if (response.has("order_final_price")) {
							tv_payy.setVisibility(View.VISIBLE);
							tv_totalpaymoney.setText("₹ " + StringUtils.getStringFromJSONObject(response, "order_final_price"));
							String pri = StringUtils.getStringFromJSONObject(response, "order_final_price");
							// A blank price leaves final_price at its previous value while the
							// label still shows the empty value.
							if (pri.trim().length() != 0) {
								final_price = Double.parseDouble(pri);
							}

						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if (response.has("error")) {
					try {
						Toast.makeText(Activity_CashOn_Delivery.this, StringUtils.getStringFromJSONObject(response, "error").trim(), Toast.LENGTH_LONG).show();
						if (response.has("order_final_price")) {
							tv_payy.setVisibility(View.VISIBLE);
							tv_totalpaymoney.setText("₹ " + StringUtils.getStringFromJSONObject(response, "order_final_price"));

							String pri = StringUtils.getStringFromJSONObject(response, "order_final_price");
							if (pri.trim().length() != 0) {
								final_price = Double.parseDouble(pri);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					// A response with neither key gets the generic toast and changes nothing.
					PrintUtils.showNetworkAvailableToast(Activity_CashOn_Delivery.this);

				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				mProgressDialogBox.dismiss();
				Toast.makeText(Activity_CashOn_Delivery.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
			}
		});

		AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
	}

	@Override
	public void collectResponse(Request request) {

	}

	/**
	 * Called only once currentOrder has been set in onCreate. Sends the fixed paymentMethod value
	 * "COD".
	 */
	public void pay_cashondelivery() {
		final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, getString(R.string.app_name), "Please Wait...", false);
		mProgressDialogBox.show();
		Request request = new Request(this, this);
		request.setServletName("selectPaymentMethod.php");
		request.addParam("orderId", currentOrder.getOrderId());
		request.addParam("paymentMethod", "COD");
		Log.e("URL", request.getUrl());
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {

				mProgressDialogBox.dismiss();
				Log.e("responce", response.toString());
				if (response.has("Success")) {
					try {
						// The dialog appears only when Success is present and true; a false flag
						// or a missing key falls through to the generic toast.
						if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Activity_CashOn_Delivery.this);
							alertDialogBuilder.setTitle(getString(R.string.app_name));

							// The "0.##" pattern drops trailing zeros and keeps at most two
							// decimals, so 450.0 prints as "450" and 449.5 as "449.5".
							alertDialogBuilder.setMessage("Thank You for choosing Cash on Delivery Option. Please pay amount " + new java.text.DecimalFormat("0.##").format(final_price) + "₹  at the time of delivery.");

							alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									Intent i = new Intent(Activity_CashOn_Delivery.this, User_Main.class);
									// NEW_TASK with CLEAR_TASK empties the back stack, so pressing
									// back in User_Main does not return to the order or payment
									// screens.
									i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
									startActivity(i);
									finish();
									dialog.dismiss();
								}
							});

							AlertDialog alertDialog = alertDialogBuilder.create();
							alertDialog.show();

						} else {
							PrintUtils.showNetworkAvailableToast(Activity_CashOn_Delivery.this);
						}
					} catch (JSONException e) {
						e.printStackTrace();

					}
				} else {
					PrintUtils.showNetworkAvailableToast(Activity_CashOn_Delivery.this);

				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				mProgressDialogBox.dismiss();
				Toast.makeText(Activity_CashOn_Delivery.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
			}
		});

		AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
	}

}
