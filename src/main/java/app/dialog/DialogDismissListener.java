/*
 * Click listener that dismisses the Dialog given at construction; the clicked view itself is not
 * used.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses a given dialog when clicked.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
