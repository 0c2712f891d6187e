/*
 * Draws one tab of a horizontal strip of meme categories, invoked with a lazy item scope and an
 * index into items. Tapping a tab writes its index into the shared selectedTabIndex state. The
 * tapped tab then uses its selectedBg image and bold dark text, while the others show defaultBg
 * and grey text. The tap also scrolls the list toward that tab.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class MemeTabItem(
    private val items: List<MemeCategory>,
    private val tabWidthDp: Float,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val centerOffsetPx: Int,
    private val selectedTabIndex: MutableIntState,
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val category = items[index]
        // Reading intValue here makes this tab recompose whenever any tab changes the shared
        // selection.
        val isSelected = selectedTabIndex.intValue == index
        val bg = if (isSelected) category.selectedBg else category.defaultBg

        Box(
            modifier = Modifier
                .width(tabWidthDp.dp)
                .height(26.dp)
                .clickable(
                    onClick = {
                        selectedTabIndex.intValue = index

                        coroutineScope.launch {
                            // animateScrollToItem suspends, so it runs in the given coroutine
                            // scope. The negative scrollOffset stops the tab centerOffsetPx pixels
                            // right of the list start instead of flush with it.
                            listState.animateScrollToItem(
                                index = index,
                                scrollOffset = -centerOffsetPx
                            )
                        }
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // FillBounds stretches the background to the full tabWidthDp by 26dp box, and the
            // title is drawn over it, nudged 6dp right.
            Image(
                painter = painterResource(id = bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            Text(
                text = category.title,
                modifier = Modifier.offset(x = 6.dp),
                color = if (isSelected) Color(0xFF333333) else Color(0xFF999999),
                fontSize = 11.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}
