package com.torvato.lib_base

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.hjq.toast.Toaster
import com.lorradex.ads.AdProvider
import com.lorradex.mediation.AdKeys

/**
 * Base Application: the privacy-insensitive setup at start; the privacy-sensitive SDKs only once the
 * user has agreed to the privacy policy.
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        Toaster.init(this)
        ARouter.init(this)
    }

    /** Called by the app once its config is set: an agreement given at an earlier start counts now. */
    fun initNormalSdk() {
        if (isPrivacyAgreed()) initThirdSdk()
    }

    /** SDKs that may start only after the privacy agreement: the ad SDK. */
    open fun initThirdSdk() {
        val ads = AdProvider()
        ads.applyConsent(mapOf(AdKeys.CONSENT to 1))
        ads.preload(this, emptyMap()) {}
    }

    fun isPrivacyAgreed(): Boolean = prefs().getBoolean(KEY_PRIVACY_AGREED, false)

    /** Remembers the agreement and starts what waited for it. */
    fun agreePrivacy() {
        prefs().edit().putBoolean(KEY_PRIVACY_AGREED, true).apply()
        initThirdSdk()
    }

    private fun prefs() = getSharedPreferences("app_privacy", Context.MODE_PRIVATE)

    private companion object {
        const val KEY_PRIVACY_AGREED = "privacy_agreed"
    }
}
