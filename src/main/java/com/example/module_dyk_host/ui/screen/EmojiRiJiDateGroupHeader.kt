package com.example.module_dyk_host.ui.screen

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.torvato.lib_base.utils.AdUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// List header: title for the selected filter date, followed by a banner ad spanning the full width.
@RequiresApi(Build.VERSION_CODES.O)
@Composable
internal fun LazyItemScope.EmojiRiJiDateGroupHeader(
    selectedFilterDate: LocalDate?,
) {
    // No filter date means all diaries, and today's date reads "today". Any other date shows month
    // and day without leading zeros, so month 3 day 5 shows as 3月5日. LocalDate.now() uses the
    // device's default time zone.
    val headerTitle =
        if (selectedFilterDate == null) "全部日记"
        else if (selectedFilterDate == LocalDate.now()) "今天"
        else selectedFilterDate.format(DateTimeFormatter.ofPattern("M月d日"))

    // The two padding calls stack: 16dp on each side, then 24dp above and 8dp below. On a
    // 360dp-wide screen the content is 328dp wide, and the banner Box below widens it back to
    // 360dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp, bottom = 8.dp),
    ) {
        Text(
            text = headerTitle,
            color = TextDark,
            fontSize = 18.sp,
            fontWeight = FontWeight.ExtraBold,
            modifier = Modifier.padding(bottom = 12.dp),
        )

        // --- Negative margin: cancel the Column's horizontal padding ---
        // We use layout() to manually shift the composable to the left by its start padding amount,
        // and reduce its width accordingly.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .layout { measurable, constraints ->
                    // Standard horizontal padding
                    val paddingPx = 16.dp.roundToPx()
                    // Increase available width by adding the padding back
                    val placeable = measurable.measure(
                        constraints.copy(maxWidth = constraints.maxWidth + paddingPx * 2)
                    )
                    // Tell our parent Column layout that we only take up the visible width
                    // minus the padding, and shift the content to the left (negative offset).
                    layout(placeable.width - paddingPx * 2, placeable.height) {
                        // Place at x = -paddingPx. This creates the negative margin effect.
                        placeable.place(-paddingPx, 0)
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The factory runs only when the view is created and update does nothing, so
            // recomposition never reloads the ad.
            AndroidView(
                factory = { ctx ->
                    android.widget.LinearLayout(ctx).apply {
                        layoutParams = android.view.ViewGroup.LayoutParams(
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        gravity = android.view.Gravity.CENTER
                        val adContainer = android.widget.FrameLayout(ctx).apply {
                            id = android.view.View.generateViewId()
                            layoutParams = android.widget.LinearLayout.LayoutParams(
                                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        }
                        addView(adContainer)
                        // The cast throws ClassCastException unless this context is an Activity
                        // itself, not a wrapper around one.
                        AdUtils.loadBannerAd(ctx as Activity, adContainer)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                update = { _ -> }
            )
        }
    }
}
