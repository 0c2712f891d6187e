/*
 * Renders the diary form as one scrollable Compose column and turns its buttons into repository
 * writes that then close the activity. Every form value lives in a MutableState or
 * SnapshotStateList handed in from outside. invoke only reads those holders and writes user input
 * back into them, so the caller keeps the values across recompositions. Tag creation and image
 * picking go through launchers passed in, and their results reach this form only through tagsPool
 * and selectedImages. isEditMode picks the bottom bar: delete and update of the entry
 * passedDiaryId, or save of a new entry dated passedDate.
 */
package com.example.module_dyk_host.ui.activity

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color as AndroidColor
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.example.module_dyk_host.R
import com.example.module_dyk_host.ui.data.DiaryItemData
import com.example.module_dyk_host.ui.data.DiaryRepository
import java.time.format.DateTimeFormatter

/**
 * Holds no state of its own: each argument is either a fixed value for this screen or a state
 * holder owned by the caller. Building a fresh instance on each recomposition therefore loses
 * nothing, as long as the same holders are passed. The buttons dereference passedDiaryId in edit
 * mode and passedDate in create mode with !!, so those must be non-null in their mode or the click
 * throws.
 */
class WriteDiaryOnCreateContent(
    private val isEditMode: Boolean,
    private val activity: WriteDiaryActivity,
    private val passedDate: String?,
    private val moodName: String,
    private val moodIcon: Int,
    private val weatherName: String,
    private val weatherIcon: Int,
    private val repository: DiaryRepository,
    private val title: MutableState<String>,
    private val cardColors: List<String>,
    private val selectedColorHex: MutableState<String>,
    private val content: MutableState<String>,
    private val createTagLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val tagsPool: MutableState<List<Pair<String, String>>>,
    private val selectedTags: SnapshotStateList<String>,
    private val selectedImages: SnapshotStateList<String>,
    private val pickImageLauncher: ManagedActivityResultLauncher<String, List<Uri>>,
    private val passedDiaryId: String?,
    private val existingDiary: DiaryItemData?
) {
    /**
     * Operator invoke lets the instance be called like a composable with the padding to honor. The
     * Modifier order matters. The outer padding keeps the grey background out of the padded area.
     * The horizontal padding sits inside the background, so the background still spans the full
     * width. verticalScroll comes last, so only the content scrolls.
     */
    @Composable
        operator fun invoke(padding: PaddingValues) {
            // 核心页面滚动主容器
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .background(Color(0xFFF7F8FA))
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(modifier = Modifier.height(12.dp))

                // ---------------------------------------------------------
                // 【模块一】笔记标题区块
                // ---------------------------------------------------------
                Text(
                    text = "笔记标题",
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )

                // Each keystroke writes straight into the shared title state, and the next
                // composition shows it through value. The title is not trimmed here, so leading or
                // trailing spaces are saved as typed.
                FormInputBox(
                    value = title.value,
                    onValueChange = { title.value = it },
                    hint = "写下碎碎念的标题"
                )

                Spacer(modifier = Modifier.height(14.dp))

                // ---------------------------------------------------------
                // 【模块二】卡片颜色选择器
                // ---------------------------------------------------------
                Text(
                    text = "卡片颜色",
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Selection is plain string equality against selectedColorHex, so "#FFFFFF"
                    // and "#ffffff" count as different swatches. Each hex must be a string
                    // android.graphics.Color.parseColor accepts, such as "#RRGGBB", or parsing
                    // throws IllegalArgumentException during composition.
                    cardColors.forEach { hex ->
                        val isSelected = selectedColorHex.value == hex
                        // 单色圆形色块
                        Box(
                            modifier = Modifier
                                .size(26.dp)
                                .background(Color(AndroidColor.parseColor(hex)), CircleShape)
                                .border(
                                    width = if (isSelected) 2.dp else 1.dp,
                                    color = if (isSelected) Color(0xFFA3E265) else Color.LightGray,
                                    shape = CircleShape
                                )
                                .clickable { selectedColorHex.value = hex }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(14.dp))

                // ---------------------------------------------------------
                // 【模块三】正文内容输入
                // ---------------------------------------------------------
                Text(
                    text = "笔记内容",
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // Same two-way binding as the title, with heightOverride set to 120.dp for longer
                // text. A blank body blocks both save and update further down.
                FormInputBox(
                    value = content.value,
                    onValueChange = { content.value = it },
                    hint = "记录此刻心情...",
                    heightOverride = 120.dp
                )

                Spacer(modifier = Modifier.height(14.dp))

                // ---------------------------------------------------------
                // 【模块四】标签选择器
                // ---------------------------------------------------------
                Text(
                    text = "标签选择",
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // The tag row scrolls horizontally, so any number of tags plus the trailing add
                // button fit on one line without wrapping.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp)
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tags are matched by name only: pool entries are (name, background hex)
                    // pairs, while selectedTags stores names. Two pool entries with the same name
                    // therefore toggle together. A selected name that is absent from the pool
                    // stays in selectedTags but has no chip. Each bColor must also be parseable by
                    // parseColor.
                    tagsPool.value.forEach { (tagName, bColor) ->
                        val isChecked = selectedTags.contains(tagName)
                        Column(
                            modifier = Modifier.padding(top = 4.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The click adds or removes the name using the isChecked value read in
                            // this composition. Because selectedTags is a SnapshotStateList, the
                            // change triggers recomposition, which recomputes isChecked and swaps
                            // the fill to the highlight color. clip comes before background and
                            // clickable, so both the fill and the touch feedback follow the 6.dp
                            // rounded corners.
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(
                                        if (isChecked) Color(0xFFA3E265) else Color(
                                            AndroidColor.parseColor(bColor)
                                        )
                                    )
                                    .clickable {
                                        // 多标签追加剔除机制
                                        if (isChecked) selectedTags.remove(tagName)
                                        else selectedTags.add(tagName)
                                    }
                                    .padding(horizontal = 14.dp, vertical = 6.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = tagName,
                                    color = if (isChecked) Color.White else Color.DarkGray,
                                    fontSize = 12.sp
                                )
                            }
                            // 选中时在标签下方显示勾选图标
                            if (isChecked) {
                                // The check icon R.mipmap.a_rj_cj_16 takes 4.dp of top padding
                                // plus 14.dp of size, 18.dp in total.
                                Image(
                                    painter = painterResource(R.mipmap.a_rj_cj_16),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(top = 4.dp)
                                        .size(14.dp)
                                )
                            } else {
                                // This 18.dp spacer matches the icon's 4.dp + 14.dp. Checked and
                                // unchecked chips therefore keep the same column height, and the
                                // vertically centered row doesn't jump when a tag is toggled.
                                Spacer(modifier = Modifier.height(18.dp))
                            }
                        }
                    }
                    // 大加号扩充标签直通按钮
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(Color(0xFF333333), RoundedCornerShape(6.dp))
                            .clickable {
                                // Opens CreateTagActivity for a result. This form doesn't add the
                                // new tag itself; it appears only once tagsPool.value is replaced
                                // with a list that contains it.
                                createTagLauncher.launch(
                                    Intent(
                                        activity,
                                        CreateTagActivity::class.java
                                    )
                                )
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            Icons.Default.Add,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                    }
                }

                Spacer(modifier = Modifier.height(14.dp))

                // ---------------------------------------------------------
                // 【模块五】今日照片配图区块
                // ---------------------------------------------------------
                Text(
                    text = "今日照片 (多张选择)",
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // Images are kept as URI strings and parsed back with Uri.parse for Coil's
                // AsyncImage. ContentScale.Crop fills each 60.dp square by cutting off the longer
                // side. The row doesn't scroll: three thumbnails plus the add tile with 8.dp gaps
                // need 4 × 60 + 3 × 8 = 264.dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // 渲染所有已选 Uri 图片帧片
                    selectedImages.forEach { uri ->
                        AsyncImage(
                            model = Uri.parse(uri),
                            contentDescription = null,
                            modifier = Modifier
                                .size(60.dp)
                                .clip(RoundedCornerShape(6.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // 若还没有选定满三张，显示外框添加入口
                    if (selectedImages.size < 3) {
                        Box(
                            modifier = Modifier
                                .size(60.dp)
                                .background(Color.White, RoundedCornerShape(6.dp))
                                .border(1.dp, Color.LightGray, RoundedCornerShape(6.dp))
                                .clickable { pickImageLauncher.launch("image/*") },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(Icons.Default.Add, contentDescription = null, tint = Color.Gray)
                        }
                    }
                }

                Spacer(modifier = Modifier.height(35.dp))

                // ---------------------------------------------------------
                // 【模块六】底部操作分流：编辑模式显示删除与更新两个按钮，新建模式显示保存按钮
                // ---------------------------------------------------------
                if (isEditMode) {
                    // Delete gets weight 1 and update gets weight 1.2. After the 12.dp gap, update
                    // therefore takes 1.2 / 2.2, about 55%, of the remaining width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Delete runs on the first tap with no confirmation step. It needs
                        // passedDiaryId non-null. It reports RESULT_OK just like update and save,
                        // so the result code tells the caller only that something changed, not
                        // what.
                        Button(
                            onClick = {
                                repository.deleteDiaryById(passedDiaryId!!)
                                Toast.makeText(activity, "数据已成功删除", Toast.LENGTH_SHORT)
                                    .show()
                                activity.setResult(RESULT_OK)
                                activity.finish()
                            },
                            modifier = Modifier
                                .weight(1f)
                                .height(46.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            colors = ButtonDefaults.buttonColors(
                                Color(0xFFE53935)
                            )
                        ) { Text("删除", color = Color.White) }

                        // Both title and content must contain a non-whitespace character. A title
                        // of only spaces fails isNotBlank, which shows a toast and leaves the
                        // screen open with the input intact.
                        Button(
                            onClick = {
                                if (title.value.isNotBlank() && content.value.isNotBlank()) {
                                    // When the diary being edited is known, its original date is
                                    // kept. Only when existingDiary is null does the update fall
                                    // back to today's date, formatted as yyyy-MM-dd.
                                    val saveDate = existingDiary?.date ?: java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                                    // Likewise the original time is kept. The fallback is the
                                    // current clock time as HH:mm, so 9:05 in the morning becomes
                                    // "09:05".
                                    val saveTime = existingDiary?.time ?: java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))
                                    // The positional call passes passedDiaryId, so saveDiary
                                    // receives the same id as the entry being edited. Mood and
                                    // weather come from constructor values, so this screen cannot
                                    // change them. toList copies the tag and image lists, so later
                                    // changes to the state lists don't reach the saved item.
                                    repository.saveDiary(DiaryItemData(passedDiaryId!!, saveDate, saveTime, title.value, content.value, moodName, moodIcon, weatherName, weatherIcon, selectedColorHex.value, selectedTags.toList(), selectedImages.toList()))
                                    Toast.makeText(activity, "更新完成！", Toast.LENGTH_SHORT).show()
                                    // setResult has to run before finish for RESULT_OK to be
                                    // delivered to the screen that launched this activity.
                                    activity.setResult(RESULT_OK)
                                    activity.finish()
                                } else {
                                    // Failed validation only shows a toast; nothing is written and
                                    // the activity stays open.
                                    Toast.makeText(activity, "标题与内容不可留空", Toast.LENGTH_SHORT).show()
                                }
                            },
                            modifier = Modifier
                                .weight(1.2f)
                                .height(46.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            colors = ButtonDefaults.buttonColors(
                                Color(0xFF1A1A1A)
                            )
                        ) { Text("更新", color = Color.White) }


                    }
                } else {
                    // Create mode shows a single full-width save button. It runs the same blank
                    // check as update, written as the inverse condition.
                    Button(
                        onClick = {
                            // 两项合法性缺失拦截
                            if (title.value.isBlank() || content.value.isBlank()) {
                                Toast.makeText(activity, "请完善标题和内容", Toast.LENGTH_SHORT)
                                    .show()
                            } else {
                                // A new entry takes its date from passedDate rather than today, so
                                // it is filed under the day chosen before this screen opened. Only
                                // the time comes from the clock, in the same HH:mm form used for
                                // updates.
                                val date = passedDate!!
                                val timeStr = java.time.LocalTime.now()
                                    .format(DateTimeFormatter.ofPattern("HH:mm"))
                                // 新建记录，ID 使用默认值
                                repository.saveDiary(
                                    DiaryItemData(
                                        date = date,
                                        time = timeStr,
                                        title = title.value,
                                        content = content.value,
                                        moodName = moodName,
                                        moodIconRes = moodIcon,
                                        weatherName = weatherName,
                                        weatherIconRes = weatherIcon,
                                        cardColorHex = selectedColorHex.value,
                                        tags = selectedTags.toList(),
                                        images = selectedImages.toList()
                                    )
                                )
                                // Save, update and delete all follow the same order: repository
                                // write, toast, RESULT_OK, finish. The toast is shown with the
                                // activity as context and still appears after the activity closes.
                                Toast.makeText(activity, "保存成功！", Toast.LENGTH_SHORT).show()
                                activity.setResult(RESULT_OK)
                                activity.finish()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(46.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        colors = ButtonDefaults.buttonColors(
                            Color(0xFF1A1A1A)
                        )
                    ) { Text("保存", color = Color.White, fontWeight = FontWeight.Bold) }
                }
                // Leaves 30.dp below the buttons, so the last button isn't flush against the
                // bottom edge when the column is scrolled to its end.
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
}
