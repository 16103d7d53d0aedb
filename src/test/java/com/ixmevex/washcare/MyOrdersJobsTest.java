/*
 * Drives My Orders and payment from a login through AppFlow's helpers, using drawer entry 1 for
 * TabsViewPagerFragmentActivity and its pager pages 0 to 2: the current order, its status and the
 * history. Tests read and set that class's static orderlist and selected_order, which loading the
 * orders and opening a detail fill in, and they build some screens directly with Robolectric so
 * those screens run from that static state alone. Payment goes through a method dialog, a coupon
 * check and then the cash or online screen. A new load of My Orders then shows what the server
 * recorded.
 */
package com.ixmevex.washcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmevex.washcare.Activity.Activity_CashOn_Delivery;
import com.ixmevex.washcare.Activity.Activity_Detail_HistoryOrder;
import com.ixmevex.washcare.Activity.Activity_Edit_PlaceOrder;
import com.ixmevex.washcare.Activity.Activity_Edit_Placeorder1;
import com.ixmevex.washcare.Activity.Activity_Edit_QuickOrder;
import com.ixmevex.washcare.Activity.Activity_Edit_WeeklyOrder;
import com.ixmevex.washcare.Activity.Activity_Online_Payment;
import com.ixmevex.washcare.Activity.LoginActivity;
import com.ixmevex.washcare.Activity.User_Main;
import com.ixmevex.washcare.Adapters.TabsViewPagerFragmentActivity;
import com.ixmevex.washcare.Fragments.Fragment_MyWallet;
import com.ixmevex.washcare.Fragments.Fragment_Order_Current;
import com.ixmevex.washcare.Fragments.Fragment_Order_History;
import com.ixmevex.washcare.Fragments.Fragment_Order_Status;
import com.ixmevex.washcare.model.OrderVo;
import com.payUMoney.sdk.PayUmoneyActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * My Orders, cancelling, price details and payments, each from the app's start on the stand-in
 * server.
 */
public class MyOrdersJobsTest extends AppFlow {

    private static User_Main switchTo(User_Main main, String email, String password) {
        // Entry 10 logs out; logIn then signs in on that same LoginActivity and returns the
        // User_Main that follows.
        return logIn(openDrawerEntry(main, 10, LoginActivity.class), email, password);
    }

    /**
     * The messages of the dialogs shown so far.
     */
    private static List<String> messages() {
        List<String> messages = new ArrayList<String>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only framework android.app.AlertDialog instances are read, through their shadows;
            // String.valueOf turns a dialog with no message into the text null.
            if (dialog instanceof android.app.AlertDialog) {
                messages.add(String.valueOf(shadowOf((android.app.AlertDialog) dialog).getMessage()));
            }
        }
        return messages;
    }

    private static TabsViewPagerFragmentActivity myOrders(User_Main main) {
        // Waits for the order request, so the pager, lists and static order fields are filled in
        // before the caller uses them.
        TabsViewPagerFragmentActivity orders = openDrawerEntry(main, 1, TabsViewPagerFragmentActivity.class);
        awaitAnswer();
        return orders;
    }

    /**
     * The view of a page of My Orders, once it is shown.
     */
    private static View page(TabsViewPagerFragmentActivity orders, int position, Class<? extends Fragment> kind) {
        ((ViewPager) orders.findViewById(R.id.pager)).setCurrentItem(position);
        // Idling lets the pager attach the page's fragment; the pager may also hold neighbouring
        // pages, so the fragment is picked by its class, not by its position.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(kind.getSimpleName() + " is not shown");
    }

    /**
     * Overload for views inside fragment pages, beside the Activity version inherited from
     * AppFlow.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static Activity_Detail_HistoryOrder detailOf(TabsViewPagerFragmentActivity orders, int row) {
        ListView history = (ListView) page(orders, 2, Fragment_Order_History.class).findViewById(R.id.listView_orderhistory);
        // The row is clicked through the list's click path, and the detail screen it starts is
        // taken from the orders screen with follow.
        history.performItemClick(history.getAdapter().getView(row, null, history), row, row);
        return follow(orders, Activity_Detail_HistoryOrder.class);
    }

    /**
     * Chooses a payment method in the dialog of the payment button; with none chosen first.
     */
    private static void choosePayment(View button, int choice) {
        button.performClick();
        Dialog methods = awaitDialog();
        methods.findViewById(R.id.dialogButtonOK).performClick();
        // OK with no method chosen must be refused first; then the choice radio is checked and OK
        // is pressed again, which starts the payment screen the caller follows.
        awaitToast("Please Select Payment Option");
        methods.findViewById(choice).performClick();
        methods.findViewById(R.id.dialogButtonOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void applyCoupons(Activity payment, String valid, String price) {
        // Tries an empty code, then BOGUS, then the valid code, expecting a toast at each step;
        // price is the total text expected after the valid code is applied.
        click(payment, R.id.apply_btn);
        awaitToast("Please enter coupon code");
        type(payment, R.id.ed_code, "BOGUS");
        click(payment, R.id.apply_btn);
        awaitToast("Invalid coupon code.");
        type(payment, R.id.ed_code, valid);
        click(payment, R.id.apply_btn);
        awaitToast("Coupon " + valid + " applied.");
        assertEquals(price, text(payment, R.id.tv_totalpaymoney));
    }

    @Test
    public void myOrdersPagesTheNewestOrderAndTheHistoryOrSaysThereAreNone() {
        User_Main meera = logIn("meera@example.com", "9988776655");
        TabsViewPagerFragmentActivity none = myOrders(meera);
        // A customer with no orders sees tv_noorders, and the tabs are hidden.
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_noorders).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.tabs).getVisibility());

        TabsViewPagerFragmentActivity orders = myOrders(switchTo(meera, "asha@example.com", "9876543210"));
        assertEquals("Clothes In SPA", text(page(orders, 0, Fragment_Order_Current.class), R.id.tv_status));
        View status = page(orders, 1, Fragment_Order_Status.class);
        // Page 1 shows order 1005 with a wash-fold quantity of 8, and the history below lists 5
        // rows.
        assertEquals("1005", text(status, R.id.tv_orderno));
        assertEquals("8", text(status, R.id.washfold_quantity));
        assertEquals(5, ((ListView) page(orders, 2, Fragment_Order_History.class).findViewById(R.id.listView_orderhistory)).getCount());
        // Row 3 of the history is a received order, whose detail hides linearLayout.
        Activity_Detail_HistoryOrder detail = detailOf(orders, 3);
        assertEquals("Received", text(detail, R.id.tv_status));
        assertEquals(View.GONE, detail.findViewById(R.id.linearLayout).getVisibility());
    }

    @Test
    public void theScreensOfAnOrderStayUpWhenNoOrderIsLoaded() {
        // Loads an empty order list, then builds the detail, cash-on-delivery and order-page
        // screens with no intent; the test passes as long as none of these steps throws, and the
        // cash screen's request ends in the network toast.
        myOrders(logIn("meera@example.com", "9988776655"));
        Activity_Detail_HistoryOrder detail = Robolectric.buildActivity(Activity_Detail_HistoryOrder.class).setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.linearLayout).getVisibility());
        click(detail, R.id.btn_wplaceorder);
        Activity_CashOn_Delivery cod = Robolectric.buildActivity(Activity_CashOn_Delivery.class).setup().get();
        click(cod, R.id.proceed_to_pay_button);
        awaitToast("Network not available. Please try again.");
        Fragment current = new Fragment_Order_Current();
        for (Fragment page : new Fragment[]{current, new Fragment_Order_Status()}) {
            // Each page fragment gets its own new User_Main host, and commitNow makes its view
            // exist before the click below.
            User_Main host = Robolectric.buildActivity(User_Main.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, page).commitNow();
        }
        current.getView().findViewById(R.id.btn_wplaceorder).performClick();
    }

    @Test
    public void theEditScreensPayForAnOrderInTheSpaAndRefuseADropBeforeThePickup() {
        myOrders(logIn("asha@example.com", "9876543210"));
        // The edit screens are built without an intent, so selected_order is set by hand to the
        // first loaded order.
        TabsViewPagerFragmentActivity.selected_order = TabsViewPagerFragmentActivity.orderlist.get(0);
        int[] buttons = {R.id.btn_wplaceorder, R.id.btn_wplaceorder, R.id.btnplaceorder};
        Class<?>[] screens = {Activity_Edit_Placeorder1.class, Activity_Edit_WeeklyOrder.class, Activity_Edit_QuickOrder.class};
        for (int i = 0; i < screens.length; i++) {
            // Screen i is clicked on buttons[i], and each must start Activity_Online_Payment for
            // order 1005.
            Activity edit = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals("Proceed to payment", text(edit, buttons[i]));
            click(edit, buttons[i]);
            assertEquals("1005", text(follow(edit, Activity_Online_Payment.class), R.id.tv_orderno));
        }

        Activity_Edit_PlaceOrder regular = Robolectric.buildActivity(Activity_Edit_PlaceOrder.class).setup().get();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 7);
        // Pickup is set seven days from today, in the dd-MM-yyyy format the screen uses.
        type(regular, R.id.edit_pdate, new SimpleDateFormat("dd-MM-yyyy").format(day.getTime()));
        type(regular, R.id.edit_ddate, "");
        click(regular, R.id.edit_ddate);
        DatePickerDialog drop = (DatePickerDialog) awaitDialog();
        // Moving back five days puts the drop two days from today, before the pickup; the app
        // refuses it with the toast and leaves the drop field empty.
        day.add(Calendar.DAY_OF_YEAR, -5);
        drop.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        drop.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("Please Set Difference Bet Date is 3");
        assertEquals("", text(regular, R.id.edit_ddate));
    }

    @Test
    public void aReceivedOrderIsCancelledFromCurrentAndFromItsDetail() {
        User_Main ravi = logIn("ravi@example.com", "9123456780");
        TabsViewPagerFragmentActivity orders = myOrders(ravi);
        View cancel = page(orders, 0, Fragment_Order_Current.class).findViewById(R.id.btn_wplaceorder);
        // The negative button keeps the orders screen open; the positive one cancels the order and
        // finishes the screen.
        cancel.performClick();
        ((AlertDialog) awaitDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(orders.isFinishing());
        cancel.performClick();
        ((AlertDialog) awaitDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("Order Cancelled Successfully.");
        assertTrue(orders.isFinishing());
        // Reloading for the same customer now shows no orders.
        assertEquals(View.VISIBLE, myOrders(ravi).findViewById(R.id.tv_noorders).getVisibility());

        User_Main asha = switchTo(ravi, "asha@example.com", "9876543210");
        // Row 3 of this customer's history is order 1002, as the next line asserts.
        Activity_Detail_HistoryOrder detail = detailOf(myOrders(asha), 3);
        assertEquals("1002", TabsViewPagerFragmentActivity.selected_order.getOrderId());
        click(detail, R.id.btn_wplaceorder);
        ((AlertDialog) awaitDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("Well done! Order Cancelled Successfully.");
        myOrders(asha);
        // After the cancel, the reloaded list holds four orders, and none of them has id 1002.
        assertEquals(4, TabsViewPagerFragmentActivity.orderlist.size());
        for (OrderVo order : TabsViewPagerFragmentActivity.orderlist) {
            assertFalse(order.getOrderId().equals("1002"));
        }
    }

    @Test
    public void priceDetailsListTheLinesAndTheirTotal() {
        TabsViewPagerFragmentActivity orders = myOrders(logIn("asha@example.com", "9876543210"));
        page(orders, 0, Fragment_Order_Current.class).findViewById(R.id.ord_detail).performClick();
        Dialog lines = awaitDialog();
        // The current order's price dialog lists two lines, 14 items in all, totalling ₹ 430.
        assertEquals(2, ((RecyclerView) lines.findViewById(R.id.order_recycle)).getAdapter().getItemCount());
        assertEquals("14", ((TextView) lines.findViewById(R.id.tv_totalquantity)).getText().toString());
        assertEquals("\u20B9 430", ((TextView) lines.findViewById(R.id.tv_totalprice)).getText().toString());
        lines.findViewById(R.id.btn_register).performClick();

        Activity_Detail_HistoryOrder detail = detailOf(orders, 1);
        click(detail, R.id.ord_detail);
        Dialog quick = awaitDialog();
        assertEquals("\u20B9 390", ((TextView) quick.findViewById(R.id.tv_totalprice)).getText().toString());
        RecyclerView rows = (RecyclerView) quick.findViewById(R.id.order_recycle);
        // Measuring with an unspecified size and laying out at 600 by 600 pixels makes the
        // RecyclerView bind its rows; before that, getChildAt(0) has no row to read.
        rows.measure(0, 0);
        rows.layout(0, 0, 600, 600);
        assertEquals("Basics (2.5kg)", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_service)).getText().toString());
    }

    @Test
    public void cashOnDeliveryTakesACouponAndIsRecorded() {
        User_Main main = logIn("asha@example.com", "9876543210");
        TabsViewPagerFragmentActivity orders = myOrders(main);
        View pay = page(orders, 0, Fragment_Order_Current.class).findViewById(R.id.btn_wplaceorder);
        assertEquals("Proceed to payment", ((TextView) pay).getText().toString());
        choosePayment(pay, R.id.radio_cod);
        // Choosing cash on delivery starts Activity_CashOn_Delivery from the orders screen.
        Activity_CashOn_Delivery cod = follow(orders, Activity_CashOn_Delivery.class);
        assertEquals("1005", text(cod, R.id.tv_orderno));
        // WASH10 brings this page-0 order, whose price dialog showed ₹ 430, to ₹ 387.
        applyCoupons(cod, "WASH10", "\u20B9 387");
        click(cod, R.id.proceed_to_pay_button);
        AlertDialog thanks = (AlertDialog) awaitDialog();
        assertTrue(((TextView) thanks.findViewById(android.R.id.message)).getText().toString().contains("Please pay amount 387\u20B9 "));
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button leads back to User_Main.
        User_Main back = follow(cod, User_Main.class);

        TabsViewPagerFragmentActivity after = myOrders(back);
        // After a reload, the first order is recorded as COD with a bill of 387, and its pay
        // button is hidden.
        assertEquals("COD", TabsViewPagerFragmentActivity.orderlist.get(0).getPayment_Method());
        assertEquals("387", TabsViewPagerFragmentActivity.orderlist.get(0).getBillAmount());
        assertEquals(View.GONE, page(after, 0, Fragment_Order_Current.class).findViewById(R.id.btn_wplaceorder).getVisibility());
    }

    @Test
    public void onlinePaymentIsCancelledByTheBillingStandInAndAPaidResultMarksTheOrderPaid() {
        User_Main main = logIn("asha@example.com", "9876543210");
        Activity_Detail_HistoryOrder detail = detailOf(myOrders(main), 1);
        // Row 1 is order 1004, whose price dialog showed ₹ 390; FLAT50 below brings it to ₹ 340.
        assertEquals("1004", TabsViewPagerFragmentActivity.selected_order.getOrderId());
        choosePayment(detail.findViewById(R.id.btn_wplaceorder), R.id.radio_online);
        Activity_Online_Payment online = follow(detail, Activity_Online_Payment.class);
        applyCoupons(online, "FLAT50", "\u20B9 340");

        click(online, R.id.proceed_to_pay_button);
        // The proceed click starts PayUmoneyActivity; built from that intent, it finishes at once,
        // and its result code and intent are handed back to the online screen as an activity
        // result.
        Intent payment = shadowOf(online).getNextStartedActivity();
        PayUmoneyActivity billing = Robolectric.buildActivity(PayUmoneyActivity.class, payment).setup().get();
        assertTrue(billing.isFinishing());
        shadowOf(online).receiveResult(payment, shadowOf(billing).getResultCode(), shadowOf(billing).getResultIntent());
        // That result makes the online screen show the word cancelled in an AlertDialog.
        assertTrue(messages().contains("cancelled"));

        // a paid answer, as the real billing service would give it
        shadowOf(online).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("paymentId", "pay_4711"));
        // RESULT_OK with a paymentId extra makes the success message carry that id.
        assertTrue(messages().contains("Payment Success Id : pay_4711"));
        myOrders(follow(online, User_Main.class));
        // After a reload, index 1 is order 1004, marked Paid with the discounted bill of 340.
        OrderVo paid = TabsViewPagerFragmentActivity.orderlist.get(1);
        assertEquals("1004", paid.getOrderId());
        assertEquals("Paid", paid.getPayment_Status());
        assertEquals("340", paid.getBillAmount());
    }

    @Test
    public void theWalletChoiceOpensTheWalletWithItsBalance() {
        TabsViewPagerFragmentActivity orders = myOrders(logIn("asha@example.com", "9876543210"));
        choosePayment(page(orders, 0, Fragment_Order_Current.class).findViewById(R.id.btn_wplaceorder), R.id.radio_wallet);
        Fragment_MyWallet wallet = follow(orders, Fragment_MyWallet.class);
        // The balance arrives with the wallet request, so the test waits for the text, which has
        // two spaces before the rupee sign.
        idleUntil(() -> AppFlow.text(wallet, R.id.tv_walletmoney).equals("350  \u20B9"));
    }
}
