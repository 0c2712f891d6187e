package com.example.module_dyk_host.ui.screen

// Builds the lazy list key for the item at the given index.
public class ItemsIndexedKey(
	private val keyFactory: (Int, Any) -> Any,
	private val items: List<Any>,
) : Function1<Int, Any> {
	/**
	 * index must be valid for items, and each returned key must be unique within the lazy list.
	 */
	override fun invoke(index: Int): Any {
		return keyFactory(index, items[index])
	}
}
