/*
 * Holds one wish, its task list and a progress fraction, and derives display text from them.
 */
package com.example.module_dyk_host.ui.screen

import java.util.UUID
import kotlin.math.roundToInt

// 核心愿望实体
data class WishItem(
    val id: String = UUID.randomUUID().toString(),
    val category: String,
    val title: String,
    val tasks: MutableList<String>,
    val progress: Float
) {
    /**
     * Any progress of 1 or more shows as complete; 0.456 shows as 46%.
     */
    val statusText: String
        get() = if (progress >= 1f) "已完成 100%" else "计划中 ${(progress * 100).roundToInt()}%"

    val desc: String
        get() = tasks.find { it.isNotBlank() } ?: "暂无任务点"
}
