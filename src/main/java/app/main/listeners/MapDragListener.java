package app.main.listeners;

import base.common.app.extra.MapContainerLayout;

import com.bellatia.weather.MainActivity;

/**
 * When a drag of the map ends, loads the weather of the place under the centre pin.
 */
public class MapDragListener implements MapContainerLayout.OnDragListener {

    public final MainActivity activity;

    public MapDragListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragEnd() {
        // The camera target is the point at the map's centre, under the pin; it is stored before
        // the lookup is called.
        activity.currentLatLng = activity.googleMap.getCameraPosition().target;
        activity.reverseGeocodeCurrentLocation();
    }
}
