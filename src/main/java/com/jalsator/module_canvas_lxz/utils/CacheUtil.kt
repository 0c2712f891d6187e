package com.jalsator.module_canvas_lxz.utils

import android.app.Application
import android.graphics.Bitmap
import java.io.File

/**
 * The canvas module's cache of drafts, kept in the app's files.
 */
object CacheUtil {
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    private fun draftDir() = File(app.filesDir, "drafts")

    /** Saves the board as a new draft (a PNG named by the time) and returns its file. */
    fun saveDraft(bitmap: Bitmap): File {
        val file = File(draftDir().apply { mkdirs() }, "${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
