package app.dialog;

import android.view.View;

import com.google.android.gms.ads.AdView;

/**
 * Shows the ad view when notified by the ad listener.
 */
public final class AdLoadedListener extends b.d.b.a.a.b_2 {

    public final AdView adView;

    public AdLoadedListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void d() {
        adView.setVisibility(View.VISIBLE);
    }
}
