/*
 * Shows a month grid, Sunday first, where tapping a day marks it as picked and the text under the
 * grid repeats the pick. CalendarFragment only wraps MonthCalendar in the app theme through
 * AbstractComposeFragment's ComposeView. The shown month and the picked date are separate states.
 * The arrows change only the month, so the text keeps the pick while other months are viewed, and
 * the day is marked again when its month returns.
 */
package com.dev.module_anniversary.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment
import java.time.LocalDate
import java.time.YearMonth

/** A month calendar, opening on the current month, that marks the picked date. */
class CalendarFragment : AbstractComposeFragment() {

    @Composable
    override fun ComposeContent() {
        JetComposableTheme {
            MonthCalendar()
        }
    }
}

@Composable
private fun MonthCalendar() {
    // Both states are plain remember, so they start over on the current month and today whenever
    // the view is recreated.
    var month by remember { mutableStateOf(YearMonth.now()) }
    var picked by remember { mutableStateOf(LocalDate.now()) }
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(16.dp)) {
        Row(Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // minusMonths and plusMonths roll the year, so stepping back from January shows
            // December of the year before.
            Text("〈", fontSize = 20.sp, modifier = Modifier.clickable { month = month.minusMonths(1) }.padding(12.dp))
            Text("${month.year}年${month.monthValue}月", fontSize = 20.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
            Text("〉", fontSize = 20.sp, modifier = Modifier.clickable { month = month.plusMonths(1) }.padding(12.dp))
        }
        Row(Modifier.fillMaxWidth()) {
            listOf("日", "一", "二", "三", "四", "五", "六").forEach {
                Text(it, Modifier.weight(1f), color = Color.Gray, textAlign = TextAlign.Center)
            }
        }
        // Sunday first: the blanks before day 1 are its day of the week counted from Sunday.
        val cells = List(month.atDay(1).dayOfWeek.value % 7) { 0 } + (1..month.lengthOfMonth())
        // If the 1st falls on a Wednesday, dayOfWeek.value is 3, giving 3 leading zeros; a 31-day
        // month then fills 34 cells, split into 5 rows with 6 in the last. A Sunday gives 7 % 7 =
        // 0 blanks.
        cells.chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                for (i in 0 until 7) {
                    // A short last week is padded with 0 up to 7, drawn as empty cells, so every
                    // row keeps equal column widths.
                    val day = week.getOrElse(i) { 0 }
                    // aspectRatio(1f) makes each cell as tall as its width, which is a seventh of
                    // the row.
                    Box(Modifier.weight(1f).aspectRatio(1f), contentAlignment = Alignment.Center) {
                        if (day > 0) {
                            val date = month.atDay(day)
                            // Only the date in the shown month equal to picked is highlighted;
                            // LocalDate equality compares year, month and day.
                            val selected = date == picked
                            Box(
                                Modifier.fillMaxSize().padding(4.dp)
                                    .background(if (selected) MaterialTheme.colorScheme.primary else Color.Transparent, CircleShape)
                                    .selectable(selected = selected, onClick = { picked = date }),
                                contentAlignment = Alignment.Center
                            ) {
                                Text("$day", color = if (selected) Color.White else Color.Black)
                            }
                        }
                    }
                }
            }
        }
        Text("已选：${picked.year}年${picked.monthValue}月${picked.dayOfMonth}日", fontSize = 16.sp,
            modifier = Modifier.padding(top = 16.dp))
    }
}
