/*
 * Builds a lazy-list key for an index by passing it and its category to key.
 */
package com.example.module_dyk_host.ui.screen

private class MemeTabKey(
    private val key: (Int, MemeCategory) -> Any,
    private val items: List<MemeCategory>,
) : (Int) -> Any {

    override fun invoke(
        index: Int,
    ): Any {
        return key.invoke(index, items[index])
    }
}
