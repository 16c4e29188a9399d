/*
 * Fetches current weather for a place name off the main thread. run fills the query into the
 * request address, reads the whole HTTP response as JSON and keeps it only when its cod field
 * equals 200. It then posts a WeatherUiUpdater to the UI thread, passing itself so the updater can
 * read the activity and updateMap.
 */
package com.bellatia.weather;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class WeatherFetcher implements Runnable {
    public final MainActivity mainActivity;
    public final String query;
    public final boolean updateMap;

    public WeatherFetcher(MainActivity mainActivity, String query, boolean updateMap) {
        this.mainActivity = mainActivity;
        this.query = query;
        this.updateMap = updateMap;
    }

    @Override
    public void run() {
        JSONObject jsonObject = null;
        try {
            // The query is URL-encoded so spaces and accents survive as a q parameter.
            // The address is the system property weather.url when it is set.
            URL url = new URL(String.format(System.getProperty("weather.url", "https://api.openweathermap.org/data/2.5/weather?q=%s&appid=YOUR_OPENWEATHERMAP_API_KEY"),
                    URLEncoder.encode(query, "UTF-8")));
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // An error status of 400 or above makes getInputStream throw, which lands in the catch
            // with jsonObject still null; the finally disconnects even when parsing fails.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()))) {
                StringBuffer json = new StringBuffer(1024);
                String tmp;
                while ((tmp = bufferedReader.readLine()) != null) {
                    json.append(tmp).append("\n");
                }
                jsonObject = new JSONObject(json.toString());
            } finally {
                httpURLConnection.disconnect();
            }
            if (jsonObject.getInt("cod") != 200) {
                jsonObject = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted on every path so the spinner always stops; jsonObject is null when connecting,
        // reading or parsing failed, or when cod was not 200.
        mainActivity.activity.runOnUiThread(new WeatherUiUpdater(this, jsonObject));
    }
}
