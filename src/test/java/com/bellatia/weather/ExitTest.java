/*
 * Robolectric tests of leaving MainActivity with Back. The exit dialog is found among shown
 * dialogs by its R.id.tvDialogBody view, and its buttons are clicked. Whether the app closed is
 * then read from isFinishing. They also check that the exit dialog follows the dark theme and
 * shows with an interstitial. Banners in the exit and theme dialogs must start hidden and turn
 * visible once their ad loads.
 */
package com.bellatia.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.theme.ThemeDialogFragment;
import common.ui.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /** Back on the main screen; returns the exit dialog, or null when none shows. */
    static Dialog back(MainActivity activity) {
        ScreenTest.back(activity);
        // All shown dialogs are searched because the interstitial opens with the exit dialog and
        // may be the latest.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(R.id.tvDialogBody) != null)
                return dialog;
        return null;
    }

    private static MainActivity app() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        return Device.start();
    }

    @Test
    public void backShowsTheExitDialogInTheThemeWithTheInterstitial() throws Exception {
        MainActivity activity = app();
        // Dark is saved just before Back, so the newly built exit dialog must use the app colour
        // as background and white body text.
        AppUtils.saveInt(activity, "appTheme", 2);
        Dialog exit = back(activity);
        assertEquals(AppUtils.getAppColor(activity), ThemeTest.background(exit.findViewById(R.id.layoutParent)));
        assertEquals(Color.WHITE, ((TextView) exit.findViewById(R.id.tvDialogBody)).getCurrentTextColor());
        Dialog interstitial = ShadowDialog.getLatestDialog();
        // A reference comparison: the latest dialog must be a second, separate dialog.
        assertTrue(interstitial != exit && interstitial.isShowing());

        exit.findViewById(R.id.btCancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        // Each Back builds a fresh exit dialog, so the earlier one cannot be reused.
        back(activity).findViewById(R.id.btOK).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dontShowAgainClosesTheApp() throws Exception {
        MainActivity activity = app();
        back(activity).findViewById(R.id.btDontShowAgain).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutConfirmExitBackClosesTheApp() throws Exception {
        MainActivity activity = app();
        AppUtils.setConfirmExit(activity, false);
        // With confirmation off no dialog shows and Back finishes directly.
        assertEquals(null, back(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBannersShowOnceTheirAdLoads() throws Exception {
        MainActivity activity = app();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        Dialog exit = back(activity);
        View exitBanner = exit.findViewById(R.id.adView);
        // The exit banner is hidden until its ad has loaded; waitFor runs the looper until then.
        assertEquals(View.GONE, exitBanner.getVisibility());
        Device.waitFor(() -> exitBanner.getVisibility() == View.VISIBLE);
        exit.dismiss();

        ThemeDialogFragment theme = ThemeTest.openThemeDialog(activity);
        Device.waitFor(() -> theme.dialog.findViewById(R.id.adView).getVisibility() == View.VISIBLE);
    }
}
