/*
 * Inflates the activity_matters layout and looks up its five child views by id, holding them as
 * final fields beside the root. The one-argument inflate uses no parent, and the three-argument
 * form inflates, adds the view to the parent if asked, then hands the root to bind. bind checks
 * each view in a fixed order and stops at the first one missing, throwing with that id's resource
 * name. The root is cast to RelativeLayout, so bind needs a view of that type.
 */
package com.galtalio.module_matters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ijianji.lsx_ui_lib.TabLayout;
import com.galtalio.module_matters.R;

public final class ActivityMattersBinding implements ViewBinding {
    public final FrameLayout bannerContainer;
    public final ImageView ivAdd;
    public final ImageView ivFanhui;
    /**
     * The view passed to bind; getRoot returns it.
     */
    private final RelativeLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewpager;

    private ActivityMattersBinding(RelativeLayout rootView, FrameLayout bannerContainer, ImageView ivAdd, ImageView ivFanhui, TabLayout tabLayout, ViewPager viewpager) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.ivAdd = ivAdd;
        this.ivFanhui = ivFanhui;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMattersBinding inflate(LayoutInflater inflater) {
        // Null parent and false give a detached view; the caller attaches it, as MattersActivity
        // does through setContentView.
        return inflate(inflater, null, false);
    }

    public static ActivityMattersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here. When attachToParent is true the view is added by
        // hand, so parent must be non-null then.
        View root = inflater.inflate(R.layout.activity_matters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMattersBinding bind(View view) {
        // id always holds the id currently being looked up, so the exception names the first view
        // that was not found.
        int id = R.id.bannerContainer;
        FrameLayout bannerContainer = ViewBindings.findChildViewById(view, id);
        if (bannerContainer != null) {
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(view, id);
            if (ivAdd != null) {
                id = R.id.iv_fanhui;
                ImageView ivFanhui = ViewBindings.findChildViewById(view, id);
                if (ivFanhui != null) {
                    id = R.id.tabLayout;
                    TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                    if (tabLayout != null) {
                        id = R.id.viewpager;
                        ViewPager viewpager = ViewBindings.findChildViewById(view, id);
                        if (viewpager != null) {
                            // All five were found, so the view given to bind itself becomes the
                            // root.
                            return new ActivityMattersBinding((RelativeLayout) view, bannerContainer, ivAdd, ivFanhui, tabLayout, viewpager);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if iv_fanhui is absent, id still
        // holds R.id.iv_fanhui and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
