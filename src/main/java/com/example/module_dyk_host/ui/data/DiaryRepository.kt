/*
 * Keeps diary entries and a pool of custom tags as JSON array strings in private shared
 * preferences. Each write reads the whole list, changes it in memory and stores the full array
 * again. Because of this, later reads see the last write even before apply() reaches disk.
 */
package com.example.module_dyk_host.ui.data

import android.content.Context

import org.json.JSONArray
import org.json.JSONObject

class DiaryRepository(context: Context) {

    private val prefs = context.getSharedPreferences("diary_storage_prefs", Context.MODE_PRIVATE)

    fun getAllDiaries(): List<DiaryItemData> {
        // A missing key gives an empty list. Stored text that is not a JSON array makes the
        // JSONArray constructor throw.
        val jsonStr = prefs.getString("all_diaries_json", "[]") ?: "[]"
        val jsonArray = JSONArray(jsonStr)
        val list = mutableListOf<DiaryItemData>()
        for (i in 0 until jsonArray.length()) {
            list.add(DiaryItemData.fromJson(jsonArray.getJSONObject(i)))
        }
        return list.sortedWith(compareByDescending<DiaryItemData> { it.date }.thenByDescending { it.time }) // 按日期、时间倒序，最新的在前面
    }

    fun saveDiary(item: DiaryItemData) {
        val diaries = getAllDiaries().toMutableList()
        // Entries are matched on id. An item with a new id is appended, and the next read places
        // it by the date and time sort.
        val index = diaries.indexOfFirst { it.id == item.id }
        if (index != -1) {
            diaries[index] = item // 更新
        } else {
            diaries.add(item) // 新增
        }
        val jsonArray = JSONArray()
        diaries.forEach { jsonArray.put(it.toJson()) }
        prefs.edit().putString("all_diaries_json", jsonArray.toString()).apply()
    }

    fun getCustomTags(): List<Pair<String, String>> {
        val jsonStr = prefs.getString("custom_tags_pool", "[]") ?: "[]"
        val jsonArray = JSONArray(jsonStr)
        val list = mutableListOf<Pair<String, String>>()
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.getJSONObject(i)
            list.add(Pair(obj.getString("name"), obj.getString("bgHex")))
        }
        // 如果没有，塞两个默认的
        if (list.isEmpty()) {
            // These defaults are only returned, not stored, until addCustomTag writes the whole
            // list including them.
            list.add(Pair("碎碎念", "#FCE4E4"))
            list.add(Pair("好日子", "#E4F0FC"))
        }
        return list
    }

    fun addCustomTag(name: String, bgHex: String) {
        val tags = getCustomTags().toMutableList()
        // Names are compared exactly, so a repeated name with a different colour is dropped
        // without notice.
        if (tags.any { it.first == name }) return // 标签池里不能有一样的标签嗷，乖乖的
        tags.add(Pair(name, bgHex))
        val jsonArray = JSONArray()
        tags.forEach {
            val obj = JSONObject()
            obj.put("name", it.first)
            obj.put("bgHex", it.second)
            jsonArray.put(obj)
        }
        prefs.edit().putString("custom_tags_pool", jsonArray.toString()).apply()
    }

    fun deleteDiaryById(id: String) {
        // Removes every entry with that id. An unknown id just rewrites the list unchanged.
        val diaries = getAllDiaries().filter { it.id != id }
        val jsonArray = JSONArray()
        diaries.forEach { jsonArray.put(it.toJson()) }
        prefs.edit().putString("all_diaries_json", jsonArray.toString()).apply()
    }

}
