/*
 * On click, stores 2 under the "appTheme" preference of the fragment's activity. Only after that
 * does it run ThemeDialogFragment.applyTheme to recolor the screens.
 */
package app.theme;

import android.view.View;

import common.ui.util.AppUtils;

public class DarkThemeClickListener implements View.OnClickListener {

    public final ThemeDialogFragment themeDialog;

    public DarkThemeClickListener(ThemeDialogFragment themeDialog) {
        this.themeDialog = themeDialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.savePreference(this.themeDialog.activity, "appTheme", 2);
        ThemeDialogFragment.applyTheme(this.themeDialog);
    }
}
