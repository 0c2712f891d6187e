/*
 * Lets the user pick up to nine images, encodes them into an animated GIF on a worker thread, and
 * saves the result to the public Pictures folder. pickedPaths holds the latest selection. gifFile
 * holds the last encoded file; it is set on the UI thread and read by saveGif(). Making a GIF
 * needs at least two picks, and saving needs a made GIF. Both picking and saving first go through
 * the gallery permission.
 */
package com.torvato.module_hp_img_to_gif

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.squareup.gifencoder.GifEncoder
import com.squareup.gifencoder.ImageOptions
import com.torvato.app.R
import com.torvato.lib_base.utils.JtXXPermissions
import com.torvato.module_hp_img_to_gif.utils.GlideEngine
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 表情包转GIF：选择多张图片，合成为一张动图，预览并保存到相册
 */
class HpImgToGifMainActivity : AppCompatActivity() {
    private val pickedPaths = ArrayList<String>()
    private var gifFile: File? = null
    private lateinit var preview: ImageView
    private lateinit var countText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hp_img_to_gif_main)
        preview = ActivityCompat.requireViewById(this, R.id.gif_preview)
        countText = ActivityCompat.requireViewById(this, R.id.gif_count)
        ActivityCompat.requireViewById<View>(this, R.id.gif_back).setOnClickListener { finish() }
        ActivityCompat.requireViewById<View>(this, R.id.gif_pick).setOnClickListener { selectImg() }
        ActivityCompat.requireViewById<View>(this, R.id.gif_make).setOnClickListener { makeGif() }
        ActivityCompat.requireViewById<View>(this, R.id.gif_save).setOnClickListener { saveGif() }
    }

    /**
     * 选择图片
     */
    private fun selectImg() {
        JtXXPermissions.requestGallery(this) {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(MAX_FRAMES)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Each selection replaces the previous one rather than adding to it.
                        pickedPaths.clear()
                        result.mapTo(pickedPaths) { it.path }
                        countText.text = "已选择${pickedPaths.size}张图片"
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * 子线程合成 GIF，完成后在页面中播放
     */
    private fun makeGif() {
        if (pickedPaths.size < 2) {
            Toaster.show("请至少选择两张图片")
            return
        }
        // A copy, so a new selection made during encoding cannot change the list the worker reads.
        val paths = ArrayList(pickedPaths)
        Thread {
            val file = try {
                encodeGif(paths)
            } catch (e: IOException) {
                null
            }
            runOnUiThread {
                if (file == null) {
                    Toaster.show("GIF生成失败，请重试")
                } else {
                    gifFile = file
                    Glide.with(this).asGif().load(file).into(preview)
                    Toaster.show("GIF生成成功，可保存到相册")
                }
            }
        }.start()
    }

    /**
     * 每张图片缩放到第一张图片的尺寸（长边不超过 MAX_SIDE），依次写成 GIF 的帧
     */
    private fun encodeGif(paths: List<String>): File {
        val dir = File(cacheDir, "gif").apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}.gif")
        try {
            FileOutputStream(file).use { out ->
                var encoder: GifEncoder? = null
                var width = 0
                var height = 0
                for (path in paths) {
                    // Picker paths may be content URIs or plain file paths; both are opened
                    // through the ContentResolver.
                    val uri = if (path.startsWith("content:")) Uri.parse(path) else Uri.fromFile(File(path))
                    val source = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                        ?: throw IOException("cannot decode $path")
                    if (encoder == null) {
                        // The first image fixes the GIF's size, shrunk so its longer side is at
                        // most 480 and never enlarged: 1920x1080 gives scale 0.25 and so 480x270,
                        // while 300x200 stays as it is.
                        val scale = min(1f, MAX_SIDE.toFloat() / max(source.width, source.height))
                        width = max(1, (source.width * scale).roundToInt())
                        // max(1, ...) keeps a very thin image from rounding to zero: 4000x1 scales
                        // to 480x0.12, which becomes 1.
                        height = max(1, (source.height * scale).roundToInt())
                        encoder = GifEncoder(out, width, height, 0)
                    }
                    // Later frames are stretched to that size, whatever their own shape.
                    val frame = Bitmap.createScaledBitmap(source, width, height, true)
                    val pixels = IntArray(width * height)
                    frame.getPixels(pixels, 0, width, 0, 0, width, height)
                    // Each frame shows for 500 ms, so nine images play over 4.5 s.
                    encoder.addImage(pixels, width, ImageOptions().setDelay(FRAME_DELAY_MS, TimeUnit.MILLISECONDS))
                }
                encoder?.finishEncoding()
            }
        } catch (e: IOException) {
            // A partly written file is removed before the error goes on to makeGif().
            file.delete()
            throw e
        }
        return file
    }

    /**
     * 保存到相册
     */
    private fun saveGif() {
        val file = gifFile
        if (file == null) {
            Toaster.show("请先生成GIF")
            return
        }
        JtXXPermissions.requestGallery(this) {
            try {
                saveToGallery(file)
                Toaster.show("已保存到相册")
            } catch (e: IOException) {
                Toaster.show("保存失败，请重试")
            }
        }
    }

    /**
     * 与 DownBitmap 相同：写入相册（Pictures 目录）并通知媒体库
     */
    private fun saveToGallery(file: File) {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // A missing folder that cannot be created aborts with an IOException, which saveGif()
        // reports.
        if (!dir.exists() && !dir.mkdirs()) {
            throw IOException("Cannot create $dir")
        }
        // Named by timestamp; copyTo throws if the name is already taken, and saveGif() then
        // reports a failure.
        val target = file.copyTo(File(dir, "${System.currentTimeMillis()}.gif"))
        // Lets the media store index the copy so it appears in the gallery.
        MediaScannerConnection.scanFile(this, arrayOf(target.absolutePath), arrayOf("image/gif"), null)
    }

    companion object {
        private const val MAX_FRAMES = 9
        private const val MAX_SIDE = 480
        private const val FRAME_DELAY_MS = 500L
    }
}
