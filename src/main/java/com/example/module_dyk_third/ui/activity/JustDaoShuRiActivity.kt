/*
 * Styles the status bar, fetches a fragment by its ARouter route path and adds it to the
 * flContainer view of this activity's layout.
 */
package com.example.module_dyk_third.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_dyk_third.R
import com.example.module_dyk_third.databinding.ActivityJustDaoshuriBinding
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.lib_base.model.BaseViewModel

class JustDaoShuRiActivity : BaseMvvmActivity<ActivityJustDaoshuriBinding, BaseViewModel>() {

    override fun initLayout(): Int = R.layout.activity_just_daoshuri

    override fun initBR(): Int = 0
    override fun initView() {

        BaseUtils.setStatusBarLucency(this)

        // navigation() returns a plain object, and the cast throws if the route does not resolve
        // to a Fragment.
        val fragment = ARouter.getInstance()
            .build("/module_zqc_anniversary/route/AnniversaryFragment")
            .navigation() as Fragment

        supportFragmentManager.beginTransaction()
            .add(R.id.flContainer, fragment)
            .commit()
    }

}
