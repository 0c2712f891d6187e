/*
 * Shows WishListScreen inside the composeView of the fragment_host_home layout through the
 * BaseMvvmActivity setup hooks. The screen's back action finishes this activity. On destroy, after
 * the base teardown, it asks AdUtils to destroy the banner ad.
 */
package com.example.module_dyk_host.ui.activity

import com.example.module_dyk_host.R
import com.example.module_dyk_host.databinding.FragmentHostHomeBinding
import com.example.module_dyk_host.ui.screen.WishListScreen
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.AdUtils

class WishListActivity : BaseMvvmActivity<FragmentHostHomeBinding, BaseViewModel>() {

    override fun initLayout() = R.layout.fragment_host_home
    
    override fun initBR() = 0

    override fun initView() {
        // Compose content goes into the bound view here rather than through setContent on the
        // activity.
        binding.composeView.setContent {
            WishListScreen(onBackClick = { finish() })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyBannerAd()
    }
}
