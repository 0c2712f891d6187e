/*
 * Binds the activity_hp_qu_tu_type2 layout and carries a BaseViewModel as its one data-binding
 * variable. Besides typed fields for the views, it declares the abstract setData, which a concrete
 * subclass implements to store the model and schedule a rebind. getData reads back the stored
 * value. The static inflate and bind factories work as in the other bindings: overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and all of them pass this layout id to
 * ViewDataBinding.
 */
package com.example.module_dyk_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_dyk_host.R;
import com.torvato.lib_base.model.BaseViewModel;

public abstract class ActivityHpQuTuType2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aiHuiDetailRv;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText quTuEt1;

  @NonNull
  public final ImageView quTuIv1;

  @NonNull
  public final TextView toGifGenerate;

  @Bindable
  protected BaseViewModel mData;

  protected ActivityHpQuTuType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aiHuiDetailRv, FrameLayout bannerContainer, TextView customsTbTitle,
      ImageView ivBack, EditText quTuEt1, ImageView quTuIv1, TextView toGifGenerate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiHuiDetailRv = aiHuiDetailRv;
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.ivBack = ivBack;
    this.quTuEt1 = quTuEt1;
    this.quTuIv1 = quTuIv1;
    this.toGifGenerate = toGifGenerate;
  }

  /**
   * Implementations store the value in mData and request a rebind. Null is allowed.
   */
  public abstract void setData(@Nullable BaseViewModel data);

  /**
   * Returns whatever setData last stored, or null before any call.
   */
  @Nullable
  public BaseViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityHpQuTuType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHpQuTuType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpQuTuType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and component is handed on to the
    // binding adapters used by the layout.
    return ViewDataBinding.<ActivityHpQuTuType2Binding>inflateInternal(inflater, R.layout.activity_hp_qu_tu_type2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHpQuTuType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHpQuTuType2Binding>inflateInternal(inflater, R.layout.activity_hp_qu_tu_type2, null, false, component);
  }

  @NonNull
  public static ActivityHpQuTuType2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHpQuTuType2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding class that ViewDataBinding.bind picks for this layout id.
    return (ActivityHpQuTuType2Binding)bind(component, view, R.layout.activity_hp_qu_tu_type2);
  }
}
