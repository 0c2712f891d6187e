package com.jalsator.module_canvas_lxz.utils

import android.app.Application

/**
 * The canvas module's cache of drafts, kept in the app's files.
 */
object CacheUtil {
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }
}
