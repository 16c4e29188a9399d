/*
 * On click, passes the activity to AppUtils.exitApplication with false, then finishes that same
 * activity; the clicked view is not used.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import common.ui.util.AppUtils;

public final class ExitAppClickListener implements View.OnClickListener {

    public final Activity activity;

    public ExitAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.exitApplication(activity, false);
        activity.finish();
    }
}
