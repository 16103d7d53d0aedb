/*
 * Drives the account screens from end to end through AppFlow's helpers. Each test starts at the
 * splash screen or logs in, then types into fields, clicks buttons and waits for the toast, dialog
 * or screen the app answers with. Results are checked on the screens and in the USERNAME shared
 * preferences, where a login leaves the customer's id, name and area. Drawer entries are reached
 * by position: 5 opens the profile, 6 to 8 open the contact, terms and privacy pages, 9 opens
 * feedback and 10 logs out.
 */
package com.ixmevex.washcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Spinner;

import com.ixmevex.washcare.Activity.Activity_Address_Type;
import com.ixmevex.washcare.Activity.Activity_Contact_us;
import com.ixmevex.washcare.Activity.Activity_Feedback;
import com.ixmevex.washcare.Activity.Activity_Forgotpassword;
import com.ixmevex.washcare.Activity.Activity_Privacy_policy;
import com.ixmevex.washcare.Activity.Activity_Registration;
import com.ixmevex.washcare.Activity.LoginActivity;
import com.ixmevex.washcare.Activity.Terms_and_Condition;
import com.ixmevex.washcare.Activity.User_Main;
import com.ixmevex.washcare.Fragments.Fragment_MyProfile;
import com.ixmevex.washcare.Fragments.Fragment_Quickorder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account jobs, each from the app's start on the stand-in server.
 */
public class AccountJobsTest extends AppFlow {

    /**
     * The private preferences file named USERNAME, where a login stores LOGINID, USERNAME and
     * USERAREA; the tests read these keys after logging in or registering.
     */
    private static SharedPreferences stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("USERNAME", Context.MODE_PRIVATE);
    }

    /**
     * Selects the entry equal to area in the txtcity spinner. It first waits for more than one
     * entry, because until the area list arrives the loop would find no match and leave the
     * selection unchanged. Every matching position is selected in turn, so the last match wins; if
     * nothing matches, the selection stays as it was.
     */
    private static void chooseArea(android.app.Activity screen, String area) {
        Spinner areas = (Spinner) screen.findViewById(R.id.txtcity);
        idleUntil(() -> areas.getCount() > 1);
        for (int i = 0; i < areas.getCount(); i++) {
            if (area.equals(areas.getItemAtPosition(i))) {
                areas.setSelection(i);
            }
        }
        // Runs the spinner's pending selection callback so the screen sees the new area before the
        // next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logInStoresTheProfileAndOpensTheMainScreen() {
        LoginActivity login = start(LoginActivity.class);
        // With both fields empty, the email check is the first to refuse the submit.
        click(login, R.id.btn_signin);
        awaitToast("Please Enter Your Email ID.");
        type(login, R.id.ed_username, "asha@example.com");
        type(login, R.id.ed_password, "1111111111");
        // A wrong password for a known email gives the invalid-login toast and starts no screen.
        click(login, R.id.btn_signin);
        awaitToast("Invalid Email ID or Password.");

        type(login, R.id.ed_password, "9876543210");
        click(login, R.id.btn_signin);
        // follow asserts that User_Main was started and builds it; only after that are the stored
        // values read.
        follow(login, User_Main.class);
        assertEquals("1", stored().getString("LOGINID", null));
        assertEquals("Asha Rao", stored().getString("USERNAME", null));
        assertEquals("Lake Side", stored().getString("USERAREA", null));
    }

    @Test
    public void aNewCustomerRegistersThenLogsInWithEmailAndMobileNumber() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        Activity_Registration registration = follow(login, Activity_Registration.class);
        // Waits for the area list, because registration needs an area chosen.
        chooseArea(registration, "North Park");
        type(registration, R.id.txtpname, "Kiran Das");
        type(registration, R.id.txtdob, "2/3/1992");
        type(registration, R.id.txtcntnumber, "9000000001");
        type(registration, R.id.txtemailid, "ravi@example.com");
        type(registration, R.id.txtaddress, "9 River Road");
        // With the server stopped, the register request fails; the app shows its connection toast,
        // and the next check asserts that its wait box was closed again.
        server.stop();
        click(registration, R.id.btn_register);
        awaitToast("Please Check Internet Connection.");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // startServer is the @Before method called a second time: it starts a new server and
        // points washcare.baseurl at it, and the server field now holds that server, so the @After
        // method stops it.
        startServer();
        click(registration, R.id.btn_register);
        // The email still in the form is one the server already holds, so registration is refused.
        awaitToast("Your Email ID Already Register");

        type(registration, R.id.txtemailid, "kiran@example.com");
        // With an unused email the app answers with a dialog whose positive button leads back to
        // LoginActivity, where the contact number typed above is used as the password.
        click(registration, R.id.btn_register);
        ((AlertDialog) awaitDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        logIn(follow(registration, LoginActivity.class), "kiran@example.com", "9000000001");
        assertEquals("Kiran Das", stored().getString("USERNAME", null));
        assertEquals("North Park", stored().getString("USERAREA", null));
    }

    @Test
    public void forgotPasswordAnswersRegisteredUnknownAndMalformedEmails() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forgotpassword);
        Activity_Forgotpassword forgot = follow(login, Activity_Forgotpassword.class);
        // An address with no dot after the at sign fails the format check before any request is
        // made.
        type(forgot, R.id.ed_emailid, "asha@example");
        click(forgot, R.id.btn_wplaceorder);
        awaitToast("Please Check Email Id Format");
        type(forgot, R.id.ed_emailid, "nobody@example.com");
        click(forgot, R.id.btn_wplaceorder);
        awaitToast("Your email id is not registered.");
        // An unknown email keeps the screen open; only a registered one closes it.
        assertFalse(forgot.isFinishing());
        type(forgot, R.id.ed_emailid, "asha@example.com");
        click(forgot, R.id.btn_wplaceorder);
        awaitToast("Password Link has been sent to your email id Please check");
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void afterLogoutTheAppStartsAtLogin() {
        // The login stays stored, so a fresh start from splash_screen goes straight to User_Main,
        // which start asserts through follow.
        User_Main main = logIn("asha@example.com", "9876543210");
        start(User_Main.class);
        // Entry 10 logs out and opens LoginActivity; the next start must land on LoginActivity
        // again, which shows the stored login was cleared.
        openDrawerEntry(main, 10, LoginActivity.class);
        start(LoginActivity.class);
    }

    @Test
    public void theProfileIsEditedAndSavedAndComesBack() throws Exception {
        Fragment_MyProfile profile = openDrawerEntry(logIn("asha@example.com", "9876543210"), 5, Fragment_MyProfile.class);
        // The fields fill in only once the profile request answers, so the test waits for them.
        idleUntil(() -> text(profile, R.id.txtpname).equals("Asha Rao"));
        assertEquals("asha@example.com", text(profile, R.id.txtemailid));
        idleUntil(() -> "Lake Side".equals(((Spinner) profile.findViewById(R.id.txtcity)).getSelectedItem()));

        click(profile, R.id.btn_login);
        type(profile, R.id.txtpname, "Asha R Menon");
        // Five digits are refused as a contact number.
        type(profile, R.id.txtcntnumber, "98765");
        click(profile, R.id.btn_register);
        awaitToast("Please Enter Valid Contact Number.");
        type(profile, R.id.txtcntnumber, "9876543210");
        // Choosing the "Select Area" entry counts as having no area.
        chooseArea(profile, "Select Area");
        click(profile, R.id.btn_register);
        awaitToast("Please Select Your Area Name.");
        chooseArea(profile, "Old Town");
        click(profile, R.id.btn_register);
        awaitToast("Profile Update Successfully.");

        // A fresh start builds a new profile screen, so the edited name and area have to be loaded
        // again rather than left over from the old screen.
        Fragment_MyProfile again = openDrawerEntry(start(User_Main.class), 5, Fragment_MyProfile.class);
        idleUntil(() -> text(again, R.id.txtpname).equals("Asha R Menon"));
        idleUntil(() -> "Old Town".equals(((Spinner) again.findViewById(R.id.txtcity)).getSelectedItem()));

        // After the server's first customer record is removed, the next profile load ends in the
        // app's network-failure toast, and awaitAnswer then checks that the wait box is not left
        // showing.
        server.data().getJSONArray("customers").remove(0);
        openDrawerEntry(start(User_Main.class), 5, Fragment_MyProfile.class);
        awaitToast("Network not available. Please try again.");
        awaitAnswer();
    }

    @Test
    public void aHomeAddressIsSavedAndListed() {
        Fragment_MyProfile profile = openDrawerEntry(logIn("meera@example.com", "9988776655"), 5, Fragment_MyProfile.class);
        idleUntil(() -> text(profile, R.id.txtpname).equals("Meera Shah"));
        // btn_home opens the address screen for the address type shown as Home.
        click(profile, R.id.btn_home);
        Activity_Address_Type address = follow(profile, Activity_Address_Type.class);
        assertEquals("Home", text(address, R.id.txtaddress));
        chooseArea(address, "South End");
        click(address, R.id.btn_wplaceorder);
        // An empty address is refused even though an area is chosen.
        awaitToast("Please Enter Address");
        type(address, R.id.txtcity1, "3 Sea Face Road");
        click(address, R.id.btn_wplaceorder);
        awaitToast("Your Home address has added successfuly");

        // Saving returns to the profile screen, which loads the profile again.
        Fragment_MyProfile back = follow(address, Fragment_MyProfile.class);
        idleUntil(() -> text(back, R.id.txtpname).equals("Meera Shah"));
        click(back, R.id.btn_home);
        Activity_Address_Type edit = follow(back, Activity_Address_Type.class);
        assertEquals("3 Sea Face Road", text(edit, R.id.txtcity1));
        // On a second visit the screen shows the stored address, and its button reads SAVE.
        assertEquals("SAVE", text(edit, R.id.btn_wplaceorder));

        // the quick order lists the one address: there is no other one to pick
        click(edit, R.id.btn_back);
        Fragment_MyProfile last = follow(edit, Fragment_MyProfile.class);
        // The profile's back button returns to User_Main, as follow asserts.
        click(last, R.id.btn_back);
        User_Main main = follow(last, User_Main.class);
        click(main, R.id.btn_quick_order);
        Fragment_Quickorder order = follow(main, Fragment_Quickorder.class);
        // Waits for the quick order screen's request before its pickup choices are clicked.
        awaitAnswer();
        click(order, R.id.liner_pickupoffficeaddress);
        awaitToast("You haven't added the Other address. Please add it in Profile.");
    }

    @Test
    public void feedbackIsSentAndEmptyFeedbackIsRefused() {
        // Entry 9 opens the feedback screen.
        Activity_Feedback feedback = openDrawerEntry(logIn("asha@example.com", "9876543210"), 9, Activity_Feedback.class);
        click(feedback, R.id.btn_wplaceorder);
        awaitToast("Please Enter Your Feedback");
        type(feedback, R.id.tv_note, "Shirts came back crisp.");
        click(feedback, R.id.btn_wplaceorder);
        awaitToast("Thank You For Your Feedback");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void contactTermsAndPrivacyShowTheirTextAndGoBack() {
        User_Main main = logIn("asha@example.com", "9876543210");
        Class<?>[] pages = {Activity_Contact_us.class, Terms_and_Condition.class, Activity_Privacy_policy.class};
        // Positions 6, 7 and 8 match the pages in array order; the same main screen starts each
        // one, and follow takes each intent off its queue in turn.
        for (int i = 0; i < pages.length; i++) {
            android.app.Activity page = openDrawerEntry(main, 6 + i, pages[i].asSubclass(android.app.Activity.class));
            // More than 50 characters shows the page's text was filled in.
            assertTrue(text(page, R.id.tv_text).length() > 50);
            click(page, R.id.btn_back);
            assertTrue(page.isFinishing());
        }
    }
}
