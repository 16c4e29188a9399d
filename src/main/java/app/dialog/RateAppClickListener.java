package app.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page, falling back to the web page when no market app is available.
 */
public final class RateAppClickListener implements View.OnClickListener {

	public final Activity activity;

	public RateAppClickListener(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Tries the store app's market URI first; if no activity handles it, opens the same listing
	 * over HTTPS.
	 */
	@Override
	public void onClick(View view) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException anfe) {
			// This second startActivity is not guarded, so it throws if no browser exists either.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
		}
	}

}
