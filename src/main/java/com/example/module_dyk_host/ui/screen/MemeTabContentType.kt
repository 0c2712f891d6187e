/*
 * Returns a null content type for every index, after the index is looked up in items.
 */
package com.example.module_dyk_host.ui.screen

private class MemeTabContentType(
    private val items: List<MemeCategory>,
) : (Int) -> Any? {

    override fun invoke(
        index: Int,
    ): Any? {
        return items[index].takeIf { false }
    }
}
