package app.ui.actionsheet;

import android.view.View;

import app.resources.SettingsItemClickListener;
import common.ui.util.AppUtils;

/**
 * Closes the sheet without saving, leaving the stored app color unchanged.
 */
public class CancelListener implements View.OnClickListener {
    public final ColorSheet sheet;
    
    public CancelListener(ColorSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playClickEffect(v);
        sheet.dialog.dismiss();
        if (sheet.callback != null) {
            // the callback is expected to be the settings panel's listener
            SettingsItemClickListener.ColorListener callback = (SettingsItemClickListener.ColorListener) sheet.callback;
        }
    }
}
