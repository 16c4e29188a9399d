/*
 * Dialog for choosing between a light and a dark theme. onCreateDialog builds and styles the
 * dialog, stores the host activity and connects the two option layouts to listeners. Those
 * listeners save the choice and call the static applyTheme. applyTheme recolors the status bars,
 * both headers, the left panel and the settings list, then calls updateTheme to move the tick.
 * Both methods read the activity and dialog fields, so they only work after onCreateDialog has
 * run.
 */
package app.theme;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.ui.util.AppUtils;
import app.dialog.ToolbarStyler;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.SettingsItemClickListener.MainScreenListener;
import app.resources.StringResources;

import com.bellatia.weather.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ThemeDialogFragment extends DialogFragment {

    public Activity activity;
    public RelativeLayout lightThemeLayout, darkThemeLayout;
    public ImageView lightThemeImage, lightThemeTick, darkThemeTick;
    public Dialog dialog;
    public ThemeCallback callback;
    public View headerView, leftPanel;

    /**
     * Keeps the main screen's header, left panel and callback, so applyTheme can recolor views
     * outside the dialog.
     */
    public ThemeDialogFragment(View headerView, View leftPanel, ThemeCallback themeCallback) {
        this.headerView = headerView;
        this.leftPanel = leftPanel;
        callback = themeCallback;
    }

    /**
     * Recolors the activity and dialog status bars, headers, left panel and settings list for the
     * current theme.
     */
    public static void applyTheme(ThemeDialogFragment themeDialog) {
        // Status-bar colour and these window flags exist only from Lollipop on, so all window work
        // is skipped below it. The headers, panel and list are still restyled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = themeDialog.activity.getWindow();
            // The flag is needed before setStatusBarColor has any effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The light theme gets a white bar; the dark theme uses the app's theme color instead.
            window.setStatusBarColor(AppUtils.isLightTheme(themeDialog.activity) ? Color.WHITE : AppUtils.getThemeColor(themeDialog.activity));
            // The flags of the activity's decor view are read once here, and they are also the
            // starting value for the dialog's flags further down.
            int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark status icons for a white bar,
            // needs API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Sets or clears the light status bar flag.
                int i;
                View decorView = window.getDecorView();
                if (AppUtils.isLightTheme(themeDialog.activity)) {
                    i = systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    // Clears only the light status bar bit and keeps all other flags.
                    i = systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(i);
            }
            // The same colour and flag steps are repeated for the dialog's own window.
            window = themeDialog.dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppUtils.isLightTheme(themeDialog.activity) ? Color.WHITE : AppUtils.getThemeColor(themeDialog.activity));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int i;
                View decorView = window.getDecorView();
                if (AppUtils.isLightTheme(themeDialog.activity)) {
                    i = systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    i = systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(i);
            }
        }
        // The dialog header is looked up again here; styleToolbar skips a null header, and the
        // same holds for headerView.
        ToolbarStyler.styleToolbar(themeDialog.activity, themeDialog.dialog.findViewById(IdResources.header));
        ToolbarStyler.styleToolbar(themeDialog.activity, themeDialog.headerView);
        themeDialog.leftPanel.setBackgroundColor(AppUtils.isLightTheme(themeDialog.activity) ? Color.WHITE : AppUtils.getThemeColor(themeDialog.activity));
        // The callback must be a MainScreenListener whose outer.callback is a
        // MainActivity.MainSettingsCallback; any other type makes these casts throw
        // ClassCastException.
        MainScreenListener listener = (MainScreenListener) themeDialog.callback;
        // Rebinding the settings list makes its rows redraw with the new theme colours.
        listener.outer.adapter.notifyDataSetChanged();
        MainActivity.applyThemeOf(((MainActivity.MainSettingsCallback) listener.outer.callback).outer);
        themeDialog.updateTheme();
    }

    /**
     * Sets the activity field that applyTheme, updateTheme and onResume read, builds and styles
     * the dialog, and connects the option clicks.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog;
        FragmentActivity baseActivity = getActivity();
        activity = baseActivity;
        // A full-screen host gets the fullscreen variant of the theme. Otherwise, on Lollipop and
        // later, the status bar is coloured to match the current theme.
        if (AppUtils.isFullScreen(baseActivity)) {
            dialog = new Dialog(baseActivity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        } else {
            dialog = new Dialog(baseActivity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (AppUtils.isLightTheme(baseActivity)) {
                    dialog.getWindow().setStatusBarColor(Color.WHITE);
                    // setSystemUiVisibility replaces every flag with the light status bar flag
                    // alone; with the dark theme no flag is set here.
                    dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    dialog.getWindow().setStatusBarColor(AppUtils.getThemeColor(baseActivity));
                }
            }
        }
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Translucent;
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.dialog = dialog;
        this.dialog.setContentView(LayoutResources.dialog_select_theme);
        this.dialog.show();
        lightThemeLayout = (RelativeLayout) this.dialog.findViewById(IdResources.rlThemeLight);
        darkThemeLayout = (RelativeLayout) this.dialog.findViewById(IdResources.rlThemeDark);
        lightThemeImage = (ImageView) this.dialog.findViewById(IdResources.ivThemeLight);
        lightThemeTick = (ImageView) this.dialog.findViewById(IdResources.ivThemeLightTick);
        darkThemeTick = (ImageView) this.dialog.findViewById(IdResources.ivThemeDarkTick);
        View header = this.dialog.findViewById(IdResources.header);
        // The back icon dismisses the dialog through ThemeDismissListener, which also hides the
        // keyboard.
        ThemeDismissListener dismissListener = new ThemeDismissListener(this);
        String title = getResources().getString(StringResources.selectTheme);
        ImageView leftIcon = (ImageView) header.findViewById(IdResources.ivLeft);
        ImageView rightIcon = (ImageView) header.findViewById(IdResources.ivRight);
        TextView titleText = (TextView) header.findViewById(IdResources.tvTitle);
        AppUtils.styleHeader(activity, header);
        AppUtils.applyTheme(activity, leftIcon);
        AppUtils.applyTheme(activity, rightIcon);
        AppUtils.applyTheme(activity, titleText);
        leftIcon.setImageResource(DrawableRes.ic_back);
        leftIcon.setOnClickListener(dismissListener);
        titleText.setText(title);
        // The dark option's background and the light preview and tick are always coloured with the
        // theme colour, whatever theme is active; only updateTheme depends on the current theme.
        darkThemeLayout.setBackgroundColor(AppUtils.getThemeColor(activity));
        lightThemeImage.setColorFilter(AppUtils.getThemeColor(activity), PorterDuff.Mode.SRC_IN);
        lightThemeTick.setColorFilter(AppUtils.getThemeColor(activity), PorterDuff.Mode.SRC_IN);
        // Runs after the tick views are found and before the click listeners are attached, so the
        // first tick shown follows AppUtils.isLightTheme.
        updateTheme();
        lightThemeLayout.setOnClickListener(new LightThemeClickListener(this));
        darkThemeLayout.setOnClickListener(new DarkThemeClickListener(this));
        return this.dialog;
    }

    /**
     * Syncs the dialog background, divider and tick marks with the current theme.
     */
    public final void updateTheme() {
        // Exactly one tick is visible. The light theme shows the light tick over white with a
        // border-coloured divider; otherwise the dark tick shows over the theme colour with a
        // white divider.
        if (AppUtils.isLightTheme(activity)) {
            dialog.findViewById(IdResources.layoutParent).setBackgroundColor(Color.WHITE);
            dialog.findViewById(IdResources.viewLine).setBackgroundColor(AppUtils.getColor(activity, ColorRes.border));
            lightThemeTick.setVisibility(View.VISIBLE);
            darkThemeTick.setVisibility(View.GONE);
            return;
        }
        dialog.findViewById(IdResources.layoutParent).setBackgroundColor(AppUtils.getThemeColor(activity));
        dialog.findViewById(IdResources.viewLine).setBackgroundColor(Color.WHITE);
        lightThemeTick.setVisibility(View.GONE);
        darkThemeTick.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after onCreateDialog, so dialog is set. The layout must contain the AdView, or loadAd
     * throws NullPointerException. The listener is attached after loadAd and shows the view once
     * an ad arrives.
     */
    @Override
    public void onResume() {
        AppUtils.initAds(activity);
        AdView adView = (AdView) dialog.findViewById(IdResources.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new ThemeAdLoadedListener(this, adView));
        super.onResume();
    }

    /**
     * Declares no methods; applyTheme requires the instance to be a MainScreenListener.
     */
    public interface ThemeCallback {
    }
}
