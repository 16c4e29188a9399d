/*
 * Static helpers with no state of their own. Every setting is read from and written to the private
 * SharedPreferences file named after the package, and the theme helpers read "appTheme" and
 * "appColor" from it on each call, so a saved change shows the next time a view is styled. Many
 * public methods are aliases that only call another one, so a change to the target changes them
 * all. The zoom, ads, toast, dialog and device-state helpers are thin wrappers over the Android
 * and Play services APIs.
 */
package common.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.resources.ColorRes;
import app.resources.StringResources;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * Shared helpers: the settings kept in the preferences named after the package, the theme colours,
 * device state, messages, dialogs, and the map and ads calls.
 */
public final class AppUtils {

    private AppUtils() {
    }

    // Settings

    public static int getInt(Context context, String key, int defaultValue) {
        // The file is opened again on each call; an absent key returns the caller's default.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // commit writes before returning, so a read right after sees the new value; its success
        // result is dropped.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /**
     * This and savePreference are aliases of putInt.
     */
    public static void saveInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void savePreference(Context context, String key, int value) {
        putInt(context, key, value);
    }

    /**
     * The stored app colour; 0 when it was never stored.
     */
    public static int getAppColor(Context context) {
        return getInt(context, "appColor", 0);
    }

    public static int getThemeColor(Context context) {
        return getAppColor(context);
    }

    /**
     * "appTheme" is 1 for light and 2 for dark; light when never stored.
     */
    public static boolean isLightTheme(Context context) {
        // Only the value 2 means dark; 1, 0, or any other number counts as light.
        return getInt(context, "appTheme", 1) != 2;
    }

    public static boolean isFullScreen(Context context) {
        // Defaults differ on purpose per key: fullScreen is off and confirmExit is on until
        // stored.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("fullScreen", false);
    }

    public static boolean isConfirmExit(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("confirmExit", true);
    }

    public static void setConfirmExit(Context context, boolean confirmExit) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("confirmExit", confirmExit).commit();
    }

    // Theme colours

    /**
     * Colours a view for the current theme: a TextView's text, an ImageView's icon, any other
     * view's background.
     */
    public static void applyTheme(Activity activity, View view) {
        boolean light = isLightTheme(activity);
        // The instanceof order decides the colouring: a Button or EditText is a TextView and gets
        // a text colour, an ImageButton is an ImageView and gets a tint.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(light ? getColor(activity, ColorRes.text) : Color.WHITE);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(light ? getAppColor(activity) : Color.WHITE, PorterDuff.Mode.SRC_IN);
        } else {
            // On dark, a background takes the stored app colour; if none was stored that is 0, a
            // transparent background.
            view.setBackgroundColor(light ? Color.WHITE : getAppColor(activity));
        }
    }

    /**
     * All seven aliases from here down route to applyTheme, so the view's type, not the method
     * name, picks what is coloured: applyHeaderColor on a TextView sets its text colour, not its
     * background.
     */
    public static void applyTextColor(Activity activity, View view) {
        applyTheme(activity, view);
    }

    public static void applyIconColor(Activity activity, View view) {
        applyTheme(activity, view);
    }

    public static void applyTextTheme(Activity activity, View view) {
        applyTheme(activity, view);
    }

    public static void applyBackground(Activity activity, View view) {
        applyTheme(activity, view);
    }

    public static void applyHeaderColor(Activity activity, View view) {
        applyTheme(activity, view);
    }

    public static void styleHeader(Activity activity, View view) {
        applyTheme(activity, view);
    }

    public static void setupLeftPanel(Activity activity, View view) {
        applyTheme(activity, view);
    }

    public static void applyDividerColor(Context context, View view) {
        // Dividers have their own pair of resource colours and ignore the app colour.
        view.setBackgroundColor(getColor(context, isLightTheme(context) ? ColorRes.border : ColorRes.crystalWhiteTransparent));
    }

    public static void styleDivider(Context context, View view) {
        applyDividerColor(context, view);
    }

    public static void applyDividerTheme(Context context, View view) {
        applyDividerColor(context, view);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    // State

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isWindowFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.equals("");
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * A store developer id is a number; anything else is a developer name.
     */
    public static boolean hasDeveloperId(String id) {
        return id != null && id.matches("[0-9]+");
    }

    // Messages

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showNoInternetMessage(Context context) {
        showToast(context, context.getString(StringResources.errorInternet));
    }

    public static void showGenericError(Context context) {
        showToast(context, context.getString(StringResources.errorGeneral));
    }

    public static void handleMissingLocation(Context context) {
        showToast(context, context.getString(StringResources.unknownLocation));
    }

    // Views

    public static void startAnimation(Context context, View view, int animRes) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animRes));
    }

    public static void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void playClickEffect(View view) {
        view.playSoundEffect(SoundEffectConstants.CLICK);
    }

    /**
     * A translucent dialog with no title, full screen when the app is, whose window animation is
     * animStyle.
     */
    public static Dialog createDialog(Activity activity, int animStyle) {
        // The theme follows the stored fullScreen setting, not the window flag that
        // isWindowFullScreen reads.
        Dialog dialog = new Dialog(activity, isFullScreen(activity)
                ? android.R.style.Theme_Translucent_NoTitleBar_Fullscreen : android.R.style.Theme_Translucent_NoTitleBar);
        // The animation style is written into the window's attributes before the dialog is shown.
        dialog.getWindow().getAttributes().windowAnimations = animStyle;
        return dialog;
    }

    // App

    /**
     * Finishes every activity of the task; with killProcess the process ends too.
     */
    public static void exitApplication(Activity activity, boolean killProcess) {
        activity.finishAffinity();
        if (killProcess) {
            // The process ends at once, without waiting for the finishing activities' later
            // callbacks.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    // Map and ads

    public static CameraUpdate newCameraUpdate(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }

    /**
     * The zoom at which a circle of that radius fills the map: 16 for 500 m, one level less each
     * time the radius doubles, rounded down so that the whole circle shows.
     */
    public static int getZoomLevel(double radiusInMetres) {
        // The log ratio is log2 of radius/500: 1000 m gives 1, so zoom 15; 10000 m gives about
        // 4.32, so 11.68, which the int cast truncates to 11. Below 500 m the zoom rises: 250 m
        // gives 17. A radius of 0 makes the log negative infinity, and the cast turns the infinite
        // result into Integer.MAX_VALUE.
        return (int) (16 - Math.log(radiusInMetres / 500) / Math.log(2));
    }

    public static void initializeAds(Context context) {
        MobileAds.initialize(context);
    }

    public static void initAds(Context context) {
        // initAds is an alias of initializeAds.
        initializeAds(context);
    }
}
