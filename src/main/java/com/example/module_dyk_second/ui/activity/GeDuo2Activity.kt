package com.example.module_dyk_second.ui.activity

import unnamed.dongtaibqblist

/**
 * 更多 of 制作动态表情: the same list screen over dongtaibqblist.
 */
class GeDuo2Activity : GeDuoActivity() {
    override val pageTitle = "制作动态表情"
    override val list: List<Triple<String, String, String>> get() = dongtaibqblist
}
