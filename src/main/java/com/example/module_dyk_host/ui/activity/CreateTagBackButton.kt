/*
 * Composable back button, called as CreateTagBackButton(activity)(), that finishes the given
 * activity when tapped and draws createTagBackIcon as its content.
 */
package com.example.module_dyk_host.ui.activity

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class CreateTagBackButton(private val activity: CreateTagActivity) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = { activity.finish() }) {
            createTagBackIcon()
        }
    }
}
