/*
 * Renders a cancel text button that sets the shared pending-deletion category to null, so no
 * category is removed.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * WishListContent - 取消按钮
 */
@Composable
private fun CancelCategoryDeleteButton(
    categoryToDelete: MutableState<String?>
) {
    TextButton(onClick = { categoryToDelete.value = null }) {
        Text("取消")
    }
}
