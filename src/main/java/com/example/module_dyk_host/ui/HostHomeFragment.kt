/*
 * Tells its base class the layout id and gives variable id 0. initView then fills the binding's
 * ComposeView with HostHomeScreen.
 */
package com.example.module_dyk_host.ui

import android.os.Bundle
import android.view.View
import com.example.module_dyk_host.R
import com.example.module_dyk_host.databinding.FragmentHostHomeBinding
import com.example.module_dyk_host.ui.screen.HostHomeScreen
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel

/**
 * 首页 tab：在 fragment_host_home 的 ComposeView 中显示 HostHomeScreen
 */
class HostHomeFragment : BaseMvvmFragment<FragmentHostHomeBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.fragment_host_home
    override fun initBR(): Int = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // setContent replaces any earlier composition in this view, so calling initView again does
        // not stack screens.
        binding.composeView.setContent {
            HostHomeScreen()
        }
    }
}
