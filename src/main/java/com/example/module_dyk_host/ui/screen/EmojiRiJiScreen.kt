/*
 * Shows a diary home screen: a swipeable month calendar above a list of diary cards, with a
 * floating button to write a new entry. EmojiRiJiScreen keeps the full list loaded from
 * DiaryRepository and an optional filter date. It reloads the list on resume and whenever
 * MoodSelectActivity returns RESULT_OK, then derives the visible list from the two.
 * SlidingCalendarView marks days that have entries by matching "yyyy-MM-dd" strings and reports
 * taps back, which set the filter. The write button passes the filter date, or today, to
 * MoodSelectActivity, and DiaryHistoryRow draws each entry as a card that shrinks slightly while
 * pressed.
 */
package com.example.module_dyk_host.ui.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.togetherWith
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.example.module_dyk_host.ui.activity.MoodSelectActivity
import com.example.module_dyk_host.ui.data.DiaryItemData
import com.example.module_dyk_host.ui.data.DiaryRepository
import com.dorvevo.common.utils.GlobalCountUtil
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * Shared colour constants used by every composable in this file for text, tag backgrounds, the
 * calendar's today marker and the screen background.
 */
val TextDark = Color(0xFF222222)
val TextGray = Color(0xFF888888)
val TagBgPink = Color(0xFFFFF0F0)
val TagBgBlue = Color(0xFFEDF5FF)
val CalendarGreen = Color(0xFFA3E265)
val BgLightGray = Color(0xFFF6F6F6)

@Composable
fun EmojiRiJiScreen() {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so one repository instance survives recompositions instead of being rebuilt on
    // every frame that reads this scope.
    val diaryRepository = remember { DiaryRepository(context) }

    // Holds every diary the repository returns and starts empty. It is replaced as a whole on each
    // reload, so Compose sees a new reference and the derived list below recomputes.
    var allDiaryList by remember { mutableStateOf<List<DiaryItemData>>(emptyList()) }
    // Null means no day has been tapped, so the whole list is shown. Once the calendar sets a
    // date, only entries with that date string are listed.
    var selectedFilterDate by remember { mutableStateOf<LocalDate?>(null) }

    // 1. 生命周期监听：resume 时刷新数据
    DisposableEffect(lifecycleOwner) {
        // Reloading on ON_RESUME also covers the first load, because addObserver replays lifecycle
        // events up to the owner's current state. An owner that is already resumed therefore sends
        // ON_RESUME at once.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                allDiaryList = diaryRepository.getAllDiaries()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the effect leaves, or when the lifecycle owner changes, stops
        // a disposed screen from writing to its state.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // 2. 结果处理
    val addDiaryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 保存成功后立刻刷新首页历史列表
            allDiaryList = diaryRepository.getAllDiaries()
        }
    }

    // Recomputed only when the full list or the filter changes. For example, a filter of
    // 2024-03-05 becomes "2024-03-05" and keeps only items whose date text equals that string, so
    // stored dates must use the same yyyy-MM-dd form.
    val displayDiaryList = remember(allDiaryList, selectedFilterDate) {
        if (selectedFilterDate == null) allDiaryList
        else {
            // The `!!` cannot fail here, because the null case returns in the branch above.
            val dateStr = selectedFilterDate!!.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            allDiaryList.filter { it.date == dateStr }
        }
    }

    // 3. contentWindowInsets = WindowInsets(0,0,0,0) 使得 Scaffold 容器不自动注入系统边距
    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        floatingActionButton = {
            ExtendedFloatingActionButton(
                onClick = {
                    GlobalCountUtil.incrementAndJump(context,"激励视频","插屏关") {
                        // The activity launch is built inside the block handed to
                        // GlobalCountUtil.incrementAndJump, so it happens only when that call runs
                        // the block.
                        val intent = Intent(context, MoodSelectActivity::class.java).apply {
                            // A tapped calendar day becomes the new entry's date; with no filter
                            // the entry defaults to today.
                            val targetDate = selectedFilterDate ?: LocalDate.now()
                            putExtra("SELECTED_DATE", targetDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
                        }
                        // Launching through addDiaryLauncher sends the activity's result back to
                        // the callback above, which reloads the list when the result is RESULT_OK.
                        addDiaryLauncher.launch(intent)
                    }
                },
                containerColor = Color(0xFF333333),
                contentColor = Color.White,
                shape = RoundedCornerShape(24.dp),
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 24.dp),
            ) {
                Text(text = "写日记", fontWeight = FontWeight.Bold)
            }
        }
    ) { innerPadding ->

        // 4. UI 布局容器：
        // 使用 fillMaxSize 占满屏幕，背景色铺满整个容器
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(BgLightGray)
                .padding(innerPadding)
                .animateContentSize(),
            // LazyColumn 内部自带滚动体验，底部 100dp 确保最后一条日记不被 FAB 遮挡
            contentPadding = PaddingValues(bottom = 100.dp)
        ) {
            // 1. 日历视图
            item {
                // With no filter, today is passed as the selected date. Because the calendar never
                // draws the selection circle on today, no extra day is highlighted. A tap stores
                // the date as the filter, and displayDiaryList then recomputes.
                SlidingCalendarView(
                    allDiaries = allDiaryList,
                    selectedDate = selectedFilterDate ?: LocalDate.now()
                ) { date ->
                    selectedFilterDate = date
                }
            }

            item { Spacer(modifier = Modifier.height(16.dp)) }

            // 2. 历史记录列表
            if (allDiaryList.isEmpty()) {
                // Two empty cases are told apart: no diaries at all, or diaries exist but none
                // match the chosen day.
                item { EmptyStateView("暂无日记") }
            } else if (displayDiaryList.isEmpty()) {
                item { EmptyStateView("当天没有日记") }
            } else {
                // Each item's id is its list key, so ids must be unique; LazyColumn rejects
                // duplicate keys.
                items(items = displayDiaryList, key = { it.id }) { diary ->
                    DiaryHistoryRow(item = diary, onCardClick = openDiaryAction(context, addDiaryLauncher))
                }
            }
        }
    }
}

/**
 * Draws a month grid inside a 24-page pager with a month title and weekday header above it,
 * marking today, the selected day and days that have a diary. Taps are reported through
 * onDateClick.
 */
@Composable
fun SlidingCalendarView(
    allDiaries: List<DiaryItemData>,
    selectedDate: LocalDate?,
    onDateClick: (LocalDate) -> Unit
) {
    // Turns the diaries into a set of date strings so each cell can check for an entry without
    // scanning the whole list.
    val recordedDates = remember(allDiaries) { allDiaries.map { it.date }.toSet() }
    // Today and the base month are captured once, on first composition, so they stay fixed while
    // this composable remains in the tree.
    val today = remember { LocalDate.now() }
    val initialMonth = remember { YearMonth.now() }

    // Page 12 is the current month. The 24 pages run from 12 months back (page 0) to 11 months
    // ahead (page 23).
    val pagerState = rememberPagerState(
        initialPage = 12,
        pageCount = { 24 }
    )

    // Maps the settled page back to a month. For example, page 14 gives the base month plus 2, and
    // page 11 gives the previous month.
    val currentViewMonth = remember(pagerState.currentPage) {
        initialMonth.plusMonths((pagerState.currentPage - 12).toLong())
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // --- 标题装饰 ---
        AnimatedContent(
            targetState = currentViewMonth,
            modifier = Modifier.fillMaxWidth().height(40.dp),
            transitionSpec = {
                if (targetState.isAfter(initialState)) {
                    (slideInHorizontally { it } + fadeIn()).togetherWith(slideOutHorizontally { -it } + fadeOut())
                } else {
                    (slideInHorizontally { -it } + fadeIn()).togetherWith(slideOutHorizontally { it } + fadeOut())
                }
            },
            contentAlignment = Alignment.Center,
            label = "MonthSwitchAnim"
        ) { month ->
            Text(text = "${month.year}年${month.monthValue}月", color = TextDark, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }

        Spacer(modifier = Modifier.height(16.dp))

        // --- 星期行 ---
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            // The header starts on Sunday, which matches the modulo-7 offset used when filling the
            // grid.
            listOf("日", "一", "二", "三", "四", "五", "六").forEach { day ->
                Text(
                    text = day,
                    modifier = Modifier.weight(1f),
                    color = TextGray,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))

        // --- 日历格 ---
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().height(260.dp)
        ) { page ->
            val monthFromPage = initialMonth.plusMonths((page - 12).toLong())
            val daysInMonth = monthFromPage.lengthOfMonth()
            // DayOfWeek values run from Monday=1 to Sunday=7, so `% 7` turns Sunday into 0 and
            // Saturday into 6. That gives the number of blank cells before day 1 in a Sunday-first
            // row.
            val emptyDaysBefore = monthFromPage.atDay(1).dayOfWeek.value % 7
            // Pads the grid to 42 cells, 6 weeks of 7. For example, a 31-day month starting on
            // Saturday has 6 leading blanks, so 6 + 31 = 37 and 5 blanks follow. The largest
            // possible sum is 37, so the padding is never negative.
            val emptyDaysAfter = (42 - (daysInMonth + emptyDaysBefore))

            // Null entries are blank cells. They draw an empty box, so the weekday columns stay
            // aligned.
            val calendarDays = mutableListOf<LocalDate?>()
            repeat(emptyDaysBefore) { calendarDays.add(null) }
            for (day in 1..daysInMonth) { calendarDays.add(monthFromPage.atDay(day)) }
            repeat(emptyDaysAfter.coerceAtLeast(0)) { calendarDays.add(null) }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // chunked(7) splits the 42 cells into six rows, so every month uses the same grid
                // height.
                calendarDays.chunked(7).forEach { week ->
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                        week.forEach { date ->
                            Box(
                                modifier = Modifier.weight(1f).aspectRatio(1f),
                                contentAlignment = Alignment.Center
                            ) {
                                if (date != null) {
                                    val isToday = date == today
                                    val isSelected = selectedDate == date
                                    // The date is formatted to the same yyyy-MM-dd text that
                                    // DiaryItemData.date is matched against.
                                    val hasDiary = recordedDates.contains(date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))

                                    // The selection circle is skipped on today, which already has
                                    // its own marker.
                                    val selectionModifier = if (isSelected && !isToday) Modifier.background(Color(0xFFF2FBEB), CircleShape) else Modifier

                                    Column(
                                        modifier = Modifier
                                            .fillMaxSize(0.9f)
                                            .clip(CircleShape)
                                            .then(selectionModifier)
                                            .clickable { onDateClick(date) },
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.Center
                                    ) {
                                        if (isToday) {
                                            Text(text = "今", color = CalendarGreen, fontSize = 15.sp, fontWeight = FontWeight.ExtraBold)
                                        } else {
                                            // A selected day that is not today shows its number in
                                            // a heavier weight. Today shows the "今" label instead
                                            // of a number.
                                            Text(text = date.dayOfMonth.toString(), color = TextDark, fontSize = 15.sp, fontWeight = if (isSelected) FontWeight.ExtraBold else FontWeight.Bold)
                                        }

                                        // The dot under a day is green for today and grey for any
                                        // other day that has an entry. Days with neither get no
                                        // dot.
                                        if (hasDiary || isToday) {
                                            Box(
                                                modifier = Modifier
                                                    .padding(top = 4.dp)
                                                    .size(4.dp)
                                                    .background(
                                                        if (isToday) CalendarGreen else if (hasDiary) Color(0xFFCCCCCC) else Color.Transparent,
                                                        CircleShape
                                                    )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(6.dp))
        // A hint line under the grid explaining the swipe and tap gestures.
        Text(
            text = "左/右滑动切换月份，轻点数字看当天日记",
            color = Color(0xFFBBBBBB),
            fontSize = 11.sp,
            textAlign = TextAlign.Center
        )
    }
}

// 空状态占位
@Composable
fun EmptyStateView(text: String) {
    // A full-width centred message with vertical padding, used in place of the list when it has
    // nothing to show.
    Text(
        text = text,
        color = Color.LightGray,
        fontSize = 13.sp,
        modifier = Modifier.fillMaxWidth().padding(vertical = 50.dp),
        textAlign = TextAlign.Center
    )
}

// --- 日记列表单条卡片 ---
@Composable
fun DiaryHistoryRow(item: DiaryItemData, onCardClick: (String) -> Unit) {
    // 1. 核心：定义 MutableInteractionSource 来监听手指按下状态
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true while a finger is down on the card. It is driven by the same interaction source
    // that is passed to clickable below.
    val isPressed by interactionSource.collectIsPressedAsState()

    // 2. 核心：根据按下状态产生缩放动画（按下时缩小到 97%）
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.97f else 1f,
        animationSpec = tween(150) // 150 毫秒的过渡动画
    )

    // A colour string that cannot be parsed would throw, so any exception falls back to a white
    // card.
    val cardBgColor = try {
        Color(android.graphics.Color.parseColor(item.cardColorHex))
    } catch (e: Exception) { Color.White }

    // Scale is applied before clip and background, so the rounded shape and its fill shrink
    // together while the card is pressed.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .scale(scale) // 3. 将缩放动画直接应用到卡片外壳上
            .clip(RoundedCornerShape(16.dp))
            .background(cardBgColor)
            .clickable(
                interactionSource = interactionSource, // 4. 将交互源传给点击修饰符
                indication = null // 5. 传 null，不显示系统默认的涟漪效果
            ) {
                // Passes the diary's id to the caller. The screen above opens it in the editor.
                onCardClick(item.id)
            }
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    Text(text = item.time, color = TextDark.copy(alpha = 0.5f), fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.width(12.dp))
                    // A resource id of 0 means no icon, so painterResource is not called with it.
                    if (item.weatherIconRes != 0) {
                        Image(painter = painterResource(id = item.weatherIconRes), contentDescription = null, modifier = Modifier.size(16.dp), contentScale = ContentScale.Fit)
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(text = item.weatherName, color = TextGray, fontSize = 12.sp)
                }
                // The mood icon sits at the far end of the header row because the row uses
                // SpaceBetween.
                if (item.moodIconRes != 0) {
                    Image(painter = painterResource(id = item.moodIconRes), contentDescription = null, modifier = Modifier.size(36.dp))
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = item.title, color = TextDark, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
            Spacer(modifier = Modifier.height(6.dp))
            // Long content is cut to three lines and ends with an ellipsis.
            Text(text = item.content, color = Color(0xFF444444), fontSize = 13.sp, lineHeight = 20.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
// --- 图片展示 (取前3张，一行平铺) ---
            if (item.images.isNotEmpty()) {
                // Each image string is parsed with Uri.parse and loaded by Coil, cropped to fill
                // its cell.
                Spacer(modifier = Modifier.height(12.dp))

                // Row 占满整行宽度 Modifier.fillMaxWidth()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {

                    // 使用 weight(1f) 让图片自动均分容器宽度
                    // take(3) 取前3张图片数据，一行并排铺开
                    item.images.take(3).forEach { imgUri ->
                        coil3.compose.AsyncImage(
                            model = Uri.parse(imgUri),
                            contentDescription = null,
                            modifier = Modifier
                                .weight(1f) // 均分行宽
                                .aspectRatio(1.3f) // 横向长条比例
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.White.copy(alpha = 0.5f)),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }

            // Tags stay on one unwrapped row, so many tags can run past the card's width.
            if (item.tags.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    // Only the first tag is drawn pink. Every later tag uses the blue text and
                    // background.
                    item.tags.forEachIndexed { index, tag ->
                        Text(
                            text = tag,
                            color = if (index == 0) Color(0xFFFC5C55) else Color(0xFF2D87F0),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier
                                .background(if (index == 0) TagBgPink else TagBgBlue, RoundedCornerShape(6.dp))
                                .padding(horizontal = 10.dp, vertical = 3.dp)
                        )
                    }
                }
            }
        }
    }
}
