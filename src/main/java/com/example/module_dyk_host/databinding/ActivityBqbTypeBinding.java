/*
 * Holds typed references to the views of the activity_bqb_type layout, so callers need no
 * findViewById lookups. The static inflate overloads create the layout, and bind wraps a view that
 * is already inflated. The short inflate forms and the one-argument bind fill in
 * DataBindingUtil.getDefaultComponent() and forward to the longer forms, so every path reaches
 * ViewDataBinding with this layout id. ViewDataBinding then builds a concrete subclass whose
 * constructor fills the final fields below.
 */
package com.example.module_dyk_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_dyk_host.R;

public abstract class ActivityBqbTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout ivAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each field is assigned exactly once here, from the views the subclass located.
   * _localFieldCount is passed up so ViewDataBinding can size its table of observed fields.
   */
  protected ActivityBqbTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, LinearLayout ivAd, ImageView ivBack, RecyclerView rvList,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivAd = ivAd;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBqbTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBqbTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBqbTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters, and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ActivityBqbTypeBinding>inflateInternal(inflater, R.layout.activity_bqb_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBqbTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBqbTypeBinding>inflateInternal(inflater, R.layout.activity_bqb_type, null, false, component);
  }

  @NonNull
  public static ActivityBqbTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBqbTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class registered for this layout id, and the cast
    // relies on that class extending this one.
    return (ActivityBqbTypeBinding)bind(component, view, R.layout.activity_bqb_type);
  }
}
