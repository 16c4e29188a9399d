/*
 * Robolectric tests for what MainActivity does as it starts: the normal main screen, closing when
 * there is no network, asking for location permission, and sending the user to the location
 * settings. Most of these tests change one device condition first, such as network info, granted
 * permissions, or location on or off, and then build the activity with Robolectric directly rather
 * than through Device.start. They check the error view and its text. Where the problem can be
 * resolved, they fix the condition and then check the main screen. text reads a TextView's text by
 * id.
 */
package com.bellatia.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The cast has no check, so the id must belong to a TextView.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheMainScreen() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        MainActivity activity = Device.start();
        assertEquals(View.GONE, activity.findViewById(R.id.error).getVisibility());
        // isShown also checks every ancestor, so each view and all of its parents must be visible.
        for (int id : new int[]{R.id.ivLeft, R.id.et, R.id.ivRight, R.id.ivOnMap, R.id.layoutInfo})
            assertTrue(activity.findViewById(id).isShown());
        assertEquals("Paris, FR", activity.cityText.getText().toString());
        ListView menu = activity.findViewById(activity.getResources().getIdentifier("lvLeft", "id", activity.getPackageName()));
        // The side menu holds ten rows; adding or removing an entry changes this count.
        assertEquals(10, menu.getAdapter().getCount());
    }

    @Test
    public void withoutNetworkTheAppCloses() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the "no connection" state set here, before the activity is
        // built.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // An activity that finishes in onCreate is not resumed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(activity.isFinishing());
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingPermissionIsAskedForThenTheMainScreenIsBuilt() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        // Both location permissions are denied before setup, so the activity starts without them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen is still built: it shows the error view with the permission text and asks for
        // the two permissions with request code 1.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error).getVisibility());
        assertEquals(activity.getString(R.string.needPermissionToUseApp), text(activity, R.id.tvError));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);

        // Robolectric does not send back a permission answer by itself, so the test grants both in
        // the shadow and then calls onRequestPermissionsResult with code 1 and two GRANTED
        // results.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Device.waitForWeather(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.error).getVisibility());
        assertEquals("Paris, FR", activity.cityText.getText().toString());
    }

    @Test
    public void locationOffOpensTheSettingsThenTheMainScreenIsBuilt() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        // Location is turned off before the activity is built, so the error text asks for it to be
        // turned on.
        Device.locationOn(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getString(R.string.pleaseTurnOnLocationService), text(activity, R.id.tvError));
        // The error button must open the system's location source settings.
        activity.findViewById(R.id.btError).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // After location is back on, the test makes no further call into the activity; the app
        // must hide the error view by itself, and the test only waits for that.
        Device.locationOn(true);
        Device.waitFor(() -> activity.findViewById(R.id.error).getVisibility() == View.GONE);
        Device.waitForWeather(activity);
        // A non-null drawer shows that the main screen was built after the error was gone.
        assertNotNull(activity.drawer);
        assertEquals("Paris, FR", activity.cityText.getText().toString());
    }
}
