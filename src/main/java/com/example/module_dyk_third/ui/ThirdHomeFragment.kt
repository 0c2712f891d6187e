/*
 * Hosts ThirdHomeScreen in a ComposeView and feeds it an opened flag held in Compose state.
 * Hiding, showing or resuming the fragment recomposes the screen with the new value.
 */
package com.example.module_dyk_third.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import com.example.module_dyk_third.R
import com.example.module_dyk_third.databinding.FragmentThirdHomeBinding
import com.example.module_dyk_third.ui.screen.ThirdHomeScreen
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.AdUtils

class ThirdHomeFragment : BaseMvvmFragment<FragmentThirdHomeBinding, BaseViewModel>() {

    /**
     * True until the fragment reports it is hidden. Reading value inside setContent subscribes the
     * composition to changes.
     */
    private val isVisibleState = mutableStateOf(true)

    override fun initLayout(): Int = R.layout.fragment_third_home
    override fun initBR(): Int = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.composeView.setContent {
            // 传递可见状态给 UI
            ThirdHomeScreen(opened = isVisibleState.value)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isVisibleState.value = !hidden
    }

    override fun onResume() {
        super.onResume()
        // 从后台或其他页面返回时，按是否被隐藏重新标记可见性
        isVisibleState.value = !isHidden
    }


    override fun onDestroy() {
        super.onDestroy()


        // Tears down the banner ad on destroy.
        AdUtils.destroyBannerAd()
    }

}
