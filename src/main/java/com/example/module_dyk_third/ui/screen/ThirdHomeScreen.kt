/*
 * Compose tools tab: a scrolling Box with a 200 dp header image and a Column drawn over it. The
 * Column holds the title, a banner container and a grid of ToolCards built from toolEntries. Every
 * card tap goes through open, which hands incrementAndJump a lambda that starts the card's target
 * activity. AndroidView's factory creates and loads the banner FrameLayout once. Its update block
 * runs again on recomposition and sets visibility from opened.
 */
package com.example.module_dyk_third.ui.screen

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.dev.module_anniversary.activity.JustToCalendarFragmentActivity
import com.dev.module_anniversary.activity.answer.AnswerActivity
import com.dorvevo.common.utils.GlobalCountUtil
import com.example.module_dyk_host.ui.activity.WishListActivity
import com.example.module_dyk_third.R
import com.example.module_dyk_third.ui.activity.ArtListActivity
import com.example.module_dyk_third.ui.activity.JustDaoShuRiActivity
import com.galtalio.module_matters.MattersActivity
import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.MmkvUtils

/** One entry of the tools home: its icon, title, subtitle and the activity it opens. */
private class ToolEntry(val icon: Int, val title: String, val desc: String, val target: Class<*>)

/**
 * List order sets grid positions. chunked(2) pairs entries in order, so the six entries make three
 * rows, with 心愿清单 and 事项 sharing the first row.
 */
private val toolEntries = listOf(
    ToolEntry(R.mipmap.a_lt_1, "心愿清单", "写下想做的事", WishListActivity::class.java),
    ToolEntry(R.mipmap.a_lt_2, "事项", "工作生活待办", MattersActivity::class.java),
    ToolEntry(R.mipmap.a_lt_3, "答案之书", "心中默念问题", AnswerActivity::class.java),
    ToolEntry(R.mipmap.a_lt_4, "倒数日", "重要的日子", JustDaoShuRiActivity::class.java),
    ToolEntry(R.mipmap.a_lt_5, "日历", "查看日期", JustToCalendarFragmentActivity::class.java),
    ToolEntry(R.mipmap.a_lt_6, "聊天技巧", "高情商聊天", ArtListActivity::class.java),
)

/**
 * The tools tab. The banner is shown only while [opened], that is while the tab is the one shown.
 */
@Composable
fun ThirdHomeScreen(opened: Boolean) {
    val context = LocalContext.current
    /**
     * This can be null when the composition is not hosted in an activity; the banner is then never
     * loaded.
     */
    val activity = LocalActivity.current
    /**
     * Box stacks its children, so the Column below is drawn on top of the header image.
     */
    Box(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Image(
            painter = painterResource(R.mipmap.a_lt_bg1),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(200.dp),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // This 40 dp gap places the title over the header image.
            Spacer(Modifier.height(40.dp))
            Text("实用工具", fontSize = 22.sp, fontWeight = FontWeight.Bold)

            // As on the meme tab: loaded once when the container is made, hidden while the tab is.
            AndroidView(
                factory = { ctx ->
                    FrameLayout(ctx).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        if (activity != null) {
                            // Stores 0L under BANNER_SHOW_TIME_KEY each time the container is
                            // created, before the ad is requested.
                            MmkvUtils.save(AdConfig.BANNER_SHOW_TIME_KEY, 0L)
                            AdUtils.loadBannerAd(activity, this)
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                update = { it.visibility = if (opened) View.VISIBLE else View.GONE }
            )

            // Each card gets weight 1f, so in a two-card row each takes half the width minus the
            // 12 dp gap.
            toolEntries.chunked(2).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    row.forEach { entry ->
                        ToolCard(entry, Modifier.weight(1f)) { open(context, entry.target) }
                    }
                }
            }
            Spacer(Modifier.height(40.dp))
        }
    }
}

private fun open(context: Context, target: Class<*>) {
    // The start is not made directly. It is passed to incrementAndJump as a lambda, together with
    // the two label strings.
    GlobalCountUtil.incrementAndJump(context, "激励视频", "插屏") {
        context.startActivity(Intent(context, target))
    }
}

@Composable
private fun ToolCard(entry: ToolEntry, modifier: Modifier, onClick: () -> Unit) {
    // clickable comes before padding, so the whole card, padding included, responds to taps.
    Row(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Image(painter = painterResource(entry.icon), contentDescription = null, modifier = Modifier.size(40.dp))
        Column {
            Text(entry.title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(entry.desc, fontSize = 11.sp, color = Color.Gray)
        }
    }
}
