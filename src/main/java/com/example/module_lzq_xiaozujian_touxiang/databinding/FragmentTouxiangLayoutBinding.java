/*
 * Declares the data-binding view holder for the fragment_touxiang_layout resource. Five public
 * final fields expose the id-tagged views: the banner frame, a text view, a RecyclerView, a
 * TabLayout and a ViewPager2. Static factories either inflate that layout or wrap a view that is
 * already inflated. Each inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart, which does the work through
 * ViewDataBinding. The concrete subclass supplies the views through the protected constructor.
 */
package com.example.module_lzq_xiaozujian_touxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.module_lzq_xiaozujian_touxiang.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTouxiangLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView fragmentJingxuanmore;

  @NonNull
  public final RecyclerView rlcvFragmenttouxiang;

  @NonNull
  public final TabLayout tbBiaoqingbaomore;

  @NonNull
  public final ViewPager2 vpBiaoqingbaoxq;

  /**
   * Called by the concrete subclass once it has located the views. The arguments are stored as
   * given, so each field's non-null contract depends on the caller passing views that were found.
   */
  protected FragmentTouxiangLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, TextView fragmentJingxuanmore, RecyclerView rlcvFragmenttouxiang,
      TabLayout tbBiaoqingbaomore, ViewPager2 vpBiaoqingbaoxq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.fragmentJingxuanmore = fragmentJingxuanmore;
    this.rlcvFragmenttouxiang = rlcvFragmenttouxiang;
    this.tbBiaoqingbaomore = tbBiaoqingbaomore;
    this.vpBiaoqingbaoxq = vpBiaoqingbaoxq;
  }

  @NonNull
  public static FragmentTouxiangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouxiangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, with root
    // and attachToRoot keeping their LayoutInflater meaning.
    return ViewDataBinding.<FragmentTouxiangLayoutBinding>inflateInternal(inflater, R.layout.fragment_touxiang_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTouxiangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouxiangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<FragmentTouxiangLayoutBinding>inflateInternal(inflater, R.layout.fragment_touxiang_layout, null, false, component);
  }

  public static FragmentTouxiangLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTouxiangLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a binding for the view, checked against this layout id,
    // and the result is cast to this class.
    return (FragmentTouxiangLayoutBinding)bind(component, view, R.layout.fragment_touxiang_layout);
  }
}
