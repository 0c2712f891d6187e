package com.torvato.module_lzqcreation.databinding;

import android.view.View;

/**
 * Base binding for fragment_fugu, which binds no view but its root.
 */
public abstract class FragmentFuguBinding extends RootOnlyBinding {
  protected FragmentFuguBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
