/*
 * Robolectric tests for loading weather from the location fix at start, from a saved place, from
 * the search field and from dragging the map. Each test sets a place with Device.ready and starts
 * MainActivity. It then reads the panel's TextViews, the map camera's target and zoom, toasts and
 * saved preferences. search types into the field, sends the search button to the activity's
 * onClick and waits for the weather. saved reads a string from the preferences file named after
 * the package. assertCamera compares the camera target within 1e-6.
 */
package com.bellatia.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    private static String saved(Context context, String key) {
        // This reads the same package-named private preferences file that
        // aSavedPlaceIsLoadedByNameOnTheSavedMapType writes; a missing key gives null.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, null);
    }

    private static void assertCamera(MainActivity activity, double latitude, double longitude) {
        LatLng target = activity.googleMap.getCameraPosition().target;
        assertEquals(latitude, target.latitude, 1e-6);
        assertEquals(longitude, target.longitude, 1e-6);
    }

    private static void search(MainActivity activity, String text) throws InterruptedException {
        activity.searchField.setText(text);
        // The click goes through the activity's onClick with the button as the view, not through
        // performClick.
        activity.onClick(activity.searchButton);
        Device.waitForWeather(activity);
    }

    @Test
    public void weatherHereFillsThePanelAndSavesThePlace() throws Exception {
        Device.ready(51.5, -0.12, "London");
        MainActivity activity = Device.start();
        assertCamera(activity, 51.5, -0.12);
        // Zoom must be exactly 11 after a start from the location fix, with a delta of 0.
        assertEquals(11f, activity.googleMap.getCameraPosition().zoom, 0);
        assertEquals("London, GB", activity.cityText.getText().toString());
        assertEquals(activity.getString(R.string.weatherRainy), activity.iconText.getText().toString());
        assertEquals("moderate rain", activity.descriptionText.getText().toString());
        assertEquals("12 °C", activity.temperatureText.getText().toString());
        assertEquals("82%", activity.humidityText.getText().toString());
        assertEquals("1008 hPa", activity.pressureText.getText().toString());
        assertEquals("5.1 m/s", activity.windSpeedText.getText().toString());
        // Sunrise and sunset are only checked to be non-empty, not for exact text.
        assertFalse(activity.sunriseText.getText().toString().isEmpty());
        assertFalse(activity.sunsetText.getText().toString().isEmpty());
        assertTrue(activity.updatedText.getText().toString().startsWith("Last update: "));
        assertEquals("51.5", activity.latitudeText.getText().toString());
        assertEquals("-0.12", activity.longitudeText.getText().toString());
        // The place name, not the coordinates, is saved under "currentLocation";
        // aSavedPlaceIsLoadedByNameOnTheSavedMapType relies on that key.
        assertEquals("London", saved(activity, "currentLocation"));
    }

    @Test
    public void theMostAccurateFixIsUsed() throws Exception {
        Device.ready(40, 10, "Paris");
        // The network fix has a last argument of 12 and the GPS fix has 40. The camera must end on
        // the network fix at 41, 11, not on the GPS fix or the place given to Device.ready, so the
        // fix with the smaller value wins.
        Device.fix(LocationManager.NETWORK_PROVIDER, 41, 11, 12);
        Device.fix(LocationManager.GPS_PROVIDER, 40, 10, 40);
        assertCamera(Device.start(), 41, 11);
    }

    @Test
    public void noFixOrNoNameGivesAMessage() throws Exception {
        // A null name makes the start end with the noWeatherDataForThisLocation toast, and no
        // animation is left on the search button.
        Device.ready(48.8566, 2.3522, null);
        MainActivity activity = Device.start();
        assertEquals(activity.getString(R.string.noWeatherDataForThisLocation), ShadowToast.getTextOfLatestToast());
        assertNull(activity.searchButton.getAnimation());

        // With no GPS fix, a newly built activity must give the unknownLocation toast instead.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.waitForWeather(activity);
        assertEquals(activity.getString(R.string.unknownLocation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedPlaceIsLoadedByNameOnTheSavedMapType() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        Context context = RuntimeEnvironment.getApplication();
        // commit writes the values before it returns, so they are in place when the activity
        // starts.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("currentLocation", "Oslo").putInt("mapStyle", 3).commit();
        MainActivity activity = Device.start();
        assertEquals("Oslo, NO", activity.cityText.getText().toString());
        assertCamera(activity, 59.9139, 10.7522);
        // The saved name decides the place over the current fix, and the map type takes the saved
        // mapStyle of 3.
        assertEquals(3, activity.googleMap.mapType);
    }

    @Test
    public void searchLoadsThePlaceMovesTheMapAndHidesTheKeyboard() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        MainActivity activity = Device.start();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so the test can check that a search hides it.
        keyboard.showSoftInput(activity.searchField, 0);
        search(activity, "madrid");
        assertEquals("Madrid, ES", activity.cityText.getText().toString());
        // The field is rewritten with the place's name as found: "madrid" becomes "Madrid".
        assertEquals("Madrid", activity.searchField.getText().toString());
        assertCamera(activity, 40.4168, -3.7038);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        activity.searchField.setText("Cairo");
        // Enter goes through the field's own key dispatch. The up event must be consumed and start
        // a search, while an up event for another key, here A, must not be consumed.
        activity.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(activity.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
        Device.waitForWeather(activity);
        assertEquals("Cairo, EG", activity.cityText.getText().toString());
        assertFalse(activity.searchField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void searchErrors() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        MainActivity activity = Device.start();
        // Two spaces do not search; the field gets an animation instead.
        activity.searchField.setText("  ");
        activity.onClick(activity.searchButton);
        assertNotNull(activity.searchField.getAnimation());

        // An unknown name keeps the previous place on screen and only shows a toast.
        search(activity, "Atlantis");
        assertEquals(activity.getString(R.string.noWeatherDataForThisLocation), ShadowToast.getTextOfLatestToast());
        assertEquals("Paris, FR", activity.cityText.getText().toString());

        // With no network at the click, the errorInternet toast appears at once, with no wait.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.searchField.setText("Berlin");
        activity.onClick(activity.searchButton);
        assertEquals(activity.getString(R.string.errorInternet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyOneTrailingSpaceIsRemoved() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        MainActivity activity = Device.start();
        // "Berlin " with one trailing space finds Berlin, but "Lagos  " with two fails. Only one
        // space is removed, so the lookup gets "Lagos ", and the screen keeps Berlin with the
        // noWeatherDataForThisLocation toast.
        search(activity, "Berlin ");
        assertEquals("Berlin, DE", activity.cityText.getText().toString());
        search(activity, "Lagos  ");
        assertEquals("Berlin, DE", activity.cityText.getText().toString());
        assertEquals(activity.getString(R.string.noWeatherDataForThisLocation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draggingTheMapLoadsThePlaceUnderThePin() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        MainActivity activity = Device.start();
        // The geocoder's answer is set before the drag, so the place under the pin comes from it.
        Device.geocoderAnswer("Berlin");
        long time = SystemClock.uptimeMillis();
        // Each event has x from the step and y 100: down at x 100, then move and up at x 60. That
        // is a 40-pixel leftward drag, which pans the map east, so the target longitude must grow
        // past the start.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_UP, 60}})
            activity.mapFragment.container.dispatchTouchEvent(MotionEvent.obtain(time, time, step[0], step[1], 100, 0));
        Device.waitForWeather(activity);
        assertEquals("Berlin, DE", activity.cityText.getText().toString());
        LatLng target = activity.googleMap.getCameraPosition().target;
        assertTrue(target.longitude > 2.3522);
        // currentLatLng must match the camera target exactly, and the longitude text is
        // String.valueOf of the target's double, with no rounding.
        assertEquals(target.latitude, activity.currentLatLng.latitude, 0);
        assertEquals(String.valueOf(target.longitude), activity.longitudeText.getText().toString());
    }
}
