/*
 * Holds typed references to the eight id'd views of the activity_answer layout and offers static
 * ways to get an instance: inflate the layout, or bind a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_answer. That path goes through the data-binding runtime and so through the
 * module mapper, which builds ActivityAnswerBindingImpl. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dev.module_anniversary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.module_anniversary.R;

/**
 * Base binding for activity_answer; each field is the view with the matching id, set once in the
 * constructor.
 */
public abstract class ActivityAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerBack;

  @NonNull
  public final LinearLayout answerLy;

  @NonNull
  public final TextView answerNo;

  @NonNull
  public final TextView answerSolve;

  @NonNull
  public final TextView answerSolve2;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final TextView answerYes;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * The views arrive in the order of the layout's id table. _localFieldCount is the number of
   * observed fields; the Impl passes 0 because the layout has no variables.
   */
  protected ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerBack,
      LinearLayout answerLy,
      TextView answerNo,
      TextView answerSolve,
      TextView answerSolve2,
      TextView answerTv,
      TextView answerYes,
      FrameLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerBack = answerBack;
    this.answerLy = answerLy;
    this.answerNo = answerNo;
    this.answerSolve = answerSolve;
    this.answerSolve2 = answerSolve2;
    this.answerTv = answerTv;
    this.answerYes = answerYes;
    this.bannerContainer = bannerContainer;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
   * layout params, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the three-argument form calls this one with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to resolve against.
   */
  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, null, false, component);
  }

  /**
   * The view must have been inflated from activity_answer. The mapper throws
   * IllegalArgumentException if its tag names another layout.
   */
  public static ActivityAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnswerBinding)bind(component, view, R.layout.activity_answer);
  }
}
