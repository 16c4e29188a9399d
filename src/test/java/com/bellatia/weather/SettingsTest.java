/*
 * Robolectric tests for the side menu's settings and sharing rows. Each test starts the app, taps
 * a row, and checks the stored setting, the row's checked flag, the window flags, or the intent
 * the app started. row returns the MenuItem whose title equals a string resource. okOnSheet taps a
 * row, presses OK on the dialog that opens and returns the next intent the activity started. Two
 * tests switch on Robolectric's activity checking, which makes starting an intent that no activity
 * resolves fail, to reach the app's fallback paths.
 */
package com.bellatia.weather;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.ListView;

import app.menu.model.MenuItem;
import common.ui.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static MainActivity app() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        return Device.start();
    }

    private static MenuItem row(MainActivity activity, int title) {
        ListView menu = activity.findViewById(activity.getResources().getIdentifier("lvLeft", "id", activity.getPackageName()));
        // The loop has no end check: it returns the first row whose title equals the resource
        // string, so the title must be in the list.
        for (int i = 0; ; i++)
            if (((MenuItem) menu.getItemAtPosition(i)).title.equals(activity.getString(title)))
                return (MenuItem) menu.getItemAtPosition(i);
    }

    /** Taps the menu row, then OK on its sheet; returns the activity that OK started. */
    private static Intent okOnSheet(MainActivity activity, int title) {
        ScreenTest.tapMenu(activity, activity.getString(title));
        // The sheet is whichever dialog was shown last, so the tap must open a new one or this
        // returns an older dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // OK is found by its text through ColorTest.tapRow, and after the tap the sheet must be
        // closed.
        ColorTest.tapRow(sheet, "OK");
        assertFalse(sheet.isShowing());
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call returns
        // the next started intent, or null if OK started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean fullScreenWindow(MainActivity activity) {
        // The FLAG_FULLSCREEN bit is read straight from the window's layout params, apart from the
        // stored value that AppUtils.isFullScreen reports.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void fullScreenFlipsIsKeptAndAppliedToTheWindow() throws Exception {
        MainActivity activity = app();
        // Each tap flips the setting, and after each tap three places must agree: the row's
        // checked flag, the stored value and the window flag.
        ScreenTest.tapMenu(activity, activity.getString(R.string.fullScreen));
        assertTrue(row(activity, R.string.fullScreen).checked);
        assertTrue(AppUtils.isFullScreen(activity));
        assertTrue(fullScreenWindow(activity));
        ScreenTest.tapMenu(activity, activity.getString(R.string.fullScreen));
        assertFalse(row(activity, R.string.fullScreen).checked);
        assertFalse(AppUtils.isFullScreen(activity));
        assertFalse(fullScreenWindow(activity));
    }

    @Test
    public void confirmExitFlipsAndIsKept() throws Exception {
        MainActivity activity = app();
        // In a fresh app confirmExit starts checked, so the first tap turns it off and the second
        // turns it back on.
        assertTrue(row(activity, R.string.confirmExit).checked);
        ScreenTest.tapMenu(activity, activity.getString(R.string.confirmExit));
        assertFalse(row(activity, R.string.confirmExit).checked);
        assertFalse(AppUtils.isConfirmExit(activity));
        ScreenTest.tapMenu(activity, activity.getString(R.string.confirmExit));
        assertTrue(row(activity, R.string.confirmExit).checked);
        assertTrue(AppUtils.isConfirmExit(activity));
    }

    @Test
    public void rateAppOpensTheStorePageOrTheWebPage() throws Exception {
        MainActivity activity = app();
        // Without activity checking the store's market link is started as it is.
        assertEquals(Uri.parse("market://details?id=com.bellatia.weather"), okOnSheet(activity, R.string.rateApp).getData());

        // From here an intent that no activity resolves can't start. No store app is registered,
        // but the fake browser is registered for the exact web intent, so the app must fall back
        // to the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bellatia.weather"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // The second OK must yield the web intent's data, which shows that the fallback was used.
        assertEquals(web.getData(), okOnSheet(activity, R.string.rateApp).getData());
    }

    @Test
    public void shareAppOpensAChooserWithTheStoreAddress() throws Exception {
        MainActivity activity = app();
        Intent chooser = okOnSheet(activity, R.string.shareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT; its action, type and text are
        // checked there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.bellatia.weather", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensTheDevelopersPageInTheStore() throws Exception {
        MainActivity activity = app();
        // This row uses the same sheet flow as rating, with a market search link as the data.
        assertEquals(Uri.parse("market://search?q=pub:ExampleStudio"), okOnSheet(activity, R.string.moreApps).getData());
    }

    @Test
    public void contactUsOpensAMailChooserOrSaysThereIsNoMailApp() throws Exception {
        MainActivity activity = app();
        // This row starts a chooser at once, with no OK sheet, titled with the support address;
        // the mail intent sits inside it.
        ScreenTest.tapMenu(activity, activity.getString(R.string.contactUs));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Send an e-mail to support@mail.example", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Weather", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // With activity checking on and no mail app registered, the same tap shows a toast instead
        // of starting anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ScreenTest.tapMenu(activity, activity.getString(R.string.contactUs));
        assertEquals("No mail app found!", ShadowToast.getTextOfLatestToast());
    }
}
