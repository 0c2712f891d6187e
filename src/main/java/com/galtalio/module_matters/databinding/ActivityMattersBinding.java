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

/**
 * Binds the activity_matters layout, whose root must be a RelativeLayout.
 */
public final class ActivityMattersBinding implements ViewBinding {
    public final FrameLayout bannerContainer;
    public final ImageView ivAdd;
    public final ImageView ivFanhui;
    private final RelativeLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewpager;

    private ActivityMattersBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = relativeLayout;
        this.bannerContainer = frameLayout;
        this.ivAdd = imageView;
        this.ivFanhui = imageView2;
        this.tabLayout = tabLayout;
        this.viewpager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMattersBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so layout params from a parent are not applied and the view is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMattersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToParent is always false here. When z is true the view is added by hand, so
        // viewGroup must be non-null then.
        View inflate = layoutInflater.inflate(R.layout.activity_matters, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityMattersBinding bind(View view) {
        // i always holds the id currently being looked up, so the exception names the first view
        // that was not found.
        int i = R.id.bannerContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.iv_add;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.iv_fanhui;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                    if (tabLayout != null) {
                        i = R.id.viewpager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
                        if (viewPager != null) {
                            // If the inflated root is not a RelativeLayout, this cast throws
                            // ClassCastException.
                            return new ActivityMattersBinding((RelativeLayout) view, frameLayout, imageView, imageView2, tabLayout, viewPager);
                        }
                    }
                }
            }
        }
        // Reached only when one of the findChildViewById lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
