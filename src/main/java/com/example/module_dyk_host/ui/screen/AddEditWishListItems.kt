/*
 * Emits one text-field row per task string into a lazy list; each edit goes back with its position
 * through onTaskChange, so the caller holds and updates the list.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * AddEditWishScreen - 任务项列表
 */
private fun LazyListScope.AddEditWishListItems(
    items: List<String>,
    isEditMode: Boolean,
    onTaskChange: (Int, String) -> Unit
) {
    itemsIndexed(items) { index, item ->
        Box(modifier = Modifier.animateItem()) {
            // The hint for index 2 asks for task 3, and the field takes input only in edit mode.
            CustomTextField(
                value = item,
                onValueChange = { newValue -> onTaskChange(index, newValue) },
                hint = if (index == 0) "请输入首个任务点，如：做攻略" 
                              else "请输入第${index + 1}个心愿任务点",
                enabled = isEditMode
            )
        }
        // The spacer sits outside the animated Box.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
