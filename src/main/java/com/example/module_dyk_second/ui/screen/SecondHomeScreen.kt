/*
 * Builds a vertically scrolling home screen: a background image with a padded column on top
 * holding a title image, two entry cards, a banner-ad container and two preview sections. Both
 * preview sections take the first six entries of `jtlist` and `dongtaibqblist`. Every tap hands
 * `GlobalCountUtil.incrementAndJump` a lambda that starts the target activity. Preview items use a
 * `Triple`: the first element is the title, the second is the image model and the third is sent as
 * the "bVid" extra. The banner container is created once by the `AndroidView` factory; after that,
 * recomposition only toggles its visibility from `opened`.
 */
package com.example.module_dyk_second.ui.screen

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil3.compose.AsyncImage
import com.example.module_dyk_second.R
import com.example.module_dyk_second.ui.activity.BianQingBaoActivity
import com.example.module_dyk_second.ui.activity.GeDuo2Activity
import com.example.module_dyk_second.ui.activity.GeDuoActivity
import com.example.module_hp_img_add_word.HpImgAddWordMainActivity
import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.MmkvUtils
import com.torvato.module_video.BilibiliVideoList1Activity
import com.dorvevo.common.utils.GlobalCountUtil
import unnamed.dongtaibqblist
import unnamed.jtlist

// 辅助扩展函数：向上查找当前的 Activity
fun android.content.Context.findActivity(): Activity? {
    var context = this
    // `LocalContext` can be a chain of `ContextWrapper`s around the Activity, so the loop unwraps
    // `baseContext` until it reaches an Activity. A context that is not a wrapper ends the loop
    // and gives null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * `opened` defaults to true and only drives the banner's visibility; the rest of the screen is the
 * same either way.
 */
@Composable
fun SecondHomeScreen(opened: Boolean=true) {

    // The background image and the `Column` are stacked children of one scrolling `Box`, so the
    // background scrolls away with the content. Under `verticalScroll` the children get unbounded
    // height, so `fillMaxSize` on the `Column` only fixes its width and the `Column` grows to fit
    // its content.
    Box(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
    ) {
        // 背景图固定顶部
        Image(
            painter = painterResource(R.mipmap.a_cz_bg2),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )

        // The 20dp spacing also applies after the leading Spacer, so the title starts 40 + 20 =
        // 60dp below the top.
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
            Spacer(Modifier.height(40.dp))

            TitleSection()
            TopActionCards()


            // Banner 广告适配
            // ❶ 广告容器：不加任何额外 padding，填满父容器宽度（已在外层抵消 padding）
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .layout { measurable, constraints ->
                        // ❷ 将最大宽度加上两侧各 16dp 的 padding，越出所在 Column 的边界
                        val paddingPx = 16.dp.roundToPx()
                        // Example at density 3: `paddingPx` is 48 and `doublePadding` is 96. On a
                        // 1080px screen the `Column` gives 984px, the child is measured at up to
                        // 1080px, 984px is reported, and placing it at -48 makes it span the whole
                        // screen.
                        val doublePadding = paddingPx * 2

                        // Only `maxWidth` is widened; `minWidth` stays at the 984px from
                        // `fillMaxWidth`, so the child may take anything from 984 to 1080px.
                        val placeable = measurable.measure(
                            constraints.copy(maxWidth = constraints.maxWidth + doublePadding)
                        )

                        // ❸ 向上汇报的宽度减去两侧 padding
                        layout(placeable.width - doublePadding, placeable.height) {
                            // ❹ 把内部内容向左推出去 paddingPx 的距离
                            placeable.place(-paddingPx, 0)
                        }
                    }
            ) {
                // The update block runs on first composition and again whenever opened changes.
                // GONE removes the container's height as well as hiding it, and the container
                // keeps whatever children it already holds.
                AndroidView(
                    factory = { context ->
                        FrameLayout(context).apply {
                            // `WRAP_CONTENT` height lets the container grow to whatever the ad
                            // view puts into it.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // `loadBannerAd` needs an Activity. If none is found in the context
                            // chain, nothing is saved or loaded and the container stays empty.
                            val activity = context.findActivity()
                            if (activity != null) {
                                // The value under `BANNER_SHOW_TIME_KEY` is reset to 0 before the
                                // load call. This runs only when the factory runs, which is when
                                // the `AndroidView` enters composition, not on each recomposition.
                                MmkvUtils.save(AdConfig.BANNER_SHOW_TIME_KEY, 0L)
                                AdUtils.loadBannerAd(activity, this)
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(), // 宽度已越过 Column 两侧的 padding
                    update = { bannerContainer ->
                        // ❺ 按 opened 控制显示或隐藏
                        bannerContainer.visibility = if (opened) android.view.View.VISIBLE else android.view.View.GONE
                    }
                )
            }

            StaticMemeSection()
            DynamicMemeSection()

            // Bottom Spacer keeps the last dynamic item clear of the screen edge; with the 20dp
            // gap it adds 60dp.
            Spacer(Modifier.height(40.dp))
        }
    }
}

@Composable
private fun TitleSection() {
    // Only the width is fixed at 111dp; `CenterStart` keeps the image at the left edge of the row.
    Box(contentAlignment = Alignment.CenterStart) {
        Image(
            painter = painterResource(R.mipmap.a_cz_1),
            contentDescription = null,
            modifier = Modifier
                .width(111.dp), // 仅限制宽度
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
private fun TopActionCards() {
    // Captured by the click lambdas below, which start activities from this context.
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each card has weight 1f, so the two cards split the row width equally after the 12dp
        // gap. The `Box` sizes to its largest child, so the background image sets the card height
        // and the text row is drawn over it. This card passes "插屏" as the third argument; the
        // second card passes "插屏关".
        Box(modifier = Modifier.weight(1f).clickable { GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏"){ context.startActivity(Intent(context, HpImgAddWordMainActivity::class.java)) } }) {
            Image(painter = painterResource(R.mipmap.a_cz_2), contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillBounds)

            Row(
                modifier = Modifier.padding(14.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(horizontalAlignment = Alignment.Start) {
                    Text("自绘表情包", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(2.dp))
                    Text("自己绘制表情包", color = Color.Gray, fontSize = 11.sp)
                }
                // The 46x22dp image and the "进入" label are stacked and centred, forming a small
                // button at the card's top right.
                Box(contentAlignment = Alignment.Center) {
                    Image(painter = painterResource(R.mipmap.a_cz_4), contentDescription = null, modifier = Modifier.width(46.dp).height(22.dp), contentScale = ContentScale.FillBounds)
                    Text("进入", color = Color(0xFF2E7D32), fontSize = 11.sp, fontWeight = FontWeight.Medium)
                }
            }
        }

        // Same layout as the first card; only the images, the texts, the third string argument and
        // the target activity differ.
        Box(modifier = Modifier.weight(1f).clickable { GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏关"){ context.startActivity(Intent(context, BianQingBaoActivity::class.java)) }
                }) {
            Image(painter = painterResource(R.mipmap.a_cz_3), contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillBounds)

            Row(
                modifier = Modifier.padding(14.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column {
                    Text("我的作品", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(2.dp))
                    Text("随看随删", color = Color.Gray, fontSize = 11.sp)
                }
                Box(contentAlignment = Alignment.Center) {
                    Image(painter = painterResource(R.mipmap.a_cz_4), contentDescription = null, modifier = Modifier.width(46.dp).height(22.dp), contentScale = ContentScale.FillBounds)
                    Text("进入", color = Color(0xFF2E7D32), fontSize = 11.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}

@Composable
private fun StaticMemeSection() {
    val context = LocalContext.current
    // `remember` takes the first six entries once, on first composition; later changes to `jtlist`
    // are not shown, and a shorter list gives fewer items.
    val list = remember { jtlist.take(6) }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("制作静态表情", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text("更多 >", color = Color.Gray, fontSize = 12.sp, modifier = Modifier.clickable { GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏关"){ context.startActivity(Intent(context, GeDuoActivity::class.java)) } })
        }

        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Six items give two rows of three. With four items, `chunked` gives rows of 3 and 1,
            // and `StaticMemeRow` fills the short row.
            list.chunked(3).forEach { rowData -> StaticMemeRow(rowData) }
        }
    }
}

@Composable
private fun StaticMemeRow(list: List<Triple<String, String, String>>) {
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
        // The loop always lays out three slots so every row has three equal columns. In a row of
        // one item, slots 1 and 2 become weighted Spacers, so the item keeps a third of the width
        // instead of stretching.
        for (i in 0..2) {
            val item = list.getOrNull(i)
            if (item != null) {
                // A random count from 1 to 5, e.g. "3k人看过". It is held per slot while the slot
                // stays in composition and drawn again if the slot leaves and re-enters.
                val views = remember { "${(1..5).shuffled().first()}k人看过" }
                // The item's third element travels as the "bVid" extra to the video list activity.
                Column(modifier = Modifier.weight(1f).clickable { GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏"){
                    val intent = Intent(context, BilibiliVideoList1Activity::class.java);intent.putExtra("bVid", item.third);context.startActivity(intent)
                }
                    }, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // 宽高比 1.1 卡片
                    Box(modifier = Modifier.fillMaxWidth().aspectRatio(1.1f)) {
                        // `aspectRatio(1.1f)` makes the height width / 1.1, e.g. 110dp wide gives
                        // 100dp tall. `Crop` fills that box and the clip rounds the corners.
                        AsyncImage(model = item.second, contentDescription = null, modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
                        // 悬浮标签：自定义颜色
                        Box(modifier = Modifier.align(Alignment.BottomStart).padding(6.dp).background(Color(0xFFFDD835), RoundedCornerShape(4.dp)).padding(horizontal = 4.dp, vertical = 2.dp)) {
                            Text("教程", color = Color.Black, fontSize = 9.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                    // Long titles are cut to one line with an ellipsis so all cards in a row keep
                    // the same height.
                    Text(text = item.first, fontSize = 13.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(views, color = Color.LightGray, fontSize = 11.sp)
                }
            } else {
                // Keeps the empty slot's share of the width so filled items stay aligned with the
                // rows above.
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun DynamicMemeSection() {
    val context = LocalContext.current
    // Same six-item snapshot as the static section. Here each item gets its own full-width row, so
    // no chunking is needed.
    val list = remember { dongtaibqblist.take(6) }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("制作动态表情", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text("更多 >", color = Color.Gray, fontSize = 12.sp, modifier = Modifier.clickable { GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏关"){ context.startActivity(Intent(context, GeDuo2Activity::class.java)) } })
        }
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) { list.forEach { DynamicMemeItem(it) } }
    }
}

@Composable
private fun DynamicMemeItem(itemData: Triple<String, String, String>) {
    val context = LocalContext.current
    // Random value from 1000 to 5000 inclusive, e.g. "热度 2718". It is remembered per item, like
    // the view count in `StaticMemeRow`.
    val hotness = remember { "热度 ${(1000..5000).shuffled().first()}" }
    // Clicking sends `itemData.third` as "bVid" to the same activity the static cards open.
    Surface(modifier = Modifier.fillMaxWidth().clickable { GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏"){
        val intent = Intent(context, BilibiliVideoList1Activity::class.java);intent.putExtra("bVid", itemData.third);context.startActivity(intent)
    }
              }, shape = RoundedCornerShape(12.dp), color = Color.White) {
        Row(modifier = Modifier.padding(10.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            // 固定 110x75 尺寸
            AsyncImage(model = itemData.second, contentDescription = null, modifier = Modifier.size(110.dp, 75.dp).clip(RoundedCornerShape(6.dp)), contentScale = ContentScale.Crop)
            // The 75dp height matches the thumbnail, so `SpaceBetween` pins the title to the top
            // and the footer row to the bottom edge of the image.
            Column(modifier = Modifier.height(75.dp), verticalArrangement = Arrangement.SpaceBetween) {
                // Up to two lines at an 18sp line height (36sp in total) leaves room for the
                // footer inside the 75dp column.
                Text(text = itemData.first, fontSize = 13.sp, fontWeight = FontWeight.Medium, lineHeight = 18.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text("制作教程", color = Color.Gray, fontSize = 11.sp)
                    Text(hotness, color = Color(0xFFFF5252), fontSize = 11.sp)
                }
            }
        }
    }
}
