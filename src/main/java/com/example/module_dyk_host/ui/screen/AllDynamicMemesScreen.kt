/*
 * Shows a screen of meme categories as a horizontal tab row above a three-column grid of images
 * that are loaded over the network. The tab index lives in selectedCategoryIndex; each change
 * restarts a LaunchedEffect that reads bqb.json, flattens the matching entry's nested "sub" arrays
 * into image names, shuffles them and replaces memeList, which the grid observes. Tapping a tab
 * also scrolls the row so the tab sits near mid-screen. Tapping an image opens
 * HpBiaoQingBaoDetailActivity with that image name.
 */
package com.example.module_dyk_host.ui.screen

import android.content.Intent
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.example.module_dyk_host.R
import com.example.module_dyk_host.ui.activity.HpBiaoQingBaoDetailActivity
import com.torvato.lib_base.utils.BaseUtils
import com.example.module_lzq_xiaozujian_touxiang.utis.GlideRoundTransform
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

@Composable
fun AllDynamicMemesScreen() {

    val context = LocalContext.current

    // List order is significant because the tab index drives the JSON entry picked below.
    val memeCategories = listOf(
        MemeCategory("搞笑沙雕", R.mipmap.a_sy_20, R.mipmap.a_sy_13),
        MemeCategory("趣味表情", R.mipmap.a_sy_14, R.mipmap.a_sy_21),
        MemeCategory("撒娇可爱", R.mipmap.a_sy_15, R.mipmap.a_sy_19),
        MemeCategory("万能回复", R.mipmap.a_sy_23, R.mipmap.a_sy_22)
    )

    // Plain remember, not rememberSaveable, so the index survives recomposition but goes back to 0
    // when the activity is recreated; the first composition therefore loads JSON entry 4.
    var selectedCategoryIndex by remember { mutableIntStateOf(0) }
    val categoryListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    val config = LocalConfiguration.current
    val density = LocalDensity.current

    // Estimate tab width in dp (for centering selected item)
    val tabWidthDp = 88.dp
    // Distance from the row's left edge that puts a tab's centre on the screen's centre. For
    // example, a 360dp screen gives 180dp - 44dp = 136dp, which is 374px at density 2.75. It is
    // keyed on config and density, so rotation recomputes it.
    val selectedTabOffsetPx = remember(config, density) {
        with(density) { ((config.screenWidthDp.dp / 2f) - (tabWidthDp / 2f)).toPx().toInt() }
    }

    val memeList = remember { mutableStateListOf<String>() }

    // Compose cancels a running effect when its key changes, so only the latest category's load
    // writes to memeList.
    LaunchedEffect(selectedCategoryIndex) {
        // Tabs map to JSON entries offset by four: tab 0 reads entry 4 and tab 3 reads entry 7.
        val targetIndex = selectedCategoryIndex + 4
        val imageNames = ArrayList<String>()
        try {
            val jsonStr = BaseUtils.getJson("bqb.json", context)
            if (jsonStr != null && jsonStr.isNotEmpty()) {
                val root = JSONArray(jsonStr)
                // If the file has too few entries, imageNames stays empty and the grid shows only
                // the header rows.
                if (targetIndex < root.length()) {
                    // The cast throws if this entry is not an object; the catch below absorbs
                    // that, along with missing keys and bad JSON.
                    val rootObj = root.get(targetIndex) as JSONObject
                    val jsonArray = rootObj.getJSONArray("sub")
                    for (i in 0 until jsonArray.length()) {
                        // Each element of the outer "sub" array must be an object holding its own
                        // "sub" array of strings; names are appended in file order before
                        // shuffling.
                        val sub = jsonArray.getJSONObject(i).getJSONArray("sub")
                        for (k in 0 until sub.length()) {
                            imageNames.add(sub.getString(k))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This runs even after an exception, so names added before the failure are still shown.
        // Shuffling gives a fresh order each time a category is chosen.
        memeList.clear()
        memeList.addAll(imageNames.shuffled())
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Background
        Image(
            painter = painterResource(R.mipmap.a_sy_bg1),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // Header rows use GridItemSpan(3) so they fill the full width of the fixed three-column
        // grid, and the memes flow beneath them.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Header spacing
            item(span = { GridItemSpan(3) }) { Spacer(Modifier.height(48.dp)) }

            // This item draws nothing, but as a grid item it still adds an 8dp spacedBy gap to the
            // header stack.
            item(span = { GridItemSpan(3) }) { }

            item(span = { GridItemSpan(3) }) {
                Spacer(Modifier.height(48.dp))
            }

            // Category tab row
            item(span = { GridItemSpan(3) }) {
                // The nested row scrolls horizontally inside the vertically scrolling grid;
                // because the directions differ, the two lazy lists do not conflict.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    state = categoryListState,
                    contentPadding = PaddingValues(vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    itemsIndexed(memeCategories) { index, cat ->
                        val isSelected = selectedCategoryIndex == index
                        Box(
                            modifier = Modifier
                                .width(tabWidthDp)
                                .height(26.dp)
                                .clickable {
                                    // Changing the index restarts the LaunchedEffect above, which
                                    // reloads memeList.
                                    selectedCategoryIndex = index
                                    coroutineScope.launch {
                                        // A negative offset places the tab's leading edge
                                        // selectedTabOffsetPx to the right of the viewport start,
                                        // which centres it. The scroll cannot go past the row's
                                        // ends, so tabs near either end may stay off-centre.
                                        categoryListState.animateScrollToItem(index, -selectedTabOffsetPx)
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // Tab background
                            Image(
                                painter = painterResource(if (isSelected) cat.selectedBg else cat.defaultBg),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.FillBounds
                            )
                            // Centered text
                            Text(
                                text = cat.title,
                                color = Color(if (isSelected) 0xFF333333 else 0xFF999999),
                                fontSize = 11.sp,
                                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                                modifier = Modifier.offset(x = 6.dp)
                            )
                        }
                    }
                }
            }

            // Meme image grid
            items(memeList) { imageName ->
                Box(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable {
                            // LocalContext supplies the context here, and the grid cell passes the
                            // bare image name rather than the full download URL.
                            val intent = Intent(context, HpBiaoQingBaoDetailActivity::class.java)
                            intent.putExtra("imgUrl", imageName)
                            // The receiving activity reads "model" as 1 for this screen; its
                            // meaning is defined there.
                            intent.putExtra("model", 1)
                            context.startActivity(intent)
                        }
                ) {
                    // The factory builds one ImageView per cell. The update lambda calls Glide
                    // again whenever it runs for this imageName, so recycled cells load the new
                    // name into the same view.
                    AndroidView(
                        factory = { ctx ->
                            ImageView(ctx).apply {
                                // CENTER_CROP fills the square cell set by aspectRatio(1f),
                                // cropping any overflow instead of letterboxing; the Box clip
                                // rounds the corners to 6dp.
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        update = { imageView ->
                            Glide.with(imageView.context)
                                .load("http://cdn.example/AI绘画/images/" + imageName)
                                .transform(GlideRoundTransform(imageView.context, 5))
                                .into(imageView)
                        }
                    )
                }
            }
        }
    }
}
