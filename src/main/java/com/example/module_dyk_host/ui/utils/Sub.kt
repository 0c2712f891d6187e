/*
 * Holds a title with its own list of strings, nested inside BqbBean.
 */
package com.example.module_dyk_host.ui.utils

data class Sub(
    val sub: List<String>,
    val title: String
)
