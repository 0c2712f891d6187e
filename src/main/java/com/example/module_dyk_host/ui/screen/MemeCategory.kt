/*
 * One tab's title plus its normal and selected background drawable ids.
 */
package com.example.module_dyk_host.ui.screen

data class MemeCategory(
    val title: String,
    val defaultBg: Int,
    val selectedBg: Int
)
