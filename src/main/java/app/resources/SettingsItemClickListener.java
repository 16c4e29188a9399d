/*
 * Handles taps on the settings menu by matching the tapped item's title against localized strings
 * and running that entry's action: a theme dialog, a hand-built colour sheet, full-screen and
 * exit-confirmation toggles, rate, share and more-apps sheets, or a contact email chooser. A tap
 * first closes the drawer for most items, then passes through the optional SettingsItemCallback,
 * then reaches at most one branch. The toggles flip the item's checked flag, update the setting
 * and notify the adapter so the row redraws. Nested classes carry this listener, or its developer
 * id, into the dialogs and sheets it opens.
 */
package app.resources;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.bellatia.weather.MainActivity.SettingsHost;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.util.ArrayList;

import common.ui.util.AppUtils;
import app.dialog.RateAppClickListener;
import app.dialog.ShareAppListener;
import app.menu.MenuAdapter;
import app.menu.model.MenuItem;
import app.theme.ThemeDialogFragment;
import app.ui.actionsheet.ActionSheet;
import app.ui.actionsheet.ApplyColorListener;
import app.ui.actionsheet.CancelListener;
import app.ui.actionsheet.ColorSheet;
import app.ui.actionsheet.ResetColorListener;

public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Titles here drive the dispatch in onItemClick, and the toggle branches write each item's
     * checked flag, so the adapter must be notified after a change.
     */
    public final ArrayList<MenuItem> items;
    public final FragmentActivity activity;
    public final DrawerLayout drawerLayout;
    /**
     * May be null; onItemClick then skips it and runs only the built-in handling.
     */
    public final SettingsItemCallback callback;
    public final View headerView;
    public final MenuAdapter adapter;
    /**
     * Checked by AppUtils.hasDeveloperId to pick the More apps listener, and read by the inner
     * MoreAppsListener to build its store addresses.
     */
    public final String developerId;
    public final View leftPanel;
    public final SettingsHost host;

    /**
     * headerView is the main screen's header and leftPanel the side menu's panel: the theme dialog
     * and the colour sheet restyle both.
     */
    public SettingsItemClickListener(final ArrayList<MenuItem> menu, final FragmentActivity activity, final DrawerLayout drawer, final SettingsItemCallback callback, final MenuAdapter adapter, final View headerView, final View leftPanel, final SettingsHost host, final String developerId) {
        // Stores each argument as given, with no copies or null checks; only callback is tested
        // for null later, so the other references must be set for the branches that use them.
        this.items = menu;
        this.activity = activity;
        this.drawerLayout = drawer;
        this.callback = callback;
        this.adapter = adapter;
        this.headerView = headerView;
        this.leftPanel = leftPanel;
        this.host = host;
        this.developerId = developerId;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Items are recognised by title text, not position. Rows titled with the app name or
        // fromDeveloper leave the drawer open; every other tap closes it first.
        if (!this.items.get(position).title.equals(AppUtils.getAppName(this.activity))
                && !this.items.get(position).title.equals(this.activity.getString(StringResources.fromDeveloper))) {
            this.drawerLayout.closeDrawers();
        }
        // Runs before the matching branch below, so the callback sees checked flags and settings
        // as they were before this tap changes them.
        if (this.callback != null) {
            this.callback.onSettingClicked(position, this.items, this.adapter);
        }
        // The title tests run in order and at most one branch runs; a title matching none of them
        // gets only the drawer and callback steps.
        if (this.items.get(position).title.equals(this.activity.getString(StringResources.selectTheme))) {
            boolean notShowing = true;
            // The dialog is tagged with its class's simple name, so a second tap while it is still
            // attached finds it and shows no duplicate.
            if (this.activity.getSupportFragmentManager().findFragmentByTag(ThemeDialogFragment.class.getSimpleName()) != null) {
                notShowing = false;
            }
            if (notShowing) {
                final ThemeDialogFragment themeDialogFragment = new ThemeDialogFragment(this.headerView, this.leftPanel, new MainScreenListener(this));
                themeDialogFragment.show(this.activity.getSupportFragmentManager(), ThemeDialogFragment.class.getSimpleName());
            }
        } else if (this.items.get(position).title.equals(this.activity.getString(StringResources.selectColor))) {
            // Builds the colour sheet row by row; each addView appends to buttonContainer, so call
            // order sets row order: title, picker, OK, Default, then Cancel.
            final ColorSheet colorSheet = new ColorSheet(this.activity);
            final String title = this.activity.getString(StringResources.selectColor);
            final ViewGroup titleView = (ViewGroup) LayoutInflater.from(colorSheet.activity).inflate(LayoutResources.action_sheet_child_title, null);
            final TextView titleText = titleView.findViewById(IdResources.tv);
            titleText.setText(title);
            AppUtils.applyTextTheme(colorSheet.activity, titleText);
            AppUtils.applyDividerTheme(colorSheet.activity, titleView.findViewById(IdResources.viewLine));
            colorSheet.buttonContainer.addView(titleView);
            // Set before the picker is configured, because the picker setup and the Default button
            // below both depend on it.
            colorSheet.cancelable = true;
            colorSheet.callback = new ColorListener(this);
            final ViewGroup pickerView = (ViewGroup) LayoutInflater.from(colorSheet.activity).inflate(LayoutResources.action_sheet_child_color_picker, null);
            final ColorPicker colorPicker = pickerView.findViewById(IdResources.colorPicker);
            final SVBar svBar = pickerView.findViewById(IdResources.svBar);
            final ValueBar valueBar = pickerView.findViewById(IdResources.valueBar);
            final OpacityBar opacityBar = pickerView.findViewById(IdResources.opacityBar);
            final TextView svBarLabel = pickerView.findViewById(IdResources.tvSVBar);
            final TextView opacityBarLabel = pickerView.findViewById(IdResources.tvOpacityBar);
            AppUtils.applyTextTheme(colorSheet.activity, svBarLabel);
            AppUtils.applyTextTheme(colorSheet.activity, opacityBarLabel);
            AppUtils.applyDividerTheme(colorSheet.activity, pickerView.findViewById(IdResources.viewLine));
            if (colorSheet.cancelable) {
                // With cancelable set, the picker links to the value bar only, the SV bar row is
                // hidden, and the selected colour starts as the current theme colour.
                colorPicker.addValueBar(valueBar);
                pickerView.findViewById(IdResources.rlSVBar).setVisibility(View.GONE);
                colorSheet.selectedColor = AppUtils.getThemeColor(colorSheet.activity);
            } else if (colorSheet.canceledOnTouchOutside) {
                colorPicker.addValueBar(valueBar);
                pickerView.findViewById(IdResources.rlSVBar).setVisibility(View.GONE);
            } else {
                colorPicker.addSVBar(svBar);
                colorPicker.addOpacityBar(opacityBar);
                valueBar.setVisibility(View.GONE);
                pickerView.findViewById(IdResources.rlOpacityBar).setVisibility(View.VISIBLE);
            }
            colorPicker.getColor();
            colorPicker.setOldCenterColor(colorSheet.selectedColor);
            // No live change listener: the picker instance itself is passed to the OK and Default
            // button listeners below.
            colorPicker.setOnColorChangedListener(null);
            colorSheet.buttonContainer.addView(pickerView);
            ViewGroup buttonView = (ViewGroup) LayoutInflater.from(colorSheet.activity).inflate(LayoutResources.action_sheet_child_button, null);
            TextView okText = buttonView.findViewById(IdResources.tv);
            okText.setText(colorSheet.activity.getString(StringResources.ok));
            AppUtils.applyTextTheme(colorSheet.activity, okText);
            AppUtils.applyDividerTheme(colorSheet.activity, buttonView.findViewById(IdResources.viewLine));
            colorSheet.buttonContainer.addView(buttonView);
            buttonView.setOnClickListener(new ApplyColorListener(colorSheet, colorPicker));
            // The Default row, with a ResetColorListener on the same picker, is added only for a
            // cancelable sheet.
            if (colorSheet.cancelable) {
                buttonView = (ViewGroup) LayoutInflater.from(colorSheet.activity).inflate(LayoutResources.action_sheet_child_button, null);
                final TextView defaultText = buttonView.findViewById(IdResources.tv);
                defaultText.setText(colorSheet.activity.getString(StringResources.defaultText));
                AppUtils.applyTextTheme(colorSheet.activity, defaultText);
                AppUtils.applyDividerTheme(colorSheet.activity, buttonView.findViewById(IdResources.viewLine));
                colorSheet.buttonContainer.addView(buttonView);
                buttonView.setOnClickListener(new ResetColorListener(colorSheet, colorPicker));
            }
            buttonView = (ViewGroup) LayoutInflater.from(colorSheet.activity).inflate(LayoutResources.action_sheet_child_button, null);
            final TextView cancelText = buttonView.findViewById(IdResources.tv);
            cancelText.setText(colorSheet.activity.getString(StringResources.cancel));
            AppUtils.applyTextTheme(colorSheet.activity, cancelText);
            AppUtils.applyDividerTheme(colorSheet.activity, buttonView.findViewById(IdResources.viewLine));
            buttonView.setOnClickListener(new CancelListener(colorSheet));
            colorSheet.buttonContainer.addView(buttonView);
            // Created only after all rows exist; the dialog shows the sheet's contentView anchored
            // to the bottom of the window, using the fade animation style.
            colorSheet.dialog = AppUtils.createDialog(colorSheet.activity, StyleResources.dialogAnimFadeInOut);
            colorSheet.dialog.setContentView(colorSheet.contentView);
            colorSheet.dialog.getWindow().setGravity(Gravity.BOTTOM);
            colorSheet.dialog.show();
        } else if (this.items.get(position).title.equals(this.activity.getString(StringResources.fullScreen))) {
            // Both negations read the current state before the commit below, so the checked flag
            // and the stored value agree: if full screen reads false, the row becomes checked and
            // true is written.
            this.items.get(position).checked = !AppUtils.isFullScreen(this.activity);
            this.adapter.notifyDataSetChanged();
            final Context context = this.activity;
            final boolean fullScreen = !AppUtils.isFullScreen(context);
            final SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
            edit.putBoolean("fullScreen", fullScreen);
            // commit writes synchronously, so the isFullScreen check below runs after the new
            // value is stored.
            edit.commit();
            // The window flag is set or cleared to match what AppUtils.isFullScreen now reports,
            // so the change applies without restarting the activity.
            if (AppUtils.isFullScreen(this.activity)) {
                this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else if (this.items.get(position).title.equals(this.activity.getString(StringResources.confirmExit))) {
            // As with full screen, both reads come before setConfirmExit, so the checked flag and
            // the setting get the same new value.
            this.items.get(position).checked = !AppUtils.isConfirmExit(this.activity);
            AppUtils.setConfirmExit(this.activity, !AppUtils.isConfirmExit(this.activity));
            this.adapter.notifyDataSetChanged();
        } else if (this.items.get(position).title.equals(this.activity.getString(StringResources.rateApp))) {
            // Rate and share follow one pattern: a sheet with a title, a confirmation line and an
            // OK button whose listener does the work.
            final Activity hostActivity = this.activity;
            final ActionSheet actionSheet = new ActionSheet(hostActivity);
            actionSheet.addTitle(hostActivity.getString(StringResources.rateApp));
            actionSheet.addButton(hostActivity.getString(StringResources.rateAppConfirm));
            actionSheet.addOkButton(new RateAppClickListener(hostActivity));
            actionSheet.show();
        } else if (this.items.get(position).title.equals(this.activity.getString(StringResources.shareApp))) {
            final Activity hostActivity = this.activity;
            final ActionSheet actionSheet = new ActionSheet(hostActivity);
            actionSheet.addTitle(hostActivity.getString(StringResources.shareApp));
            actionSheet.addButton(hostActivity.getString(StringResources.shareAppConfirm));
            actionSheet.addOkButton(new ShareAppListener(hostActivity));
            actionSheet.show();
        } else if (this.items.get(position).title.equals(this.activity.getString(StringResources.moreApps))) {
            // Both branches build the same sheet; only the OK listener differs, MoreAppsListener
            // when hasDeveloperId accepts the id, DeveloperSearchListener given the id otherwise.
            if (AppUtils.hasDeveloperId(this.developerId)) {
                final Activity hostActivity = this.activity;
                final ActionSheet actionSheet = new ActionSheet(hostActivity);
                actionSheet.addTitle(hostActivity.getString(StringResources.moreApps));
                actionSheet.addButton(hostActivity.getString(StringResources.moreAppsConfirm));
                actionSheet.addOkButton(new MoreAppsListener(hostActivity));
                actionSheet.show();
            } else {
                final Activity hostActivity = this.activity;
                final String developerId = this.developerId;
                final ActionSheet actionSheet2 = new ActionSheet(hostActivity);
                actionSheet2.addTitle(hostActivity.getString(StringResources.moreApps));
                actionSheet2.addButton(hostActivity.getString(StringResources.moreAppsConfirm));
                actionSheet2.addOkButton(new DeveloperSearchListener(hostActivity, developerId));
                actionSheet2.show();
            }
        } else if (this.items.get(position).title.equals(this.activity.getString(StringResources.contactUs))) {
            final String email = "support@mail.example";
            // SENDTO with mailto: data limits the chooser to mail handlers; the recipient goes in
            // as a one-element array and the app name becomes the subject.
            final Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", new String[] { email });
            intent.putExtra("android.intent.extra.SUBJECT", AppUtils.getAppName(this.activity));
            try {
                // The chooser title fills sendEmailToS with the address. No matching app gives a
                // toast; any other failure shows the generic error.
                this.activity.startActivity(Intent.createChooser(intent, String.format(this.activity.getString(StringResources.sendEmailToS), email)));
            } catch (ActivityNotFoundException ex) {
                AppUtils.showToast(this.activity, "No mail app found!");
            } catch (Exception ex) {
                AppUtils.showGenericError(this.activity);
            }
        }
    }

    /**
     * The theme dialog's way back to this listener, and through it to the menu and main screen.
     */
    public static final class MainScreenListener implements ThemeDialogFragment.ThemeCallback {
        /**
         * Strong reference, so whatever holds this callback also keeps the listener, and the
         * activity and views it refers to, reachable.
         */
        public final SettingsItemClickListener outer;

        public MainScreenListener(final SettingsItemClickListener outer) {
            this.outer = outer;
        }
    }

    /**
     * The colour sheet's way back to this listener, and through it to the menu and main screen.
     */
    public static final class ColorListener implements ColorSheet.SelectionCallback {
        /**
         * The colour sheet stores this as its callback, which keeps the listener reachable while
         * the sheet exists.
         */
        public final SettingsItemClickListener outer;

        public ColorListener(final SettingsItemClickListener outer) {
            this.outer = outer;
        }
    }

    /**
     * OK of the More apps sheet for a numeric developer id: the developer's page in the store app,
     * or on the web when no store app answers.
     */
    public final class MoreAppsListener implements View.OnClickListener {
        /**
         * Shadows the enclosing listener's activity field of the same name.
         */
        public final Activity activity;

        public MoreAppsListener(final Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            try {
                // Not static, unlike the two callbacks above, because it reads developerId from
                // the enclosing listener. The market: scheme opens the developer page in a store
                // app; when none handles it, ActivityNotFoundException switches to the https page.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + developerId)));
            } catch (ActivityNotFoundException ex) {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=" + developerId)));
            }
        }
    }
}
