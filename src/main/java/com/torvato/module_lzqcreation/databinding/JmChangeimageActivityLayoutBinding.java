package com.torvato.module_lzqcreation.databinding;

import android.view.View;

/**
 * Base binding for jm_changeimage_activity_layout, which binds no view but its root.
 */
public abstract class JmChangeimageActivityLayoutBinding extends RootOnlyBinding {
  protected JmChangeimageActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
