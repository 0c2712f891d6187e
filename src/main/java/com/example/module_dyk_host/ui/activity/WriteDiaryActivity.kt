/*
 * Keeps the intent in Compose state so the whole form can be rebuilt from it. onCreate stores the
 * launch intent, and onNewIntent swaps in a newer one. The key block then drops every remembered
 * value and launcher, so the form reloads from the new intent. The form state, the repository and
 * two result launchers all go to WriteDiaryOnCreateContent under a titled Scaffold.
 */
package com.example.module_dyk_host.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.module_dyk_host.ui.data.DiaryRepository

/**
 * Writes a new diary (date, mood and weather come as extras) or, with DIARY_ID, edits that diary.
 * It is started with REORDER_TO_FRONT, so a new intent reaching a running instance rebuilds the form.
 */
class WriteDiaryActivity : ComponentActivity() {

    /**
     * Null only until onCreate assigns it, which happens before setContent reads it with !!.
     */
    private val currentIntent = mutableStateOf<Intent?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = DiaryRepository(this)
        // Entry 0, white, is the colour for a diary that has no stored one.
        val cardColors = listOf("#FFFFFF", "#FCE4E4", "#E4F0FC", "#E4FCE4", "#FFF3E0", "#FCE4FC")
        currentIntent.value = intent

        setContent {
            val latestIntent = currentIntent.value!!
            // Keying on the intent object forgets all remembered state below it when the intent
            // changes. Without the key, a new intent would keep the previous title, content and
            // selections.
            key(latestIntent) {
                val diaryId = latestIntent.getStringExtra("DIARY_ID")
                // Searches all stored diaries in turn. The result is null when DIARY_ID is absent
                // or matches nothing, and then every field starts blank or from the extras.
                val existingDiary = remember { diaryId?.let { id -> repository.getAllDiaries().find { it.id == id } } }
                val title = remember { mutableStateOf(existingDiary?.title ?: "") }
                val content = remember { mutableStateOf(existingDiary?.content ?: "") }
                val selectedColorHex = remember { mutableStateOf(existingDiary?.cardColorHex ?: cardColors[0]) }
                val tagsPool = remember { mutableStateOf(repository.getCustomTags()) }
                // Copied into new state lists, so editing tags here leaves the diary's own list
                // untouched.
                val selectedTags = remember { mutableStateListOf(*(existingDiary?.tags ?: emptyList()).toTypedArray()) }
                val selectedImages = remember { mutableStateListOf(*(existingDiary?.images ?: emptyList()).toTypedArray()) }
                // Runs for any result code, and re-reads the pool so tags the repository gained
                // meanwhile appear.
                val createTagLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    tagsPool.value = repository.getCustomTags()
                }
                // Adds picked URIs in order until three are selected. With two already chosen and
                // four picked, only the first of the four is kept. A cancelled pick gives an empty
                // list and changes nothing.
                val pickImageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
                    uris.forEach { if (selectedImages.size < 3) selectedImages.add(it.toString()) }
                }

                // For mood and weather, the stored diary's value wins, then the extra, then "" or
                // icon 0. The call returns a function that is applied to the scaffold padding.
                Scaffold(topBar = { WriteDiaryTitleBar() }) { padding ->
                    WriteDiaryOnCreateContent(
                        diaryId != null,
                        this@WriteDiaryActivity,
                        latestIntent.getStringExtra("SELECTED_DATE"),
                        existingDiary?.moodName ?: latestIntent.getStringExtra("MOOD_NAME") ?: "",
                        existingDiary?.moodIconRes ?: latestIntent.getIntExtra("MOOD_ICON", 0),
                        existingDiary?.weatherName ?: latestIntent.getStringExtra("WEATHER_NAME") ?: "",
                        existingDiary?.weatherIconRes ?: latestIntent.getIntExtra("WEATHER_ICON", 0),
                        repository,
                        title,
                        cardColors,
                        selectedColorHex,
                        content,
                        createTagLauncher,
                        tagsPool,
                        selectedTags,
                        selectedImages,
                        pickImageLauncher,
                        diaryId,
                        existingDiary
                    )(padding)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the shown form, and the state write then triggers
        // the key change.
        setIntent(intent)
        currentIntent.value = intent
    }
}

/** The editor's title bar. */
@Composable
fun WriteDiaryTitleBar() {
    Box(modifier = Modifier.fillMaxWidth().background(Color.White).padding(vertical = 14.dp), contentAlignment = Alignment.Center) {
        Text(text = "写日记", color = Color(0xFF333333), fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

/** A white rounded input with a grey hint while empty. */
@Composable
fun FormInputBox(value: String, onValueChange: (String) -> Unit, hint: String, heightOverride: Dp = 48.dp) {
    // The hint shows only while value is empty and is drawn beneath the text field. The first
    // padding is an outer top gap; the second insets the text inside the white rounded box.
    // heightOverride lets a caller use a taller box.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .height(heightOverride)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 14.dp),
        textStyle = TextStyle(color = Color(0xFF333333), fontSize = 14.sp),
        decorationBox = { innerTextField ->
            if (value.isEmpty()) Text(text = hint, color = Color(0xFFBBBBBB), fontSize = 14.sp)
            innerTextField()
        }
    )
}
