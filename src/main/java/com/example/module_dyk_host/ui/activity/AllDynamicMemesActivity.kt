/*
 * Sets AllDynamicMemesScreen as the activity's whole Compose content. On destroy, once the base
 * teardown has run, it asks AdUtils to destroy the banner ad.
 */
package com.example.module_dyk_host.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.example.module_dyk_host.ui.screen.AllDynamicMemesScreen
import com.torvato.lib_base.utils.AdUtils

class AllDynamicMemesActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AllDynamicMemesScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }
}
