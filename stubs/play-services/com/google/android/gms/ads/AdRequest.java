// Stand-in for Google Mobile Ads' AdRequest (Play services are not served by any registry here).
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
