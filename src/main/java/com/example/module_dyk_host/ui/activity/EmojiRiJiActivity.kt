/*
 * Sets EmojiRiJiScreen as the activity's whole Compose content. On destroy, after the base
 * teardown, it asks AdUtils to destroy the banner ad.
 */
package com.example.module_dyk_host.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.example.module_dyk_host.ui.screen.EmojiRiJiScreen
import com.torvato.lib_base.utils.AdUtils

class EmojiRiJiActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EmojiRiJiScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }
}
