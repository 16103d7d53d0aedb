/*
 * Checks for a network, then fetches the user's orders using the login ID kept under LOGINID in
 * the USERNAME preferences, and maps the reply into the static orderlist. With at least one order,
 * it attaches a three-page adapter (current, status, history) and shows the tabs. With none, it
 * only reveals the no-orders text, so no pages are built. Because orderlist is static, it keeps
 * the last load's result after this screen closes.
 */
package com.ixmevex.washcare.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixmevex.washcare.Fragments.Fragment_Order_Current;
import com.ixmevex.washcare.Fragments.Fragment_Order_History;
import com.ixmevex.washcare.Fragments.Fragment_Order_Status;
import com.ixmevex.washcare.R;
import com.ixmevex.washcare.mapper.OrderMapper;
import com.ixmevex.washcare.model.OrderVo;
import com.ixmevex.washcare.utils.PrintUtils;
import com.ixmevex.washcare.webserviceutils.AppController;
import com.ixmevex.washcare.webserviceutils.ProgressDialogBox;
import com.ixmevex.washcare.webserviceutils.Request;
import com.ixmevex.washcare.webserviceutils.ResponseCollector;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * "My Orders": loads the customer's orders, newest first as the server sends them, into orderlist,
 * then pages the newest order, its status and the order history. The order screens read
 * orderlist and selected_order from here.
 */
public class TabsViewPagerFragmentActivity extends FragmentActivity implements ResponseCollector {
    /**
     * Replaced as a whole on each successful reply; null until the first one arrives.
     */
    public static ArrayList<OrderVo> orderlist;
    public static OrderVo selected_order;
    private String tag_json_obj = "jobj_req";
    private ViewPager pager;
    private TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        pager = (ViewPager) findViewById(R.id.pager);
        tabs = (TabLayout) findViewById(R.id.tabs);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With no network, no request is sent and the pager stays without an adapter.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
            getOrders();
        } else {
            PrintUtils.showNetworkAvailableToast(this);
        }
    }

    public void getOrders() {
        final ProgressDialogBox mProgressDialogBox = new ProgressDialogBox(this, getString(R.string.app_name), "Please Wait...", false);
        mProgressDialogBox.show();
        // Read from the file the login screen writes. A missing LOGINID gives null, which is
        // passed to addParam as it is.
        SharedPreferences settings = getSharedPreferences("USERNAME", MODE_PRIVATE);
        Request request = new Request(this, this);
        request.setServletName("getOrder.php");
        request.addParam("loginId", settings.getString("LOGINID", null));
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.GET, request.getUrl(), (String) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mProgressDialogBox.dismiss();
                orderlist = OrderMapper.map(response);
                // The current and status pages show orderlist.get(0), so they need an order.
                if (orderlist.size() == 0) {
                    // Returning here skips the adapter and the tabs, so only the message shows.
                    findViewById(R.id.tv_noorders).setVisibility(View.VISIBLE);
                    return;
                }
                // The adapter is only created here, after the list is known to be non-empty.
                pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    private final String[] titles = {"Current", "Status", "History"};

                    @Override
                    public Fragment getItem(int position) {
                        // Positions 0 and 1 are the current and status pages; any other position,
                        // which here can only be 2, is history.
                        if (position == 0) {
                            return new Fragment_Order_Current();
                        } else if (position == 1) {
                            return new Fragment_Order_Status();
                        }
                        return new Fragment_Order_History();
                    }

                    @Override
                    public int getCount() {
                        // Three pages, matching the three branches of getItem and the titles by
                        // index.
                        return titles.length;
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return titles[position];
                    }
                });
                // setupWithViewPager makes one tab per page, labelled by getPageTitle. The tabs
                // follow the adapter set just above, so this call must come after it.
                tabs.setupWithViewPager(pager);
                tabs.setVisibility(View.VISIBLE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismisses the dialog on failure too; the pager and tabs stay unset.
                mProgressDialogBox.dismiss();
                Toast.makeText(TabsViewPagerFragmentActivity.this, "Please Check Internet Connection.", Toast.LENGTH_LONG).show();
            }
        });
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }

    @Override
    public void collectResponse(Request request) {

    }
}
