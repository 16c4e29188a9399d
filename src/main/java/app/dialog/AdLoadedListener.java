package app.dialog;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows the ad view when notified by the ad listener.
 */
public final class AdLoadedListener extends AdListener {

    public final AdView adView;

    public AdLoadedListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
