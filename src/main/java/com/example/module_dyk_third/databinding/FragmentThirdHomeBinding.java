/*
 * Each inflate overload ends in inflateInternal with R.layout.fragment_third_home, and each bind
 * overload ends in ViewDataBinding.bind with that same layout. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). A subclass must hand the ComposeView to the
 * constructor, which stores it in the public final field.
 */
package com.example.module_dyk_third.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_dyk_third.R;

/**
 * Base binding for fragment_third_home, exposing only composeView.
 */
public abstract class FragmentThirdHomeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected FragmentThirdHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    // The local field count is the number of observed fields; FragmentThirdHomeBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentThirdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdHomeBinding>inflateInternal(inflater, R.layout.fragment_third_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<FragmentThirdHomeBinding>inflateInternal(inflater, R.layout.fragment_third_home, null, false, component);
  }

  public static FragmentThirdHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The call passes fragment_third_home so the view is bound against that layout.
    return (FragmentThirdHomeBinding)bind(component, view, R.layout.fragment_third_home);
  }
}
