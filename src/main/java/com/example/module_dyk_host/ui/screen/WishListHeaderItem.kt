/*
 * Renders the wish-list header as a lazy list item, with a back arrow and title on the left and a
 * round add button on the right. The item keeps no state of its own. The arrow calls onBackClick,
 * and the button sets the caller-owned showAddDialog to true; this code never sets it back to
 * false.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.module_dyk_host.R

@Composable
internal fun LazyItemScope.WishListHeaderItem(
    onBackClick: () -> Unit,
    showAddDialog: MutableState<Boolean>,
) {
        // SpaceBetween pushes the arrow-and-title group to the start of the full-width row and the
        // add button to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The clickable modifier comes after size, so the tap area is the 24dp icon
                // itself.
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onBackClick() }
                )
                Spacer(Modifier.width(12.dp))
                // With Color.Unspecified, the title colour comes from the text style or the
                // surrounding content colour instead of a fixed value.
                Text(
                    text = "我的心愿清单",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Unspecified
                )
            }

            // The clickable is on the Surface, so a tap anywhere on the dark circle, padding
            // included, sets the flag.
            Surface(
                shape = CircleShape,
                color = Color(0XFF2A2A2A),
                modifier = Modifier.clickable { showAddDialog.value = true }
            ) {
                Row(
                    modifier = Modifier.padding(PaddingValues(horizontal = 12.dp, vertical = 8.dp))
                ) {
                    // With tint Unspecified, the mipmap image keeps its own colours instead of
                    // being recoloured to the content colour.
                    Icon(
                        painter = painterResource(id = R.mipmap.a_sy_qd_7),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
}
