/*
 * Asks for runtime permissions and calls back only once all of them are granted, returning at once
 * when they already are. On a ComponentActivity it registers a one-off result launcher under a
 * fresh key. Other activities get the platform request, with no callback from here.
 */
package com.torvato.lib_base.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permissions: each request runs its callback once every permission asked for is granted,
 * and never when one is refused.
 */
object JtXXPermissions {
    /**
     * Gives each registration its own key, so overlapping requests do not share a launcher.
     */
    private val requestKeys = AtomicInteger()

    /** Pictures in the gallery: reading them, and writing them before Android 10. */
    fun requestGallery(activity: FragmentActivity, onGranted: () -> Unit) {
        // From Android 13 this asks for the image read permission; before that, for storage write.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        requestPermission(activity, "", listOf(permission), onGranted)
    }

    fun requestPermission(activity: Activity, desc: String, permissions: List<String>, onGranted: () -> Unit) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        if (activity !is ComponentActivity) {
            ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), 0)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registered on the registry directly, which also works after onCreate; the callback
        // unregisters it, so each launcher serves one request.
        launcher = activity.activityResultRegistry.register(
            "jt_permissions_" + requestKeys.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An empty result, as when the request is interrupted, counts as not granted.
            if (result.isNotEmpty() && result.values.all { it }) onGranted()
        }
        launcher.launch(permissions.toTypedArray())
    }
}
