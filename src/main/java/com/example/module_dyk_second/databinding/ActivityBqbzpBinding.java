/*
 * Holds the four views of activity_bqbzp that carry ids as final fields, and gives two ways to get
 * the binding: inflate the layout or bind a root that is already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_bqbzp. Both bind overloads go
 * through the mapper lookup for that layout id, so the root must carry the tag that
 * DataBinderMapperImpl checks. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.module_dyk_second.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_dyk_second.R;

/**
 * Base binding for activity_bqbzp (我的作品): back button, 清空, banner container and the grid.
 */
public abstract class ActivityBqbzpBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView qkong;

  @NonNull
  public final RecyclerView rvPic;

  protected ActivityBqbzpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView ivBack, TextView qkong, RecyclerView rvPic) {
    // The fields are set once here, in the order ActivityBqbzpBindingImpl passes them out of its
    // bindings array; it passes 0 for _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.qkong = qkong;
    this.rvPic = rvPic;
  }

  @NonNull
  public static ActivityBqbzpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBqbzpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBqbzpBinding>inflateInternal(inflater, R.layout.activity_bqbzp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBqbzpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBqbzpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and the caller adds
    // it to a hierarchy.
    return ViewDataBinding.<ActivityBqbzpBinding>inflateInternal(inflater, R.layout.activity_bqbzp, null, false, component);
  }

  public static ActivityBqbzpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBqbzpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBqbzpBinding)bind(component, view, R.layout.activity_bqbzp);
  }
}
