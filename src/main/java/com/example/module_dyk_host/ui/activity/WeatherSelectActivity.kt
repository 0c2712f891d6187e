/*
 * Shows a five-column grid of weather choices and passes the chosen weather on to
 * WriteDiaryActivity, together with the mood and date extras this screen received. The mood name,
 * mood icon and date are read from the incoming intent once and copied unchanged into the outgoing
 * one. A tap first goes through GlobalCountUtil.incrementAndJump. The tile is marked selected and
 * the delayed navigation is launched only inside the callback passed to that call. A single
 * remembered index holds the selection, and every tile compares itself against it to choose its
 * highlight; after starting the editor the screen finishes itself.
 */
package com.example.module_dyk_host.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.module_dyk_host.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WeatherSelectActivity : ComponentActivity() {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so the editor always receives a non-null
        // MOOD_NAME.
        val moodName = intent.getStringExtra("MOOD_NAME") ?: ""
        // If no icon extra was sent, R.mipmap.a_sy_7 is forwarded instead.
        val moodIcon = intent.getIntExtra("MOOD_ICON", R.mipmap.a_sy_7)

        // Each pair is a label and a drawable id, and list order is grid order. With five columns,
        // index 0 is the top-left tile, index 5 starts the second row, and the 17 entries fill
        // three rows with two tiles left for a fourth.
        val weathers: List<Pair<String, Int>> = listOf(
            Pair("低温", R.mipmap.a_sy_tq_d1),
            Pair("高温", R.mipmap.a_sy_tq_d2),
            Pair("雪", R.mipmap.a_sy_tq_d3),
            Pair("雾", R.mipmap.a_sy_tq_d4),
            Pair("沙尘暴", R.mipmap.a_sy_tq_d5),
            Pair("扬沙", R.mipmap.a_sy_tq_d6),
            Pair("台风", R.mipmap.a_sy_tq_d7),
            Pair("龙卷风", R.mipmap.a_sy_tq_d8),
            Pair("下雪", R.mipmap.a_sy_tq_d9),
            Pair("暴雨", R.mipmap.a_sy_tq_d10),
            Pair("大雨", R.mipmap.a_sy_tq_d11),
            Pair("中雨", R.mipmap.a_sy_tq_d12),
            Pair("小雨", R.mipmap.a_sy_tq_d13),
            Pair("雷阵雨", R.mipmap.a_sy_tq_d14),
            Pair("阴天", R.mipmap.a_sy_tq_d15),
            Pair("多云", R.mipmap.a_sy_tq_d16),
            Pair("晴朗", R.mipmap.a_sy_tq_d17)
        )

        // This extra has no default, so a missing date is forwarded as null and WriteDiaryActivity
        // has to cope with its absence.
        val selectedDate = intent.getStringExtra("SELECTED_DATE")

        setContent {
            val scope = rememberCoroutineScope()
            // The value -1 matches no tile index, so nothing is highlighted at first. Because this
            // uses remember and not rememberSaveable, the selection survives recomposition but is
            // lost if the activity is recreated.
            val selectedIndex = remember { mutableStateOf(-1) }
            val context = LocalContext.current // 🌟 拿到上下文准备吃激励视频

            // The 150 ms delay runs after the tile is marked selected, so the highlight can draw
            // before the editor opens. The lambda runs in the composition's coroutine scope, so if
            // the activity leaves composition during the delay, the coroutine is cancelled and no
            // navigation happens.
            val navigateToDiary: suspend (Pair<String, Int>) -> Unit = { weather ->
                delay(150)
                val intent = Intent(this@WeatherSelectActivity, WriteDiaryActivity::class.java).apply {
                    putExtra("MOOD_NAME", moodName)
                    putExtra("MOOD_ICON", moodIcon)
                    putExtra("WEATHER_NAME", weather.first)
                    putExtra("WEATHER_ICON", weather.second)
                    putExtra("SELECTED_DATE", selectedDate)
                    // If WriteDiaryActivity is already in the task, it is brought to the front
                    // instead of being started again. The finish() below then drops this screen
                    // from the back stack, and the editor's result goes on to this screen's caller.
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                }
                startActivity(intent)
                finish()
            }

            Scaffold(
                topBar = {
                    CenterAlignedTopAppBar(
                        title = { Text(text = "选择天气") },
                        navigationIcon = {
                            IconButton(onClick = { finish() }) {
                                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    )
                }
            ) { padding ->
                Column(
                    modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(text = "外面天气好吗~~", fontSize = 20.sp, color = Color(0xFF333333), fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(30.dp))

                    // With weight(1f), the grid takes the height left between the header text and
                    // the bottom hint, so the hint stays at the bottom. Tiles that do not fit
                    // scroll inside the grid.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(5),
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        itemsIndexed(weathers) { index, weather ->
                            // 🌟 插屏联动：先走广告计数，回调里再记录选中并跳转
                            val onWeatherClick = {
                                com.dorvevo.common.utils.GlobalCountUtil.incrementAndJump(
                                    context,
                                    "激励视频",
                                    "插屏"
                                ) {
                                    // The selection is set before the launch, so the chosen tile
                                    // recolors during the navigation delay.
                                    selectedIndex.value = index
                                    scope.launch { navigateToDiary(weather) }
                                }
                            }

                            Column(
                                modifier = Modifier.aspectRatio(0.8f).clickable { onWeatherClick() }.padding(4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The box takes all tile height left after the spacer and label.
                                // The border uses the same 16 dp rounded shape as the clip, so on
                                // the selected tile it follows the rounded corners.
                                Box(
                                    modifier = Modifier.fillMaxWidth().weight(1f).clip(RoundedCornerShape(16.dp))
                                        .background(if (selectedIndex.value == index) Color(0xFFFFF0F0) else Color.White)
                                        .then(if (selectedIndex.value == index) Modifier.border(1.dp, Color(0xFFD33900), RoundedCornerShape(16.dp)) else Modifier),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Image(painter = painterResource(id = weather.second), contentDescription = null, modifier = Modifier.size(40.dp))
                                }
                                Spacer(modifier = Modifier.height(8.dp))
                                // The label also switches color and weight on selection, reading
                                // the same index as the box above.
                                Text(text = weather.first, fontSize = 12.sp, color = if (selectedIndex.value == index) Color(0xFFD33900) else Color.Black, fontWeight = if (selectedIndex.value == index) FontWeight.Bold else FontWeight.Normal)
                            }
                        }
                    }
                    // The hint sits below the weighted grid, with 30 dp of bottom padding.
                    Text(text = "点击表情进入下一项~", modifier = Modifier.padding(bottom = 30.dp), color = Color.Gray, fontSize = 13.sp)
                }
            }
        }
    }
}
