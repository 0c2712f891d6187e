/*
 * Zero-argument click callback that passes its stored index to onCategorySelected.
 */
package com.example.module_dyk_host.ui.screen

private class CategorySelectClick(
    private val onCategorySelected: (Int) -> Unit,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke(){
        onCategorySelected(index)
    }
}
