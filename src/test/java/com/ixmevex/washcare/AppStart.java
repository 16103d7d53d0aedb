/*
 * Prints what the app shows at start so a person can read it on the console, and asserts nothing.
 * It starts a WebServiceStandIn server, points washcare.baseurl at it, runs splash_screen for one
 * second of looper time and builds the screen that splash_screen started. If washcare.login is set
 * and that screen is LoginActivity, it fills in the login fields, clicks sign in and follows the
 * next screen if one starts. The class name of the screen reached and the texts of its visible
 * TextViews are printed.
 */
package com.ixmevex.washcare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmevex.washcare.Activity.LoginActivity;
import com.ixmevex.washcare.Activity.splash_screen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WebServiceStandIn;

/**
 * Starts the stand-in web server, then the app under Robolectric, its host here: the launcher
 * screen splash_screen and the screen it leads to, whose name and visible texts are printed. With
 * -Dwashcare.login=email:password it also logs in on the login screen and prints the next screen.
 * Run it with mvn -B test -Dtest=AppStart (surefire leaves it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        WebServiceStandIn server = WebServiceStandIn.start();
        System.setProperty("washcare.baseurl", server.baseUrl());
        Activity splash = Robolectric.buildActivity(splash_screen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity screen = next(splash);
        String login = System.getProperty("washcare.login");
        // The value is split at its first colon, email before it and password after it, so the
        // password may itself hold colons; a value with no colon makes substring throw.
        if (login != null && screen instanceof LoginActivity) {
            ((TextView) screen.findViewById(R.id.ed_username)).setText(login.substring(0, login.indexOf(':')));
            ((TextView) screen.findViewById(R.id.ed_password)).setText(login.substring(login.indexOf(':') + 1));
            screen.findViewById(R.id.btn_signin).performClick();
            Activity from = screen;
            // Up to 500 rounds of a 10 ms sleep and a looper pass, about five seconds, for the
            // login answer to start a screen; if none starts, the login screen itself is printed.
            for (int i = 0; i < 500 && shadowOf(from).peekNextStartedActivity() == null; i++) {
                idle();
            }
            screen = shadowOf(from).peekNextStartedActivity() == null ? screen : next(from);
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        server.stop();
    }

    private static Activity next(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // A hundred idle rounds, about a second, give the new screen's own requests time to answer
        // before its texts are printed.
        for (int i = 0; i < 100; i++) {
            idle();
        }
        return screen;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so empty input fields still print their label.
            CharSequence shown = text.getText().length() != 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() != 0) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
