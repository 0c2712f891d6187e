/*
 * Draws the create-tag top app bar with a centered title from createTagTitle, a
 * CreateTagBackButton bound to the same activity as its navigation icon, and a white container.
 */
package com.example.module_dyk_host.ui.activity

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Needed because CenterAlignedTopAppBar is marked experimental in Material3.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class CreateTagTopBar(private val activity: CreateTagActivity) {
    @Composable
    operator fun invoke() {
        CenterAlignedTopAppBar(
            title = { createTagTitle() },
            navigationIcon = {
                CreateTagBackButton(activity)()
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.White
            )
        )
    }
}
