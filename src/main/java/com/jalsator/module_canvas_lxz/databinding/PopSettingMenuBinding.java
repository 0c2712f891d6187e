/*
 * Typed handles to the views of pop_setting_menu: four menu entries and a blank area, all
 * LinearLayouts, under a FrameLayout root. inflate builds the tree without attaching it, adds it
 * to the parent when asked, and passes the root to bind. bind finds the five views by id in a
 * fixed order and builds the binding only when all are present; otherwise it throws with the first
 * missing id's resource name.
 */
package com.jalsator.module_canvas_lxz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsator.module_canvas_lxz.R;

/**
 * Typed handles to the views of pop_setting_menu: the four menu entries and the blank area around them.
 */
public final class PopSettingMenuBinding implements ViewBinding {
    /**
     * Returned by getRoot, typed as the layout's root class.
     */
    private final FrameLayout rootView;
    public final LinearLayout llClear;
    public final LinearLayout llCreate;
    /**
     * The blank area of the menu; it is bound as a LinearLayout like the entries.
     */
    public final LinearLayout llEmpty;
    public final LinearLayout llExport;
    public final LinearLayout llSave;

    /**
     * Private: only bind creates instances, and only after every lookup succeeds, so no field is
     * null.
     */
    private PopSettingMenuBinding (FrameLayout rootView, LinearLayout llClear, LinearLayout llCreate, LinearLayout llEmpty, LinearLayout llExport, LinearLayout llSave) {
        this.rootView = rootView;
        this.llClear = llClear;
        this.llCreate = llCreate;
        this.llEmpty = llEmpty;
        this.llExport = llExport;
        this.llSave = llSave;
    }

    public FrameLayout getRoot () {
        return rootView;
    }

    public static PopSettingMenuBinding inflate (LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated with attach false and added by hand, so bind always receives the
     * layout's own root, not the parent.
     */
    public static PopSettingMenuBinding inflate (LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_setting_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopSettingMenuBinding bind (View rootView) {
        // Keeps the last id tried, so after the block it names the missing view.
        int id;
        // The lookups nest so each runs only after the one before it succeeded; a null drops to
        // the break below.
        missingId: {
            id = R.id.llClear;
            LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
            if (llClear != null) {
                id = R.id.llCreate;
                LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
                if (llCreate != null) {
                    id = R.id.llEmpty;
                    LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
                    if (llEmpty != null) {
                        id = R.id.llExport;
                        LinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
                        if (llExport != null) {
                            id = R.id.llSave;
                            LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
                            if (llSave != null) {
                                // Reached only when all five views were found; the cast assumes
                                // the layout's root is a FrameLayout.
                                return new PopSettingMenuBinding((FrameLayout) rootView, llClear, llCreate, llEmpty, llExport, llSave);
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; the return above is skipped.
            break missingId;
        }
        // For example, if llSave is missing, the message ends with id/llSave.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
