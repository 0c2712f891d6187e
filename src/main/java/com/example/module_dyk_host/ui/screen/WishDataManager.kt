/*
 * Stores wish categories and wish items in one private SharedPreferences file. Categories are kept
 * as one comma-joined string, and wishes as a JSON array of objects. getWishes reads back exactly
 * the keys that saveWishes writes, so renaming a field in one needs the same change in the other.
 * Writes go through apply, which commits asynchronously.
 */
package com.example.module_dyk_host.ui.screen

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

class WishDataManager(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("WishListPrefs", Context.MODE_PRIVATE)

    // 读取分类配置
    fun getCategories(): MutableList<String> {
        // Falls back to the three default categories when nothing is saved yet; blank pieces are
        // dropped, and a name containing a comma reads back as two entries.
        val savedCategories = prefs.getString("categories", "旅行,成长,生活") ?: "旅行,成长,生活"
        return savedCategories.split(",").filter { it.isNotBlank() }.toMutableList()
    }

    // 保存分类配置
    fun saveCategories(cats: List<String>) {
        prefs.edit().putString("categories", cats.joinToString(",")).apply()
    }

    fun getWishes(): MutableList<WishItem> {
        val jsonStr = prefs.getString("wishes_data", "[]") ?: "[]"
        val list = mutableListOf<WishItem>()
        // A missing key or a malformed entry ends the parse; wishes read before the failure are
        // kept and the rest are left out.
        try {
            val array = JSONArray(jsonStr)
            for (i in 0 until array.length()) {
                val wishJson = array.getJSONObject(i)
                val tasksArray = wishJson.getJSONArray("tasks")
                val tasks = mutableListOf<String>()
                for (j in 0 until tasksArray.length()) {
                    tasks.add(tasksArray.getString(j))
                }
                list.add(
                    WishItem(
                        id = wishJson.getString("id"),
                        category = wishJson.getString("category"),
                        title = wishJson.getString("title"),
                        tasks = tasks,
                        progress = wishJson.getDouble("progress").toFloat()
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun saveWishes(wishes: List<WishItem>) {
        val array = JSONArray()
        wishes.forEach { wish ->
            val wishJson = JSONObject()
            wishJson.put("id", wish.id)
            wishJson.put("category", wish.category)
            wishJson.put("title", wish.title)

            val tasksArray = JSONArray()
            wish.tasks.forEach { tasksArray.put(it) }
            wishJson.put("tasks", tasksArray)

            // Progress is written as a double and turned back into a Float by getWishes.
            wishJson.put("progress", wish.progress.toDouble())
            array.put(wishJson)
        }
        prefs.edit().putString("wishes_data", array.toString()).apply()
    }
}
