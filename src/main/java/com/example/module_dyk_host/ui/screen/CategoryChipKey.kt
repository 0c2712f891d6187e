package com.example.module_dyk_host.ui.screen

// 把 (index, item) 形式的 key 转成按 index 取 key 的形式
internal class CategoryChipKey(
    private val key: (Int, String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    /**
     * Throws if index is outside items; key receives both index and item.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
