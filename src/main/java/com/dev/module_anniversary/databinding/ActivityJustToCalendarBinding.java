/*
 * Gives typed access to the single id'd view of activity_just_to_calendar, the flContainer frame,
 * and offers static ways to inflate the layout or bind an already inflated view. Each factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_just_to_calendar, so the
 * module mapper picks ActivityJustToCalendarBindingImpl by the root's tag. The shorter overloads
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.dev.module_anniversary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_anniversary.R;

/**
 * Base binding for activity_just_to_calendar; each field is the view with the matching id, set once in the
 * constructor.
 */
public abstract class ActivityJustToCalendarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  protected ActivityJustToCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; otherwise root only lends layout
   * params.
   */
  @NonNull
  public static ActivityJustToCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJustToCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJustToCalendarBinding>inflateInternal(inflater, R.layout.activity_just_to_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJustToCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJustToCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJustToCalendarBinding>inflateInternal(inflater, R.layout.activity_just_to_calendar, null, false, component);
  }

  /**
   * The view must carry the layout/activity_just_to_calendar_0 tag, or the mapper throws
   * IllegalArgumentException.
   */
  public static ActivityJustToCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJustToCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJustToCalendarBinding)bind(component, view, R.layout.activity_just_to_calendar);
  }
}
