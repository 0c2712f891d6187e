package com.torvato.lib_base.utils

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.lorradex.ads.AdProvider
import com.lorradex.mediation.AdCallback
import com.lorradex.mediation.AdKeys
import com.lorradex.slot.AdSlot
import com.torvato.billing.Membership
import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.constant.AppConfig

/**
 * The app's ads, each requested from the ad SDK through AdProvider; and the pay-mode gate.
 */
object AdUtils {
    // slot type and location of each ad kind; AdProvider remaps them to the request's ad type
    private const val BANNER_TYPE = 5
    private const val BANNER_LOCATION = 3
    private const val FEED_TYPE = 10
    private const val FEED_LOCATION = 1
    private const val INTERSTITIAL_TYPE = 5
    private const val INTERSTITIAL_LOCATION = 4
    private const val REWARD_TYPE = 7
    private const val REWARD_LOCATION = 6

    /** The one banner shown at a time. */
    private var bannerProvider: AdProvider? = null

    private fun request(context: Context, provider: AdProvider, type: Int, location: Int, slotId: String, container: FrameLayout? = null): String? {
        val width = container?.width?.toFloat() ?: 0f
        return provider.requestAd(context, mapOf(
            AdKeys.AD_SLOT to AdSlot(type, slotId, width, 0f),
            AdKeys.PLACEMENT_ID to provider.placementId,
            AdKeys.SCENE to context.javaClass.simpleName,
            AdKeys.LOCATION to location
        ))
    }

    fun loadBannerAd(context: Context, container: FrameLayout) {
        destroyBannerAd()
        val provider = AdProvider()
        bannerProvider = provider
        request(context, provider, BANNER_TYPE, BANNER_LOCATION, AdConfig.BANNERID, container)
    }

    fun destroyBannerAd() {
        bannerProvider?.release()
        bannerProvider = null
    }

    fun loadInformationFlowAd(activity: Activity, container: FrameLayout) {
        request(activity, AdProvider(), FEED_TYPE, FEED_LOCATION, AdConfig.INFORMATIONFLOWID, container)
    }

    fun loadNewInteractionAd(context: Context) {
        request(context, AdProvider(), INTERSTITIAL_TYPE, INTERSTITIAL_LOCATION, AdConfig.INTERACTIONID)
    }

    /** Plays a rewarded video; onReward runs when it has ended. */
    fun loadRewardVideoAd(context: Context, onReward: () -> Unit) {
        val provider = AdProvider()
        provider.preload(context, emptyMap(), AdCallback {
            request(context, provider, REWARD_TYPE, REWARD_LOCATION, AdConfig.REWARDVIDEOID)
            onReward()
        })
    }

    /**
     * Runs a function that pay mode reserves for members: in ad mode it runs at once; in pay mode
     * only for a member, others are asked to join.
     */
    fun checkFunction(context: Context, action: () -> Unit) {
        if (!AppConfig.PAYMODEL || Membership.isMember(context)) {
            action()
            return
        }
        AlertDialog.Builder(context)
            .setTitle("开通会员")
            .setMessage("该功能为会员专享，开通会员后即可使用")
            .setPositiveButton("知道了", null)
            .show()
    }
}
