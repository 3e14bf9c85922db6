/**
 * Stand-in for AMap (com.amap.api.maps): the map view. There is no map renderer here: it paints
 * a plain background and draws each marker's icon where its coordinate falls for the camera
 * (Web Mercator, 256-px tiles at the camera's zoom).
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class MapView extends View {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Does nothing in this stub. AMap's MapView needs onCreate to create its map, and the other
     * lifecycle calls to resume, pause, save and free it.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        CameraPosition camera = map.getCameraPosition();
        if (camera.target == null) return;
        double scale = 256 * Math.pow(2, camera.zoom) * getResources().getDisplayMetrics().density;
        double cx = worldX(camera.target) * scale;
        double cy = worldY(camera.target) * scale;
        for (Marker marker : map.markers()) {
            MarkerOptions o = marker.getOptions();
            if (o.getPosition() == null || o.getIcon() == null) continue;
            Drawable icon = getContext().getDrawable(o.getIcon().getResId());
            if (icon == null) continue;
            float x = (float) (getWidth() / 2.0 + worldX(o.getPosition()) * scale - cx);
            float y = (float) (getHeight() / 2.0 + worldY(o.getPosition()) * scale - cy);
            int w = icon.getIntrinsicWidth();
            int h = icon.getIntrinsicHeight();
            int left = Math.round(x - o.getAnchorU() * w);
            int top = Math.round(y - o.getAnchorV() * h);
            icon.setBounds(left, top, left + w, top + h);
            icon.draw(canvas);
        }
    }

    private static double worldX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double worldY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
