// Stand-in for Google Play services maps' CameraPosition (not served by any registry here).
package com.google.android.gms.maps.model;

/**
 * Where the map's camera points, and at which zoom.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
