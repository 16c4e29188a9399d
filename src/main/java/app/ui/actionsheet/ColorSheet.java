/*
 * Holds the shared state of a color-choosing bottom sheet, built on the same parent layout as
 * ActionSheet. The constructor only inflates views and wires the outside tap; it never creates the
 * dialog. Click listeners read dialog, callback and the activity from these public fields.
 */
package app.ui.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.resources.IdResources;
import app.resources.LayoutResources;
import common.ui.util.AppUtils;

public class ColorSheet {
    public Activity activity;
    public LinearLayout buttonContainer;
    public View contentView;
    public Dialog dialog;

    public boolean cancelable = false;
    public boolean canceledOnTouchOutside = false;


    /**
     * Has no methods; ApplyColorListener casts it to a concrete listener type.
     */
    public interface SelectionCallback {
    }

    public SelectionCallback callback;
    public int selectedColor = -1;

    public ColorSheet(final Activity activity) {

        this.activity = activity;

        contentView = LayoutInflater.from(activity).inflate(LayoutResources.action_sheet_parent_bottom, null);
        buttonContainer = (LinearLayout) contentView.findViewById(IdResources.llAction);
        AppUtils.applyTheme(activity, buttonContainer);

        // An outside tap only dismisses.
        contentView.findViewById(IdResources.rlParent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is read when the tap happens, not when the listener is attached, so it
                // only needs to be assigned before then.
                dialog.dismiss();
            }
        });
    }
}
