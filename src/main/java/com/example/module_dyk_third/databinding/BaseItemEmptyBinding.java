/*
 * Binds base_item_empty, a RelativeLayout holding an image and a text, by looking up the two
 * children by ID. Both inflate forms end in bind, which either returns a binding with every view
 * found or throws naming the first missing ID.
 */
package com.example.module_dyk_third.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_dyk_third.R;

public final class BaseItemEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemEmptyImg;

  @NonNull
  public final TextView itemEmptyText;

  private BaseItemEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemEmptyImg,
      @NonNull TextView itemEmptyText) {
    this.rootView = rootView;
    this.itemEmptyImg = itemEmptyImg;
    this.itemEmptyText = itemEmptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The view is added below only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.base_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.item_empty_img;
      ImageView itemEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyImg == null) {
        // Breaking out of the labelled block skips the return and reaches the error path, with id
        // still naming the view that was not found.
        break missingId;
      }

      id = R.id.item_empty_text;
      TextView itemEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new BaseItemEmptyBinding((RelativeLayout) rootView, itemEmptyImg, itemEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
