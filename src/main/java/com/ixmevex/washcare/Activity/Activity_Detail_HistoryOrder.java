/*
 * Shows one order chosen in the order tabs and lets the user act on it according to its status.
 * onCreate reads the order from the static selected_order of TabsViewPagerFragmentActivity and
 * fills the views that init looks up. It then sets which rows and buttons show, based on the
 * order's status, type and services. The action button either opens a payment chooser or asks to
 * cancel, which calls cancleOrder; the details button calls getAllPrice, whose response fills list
 * before ShowCustomeDialogForDetail sums it into a priced dialog. Every network method reads
 * currentOrder, builds its URL through Request and queues a Volley GET under tag_json_obj.
 */
package com.ixmevex.washcare.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.Adapters.Show_Order_Adapter;
import com.ixmevex.washcare.Adapters.TabsViewPagerFragmentActivity;
import com.ixmevex.washcare.Fragments.Fragment_MyWallet;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.mapper.ShowOrderMapper;
import com.ixmevex.washcare.model.OrderVo;
import com.ixmevex.washcare.model.ShowOrderModel;
import com.ixmevex.washcare.utils.PrintUtils;
import com.ixmevex.washcare.utils.StringUtils;
import com.ixmevex.washcare.webserviceutils.AppController;
import com.ixmevex.washcare.webserviceutils.ProgressDialogBox;
import com.ixmevex.washcare.webserviceutils.Request;
import com.ixmevex.washcare.webserviceutils.ResponseCollector;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Detail_HistoryOrder extends Activity implements ResponseCollector {
    private ImageView btn_back;
    private RelativeLayout linearLayout;
    private TextView tv_pickaddress,tv_ty;
    private TextView tv_ordertype,tv_service_type;
    private TextView tv_orderdate ;
    private Button btn_wplaceorder,ord_detail;
    private TextView tv_nocloth ;
    private TextView tv_quantity ;
    private TextView tv_pay ;
    /**
     * Set in onCreate only when the shared order list is non-empty; otherwise it stays null, which
     * the action-button handler and the details-section check test for, while the network methods
     * read its id without a check.
     */
    OrderVo currentOrder;
    /**
     * Written by cancleOrder from the active network info just before deciding whether to send the
     * request.
     */
    private boolean connected ;
    private TextView tv_status,tv_pa ;
    private TextView tv_pickuptime ;
    private TextView tv_deliverytime ;
    private TextView tv_pickupdate ;
    private TextView tv_deliverydate ;
    private Show_Order_Adapter adapter;
    private Show_Order_Adapter adapterr;
    /**
     * Filled only by getAllPrice from the showPickupOrder.php response and null before that, so
     * ShowCustomeDialogForDetail, which loops over it, must run after that response arrives.
     */
    private ArrayList<ShowOrderModel> list;
    private RelativeLayout btn_wash_fold;
    private RelativeLayout btn_ironing ;
    private RelativeLayout btn_drywash_fold ;
    private RelativeLayout btn_drywash_ironing ;
    private LinearLayout linearLayout2,lin2,lin3,pay_liner;
   private TextView tv_day_date;
    private LinearLayout header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before init, because init looks up every view from it.
        setContentView(R.layout.fragment_order_current1);
        init();
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow starts the tabs screen anew and finishes this one, the same as
                // onBackPressed.
                Intent i = new Intent(Activity_Detail_HistoryOrder.this, TabsViewPagerFragmentActivity.class);
                startActivity(i);
                finish();
            }
        });
        // Only the list is checked here, not selected_order itself; when the list is null or
        // empty, currentOrder stays null and every view keeps the content the layout gives it.
        if (TabsViewPagerFragmentActivity.orderlist != null) {
            if (TabsViewPagerFragmentActivity.orderlist.size() != 0) {
                currentOrder = TabsViewPagerFragmentActivity.selected_order;
                Log.e("detail currentOrder", currentOrder.toString());

                // Status checks ignore case and surrounding spaces, so " in progress " is handled
                // like "In Progress".
                String status = currentOrder.getOrderStatus().trim();
                // Orders that are delivered, picked up, on the way or undelivered offer no action,
                // so the button is hidden. Any status not named in either branch, such as
                // Received, leaves the button as the layout sets it.
                if (status.equalsIgnoreCase("Delivered With Smile") || status.equalsIgnoreCase("Picked Up") || status.equalsIgnoreCase("On The Way")||status.equalsIgnoreCase("Undelivered")) {
                    btn_wplaceorder.setVisibility(View.GONE);
                } else if (status.equalsIgnoreCase("In Progress")) {

                    // No payment method chosen yet: the button offers payment and keeps its layout
                    // visibility.
                    if (currentOrder.getPayment_Method().trim().length() == 0) {
                        btn_wplaceorder.setText("Proceed to payment");

                    } else {
                        // This check is case-sensitive, so only the exact text "Paid" hides the
                        // button; anything else shows the payment prompt.
                        if (currentOrder.getPayment_Status().equals("Paid")) {
                            btn_wplaceorder.setVisibility(View.GONE);
                        } else {
                            btn_wplaceorder.setText("Proceed to payment");
                            btn_wplaceorder.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Each service name shows its own row, so an order with both "Wash And Fold" and
                // "Ironing" shows both rows. A null or empty list leaves the rows as the layout
                // has them.
                ArrayList<String> servicelist = currentOrder.getSelectedservices();
                if (servicelist != null) {
                    if (servicelist.size() != 0) {
                        for (int i = 0; i < servicelist.size(); i++) {
                            String service = servicelist.get(i);
                            if (service.equalsIgnoreCase("Wash And Fold")) {
                                btn_wash_fold.setVisibility(View.VISIBLE);
                            }
                            if (service.equalsIgnoreCase("Ironing")) {
                                btn_ironing.setVisibility(View.VISIBLE);
                            }
                            if (service.equalsIgnoreCase("Wash And Iron")) {
                                btn_drywash_ironing.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                tv_pickaddress.setText(currentOrder.getPickupAddress());
                tv_ordertype.setText(currentOrder.getOrderType());
                tv_status.setText(currentOrder.getOrderStatus());
                tv_nocloth.setText(currentOrder.getNoOfCloths() + " Pieces");
                // This placeholder is always replaced below, by either the kilogram text or "-".
                tv_quantity.setText(" ");
                tv_pay.setText("₹ " + currentOrder.getBillAmount());
                tv_pickuptime.setText(currentOrder.getPickupTime());
                tv_pickupdate.setText(currentOrder.getPickupDate());
                tv_deliverytime.setText(currentOrder.getDeliveryTime());
                tv_deliverydate.setText(currentOrder.getDeliveryDate());
                tv_orderdate.setText(currentOrder.getOrderDate());
                // A weight of "5" shows as "5 Kg"; a blank or all-space weight shows "-".
                if(currentOrder.getRegular_in_kg().trim().length() != 0)
                {
                    tv_quantity.setText(currentOrder.getRegular_in_kg() + " Kg");
                }
               else
                {
                    tv_quantity.setText("-");
                }

                // Weekly orders reuse the date field as a day field: the label becomes "Day" and
                // the value the weekday, and the service-type pair is hidden.
                if(currentOrder.getOrderType().equalsIgnoreCase("Weekly"))
                {
                    lin3.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.GONE);
                    lin2.setVisibility(View.GONE);
                    tv_day_date.setText("Day");
                    tv_orderdate.setText(currentOrder.getDay_of_week());
                    tv_ty.setVisibility(View.GONE);
                    tv_service_type.setVisibility(View.GONE);
                }
                else if(currentOrder.getOrderType().equalsIgnoreCase("Quick"))
                {
                    // Quick orders reuse the date field for the pickup time, labelled "Time"; lin2
                    // stays as it is, unlike for Weekly.
                    lin3.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.GONE);
                    tv_day_date.setText("Time");
                    tv_orderdate.setText(currentOrder.getPickupTime());
                    tv_ty.setVisibility(View.GONE);
                    tv_service_type.setVisibility(View.GONE);


                }
                else
                {
                    // Any other order type shows its service type in tv_service_type.
                    tv_service_type.setText(currentOrder.getServiceType());
                }
                // This runs after the type block, so for every status except RECEIVED (any case)
                // the three sections hidden above for Weekly or Quick are shown again.
                if(status.equalsIgnoreCase("RECEIVED"))
                {

                }
                else
                {
                    lin3.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    lin2.setVisibility(View.VISIBLE);
                }

            }
        }

        // Button is clicked
        btn_wplaceorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is checked again on click. "In Progress" opens the payment chooser,
                // "Received" or "Unpicked" asks to cancel, and any other status, or no order, does
                // nothing.
                if(currentOrder != null && currentOrder.getOrderStatus().trim().equalsIgnoreCase("In Progress"))
                {
                    // Payment chooser: a custom dialog with a radio group of methods and an OK
                    // button.
                    final Dialog dialog = new Dialog(Activity_Detail_HistoryOrder.this);
                    dialog.setContentView(R.layout.custom_popup_message);
                    // Set dialogue title
                    dialog.setTitle("Select Payment Method");


                    Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                    final RadioGroup radiogrpup_paymentmethod = (RadioGroup) dialog.findViewById(R.id.radiogrpup_paymentmethod);

                    // The selection is read only when OK is pressed, so a change of choice does
                    // nothing by itself.
                    radiogrpup_paymentmethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {

                        }
                    });

                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        public RadioButton selectedPaymentButton;

                        @Override
                        public void onClick(View v) {
                            // getCheckedRadioButtonId gives -1 when nothing is checked;
                            // findViewById then returns null, which leads to the toast below, and
                            // the dialog stays open.
                            int selectedId = radiogrpup_paymentmethod.getCheckedRadioButtonId();
                            // find the radiobutton by returned id
                            selectedPaymentButton = (RadioButton) dialog.findViewById(selectedId);

                            if (selectedPaymentButton != null) {
                                // The match is on the button's exact text, so the labels in
                                // custom_popup_message must be spelled exactly like these strings.
                                if (selectedPaymentButton.getText().toString().equals("Cash On Delivery")) {
                                    Intent i = new Intent(Activity_Detail_HistoryOrder.this, Activity_CashOn_Delivery.class);
                                    startActivity(i);
                                    dialog.dismiss();
                                }else if (selectedPaymentButton.getText().toString().equals("Online Payment")) {
                                    Intent i = new Intent(Activity_Detail_HistoryOrder.this, Activity_Online_Payment.class);
                                    startActivity(i);
                                    dialog.dismiss();
                                }else if (selectedPaymentButton.getText().toString().equals("Wallet")) {

                                    Intent i = new Intent(Activity_Detail_HistoryOrder.this, Fragment_MyWallet.class);
                                    startActivity(i);
                                    dialog.dismiss();
                                }

                                // The dialog also closes when the checked button's text matches
                                // none of the three options, and in that case no screen is
                                // started.
                                dialog.dismiss();

                            }
                            else {
                                Toast.makeText(Activity_Detail_HistoryOrder.this, "Please Select Payment Option", Toast.LENGTH_LONG).show();

                            }


                        }
                    });

                    dialog.show();
                }
               else  if(currentOrder != null && (currentOrder.getOrderStatus().trim().equalsIgnoreCase("Received") || currentOrder.getOrderStatus().trim().equalsIgnoreCase("Unpicked")))
                {
                    // Confirmation before cancelling; only YES sends the cancel request.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            Activity_Detail_HistoryOrder.this);

                    // set title
                    alertDialogBuilder.setTitle(Activity_Detail_HistoryOrder.this.getString(R.string.app_name));

                    alertDialogBuilder.setMessage("Do You Want To Cancel this Order");
                    alertDialogBuilder.setPositiveButton("YES",new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // cancleOrder runs first; the dialog then closes while the request is
                            // still pending.
                            cancleOrder();
                            dialog.dismiss();
                        }
                    });

                    // set negative button: NO button message
                    alertDialogBuilder.setNegativeButton("NO",new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();
                }
            }
        });

        // Received or Unpicked orders have no priced detail to show, so the details section is
        // hidden and ord_detail gets no listener; so is it when no order was loaded.
        if(currentOrder == null || currentOrder.getOrderStatus().trim().equalsIgnoreCase("Received") || currentOrder.getOrderStatus().trim().equalsIgnoreCase("Unpicked"))
        {
            linearLayout.setVisibility(View.GONE);

        }
        else
        {
            ord_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAllPrice();
                }
            });
            // An empty or all-space bill amount hides both tv_pay and tv_pa, instead of showing "₹
            // " with no number.
            if(currentOrder.getBillAmount().trim().length() == 0)
            {
                tv_pay.setVisibility(View.GONE);
                tv_pa.setVisibility(View.GONE);

            }

        }


    }

    /**
     * Looks up every view field from fragment_order_current1; onCreate calls it before touching
     * any of them, and the header is made visible here.
     */
    public void init() {
        btn_wash_fold = (RelativeLayout) findViewById(R.id.btn_washfold);
        btn_ironing = (RelativeLayout) findViewById(R.id.btn_ironing);
        btn_drywash_fold = (RelativeLayout) findViewById(R.id.btn_drywashfold);
        btn_drywash_ironing=(RelativeLayout)findViewById(R.id.btn_drywash_ironing);
        tv_status = (TextView) findViewById(R.id.tv_status);
        btn_wplaceorder = (Button) findViewById(R.id.btn_wplaceorder);
        tv_pickaddress = (TextView) findViewById(R.id.tv_pickaddress);
        tv_ordertype = (TextView) findViewById(R.id.tv_ordertype);
        tv_orderdate = (TextView) findViewById(R.id.tv_orderdate);
        tv_nocloth = (TextView) findViewById(R.id.tv_nocloth);
        tv_quantity = (TextView) findViewById(R.id.tv_quantity);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        tv_pickuptime = (TextView) findViewById(R.id.tv_pickuptime);
        tv_pickupdate = (TextView) findViewById(R.id.tv_pickupdate);
        tv_deliverytime = (TextView) findViewById(R.id.tv_deliverytime);
        tv_deliverydate = (TextView) findViewById(R.id.tv_deliverydate);
       lin3 = (LinearLayout)findViewById(R.id.lin3);
       linearLayout2 = (LinearLayout)findViewById(R.id.linearLayout2);
       linearLayout = (RelativeLayout)findViewById(R.id.linearLayout);
        lin2 = (LinearLayout)findViewById(R.id.lin2);
        tv_day_date =(TextView)findViewById(R.id.tv_day_date);
        ord_detail= (Button)findViewById(R.id.ord_detail);
        pay_liner=(LinearLayout)findViewById(R.id.pay_liner);
        tv_pa = (TextView)findViewById(R.id.tv_pa);

        header=(LinearLayout)findViewById(R.id.header);
        header.setVisibility(View.VISIBLE);
        btn_back = (ImageView)findViewById(R.id.btn_back);
        tv_service_type =(TextView)findViewById(R.id.tv_service_type);
        tv_ty =(TextView)findViewById(R.id.tv_ty);


    }
    /**
     * Tag that each request from this screen is queued under in the shared AppController queue.
     */
    private String tag_json_obj = "jobj_req";




    /**
     * Sends a cancel request for currentOrder if a network is available; success shows a toast and
     * closes the screen.
     */
    public void cancleOrder() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Connected only when active network info exists and reports both available and connected;
        // otherwise no request is sent and a toast is shown.
        connected = cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
        if (connected) {
            final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Activity_Detail_HistoryOrder.this, getString(R.string.app_name),
                    "Please Wait...", false);
            mProgressDialogBox.show();


            // Here Request only builds the URL from the servlet name and parameters; the response
            // goes to the Volley listeners below, not to collectResponse.
            Request request = new Request(Activity_Detail_HistoryOrder.this, this);

            request.setServletName("cancelOrder.php");
            // The order id is trimmed before it is put in the URL.
            request.addParam("orderId", currentOrder.getOrderId().trim());
            Log.e("url", request.getUrl().toString());
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                    request.getUrl(), (String) null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    mProgressDialogBox.dismiss();
                    // A response without "Success" shows the network toast. "Success" set to false
                    // just closes the progress box, and the screen stays open with nothing shown.
                    if (response.has("Success")) {
                        try {
                            if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                                Toast.makeText(Activity_Detail_HistoryOrder.this, "Well done! Order Cancelled Successfully.", Toast.LENGTH_LONG).show();
                                // Finishing returns to whatever screen is below this one; the tabs
                                // screen is not restarted here, unlike on back.
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        PrintUtils.showNetworkAvailableToast(Activity_Detail_HistoryOrder.this);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley error, network or server, is reported as a connection problem.
                    mProgressDialogBox.dismiss();
                    Toast.makeText(Activity_Detail_HistoryOrder.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();

                }
            });
            // Adding request to request queue/

            AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
        } else {
            PrintUtils.showNetworkAvailableToast(Activity_Detail_HistoryOrder.this);
        }


    }

    // / / Pop Up Dailog Box / ////////////////////////////////
    int tempquan = 0 ;
    /**
     * Builds the details dialog from list: one row per item through Show_Order_Adapter, plus a
     * total piece count and a total price. Wardrobe quantities are also summed into the field
     * tempquan, which is not reset here and so keeps adding up each time the dialog opens.
     */
    public void ShowCustomeDialogForDetail()
    {
        String stattus = currentOrder.getOrderStatus().toString().trim();

        int quan= 0;
        Double toatalprice=0.0;
        final Dialog dialog = new Dialog(Activity_Detail_HistoryOrder.this);

        dialog.setTitle(getString(R.string.app_name));
        // Both branches load the same layout and make btn_register close the dialog.
        if (stattus.equals("Delivered With Smile")||stattus.equals("Clothes In SPA")|| stattus.equals("On The Way") || stattus.equals("Picked Up") || stattus.equals("In Progress")) {
            dialog.setContentView(R.layout.orderdetail_withprice_new);
            Button dialogButton = (Button) dialog.findViewById(R.id.btn_register);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setContentView(R.layout.orderdetail_withprice_new);
            Button dialogButton = (Button) dialog.findViewById(R.id.btn_register);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        TextView tv_totalquantity = (TextView) dialog.findViewById(R.id.tv_totalquantity);
        TextView tv_totalprice = (TextView) dialog.findViewById(R.id.tv_totalprice);


        RecyclerView order_recycle = (RecyclerView) dialog.findViewById(R.id.order_recycle);
        // The same statuses as above get the adapter field, every other status adapterr; both
        // are a Show_Order_Adapter.
        if (stattus.equals("Delivered With Smile")||stattus.equals("Clothes In SPA")|| stattus.equals("On The Way") || stattus.equals("Picked Up") || stattus.equals("In Progress")) {
            // These statuses put the adapter in the adapter field; any other status puts it in
            // adapterr. Both wrap the same list.
            adapter = new Show_Order_Adapter(Activity_Detail_HistoryOrder.this, list);
            order_recycle.setAdapter(adapter);
        } else {
            adapterr = new Show_Order_Adapter(Activity_Detail_HistoryOrder.this, list);
            order_recycle.setAdapter(adapterr);
        }

        // The layout manager is set after the adapter; the RecyclerView needs both before it lays
        // out rows.
        order_recycle.setLayoutManager(new LinearLayoutManager(this));

        // Each of these package services is counted only once in the total price
        int basic = 0, superior = 0, premium = 0, dry = 0;
        // For example, the rows (Basics, qty "3", price "200"), (Basics, "2", "200") and (Ironing,
        // "", "50") give quan 5 and toatalprice 250.0, because the second Basics price is skipped.
        for (int i = 0; i < list.size(); i++) {

            ShowOrderModel modl = list.get(i);

            // Matching uses contains, so any service name that includes this text counts, and a
            // blank quantity is skipped.
            if (modl.getService().contains("Wadrobe Management")) {
                if(modl.getQuantity() != null)
                {
                    if(modl.getQuantity().length() != 0)
                    {
                        int tempquann= Integer.parseInt(modl.getQuantity());
                        tempquan = tempquan + tempquann;

                    }
                }

            }
            // Every row with a non-blank quantity adds to the piece count; Integer.parseInt throws
            // NumberFormatException on text such as "2.5".
            if (modl.getQuantity().toString().trim().length() != 0) {
                int quann = Integer.parseInt(modl.getQuantity());
                quan = quan + quann;
            }
            // Rows with a blank price add nothing. For Basics, Superior, Premium and Dry Cleaning,
            // only the first row of each kind adds its price, since the counter blocks the rest;
            // checks go in this order, so a name containing both "Basics" and "Premium" counts as
            // Basics.
            if (modl.getToatl_price().toString().trim().length() != 0) {
                if (modl.getService().contains("Basics")) {
                    if (basic == 0) {
                        toatalprice = toatalprice + Float.parseFloat(modl.getToatl_price());
                        basic++;
                    }
                } else if (modl.getService().contains("Superior")) {
                    if (superior == 0) {
                        toatalprice = toatalprice + Float.parseFloat(modl.getToatl_price());
                        superior++;
                    }

                } else if (modl.getService().contains("Premium")) {
                    if (premium == 0) {
                        toatalprice = toatalprice + Float.parseFloat(modl.getToatl_price());
                        premium++;
                    }

                } else if (modl.getService().contains("Dry Cleaning")) {
                    if (dry == 0) {
                        toatalprice = toatalprice + Float.parseFloat(modl.getToatl_price());
                        dry++;
                    }

                } else {
                    // Services outside the four packages add their price on every row.
                    toatalprice = toatalprice + Float.parseFloat(modl.getToatl_price());
                }
            }

        }


        tv_totalquantity.setText(quan + "");
        // "0.##" drops trailing zeros and rounds to at most two decimals, so 250.0 shows as "₹
        // 250" and 12.5 as "₹ 12.5".
        tv_totalprice.setText("₹ " + new DecimalFormat("0.##").format(toatalprice));
        dialog.show();
    }

    ////////////	// Webservices for Getting All details ///////////////////////////////
    public void getAllPrice() {
        // Asks the server for the order's item lines and opens the details dialog from them.
        // Unlike cancleOrder, no connectivity check is made first, and a failure shows the
        // connection toast.
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Activity_Detail_HistoryOrder.this, getString(R.string.app_name),
                "Please Wait...", false);
        mProgressDialogBox.show();

        Request request = new Request(Activity_Detail_HistoryOrder.this, this);

        request.setServletName("showPickupOrder.php");
        request.addParam("orderId", currentOrder.getOrderId());
        Log.e("url", request.getUrl());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                request.getUrl(), (String) null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                mProgressDialogBox.dismiss();
               // list must be replaced before the dialog is built, because the dialog reads it; on
               // an error response neither happens.
               list = ShowOrderMapper.map(response);
               ShowCustomeDialogForDetail() ;
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialogBox.dismiss();
                Toast.makeText(Activity_Detail_HistoryOrder.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
            }
        });

        // Adding request to request queue/
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }
    /**
     * Required by ResponseCollector; every response on this screen goes to the Volley listeners
     * instead, so this stays empty.
     */
    @Override
    public void collectResponse(Request request) {

    }

    /**
     * Back goes to a fresh tabs screen and finishes this one, so this detail screen is not left on
     * the stack.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, TabsViewPagerFragmentActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Records cash on delivery as the payment method for currentOrder. On success, an alert shows
     * the bill amount to pay, and OK goes back to the tabs screen.
     */
    public void pay_cashondelivery() {
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(Activity_Detail_HistoryOrder.this, getString(R.string.app_name),
                "Please Wait...", false);
        mProgressDialogBox.show();
        Request request = new Request(Activity_Detail_HistoryOrder.this, this);
        request.setServletName("selectPaymentMethod.php");
        request.addParam("orderId", currentOrder.getOrderId());
        // The method value is the lowercase text "cash on delivery", passed as a query parameter
        // of the GET URL.
        request.addParam("paymentMethod", "cash on delivery");
        Log.e("URL", request.getUrl());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mProgressDialogBox.dismiss();
                Log.e("responce", response.toString());
                if (response.has("Success")) {
                    try {
                        if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                            android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(
                                    Activity_Detail_HistoryOrder.this);

                            // set title
                            alertDialogBuilder.setTitle("ClothSpa");
                            // The amount shown is the bill amount already held in currentOrder,
                            // not a value from this response.
                            alertDialogBuilder.setMessage("Your order has been successfully placed. Please Pay ₹ " + currentOrder.getBillAmount()+" on delivery t" +
                                    "ime.");
                            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int which) {
                                    // OK starts the tabs screen and finishes this one before
                                    // closing the alert, as on back.
                                    Intent i = new Intent(Activity_Detail_HistoryOrder.this, TabsViewPagerFragmentActivity.class);
                                    startActivity(i);
                                    finish();
                                    dialog.dismiss();

                                }
                            });

                            // Showing Alert Message
                            android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        } else {
                            // A response whose "Success" is false or missing shows the same
                            // network toast as a failed connection.
                            PrintUtils.showNetworkAvailableToast(Activity_Detail_HistoryOrder.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    PrintUtils.showNetworkAvailableToast(Activity_Detail_HistoryOrder.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialogBox.dismiss();
                Toast.makeText(Activity_Detail_HistoryOrder.this,"Please Check Internet Connection.", Toast.LENGTH_LONG).show();
            }
        });
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }
}
