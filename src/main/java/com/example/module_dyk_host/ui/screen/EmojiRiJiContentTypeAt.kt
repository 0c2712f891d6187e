package com.example.module_dyk_host.ui.screen

// Maps a list index to the content type of the item at that index.
internal class EmojiRiJiContentTypeAt<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * The index must be in 0 until items.size, and a null content type is allowed.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
