/*
 * Supplies a light Material 3 color scheme to the compose screens, with an orange primary and a
 * warm off-white background. Colors it leaves out keep the lightColorScheme defaults.
 */
package com.dev.module_ui_composable.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val JetColors = lightColorScheme(
    primary = Color(0xFFFF7A45),
    onPrimary = Color.White,
    secondary = Color(0xFF4CAF50),
    background = Color(0xFFFFF7F2),
    surface = Color.White,
)

/** The light Material 3 theme of the compose modules' screens. */
@Composable
fun JetComposableTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = JetColors, content = content)
}
