/*
 * Robolectric tests of the rules that turn a weather answer into the panel, plus pure AppUtils
 * helpers. The weather tests build JSON shaped like the API's answer and pass it through
 * WeatherUiUpdater.run() on a started MainActivity, without the network. They then read the icon,
 * temperature and city texts. The helper tests call getZoomLevel, hasDeveloperId, applyTheme and
 * applyDividerColor with fixed inputs.
 */
package com.bellatia.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ui.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /** An answer of the weather API, with sunrise and sunset in seconds from now. */
    private static JSONObject answer(int conditionId, double kelvin, long sunrise, long sunset) throws Exception {
        // Times are Unix seconds. Offsets -3600 and 3600 put now between sunrise and sunset, which
        // is day. Offsets 3600 and 7200 put both in the future, which is night.
        long now = System.currentTimeMillis() / 1000;
        return new JSONObject().put("name", "Testville").put("cod", 200).put("dt", now)
                .put("coord", new JSONObject().put("lat", 1).put("lon", 2))
                .put("weather", new JSONArray().put(new JSONObject().put("id", conditionId).put("description", "d")))
                .put("main", new JSONObject().put("temp", kelvin).put("humidity", 50).put("pressure", 1000))
                .put("wind", new JSONObject().put("speed", 1))
                .put("sys", new JSONObject().put("country", "TV").put("sunrise", now + sunrise).put("sunset", now + sunset));
    }

    private static void show(MainActivity activity, JSONObject answer) {
        // run() is called directly on the test thread, so the panel has changed by the time show
        // returns.
        new WeatherUiUpdater(new WeatherFetcher(activity, "Testville", false), answer).run();
    }

    @Test
    public void conditionGroupsDayAndNightAndKelvin() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        MainActivity activity = Device.start();
        // Each condition id is paired with the symbol string it must show, all by day at 280 K.
        int[][] symbols = {{211, R.string.weatherThunder}, {301, R.string.weatherDrizzle}, {501, R.string.weatherRainy},
                {601, R.string.weatherSnowy}, {741, R.string.weatherFoggy}, {803, R.string.weatherCloudy}};
        for (int[] symbol : symbols) {
            show(activity, answer(symbol[0], 280, -3600, 3600));
            assertEquals(activity.getString(symbol[1]), activity.iconText.getText().toString());
        }
        // Condition 800 alone depends on day or night: sunny by day, clear night after sunset.
        show(activity, answer(800, 280, -3600, 3600));
        assertEquals(activity.getString(R.string.weatherSunny), activity.iconText.getText().toString());
        show(activity, answer(800, 280, 3600, 7200));
        assertEquals(activity.getString(R.string.weatherClearNight), activity.iconText.getText().toString());
        // 906 gets no symbol. 296.65 K is 23.5 °C, shown as "23 °C", and the city line joins name
        // and country.
        show(activity, answer(906, 296.65, -3600, 3600));
        assertEquals("", activity.iconText.getText().toString());
        assertEquals("23 °C", activity.temperatureText.getText().toString());
        assertEquals("Testville, TV", activity.cityText.getText().toString());
    }

    @Test
    public void noAnswerGivesTheNoDataMessageAndStopsTheSpinner() throws Exception {
        Device.ready(48.8566, 2.3522, "Paris");
        MainActivity activity = Device.start();
        activity.loadWeather("Paris", false);
        // A null answer must stop the spinner started by loadWeather and show the no-data message.
        // The city line keeps what the first load showed.
        show(activity, null);
        assertNull(activity.searchButton.getAnimation());
        assertEquals(activity.getString(R.string.noWeatherDataForThisLocation), ShadowToast.getTextOfLatestToast());
        assertEquals("Paris, FR", activity.cityText.getText().toString());
    }

    @Test
    public void zoomLevelFitsTheRadius() {
        // 500 m gives log2(1) = 0, so 16; 1000 m gives 1, so 15; 10000 m gives about 4.32, so
        // 11.68, truncated to 11.
        assertEquals(16, AppUtils.getZoomLevel(500));
        assertEquals(15, AppUtils.getZoomLevel(1000));
        assertEquals(11, AppUtils.getZoomLevel(10000));
    }

    @Test
    public void aDeveloperIdIsANumber() {
        // Digits alone pass. Letters, the empty string and null all fail.
        assertTrue(AppUtils.hasDeveloperId("5700313618786177705"));
        assertFalse(AppUtils.hasDeveloperId("ExampleStudio"));
        assertFalse(AppUtils.hasDeveloperId(""));
        assertFalse(AppUtils.hasDeveloperId(null));
    }

    @Test
    public void themeColoursOnLightAndDark() {
        // A plain Activity, so only the preferences saved here decide the colours.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int appColor = Color.rgb(0, 162, 228);
        AppUtils.saveInt(activity, "appColor", appColor);
        TextView text = new TextView(activity);
        ImageView icon = new ImageView(activity);
        LinearLayout layout = new LinearLayout(activity);
        LinearLayout divider = new LinearLayout(activity);
        // 1 stores light and 2 stores dark; the same views are restyled on each pass.
        for (int theme : new int[]{1, 2}) {
            AppUtils.saveInt(activity, "appTheme", theme);
            boolean light = theme == 1;
            AppUtils.applyTheme(activity, text);
            AppUtils.applyTheme(activity, icon);
            AppUtils.applyTheme(activity, layout);
            AppUtils.applyDividerColor(activity, divider);
            assertEquals(light ? activity.getColor(R.color.text) : Color.WHITE, text.getCurrentTextColor());
            // PorterDuffColorFilter compares by colour and mode, so a fresh filter can stand as
            // the expected value.
            assertEquals(new PorterDuffColorFilter(light ? appColor : Color.WHITE, PorterDuff.Mode.SRC_IN), icon.getColorFilter());
            assertEquals(light ? Color.WHITE : appColor, ThemeTest.background(layout));
            assertEquals(activity.getColor(light ? R.color.border : R.color.crystalWhiteTransparent), ThemeTest.background(divider));
        }
    }
}
