/*
 * Gives typed access to the one RecyclerView in fragment_matters_item. inflate builds the view
 * tree without attaching it, adds it to the parent only when asked, and hands the root to bind.
 * bind looks the list up by id and throws with the id's resource name if it is absent.
 */
package com.galtalio.module_matters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtalio.module_matters.R;

/**
 * Binds the fragment_matters_item layout, whose root must be a FrameLayout.
 */
public final class FragmentMattersItemBinding implements ViewBinding {
    public final RecyclerView recyclerview;
    private final FrameLayout rootView;

    private FragmentMattersItemBinding(FrameLayout rootView, RecyclerView recyclerview) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMattersItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMattersItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards means bind gets the layout's own root,
        // not the parent.
        View root = inflater.inflate(R.layout.fragment_matters_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMattersItemBinding bind(View view) {
        int id = R.id.recyclerview;
        // The lookup searches under the root, not the root view itself.
        RecyclerView recyclerview = ViewBindings.findChildViewById(view, id);
        if (recyclerview != null) {
            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new FragmentMattersItemBinding((FrameLayout) view, recyclerview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
