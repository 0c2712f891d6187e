/* Stand-in for the ad SDK (not served; ads are not rebuilt): called members only. */
package com.lorradex.ads;

import com.lorradex.request.AdRequest.AdRequestBuilder;
import com.lorradex.slot.AdSlot;

import java.util.HashMap;
import java.util.Map;

public final class AdHelper {
    private static final Map<String, String> STORAGE = new HashMap<>();

    private AdHelper() {
    }

    public static AdRequestBuilder createRequestBuilder(AdSlot slot, String slotId, String placementId, String scene,
                                                        Object extra, boolean express) {
        return new AdRequestBuilder(slotId, placementId, scene);
    }

    public static Map<String, String> getStorage() {
        return STORAGE;
    }

    public static Map<String, String> putString(Map<String, String> storage, String key, String value) {
        storage.put(key, value);
        return storage;
    }

    public static void apply(Map<String, String> storage) {
    }
}
