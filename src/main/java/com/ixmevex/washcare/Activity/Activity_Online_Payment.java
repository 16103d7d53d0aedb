/*
 * Shows the order being paid, lets the user apply a coupon, and starts a PayUmoney payment for the
 * current amount. Order details come from static fields of TabsViewPagerFragmentActivity, and
 * name, phone and email come from the USERNAME shared preferences. final_price is the shared
 * amount: onCreate seeds it from the bill amount, applycoupon_code may replace it with the
 * server's order_final_price, and paymentMethod reads it when pay is pressed. When the SDK reports
 * success in onActivityResult, change_paid_status marks the order paid on paymentStatus.php and
 * returns to User_Main on a cleared task.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.payUMoney.sdk.PayUmoneySdkInitilizer;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Online_Payment extends Activity implements ResponseCollector {

	private ImageView btn_back;
	private SharedPreferences settings;
	private String loginid;
	private Button proceed_to_pay_button;
	private TextView tv_date;
	private TextView tv_address;
	private TextView tv_orderno;
	private TextView tv_ordertype;
	private TextView tv_payment;
	private TextView tv_noofcloth;
	private EditText ed_code;
	private Button apply_btn;
	private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
	private TextView tv_totalpaymoney;
	private TextView tv_payy;
	private String first_name;
	private String mobile_no;
	private String email_id;
	OrderVo currentOrder;
	int merchantIndex = 0;
	String amount;
	String inputData = "";
	private Intent zintent;
	private String cardBin;
	/**
	 * Amount handed to the payment SDK; it stays 0 until a bill amount or a coupon reply sets it,
	 * and paymentMethod refuses 0.
	 */
	double final_price=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_payment);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		proceed_to_pay_button = (Button) findViewById(R.id.proceed_to_pay_button);
		apply_btn=(Button)findViewById(R.id.apply_btn);
		tv_totalpaymoney=(TextView)findViewById(R.id.tv_totalpaymoney);
		ed_code=(EditText)findViewById(R.id.ed_code);
		tv_payment=(TextView)findViewById(R.id.tv_payment);
		tv_noofcloth=(TextView)findViewById(R.id.tv_noofcloth);
		tv_address=(TextView)findViewById(R.id.tv_address);
		tv_date=(TextView)findViewById(R.id.tv_date);
		tv_ordertype=(TextView)findViewById(R.id.tv_ordertype);
		tv_orderno=(TextView)findViewById(R.id.tv_orderno);
		tv_payy=(TextView)findViewById(R.id.tv_payy);
		tv_payy.setVisibility(View.GONE);

		// The same preference file supplies the login id sent with server requests and the name,
		// phone and email passed to the payment builder.
		settings = getSharedPreferences("USERNAME", 0);
		loginid = settings.getString("LOGINID", null);
		first_name=settings.getString("USERNAME",null);
		mobile_no=settings.getString("MOBILENO",null);
		email_id=settings.getString("EMAILID",null);
		// The from_tab extra picks the order source. With no extra, selected_order is used; with
		// "from_tab", the first entry of orderlist is used. Any other value loads no order and
		// leaves final_price at 0. Both branches also require orderlist to be non-empty.
		String from_tab=getIntent().getStringExtra("from_tab");
		if(from_tab==null){
			if (TabsViewPagerFragmentActivity.orderlist!=null&&TabsViewPagerFragmentActivity.orderlist.size()!=0) {
				currentOrder=TabsViewPagerFragmentActivity.selected_order;
				if(currentOrder!=null) {
					if(StringUtils.isBlank(currentOrder.getOrderId())) {
					tv_orderno.setText(currentOrder.getOrderId());
					tv_ordertype.setText(currentOrder.getOrderType());
					tv_date.setText(currentOrder.getDeliveryDate());
					tv_address.setText(currentOrder.getDeliveryAddress());
					tv_noofcloth.setText(currentOrder.getNoOfCloths());
					tv_payment.setText("₹ "+currentOrder.getBillAmount());
					// An empty bill amount maps to 0 instead of being parsed, because parseDouble
					// throws on an empty string; "250" gives 250.0.
					if(!currentOrder.getBillAmount().toString().trim().equals("")){
						final_price=Double.parseDouble(currentOrder.getBillAmount());
					}
					else{
						final_price=0;
					}
					}else{
						PrintUtils.showNetworkAvailableToast(Activity_Online_Payment.this);
					}
				}
			}

		}
		else if(from_tab.equals("from_tab")){
			if (TabsViewPagerFragmentActivity.orderlist!=null&&TabsViewPagerFragmentActivity.orderlist.size()!=0) {
				// The first list entry is taken as the order to pay in this path, regardless of
				// any selection.
				currentOrder=TabsViewPagerFragmentActivity.orderlist.get(0);
				if(currentOrder!=null) {
					if(StringUtils.isBlank(currentOrder.getOrderId())) {
					tv_orderno.setText(currentOrder.getOrderId());
					tv_ordertype.setText(currentOrder.getOrderType());
					tv_date.setText(currentOrder.getDeliveryDate());
					tv_address.setText(currentOrder.getDeliveryAddress());
					tv_noofcloth.setText(currentOrder.getNoOfCloths());
					tv_payment.setText("₹ "+currentOrder.getBillAmount());
					if(currentOrder.getBillAmount().equals("")){
						final_price=0;
					}
					else {
						final_price = Double.parseDouble(currentOrder.getBillAmount());
					}
					}else{
						PrintUtils.showNetworkAvailableToast(Activity_Online_Payment.this);
					}
				}
			}
		}

		apply_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A blank coupon code only shows a toast; no request is sent.
				if(ed_code.getText().toString().trim().length()==0){
					Toast.makeText(Activity_Online_Payment.this,"Please enter coupon code",Toast.LENGTH_LONG).show();
				}
				else{
					applycoupon_code();
				}
			}
		});

		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		proceed_to_pay_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paymentMethod();

			}
		});

	}

	/**
	 * Sends the coupon, login id and the order id read back from tv_orderno, so it depends on
	 * onCreate having filled that view. A reply with either a success or an error key shows that
	 * key's text. Either reply may carry order_final_price, which then replaces the amount to pay.
	 */
	public void applycoupon_code() {
		final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(
				Activity_Online_Payment.this, getString(R.string.app_name),
				"Please Wait...", false);
		mProgressDialogBox.show();
		Request request = new Request(Activity_Online_Payment.this, this);
		request.setServletName("applyCoupon.php");
		request.addParam("coupon", ed_code.getText().toString().trim());
		request.addParam("loginId",loginid);
		request.addParam("orderId",tv_orderno.getText().toString().trim());

		Log.e("url", request.getUrl().toString());

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(),
				(String) null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				mProgressDialogBox.dismiss();
				Log.e("respone", response.toString());
				if (response.has("success")) {
					try {
						Toast.makeText(Activity_Online_Payment.this,StringUtils.getStringFromJSONObject(response,"success").trim(),Toast.LENGTH_LONG).show();
						// For order_final_price "180" the total shows "₹ 180", tv_payy becomes
						// visible and final_price becomes 180.0. A blank value leaves the previous
						// final_price.
						if(response.has("order_final_price")){
							tv_payy.setVisibility(View.VISIBLE);
							tv_totalpaymoney.setText("₹ "+StringUtils.getStringFromJSONObject(response,"order_final_price"));
							String pri=StringUtils.getStringFromJSONObject(response,"order_final_price");
							if(!(pri.trim().length()==0)){
								final_price=Double.parseDouble(pri);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				else if(response.has("error")){
					try {
						Toast.makeText(Activity_Online_Payment.this,StringUtils.getStringFromJSONObject(response,"error").trim(),Toast.LENGTH_LONG).show();
						if(response.has("order_final_price")){
							tv_payy.setVisibility(View.VISIBLE);
							tv_totalpaymoney.setText("₹ "+StringUtils.getStringFromJSONObject(response,"order_final_price"));
							String pri=StringUtils.getStringFromJSONObject(response,"order_final_price");
							if(!(pri.trim().length()==0)){
								final_price=Double.parseDouble(pri);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				else {
					PrintUtils.showNetworkAvailableToast(Activity_Online_Payment.this);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				mProgressDialogBox.dismiss();
				Toast.makeText(Activity_Online_Payment.this,"Please Check Internet Connection.", Toast.LENGTH_LONG).show();
			}
		});
		// No retry policy is set here, so the queue's default timeout and retries apply.
		AppController.getInstance().addToRequestQueue(jsonObjReq,tag_json_obj);
	}
	@Override
	public void collectResponse(Request request) {
	}

	/**
	 * Reports the order as paid by sending paymentStatus "Paid" with the login and order ids. The
	 * status argument is not part of the request.
	 */
	public void change_paid_status(String status){
		final ProgressDialogBox mProgressDialogBox=new ProgressDialogBox(Activity_Online_Payment.this,getString(R.string.app_name), "Please Wait...", false);
		mProgressDialogBox.show();
		Request request = new Request(Activity_Online_Payment.this, this);
		request.setServletName("paymentStatus.php");
		request.addParam("paymentStatus","Paid");
		request.addParam("loginId",loginid);
		request.addParam("orderId",tv_orderno.getText().toString().trim());
		Log.e("url", request.getUrl().toString());
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(),
				(String) null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				mProgressDialogBox.dismiss();
				if (response.has("Success")) {
					try {
						if(StringUtils.getBooleanFromJSONObject(response, "Success")) {
							Intent i = new Intent(Activity_Online_Payment.this, User_Main.class);
							// NEW_TASK together with CLEAR_TASK empties the back stack, so Back
							// from User_Main cannot return to this payment screen.
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(i);
							finish();
						} else {
							// A false, missing or unreadable Success value all end in the same
							// network toast, and the user stays on this screen.
							PrintUtils.showNetworkAvailableToast(Activity_Online_Payment.this);
						}
					}
					catch (JSONException e){
						e.printStackTrace();	
						PrintUtils.showNetworkAvailableToast(Activity_Online_Payment.this);
					}
				} else {
					PrintUtils.showNetworkAvailableToast(Activity_Online_Payment.this);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				mProgressDialogBox.dismiss();
				Toast.makeText(Activity_Online_Payment.this,"Please Check Internet Connection.", Toast.LENGTH_LONG).show();
			}
		});
		AppController.getInstance().addToRequestQueue(jsonObjReq,tag_json_obj);
	}
	/**
	 * Validates final_price before starting the SDK. Amounts of 0 or less show "Invalid amount",
	 * and amounts above 1000000 show the limit message. For example, 450.0 passes and is sent as
	 * the payment amount.
	 */
	private void paymentMethod() {
		double d = 0.0;
		Double aDouble = Double.valueOf(d);
		amount=""+final_price;
		if (isDouble(amount)) {
			aDouble = Double.parseDouble(amount);
			if (aDouble <= 0) {
				Toast.makeText(this,"Invalid amount", Toast.LENGTH_LONG).show();

			} else if (aDouble > 1000000) {
				Toast.makeText(this, "Amount exceeding the limit : 1000000.00 ", Toast.LENGTH_LONG).show();

			} else {
				PayUmoneySdkInitilizer.PaymentParam.Builder builder = new PayUmoneySdkInitilizer.PaymentParam.Builder();
				builder.setKey("YOUR_PAYU_KEY");
				builder.setSalt("YOUR_PAYU_SALT");

				builder.setMerchantId("YOUR_MERCHANT_ID");
				builder.setAmount(Double.parseDouble(amount));
				settings = getSharedPreferences("USERNAME", 0);
				// The current time in milliseconds makes each attempt's transaction id differ from
				// the previous one.
				builder.setTnxId("0nf7" + System.currentTimeMillis());
				builder.setPhone(mobile_no);
				builder.setProductName("Subscription Details of Translation");
				builder.setFirstName(first_name);
				builder.setEmail(email_id);
				builder.setsUrl("http://laundry.example/demo/ws//payuMSuccess.php");
				builder.setfUrl("http://laundry.example/demo/ws//payuMSuccess.php");
				builder.setIsDebug(false);
				PayUmoneySdkInitilizer.PaymentParam paymentParam = builder.build();
				// Starts the SDK screen for a result; its outcome comes back through
				// onActivityResult.
				PayUmoneySdkInitilizer.startPaymentActivityForResult(this, paymentParam);
			}
		} else {
			Toast.makeText(this,"Enter correct amount", Toast.LENGTH_LONG).show();

		}

	}

	/**
	 * Returns true exactly when Double.parseDouble accepts the string; a NumberFormatException
	 * yields false.
	 */
	private boolean isDouble(String str) {
		boolean result = false;
		try {
			Double.parseDouble(str);
			result = true;
		} catch (NumberFormatException ignored) {

		}
		return result;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1001: PayUmoney payment request
		if (requestCode == 1001) {
			if (resultCode == RESULT_OK) {
				Log.d("success", "--------Success - Payment ID-------- : " + data.getStringExtra("paymentId"));
				String paymentId = data.getStringExtra("paymentId");
				data.getStringExtra("transactionDate");
				showDialogMessage("Payment Success Id : " + paymentId);
				// The dialog is shown first, then the paid-status request runs; its success
				// handler finishes this activity and opens User_Main.
				change_paid_status("success");
			} else if (resultCode == RESULT_CANCELED) {
				showDialogMessage("cancelled");

			} else if (resultCode == 90) {
				Log.d("app_activity", "--------failure--------");
				// With no data returned, result 90 shows nothing.
				if (data != null) {
					if (data.getStringExtra("result").equals("cancel")) {

					} else {
						showDialogMessage("failure");

					}
				}
			} else if (resultCode == 8) {
				Log.i("faikl", "User returned without login");
				showDialogMessage("User returned without login");

			}
		}
	}


	/**
	 * Shows the message in a dialog titled "PAYU MONEY" whose single OK button just dismisses it.
	 */
	private void showDialogMessage(String message) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("PAYU MONEY");
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialogBuilder.show();
	}

}
