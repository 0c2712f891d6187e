/*
 * Wraps the inflated activity_canvas_create layout and gives callers its five required child views
 * as final fields, so they need no repeated lookups. Both inflate overloads end in bind, which
 * looks up each id in a fixed order and builds the binding only when every view is found. The
 * first id that is not found is turned into its resource name and thrown as a
 * NullPointerException. getRoot returns the LinearLayout that bind cast from the view it was
 * given.
 */
package com.jalsator.module_canvas_lxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsator.module_canvas_lxz.R;

public final class ActivityCanvasCreateBinding implements ViewBinding {
    /**
     * The layout root; bind casts the given view to LinearLayout, so a root of another type fails
     * with ClassCastException.
     */
    private final LinearLayout rootView;
    public final FrameLayout bannerContainer;
    public final ImageView imageBack;
    public final LinearLayout layoutPic;
    public final LinearLayout layoutZdy;
    public final RecyclerView sizeList;

    private ActivityCanvasCreateBinding (LinearLayout rootView, FrameLayout bannerContainer, ImageView imageBack, LinearLayout layoutPic, LinearLayout layoutZdy, RecyclerView sizeList) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.imageBack = imageBack;
        this.layoutPic = layoutPic;
        this.layoutZdy = layoutZdy;
        this.sizeList = sizeList;
    }

    public LinearLayout getRoot () {
        return rootView;
    }

    public static ActivityCanvasCreateBinding inflate (LayoutInflater inflater) {
        // Uses a null parent and no attach, so the new view hierarchy is left detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    public static ActivityCanvasCreateBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand afterwards, so root is always the
        // layout's own root view and not the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.activity_canvas_create, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCanvasCreateBinding bind (View rootView) {
        // id always holds the last id tried, so after the break it names the first view that was
        // not found.
        int id;
        missingId: {
            id = R.id.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer != null) {
                id = R.id.image_back;
                ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
                if (imageBack != null) {
                    id = R.id.layout_pic;
                    LinearLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
                    if (layoutPic != null) {
                        id = R.id.layout_zdy;
                        LinearLayout layoutZdy = ViewBindings.findChildViewById(rootView, id);
                        if (layoutZdy != null) {
                            id = R.id.sizeList;
                            RecyclerView sizeList = ViewBindings.findChildViewById(rootView, id);
                            if (sizeList != null) {
                                return new ActivityCanvasCreateBinding((LinearLayout) rootView, bannerContainer, imageBack, layoutPic, layoutZdy, sizeList);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; the views after that one are never
            // checked.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
