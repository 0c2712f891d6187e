/*
 * Abstract binding for the home fragment layout, exposing its ComposeView. Every inflate overload
 * ends in inflateInternal with R.layout.fragment_host_home, and bind resolves an existing view
 * against that same layout. The overloads without a component argument fill in DataBindingUtil's
 * default component. Because the type is abstract, callers always receive an instance of a
 * subclass.
 */
package com.example.module_dyk_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_dyk_host.R;

public abstract class FragmentHostHomeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected FragmentHostHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Non-null view with id compose_view, supplied by the subclass constructor.
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentHostHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHostHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHostHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHostHomeBinding>inflateInternal(inflater, R.layout.fragment_host_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHostHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<FragmentHostHomeBinding>inflateInternal(inflater, R.layout.fragment_host_home, null, false, component);
  }

  @NonNull
  public static FragmentHostHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHostHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to carry a binding for fragment_host_home.
    return (FragmentHostHomeBinding)bind(component, view, R.layout.fragment_host_home);
  }
}
