package app.resources;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * OK of the More apps sheet for a developer name: the store's search for that publisher, or the
 * developer's web page when no store app answers.
 */
public final class DeveloperSearchListener implements View.OnClickListener {

    public final Activity activity;
    public final String developerId;

    public DeveloperSearchListener(Activity activity, String developerId) {
        this.activity = activity;
        this.developerId = developerId;
    }

    @Override
    public void onClick(View view) {
        try {
            // The market: scheme is answered only by an installed store app. Without one,
            // startActivity throws ActivityNotFoundException and the web page opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + developerId)));
        } catch (ActivityNotFoundException anfe) {
            // This needs a browser. If none answers, the exception is not caught here.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + developerId)));
        }
    }
}
