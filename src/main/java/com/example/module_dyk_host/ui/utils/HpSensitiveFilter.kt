/*
 * Loads words from the sensitive_words.txt asset into a character trie and checks text against it.
 * Each node maps a Char to its child node and holds an "isEnd" flag of "0" or "1". Until init
 * succeeds the trie is empty, so every check returns false.
 */
package com.example.module_dyk_host.ui.utils

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

object HpSensitiveFilter {
    // 字典树的根节点
    private val rootNode: MutableMap<Any, Any> = HashMap()
    private var isInitialized = false

    /**
     * 从 assets 读取敏感词并初始化字典树
     */
    @JvmStatic
    fun init(context: Context) {
        // isInitialized is set only after a full read, so a failed load is retried on the next
        // call.
        if (isInitialized) return
        try {
            val inputStream = context.assets.open("sensitive_words.txt")
            val br = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                val text = line!!.trim { it <= ' ' }
                if (text.isNotEmpty()) {
                    addWord(text)
                }
            }
            br.close()
            isInitialized = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 构建字典树
     */
    private fun addWord(word: String) {
        var nowNode = rootNode
        for (i in word.indices) {
            val c = word[i]
            val subNode = nowNode[c]

            if (subNode != null) {
                nowNode = subNode as MutableMap<Any, Any>
            } else {
                val newNode = HashMap<Any, Any>()
                newNode["isEnd"] = "0"
                nowNode[c] = newNode
                nowNode = newNode
            }
            // Only the last character's node is marked, and existing nodes are reused, so "ab" and
            // "abc" share the nodes for "ab".
            if (i == word.length - 1) {
                nowNode["isEnd"] = "1"
            }
        }
    }

    /**
     * 检测敏感词
     */
    @JvmStatic
    fun containsSensitiveWord(text: String?): Boolean {
        if (text.isNullOrEmpty()) return false

        // 过滤掉空格和标点符号
        val cleanText = text.replace("[\\s\\p{P}\\p{S}]".toRegex(), "")

        // Tries each start position and follows the trie while characters match; any end mark
        // passed on the way counts as a hit.
        for (i in cleanText.indices) {
            var nowNode: MutableMap<Any, Any>? = rootNode
            var len = 0
            var hasEnd = false

            for (j in i until cleanText.length) {
                val c = cleanText[j]
                val subNode = nowNode?.get(c)
                if (subNode != null) {
                    nowNode = subNode as MutableMap<Any, Any>
                    len++
                    if ("1" == nowNode["isEnd"]) {
                        hasEnd = true
                    }
                } else {
                    break
                }
            }
            if (len >= 1 && hasEnd) {
                return true
            }
        }
        return false
    }
}
