/*
 * Covers three areas: the splash screen's routing, which depends on a LOGINID stored in the
 * "USERNAME" preferences, the drawer's mapping from positions to screens, including logout, and a
 * check that every activity declared in the manifest, plus four fragments hosted in User_Main,
 * builds with a non-empty view. Before each test the base URL property is set to an address that
 * cannot answer. The order screens read the static TabsViewPagerFragmentActivity.orderlist and
 * selected_order, so that test seeds them with one mapped order first.
 */
package com.ixmevex.washcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.ixmevex.washcare.Activity.Activity_Contact_us;
import com.ixmevex.washcare.Activity.Activity_Feedback;
import com.ixmevex.washcare.Activity.Activity_Privacy_policy;
import com.ixmevex.washcare.Activity.LoginActivity;
import com.ixmevex.washcare.Activity.Price_driverActivity;
import com.ixmevex.washcare.Activity.Terms_and_Condition;
import com.ixmevex.washcare.Activity.User_Main;
import com.ixmevex.washcare.Activity.splash_screen;
import com.ixmevex.washcare.Adapters.TabsViewPagerFragmentActivity;
import com.ixmevex.washcare.Fragments.Fragment_CouponGeneration;
import com.ixmevex.washcare.Fragments.Fragment_Home;
import com.ixmevex.washcare.Fragments.Fragment_MyProfile;
import com.ixmevex.washcare.Fragments.Fragment_MyWallet;
import com.ixmevex.washcare.Fragments.Fragment_Notification;
import com.ixmevex.washcare.Fragments.Fragment_Offer;
import com.ixmevex.washcare.Fragments.Fragment_OrderReport;
import com.ixmevex.washcare.Fragments.Fragment_Registration;
import com.ixmevex.washcare.mapper.OrderMapper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The app starts, its drawer reaches every entry, and every screen opens. No server answers here.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void noServer() {
        // Port 9 on loopback is the discard port, so requests get no answer.
        System.setProperty("washcare.baseurl", "http://127.0.0.1:9/");
    }

    /**
     * commit writes synchronously, so the next activity built already sees the login.
     */
    private static void storeLogin() {
        RuntimeEnvironment.getApplication().getSharedPreferences("USERNAME", Context.MODE_PRIVATE)
                .edit().putString("LOGINID", "1").commit();
    }

    /**
     * Gives null when no activity was started, which the Home entry relies on.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Idling for one second lets the splash screen's delayed start fire. The splash screen must
     * have finished and started exactly the screen whose class name is returned.
     */
    private static String startedFromSplash() {
        Activity splash = Robolectric.buildActivity(splash_screen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return started(splash).getComponent().getClassName();
    }

    @Test
    public void startGoesToLoginWithoutAStoredLoginAndToTheMainScreenWithOne() {
        assertEquals(LoginActivity.class.getName(), startedFromSplash());
        storeLogin();
        assertEquals(User_Main.class.getName(), startedFromSplash());
    }

    @Test
    public void eachDrawerEntryOpensItsScreenAndLogoutForgetsTheLogin() {
        storeLogin();
        // Indexes match drawer positions. Position 0 is null because Home swaps a fragment instead
        // of starting an activity, and the last entry, logout, leads to LoginActivity.
        Class<?>[] screens = {null, TabsViewPagerFragmentActivity.class, Price_driverActivity.class, Fragment_MyWallet.class,
                Fragment_Notification.class, Fragment_MyProfile.class, Activity_Contact_us.class, Terms_and_Condition.class,
                Activity_Privacy_policy.class, Activity_Feedback.class, LoginActivity.class};
        for (int position = 0; position < screens.length; position++) {
            // A fresh main screen for each entry means the only started intent is the one from
            // that click.
            User_Main main = Robolectric.buildActivity(User_Main.class).setup().get();
            DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
            drawer.openDrawer(GravityCompat.START, false);
            Fragment drawerFragment = main.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            ListView entries = (ListView) drawerFragment.getView().findViewById(R.id.drawerList);
            assertEquals(11, entries.getCount());
            entries.performItemClick(entries.getAdapter().getView(position, null, entries), position, position);
            shadowOf(Looper.getMainLooper()).idle();
            // Home replaces the content frame and starts no activity.
            if (position == 0) {
                assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof Fragment_Home);
                assertNull(started(main));
            } else {
                assertEquals(screens[position].getName(), started(main).getComponent().getClassName());
            }
        }
        // After the loop the last click, logout, has removed LOGINID.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("USERNAME", Context.MODE_PRIVATE).getString("LOGINID", null));
    }

    @Test
    public void everyDeclaredScreenOpensAndTheUnhostedFragmentsOpenInAHost() throws Exception {
        storeLogin();
        // One order is mapped through OrderMapper so screens that read orderlist or selected_order
        // during setup find data.
        TabsViewPagerFragmentActivity.orderlist = OrderMapper.map(new JSONObject("{\"Success\":true,\"classificationtb\":[{"
                + "\"orderId\":\"5\",\"orderStatus\":\"In Progress\",\"orderType\":\"Regular\",\"serviceType\":\"Normal\","
                + "\"billAmount\":\"240\",\"pickupDate\":\"10/12/2026\",\"deliveryDate\":\"13/12/2026\",\"noOfCloths\":\"12\","
                + "\"selectedservices\":[{\"services\":\"Wash And Fold\"}]}]}"));
        TabsViewPagerFragmentActivity.selected_order = TabsViewPagerFragmentActivity.orderlist.get(0);
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The count pins the manifest; adding or removing an activity changes it.
        assertEquals(29, declared.length);
        for (ActivityInfo info : declared) {
            Activity screen = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // PayUmoney screens are skipped because the PayUmoneyActivity used here finishes in
            // onCreate without setting any content.
            if (!info.name.startsWith("com.payUMoney")) {
                assertTrue(info.name, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
            }
        }

        // These fragments are not reached from the drawer, so each is committed into a fresh main
        // screen's content frame.
        for (Fragment fragment : new Fragment[]{new Fragment_Offer(), new Fragment_CouponGeneration(),
                new Fragment_Registration(), new Fragment_OrderReport()}) {
            User_Main host = Robolectric.buildActivity(User_Main.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(fragment.getView());
            assertFalse(host.isFinishing());
            if (fragment instanceof Fragment_CouponGeneration) {
                // Choosing the edit menu item must make the coupon code field editable.
                host.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.edit_menu));
                assertTrue(fragment.getView().findViewById(R.id.txtcouponcode).isEnabled());
            }
        }
    }
}
