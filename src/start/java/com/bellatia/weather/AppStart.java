package com.bellatia.weather;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (mvn test -Pstart): the app as a phone runs it, with Robolectric as its host. The
 * weather stand-in serves on loopback; the device has both location permissions, a last known fix
 * and a geocoder that names it (-Dplace, -Dlatitude, -Dlongitude). MainActivity is built and
 * resumed; once its threads and posts finish, a message it showed and the weather panel are
 * printed and the window is saved as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Without the properties the place is Paris. A value that is not a number throws
        // NumberFormatException before any setup.
        Device.ready(Double.parseDouble(System.getProperty("latitude", "48.8566")),
                Double.parseDouble(System.getProperty("longitude", "2.3522")), System.getProperty("place", "Paris"));
        MainActivity activity = Device.start();
        // Only the latest message is printed, and earlier ones are not.
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Weather panel:");
        // Each id must be a TextView in the main layout, or the cast or the null text fails.
        for (int id : new int[]{R.id.tvCity, R.id.tvIcon, R.id.tvDescription, R.id.tvUpdated, R.id.tvTemp,
                R.id.tvTempInfo, R.id.tvHumi, R.id.tvHumiInfo, R.id.tvPressure, R.id.tvPressureInfo, R.id.tvWindSpeed,
                R.id.tvWindSpeedInfo, R.id.tvSunriseTime, R.id.tvSunriseTimeInfo, R.id.tvSunsetTime,
                R.id.tvSunsetTimeInfo, R.id.tvLatitude, R.id.tvLatitudeInfo, R.id.tvLongitude, R.id.tvLongitudeInfo})
            System.out.println("  " + ((TextView) activity.findViewById(id)).getText());
        View window = activity.getWindow().getDecorView();
        // The decor view covers the screen set in @Config: 360 × 640 dp at xhdpi is 720 × 1280
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. target/ must already exist, or
        // the stream throws FileNotFoundException.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
