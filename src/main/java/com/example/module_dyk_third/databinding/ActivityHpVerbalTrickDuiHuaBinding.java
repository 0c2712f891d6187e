/*
 * Gives typed access to the four views of activity_hp_verbal_trick_dui_hua that carry IDs: a
 * banner container, the toolbar title text, a list and the toolbar. Its inflate and bind entry
 * points all reach the data binding base class with R.layout.activity_hp_verbal_trick_dui_hua. The
 * forms without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.example.module_dyk_third.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_dyk_third.R;

public abstract class ActivityHpVerbalTrickDuiHuaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView customsTbTitle;

  @NonNull
  public final RecyclerView duiHuaRv;

  @NonNull
  public final Toolbar returnTb;

  /**
   * ActivityHpVerbalTrickDuiHuaBindingImpl calls this with 0 local fields and views taken from its
   * mapped bindings array. Slot 3 becomes bannerContainer, slot 2 customsTbTitle, slot 4 duiHuaRv
   * and slot 1 returnTb.
   */
  protected ActivityHpVerbalTrickDuiHuaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer, TextView customsTbTitle,
      RecyclerView duiHuaRv, Toolbar returnTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.customsTbTitle = customsTbTitle;
    this.duiHuaRv = duiHuaRv;
    this.returnTb = returnTb;
  }

  @NonNull
  public static ActivityHpVerbalTrickDuiHuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpVerbalTrickDuiHuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters for the inflated layout; attachToRoot
    // decides whether the layout is also added to root.
    return ViewDataBinding.<ActivityHpVerbalTrickDuiHuaBinding>inflateInternal(inflater, R.layout.activity_hp_verbal_trick_dui_hua, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHpVerbalTrickDuiHuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHpVerbalTrickDuiHuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false, so the
    // returned root is left unattached.
    return ViewDataBinding.<ActivityHpVerbalTrickDuiHuaBinding>inflateInternal(inflater, R.layout.activity_hp_verbal_trick_dui_hua, null, false, component);
  }

  public static ActivityHpVerbalTrickDuiHuaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHpVerbalTrickDuiHuaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves through the mappers. DataBinderMapperImpl builds
    // ActivityHpVerbalTrickDuiHuaBindingImpl only when the view's tag is
    // "layout/activity_hp_verbal_trick_dui_hua_0", which is why the cast holds.
    return (ActivityHpVerbalTrickDuiHuaBinding)bind(component, view, R.layout.activity_hp_verbal_trick_dui_hua);
  }
}
