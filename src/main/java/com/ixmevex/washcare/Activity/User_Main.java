/*
 * Hosts the user's home screen with a navigation drawer and sends drawer choices to other screens.
 * There are two routing paths: onNavigationItemSelected maps NavigationView menu ids, and
 * displayView maps FragmentDrawer positions reported through onDrawerItemSelected. In both paths,
 * only the home entry replaces the fragment in frame_container. The other entries start
 * activities, and logout clears the USERNAME preferences before opening the login screen.
 */
package com.ixmevex.washcare.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ixmevex.washcare.Adapters.TabsViewPagerFragmentActivity;
import com.ixmevex.washcare.Fragments.Fragment_Home;
import com.ixmevex.washcare.Fragments.Fragment_MyProfile;
import com.ixmevex.washcare.Fragments.Fragment_MyWallet;
import com.ixmevex.washcare.Fragments.Fragment_Notification;
import com.ixmevex.washcare.R;

public class User_Main extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, FragmentDrawer.FragmentDrawerListener {
    private FragmentDrawer drawerFragment;
    private SharedPreferences settings;
    /**
     * settings and editor are assigned only when logging out.
     */
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user__main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerFragment = (FragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // setUp ties the drawer fragment to the DrawerLayout and toolbar. The listener set next is
        // what sends drawer taps to onDrawerItemSelected, and displayView(0) then shows the home
        // fragment at start.
        drawerFragment.setUp(R.id.fragment_navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        drawerFragment.setDrawerListener(this);
        displayView(0);

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and leaves the activity only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Stays null for every item except nav_pickup, so only that item reaches the fragment
        // transaction below.
        Fragment fragment = null;

        if (id == R.id.nav_pickup) {
            fragment = new Fragment_Home();

        } else if (id == R.id.nav_order) {
            Intent i = new Intent(getApplicationContext(), TabsViewPagerFragmentActivity.class);
            startActivity(i);

        } else if (id == R.id.nav_pricelist) {
            // This menu path opens Activity_Custom_PriceList, while drawer position 2 in
            // displayView opens Price_driverActivity.
            Intent i1 = new Intent(getApplicationContext(), Activity_Custom_PriceList.class);
            startActivity(i1);

        } else if (id == R.id.nav_paymentmode) {
            Intent i3 = new Intent(getApplicationContext(), Fragment_MyWallet.class);
            startActivity(i3);


        } else if (id == R.id.nav_notification) {

            Intent i4 = new Intent(getApplicationContext(), Fragment_Notification.class);
            startActivity(i4);

        } else if (id == R.id.nav_profile) {

            Intent i5 = new Intent(getApplicationContext(), Fragment_MyProfile.class);
            startActivity(i5);

        } else if (id == R.id.nav_contact_us) {

            Intent i6 = new Intent(getApplicationContext(), Activity_Contact_us.class);
            startActivity(i6);

        } else if (id == R.id.nav_terms) {
            Intent i7 = new Intent(getApplicationContext(), Terms_and_Condition.class);
            startActivity(i7);
        }
        else if (id == R.id.nav_privacy) {
            Intent i8 = new Intent(getApplicationContext(), Activity_Privacy_policy.class);
            startActivity(i8);
        }
        else if (id == R.id.nav_feedback) {
            Intent i9 = new Intent(getApplicationContext(), Activity_Feedback.class);
            startActivity(i9);
        }
        else if (id == R.id.nav_logout) {
            // Clearing the whole USERNAME file removes LOGINID, which splash_screen checks in
            // order to skip login. commit writes synchronously, so the clear is done before
            // LoginActivity starts, and finish takes this screen off the back stack.
            settings = this.getSharedPreferences("USERNAME", Context.MODE_PRIVATE);
            editor = settings.edit();
            editor.clear();
            editor.commit();
            Intent i10 = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(i10);
            finish();
        }
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment);
            fragmentTransaction.commit();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as selected. The drawer is closed for every item,
        // including those that only start another activity.
        return true;
    }


    @Override
    public void onDrawerItemSelected(View view, int position) {
        displayView(position);
    }

    /**
     * Positions 0 to 10 lead to the same screens as the menu ids above, except position 2; any
     * other position only closes the drawer. Position 5 also finishes this activity after starting
     * the profile screen, as logout does.
     */
    private void displayView(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = new Fragment_Home();
        } else if (position == 1) {
            Intent i = new Intent(getApplicationContext(), TabsViewPagerFragmentActivity.class);
            startActivity(i);
        } else if (position == 2) {
            Intent i1 = new Intent(getApplicationContext(), Price_driverActivity.class);
            startActivity(i1);
        } else if (position == 3) {
            Intent i3 = new Intent(getApplicationContext(), Fragment_MyWallet.class);
            startActivity(i3);
        } else if (position == 4) {
            Intent i4 = new Intent(getApplicationContext(), Fragment_Notification.class);
            startActivity(i4);
        } else if (position == 5) {

            Intent i5 = new Intent(getApplicationContext(), Fragment_MyProfile.class);
            startActivity(i5);
            finish();
        } else if (position == 6) {

            Intent i6 = new Intent(getApplicationContext(), Activity_Contact_us.class);
            startActivity(i6);
        } else if (position == 7) {
            Intent i7 = new Intent(getApplicationContext(), Terms_and_Condition.class);
            startActivity(i7);
        }
        else if (position == 8) {
            Intent i8 = new Intent(getApplicationContext(), Activity_Privacy_policy.class);
            startActivity(i8);
        }
        else if (position == 9) {
            Intent i9 = new Intent(getApplicationContext(), Activity_Feedback.class);
            startActivity(i9);
        }
        else if (position == 10) {
            // Same logout steps as the nav_logout branch.
            settings =  this.getSharedPreferences("USERNAME", Context.MODE_PRIVATE);
            editor = settings.edit();
            editor.clear();
            editor.commit();
            Intent i10 = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(i10);
            finish();
        }
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment);
            fragmentTransaction.commit();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }
}
