/*
 * Gives typed access to the single view with an ID in activity_just_daoshuri, a FrameLayout
 * container. Its inflate and bind entry points all reach the data binding base class with
 * R.layout.activity_just_daoshuri. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.example.module_dyk_third.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_dyk_third.R;

public abstract class ActivityJustDaoshuriBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * flContainer is set once here and, being final, cannot be replaced afterwards.
   */
  protected ActivityJustDaoshuriBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityJustDaoshuriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJustDaoshuriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters; the layout is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityJustDaoshuriBinding>inflateInternal(inflater, R.layout.activity_just_daoshuri, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJustDaoshuriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJustDaoshuriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false, so the
    // returned root is left unattached.
    return ViewDataBinding.<ActivityJustDaoshuriBinding>inflateInternal(inflater, R.layout.activity_just_daoshuri, null, false, component);
  }

  public static ActivityJustDaoshuriBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJustDaoshuriBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl returns ActivityJustDaoshuriBindingImpl for this
    // layout when the tag is "layout/activity_just_daoshuri_0". A wrong tag throws
    // IllegalArgumentException and a missing one throws RuntimeException.
    return (ActivityJustDaoshuriBinding)bind(component, view, R.layout.activity_just_daoshuri);
  }
}
