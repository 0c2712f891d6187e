/*
 * Shows a Compose screen inside the fragment's layout and passes it whether the fragment is
 * currently visible. The flag is kept in Compose state, so the screen recomposes on each change.
 */
package com.example.module_dyk_second.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import com.example.module_dyk_second.R
import com.example.module_dyk_second.databinding.FragmentSecondHomeBinding
import com.example.module_dyk_second.ui.screen.SecondHomeScreen
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.AdUtils

class SecondHomeFragment : BaseMvvmFragment<FragmentSecondHomeBinding, BaseViewModel>() {

    /**
     * Starts true. onHiddenChanged and onResume both set it to the inverse of the hidden flag.
     */
    private val isVisibleState = mutableStateOf(true)

    override fun initLayout(): Int = R.layout.fragment_second_home
    override fun initBR(): Int = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.composeView.setContent {
            // 传递 opened = true / false 状态
            SecondHomeScreen(opened = isVisibleState.value)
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


        // Releases the banner ad when the fragment is destroyed.
        AdUtils.destroyBannerAd()
    }

}
