/*
 * Implements ActivityHpQuTuType2Binding by mapping the layout's views into the inherited fields,
 * keeping dirty bits for pending work, and turning two clicks into calls on the bound
 * BaseViewModel. The constructor creates two click callbacks and calls invalidateAll, which marks
 * bit 0x2 and requests a rebind. executeBindings later clears the flags and attaches the
 * callbacks. A click reaches _internalCallbackOnClick with the callback's id and reads mData at
 * that moment, so a model set after the listeners are attached still receives the clicks.
 */
package com.example.module_dyk_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_dyk_host.BR;
import com.example.module_dyk_host.R;

public class ActivityHpQuTuType2BindingImpl extends ActivityHpQuTuType2Binding implements com.example.module_dyk_host.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id. Slots 0 to 2 are
        // filled from the layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ai_hui_detail_rv, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.customs_tb_title, 5);
        sViewsWithIds.put(R.id.qu_tu_iv1, 6);
        sViewsWithIds.put(R.id.qu_tu_et1, 7);
        sViewsWithIds.put(R.id.bannerContainer, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityHpQuTuType2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8. For example, bindings[8] holds the view with id
        // bannerContainer, and bindings[1] holds toGifGenerate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHpQuTuType2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker the layout set for mapBindings, leaving the
        // view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.toGifGenerate.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.example.module_dyk_host.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.example.module_dyk_host.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit executeBindings checks before attaching the click
                // listeners.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.data is known here. Any other id returns false, so the caller can tell the
        // variable was not accepted.
        if (BR.data == variableId) {
            setData((com.torvato.lib_base.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torvato.lib_base.model.BaseViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. executeBindings attaches listeners only under
            // 0x2, so a model change alone rebinds no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a setData arriving during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvato.lib_base.model.BaseViewModel Data = mData;

        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback2);
            this.toGifGenerate.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.torvato.lib_base.model.BaseViewModel Data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                // A click while no model is set does nothing.
                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {




                    // A click on toGifGenerate sets type 3, and the button in slot 2 below sets
                    // type 2.
                    Data.setCurrentType(3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.torvato.lib_base.model.BaseViewModel Data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {




                    Data.setCurrentType(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
