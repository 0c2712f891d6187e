package com.example.module_dyk_host.ui.screen

// Default content type for list items: none.
internal object EmojiRiJiNoContentType : (Any?) -> Nothing? {
    /**
     * Returning null for every item puts all items in one content type, so they can be reused for
     * each other.
     */
    override fun invoke(item: Any?): Nothing? = null
}
