/*
 * Pairs a type string with a list of Sub groups.
 */
package com.example.module_dyk_host.ui.utils

data class BqbBean(
    val sub: List<Sub>,
    val type: String
)
