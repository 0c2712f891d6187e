/*
 * Click callback that stores its fixed index in the shared selection state, which recomposes the
 * chips that read it.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.runtime.MutableIntState

// 增加/编辑界面 分类选择
internal class CategorySelectAction(
    private val index: Int,
    private val selectedCategoryIndexState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        selectedCategoryIndexState.intValue = index
    }
}
