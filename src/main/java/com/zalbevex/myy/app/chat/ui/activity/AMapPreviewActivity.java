/*
 * Shows a location shared in a chat message on an AMap view, with a fixed marker, a title and
 * detail line, a back button and a navigation button. onCreate inflates the layout and hands the
 * saved state to the MapView. initMap then reads the "location" extra, splits its poi text, places
 * the marker and camera, and wires the navigation chooser. The lifecycle overrides pass each
 * activity event on to the MapView.
 */
package com.zalbevex.myy.app.chat.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zalbevex.myy.R;
import com.zalbevex.myy.app.util.MapUtil;
import com.zalbevex.myy.widget.dialog.NavMapDialog;
import com.lxj.xpopup.XPopup;

import io.rong.imkit.activity.RongBaseActivity;
import io.rong.imkit.utils.StatusBarUtil;
import io.rong.imlib.location.message.LocationMessage;

public class AMapPreviewActivity extends RongBaseActivity {

    private MapView mAMapView;

    private TextView tvLocalTitle;
    private TextView tvLocalPoi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_location_preview_activity_ex);
        StatusBarUtil.setTranslucentStatus(this);
        // The base activity's title bar is hidden, because this layout has its own back and
        // navigation buttons.
        mTitleBar.setVisibility(View.GONE);

        mAMapView = findViewById(R.id.rc_ext_amap);

        tvLocalTitle = findViewById(R.id.tvLocalTitle);
        tvLocalPoi = findViewById(R.id.tvLocalPoi);

        // The MapView must receive onCreate with the saved state before initMap asks it for its
        // map.
        mAMapView.onCreate(savedInstanceState);
        initMap();
        findViewById(R.id.ivBtnBack).setOnClickListener(v -> finish());
    }


    private void initMap() {
        AMap aMap = mAMapView.getMap();

        // The map shows only the shared point: no own-location layer, tilt gesture, zoom buttons
        // or locate button.
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        // A LocationMessage is expected under the "location" extra; the coordinates and poi text
        // all come from it.
        LocationMessage locationMessage = getIntent().getParcelableExtra("location");

        double lat = locationMessage.getLat();
        double lng = locationMessage.getLng();

        // The poi text is split on "~" into title and detail; e.g. "A~ B" gives title "A" and
        // detail "B" after trimming, while text without "~" becomes only the title and leaves the
        // detail as the layout set it.
        String[] split = locationMessage.getPoi().split("~");
        if (split.length > 0) {
            tvLocalTitle.setText(split[0]);
            if (split.length > 1) {
                tvLocalPoi.setText(split[1].trim());
            }
        }else {
            tvLocalPoi.setText("暂无");
        }


        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_local_marks);
        // Anchor (0.5, 0.5) centers the icon on the point rather than placing its bottom edge
        // there.
        aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(new LatLng(lat, lng))
                .icon(icon)
                .draggable(false));

        // Jumps without animation to the point at zoom 16 with bearing 0, so north stays up.
        aMap.moveCamera(CameraUpdateFactory
                .newCameraPosition(new CameraPosition.Builder()
                        .target(new LatLng(lat, lng)).zoom(16)
                        .bearing(0).build()));

        // Installed apps are checked once here and the click handler reuses these values, so an
        // app installed while the screen is open is not detected.
        boolean isBaiduMapInstalled = MapUtil.isBaiduMapInstalled();
        boolean isGdMapInstalled = MapUtil.isGdMapInstalled();
        boolean isTencentMapInstall = MapUtil.isTencentMapInstalled();

        findViewById(R.id.ivBtnNav).setOnClickListener(v -> {
            if (isBaiduMapInstalled || isGdMapInstalled || isTencentMapInstall) {

                XPopup.Builder builder = new XPopup.Builder(getApplicationContext());
                builder.isDestroyOnDismiss(true)
                        .asCustom(new NavMapDialog(this, i -> {
                            // Index 0 opens the Gaode route, 1 Baidu and 2 Tencent; each gets zero
                            // start coordinates with an empty start name, the shared point as
                            // destination, and the on-screen detail text as its label.
                            switch (i) {
                                case 0:
                                    MapUtil.openGaoDeNavi(AMapPreviewActivity.this, 0, 0, "", lat, lng, tvLocalPoi.getText().toString());
                                    break;
                                case 1:
                                    MapUtil.openBaiDuNavi(AMapPreviewActivity.this, 0, 0, "", lat, lng, tvLocalPoi.getText().toString());
                                    break;
                                case 2:
                                    MapUtil.openTencentMap(AMapPreviewActivity.this, 0, 0, "", lat, lng, tvLocalPoi.getText().toString());
                                    break;
                                default:
                                    break;
                            }
                            return null;
                        }))
                        .show();
            } else {
                // When none of the three apps is installed, only a toast is shown.
                Toast.makeText(getApplicationContext(), getString(R.string.toast_str_check_install_map_app_hint), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The MapView is torn down before the activity's own onDestroy runs.
        mAMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the MapView's state into the same bundle as the activity's state.
        mAMapView.onSaveInstanceState(outState);
    }
}
