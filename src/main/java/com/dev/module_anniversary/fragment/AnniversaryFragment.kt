package com.dev.module_anniversary.fragment

import androidx.compose.runtime.Composable
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment
import com.torvato.lib_base.utils.AdUtils

class AnniversaryFragment : AbstractComposeFragment() {

    @Composable
    override fun ComposeContent() {
        JetComposableTheme {
            AnniversaryMain()
        }
    }

    /**
     * Releases the banner ad when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }
}
