/*
 * Wraps the inflated activity_draft layout, whose root is a ConstraintLayout, and gives callers
 * its seven required child views as final fields. Either inflate overload inflates the layout
 * detached, optionally adds it to the parent, then passes it to bind. bind checks the ids one
 * after another and builds the binding only if all seven are found. Otherwise it stops at the
 * first missing one and throws a NullPointerException that names that id's resource.
 */
package com.jalsator.module_canvas_lxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsator.module_canvas_lxz.R;

public final class ActivityDraftBinding implements ViewBinding {
    /**
     * The layout root, cast by bind from the given view; a root that is not a ConstraintLayout
     * fails with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout informationFlowContainer;
    public final ImageView ivBack;
    public final ImageView ivNoting;
    public final RecyclerView rvDraftView;
    public final TextView tvAdd;
    public final TextView tvDraftTitle;
    public final TextView tvTitle2;

    private ActivityDraftBinding (ConstraintLayout rootView, FrameLayout informationFlowContainer, ImageView ivBack, ImageView ivNoting, RecyclerView rvDraftView, TextView tvAdd, TextView tvDraftTitle, TextView tvTitle2) {
        this.rootView = rootView;
        this.informationFlowContainer = informationFlowContainer;
        this.ivBack = ivBack;
        this.ivNoting = ivNoting;
        this.rvDraftView = rvDraftView;
        this.tvAdd = tvAdd;
        this.tvDraftTitle = tvDraftTitle;
        this.tvTitle2 = tvTitle2;
    }

    public ConstraintLayout getRoot () {
        return rootView;
    }

    public static ActivityDraftBinding inflate (LayoutInflater inflater) {
        // A null parent with attach false leaves the new view unattached, so the caller must add
        // getRoot() to a window or container.
        return inflate(inflater, null, false);
    }

    public static ActivityDraftBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to inflate, so the returned root is the layout's own view;
        // passing true would make inflate return the parent instead.
        View root = inflater.inflate(R.layout.activity_draft, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDraftBinding bind (View rootView) {
        // Tracks the id being looked up so the error after the block can name the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.informationFlowContainer;
            FrameLayout informationFlowContainer = ViewBindings.findChildViewById(rootView, id);
            if (informationFlowContainer != null) {
                id = R.id.iv_back;
                ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.ivNoting;
                    ImageView ivNoting = ViewBindings.findChildViewById(rootView, id);
                    if (ivNoting != null) {
                        id = R.id.rvDraftView;
                        RecyclerView rvDraftView = ViewBindings.findChildViewById(rootView, id);
                        if (rvDraftView != null) {
                            id = R.id.tvAdd;
                            // Example: if the layout has no tvAdd, id is R.id.tvAdd here, the
                            // branch fails, control breaks out, and the message ends with that
                            // id's resource name; tvDraftTitle and tvTitle2 are not checked.
                            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
                            if (tvAdd != null) {
                                id = R.id.tvDraftTitle;
                                TextView tvDraftTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvDraftTitle != null) {
                                    id = R.id.tvTitle2;
                                    TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle2 != null) {
                                        return new ActivityDraftBinding((ConstraintLayout) rootView, informationFlowContainer, ivBack, ivNoting, rvDraftView, tvAdd, tvDraftTitle, tvTitle2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Resolves the numeric id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
