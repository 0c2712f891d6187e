/*
 * Renders a delete text button that removes the category held in categoryToDelete and every wish
 * filed under it. It reports both new lists through their callbacks, then moves the selected index
 * so it stays valid.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * WishListContent - 删除按钮
 */
@Composable
private fun DeleteCategoryButton(
    categories: List<String>,
    allWishes: List<WishItem>,
    onCategoriesChanged: (List<String>) -> Unit,
    onWishesChanged: (List<WishItem>) -> Unit,
    selectedCategoryIndex: Int,
    onCategorySelected: (Int) -> Unit,
    categoryToDelete: MutableState<String?>
) {
    TextButton(
        onClick = {
            val updatedCategories = categories.toMutableList()
            val deletedIndex = updatedCategories.indexOf(categoryToDelete.value)
            updatedCategories.remove(categoryToDelete.value)
            val updatedWishes = allWishes.filter {
                it.category != categoryToDelete.value
            }
            onCategoriesChanged(updatedCategories)
            onWishesChanged(updatedWishes)
            if (deletedIndex in 0 until selectedCategoryIndex) {
                // Keeps the selection on the same category.
                onCategorySelected(selectedCategoryIndex - 1)
            } else if (selectedCategoryIndex >= updatedCategories.size) {
                // For example, with three categories, selected index 2 and index 2 deleted, size
                // drops to 2, so index 1 is selected. An emptied list selects 0.
                onCategorySelected(maxOf(0, updatedCategories.size - 1))
            }
            categoryToDelete.value = null
        }
    ) {
        Text("删除")
    }
}
