/*
 * Lets a fragment describe its screen as a composable: onCreateView returns a new ComposeView that
 * calls the subclass's ComposeContent. The composition is disposed when the view's lifecycle owner
 * is destroyed, so it lasts as long as the fragment's view, not the fragment.
 */
package com.dev.module_ui_composable.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/** A fragment whose whole view is a ComposeView showing [ComposeContent]. */
abstract class AbstractComposeFragment : Fragment() {

    @Composable
    abstract fun ComposeContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ComposeContent() }
        }
}
