/**
 * Stand-in for RongCloud IMKit (io.rong.imkit.feature.location.AMapLocationActivity2D): the kit's
 * 2D-map location picker. Picking needs AMap's map and a location fix, neither of which the kit
 * has here, so it closes at once without a result (RESULT_CANCELED).
 */
package io.rong.imkit.feature.location;

import android.app.Activity;
import android.os.Bundle;

public class AMapLocationActivity2D extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
