/* Stand-in for the ad SDK (not served; ads are not rebuilt): called members only. */
package com.lorradex.manager;

import com.lorradex.request.AdRequest;

import java.util.ArrayList;
import java.util.List;

/** Records each request and answers its id; no ad is fetched or shown. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    public final List<AdRequest> requests = new ArrayList<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public synchronized String load(AdRequest request, boolean preload, int timeout) {
        requests.add(request);
        return "ad-" + requests.size();
    }
}
