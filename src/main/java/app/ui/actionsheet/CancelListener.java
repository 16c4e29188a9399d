package app.ui.actionsheet;

import android.view.View;

import app.main.SettingsPanel;
import common.view.util.AppUtils;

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
            SettingsPanel.ColorListener callback = (SettingsPanel.ColorListener) sheet.callback;
        }
    }
}
