package com.example.module_dyk_host.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.LocalContext
import com.torvato.lib_base.utils.AdUtils

class AllDynamicMemesActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Inside this activity's setContent, this context is the activity itself.
            val context = LocalContext.current
            DynamicMemesScreen(
                context = context,
                onBack = { finish() }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // No view or id is passed, so this call is not tied to any view of this screen.
        AdUtils.destroyBannerAd()
    }
}
