/*
 * Video tutorial list screen: a header with a back label and pageTitle, then one row for each
 * Triple in list. Each Triple is read as text, image and id. first is the row text, second is the
 * AsyncImage model, and third goes as the bVid extra to BilibiliVideoList1Activity. A subclass
 * changes the screen only by overriding pageTitle and list, as GeDuo2Activity does.
 */
package com.example.module_dyk_second.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.torvato.module_video.BilibiliVideoList1Activity
import unnamed.jtlist

/**
 * 更多 of 制作静态表情: every tutorial of jtlist (cover and title); a tap plays it by its BV id.
 */
open class GeDuoActivity : ComponentActivity() {

    protected open val pageTitle = "制作静态表情"
    /**
     * This is a getter, so the list is read on each access rather than stored at construction.
     */
    protected open val list: List<Triple<String, String, String>> get() = jtlist

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column(Modifier.fillMaxSize().background(Color(0xFFF8F8F8))) {
                Box(Modifier.fillMaxWidth().height(48.dp)) {
                    // clickable comes before padding, so the 16 dp padding is part of the touch
                    // area.
                    Text("返回", color = Color.DarkGray, fontSize = 14.sp, modifier = Modifier.align(Alignment.CenterStart).clickable { finish() }.padding(16.dp))
                    Text(pageTitle, fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.align(Alignment.Center))
                }
                // Rows sit in a plain scrolling Column, so every entry is composed at once rather
                // than lazily.
                Column(Modifier.verticalScroll(rememberScrollState()).padding(12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    list.forEach { item ->
                        Row(
                            Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(12.dp)).clickable {
                                // Only the third element is passed on. Title and image stay on
                                // this screen.
                                startActivity(Intent(this@GeDuoActivity, BilibiliVideoList1Activity::class.java).putExtra("bVid", item.third))
                            }.padding(10.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // The grey background shows while the image loads or when it does not
                            // load. Crop fills the whole 110 by 75 dp box.
                            AsyncImage(model = item.second, contentDescription = null, modifier = Modifier.size(110.dp, 75.dp).clip(RoundedCornerShape(6.dp)).background(Color(0xFFE0E0E0)), contentScale = ContentScale.Crop)
                            // A long title is cut to two lines and ends in an ellipsis.
                            Text(item.first, fontSize = 13.sp, fontWeight = FontWeight.Medium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                        }
                    }
                }
            }
        }
    }
}
