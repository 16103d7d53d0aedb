/*
 * Base class for the flow tests. Before each test it starts a WebServiceStandIn server and points
 * the system property washcare.baseurl at it, which Request reads as its base url, and after each
 * test it stops that server. The helpers drive screens the way a user would: start runs
 * splash_screen, follow builds the screen an activity has just started from its Intent, and type,
 * click and openDrawerEntry act on views. Volley answers arrive on the main looper, so every wait
 * goes through idleUntil, which sleeps and runs the main looper in turn until a condition holds or
 * ten seconds pass.
 */
package com.ixmevex.washcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmevex.washcare.Activity.LoginActivity;
import com.ixmevex.washcare.Activity.User_Main;
import com.ixmevex.washcare.Activity.splash_screen;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.WebServiceStandIn;

/**
 * Runs the app's jobs from its start on the stand-in web server, as a person would: screens are
 * followed as they start one another, and Volley's answers are awaited on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFlow {
    protected WebServiceStandIn server;

    @Before
    public void startServer() throws Exception {
        server = WebServiceStandIn.start();
        // Request.getUrl reads this property on each call, so every url built from now on points
        // at this server.
        System.setProperty("washcare.baseurl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls in rounds of 10 ms sleep plus one pass of the main looper, for up to 10 seconds of
     * wall time; the timeout message carries the latest toast to show where the flow stopped.
     */
    protected static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                // Sleeping on the test thread lets Volley's network threads make progress; idling
                // then delivers whatever they posted to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Launches the screen the given one starts next, once it has started it.
     */
    protected static <T extends Activity> T follow(final Activity from, Class<T> screen) {
        // Peeking leaves the intent queued; getNextStartedActivity then removes it, so a later
        // follow on the same activity waits for the next screen it starts.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup takes the new screen through creation up to resumed and visible, and it is given
        // the started Intent so the screen sees its extras.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The app's start: splash_screen and the screen it leads to.
     */
    protected static <T extends Activity> T start(Class<T> expected) {
        Activity splash = Robolectric.buildActivity(splash_screen.class).setup().get();
        // Moves the main looper's clock on by one second, so work the splash screen posts with a
        // delay of up to that long runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return follow(splash, expected);
    }

    protected static User_Main logIn(String email, String password) {
        // Holds only when no login is stored, because otherwise start's follow finds a screen
        // other than LoginActivity.
        return logIn(start(LoginActivity.class), email, password);
    }

    protected static User_Main logIn(LoginActivity login, String email, String password) {
        type(login, R.id.ed_username, email);
        type(login, R.id.ed_password, password);
        click(login, R.id.btn_signin);
        return follow(login, User_Main.class);
    }

    /**
     * Opens the navigation drawer without animation, then clicks the row at position through the
     * list's own click path with a newly made row view, passing position as the id too; the
     * entry's screen is taken with follow.
     */
    protected static <T extends Activity> T openDrawerEntry(User_Main main, int position, Class<T> screen) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        Fragment drawer = main.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        ListView entries = (ListView) drawer.getView().findViewById(R.id.drawerList);
        entries.performItemClick(entries.getAdapter().getView(position, null, entries), position, position);
        return follow(main, screen);
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling after the click runs the handlers the click posted; network answers still need
        // idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void awaitToast(final String text) {
        // Only the latest toast counts, so if it already shows this text from an earlier step, the
        // wait returns at once.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits until the "Please Wait..." box of a request is gone.
     */
    protected static void awaitAnswer() {
        // Waits while the latest dialog of any kind is showing, not only the wait box; it also
        // returns when no dialog has been shown yet.
        idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Picks an entry of the list dialog shown last.
     */
    protected static void pick(int position) {
        // The dialog must be a support AlertDialog built with a list, or the cast fails.
        ListView entries = ((android.support.v7.app.AlertDialog) awaitDialog()).getListView();
        entries.performItemClick(entries.getAdapter().getView(position, null, entries), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the network info active at the first call, so passing true after false restores
        // that same object; the field is static, so it outlives a single test.
        if (network == null) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(online ? network : null);
    }

    private static NetworkInfo network;

    /**
     * The dialog shown last, once it is not the "Please Wait..." box.
     */
    protected static Dialog awaitDialog() {
        // ProgressDialog is left out so the wait passes over the "Please Wait..." box of
        // ProgressDialogBox and returns the dialog that comes after it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }
}
