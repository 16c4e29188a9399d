/*
 * Handles the Apply tap of the color sheet. It dismisses the sheet first, and only when a callback
 * is set does it read the picker color, save it as "appColor" and restyle the settings screen. The
 * restyling covers the status bar, toolbar, side panel, list rows and host activity.
 */
package app.ui.actionsheet;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.resources.SettingsItemClickListener;
import app.dialog.ToolbarStyler;
import common.ui.util.AppUtils;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.bellatia.weather.MainActivity;

public class ApplyColorListener implements View.OnClickListener {
    public final ColorSheet sheet;
    public final ColorPicker picker;

    public ApplyColorListener(ColorSheet sheet, ColorPicker picker) {
        this.sheet = sheet;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playClickEffect(v);
        sheet.dialog.dismiss();
        if (sheet.callback != null) {
            int color = picker.getColor();
            // The callback must be a SettingsItemClickListener.ColorListener; any other type
            // throws a ClassCastException here.
            SettingsItemClickListener.ColorListener callback = (SettingsItemClickListener.ColorListener) sheet.callback;
            AppUtils.putInt(callback.outer.activity, "appColor", color);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !AppUtils.isLightTheme(callback.outer.activity)){
                Window window = callback.outer.activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // The color is read back through getAppColor, after being saved, rather than taken
                // from the local value.
                window.setStatusBarColor(AppUtils.getAppColor(callback.outer.activity));
            }
            ToolbarStyler.styleToolbar(callback.outer.activity, callback.outer.headerView);
            AppUtils.applyTheme(callback.outer.activity, callback.outer.leftPanel);
            // Rebinds the list rows so they pick up the new color.
            callback.outer.adapter.notifyDataSetChanged();
            MainActivity.applyThemeOf(((MainActivity.SettingsHost) callback.outer.host).outer);
        }
    }
}
