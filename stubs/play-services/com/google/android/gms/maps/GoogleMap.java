// Stand-in for Google Play services maps' GoogleMap, a plain stand-in for the map renderer (Play
// services are not served by any registry here). It keeps the camera and the map type, and draws
// a plain map area: a background for the map type and a grid that moves with the camera.
// Dragging the area moves the camera target by the dragged distance at the current zoom.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

public final class GoogleMap {
    /** MAP_TYPE_NORMAL (1), SATELLITE (2), TERRAIN (3) or HYBRID (4). */
    public int mapType = 1;
    public boolean myLocationEnabled;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    final View view;

    GoogleMap(Context context) {
        view = new MapArea(context);
    }

    /**
     * Only stores the flag; the library throws SecurityException without location permission and
     * draws the location dot.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    /**
     * Takes the zoom as given; the library clamps it to the map's minimum and maximum zoom level.
     */
    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The width of the world, in pixels, at the current zoom (256 dp tiles). */
    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom) * view.getResources().getDisplayMetrics().density;
    }

    /** Web Mercator: the camera target as world pixels. */
    private double[] targetPixels() {
        double size = worldSize();
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        return new double[]{(camera.target.longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private void dragBy(float dx, float dy) {
        double size = worldSize();
        double[] p = targetPixels();
        double x = p[0] - dx;
        double y = Math.max(0, Math.min(size, p[1] - dy));
        double longitude = ((x / size * 360) % 360 + 360) % 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        camera = new CameraPosition(new LatLng(latitude, longitude), camera.zoom);
        view.invalidate();
    }

    private final class MapArea extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float lastX, lastY;

        MapArea(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE)
                dragBy(event.getX() - lastX, event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            boolean dark = mapType == 2 || mapType == 4;
            canvas.drawColor(new int[]{0xFFE8E4D8, 0xFF2E4E3F, 0xFFD8CFA8, 0xFF3B4A3A}[Math.max(1, Math.min(4, mapType)) - 1]);
            paint.setColor(dark ? 0x40FFFFFF : 0x30000000);
            float step = 64 * getResources().getDisplayMetrics().density;
            double[] p = targetPixels();
            float x0 = (float) (getWidth() / 2f - p[0] % step);
            float y0 = (float) (getHeight() / 2f - p[1] % step);
            for (float x = x0 % step; x < getWidth(); x += step)
                canvas.drawLine(x, 0, x, getHeight(), paint);
            for (float y = y0 % step; y < getHeight(); y += step)
                canvas.drawLine(0, y, getWidth(), y, paint);
            paint.setColor(dark ? Color.WHITE : 0xFF333333);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(String.format(Locale.US, "%.4f, %.4f", camera.target.latitude, camera.target.longitude),
                    8 * getResources().getDisplayMetrics().density, paint.getTextSize() * 1.5f, paint);
        }
    }
}
