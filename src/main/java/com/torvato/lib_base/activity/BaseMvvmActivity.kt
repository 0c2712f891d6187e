/*
 * Screen base class: inflates a data-binding layout, finds its view model through reflection on
 * its type arguments, binds that model, and then hands over to initView().
 */
package com.torvato.lib_base.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.torvato.lib_base.model.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Activity on a data-binding layout with a view model of its second type argument.
 */
abstract class BaseMvvmActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM
    lateinit var mContext: Context

    protected abstract fun initLayout(): Int
    protected abstract fun initBR(): Int
    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        binding = DataBindingUtil.setContentView(this, initLayout())
        // The view model is scoped to the activity and survives configuration changes.
        viewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        // A BR id of 0 skips binding the view model into the layout.
        if (initBR() != 0) binding.setVariable(initBR(), viewModel)
        binding.lifecycleOwner = this
        // Runs last, so subclasses can already use binding and viewModel.
        initView()
    }
}

/** The class given as the second type argument of a BaseMvvm screen. */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> viewModelClass(screen: Class<*>): Class<VM> {
    var type = screen.genericSuperclass
    // Climbs the superclass chain to the nearest parameterized superclass; for X :
    // BaseMvvmActivity<XBinding, XVM> that gives XVM at index 1.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[1] as Class<VM>
}
