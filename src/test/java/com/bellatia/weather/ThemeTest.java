/*
 * Robolectric tests for the theme dialog opened from the side menu. Choosing dark or light must
 * restyle the open dialog and the main screen at once and be stored, and the dialog must close
 * from its back arrow and open only once on a double tap. openThemeDialog taps the selectTheme row
 * and waits for the fragment tagged "ThemeDialogFragment", because fragment transactions commit
 * later rather than during the tap. background reads a view's background color as a packed ARGB
 * int, to compare with the app color, white or the text color resource.
 */
package com.bellatia.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.theme.ThemeDialogFragment;
import common.ui.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    /**
     * The background must be a ColorDrawable; any other drawable, or null, makes this cast or call
     * throw.
     */
    static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static ThemeDialogFragment openThemeDialog(MainActivity activity) throws InterruptedException {
        ScreenTest.tapMenu(activity, activity.getString(R.string.selectTheme));
        Device.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ThemeDialogFragment") != null);
        return (ThemeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ThemeDialogFragment");
    }

    @Test
    public void darkAndLightRestyleAtOnceAndAreKept() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Device.waitForWeather(activity);
        // The app color is read before any change; in the dark theme it must be the background of
        // every view checked below.
        int appColor = AppUtils.getAppColor(activity);
        ThemeDialogFragment dialog = openThemeDialog(activity);
        assertTrue(dialog.dialog.isShowing());
        // A fresh app opens in light, so only the light tick shows.
        assertEquals(View.VISIBLE, dialog.lightThemeTick.getVisibility());
        assertEquals(View.GONE, dialog.darkThemeTick.getVisibility());

        dialog.darkThemeLayout.performClick();
        // The stored "appTheme" value is 2 after dark and 1 after light; 0 is only the default
        // passed to getInt.
        assertEquals(2, AppUtils.getInt(activity, "appTheme", 0));
        assertEquals(View.VISIBLE, dialog.darkThemeTick.getVisibility());
        // The open dialog's own layoutParent must change along with the activity's views, without
        // being reopened.
        assertEquals(appColor, background(dialog.dialog.findViewById(R.id.layoutParent)));
        assertEquals(appColor, background(activity.findViewById(R.id.layoutParent)));
        assertEquals(appColor, background(activity.findViewById(R.id.header)));
        assertEquals(appColor, background(activity.findViewById(R.id.layoutLeft)));
        assertEquals(Color.WHITE, activity.cityText.getCurrentTextColor());

        // A second activity, built from scratch, must read the stored dark theme, so the choice is
        // kept across starts.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        Device.waitForWeather(again.get());
        assertEquals(appColor, background(again.get().findViewById(R.id.layoutParent)));

        // Light is chosen on the first activity's dialog, which is still open.
        dialog.lightThemeLayout.performClick();
        assertEquals(1, AppUtils.getInt(activity, "appTheme", 0));
        assertEquals(View.GONE, dialog.darkThemeTick.getVisibility());
        assertEquals(Color.WHITE, background(dialog.dialog.findViewById(R.id.layoutParent)));
        assertEquals(Color.WHITE, background(activity.findViewById(R.id.layoutParent)));
        assertEquals(activity.getColor(R.color.text), activity.cityText.getCurrentTextColor());
    }

    @Test
    public void theBackArrowClosesItAndADoubleTapOpensOneDialog() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        MainActivity activity = Device.start();
        ThemeDialogFragment dialog = openThemeDialog(activity);
        ScreenTest.tapMenu(activity, activity.getString(R.string.selectTheme));
        // The condition holds at once, so any extra dialog fragment from the second tap is added
        // through Device.waitFor before the fragments are counted.
        Device.waitFor(() -> true);
        // After two taps on the row there must be exactly one ThemeDialogFragment.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThemeDialogFragment).count());

        // ivLeft is looked up in the dialog's own views, not the activity's, whose ivLeft opens
        // the drawer.
        dialog.dialog.findViewById(R.id.ivLeft).performClick();
        // Closing must remove the tagged fragment, not just hide its dialog.
        Device.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ThemeDialogFragment") == null);
        assertFalse(dialog.dialog.isShowing());
    }
}
