/*
 * Click callback that records this category's title in the shared categoryToDelete state.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.runtime.MutableState

private class DeleteCategoryClick(
    private val title: String,
    private val categoryToDelete: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke(){
        categoryToDelete.value = title
    }
}
