/*
 * Fragment registered with ARouter under the path below that draws AnniversaryMain inside
 * JetComposableTheme as its Compose content, and asks AdUtils to destroy the banner ad when it is
 * destroyed.
 */
package com.dev.module_anniversary.fragment

import androidx.compose.runtime.Composable
import com.alibaba.android.arouter.facade.annotation.Route
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment
import com.torvato.lib_base.utils.AdUtils

@Route(path = "/module_zqc_anniversary/route/AnniversaryFragment")
class AnniversaryFragment : AbstractComposeFragment() {

    @Composable
    override fun ComposeContent() {
        JetComposableTheme {
            AnniversaryMain()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }
}
