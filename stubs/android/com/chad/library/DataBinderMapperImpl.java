/* Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served): its data-binding mapper, which binds nothing. */
package com.chad.library;

public class DataBinderMapperImpl extends com.torvato.lib_base.DataBinderMapperImpl {
}
