/*
 * Turns a config map that carries an AdSlot into an ad request, passes it to the AdManager
 * singleton and returns what load hands back. requestAd reads the slot, placement id, scene,
 * location and sub type from the map. It then remaps the slot's type by location, fills in express
 * and pixel sizes with per-type defaults, and picks the sub type. The personalization flag from
 * the account's config store is copied into AdHelper storage on preload and again after
 * onDataReceived updates that store. applyConsent forwards a consent value to SdkConfig, while the
 * timeout, priority, request type and extra-params overrides return fixed values and release and
 * onPause do nothing.
 */
package com.lorradex.ads;

import android.content.Context;
import android.util.SparseArray;

import com.lorradex.request.AdRequest.AdRequestBuilder;
import com.lorradex.model.AdData;
import com.lorradex.model.AdEvent;
import com.lorradex.mediation.AdCallback;
import com.lorradex.mediation.AdKeys;
import com.lorradex.mediation.AdSource;
import com.lorradex.slot.AdSlot;
import com.lorradex.manager.AdManager;
import com.lorradex.util.DensityUtil;
import com.lorradex.account.AccountManager;
import com.lorradex.config.SdkConfig;

import java.util.Map;

@com.lorradex.annotation.SourceInfo(ids={0, 1, 639, 23})
// Ad source that builds ad requests from the given slot and hands them to the ad manager.
public class AdProvider implements AdSource {
    @Override
    public void preload(Context context, Map<String, Object> config, AdCallback callback) {
        savePersonalAdsType();
        callback.onLoaded();
    }

    @Override
    public String requestAd(Context context, Map<String, Object> config) {
        // A disabled SDK yields an empty string, unlike the null returned at the end when config
        // is null or holds no AdSlot.
        if (!SdkConfig.isEnabled()) {
            return "";
        }
        if (config != null) {
            Object slotValue = config.get(AdKeys.AD_SLOT);
            Object placementValue = config.get(AdKeys.PLACEMENT_ID);
            // Values of the wrong type count as absent: placement and scene become null and
            // location becomes 0, which matches none of the remapping cases below, so the slot's
            // type is kept.
            String placementId = placementValue instanceof String ? (String) placementValue : null;
            Object sceneValue = config.get(AdKeys.SCENE);
            String scene = sceneValue instanceof String ? (String) sceneValue : null;
            Object locationValue = config.get(AdKeys.LOCATION);
            int location = locationValue instanceof Integer ? (Integer) locationValue : 0;
            if (slotValue instanceof AdSlot) {
                AdSlot slot = (AdSlot) slotValue;
                // The requested location may turn the slot's type into another ad type
                int adType = slot.getType();
                // For example, type 1 at location 4 is sent as 5, type 5 at location 5 becomes 9
                // and at 3 becomes 1, and type 7 at location 7 or 8 becomes 8. Type 10 at location
                // 1 or 2 becomes 2 or 8, and any other combination keeps the slot's type.
                if (adType != 10) {
                    if (adType == 1) {
                        if (location == 3) {
                            adType = 1;
                        } else if (location == 4) {
                            adType = 5;
                        }
                    } else if (adType == 7) {
                        if (location == 6) {
                            adType = 7;
                        } else if (location == 8 || location == 7) {
                            adType = 8;
                        }
                    } else if (adType == 5) {
                        if (location == 4) {
                            adType = 5;
                        } else if (location == 5) {
                            adType = 9;
                        } else if (location == 3) {
                            adType = 1;
                        }
                    }
                } else {
                    if (location == 1) {
                        adType = 2;
                    } else if (location == 2) {
                        adType = 8;
                    }
                }
                // The sub type first comes from the slot's layout and may be replaced by the ad
                // type further down.
                AdRequestBuilder builder = AdHelper.createRequestBuilder(slot, slot.getSlotId(), placementId, scene, null, true);
                builder.setAdType(adType)
                        .setBidId(slot.getBidId())
                        .setPosition(slot.getPosition())
                        .setAdSubType(slot.getLayout());
                // A missing sub type counts as 0; the value is cast directly, so when present it
                // must be an Integer.
                Integer subTypeValue = (Integer) config.get(AdKeys.SUB_TYPE);
                int subType = subTypeValue != null ? subTypeValue : 0;
                // Express size falls back to 1080x1920 dp converted to pixels unless both
                // preferred dimensions are positive; pixel size likewise falls back to 1080x1920
                // unless both pixel dimensions are positive.
                if (adType == 3 || adType == 7 || adType == 8) {
                    if (slot.getPreferredWidth() <= 0 || slot.getPreferredHeight() <= 0) {
                        builder.setExpressWidth(DensityUtil.dpToPx(context, 1080.0F)).setExpressHeight(DensityUtil.dpToPx(context, 1920.0F));
                    } else {
                        builder.setExpressWidth(slot.getPreferredWidth()).setExpressHeight(slot.getPreferredHeight());
                    }
                    if (slot.getPixelWidth() > 0 && slot.getPixelHeight() > 0) {
                        builder.setWidth(slot.getPixelWidth()).setHeight(slot.getPixelHeight());
                    } else {
                        builder.setWidth(1080).setHeight(1920);
                    }
                } else if (adType == 1 || adType == 2) {
                    // A positive preferred width with no positive height keeps the width and sends
                    // an express height of 0. Without a positive width the default is 1080x600 dp,
                    // and pixel size falls back to 640x340.
                    if (slot.getPreferredWidth() > 0 && slot.getPreferredHeight() <= 0) {
                        builder.setExpressWidth(slot.getPreferredWidth()).setExpressHeight(0.0F);
                    } else if (slot.getPreferredWidth() > 0 && slot.getPreferredHeight() > 0) {
                        builder.setExpressWidth(slot.getPreferredWidth()).setExpressHeight(slot.getPreferredHeight());
                    } else {
                        builder.setExpressWidth(DensityUtil.dpToPx(context, 1080.0F)).setExpressHeight(DensityUtil.dpToPx(context, 600.0F));
                    }
                    if (slot.getPixelWidth() > 0 && slot.getPixelHeight()>0) {
                        builder.setWidth(slot.getPixelWidth()).setHeight(slot.getPixelHeight());
                    } else {
                        builder.setWidth(640).setHeight(340);
                    }
                } else if (adType == 5 || adType == 9) {
                    // Rotation follows the slot's full-screen flag; sizing uses the same rules as
                    // the branch above, except that the default express height is 750 dp.
                    builder.setAllowRotate(slot.isFullScreen());
                    if (slot.getPreferredWidth() > 0 && slot.getPreferredHeight() <= 0) {
                        builder.setExpressWidth(slot.getPreferredWidth()).setExpressHeight(0.0F);
                    } else if (slot.getPreferredWidth() > 0 && slot.getPreferredHeight() > 0) {
                        builder.setExpressWidth(slot.getPreferredWidth()).setExpressHeight(slot.getPreferredHeight());
                    } else {
                        builder.setExpressWidth(DensityUtil.dpToPx(context, 1080.0F)).setExpressHeight(DensityUtil.dpToPx(context, 750.0F));
                    }
                    if (slot.getPixelHeight() > 0 && slot.getPixelWidth()>0) {
                        builder.setWidth(slot.getPixelWidth()).setHeight(slot.getPixelHeight());
                    } else {
                        builder.setWidth(640).setHeight(340);
                    }
                } else {
                    // Any other type, such as 10 left unmapped, gets a fixed 340x640 in both pixel
                    // and express units, with no dp conversion.
                    builder.setWidth(340).setHeight(640);
                    builder.setExpressWidth(340.0F).setExpressHeight(640.0F);
                }
                // The layout-based sub type is replaced by the ad type only for sub type 1 with
                // type 5, or whenever the final type is 1 or 2.
                if (subType == 1 && adType == 5) {
                    builder.setAdSubType(adType);
                }
                if (adType == 1 || adType == 2) {
                    builder.setAdSubType(adType);
                }
                // The request is loaded with false and -1, and its result becomes this method's
                // result.
                return AdManager.getInstance().load(builder.build(), false, -1);
            }
        }
        return null;
    }

    private void refreshPersonalAds() {
        savePersonalAdsType();
    }

    @Override
    public String getPlacementId() {
        // Built from the SDK name with ".0" appended, so it changes whenever
        // SdkConfig.getSdkName() does.
        return getAdSource()+ ".0";
    }

    @Override
    public String getAdSource() {
        return SdkConfig.getSdkName();
    }

    @Override
    public String getAppVersion() {
        return SdkConfig.getVersion();
    }


    private void savePersonalAdsType() {
        boolean isPersonalized = AccountManager.getInstance().getConfigStore().isPersonalized();
        // Stores "0" when ads are personalized and "1" otherwise under the personal_ads_type key.
        final String adsType = isPersonalized ? "0" : "1";
        AdHelper.apply(AdHelper.putString(AdHelper.getStorage(), "personal_ads_type", adsType));
    }

    @Override
    public void applyConsent(Map<String, Object> config) {
        if (config == null) {
            return;
        }

        // A missing or non-Integer consent reads as 0 and is therefore applied; values other than
        // 0 and 1 leave SdkConfig unchanged.
        Object consentValue = config.get(AdKeys.CONSENT);
        int consent = consentValue instanceof Integer ? (Integer) consentValue : 0;
        if (consent == 0 || consent == 1) {
            SdkConfig.setConsent(consent);
        }
    }

    @Override
    public void onDataReceived(AdEvent event, SparseArray<Object> info) {
        // The store is updated first so that refreshPersonalAds reads the new flag; reversing the
        // two calls would store the previous value.
        AccountManager.getInstance().getConfigStore().update(info);
        refreshPersonalAds();
    }

    @Override
    public long getTimeout() {
        // Fixed at 0, as are getPriority and getRequestType.
        return 0;
    }

    @Override
    public void release() {

    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public int getRequestType(AdData ad) {
        return 0;
    }

    @Override
    public void onPause() {

    }



    @Override
    public Map<String, Object> getExtraParams(Context context, Map<String, Object> config) {
        // Yields null for every context and config.
        return null;
    }
}
