/*
 * Which screen is showing: the diary list or the create/edit page.
 */
package com.example.module_dyk_host.ui.screen

enum class ScreenState {
    LIST,       // 列表主页
    ADD_EDIT    // 新建/编辑页面
}
