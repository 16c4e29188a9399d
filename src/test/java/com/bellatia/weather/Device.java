package com.bellatia.weather;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import weatherservice.WeatherService;

/**
 * The device's part for tests and the start: the weather stand-in on loopback, permissions, the
 * location providers, a last known fix and the geocoder's answer.
 */
public final class Device {
    /**
     * The service is started once and shared by every test in the JVM, and it is not stopped here.
     */
    private static WeatherService service;

    private Device() {
    }

    /** A phone with network, location on, both permissions, a fix and a name for it. */
    public static void ready(double latitude, double longitude, String place) throws Exception {
        if (service == null)
            service = WeatherService.start();
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted, so the app may ask for either precision.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        locationOn(true);
        // Only GPS gets a last known fix, 10 m accurate. The network provider has none.
        fix(LocationManager.GPS_PROVIDER, latitude, longitude, 10);
        geocoderAnswer(place);
    }

    public static void locationOn(boolean on) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    public static void fix(String provider, double latitude, double longitude, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(provider, location);
    }

    /** The geocoder names every place so; null: it knows no name. */
    public static void geocoderAnswer(String place) {
        // A new list each call, so one test's answer never carries into the next. It stays empty
        // when place is null.
        GeocoderShadow.answer = new ArrayList<>();
        if (place != null) {
            Address address = new Address(Locale.getDefault());
            address.setLocality(place);
            GeocoderShadow.answer.add(address);
        }
    }

    /** Builds and resumes MainActivity and waits until its first weather load has ended. */
    public static MainActivity start() throws InterruptedException {
        // setup runs create, start, post-create, resume and the visible step.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForWeather(activity);
        return activity;
    }

    /** Waits until the map is ready and the spinner has stopped. */
    public static void waitForWeather(final MainActivity activity) throws InterruptedException {
        // Both must hold in the same round. A start that never gets a map ends in the timeout.
        waitFor(() -> activity.googleMap != null && activity.searchButton.getAnimation() == null);
    }

    /**
     * Runs the main looper, its clock 20 ms on each round, until the condition holds, while the
     * app's threads finish.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is 10 s of wall time. Each round sleeps 20 ms so the app's threads can run,
        // and advances the looper clock 20 ms so posted delays come due.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
                return;
        }
        // The condition never held within 10 s.
        throw new AssertionError("timed out");
    }
}
