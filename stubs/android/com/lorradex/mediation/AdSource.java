/* Stand-in for the ad SDK (not served; ads are not rebuilt): called members only. */
package com.lorradex.mediation;

import android.content.Context;
import android.util.SparseArray;

import com.lorradex.model.AdData;
import com.lorradex.model.AdEvent;

import java.util.Map;

public interface AdSource {
    void preload(Context context, Map<String, Object> config, AdCallback callback);
    String requestAd(Context context, Map<String, Object> config);
    String getPlacementId();
    String getAdSource();
    String getAppVersion();
    void applyConsent(Map<String, Object> config);
    void onDataReceived(AdEvent event, SparseArray<Object> info);
    long getTimeout();
    void release();
    int getPriority();
    int getRequestType(AdData ad);
    void onPause();
    Map<String, Object> getExtraParams(Context context, Map<String, Object> config);
}
