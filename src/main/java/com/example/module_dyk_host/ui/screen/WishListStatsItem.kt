/*
 * Shows three equal-width stat cards in one lazy list row, for the total, completed and
 * in-progress wish counts. Each count is turned into a string and passed to StatCard with its own
 * icon and label.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.module_dyk_host.R

@Composable
internal fun LazyItemScope.WishListStatsItem(
    totalCount: Int,
    completedCount: Int,
    inProgressCount: Int,
) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // All three cards share one weight(1f) modifier, so they split the row width left
            // after the two 12dp gaps into equal thirds; weight is only available inside this
            // Row's scope.
            val statCardModifier = Modifier.weight(1f)

            StatCard(
                modifier = statCardModifier,
                iconRes = R.mipmap.a_sy_qd_4,
                count = totalCount.toString(),
                label = "总心愿数"
            )

            StatCard(
                modifier = statCardModifier,
                iconRes = R.mipmap.a_sy_qd_5,
                count = completedCount.toString(),
                label = "已完成"
            )

            StatCard(
                modifier = statCardModifier,
                iconRes = R.mipmap.a_sy_qd_6,
                count = inProgressCount.toString(),
                label = "进行中"
            )
        }
}
