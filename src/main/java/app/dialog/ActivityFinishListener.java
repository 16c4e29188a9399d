/*
 * Click listener that finishes the Activity given to its constructor, whatever view was clicked.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

public final class ActivityFinishListener implements View.OnClickListener {

    public final Activity activity;

    public ActivityFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
    
}
