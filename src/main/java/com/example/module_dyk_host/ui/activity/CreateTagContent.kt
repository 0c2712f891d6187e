/*
 * Compose form for a new tag, plus a title text and a back-arrow icon. CreateTagContent keeps no
 * state of its own: the caller owns the name and the selected colour and changes them through the
 * two callbacks. The button saves through the repository and finishes the activity that was passed
 * in. The name field reuses FormInputBox from WriteDiaryActivity.kt.
 */
package com.example.module_dyk_host.ui.activity

import android.app.Activity.RESULT_OK
import android.graphics.Color as AndroidColor
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.module_dyk_host.ui.data.DiaryRepository

/**
 * The new-tag form: a name, a background colour from the palette, and a button that adds the tag
 * to the pool and returns RESULT_OK. A blank name saves nothing.
 */
@Composable
fun CreateTagContent(
    context: CreateTagActivity,
    repository: DiaryRepository,
    name: String,
    onNameChange: (String) -> Unit,
    colors: List<String>,
    selectedColor: String,
    onColorSelect: (String) -> Unit,
    inner: PaddingValues
) {
    // Modifier order matters here. The scaffold padding comes first so the grey background stays
    // inside it, and the 16dp padding after the background insets the content within the grey.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(inner)
            .background(Color(0xFFF7F8FA))
            .padding(16.dp)
    ) {
        Text(text = "标签名称", color = Color.Gray, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        FormInputBox(value = name, onValueChange = onNameChange, hint = "输入标签名称")
        Spacer(modifier = Modifier.height(14.dp))
        Text(text = "标签颜色", color = Color.Gray, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // Each entry must be a string parseColor accepts, or it throws IllegalArgumentException.
        // The ring is chosen by exact string match: 2dp green for the selected entry, 1dp light
        // grey for the rest. A tap only calls onColorSelect, so the ring moves only when the
        // caller passes the new value back.
        Row(modifier = Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            colors.forEach { hex ->
                Spacer(
                    modifier = Modifier
                        .size(30.dp)
                        .background(Color(AndroidColor.parseColor(hex)), CircleShape)
                        .border(if (hex == selectedColor) 2.dp else 1.dp, if (hex == selectedColor) Color(0xFFA3E265) else Color.LightGray, CircleShape)
                        .clickable { onColorSelect(hex) }
                )
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
        Button(
            onClick = {
                if (name.isBlank()) {
                    Toast.makeText(context, "请输入标签名称", Toast.LENGTH_SHORT).show()
                } else {
                    // Only the trimmed name is saved, so "  work " is stored as "work". A name
                    // made only of spaces never gets here, because isBlank is true for it.
                    repository.addCustomTag(name.trim(), selectedColor)
                    // Set before finish so the caller receives RESULT_OK.
                    context.setResult(RESULT_OK)
                    context.finish()
                }
            },
            modifier = Modifier.fillMaxWidth().height(46.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(Color(0xFF1A1A1A))
        ) { Text("确定", color = Color.White, fontWeight = FontWeight.Bold) }
    }
}

@Composable
fun createTagTitle() {
    Text(text = "新建标签", fontSize = 18.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun createTagBackIcon() {
    // Accessibility services read this description out for the icon.
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
}
