/** Stand-in for RongCloud IMKit (io.rong.imkit.config.FeatureConfig): kit features on or off. */
package io.rong.imkit.config;

public class FeatureConfig {
    private boolean referenceEnabled = true;

    FeatureConfig() {
    }

    /** Whether messages can be quoted; this kit has no quoting, the flag is only kept. */
    public void enableReference(boolean enable) {
        this.referenceEnabled = enable;
    }
}
