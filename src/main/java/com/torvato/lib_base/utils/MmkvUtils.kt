package com.torvato.lib_base.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * Small key-value store. MMKV's native library cannot load on this host, so the values are kept in
 * SharedPreferences.
 */
object MmkvUtils {
    private val prefs by lazy { Utils.getApp().getSharedPreferences("mmkv_store", Context.MODE_PRIVATE) }

    fun save(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
