// Stand-in for Google Mobile Ads' MobileAds (Play services are not served by any registry here).
// The stand-in has no network and nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Does nothing here, unlike the library's setup.
     */
    public static void initialize(Context context) {
    }
}
