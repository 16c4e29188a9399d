/*
 * Ad listener for the theme dialog that sets the given AdView visible once an ad has loaded.
 */
package app.theme;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class ThemeAdLoadedListener extends AdListener {

    public final AdView adView;

    public ThemeAdLoadedListener(ThemeDialogFragment themeDialog, AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
