package app.theme;

import android.view.View;

import common.ui.util.AppUtils;

/**
 * Back button handler for the theme dialog: hides the keyboard, then dismisses the
 * fragment.
 */
public class ThemeDismissListener implements View.OnClickListener {

    public final ThemeDialogFragment themeDialog;

    public ThemeDismissListener(ThemeDialogFragment themeDialog) {
        this.themeDialog = themeDialog;
    }

    @Override
    public void onClick(View view) {
    	AppUtils.hideKeyboard(view);
        this.themeDialog.dismiss();
    }
}
