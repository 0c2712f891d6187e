/*
 * Builds the category section: a bold "分类选择" label followed by a horizontal LazyRow of chips. All
 * chips share one selectedCategoryIndexState, so tapping a chip writes its index there and
 * recolors the whole row.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 分类行，是一个单独分开
internal class CategoryRowSection(
    private val categories: List<String>,
    private val selectedCategoryIndexState: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = "分类选择",
            modifier = Modifier.padding(bottom = 12.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        // spacedBy puts 10dp between chips but not at the ends, and the bottom padding of 24dp
        // separates the row from the next section.
        LazyRow(
            modifier = Modifier
                .padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // With key = null, chips are identified by position, so reordering categories moves
            // each chip's remembered click action along with its slot. A new CategoryChipItem
            // wrapper is created for each index on every composition.
            items(
                count = categories.size,
                key = null,
                contentType = CategoryChipContentType(categories)
            ) { index: Int ->
                CategoryChipItem(
                    categories, selectedCategoryIndexState
                ).invoke(this, index)
            }
        }
    }
}
