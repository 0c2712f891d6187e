package com.example.module_dyk_host.ui.screen

// Maps a list index to the key of the item at that index.
internal class EmojiRiJiKeyAt<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * The index must be in 0 until items.size, and keys must be unique across items.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
