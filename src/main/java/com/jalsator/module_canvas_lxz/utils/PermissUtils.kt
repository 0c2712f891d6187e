/*
 * Requests gallery access through JtXXPermissions.requestGallery and runs the callback only when
 * requestGallery calls its lambda.
 */
package com.jalsator.module_canvas_lxz.utils

import androidx.fragment.app.FragmentActivity
import com.torvato.lib_base.utils.JtXXPermissions

object PermissUtils {

     fun getPicturePermission(activity: FragmentActivity, callback: () -> Unit) {
        JtXXPermissions.requestGallery(activity) {
            callback()
        }
    }
}
