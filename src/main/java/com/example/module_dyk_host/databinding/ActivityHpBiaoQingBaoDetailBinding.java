/*
 * Exposes the views of the activity_hp_biao_qing_bao_detail layout as typed final fields: a
 * toolbar with a title, an image, a save button image and a banner container. Instances come only
 * from the static factories. inflate creates the layout, and bind attaches to a view inflated
 * elsewhere. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() before delegating. All routes end in ViewDataBinding with
 * this one layout id, which constructs a subclass that passes the views to the protected
 * constructor.
 */
package com.example.module_dyk_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_dyk_host.R;

public abstract class ActivityHpBiaoQingBaoDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final ImageView detailSaveBt;

  @NonNull
  public final Toolbar returnTb;

  /**
   * The views arrive already resolved and typed, so reading a field never searches the view
   * hierarchy again.
   */
  protected ActivityHpBiaoQingBaoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, TextView customsTbTitle,
      ImageView detailImg, ImageView detailSaveBt, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.detailImg = detailImg;
    this.detailSaveBt = detailSaveBt;
    this.returnTb = returnTb;
  }

  @NonNull
  public static ActivityHpBiaoQingBaoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHpBiaoQingBaoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the app-wide default component, which is null unless one
    // was registered through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpBiaoQingBaoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHpBiaoQingBaoDetailBinding>inflateInternal(inflater, R.layout.activity_hp_biao_qing_bao_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHpBiaoQingBaoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no layout parameters are applied to the root at inflation time.
    return ViewDataBinding.<ActivityHpBiaoQingBaoDetailBinding>inflateInternal(inflater, R.layout.activity_hp_biao_qing_bao_detail, null, false, component);
  }

  @NonNull
  public static ActivityHpBiaoQingBaoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHpBiaoQingBaoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHpBiaoQingBaoDetailBinding)bind(component, view, R.layout.activity_hp_biao_qing_bao_detail);
  }
}
