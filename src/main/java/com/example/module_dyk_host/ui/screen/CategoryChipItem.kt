/*
 * Draws one category chip and turns selection into colors and a click action. The selected index
 * lives in a MutableIntState shared by all chips, so writing it makes every chip recompute whether
 * it is selected.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// LazyRow 中的单个分类项：圆形胶囊，点击后选中对应下标
internal class CategoryChipItem(
    private val items: List<String>,
    private val selectedCategoryIndexState: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items; the LazyRow passes count = items.size, so it always is.
        val cat = items[index]
        // If the state holds 2, only chip 2 is selected. A value of -1, or one past the end,
        // leaves every chip unselected.
        val isSelected = selectedCategoryIndexState.intValue == index
        val containerColor = if (isSelected)
            Color(0xFFC4D6A4) else Color(0xFFF5F6F8)
        // 以 index 为 key 记住点击回调，重组时不重复创建
        val onClick = remember(index) {
            // remember is keyed on index only, so a chip keeps its first action even if a
            // different state object is passed in later.
            CategorySelectAction(
                index,
                selectedCategoryIndexState
            )
        }
        Surface (
            modifier = Modifier.clickable(onClick = onClick),
            shape = CircleShape,
            color = containerColor) {
            // The chip passes the same isSelected flag to the text, so the text color changes
            // together with the background.
            CategoryChipText(
                isSelected = isSelected,
                cat = cat
            ).invoke()
        }
    }
}
