/*
 * Shows a grid of mood icons with labels. Tapping one highlights it, waits briefly, then opens
 * WeatherSelectActivity with the mood's label, its image resource id and the date this screen was
 * started with. The launcher created inside setContent receives that screen's result. Only
 * RESULT_OK makes this screen return RESULT_OK to its own caller and close, so a finished
 * selection closes each screen in turn. selectedIndex is Compose state read by every grid cell,
 * and changing it redraws each cell's border, background, scale and label style.
 */
package com.example.module_dyk_host.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.module_dyk_host.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MoodSelectActivity : ComponentActivity() {

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Twelve mipmap ids whose order must match mTexts, because the two lists are paired by
        // position.
        val mImages = intArrayOf(
            R.mipmap.a_sy_xq_d1, R.mipmap.a_sy_xq_d2, R.mipmap.a_sy_xq_d3,
            R.mipmap.a_sy_xq_d4, R.mipmap.a_sy_xq_d5, R.mipmap.a_sy_xq_d6,
            R.mipmap.a_sy_xq_d7, R.mipmap.a_sy_xq_d8, R.mipmap.a_sy_xq_d9,
            R.mipmap.a_sy_xq_d10, R.mipmap.a_sy_xq_d11, R.mipmap.a_sy_xq_d12
        )

        val mTexts = listOf(
            "兴奋", "快乐", "疲惫", "开心", "惊讶", "伤心",
            "委屈", "无语", "压抑", "生气", "得意", "恶心"
        )

        // zip pairs element i of each list and stops at the shorter list, so an extra label or
        // image is dropped without an error. For example, moods[0] is (first label, a_sy_xq_d1).
        val moods = mTexts.zip(mImages.toList())

        // 在 onCreate 作用域内预先获取日期，闭包捕获变量是安全的
        val selectedDate = intent.getStringExtra("SELECTED_DATE")

        setContent {
            // This scope is cancelled when the composition is disposed, so a pending delayed
            // launch stops if the content leaves the composition before the 150 ms have passed.
            val scope = rememberCoroutineScope()
            // -1 matches no index, so no cell is highlighted on first draw. Plain remember is not
            // saved across activity recreation, so the highlight resets after a configuration
            // change.
            var selectedIndex by remember { mutableStateOf(-1) }
            // Any result other than RESULT_OK, such as pressing back on the next screen, is
            // ignored. The grid stays open with the last tapped cell still highlighted.
            val launcher =
                rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == android.app.Activity.RESULT_OK) {
                        // The result is set before finish() so this screen's caller receives
                        // RESULT_OK instead of the default cancel.
                        setResult(android.app.Activity.RESULT_OK)
                        finish()
                    }
                }

            Scaffold(
                topBar = {
                    CenterAlignedTopAppBar(
                        title = {},
                        navigationIcon = {
                            IconButton(
                                onClick = { finish() }
                            ) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null
                                )
                            }
                        }
                    )
                }
            ) { padding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = "今天心情如何~~",
                        color = Color(0xFF333333),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(30.dp))

                    // weight(1f) gives the grid the Column's remaining height, which keeps the
                    // hint text below it on screen. Five fixed columns lay the twelve moods out as
                    // rows of 5, 5 and 2.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(5),
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        itemsIndexed(moods) { index, mood ->
                            val isSelected = index == selectedIndex
                            // Modifier order matters here. clickable comes first, so the whole
                            // cell, padding included, is the tap target. scale comes last, so it
                            // enlarges only the icon and label, e.g. the 45 dp icon is drawn at
                            // about 51.75 dp, while the border and background keep their size.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // The index is set before the delay so the highlight shows
                                        // at once, before the next screen opens.
                                        selectedIndex = index
                                        // 在协程中延迟一小会儿再跳页面
                                        scope.launch {
                                            delay(150) // 等待 150ms 再跳转
                                            // this@MoodSelectActivity is needed because inside
                                            // launch and apply the bare this refers to other
                                            // receivers. The extras are a String label and an Int
                                            // resource id. The date is passed on as received and
                                            // is null if the caller sent none.
                                            val intent = Intent(this@MoodSelectActivity, WeatherSelectActivity::class.java).apply {
                                                putExtra("MOOD_NAME", mood.first)
                                                putExtra("MOOD_ICON", mood.second)
                                                // 透传给下一个界面
                                                putExtra("SELECTED_DATE", selectedDate)
                                            }
                                            // Starting through the launcher rather than
                                            // startActivity routes the next screen's result to the
                                            // callback above.
                                            launcher.launch(intent)
                                        }
                                    }
                                    .border(
                                        width = if (isSelected) 2.dp else 1.dp,
                                        color = if (isSelected) Color(0xFFFF4D4D) else Color(0xFFEEEEEE),
                                        shape = RoundedCornerShape(16.dp)
                                    )
                                    // 选中时背景颜色加一个轻微的色调区分
                                    .background(
                                        color = if (isSelected) Color(0xFFFFF8F8) else Color.White,
                                        shape = RoundedCornerShape(16.dp)
                                    )
                                    .padding(vertical = 12.dp)
                                    .scale(if (isSelected) 1.15f else 1f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The same resource id sent as MOOD_ICON is drawn here, so the
                                // next screen can show the identical image.
                                Image(
                                    painter = painterResource(mood.second),
                                    contentDescription = mood.first,
                                    modifier = Modifier.size(45.dp)
                                )
                                Spacer(modifier = Modifier.height(6.dp))
                                // The label's color and weight follow the same isSelected test as
                                // the border and background, so all of them change together.
                                Text(
                                    text = mood.first,
                                    fontSize = 12.sp,
                                    color = if (isSelected) Color(0xFFFF4D4D) else Color.DarkGray,
                                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                                )
                            }
                        }
                    }

                    // Because the grid takes the remaining height, this hint sits at the bottom of
                    // the Column.
                    Text(
                        text = "点击表情进入下一项~",
                        modifier = Modifier.padding(bottom = 30.dp),
                        fontSize = 13.sp,
                        color = Color.Gray
                    )
                }
            }
        }
    }
}
