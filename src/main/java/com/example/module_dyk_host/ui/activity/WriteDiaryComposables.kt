/*
 * Holds four shared composable lambdas: one that only calls WriteDiaryTitleBar, and three
 * that draw fixed white bold text labels inside a RowScope.
 */
package com.example.module_dyk_host.ui.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Shared composable lambdas for [WriteDiaryActivity]; the button ones hold the button labels.
 */
internal object WriteDiaryComposables {
    internal var titleBar: @Composable () -> Unit = { WriteDiaryTitleBar() }

    /**
     * The RowScope receiver lets these labels fill a row-style content slot such as a button's;
     * this one reads "delete data".
     */
    internal var deleteDataLabel: @Composable RowScope.() -> Unit = {
        Text("删除数据", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }

    internal var saveChangesLabel: @Composable RowScope.() -> Unit = {
        Text("保存修改", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * Unlike the other two labels, this one is drawn at 16.sp rather than 15.sp.
     */
    internal var saveNowLabel: @Composable RowScope.() -> Unit = {
        Text("立即保存", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
