/* Stand-in for the ad SDK (not served; ads are not rebuilt): called members only. */
package com.lorradex.request;

/** What is asked of the ad manager. */
public class AdRequest {
    public final String slotId, placementId, scene;
    public final int adType, adSubType, position, width, height;
    public final float expressWidth, expressHeight;
    public final boolean allowRotate;

    AdRequest(AdRequestBuilder b) {
        slotId = b.slotId; placementId = b.placementId; scene = b.scene;
        adType = b.adType; adSubType = b.adSubType; position = b.position; width = b.width; height = b.height;
        expressWidth = b.expressWidth; expressHeight = b.expressHeight; allowRotate = b.allowRotate;
    }

    public static class AdRequestBuilder {
        String slotId, placementId, scene, bidId;
        int adType, adSubType, position, width, height;
        float expressWidth, expressHeight;
        boolean allowRotate;

        public AdRequestBuilder(String slotId, String placementId, String scene) {
            this.slotId = slotId;
            this.placementId = placementId;
            this.scene = scene;
        }

        public AdRequestBuilder setAdType(int v) { adType = v; return this; }
        public AdRequestBuilder setBidId(String v) { bidId = v; return this; }
        public AdRequestBuilder setPosition(int v) { position = v; return this; }
        public AdRequestBuilder setAdSubType(int v) { adSubType = v; return this; }
        public AdRequestBuilder setExpressWidth(float v) { expressWidth = v; return this; }
        public AdRequestBuilder setExpressHeight(float v) { expressHeight = v; return this; }
        public AdRequestBuilder setWidth(int v) { width = v; return this; }
        public AdRequestBuilder setHeight(int v) { height = v; return this; }
        public AdRequestBuilder setAllowRotate(boolean v) { allowRotate = v; return this; }

        public AdRequest build() { return new AdRequest(this); }
    }
}
