/*
 * Robolectric tests of the colour sheet on a dark-themed MainActivity. They open it through the
 * main menu, move its ColorPicker, press rows found by their label, and then compare the stored
 * "appColor" and the themed backgrounds. OK stores and applies the picked colour at once. Default
 * only moves the picker. Cancel and a tap outside keep the colour stored before.
 */
package com.bellatia.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

import common.ui.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ColorTest {

    /** Taps the row of an action sheet or colour sheet with that text. */
    static void tapRow(Dialog sheet, String text) {
        // Rows are the children of R.id.llAction; a row without an R.id.tv label is skipped, and
        // every matching row is clicked, not only the first.
        ViewGroup rows = sheet.findViewById(R.id.llAction);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.tv);
            if (label != null && text.contentEquals(label.getText()))
                rows.getChildAt(i).performClick();
        }
    }

    static MainActivity darkApp() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        MainActivity activity = Device.start();
        // Dark is needed because only then do plain views take the app colour as background; light
        // would leave them white.
        AppUtils.saveInt(activity, "appTheme", 2);
        return activity;
    }

    static ColorPicker openColorSheet(MainActivity activity) {
        ScreenTest.tapMenu(activity, activity.getString(R.string.selectColor));
        // The menu tap has just opened the sheet, so it is the latest dialog.
        return ShadowDialog.getLatestDialog().findViewById(R.id.colorPicker);
    }

    @Test
    public void okKeepsThePickedColourAndRestylesAtOnce() throws Exception {
        MainActivity activity = darkApp();
        ColorPicker picker = openColorSheet(activity);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        picker.setColor(Color.rgb(200, 30, 30));
        // The expected colour is read back from the picker rather than taken from Color.rgb.
        int picked = picker.getColor();
        tapRow(sheet, "OK");
        assertFalse(sheet.isShowing());
        assertEquals(picked, AppUtils.getAppColor(activity));
        assertEquals(picked, ThemeTest.background(activity.findViewById(R.id.layoutParent)));
        assertEquals(picked, ThemeTest.background(activity.findViewById(R.id.header)));
        assertEquals(picked, ThemeTest.background(activity.findViewById(R.id.layoutLeft)));
    }

    @Test
    public void defaultMovesThePickerAndCancelOrOutsideKeepNothing() throws Exception {
        MainActivity activity = darkApp();
        AppUtils.saveInt(activity, "appColor", Color.rgb(30, 150, 30));
        ColorPicker picker = openColorSheet(activity);
        Dialog sheet = ShadowDialog.getLatestDialog();
        picker.setColor(Color.rgb(200, 30, 30));
        tapRow(sheet, "Default");
        // Default puts the stored "appDefaultColor" into the picker, 0 when it was never stored,
        // and leaves the sheet open.
        assertEquals(AppUtils.getInt(activity, "appDefaultColor", 0), picker.getColor());
        assertTrue(sheet.isShowing());
        tapRow(sheet, "Cancel");
        assertFalse(sheet.isShowing());

        openColorSheet(activity).setColor(Color.rgb(200, 30, 30));
        sheet = ShadowDialog.getLatestDialog();
        // R.id.rlParent is the area around the sheet; clicking it dismisses without saving.
        sheet.findViewById(R.id.rlParent).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(Color.rgb(30, 150, 30), AppUtils.getAppColor(activity));
    }
}
