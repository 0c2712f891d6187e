/*
 * Decides, on each incrementAndJump call, how to run the caller's jump action, based on a click
 * count stored in shared preferences. The action is parked in jumpAction. One of two private
 * helpers then runs it, writes the count back as one higher or as zero, and clears the field.
 * Multiples of five also load an interstitial when not in pay mode and interstitials are on. From
 * nine upward, with the reward video on, the action runs only from the ad or check callback.
 */
package com.dorvevo.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.utils.AdUtils
import kotlin.jvm.JvmStatic

object GlobalCountUtil {
    /**
     * Cached on the first getSP call and built from applicationContext, so the cache does not hold
     * on to the caller's context.
     */
    private var sp: SharedPreferences? = null
    private var jumpAction: (() -> Unit)? = null

    private fun getSP(context: Context): SharedPreferences {
        if (sp == null) {
            sp = context.applicationContext.getSharedPreferences("ad_count_sp", Context.MODE_PRIVATE)
        }
        return sp!!
    }

    private fun getCount(context: Context): Int {
        return getSP(context).getInt("ad_click_count", 0)
    }

    private fun saveCount(context: Context, value: Int) {
        getSP(context).edit().putInt("ad_click_count", value).apply()
    }

    /**
     * 按点击计数执行跳转，并视情况展示插屏或激励视频广告
     */
    @JvmStatic
    fun incrementAndJump(
        context: Context,
        rewarded: String,
        interstitial: String,
        action: () -> Unit
    ) {
        val currentClickCount = getCount(context)
        jumpAction = action

        // This is checked before the nine-or-more branches, so 10 or 15 always lands here. For
        // example, with the reward video on, counts 0 to 8 just increase and 9 plays the video,
        // then resets to 0. With it off, 9 increases to 10, which takes this branch.
        if (currentClickCount % 5 == 0 && currentClickCount != 0) {
            // 每满 5 次：付费模式直接跳转
            if (AppConfig.PAYMODEL) {
                executeActionAndIncrease(context)
            } else {
                if (interstitial == "插屏关") {
                    executeActionAndIncrease(context)
                } else {
                    // 插屏开启 -> 执行跳转并加载插屏
                    executeActionAndIncrease(context)
                    AdUtils.loadNewInteractionAd(context)
                }
            }
        } else if (currentClickCount >= 9 && rewarded == "激励视频") {
            // 计数达到 9 次以上且激励视频开启 -> 看视频后执行跳转并重置计数
            if (AppConfig.PAYMODEL) {
                AdUtils.checkFunction(context) {
                    executeActionAndReset(context)
                }
            } else {
                // Without a reward video id, the action still runs and the count resets as if a
                // video had played.
                if (AdConfig.REWARDVIDEOID != null && AdConfig.REWARDVIDEOID.isNotEmpty()) {
                    AdUtils.loadRewardVideoAd(context) {
                        executeActionAndReset(context)
                    }
                } else {
                    executeActionAndReset(context)
                }
            }
        } else if (currentClickCount >= 9 && rewarded == "激励视频关") {
            // 激励视频关闭 -> 直接跳转并计数+1
            executeActionAndIncrease(context)
        } else {
            // 其他正常情况 -> 直接跳转并计数+1
            executeActionAndIncrease(context)
        }
    }

    private fun executeActionAndIncrease(context: Context) {
        jumpAction?.invoke()
        saveCount(context, getCount(context) + 1)
        jumpAction = null
    }

    private fun executeActionAndReset(context: Context) {
        jumpAction?.invoke()
        saveCount(context, 0)
        jumpAction = null
    }
}
