/*
 * Compose editor that draws typed text on a picked picture or a plain coloured square, previews
 * the result and saves it. State lives in four remembered values. drawWords rebuilds the preview
 * only when picture, plain or text changes, so typing a title causes no redraw. GetContent and
 * loadPicture supply the picture, and tapping a swatch drops it. save compresses the current
 * preview and inserts it through RoomUtil_shuimian.insertItem. The result callback posts its toast
 * and finish through HandlerUtils, because it is called on the database thread.
 */
package com.example.module_hp_img_add_word

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvevo.common.utils.HandlerUtils
import com.example.module_dyk_second.ui.utils.RoomUtil_shuimian
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 自绘表情包: typed text on a picked picture or a plain background, saved with a title into
 * 我的作品 (RoomUtil_shuimian: type0 the PNG as Base64, type1 the time, type2 the title).
 */
class HpImgAddWordMainActivity : ComponentActivity() {

    /**
     * These are the swatch colours; index 0, white, is the starting background.
     */
    private val backgrounds = listOf(Color.White, Color(0xFFFFF59D), Color(0xFFF8BBD0), Color(0xFFB3E5FC))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            var picture by remember { mutableStateOf<Bitmap?>(null) }
            var plain by remember { mutableStateOf(backgrounds[0]) }
            var text by remember { mutableStateOf("") }
            var title by remember { mutableStateOf("") }
            // These keys exclude title, so editing the title reuses the bitmap already drawn.
            val result = remember(picture, plain, text) { drawWords(picture, plain.toArgb(), text) }
            // A null uri means the pick was cancelled. A picture loadPicture cannot read keeps the
            // previous one.
            val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) picture = loadPicture(uri) ?: picture
            }
            Column(Modifier.fillMaxSize().background(Color(0xFFF8F8F8)).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Box(Modifier.fillMaxWidth()) {
                    Text("返回", color = Color.DarkGray, modifier = Modifier.align(Alignment.CenterStart).clickable { finish() })
                    Text("自绘表情包", fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.align(Alignment.Center))
                }
                Image(result.asImageBitmap(), contentDescription = "预览", modifier = Modifier.fillMaxWidth().height(260.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A swatch gets a 3 dp border only when no picture is set and it equals plain.
                    // Tapping a swatch clears picture.
                    backgrounds.forEach { c ->
                        Box(Modifier.size(30.dp).background(c).border(if (picture == null && c == plain) 3.dp else 1.dp, Color.DarkGray).clickable { picture = null; plain = c })
                    }
                    Button(onClick = { pick.launch("image/*") }) { Text("选择图片") }
                }
                OutlinedTextField(value = text, onValueChange = { text = it }, label = { Text("输入文字") }, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(value = title, onValueChange = { title = it }, label = { Text("标题") }, singleLine = true, modifier = Modifier.fillMaxWidth())
                Button(onClick = { save(result, title) }, modifier = Modifier.fillMaxWidth()) { Text("保存") }
            }
        }
    }

    /** The picture, at most 512 px on its longer side, or null when it cannot be read. */
    private fun loadPicture(uri: Uri): Bitmap? {
        // The result is null when the stream cannot be opened or BitmapFactory cannot decode it.
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        // A 2048 by 1024 image gets scale 0.25 and becomes 512 by 256. A 300 by 200 image keeps
        // scale 1, so nothing is enlarged.
        val scale = minOf(1f, SIZE.toFloat() / maxOf(bitmap.width, bitmap.height))
        // maxOf(1, ...) keeps thin images from reaching 0 px. A 4000 by 3 image would scale its
        // short side to 0.384, which becomes 1.
        return Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
    }

    /** The text near the bottom of the picture (or of a SIZE x SIZE plain square), outlined in white. */
    private fun drawWords(picture: Bitmap?, plain: Int, text: String): Bitmap {
        // Drawing goes on a mutable copy, so the stored picture stays clean and each redraw starts
        // without old text.
        val out = picture?.copy(Bitmap.Config.ARGB_8888, true)
            ?: Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888).apply { eraseColor(plain) }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Text size follows width: on a 512 px square it is about 73 px, so the stroke below
            // is about 9 px.
            textSize = out.width / 7f
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }
        val canvas = Canvas(out)
        // The baseline sits at 88% of the height, which is about 450 px on a 512 px square.
        val y = out.height * 0.88f
        // The white stroke is drawn first and the black fill over it, leaving a white rim around
        // black letters. In the reverse order the stroke would cover the letters.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = paint.textSize / 8
        paint.color = android.graphics.Color.WHITE
        canvas.drawText(text, out.width / 2f, y, paint)
        paint.style = Paint.Style.FILL
        paint.color = android.graphics.Color.BLACK
        canvas.drawText(text, out.width / 2f, y, paint)
        return out
    }

    private fun save(result: Bitmap, title: String) {
        val png = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect.
        result.compress(Bitmap.CompressFormat.PNG, 100, png)
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date())
        // id stays 0, so Room assigns a new one. NO_WRAP keeps the Base64 text on a single line.
        val item = RoomUtil_shuimian.Item(0, Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP), time, title, null, null, null, null, null, null)
        RoomUtil_shuimian.insertItem(this, item, object : RoomUtil_shuimian.DatabaseCallback<Void?> {
            override fun onSuccess(result: Void?) {
                // The callback runs on the database executor thread, so UI work is posted through
                // HandlerUtils.
                HandlerUtils.getInstance().post {
                    Toast.makeText(this@HpImgAddWordMainActivity, "已保存到我的作品", Toast.LENGTH_SHORT).show()
                    // The screen closes only after a successful save; on failure it stays open
                    // with the edits kept.
                    finish()
                }
            }

            override fun onError(error: String) {
                HandlerUtils.getInstance().post {
                    Toast.makeText(this@HpImgAddWordMainActivity, "保存失败", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private companion object {
        /**
         * SIZE is both the side of the plain square and the cap on a picked picture's longer side.
         */
        const val SIZE = 512
    }
}
