/* Stand-in for the ad SDK (not served; ads are not rebuilt): called members only. */
package com.lorradex.config;

public final class SdkConfig {
    private static int consent = -1;

    private SdkConfig() {
    }

    public static boolean isEnabled() {
        return true;
    }

    public static String getSdkName() {
        return "lorradex";
    }

    public static String getVersion() {
        return "1.0";
    }

    public static void setConsent(int value) {
        consent = value;
    }
}
