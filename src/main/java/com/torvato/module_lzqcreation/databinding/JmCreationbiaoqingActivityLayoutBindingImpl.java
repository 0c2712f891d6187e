/*
 * Wraps a layout whose root is its only bound view: the public constructor collects that root into
 * a one-element array through mapBindings, and the private constructor resets the root's tag,
 * records this binding on it with setRootTag and calls invalidateAll to request a first rebind.
 */
package com.torvato.module_lzqcreation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class JmCreationbiaoqingActivityLayoutBindingImpl extends JmCreationbiaoqingActivityLayoutBinding  {

    public JmCreationbiaoqingActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private JmCreationbiaoqingActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
