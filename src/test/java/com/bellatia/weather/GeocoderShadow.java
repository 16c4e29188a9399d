package com.bellatia.weather;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's geocoder: one answer for every Geocoder the app creates (Robolectric's own shadow
 * keeps its answer per instance).
 */
@Implements(Geocoder.class)
public class GeocoderShadow {
    public static List<Address> answer = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // The same list is returned for any coordinates and any maxResults. An empty list means
        // the place has no name.
        return answer;
    }
}
