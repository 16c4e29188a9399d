package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.resources.StringResources;

/**
 * OK of the share sheet: a chooser that shares the app's store address as plain text.
 */
public final class ShareAppListener implements View.OnClickListener {

    public final Activity activity;

    public ShareAppListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the store page for the running package's own name, so it follows the
        // application id without any edit.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(StringResources.shareApp)));
    }
}
