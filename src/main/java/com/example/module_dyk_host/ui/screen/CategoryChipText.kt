/*
 * Renders a chip's label, picking the text color from the selection flag.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class CategoryChipText(
    private val isSelected: Boolean,
    private val cat: String
) {
    @Composable
    operator fun invoke() {
        // 左右边距16,上下6
        // 这样分类文本和按钮就隔开了
        val textColor = if (isSelected)
            // White text sits on the selected green background, and gray text sits on the light
            // unselected one.
            Color.White else Color.Gray
        Text(
            text = cat,
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 6.dp
            ),
            color = textColor,
            fontSize = 12.sp
        )
    }
}
