/*
 * Fragment base class: onCreateView inflates the data-binding layout and binds a fragment-scoped
 * view model found by reflection, then onViewCreated calls initView().
 */
package com.torvato.lib_base.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torvato.lib_base.activity.viewModelClass
import com.torvato.lib_base.model.BaseViewModel

/**
 * Fragment on a data-binding layout with a view model of its second type argument.
 */
abstract class BaseMvvmFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    protected abstract fun initLayout(): Int
    protected abstract fun initBR(): Int
    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container; the FragmentManager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false)
        viewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        if (initBR() != 0) binding.setVariable(initBR(), viewModel)
        // Uses the view's lifecycle, so bound LiveData stops updating once the view is destroyed,
        // even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    fun navigateTo(cls: Class<*>) {
        // requireContext() throws if the fragment is not attached.
        startActivity(Intent(requireContext(), cls))
    }
}
