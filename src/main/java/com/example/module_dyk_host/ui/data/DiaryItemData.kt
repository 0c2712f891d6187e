/*
 * Turns a diary entry into an org.json JSONObject and back, with one property per field under the
 * field's own name and with tags and images as JSON arrays. fromJson reads exactly the keys that
 * toJson writes, so a key renamed in one must be renamed in the other.
 */
package com.example.module_dyk_host.ui.data

import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * One diary entry as DiaryRepository stores it: date "yyyy-MM-dd", time "HH:mm", the mood and
 * weather labels with their mipmap ids, the card colour "#RRGGBB", tag names and image uris.
 */
data class DiaryItemData(
    val id: String = UUID.randomUUID().toString(),
    val date: String,
    val time: String,
    val title: String,
    val content: String,
    val moodName: String,
    val moodIconRes: Int,
    val weatherName: String,
    val weatherIconRes: Int,
    val cardColorHex: String,
    val tags: List<String>,
    val images: List<String>
) {
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("date", date)
        .put("time", time)
        .put("title", title)
        .put("content", content)
        .put("moodName", moodName)
        .put("moodIconRes", moodIconRes)
        .put("weatherName", weatherName)
        .put("weatherIconRes", weatherIconRes)
        .put("cardColorHex", cardColorHex)
        .put("tags", JSONArray(tags))
        .put("images", JSONArray(images))

    companion object {
        fun fromJson(o: JSONObject): DiaryItemData {
            // Copies a JSON array into a List<String> of the same length; a missing key throws
            // JSONException.
            fun strings(key: String) = o.getJSONArray(key).let { a -> List(a.length()) { a.getString(it) } }
            // The arguments are positional in constructor order, and the id comes from the JSON,
            // so a loaded entry keeps its id instead of getting a new UUID.
            return DiaryItemData(
                o.getString("id"), o.getString("date"), o.getString("time"), o.getString("title"),
                o.getString("content"), o.getString("moodName"), o.getInt("moodIconRes"),
                o.getString("weatherName"), o.getInt("weatherIconRes"), o.getString("cardColorHex"),
                strings("tags"), strings("images")
            )
        }
    }
}
