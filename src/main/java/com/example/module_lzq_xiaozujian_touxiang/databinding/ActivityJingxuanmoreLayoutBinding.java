/*
 * Gives typed access to the three views with ids in activity_jingxuanmore_layout (the banner
 * container, the back button and the list) and the ways to obtain this binding. The inflate
 * variants inflate the layout through ViewDataBinding.inflateInternal, and bind wraps a view that
 * is already inflated. Both end in DataBinderMapperImpl.getDataBinder, which returns
 * ActivityJingxuanmoreLayoutBindingImpl only when the root's tag matches this layout.
 */
package com.example.module_lzq_xiaozujian_touxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_lzq_xiaozujian_touxiang.R;

public abstract class ActivityJingxuanmoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivJingxuanmoreBack;

  @NonNull
  public final RecyclerView rlcvJingxuanmore;

  /**
   * The subclass calls this with views it pulled out of the inflated tree. _localFieldCount is the
   * number of observed fields, which is 0 for this layout.
   */
  protected ActivityJingxuanmoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView ivJingxuanmoreBack, RecyclerView rlcvJingxuanmore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivJingxuanmoreBack = ivJingxuanmoreBack;
    this.rlcvJingxuanmore = rlcvJingxuanmore;
  }

  @NonNull
  public static ActivityJingxuanmoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component set through DataBindingUtil is used.
    // With attachToRoot true, the inflated view is added to root as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJingxuanmoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJingxuanmoreLayoutBinding>inflateInternal(inflater, R.layout.activity_jingxuanmore_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJingxuanmoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJingxuanmoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container, and the view
    // is left detached for the caller to add.
    return ViewDataBinding.<ActivityJingxuanmoreLayoutBinding>inflateInternal(inflater, R.layout.activity_jingxuanmore_layout, null, false, component);
  }

  public static ActivityJingxuanmoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJingxuanmoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws IllegalArgumentException if view is the root of another layout, and
    // RuntimeException if view has no tag.
    return (ActivityJingxuanmoreLayoutBinding)bind(component, view, R.layout.activity_jingxuanmore_layout);
  }
}
