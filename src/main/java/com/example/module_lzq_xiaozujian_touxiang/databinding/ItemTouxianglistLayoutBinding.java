/*
 * View-binding holder for item_touxianglist_layout. inflate creates the layout and bind resolves
 * its two ImageViews by id, failing fast when either one is absent. The resulting object keeps the
 * LinearLayout root and both views for callers to read directly. Both inflate overloads end in
 * bind, so the lookup and its error path apply to every way of constructing it.
 */
package com.example.module_lzq_xiaozujian_touxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_lzq_xiaozujian_touxiang.R;

public final class ItemTouxianglistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chakan;

  @NonNull
  public final ImageView ivItemListfragmebtIcon;

  private ItemTouxianglistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chakan, @NonNull ImageView ivItemListfragmebtIcon) {
    this.rootView = rootView;
    this.chakan = chakan;
    this.ivItemListfragmebtIcon = ivItemListfragmebtIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTouxianglistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTouxianglistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the item root itself rather
    // than the parent; attaching is then done by addView when requested.
    View root = inflater.inflate(R.layout.item_touxianglist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTouxianglistLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name
    int id;
    // A break leaves this block with id still naming the view that was not found, and the return
    // is reached only when both lookups succeed.
    missingId: {
      id = R.id.chakan;
      ImageView chakan = ViewBindings.findChildViewById(rootView, id);
      if (chakan == null) {
        break missingId;
      }

      id = R.id.iv_item_listfragmebt_icon;
      ImageView ivItemListfragmebtIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemListfragmebtIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ItemTouxianglistLayoutBinding((LinearLayout) rootView, chakan,
          ivItemListfragmebtIcon);
    }
    // For example, if chakan is found but the icon view is not, id here is
    // R.id.iv_item_listfragmebt_icon and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
