/*
 * Gives typed access to four views of the activity_art_list layout: a banner container, a back
 * icon, a list and a title. Its inflate and bind entry points all reach the data binding base
 * class with R.layout.activity_art_list. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take the component directly.
 */
package com.example.module_dyk_third.databinding;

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

import com.example.module_dyk_third.R;

public abstract class ActivityArtListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in views they have already found in the layout; _localFieldCount goes to the
   * superclass unchanged.
   */
  protected ActivityArtListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView ivBack, RecyclerView rvData, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityArtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArtListBinding>inflateInternal(inflater, R.layout.activity_art_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, nothing is attached, so the caller places the
    // returned root where it is needed.
    return ViewDataBinding.<ActivityArtListBinding>inflateInternal(inflater, R.layout.activity_art_list, null, false, component);
  }

  public static ActivityArtListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArtListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call goes through the registered mappers. For this layout,
    // DataBinderMapperImpl accepts the view only if its tag is "layout/activity_art_list_0" and
    // throws otherwise.
    return (ActivityArtListBinding)bind(component, view, R.layout.activity_art_list);
  }
}
