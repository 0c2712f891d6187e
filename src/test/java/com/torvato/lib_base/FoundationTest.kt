/*
 * Checks the ad and gating helpers: GlobalCountUtil's counted jumps, banner requests through
 * AdManager, the pay-mode gate in AdUtils.checkFunction, and the gallery permission callback.
 * requests records what AdManager was asked for. It is cleared before each test together with
 * GlobalCountUtil's cached preferences, and pay mode is switched off after each test.
 */
package com.torvato.lib_base

import android.Manifest
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvevo.common.utils.GlobalCountUtil
import com.lorradex.manager.AdManager
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.JtXXPermissions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class FoundationTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read fetches the list from the current AdManager instance.
     */
    private val requests get() = AdManager.getInstance().requests

    @Before
    fun freshState() {
        // GlobalCountUtil caches the preferences of the first application it saw
        GlobalCountUtil::class.java.getDeclaredField("sp").apply { isAccessible = true }.set(GlobalCountUtil, null)
        requests.clear()
    }

    @After
    fun payModeOff() {
        AppConfig.PAYMODEL = false
    }

    /**
     * Reads the stored jump count from ad_count_sp, defaulting to 0.
     */
    private fun count() = app.getSharedPreferences("ad_count_sp", 0).getInt("ad_click_count", 0)

    @Test
    fun countedJumpsShowInterstitialAtFiveAndRewardedVideoAtNine() {
        // Every call runs the jump, and the first five request nothing. The sixth call, made with
        // a stored count of 5, requests ad type 5. The tenth, made with a count of 9, requests
        // type 7 and resets the count to 0.
        var runs = 0
        for (call in 1..5) GlobalCountUtil.incrementAndJump(app, "激励视频", "插屏") { runs++ }
        assertEquals(5, runs)
        assertTrue(requests.isEmpty())
        GlobalCountUtil.incrementAndJump(app, "激励视频", "插屏") { runs++ }
        assertEquals(6, runs)
        assertEquals(listOf(5), requests.map { it.adType })
        for (call in 7..9) GlobalCountUtil.incrementAndJump(app, "激励视频", "插屏") { runs++ }
        assertEquals(9, count())
        GlobalCountUtil.incrementAndJump(app, "激励视频", "插屏") { runs++ }
        assertEquals(10, runs)
        assertEquals(7, requests.last().adType)
        assertEquals(0, count())
    }

    @Test
    fun interstitialOffOnlyJumps() {
        var runs = 0
        // With "插屏关" as the second label, six calls still run the jump but request no ad.
        repeat(6) { GlobalCountUtil.incrementAndJump(app, "激励视频", "插屏关") { runs++ } }
        assertEquals(6, runs)
        assertTrue(requests.isEmpty())
    }

    @Test
    fun bannerGoesThroughAdProviderOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AdUtils.loadBannerAd(activity, android.widget.FrameLayout(activity))
        assertEquals(1, requests.size)
        val request = requests[0]
        // slot type 5 at location 3 becomes a type 1 banner with its fallback sizes
        assertEquals(1, request.adType)
        // A 640×340 request; expressWidth is 1080 scaled by the display density and rounded.
        assertEquals(640, request.width)
        assertEquals(340, request.height)
        val density = activity.resources.displayMetrics.density
        assertEquals(Math.round(1080 * density).toFloat(), request.expressWidth)
        AdUtils.destroyBannerAd()
    }

    @Test
    fun payModeGatesTheFunction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var runs = 0
        // With pay mode off the function runs at once; with it on, the function does not run and a
        // dialog is shown instead.
        AdUtils.checkFunction(activity) { runs++ }
        assertEquals(1, runs)
        AppConfig.PAYMODEL = true
        AdUtils.checkFunction(activity) { runs++ }
        assertEquals(1, runs)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun permissionCallbackRunsOnlyWhenGranted() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var granted = 0
        // Without the permission the callback does not run; once READ_MEDIA_IMAGES is granted, it
        // runs once.
        JtXXPermissions.requestGallery(activity) { granted++ }
        assertEquals(0, granted)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        JtXXPermissions.requestGallery(activity) { granted++ }
        assertEquals(1, granted)
    }
}
