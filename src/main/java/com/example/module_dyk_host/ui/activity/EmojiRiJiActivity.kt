package com.example.module_dyk_host.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.setContent
import com.torvato.lib_base.utils.AdUtils

class EmojiRiJiActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val context = LocalActivity.current
            // LocalActivity is nullable; the !! relies on this composition being set from an
            // activity, as it is here.
            EmojiRiJiScreen(
                context = context!!,
                onBack = { finish() }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }
}
