/*
 * Draws one category tab label whose colour and weight follow selection: white and bold when
 * selected, gray and normal otherwise.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun CategoryTabText(
    isSelected: Boolean,
    title: String,
) {
        val tabColor = if (isSelected) Color.White else Color.Gray
        val tabWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal

        // The 14sp size and the 20dp by 6dp padding stay the same in both states, so only colour
        // and weight change.
        Text(
            text = title,
            color = tabColor,
            fontSize = 14.sp,
            fontWeight = tabWeight,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp)
        )
}
