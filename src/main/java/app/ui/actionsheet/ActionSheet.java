/*
 * Builds a bottom-anchored dialog of stacked rows. The constructor inflates the parent layout, and
 * addTitle, addButton and addOkButton then append rows in call order. show() appends a cancel row
 * last, unless cancelAdded is true, and then creates, configures and shows the dialog. The dialog
 * field is null until show() runs, so every row handler that dismisses relies on show() having
 * been called. Set statusBarColor, cancelable and cancelText before show(); dismissListener is
 * read only when the dialog closes.
 */
package app.ui.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringResources;
import app.resources.StyleResources;
import common.ui.util.AppUtils;

public class ActionSheet {

    public Activity activity;
    public LinearLayout buttonContainer;
    public View contentView;
    public Dialog dialog;
    public TextView titleView;
    /**
     * Holds the label of the most recent addButton call; each new call replaces it.
     */
    public TextView lastButton;
    public boolean cancelAdded = false;
    public boolean cancelable = true;
    public String cancelText = "";

    /**
     * Zero selects the default dialog; any other value selects a translucent theme. Because zero
     * is the switch, a fully transparent color cannot be requested.
     */
    public int statusBarColor = 0;
    public DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }

    public ActionSheet(Activity activity) {
        this.activity = activity;
        cancelAdded = false;
        cancelable = true;
        contentView = LayoutInflater.from(activity).inflate(LayoutResources.action_sheet_parent_bottom, null);
        buttonContainer = (LinearLayout) contentView.findViewById(IdResources.llAction);
        AppUtils.applyTheme(activity, buttonContainer);
    }

    public void show() {
        // The cancel row goes in after every row added so far, so it always sits at the bottom of
        // the stack.
        if (!cancelAdded) {
            ViewGroup cancelA = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutResources.action_sheet_child_button, null);
            TextView cancel = (TextView) cancelA.findViewById(IdResources.tv);
            cancelA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.playClickEffect(v);
                    dialog.dismiss();
                }
            });
            // When cancelText is null or empty, the localized cancel string is used instead.
            cancel.setText(AppUtils.isEmpty(cancelText) ? activity.getString(StringResources.cancel) : cancelText);
            AppUtils.styleDivider(activity, cancelA.findViewById(IdResources.viewLine));
            AppUtils.applyTheme(activity, cancel);
            buttonContainer.addView(cancelA);
        }

        if (statusBarColor == 0) {
            dialog = AppUtils.createDialog(activity, StyleResources.dialogAnimFadeInOut);
        } else {
            // translucent dialog whose status bar follows the activity's theme
            if (AppUtils.isFullScreen(activity)) {
                dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            } else {
                dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                // Setting the status bar color needs API 21. On a light theme the bar is forced to
                // white with dark icons, and statusBarColor is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    if (AppUtils.isLightTheme(activity)) {
                        dialog.getWindow().setStatusBarColor(Color.WHITE);
                        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        dialog.getWindow().setStatusBarColor(statusBarColor);
                    }
                }
            }
            // The animation and soft-input mode are set only on this branch; the default branch
            // passes the same animation style to createDialog.
            dialog.getWindow().getAttributes().windowAnimations = StyleResources.dialogAnimFadeInOut;
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        dialog.setContentView(contentView);
        // Bottom gravity keeps the sheet attached to the bottom edge whichever theme was chosen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(cancelable);

        // When cancelable is false, neither the back key nor a tap on rlParent closes the sheet.
        // Only a row handler can dismiss it then.
        if (cancelable) {
            contentView.findViewById(IdResources.rlParent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // This runs for every way the dialog closes, including cancel, OK, an outside tap or the
        // back key. The listener field is read at that moment, so it can still be replaced after
        // show().
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        dialog.show();
    }

    public void addButton(String buttonLabel) {
        ViewGroup row = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutResources.action_sheet_child_button, null);
        // The same TextView is kept as the local label and in lastButton.
        TextView label = lastButton = row.findViewById(IdResources.tv);
        AppUtils.applyTheme(activity, label);

        AppUtils.styleDivider(activity, row.findViewById(IdResources.viewLine));
        lastButton.setText(buttonLabel);

        buttonContainer.addView(row);
    }

    public void addTitle(String title) {
        ViewGroup row = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutResources.action_sheet_child_title, null);
        titleView = row.findViewById(IdResources.tv);
        titleView.setText(title);
        AppUtils.applyTheme(activity, titleView);
        AppUtils.styleDivider(activity, row.findViewById(IdResources.viewLine));
        buttonContainer.addView(row);
    }
    public void addOkButton(final View.OnClickListener listener){
        ViewGroup row = (ViewGroup) LayoutInflater.from(activity).inflate(LayoutResources.action_sheet_child_button, null);
        TextView label = row.findViewById(IdResources.tv);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){

                // The caller's listener runs while the dialog is still showing; the dismiss comes
                // after it.
                listener.onClick(v);
                AppUtils.playClickEffect(v);
                dialog.dismiss();
            }

        });
        label.setText(activity.getString(StringResources.ok));
        AppUtils.applyTheme(activity, label);
        AppUtils.styleDivider(activity, row.findViewById(IdResources.viewLine));
        buttonContainer.addView(row);
    }
}
