/*
 * Moves the picker back to the stored "appDefaultColor", or to 0 if none is stored, without saving
 * or dismissing. Only Apply persists the color.
 */
package app.ui.actionsheet;

import android.view.View;

import common.ui.util.AppUtils;

import com.larswerkman.holocolorpicker.ColorPicker;

public class ResetColorListener implements View.OnClickListener {

    public final ColorSheet sheet;
    public final ColorPicker picker;
    public ResetColorListener(ColorSheet sheet, ColorPicker picker) {
        this.sheet = sheet;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        AppUtils.playClickEffect(v);
        picker.setColor(AppUtils.getInt(sheet.activity, "appDefaultColor", 0));
    }
}
