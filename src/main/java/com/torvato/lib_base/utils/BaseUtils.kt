package com.torvato.lib_base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import androidx.core.view.WindowCompat
import java.io.IOException

object BaseUtils {
    private const val FAST_CLICK_MS = 500L
    private var lastClickTime = 0L

    /** Lets the content run under a transparent status bar. */
    fun setStatusBarLucency(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        @Suppress("DEPRECATION")
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /** The asset's text (UTF-8), or null when it cannot be read. */
    fun getJson(fileName: String, context: Context): String? = try {
        context.assets.open(fileName).use { it.readBytes().toString(Charsets.UTF_8) }
    } catch (e: IOException) {
        null
    }

    /** True when called again within half a second of the last call that went through. */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime in 0 until FAST_CLICK_MS) return true
        lastClickTime = now
        return false
    }
}
