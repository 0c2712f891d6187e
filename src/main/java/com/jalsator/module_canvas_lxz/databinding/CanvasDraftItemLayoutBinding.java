/*
 * Wraps the inflated canvas_draft_item_layout, whose root is a ConstraintLayout, and gives callers
 * its six required child views as final fields. Both inflate overloads inflate the layout
 * detached, add it to the parent only on request, then hand it to bind. bind looks up the views in
 * a fixed order and constructs the binding only when all six are present. The first absent id ends
 * the lookup and is reported by resource name in a NullPointerException.
 */
package com.jalsator.module_canvas_lxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsator.module_canvas_lxz.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CanvasDraftItemLayoutBinding implements ViewBinding {
    /**
     * The item's root view, cast by bind; the layout root must be a ConstraintLayout or the cast
     * throws.
     */
    private final ConstraintLayout rootView;
    public final ImageView ivBg;
    public final ShapeableImageView ivCover;
    public final ImageView ivDelete;
    /**
     * A nested ConstraintLayout found by id beneath the root, separate from rootView itself.
     */
    public final ConstraintLayout longActionView;
    public final TextView tvDraftName;
    public final TextView tvRiqi;

    private CanvasDraftItemLayoutBinding (ConstraintLayout rootView, ImageView ivBg, ShapeableImageView ivCover, ImageView ivDelete, ConstraintLayout longActionView, TextView tvDraftName, TextView tvRiqi) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivCover = ivCover;
        this.ivDelete = ivDelete;
        this.longActionView = longActionView;
        this.tvDraftName = tvDraftName;
        this.tvRiqi = tvRiqi;
    }

    public ConstraintLayout getRoot () {
        return rootView;
    }

    public static CanvasDraftItemLayoutBinding inflate (LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CanvasDraftItemLayoutBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so root is the item's own view even when a parent is supplied;
        // the parent is used only for layout parameters.
        View root = inflater.inflate(R.layout.canvas_draft_item_layout, parent, false);
        if (attachToParent) {
            // Only done on request, because a RecyclerView adapter normally leaves attaching to
            // the list; parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CanvasDraftItemLayoutBinding bind (View rootView) {
        // Keeps the id of the current lookup so the error below names the first view that was
        // missing.
        int id;
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg != null) {
                id = R.id.ivCover;
                // The lookup's result type comes from the assignment, so a view under this id that
                // is not a ShapeableImageView fails with ClassCastException.
                ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
                if (ivCover != null) {
                    id = R.id.ivDelete;
                    ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
                    if (ivDelete != null) {
                        id = R.id.longActionView;
                        ConstraintLayout longActionView = ViewBindings.findChildViewById(rootView, id);
                        if (longActionView != null) {
                            id = R.id.tvDraftName;
                            TextView tvDraftName = ViewBindings.findChildViewById(rootView, id);
                            if (tvDraftName != null) {
                                id = R.id.tvRiqi;
                                TextView tvRiqi = ViewBindings.findChildViewById(rootView, id);
                                if (tvRiqi != null) {
                                    return new CanvasDraftItemLayoutBinding((ConstraintLayout) rootView, ivBg, ivCover, ivDelete, longActionView, tvDraftName, tvRiqi);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; no binding is created and later ids are
            // skipped.
            break missingId;
        }
        // Turns the failed numeric id back into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
