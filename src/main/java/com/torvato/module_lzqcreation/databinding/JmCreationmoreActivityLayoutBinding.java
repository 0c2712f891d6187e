package com.torvato.module_lzqcreation.databinding;

import android.view.View;

/**
 * Base binding for jm_creationmore_activity_layout, which binds no view but its root.
 */
public abstract class JmCreationmoreActivityLayoutBinding extends RootOnlyBinding {
  protected JmCreationmoreActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
