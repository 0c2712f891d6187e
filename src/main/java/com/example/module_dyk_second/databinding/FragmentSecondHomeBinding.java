/*
 * Gives typed access to the ComposeView of fragment_second_home, and two ways to get the binding:
 * inflate the layout or bind a root that is already inflated. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_second_home. The bind overloads go
 * through the mapper lookup for that id, which needs the layout tag that DataBinderMapperImpl
 * checks on the root. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.example.module_dyk_second.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_dyk_second.R;

/**
 * Base binding for fragment_second_home: the ComposeView that hosts SecondHomeScreen.
 */
public abstract class FragmentSecondHomeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected FragmentSecondHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentSecondHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSecondHomeBinding>inflateInternal(inflater, R.layout.fragment_second_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecondHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecondHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached for the caller to
    // place.
    return ViewDataBinding.<FragmentSecondHomeBinding>inflateInternal(inflater, R.layout.fragment_second_home, null, false, component);
  }

  public static FragmentSecondHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecondHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl returns FragmentSecondHomeBindingImpl for this
    // layout when the tag matches.
    return (FragmentSecondHomeBinding)bind(component, view, R.layout.fragment_second_home);
  }
}
