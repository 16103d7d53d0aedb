/*
 * Each test logs a customer in through the AppFlow helpers, opens a screen from the main screen or
 * its drawer, fills it and submits it, then checks the toast and the data the next screen shows.
 * Placed orders are read back through newestOrder, which opens My Orders and reads the static
 * TabsViewPagerFragmentActivity.orderlist once the list has loaded. The price list, notification
 * and wallet tests first call setOnline(false) to check the network toast and the empty view, then
 * go online and open the same drawer entry again. The price list test edits server.data() in
 * place, so each screen opened after that edit shows the changed list.
 */
package com.ixmevex.washcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixmevex.washcare.Activity.Price_driverActivity;
import com.ixmevex.washcare.Activity.User_Main;
import com.ixmevex.washcare.Adapters.TabsViewPagerFragmentActivity;
import com.ixmevex.washcare.Fragments.Fragment_MyWallet;
import com.ixmevex.washcare.Fragments.Fragment_Notification;
import com.ixmevex.washcare.Fragments.Fragment_PriceList;
import com.ixmevex.washcare.Fragments.Fragment_Placeorder;
import com.ixmevex.washcare.Fragments.Fragment_Quickorder;
import com.ixmevex.washcare.Fragments.Fragment_Weeklyorder;
import com.ixmevex.washcare.model.OrderVo;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Ordering, the price list, notifications and the wallet, each from the app's start on the
 * stand-in server.
 */
public class OrderJobsTest extends AppFlow {

    /**
     * Most tests use this account; the order id 1007 and the saved addresses they expect belong to
     * its data.
     */
    private static User_Main asha() {
        return logIn("asha@example.com", "9876543210");
    }

    /**
     * The newest order, as My Orders loads it.
     */
    private static OrderVo newestOrder(User_Main main) {
        // Drawer position 1 is My Orders, the same mapping ScreensTest checks.
        TabsViewPagerFragmentActivity orders = openDrawerEntry(main, 1, TabsViewPagerFragmentActivity.class);
        awaitAnswer();
        // Checking that the tabs are visible makes a failed load fail here, not later as an index
        // error on an empty list.
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tabs).getVisibility());
        // The list is static and shared with the app, and index 0 is taken as the newest, so the
        // server's answer must list the newest order first.
        return TabsViewPagerFragmentActivity.orderlist.get(0);
    }

    @Test
    public void aRegularOrderIsPlacedAndListedAsReceived() {
        User_Main main = asha();
        click(main, R.id.btn_regular_order);
        Fragment_Placeorder order = follow(main, Fragment_Placeorder.class);
        awaitAnswer();
        // Submitting with no pickup date fails on the date before any other field is checked.
        click(order, R.id.btn_wplaceorder);
        awaitToast("Please Select Pickup Date");

        // This button's service comes back as "Basics" in the placed order's services.
        click(order, R.id.btn_washfold);
        // Next year's date keeps the pickup date in the future on whatever day the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        click(order, R.id.edit_pdate);
        DatePickerDialog date = (DatePickerDialog) awaitDialog();
        // Calendar months are zero-based, so NOVEMBER (10) shows as 11 in "10/11/year".
        date.updateDate(year, Calendar.NOVEMBER, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date listener run and fill both date fields before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10/11/" + year, text(order, R.id.edit_pdate));
        // The delivery date is filled in as pickup plus three days: 10 Nov gives 13 Nov.
        assertEquals("13/11/" + year, text(order, R.id.edit_ddate));
        // checkdropupdate gives false for day 8, month 11 of the same year, two days before the
        // pickup just chosen.
        assertFalse(order.checkdropupdate(8, 11, year));
        // This is the first year at or after year that divides by 4. For example, 2027 gives 2027
        // + (4 - 3) % 4 = 2028, and 2028 gives 2028 + 0.
        int leap = year + (4 - year % 4) % 4;
        click(order, R.id.edit_pdate);
        // With 29 Jan, the three-day rule rolls into the next month: 29 Jan + 3 = 1 Feb.
        date.updateDate(leap, Calendar.JANUARY, 29);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01/02/" + leap, text(order, R.id.edit_ddate));
        // The pickup date is set back to 10 Nov so the placed order's delivery date is 13/11.
        click(order, R.id.edit_pdate);
        date.updateDate(year, Calendar.NOVEMBER, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(order, R.id.edit_ptime);
        // Index 1 of the time chooser is the slot asserted later, "12:00 PM - 3:00 PM".
        pick(1);
        click(order, R.id.edit_dtime);
        pick(3);
        click(order, R.id.edit_paddress);
        // Index 0 is the pickup address "12 Lake Road, Lake Side". Index 1 for delivery gives the
        // Mill Street address.
        pick(0);
        click(order, R.id.edit_daddress);
        pick(1);
        type(order, R.id.edit_clothesno, "12");
        type(order, R.id.edit_note, "Fold the towels");
        click(order, R.id.btn_wplaceorder);
        awaitToast("Thanks, Your order 1007 has been placed successfully");
        // A successful order closes the order screen.
        assertTrue(order.isFinishing());

        OrderVo placed = newestOrder(main);
        assertEquals("1007", placed.getOrderId());
        assertEquals("Received", placed.getOrderStatus());
        assertEquals("Regular", placed.getOrderType());
        assertEquals("Normal", placed.getServiceType());
        assertEquals("12:00 PM - 3:00 PM", placed.getPickupTime());
        assertEquals("13/11/" + year, placed.getDeliveryDate());
        assertEquals("12 Lake Road, Lake Side", placed.getPickupAddress());
        assertEquals("5 Mill Street, 2nd floor, Old Town", placed.getDeliveryAddress());
        assertEquals("[Basics]", placed.getSelectedservices().toString());
    }

    @Test
    public void aRegularOrderWithoutASavedAddressAsksForOne() {
        // This account is used because it has no saved address, so no address is selected and the
        // check stops on it.
        User_Main meera = logIn("meera@example.com", "9988776655");
        click(meera, R.id.btn_regular_order);
        Fragment_Placeorder order = follow(meera, Fragment_Placeorder.class);
        awaitAnswer();
        // Any text in the date and time fields gets the checks past them, so the address check is
        // the one that fails.
        for (int field : new int[]{R.id.edit_pdate, R.id.edit_ddate, R.id.edit_ptime, R.id.edit_dtime}) {
            type(order, field, "set");
        }
        click(order, R.id.edit_paddress);
        pick(0);
        click(order, R.id.edit_daddress);
        pick(0);
        type(order, R.id.edit_clothesno, "3");
        click(order, R.id.btn_wplaceorder);
        awaitToast("Please Select Pickup Address");
    }

    @Test
    public void aQuickOrderIsPlacedAndListedAsReceived() {
        User_Main main = asha();
        click(main, R.id.btn_quick_order);
        Fragment_Quickorder order = follow(main, Fragment_Quickorder.class);
        awaitAnswer();
        // With no service selected, this check fires before any other.
        click(order, R.id.btnplaceorder);
        awaitToast("Please Select Services");

        click(order, R.id.btn_washfold);
        click(order, R.id.btn_drywash_ironing);
        // The office rows set both pickup and delivery to the office address, "5 Mill Street…".
        click(order, R.id.liner_pickupoffficeaddress);
        click(order, R.id.liner_deliveryofficeaddress);
        // The spinner's preselected slot is read instead of a fixed string, so the assertion
        // follows whatever slot the spinner offers first.
        String time = (String) ((Spinner) order.findViewById(R.id.spiner_time)).getSelectedItem();
        click(order, R.id.btnplaceorder);
        awaitToast("Thanks, Your order 1007 has been placed successfully");

        OrderVo placed = newestOrder(main);
        assertEquals("Quick", placed.getOrderType());
        assertEquals("Received", placed.getOrderStatus());
        assertEquals(time, placed.getPickupTime());
        assertEquals("5 Mill Street, 2nd floor, Old Town", placed.getPickupAddress());
        assertEquals("5 Mill Street, 2nd floor, Old Town", placed.getDeliveryAddress());
        assertEquals("[Wash And Fold, Wash And Iron]", placed.getSelectedservices().toString());
    }

    @Test
    public void aWeeklyOrderIsPlacedForItsDayAndTime() {
        User_Main main = asha();
        click(main, R.id.btn_weekly_order);
        Fragment_Weeklyorder order = follow(main, Fragment_Weeklyorder.class);
        ((Spinner) order.findViewById(R.id.spinner_day)).setSelection(4);
        click(order, R.id.btn_wplaceorder);
        awaitToast("Please Select Services");

        click(order, R.id.btn_ironing);
        Spinner times = (Spinner) order.findViewById(R.id.spinner_time);
        // The last slot in the spinner is "8:00PM-10:00PM", as asserted below.
        times.setSelection(times.getCount() - 1);
        click(order, R.id.btn_wplaceorder);
        awaitToast("Thanks, Your order 1007 has been placed successfully");

        OrderVo placed = newestOrder(main);
        assertEquals("Weekly", placed.getOrderType());
        // Day index 4 (set above) comes back as "Friday".
        assertEquals("Friday", placed.getDay_of_week());
        assertEquals("8:00PM-10:00PM", placed.getPickupTime());
        assertEquals("[Ironing]", placed.getSelectedservices().toString());
    }

    /**
     * Builds each group header through the adapter with a null convertView instead of reading
     * on-screen rows, so headers that are not laid out are still counted. Each name is followed by
     * ';', for example "Basic;Superior;".
     */
    private static String names(ExpandableListView list) {
        StringBuilder names = new StringBuilder();
        for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++) {
            View header = list.getExpandableListAdapter().getGroupView(group, false, null, list);
            names.append(((TextView) header.findViewById(R.id.lblListHeader)).getText()).append(';');
        }
        return names.toString();
    }

    /**
     * Joins the child's label and price and trims the result, so a row with an empty label gives
     * only its price, such as "₹ 60 per KG".
     */
    private static String row(ExpandableListView list, int group, int child) {
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        return (((TextView) row.findViewById(R.id.lblListItem)).getText() + " "
                + ((TextView) row.findViewById(R.id.ed_price)).getText()).trim();
    }

    @Test
    public void thePriceListShowsNormalAndExpressPrices() throws Exception {
        User_Main main = asha();
        setOnline(false);
        Price_driverActivity offline = openDrawerEntry(main, 2, Price_driverActivity.class);
        awaitToast("Network not available. Please try again.");
        // Offline, the screen shows the toast and never sets an adapter.
        assertEquals(null, ((ExpandableListView) offline.findViewById(R.id.lvExp)).getExpandableListAdapter());

        setOnline(true);
        Price_driverActivity prices = openDrawerEntry(main, 2, Price_driverActivity.class);
        ExpandableListView groups = (ExpandableListView) prices.findViewById(R.id.lvExp);
        awaitAnswer();
        String packages = "Basic;Superior;Premium;Dry Cleaning;Wadrobe Management;";
        assertEquals(packages, names(groups));
        assertEquals("\u20B9 60 per KG", row(groups, 0, 0));
        assertEquals("Saree \u20B9 70 per pcs", row(groups, 4, 1));
        // The express button changes what the same list's adapter returns. row reads the adapter
        // afresh each time, so groups stays valid.
        click(prices, R.id.btn_express);
        assertEquals("\u20B9 225 per KG", row(groups, 3, 0));
        assertEquals("Shirt \u20B9 40 per pcs", row(groups, 4, 0));

        // The same price list is also built as its own activity and must show the same group
        // names.
        Fragment_PriceList all = Robolectric.buildActivity(Fragment_PriceList.class).setup().get();
        awaitAnswer();
        assertEquals(packages, names((ExpandableListView) all.findViewById(R.id.lvExp)));

        // This edits the server's data in place, so only screens opened after this point see the
        // extra "Regular" row and the missing fifth group.
        JSONArray normal = server.data().getJSONObject("priceList").getJSONArray("Normal");
        normal.getJSONObject(0).getJSONArray("subItemList").put(new JSONObject().put("subItem", "Regular").put("subItemprice", "50"));
        // Removing index 4 drops "Wadrobe Management", leaving four groups.
        normal.remove(4);
        Price_driverActivity four = openDrawerEntry(main, 2, Price_driverActivity.class);
        awaitAnswer();
        ExpandableListView left = (ExpandableListView) four.findViewById(R.id.lvExp);
        assertEquals("Basic;Superior;Premium;Dry Cleaning;", names(left));
        View used = left.getExpandableListAdapter().getChildView(0, 0, false, null, left);
        // Child 1 is the "Regular" row added above. Passing child 0's view as convertView takes
        // the adapter's recycling path, and the test checks the price field that comes back.
        View reused = left.getExpandableListAdapter().getChildView(0, 1, false, used, left);
        assertEquals("", ((TextView) reused.findViewById(R.id.ed_price)).getText().toString());
    }

    @Test
    public void notificationsShowTheLastFirstAndOpenOnATap() {
        User_Main main = asha();
        setOnline(false);
        Fragment_Notification offline = openDrawerEntry(main, 4, Fragment_Notification.class);
        awaitToast("Network not available. Please try again.");
        // Offline, the list never gets an adapter.
        assertEquals(null, ((ListView) offline.findViewById(R.id.listView_orderhistory)).getAdapter());

        setOnline(true);
        Fragment_Notification notes = openDrawerEntry(main, 4, Fragment_Notification.class);
        awaitAnswer();
        ListView list = (ListView) notes.findViewById(R.id.listView_orderhistory);
        assertEquals(3, list.getAdapter().getCount());
        // Position 0 holds the latest notification, about order 1005.
        View top = list.getAdapter().getView(0, null, list);
        assertEquals("Order 1005 is in the spa", ((TextView) top.findViewById(R.id.txt_title)).getText().toString());
        // Tapping a row opens an AlertDialog with the notification's full message.
        list.performItemClick(top, 0, 0);
        AlertDialog shown = (AlertDialog) awaitDialog();
        assertTrue(((TextView) shown.findViewById(android.R.id.message)).getText().toString().startsWith("Your clothes of order 1005"));
    }

    @Test
    public void theWalletShowsTheCustomersBalance() {
        User_Main main = asha();
        setOnline(false);
        Fragment_MyWallet offline = openDrawerEntry(main, 3, Fragment_MyWallet.class);
        awaitToast("Network not available. Please try again.");
        // Offline, the balance field stays empty.
        assertEquals("", text(offline, R.id.tv_walletmoney));

        setOnline(true);
        Fragment_MyWallet wallet = openDrawerEntry(main, 3, Fragment_MyWallet.class);
        // This waits on the text itself. The expected format is the amount, two spaces, then the
        // rupee sign.
        idleUntil(() -> text(wallet, R.id.tv_walletmoney).equals("350  \u20B9"));
    }
}
