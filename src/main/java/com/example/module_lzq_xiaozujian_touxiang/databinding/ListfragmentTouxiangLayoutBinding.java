/*
 * Gives typed access to the single RecyclerView of listfragment_touxiang_layout and the ways to
 * obtain this binding. The inflate variants inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. Both are resolved by
 * DataBinderMapperImpl.getDataBinder, which returns ListfragmentTouxiangLayoutBindingImpl only
 * when the root carries this layout's tag.
 */
package com.example.module_lzq_xiaozujian_touxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_xiaozujian_touxiang.R;

public abstract class ListfragmentTouxiangLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlcvListfragmentTouxiang;

  /**
   * _localFieldCount is 0 here because the layout observes nothing.
   */
  protected ListfragmentTouxiangLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlcvListfragmentTouxiang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlcvListfragmentTouxiang = rlcvListfragmentTouxiang;
  }

  @NonNull
  public static ListfragmentTouxiangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListfragmentTouxiangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListfragmentTouxiangLayoutBinding>inflateInternal(inflater, R.layout.listfragment_touxiang_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListfragmentTouxiangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListfragmentTouxiangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the view.
    return ViewDataBinding.<ListfragmentTouxiangLayoutBinding>inflateInternal(inflater, R.layout.listfragment_touxiang_layout, null, false, component);
  }

  public static ListfragmentTouxiangLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListfragmentTouxiangLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws when view lacks a tag or is the root of another layout.
    return (ListfragmentTouxiangLayoutBinding)bind(component, view, R.layout.listfragment_touxiang_layout);
  }
}
