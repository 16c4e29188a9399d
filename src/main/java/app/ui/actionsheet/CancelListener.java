/*
 * Dismisses the color sheet's dialog after the click effect, leaving the picker's color unsaved.
 */
package app.ui.actionsheet;

import android.view.View;

import common.ui.util.AppUtils;

public class CancelListener implements View.OnClickListener {
    public final ColorSheet sheet;
    
    public CancelListener(ColorSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playClickEffect(v);
        sheet.dialog.dismiss();
    }
}
