/*
 * Draws the title row of the add/edit screen inside a LazyColumn item: a back arrow that calls
 * onBackClick when tapped, then a bold title picked by isEditMode. The row scrolls away with the
 * list content instead of staying fixed.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 增加/编辑界面 标题栏放在LazyColumn 的itme里面实现的同时，返回操作
internal class AddEditWishHeader(
    private val onBackClick: () -> Unit,
    private val isEditMode: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Top padding 10dp and bottom padding 24dp separate the header from the category section
        // below it.
        Row(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the 24dp icon is clickable, not the whole row, so tapping the title does
            // nothing.
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onBackClick() }
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Edit mode shows "编辑人生清单"; otherwise the "add new" wording is shown.
            Text(
                text = if (isEditMode)
                    "编辑人生清单" else "增加新的人生清单",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
