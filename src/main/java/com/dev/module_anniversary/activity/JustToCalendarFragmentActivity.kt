package com.dev.module_anniversary.activity

import com.dev.module_anniversary.R
import com.dev.module_anniversary.databinding.ActivityJustToCalendarBinding
import com.dev.module_anniversary.fragment.CalendarFragment
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.model.BaseViewModel

/**
 * Screen whose only content is a CalendarFragment placed in flContainer.
 */
class JustToCalendarFragmentActivity :
    BaseMvvmActivity<ActivityJustToCalendarBinding, BaseViewModel>() {
    override fun initLayout() = R.layout.activity_just_to_calendar

    override fun initView() {
        // commit() is asynchronous, so the fragment is not yet attached when initView returns.
        // After a recreation the restored fragment already sits in flContainer.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
            supportFragmentManager.beginTransaction().add(R.id.flContainer, CalendarFragment()).commit()
        }
    }

    override fun initBR(): Int = 0
}
