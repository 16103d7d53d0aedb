/*
 * Shows the first order from TabsViewPagerFragmentActivity.orderlist on a detail screen, and uses
 * the order's status and type text to choose which buttons, labels and sections appear.
 * onCreateView binds the views through init, fills the text fields, and wires an action button and
 * an order-detail button. The detail button calls getAllPrice, which fetches the order's item
 * lines over a Volley GET, stores them in list and only then calls ShowCustomeDialogForDetail to
 * total quantity and price. cancleOrder and pay_cashondelivery send other GET requests about
 * currentOrder and react to a boolean "Success" field in the JSON reply. currentOrder stays null
 * when the shared list is empty, so the click paths check it before use.
 */
package com.ixmevex.washcare.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.Activity.Activity_CashOn_Delivery;
import com.ixmevex.washcare.Activity.Activity_Online_Payment;
import com.ixmevex.washcare.Adapters.Show_Order_Adapter;
import com.ixmevex.washcare.Adapters.TabsViewPagerFragmentActivity;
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

public class Fragment_Order_Current extends Fragment implements ResponseCollector  {
    View rootView;
    private RelativeLayout btn_wash_fold, btn_ironing, btn_drywash_fold, btn_drywash_ironing;
    private TextView tv_status, tv_pickaddress, tv_pickuptime, tv_pickupdate, tv_deliverytime, tv_deliverydate, tv_ordertype, tv_orderdate, tv_nocloth, tv_quantity, tv_pay;
    private LinearLayout lin3;
    private LinearLayout linearLayout2;
    private RelativeLayout linearLayout;
    private LinearLayout lin2;
    private TextView tv_day_date;
    private Button ord_detail;
    private LinearLayout pay_liner;
    private TextView tv_pa,tv_ty,tv_service_type;
    private Button btn_wplaceorder;
    private boolean connected;
    /**
     * Item lines of the current order, replaced by ShowOrderMapper.map on each getAllPrice reply
     * and read by ShowCustomeDialogForDetail; it is null until the first reply arrives.
     */
    private ArrayList<ShowOrderModel> list;
    private Show_Order_Adapter adapter;
    private Show_Order_Adapter adapterr;
    /**
     * tag_json_obj is the tag passed with each request this fragment adds to the AppController
     * queue.
     */
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    /**
     * Set once in onCreateView to the first entry of the shared order list; it stays null when
     * that list is null or empty.
     */
    OrderVo currentOrder;
    /**
     * Running sum of quantities on "Wadrobe Management" lines, added to in
     * ShowCustomeDialogForDetail; as a field it keeps its value from one call to the next.
     */
    int tempquan=0;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view; init must run after this because it looks every view up in rootView.
        rootView = inflater.inflate(R.layout.fragment_order_current1, container, false);
        init();

        // Only index 0 of the shared list is shown; with a null or empty list every view keeps its
        // layout default.
        if (TabsViewPagerFragmentActivity.orderlist != null && TabsViewPagerFragmentActivity.orderlist.size() != 0) {
            currentOrder = TabsViewPagerFragmentActivity.orderlist.get(0);
            Log.e("currentOrder", currentOrder.toString());
            // The status is trimmed and later compared ignoring case, so " picked up " still
            // matches "Picked Up"; getOrderStatus must not return null here.
            String status = currentOrder.getOrderStatus().trim();
            // These four statuses hide the action button. For "Clothes In SPA" the button becomes
            // a payment prompt only while no payment method is stored. Any other status leaves the
            // button as the layout defines it, and the click handler then offers cancellation for
            // Received or Unpicked.
            if (status.equalsIgnoreCase("Delivered With Smile") || status.equalsIgnoreCase("Picked Up") || status.equalsIgnoreCase("On The Way") || status.equalsIgnoreCase("Undelivered")) {
                btn_wplaceorder.setVisibility(View.GONE);
            } else if (status.equalsIgnoreCase("Clothes In SPA")) {

                // A payment method that is blank after trimming counts as not yet chosen.
                if (currentOrder.getPayment_Method().trim().length() == 0) {
                    btn_wplaceorder.setText("Proceed to payment");
                } else {
                    btn_wplaceorder.setVisibility(View.GONE);
                }
            }

            // Each selected service name that matches one of three names shows its tile. Names are
            // compared ignoring case, unmatched names are skipped, and btn_drywash_fold is not
            // changed by this loop.
            ArrayList<String> servicelist = currentOrder.getSelectedservices();
            if (servicelist != null && servicelist.size() != 0) {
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
            tv_pickaddress.setText(currentOrder.getPickupAddress());
            tv_ordertype.setText(currentOrder.getOrderType());
            tv_status.setText(currentOrder.getOrderStatus());
            // The count is shown with a suffix, for example 12 becomes "12 Pieces".
            tv_nocloth.setText(currentOrder.getNoOfCloths() + " Pieces");

            tv_quantity.setText(" ");
            // The bill amount is trimmed and prefixed with the rupee sign, so " 250 " is shown as
            // "₹ 250".
            tv_pay.setText("₹ " + currentOrder.getBillAmount().toString().trim());
            tv_pickuptime.setText(currentOrder.getPickupTime());
            tv_pickupdate.setText(currentOrder.getPickupDate());
            tv_deliverytime.setText(currentOrder.getDeliveryTime());
            tv_deliverydate.setText(currentOrder.getDeliveryDate());
            tv_orderdate.setText(currentOrder.getOrderDate());

            // A weight such as "3.5" is shown as "3.5 Kg", and a blank one as "-";
            // getRegular_in_kg must not return null.
            if (currentOrder.getRegular_in_kg().trim().length() != 0) {
                tv_quantity.setText(currentOrder.getRegular_in_kg() + " Kg");
            } else {
                tv_quantity.setText("-");
            }

            // Weekly orders hide three sections and the service type, relabel the date row "Day"
            // and show the weekday there. Quick orders hide two sections, keeping lin2, and show
            // the pickup time under the label "Time". All other types show the service type.
            if (currentOrder.getOrderType().equalsIgnoreCase("Weekly")) {
                lin3.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
                tv_day_date.setText("Day");
                tv_orderdate.setText(currentOrder.getDay_of_week());
                tv_ty.setVisibility(View.GONE);
                tv_service_type.setVisibility(View.GONE);
            }else if (currentOrder.getOrderType().equalsIgnoreCase("Quick")){
                lin3.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.GONE);
                tv_day_date.setText("Time");
                tv_orderdate.setText(currentOrder.getPickupTime());
                tv_ty.setVisibility(View.GONE);
                tv_service_type.setVisibility(View.GONE);
            }else{
                tv_service_type.setText(currentOrder.getServiceType());
            }
            // Any status other than RECEIVED makes lin3, linearLayout2 and lin2 visible again,
            // undoing the hiding above. The Weekly and Quick hiding therefore lasts only for
            // received orders.
            if (status.equalsIgnoreCase("RECEIVED")){

            }else{
                lin3.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.VISIBLE);
            }

        }
        btn_wplaceorder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same button does two things depending on status. "Clothes In SPA" opens the
                // payment-method dialog. "Received" or "Unpicked" asks to cancel the order. Any
                // other status, or no order, makes the click do nothing.
                if (currentOrder != null && currentOrder.getOrderStatus().trim().equalsIgnoreCase("Clothes In SPA")) {
                    // The payment choice is read only when the OK button is pressed, not when the
                    // radio selection changes.
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.custom_popup_message);
                    dialog.setTitle("Select Payment Method");
                    Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                    final RadioGroup radiogrpup_paymentmethod = (RadioGroup) dialog.findViewById(R.id.radiogrpup_paymentmethod);
                    radiogrpup_paymentmethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        public void onCheckedChanged(RadioGroup group, int checkedId) {

                        }
                    });
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        public RadioButton selectedPaymentButton;

                        @Override
                        public void onClick(View v) {
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and
                            // findViewById(-1) returns null, which leads to the "Please Select
                            // Payment Option" toast.
                            int selectedId = radiogrpup_paymentmethod.getCheckedRadioButtonId();

                            // find the radiobutton by returned id
                            selectedPaymentButton = (RadioButton) dialog.findViewById(selectedId);

                            if (selectedPaymentButton != null) {
                                // The choice is matched on the radio button's exact label text,
                                // compared case-sensitively, so the labels in custom_popup_message
                                // must equal these strings.
                                if (selectedPaymentButton.getText().toString().equals("Cash On Delivery")) {
                                    Intent i = new Intent(getActivity(), Activity_CashOn_Delivery.class);
                                    // Both payment activities receive an extra whose key and value
                                    // are both "from_tab".
                                    i.putExtra("from_tab", "from_tab");
                                    startActivity(i);
                                    dialog.dismiss();
                                    dialog.dismiss();
                                } else
                                if (selectedPaymentButton.getText().toString().equals("Online Payment")) {
                                    Intent i = new Intent(getActivity(), Activity_Online_Payment.class);
                                    i.putExtra("from_tab", "from_tab");
                                    startActivity(i);
                                    dialog.dismiss();
                                } else if (selectedPaymentButton.getText().toString().equals("Wallet")) {
                                    Intent i = new Intent(getActivity(), Fragment_MyWallet.class);
                                    startActivity(i);
                                    dialog.dismiss();
                                }

                                // This closes the dialog in every branch, so a label that matches
                                // none of the three options closes it without opening anything.
                                dialog.dismiss();

                            } else {
                                Toast.makeText(getActivity(), "Please Select Payment Option", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    dialog.show();

                } else if(currentOrder != null && (currentOrder.getOrderStatus().trim().equalsIgnoreCase("Received") || currentOrder.getOrderStatus().trim().equalsIgnoreCase("Unpicked"))){
                    // Confirmation before cancelling: YES calls cancleOrder, which sends the
                    // request and closes the hosting activity on success; NO only closes the
                    // dialog.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            getActivity());
                    alertDialogBuilder.setTitle(getString(R.string.app_name));
                    alertDialogBuilder
                            .setMessage("Do You Want To Cancel this Order")
                            .setPositiveButton("YES",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            cancleOrder();
                                            dialog.dismiss();
                                        }
                                    })
                            .setNegativeButton("NO",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                }
            }
        });
        // The order-detail button is wired only for orders past Received or Unpicked. For those
        // two statuses, or no order, the whole linearLayout section is hidden instead.
        if (currentOrder != null && !currentOrder.getOrderStatus().trim().equalsIgnoreCase("Received") && !currentOrder.getOrderStatus().trim().equalsIgnoreCase("Unpicked")) {
            ord_detail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getAllPrice();
                }
            });
            // A blank bill amount hides both the amount and its label tv_pa; getBillAmount must
            // not return null.
            if(currentOrder.getBillAmount().trim().length()==0){
                tv_pay.setVisibility(View.GONE);
                tv_pa.setVisibility(View.GONE);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        return rootView;
    }


    /**
     * Binds every view field from rootView by id, so it must run after inflation and before any
     * field is used. Each cast must match the view type in fragment_order_current1, or a
     * ClassCastException is thrown here.
     */
    public void init() {
        btn_wash_fold = (RelativeLayout) rootView.findViewById(R.id.btn_washfold);
        btn_ironing = (RelativeLayout) rootView.findViewById(R.id.btn_ironing);
        btn_drywash_fold = (RelativeLayout) rootView.findViewById(R.id.btn_drywashfold);
        btn_drywash_ironing = (RelativeLayout) rootView.findViewById(R.id.btn_drywash_ironing);
        tv_status = (TextView) rootView.findViewById(R.id.tv_status);
        btn_wplaceorder = (Button) rootView.findViewById(R.id.btn_wplaceorder);
        tv_pickaddress = (TextView) rootView.findViewById(R.id.tv_pickaddress);
        tv_ordertype = (TextView) rootView.findViewById(R.id.tv_ordertype);
        tv_orderdate = (TextView) rootView.findViewById(R.id.tv_orderdate);
        tv_nocloth = (TextView) rootView.findViewById(R.id.tv_nocloth);
        tv_quantity = (TextView) rootView.findViewById(R.id.tv_quantity);
        tv_pay = (TextView) rootView.findViewById(R.id.tv_pay);
        tv_pickuptime = (TextView) rootView.findViewById(R.id.tv_pickuptime);
        tv_pickupdate = (TextView) rootView.findViewById(R.id.tv_pickupdate);
        tv_deliverytime = (TextView) rootView.findViewById(R.id.tv_deliverytime);
        tv_deliverydate = (TextView) rootView.findViewById(R.id.tv_deliverydate);
        lin3 = (LinearLayout) rootView.findViewById(R.id.lin3);
        linearLayout2 = (LinearLayout) rootView.findViewById(R.id.linearLayout2);
        linearLayout = (RelativeLayout) rootView.findViewById(R.id.linearLayout);
        lin2 = (LinearLayout) rootView.findViewById(R.id.lin2);
        tv_day_date = (TextView) rootView.findViewById(R.id.tv_day_date);
        ord_detail = (Button) rootView.findViewById(R.id.ord_detail);
        pay_liner= (LinearLayout) rootView.findViewById(R.id.pay_liner);
        tv_pa= (TextView) rootView.findViewById(R.id.tv_pa);
        tv_service_type= (TextView) rootView.findViewById(R.id.tv_service_type);
        tv_ty= (TextView) rootView.findViewById(R.id.tv_ty);

    }

    /**
     * Replies are handled by the Volley listeners in each request method, so this
     * ResponseCollector callback has no body. The Request objects receive this fragment only as
     * their collector.
     */
    @Override
    public void collectResponse(Request request) {
    }

    /**
     * Checks connectivity before anything else: no active network info, or a network that is
     * unavailable or not connected, shows the network toast and sends nothing. Otherwise it shows
     * a progress box and sends a GET to cancelOrder.php with the trimmed order id.
     */
    public void cancleOrder() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        connected = cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
        if (connected) {
            final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(getActivity(),
                    getString(R.string.app_name), "Please Wait...", false);
            mProgressDialogBox.show();
            // Request is used here only to build the URL from the servlet name and parameters;
            // Volley sends it.
            final Request request = new Request(getActivity(), this);
            request.setServletName("cancelOrder.php");
            request.addParam("orderId", currentOrder.getOrderId().trim());
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                    request.getUrl(), (String) null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            mProgressDialogBox.dismiss();
                            // The reply must contain "Success". True shows a toast and finishes
                            // the hosting activity, false only removes the progress box, and a
                            // missing key shows the network toast.
                            if (response.has("Success")) {
                                try {
                                    if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                                        Toast.makeText(getActivity(), "Order Cancelled Successfully.", Toast.LENGTH_LONG).show();
                                        getActivity().finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                PrintUtils.showNetworkAvailableToast(getActivity());
                            }

                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // The progress box is dismissed before the toast so it does not stay on screen
                    // after a failed request.
                    mProgressDialogBox.dismiss();
                    Toast.makeText(getActivity(), "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
                }
            });
            // Requests go on the shared AppController queue with the fragment's object tag.
            AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
        } else {
            PrintUtils.showNetworkAvailableToast(getActivity());
        }
    }

    /**
     * Needs list to be non-null, which getAllPrice ensures by calling this only after it stores
     * the mapped reply. It builds the dialog, attaches an adapter over list and shows the total
     * quantity and price.
     */
    public void ShowCustomeDialogForDetail() {
        String stattus = currentOrder.getOrderStatus().toString().trim();
        int quan = 0;
        Double toatalprice = 0.0;
        final Dialog dialog = new Dialog(getActivity());
        // Both branches set the same layout and a close button that only dismisses the dialog.
        if (stattus.equals("Delivered With Smile") || stattus.equals("Clothes In SPA") || stattus.equals("On The Way") || stattus.equals("Picked Up")) {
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
        dialog.setTitle(getString(R.string.app_name));
        TextView tv_totalquantity = (TextView) dialog.findViewById(R.id.tv_totalquantity);
        TextView tv_totalprice = (TextView) dialog.findViewById(R.id.tv_totalprice);
        RecyclerView order_recycle = (RecyclerView) dialog.findViewById(R.id.order_recycle);
        // Orders that are picked up, in progress or delivered use the adapter field, every other
        // status adapterr; both are a Show_Order_Adapter.
        if (stattus.equals("Delivered With Smile") || stattus.equals("Clothes In SPA") || stattus.equals("On The Way") || stattus.equals("Picked Up")) {
            adapter = new Show_Order_Adapter(getActivity(), list);
            order_recycle.setAdapter(adapter);
        } else {
            adapterr = new Show_Order_Adapter(getActivity(), list);
            order_recycle.setAdapter(adapterr);
        }
        order_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Per-tier counters: for Basics, Superior, Premium and Dry Cleaning, only the first priced
        // line of that tier adds to the total, while lines of other services each add their price.
        // For example, Basics lines at 200 and 200 plus an Ironing line at 50 give 200 + 50 = 250.
        // Tiers are matched with contains in this order, so a name containing both "Basics" and
        // "Premium" counts as Basics.
        int basic = 0;
        int superior = 0;
        int premium = 0;
        int dry = 0;
        for (int i = 0; i < list.size(); i++) {
            ShowOrderModel modl = list.get(i);
            // Wardrobe quantities must be integer strings, or Integer.parseInt throws
            // NumberFormatException.
            if(modl.getService().contains("Wadrobe Management")) {
                if(modl.getQuantity()!=null && modl.getQuantity().length()!=0) {
                    int tempquann = Integer.parseInt(modl.getQuantity());
                    tempquan = tempquan + tempquann;
                }
            }
            // Every line with a non-blank quantity adds to the shown total, so quantities "2", "3"
            // and "" give 5. getQuantity must not return null here.
            if (modl.getQuantity().toString().trim().length() != 0) {
                int quann = Integer.parseInt(modl.getQuantity());
                quan = quan + quann;
            }
            if (modl.getToatl_price().toString().trim().length() != 0) {
                if (modl.getService().contains("Basics")) {
                    if (basic == 0) {
                        // The price is parsed as a Float and added to the Double total, so it
                        // carries float precision.
                        Float toat = Float.parseFloat(modl.getToatl_price());
                        toatalprice = toat + toatalprice;
                        basic = basic + 1;
                    }
                } else if (modl.getService().contains("Superior")) {
                    if (superior == 0) {
                        Float toat = Float.parseFloat(modl.getToatl_price());
                        toatalprice = toat + toatalprice;
                        superior = superior + 1;
                    }
                } else if (modl.getService().contains("Premium")) {
                    if (premium == 0) {
                        Float toat = Float.parseFloat(modl.getToatl_price());
                        toatalprice = toat + toatalprice;
                        premium = premium + 1;
                    }
                } else if (modl.getService().contains("Dry Cleaning")) {
                    if (dry == 0) {
                        Float toat = Float.parseFloat(modl.getToatl_price());
                        toatalprice = toat + toatalprice;
                        dry = dry + 1;
                    }
                } else {
                    Float toat = Float.parseFloat(modl.getToatl_price());
                    toatalprice = toat + toatalprice;
                }
            }
        }
        tv_totalquantity.setText(quan + "");
        // "0.##" keeps at most two decimals and drops trailing zeros, so 250.0 shows as "₹ 250"
        // and 99.5 as "₹ 99.5".
        tv_totalprice.setText("₹ " + new DecimalFormat("0.##").format(toatalprice));
        dialog.show();
    }

    /**
     * Shows a progress box and sends a GET to showPickupOrder.php with the untrimmed order id. The
     * detail dialog is opened from the success listener because it needs the reply's item lines in
     * list.
     */
    public void getAllPrice() {
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(getActivity(),
                getString(R.string.app_name), "Please Wait...", false);
        mProgressDialogBox.show();
        final Request request = new Request(getActivity(), this);
        request.setServletName("showPickupOrder.php");
        request.addParam("orderId", currentOrder.getOrderId());

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                request.getUrl(), (String) null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        mProgressDialogBox.dismiss();
                        // list is replaced with the mapper's result on every reply before the
                        // dialog reads it.
                        list = ShowOrderMapper.map(response);

                            ShowCustomeDialogForDetail();


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialogBox.dismiss();
                Toast.makeText(getActivity(), "Please Check Internet Connection.", Toast.LENGTH_LONG).show();

            }
        });

        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);


    }

    /**
     * Sends a GET to selectPaymentMethod.php with the order id and the method "cash on delivery".
     * A true "Success" opens an alert quoting the stored bill amount, while false or a missing key
     * shows the network toast.
     */
    public void pay_cashondelivery() {
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(getActivity(), getString(R.string.app_name), "Please Wait...", false);
        mProgressDialogBox.show();
        final Request request = new Request(getActivity(), this);
        request.setServletName("selectPaymentMethod.php");
        request.addParam("orderId", currentOrder.getOrderId());
        request.addParam("paymentMethod", "cash on delivery");
        // The full request URL, including the order id, is written to the error log.
        Log.e("URL", request.getUrl());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                request.getUrl(), (String) null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        mProgressDialogBox.dismiss();
                        Log.e("responce", response.toString());
                        if (response.has("Success")) {
                            try {
                                if (StringUtils.getBooleanFromJSONObject(response, "Success")) {
                                    // The message embeds getBillAmount as stored, without trimming
                                    // or formatting.
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                            getActivity());
                                    alertDialogBuilder.setTitle(getString(R.string.app_name));
                                    alertDialogBuilder
                                            .setMessage("Your order has been successfully placed. Please Pay ₹ " + currentOrder.getBillAmount() + "on delivery time.")
                                            .setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog,
                                                                            int which) {
                                                            // OK opens TabsViewPagerFragmentActivity and
                                                            // finishes the current activity, so Back does not
                                                            // return to this screen.
                                                            Intent i = new Intent(getActivity(), TabsViewPagerFragmentActivity.class);
                                                            startActivity(i);
                                                            getActivity().finish();
                                                            dialog.dismiss();
                                                        }
                                                    });
                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();
                                } else {
                                    PrintUtils.showNetworkAvailableToast(getActivity());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            PrintUtils.showNetworkAvailableToast(getActivity());
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressDialogBox.dismiss();
                // Any Volley error, not only a lost connection, shows this same connection
                // message.
                Toast.makeText(getActivity(), "Please Check Internet Connection.", Toast.LENGTH_LONG).show();

            }
        });
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);


    }
}
