/*
 * Applies a weather result on the UI thread. It always stops the search spinner, then either fills
 * the info panel from the JSON or shows a no-data toast. On success it stores the place name as
 * currentLocation, which onMapReady uses on the next setup instead of locating the device. When
 * the fetcher's updateMap is set, it also moves currentLatLng and the camera to the returned
 * coordinates. A missing field throws inside the try, so views written before it keep their new
 * text and a toast follows.
 */
package com.bellatia.weather;

import common.ui.util.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.maps.model.LatLng;

import java.text.DateFormat;
import java.util.Date;

import org.json.JSONObject;

public class WeatherUiUpdater implements Runnable {
    public final WeatherFetcher fetcher;
    public final JSONObject weather;

    public WeatherUiUpdater(WeatherFetcher fetcher, JSONObject weather) {
        this.fetcher = fetcher;
        this.weather = weather;
    }

    @Override
    public void run() {
        // Done before the null check so the spinner stops whether or not data arrived.
        fetcher.mainActivity.searchButton.clearAnimation();
        fetcher.mainActivity.searchButton.setImageResource(R.drawable.ic_search);
        if (weather != null) {
            MainActivity mainActivity = fetcher.mainActivity;
            boolean updateMap = fetcher.updateMap;
            try {
                String name = weather.getString("name");
                // Name "Paris" and country "FR" give "Paris, FR"; an empty name leaves the country
                // alone.
                String cityPrefix = AppUtils.isEmpty(name) ? "" : name + ", ";
                mainActivity.cityText.setText(cityPrefix + weather.getJSONObject("sys").getString("country"));
                mainActivity.searchField.setText(name);
                // Mémoriser le dernier emplacement affiché
                Context context = mainActivity.activity;
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(),
                        Context.MODE_PRIVATE).edit();
                editor.putString("currentLocation", name);
                // commit writes synchronously, so the name is stored before the rest of the panel
                // is filled.
                editor.commit();
                JSONObject condition = weather.getJSONArray("weather").getJSONObject(0);
                int conditionId = condition.getInt("id");
                // The response gives seconds; multiplying by 1000 gives the milliseconds that Date
                // uses.
                long sunrise = weather.getJSONObject("sys").getLong("sunrise") * 1000L;
                long sunset = weather.getJSONObject("sys").getLong("sunset") * 1000L;
                // Icône selon le groupe de conditions (centaines de l'identifiant)
                String icon = "";
                // Code 800 alone is split into day and night by comparing the current time with
                // today's sunrise and sunset.
                if (conditionId == 800) {
                    long now = new Date().getTime();
                    icon = context.getString(now >= sunrise && now < sunset
                            ? R.string.weatherSunny : R.string.weatherClearNight);
                } else {
                    // Integer division picks the group: 501 gives 5 and rainy, 804 gives 8 and
                    // cloudy. A group with no case, such as 1xx or 4xx, leaves the icon empty.
                    switch (conditionId / 100) {
                        case 2:
                            icon = context.getString(R.string.weatherThunder);
                            break;
                        case 3:
                            icon = context.getString(R.string.weatherDrizzle);
                            break;
                        case 5:
                            icon = context.getString(R.string.weatherRainy);
                            break;
                        case 6:
                            icon = context.getString(R.string.weatherSnowy);
                            break;
                        case 7:
                            icon = context.getString(R.string.weatherFoggy);
                            break;
                        case 8:
                            icon = context.getString(R.string.weatherCloudy);
                            break;
                    }
                }
                mainActivity.iconText.setText(icon);
                mainActivity.descriptionText.setText(condition.getString("description"));
                JSONObject main = weather.getJSONObject("main");
                // Conversion de Kelvin en Celsius
                double temperature = main.getDouble("temp") - 273.15f;
                mainActivity.temperatureText.setText((int) temperature + " \u00b0C");
                mainActivity.humidityText.setText(main.getString("humidity") + "%");
                mainActivity.pressureText.setText(main.getString("pressure") + " hPa");
                JSONObject wind = weather.getJSONObject("wind");
                mainActivity.windSpeedText.setText(wind.getString("speed") + " m/s");
                String updatedOn = DateFormat.getDateTimeInstance().format(new Date(weather.getLong("dt") * 1000L));
                mainActivity.updatedText.setText(mainActivity.getString(R.string.lastUpdate) + ": " + updatedOn);
                JSONObject sys = weather.getJSONObject("sys");
                String sunriseTime = DateFormat.getDateTimeInstance().format(new Date(sys.getLong("sunrise") * 1000L));
                String sunsetTime = DateFormat.getDateTimeInstance().format(new Date(sys.getLong("sunset") * 1000L));
                mainActivity.sunriseText.setText(sunriseTime);
                mainActivity.sunsetText.setText(sunsetTime);
                // True for typed searches and the saved location; false after reverse geocoding,
                // where onLocationChanged already placed the camera.
                if (updateMap) {
                    LatLng latLng = mainActivity.currentLatLng = new LatLng(
                            weather.getJSONObject("coord").getDouble("lat"),
                            weather.getJSONObject("coord").getDouble("lon"));
                    mainActivity.googleMap.moveCamera(
                            AppUtils.newCameraUpdate(latLng, (float) AppUtils.getZoomLevel(10000.0)));
                    // Masquer le clavier
                    ((InputMethodManager) mainActivity.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(mainActivity.searchField.getWindowToken(), 0);
                }
                // With updateMap false, these show the position from the original location fix,
                // not coordinates from this response.
                mainActivity.latitudeText.setText("" + mainActivity.currentLatLng.latitude);
                mainActivity.longitudeText.setText("" + mainActivity.currentLatLng.longitude);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(mainActivity.activity,
                        mainActivity.getString(R.string.noWeatherDataForThisLocation));
            }
        } else {
            AppUtils.showToast(fetcher.mainActivity.activity,
                    fetcher.mainActivity.getString(R.string.noWeatherDataForThisLocation));
        }
    }
}
