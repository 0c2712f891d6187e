package com.example.module_dyk_host

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [done] holds (work of other threads posts back to it). */
fun waitUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** Text of the latest toast, whether made with makeText or (ToastUtils) with a custom view. */
fun latestToast(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    return ShadowToast.getTextOfLatestToast()
        ?: toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** Names of bqb.json entry [index], all its sub lists together. */
fun bqbEntry(index: Int): List<String> {
    val json = ApplicationProvider.getApplicationContext<Context>().assets.open("bqb.json").reader().readText()
    val subs = JSONArray(json).getJSONObject(index).getJSONArray("sub")
    return (0 until subs.length()).flatMap { i ->
        val names = subs.getJSONObject(i).getJSONArray("sub")
        (0 until names.length()).map { names.getString(it) }
    }
}
