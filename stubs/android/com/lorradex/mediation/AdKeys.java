/* Stand-in for the ad SDK (not served; ads are not rebuilt): called members only. */
package com.lorradex.mediation;

public final class AdKeys {
    public static final String AD_SLOT = "ad_slot";
    public static final String PLACEMENT_ID = "placement_id";
    public static final String SCENE = "scene";
    public static final String LOCATION = "location";
    public static final String SUB_TYPE = "sub_type";
    public static final String CONSENT = "consent";

    private AdKeys() {
    }
}
