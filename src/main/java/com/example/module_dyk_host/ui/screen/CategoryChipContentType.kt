/*
 * Supplies the contentType lambda for the category LazyRow, and every chip gets null.
 */
package com.example.module_dyk_host.ui.screen

internal class CategoryChipContentType(
    private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // 读取 items[index]（越界时抛出异常），所有项的 contentType 都为 null
        items[index]
        return null
    }
}
