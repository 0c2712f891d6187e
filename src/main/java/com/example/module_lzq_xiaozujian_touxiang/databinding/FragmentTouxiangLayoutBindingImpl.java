/*
 * Concrete binding for fragment_touxiang_layout. Its constructor has mapBindings walk the inflated
 * tree once and fill a six-slot array: slot 0 is the root ScrollView, and slots 1 to 5 are the
 * views in the static id table. Those slots are then handed to the parent's fields. The layout
 * declares no variables or observed fields, so the rebind cycle only toggles the dirty flags:
 * invalidateAll marks them and requests a rebind, and executeBindings clears them without touching
 * any view.
 */
package com.example.module_lzq_xiaozujian_touxiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_xiaozujian_touxiang.R;

public class FragmentTouxiangLayoutBindingImpl extends FragmentTouxiangLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and these numbers must match the indexes
        // read in the private constructor; for example, bannerContainer is slot 3 and is passed
        // first to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_jingxuanmore, 1);
        sViewsWithIds.put(R.id.rlcv_fragmenttouxiang, 2);
        sViewsWithIds.put(R.id.bannerContainer, 3);
        sViewsWithIds.put(R.id.tb_biaoqingbaomore, 4);
        sViewsWithIds.put(R.id.vp_biaoqingbaoxq, 5);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentTouxiangLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTouxiangLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so nothing observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that layout processing leaves on the root to locate it, now that the view
        // is held in mboundView0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings would report true until the constructor's
     * invalidateAll narrows the flags to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
