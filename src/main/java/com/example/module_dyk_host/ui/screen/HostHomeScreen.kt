/*
 * Builds the scrolling home screen in Compose: a stretched background image sits behind one
 * vertically scrolling column of sections. Most tappable entries hand a lambda that starts the
 * target Activity to GlobalCountUtil.incrementAndJump, which decides whether and when that lambda
 * runs. The feed ad is placed through an AndroidView holding a LinearLayout and a FrameLayout, and
 * a remembered flag lets it load at most once while HostHomeScreen stays composed. The dynamic
 * memes section reads bqb.json, picks an entry from the selected tab, and shows up to 20 random
 * image names as Glide-loaded tiles. Tapping a tab changes state, which restarts that load and
 * scrolls the tab row toward the tapped tab.
 */
package com.example.module_dyk_host.ui.screen

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.jalsator.module_canvas_lxz.activity.NewCanvasActivity
import com.bumptech.glide.Glide
import com.example.module_dyk_host.R
import com.example.module_dyk_host.ui.activity.AllDynamicMemesActivity
import com.example.module_dyk_host.ui.activity.BqbTypeActivity
import com.example.module_dyk_host.ui.activity.EmojiRiJiActivity
import com.example.module_dyk_host.ui.activity.HpBiaoQingBaoDetailActivity
import com.example.module_dyk_host.ui.activity.HpQuTuType2Activity
import com.torvato.lib_base.utils.AdUtils
import com.torvato.module_hp_img_to_gif.HpImgToGifMainActivity
import com.torvato.lib_base.utils.BaseUtils
import com.example.module_lzq_xiaozujian_touxiang.utis.GlideRoundTransform
import com.dorvevo.common.utils.GlobalCountUtil
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Root composable of the screen. One Box layers a full-size background under a content column, and
 * the sections are stacked in a fixed order. Its only state is the ad-loaded flag, which lasts
 * only while this call stays in composition, so leaving the screen and coming back resets the flag
 * and allows a fresh ad load.
 */
@Composable
fun HostHomeScreen() {
    // Guards the feed ad load. It is read and set only inside the AndroidView factory, so if the
    // factory runs again while this composable is still composed, no second load starts.
    var isInformationFlowAdLoaded by remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
    // Drawn first so it sits behind the column. FillBounds stretches the image to the Box size
    // without keeping its aspect ratio.
    Image(
        painter = painterResource(R.mipmap.a_sy_bg1),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
    // spacedBy(16.dp) also puts a gap after each Spacer. The 40dp top spacer therefore places the
    // title 56dp below the top, and the 40dp bottom spacer gets a 16dp gap before it as well.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Spacer(modifier = Modifier.height(40.dp))

        // ---- Title Section ----
        TitleSection()

        // ---- Top Action Cards ----
        TopActionCardsSection()

        // ---- Emoji Diary Banner ----
        EmojiDiarySection()

        // ---- Category Grid ----
        CategoryGridSection()

        // ---- Information flow / feed ad ----
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The factory runs only when the view is created. Update is empty, so recomposition
            // never reconfigures the view, and the ad slot keeps whatever was loaded into it.
            AndroidView(
                factory = { context ->
                    val container = LinearLayout(context).apply {
                        // Match-parent width with wrap-content height lets the container grow to
                        // the height that the content placed in the ad slot ends up with.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        gravity = Gravity.CENTER
                    }
                    val adContainer = FrameLayout(context).apply {
                        // generateViewId returns an id that does not clash with resource-generated
                        // ids, so the ad slot has a distinct id in the hierarchy.
                        id = View.generateViewId()
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                    container.addView(adContainer)

                    // Find the hosting Activity and load the feed ad only once
                    var activity: Activity? = null
                    var ctx: Context? = context
                    while (ctx is ContextWrapper && ctx !is Activity) {
                        // The context handed to the factory may be wrapped. The loop peels off
                        // ContextWrapper layers until it reaches an Activity or a base context
                        // that is not a wrapper. In the second case activity stays null and no ad
                        // is requested.
                        ctx = ctx.baseContext
                    }
                    if (ctx is Activity) {
                        activity = ctx
                    }

                    if (activity != null && !isInformationFlowAdLoaded) {
                        // Called while the view is being built, with the still-empty FrameLayout
                        // as the target. The flag is set as soon as the call returns, without
                        // checking any result.
                        AdUtils.loadInformationFlowAd(activity, adContainer)
                        isInformationFlowAdLoaded = true
                    }

                    container
                },
                update = { container ->
                    // No-op
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
            )
        }

        // ---- Dynamic Memes Section ----
        DynamicMemesSection()

        // Keeps the last grid row from ending flush with the bottom when the column is scrolled to
        // the end.
        Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

// ==================== Title Section ====================

@Composable
private fun TitleSection() {
    // CenterStart keeps the title image against the start edge. Only its width is fixed, at 111dp.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Image(
            painter = painterResource(R.mipmap.a_sy_1),
            contentDescription = null,
            modifier = Modifier.width(111.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}

// ==================== Top Action Cards ====================

@Composable
private fun TopActionCardsSection() {
    // Captured by the click lambdas below. startActivity is called on this composition context.
    val context = LocalContext.current
    // The left card and the right column each get weight 1. With 12dp between them, each takes
    // half the row width minus 6dp, and both fill the fixed 130dp height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(130.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Left large card
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable {
                    // The jump is passed as the trailing lambda, so
                    // GlobalCountUtil.incrementAndJump decides if and when it runs. This card and
                    // most other entries pass "插屏关" as the last argument, while the two small
                    // cards and the meme tiles pass "插屏".
                    GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏关") {
                        context.startActivity(Intent(context, NewCanvasActivity::class.java))
                    }
                }
        ) {
            // Drawn before the Column so the title and subtitle overlay the card image.
            Image(
                painter = painterResource(R.mipmap.a_sy_4),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier.padding(14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "表情包创作",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = "超多火热素材",
                    fontSize = 11.sp,
                    color = Color.Gray
                )
            }
        }
        // Right column of two cards
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The two small cards share the 130dp column height by weight after the 12dp gap, so
            // each is (130 − 12) / 2 = 59dp tall.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clickable {
                        GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏") {
                            context.startActivity(Intent(context, HpImgToGifMainActivity::class.java))
                        }
                    }
            ) {
                Image(
                    painter = painterResource(R.mipmap.a_sy_2),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                // The 12dp padding here, against 14dp on the large card, insets the smaller cards'
                // text a little less.
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "表情包转GIF",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "快速转换",
                        fontSize = 11.sp,
                        color = Color.Gray
                    )
                }
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clickable {
                        GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏") {
                            context.startActivity(Intent(context, HpQuTuType2Activity::class.java))
                        }
                    }
            ) {
                Image(
                    painter = painterResource(R.mipmap.a_sy_3),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "举牌表情包",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "有趣的表情包",
                        fontSize = 11.sp,
                        color = Color.Gray
                    )
                }
            }
        }
    }
}

// ==================== Emoji Diary Section ====================

@Composable
private fun EmojiDiarySection() {
    val context = LocalContext.current
    // The whole banner is one click target. The Box takes the larger of the full-width image,
    // whose height comes from the drawable, and the overlay row. Both are placed from the
    // top-left, so they overlap.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏关") {
                    context.startActivity(Intent(context, EmojiRiJiActivity::class.java))
                }
            }
    ) {
        Image(
            painter = painterResource(R.mipmap.a_sy_5),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )
        // Padding comes before fillMaxWidth, so the row spans the banner width with its content
        // inset 16dp on each side. SpaceBetween pushes the text block to the start and the small
        // icon to the end.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(80.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This spacer, the 75dp spacer and the 19.5dp spacer put the strip image and
                    // the label at fixed dp offsets. These offsets do not scale with the banner
                    // image's height.
                    Spacer(modifier = Modifier.height(20.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(modifier = Modifier.width(75.dp))
                        Image(
                            painter = painterResource(R.mipmap.a_sy_7),
                            contentDescription = null,
                            modifier = Modifier
                                .width(112.dp)
                                .height(20.dp),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    Spacer(modifier = Modifier.height(19.5.dp))
                    Text(
                        text = "emoji日记 / Emoji Diary",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 35dp spacer lowers the 32dp icon so that it ends 67dp down inside the 80dp
                // row.
                Spacer(modifier = Modifier.height(35.dp))
                Image(
                    painter = painterResource(R.mipmap.a_sy_6),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}

// ==================== Category Grid Section ====================

@Composable
private fun CategoryGridSection() {
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "玩转表情包",
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        // Row 1
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // CategoryItem is not in RowScope, so weight(1f) and the click handler are built here
            // in the Row and passed in as its modifier. Each tile sends BqbTypeActivity its own
            // fixed index and type pair, 11 for this one, and the index values do not follow the
            // on-screen order.
            CategoryItem(
                Modifier
                    .weight(1f)
                    .clickable {
                        GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏关") {
                            val intent = Intent(context, BqbTypeActivity::class.java)
                            intent.putExtra("index", 11)
                            intent.putExtra("type", "动漫表情包")
                            context.startActivity(intent)
                        }
                    },
                "动漫表情包", "3.1w+人在下载", R.mipmap.a_sy_8
            )
            CategoryItem(
                Modifier
                    .weight(1f)
                    .clickable {
                        GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏关") {
                            val intent = Intent(context, BqbTypeActivity::class.java)
                            intent.putExtra("index", 0)
                            intent.putExtra("type", "搞笑表情包")
                            context.startActivity(intent)
                        }
                    },
                "搞笑表情包", "3.1w+人的首选", R.mipmap.a_sy_9
            )
        }

        // Row 2
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            CategoryItem(
                Modifier
                    .weight(1f)
                    .clickable {
                        GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏关") {
                            val intent = Intent(context, BqbTypeActivity::class.java)
                            intent.putExtra("index", 1)
                            intent.putExtra("type", "文字表情包")
                            context.startActivity(intent)
                        }
                    },
                "文字表情包", "独特的风格", R.mipmap.a_sy_10
            )
            CategoryItem(
                Modifier
                    .weight(1f)
                    .clickable {
                        GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏关") {
                            val intent = Intent(context, BqbTypeActivity::class.java)
                            intent.putExtra("index", 3)
                            intent.putExtra("type", "聊天表情包")
                            context.startActivity(intent)
                        }
                    },
                "聊天表情包", "用来聊天也不错", R.mipmap.a_sy_11
            )
        }

        // Row 3
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            CategoryItem(
                Modifier
                    .weight(1f)
                    .clickable {
                        GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏关") {
                            val intent = Intent(context, BqbTypeActivity::class.java)
                            intent.putExtra("index", 10)
                            intent.putExtra("type", "祝福表情包")
                            context.startActivity(intent)
                        }
                    },
                "祝福表情包", "给长辈用", R.mipmap.a_sy_12
            )
            // The third row has only one tile. This weighted Spacer takes the other half, so that
            // tile stays the same width as the tiles above.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Draws one tile. The caller's modifier comes first in the chain, so its weight and click cover
 * the whole 70dp box. The two texts are centred vertically over the stretched icon and inset 12dp
 * from the start.
 */
@Composable
private fun CategoryItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    iconResId: Int
) {
    Box(
        modifier = modifier.height(70.dp)
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = subtitle,
                fontSize = 11.sp,
                color = Color.Gray
            )
        }
    }
}

// ==================== Dynamic Memes Section ====================

@Composable
private fun DynamicMemesSection() {
    val context = LocalContext.current
    // Rebuilt on every recomposition. Only the position of each entry matters, because the
    // selected index both chooses the tab graphic and feeds the JSON lookup below.
    val categories = listOf(
        MemeCategory("搞笑沙雕", R.mipmap.a_sy_20, R.mipmap.a_sy_13),
        MemeCategory("趣味表情", R.mipmap.a_sy_14, R.mipmap.a_sy_21),
        MemeCategory("撒娇可爱", R.mipmap.a_sy_15, R.mipmap.a_sy_19),
        MemeCategory("万能回复", R.mipmap.a_sy_23, R.mipmap.a_sy_22)
    )

    // Index into categories, from 0 to 3. Changing it restarts the LaunchedEffect and redraws the
    // tabs.
    val selectedTab = remember { mutableIntStateOf(0) }
    val listState = rememberLazyListState()
    // Tied to this composable, so a running scroll animation is cancelled when the section leaves
    // composition.
    val scope = rememberCoroutineScope()

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val itemWidth = 88.dp
    // Distance from the start of the screen that puts the centre of an 88dp tab at the screen
    // centre. It is recomputed only when configuration or density changes. Example: a 360dp screen
    // at density 3 gives (180 − 44)dp = 136dp = 408px.
    val centerOffsetPx = remember(configuration, density) {
        with(density) {
            ((configuration.screenWidthDp.dp / 2) - (itemWidth / 2)).toPx().toInt()
        }
    }

    fun setSelectedTab(index: Int) {
        selectedTab.intValue = index
    }

    // Snapshot list of the names shown in the grid. Clearing and filling it inside the effect
    // recomposes the grid.
    val memeImageList = remember { mutableStateListOf<String>() }

    // Keyed on the tab index, so a tab change cancels any run in progress and starts a new one.
    // The tab is mapped to JSON entry tab + 4: tab 0 reads entry 4 and tab 3 reads entry 7. Each
    // entry's "sub" array holds objects whose own "sub" arrays are image names, and all of them
    // are flattened into one list.
    LaunchedEffect(selectedTab.intValue) {
        val typeIndex = selectedTab.intValue + 4
        val list = mutableListOf<String>()
        try {
            val json = BaseUtils.getJson("bqb.json", context)
            if (!json.isNullOrEmpty()) {
                val jsonArray = JSONArray(json)
                // An index past the end leaves the list empty, which clears the grid instead of
                // throwing.
                if (typeIndex < jsonArray.length()) {
                    val dataItem = jsonArray.get(typeIndex) as JSONObject
                    val subArray = dataItem.getJSONArray("sub")
                    for (j in 0 until subArray.length()) {
                        val subItem = subArray.getJSONObject(j)
                        val imageArray = subItem.getJSONArray("sub")
                        for (k in 0 until imageArray.length()) {
                            list.add(imageArray.getString(k))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A parse error is only logged. Names collected before the error still reach the grid,
            // so a bad later group gives a partial grid rather than an empty one.
            e.printStackTrace()
        }
        memeImageList.clear()
        // Shuffles, then keeps at most 20, so each tab change shows a new random pick. Twenty
        // names make seven grid rows, the last with two tiles. With fewer names, all of them are
        // shown.
        memeImageList.addAll(list.shuffled().take(20))
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "动态表情包",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Opens the full list. This link ignores the selected tab.
            Text(
                text = "全部 >",
                fontSize = 12.sp,
                color = Color.Gray,
                modifier = Modifier.clickable {
                    GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏关") {
                        context.startActivity(Intent(context, AllDynamicMemesActivity::class.java))
                    }
                }
            )
        }

        // Category tabs with center-scroll
        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            contentPadding = PaddingValues(horizontal = 0.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            // Four 88dp tabs plus three 10dp gaps come to 382dp, which is wider than many phone
            // screens. The row therefore scrolls, and moving the tapped tab into view matters.
            itemsIndexed(categories) { index, item ->
                val isSelected = selectedTab.intValue == index
                Box(
                    modifier = Modifier
                        .width(itemWidth)
                        .height(28.dp)
                        .clickable {
                            // The selection changes at once and the scroll is launched after it. A
                            // new animateScrollToItem call interrupts any scroll still running on
                            // listState.
                            setSelectedTab(index)
                            scope.launch {
                                // A negative offset leaves centerOffsetPx before the tapped tab,
                                // which centres it.
                                listState.animateScrollToItem(index, -centerOffsetPx)
                            }
                        }
                ) {
                    // The selected tab switches to its second drawable. Both drawables are
                    // stretched to the tab width, so the centred white title lines up over either
                    // one.
                    Image(
                        painter = painterResource(if (isSelected) item.selectedBg else item.defaultBg),
                        contentDescription = null,
                        modifier = Modifier.width(itemWidth),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        text = item.title,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.White,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }

        // Dynamic image grid (3 per row, click to navigate)
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Recomputed from the snapshot list on each recomposition, three names per row. The
            // last row may hold one or two.
            val rows = memeImageList.chunked(3)
            rows.forEach { rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each tile is a weighted square. weight(1f) gives it a third of the row width
                    // minus the 8dp gaps, and aspectRatio(1f) makes the height equal. The tile is
                    // then clipped to 6dp corners.
                    rowItems.forEach { imgName ->
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(6.dp))
                                .clickable {
                                    // The tapped name goes to the detail screen as imgUrl,
                                    // together with model set to 1.
                                    GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏") {
                                        val intent = Intent(context, HpBiaoQingBaoDetailActivity::class.java)
                                        intent.putExtra("imgUrl", imgName)
                                        intent.putExtra("model", 1)
                                        context.startActivity(intent)
                                    }
                                }
                        ) {
                            // With no keys, the tile at a given position keeps its ImageView
                            // across tab changes. update runs Glide again with the captured name,
                            // so that view loads the new image. The name is appended to a fixed
                            // remote base path, and GlideRoundTransform rounds the bitmap inside
                            // the already clipped box.
                            AndroidView(
                                factory = { ctx ->
                                    ImageView(ctx).apply {
                                        // CENTER_CROP fills the square and cuts off the overflow
                                        // instead of leaving empty bands.
                                        scaleType = ImageView.ScaleType.CENTER_CROP
                                    }
                                },
                                update = { imageView ->
                                    Glide.with(imageView.context)
                                        .load("http://media.example/AI绘画/images/${imgName}")
                                        .transform(GlideRoundTransform(imageView.context, 5))
                                        .into(imageView)
                                },
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                    // Pad last row if items < 3
                    if (rowItems.size < 3) {
                        // Weighted spacers fill the empty slots, so tiles in a short last row keep
                        // the width of full rows. Two names leave one spacer.
                        repeat(3 - rowItems.size) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

// ==================== Dashed Placeholder ====================

@Composable
fun DashedPlaceholder(modifier: Modifier = Modifier) {
    // Draws an empty rounded box with a grey dashed outline and a faint dark fill. Its size comes
    // entirely from the modifier passed in.
    val dashColor = Color(0xFFBDBDBD)
    // These are raw pixels, not dp, so they look thinner on denser screens. dashWidth is the
    // stroke thickness. gapWidth is used for both the on and off lengths, which gives 15px dashes
    // and 15px gaps starting at phase 0.
    val dashWidth = 3f
    val gapWidth = 15f

    val dashStroke = Stroke(
        width = dashWidth,
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(gapWidth, gapWidth),
            0f
        )
    )

    // drawBehind comes before background in the chain, so the dashed stroke is drawn first and the
    // translucent 8dp-rounded fill is painted over it.
    Box(
        modifier = modifier
            .drawBehind {
                // Converted inside the draw scope so that the radius follows the current density
                // and matches the 8dp shape of the fill.
                val r = 8.dp.toPx()
                drawRoundRect(
                    color = dashColor,
                    cornerRadius = CornerRadius(r),
                    style = dashStroke
                )
            }
            .background(
                color = Color(0x0D000000),
                shape = RoundedCornerShape(8.dp)
            )
    )
}
