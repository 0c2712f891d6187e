package com.torvato.lib_base.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model every screen of the app binds; currentType carries the action a data-bound click
 * asked for.
 */
open class BaseViewModel : ViewModel() {
    val currentType = MutableLiveData(0)

    fun setCurrentType(type: Int) {
        currentType.value = type
    }
}
