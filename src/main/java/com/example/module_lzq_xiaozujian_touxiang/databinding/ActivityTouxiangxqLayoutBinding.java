/*
 * Gives typed access to the six views with ids in activity_touxiangxq_layout: the banner
 * container, the back button, the ivTouxiangxqCun TextView, the icon and zan images, and the
 * recycler list. The inflate variants go through ViewDataBinding.inflateInternal, and bind wraps
 * an existing view. Both end in DataBinderMapperImpl.getDataBinder, which builds
 * ActivityTouxiangxqLayoutBindingImpl only when the root's tag matches this layout.
 */
package com.example.module_lzq_xiaozujian_touxiang.databinding;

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

import com.example.module_lzq_xiaozujian_touxiang.R;

public abstract class ActivityTouxiangxqLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivTouxiangxqBack;

  /**
   * This field holds a TextView despite its iv prefix.
   */
  @NonNull
  public final TextView ivTouxiangxqCun;

  @NonNull
  public final ImageView ivTouxiangxqIcon;

  @NonNull
  public final ImageView ivTouxiangxqZan;

  @NonNull
  public final RecyclerView rlcvTouxiangxq;

  /**
   * Parameters arrive in alphabetical field order, not layout order. The subclass picks each one
   * from its slot array.
   */
  protected ActivityTouxiangxqLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView ivTouxiangxqBack, TextView ivTouxiangxqCun, ImageView ivTouxiangxqIcon, ImageView ivTouxiangxqZan, RecyclerView rlcvTouxiangxq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivTouxiangxqBack = ivTouxiangxqBack;
    this.ivTouxiangxqCun = ivTouxiangxqCun;
    this.ivTouxiangxqIcon = ivTouxiangxqIcon;
    this.ivTouxiangxqZan = ivTouxiangxqZan;
    this.rlcvTouxiangxq = rlcvTouxiangxq;
  }

  @NonNull
  public static ActivityTouxiangxqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTouxiangxqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTouxiangxqLayoutBinding>inflateInternal(inflater, R.layout.activity_touxiangxq_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTouxiangxqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTouxiangxqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached for the caller to add.
    return ViewDataBinding.<ActivityTouxiangxqLayoutBinding>inflateInternal(inflater, R.layout.activity_touxiangxq_layout, null, false, component);
  }

  public static ActivityTouxiangxqLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTouxiangxqLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws if view has no tag or its tag names another layout, so this succeeds only
    // on a root of activity_touxiangxq_layout.
    return (ActivityTouxiangxqLayoutBinding)bind(component, view, R.layout.activity_touxiangxq_layout);
  }
}
