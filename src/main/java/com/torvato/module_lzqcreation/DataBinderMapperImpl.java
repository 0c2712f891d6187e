/*
 * Connects four layouts of this module to their binding classes, and supplies name lookups for
 * layout tags and binding ids. getDataBinder converts an R.layout id to a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding. getLayoutId does the reverse
 * mapping, from tag string to R.layout id, through InnerLayoutIdLookup. collectDependencies
 * returns the mappers of seven other modules and libraries.
 */
package com.torvato.module_lzqcreation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_lzqcreation.databinding.FragmentFuguBindingImpl;
import com.torvato.module_lzqcreation.databinding.JmChangeimageActivityLayoutBindingImpl;
import com.torvato.module_lzqcreation.databinding.JmCreationbiaoqingActivityLayoutBindingImpl;
import com.torvato.module_lzqcreation.databinding.JmCreationmoreActivityLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTFUGU = 1;

  private static final int LAYOUT_JMCHANGEIMAGEACTIVITYLAYOUT = 2;

  private static final int LAYOUT_JMCREATIONBIAOQINGACTIVITYLAYOUT = 3;

  private static final int LAYOUT_JMCREATIONMOREACTIVITYLAYOUT = 4;

  /**
   * Keyed by R.layout id, with the values 1 to 4; the initial capacity of 4 matches the four
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fugu, LAYOUT_FRAGMENTFUGU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jm_changeimage_activity_layout, LAYOUT_JMCHANGEIMAGEACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jm_creationbiaoqing_activity_layout, LAYOUT_JMCREATIONBIAOQINGACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jm_creationmore_activity_layout, LAYOUT_JMCREATIONMOREACTIVITYLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_fugu (2131559231) gives 1, while any other layout id gives 0
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout needs a tag on its root view; a null tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFUGU: {
          // The tag must equal the exact string, including the "_0" suffix, and it is the same key
          // stored in InnerLayoutIdLookup; any other tag throws an IllegalArgumentException that
          // names the layout and the tag it received.
          if ("layout/fragment_fugu_0".equals(tag)) {
            return new FragmentFuguBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fugu is invalid. Received: " + tag);
        }
        case  LAYOUT_JMCHANGEIMAGEACTIVITYLAYOUT: {
          if ("layout/jm_changeimage_activity_layout_0".equals(tag)) {
            return new JmChangeimageActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jm_changeimage_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_JMCREATIONBIAOQINGACTIVITYLAYOUT: {
          if ("layout/jm_creationbiaoqing_activity_layout_0".equals(tag)) {
            return new JmCreationbiaoqingActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jm_creationbiaoqing_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_JMCREATIONMOREACTIVITYLAYOUT: {
          if ("layout/jm_creationmore_activity_layout_0".equals(tag)) {
            return new JmCreationmoreActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jm_creationmore_activity_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the tag of views[0] is examined, and there is no case here that builds a binding, so a
    // known layout with a tag still reaches return null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag return 0; "layout/fragment_fugu_0" returns
    // R.layout.fragment_fugu.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all" and id 1 gives "viewModel"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.lib_aixiutudata.DataBinderMapperImpl());
    result.add(new com.fenghuajueli.module_route.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.dorvevo.lib_jtkj_common.DataBinderMapperImpl());
    result.add(new com.dorvevo.module_chat_tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is filled only when the class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Values are the same R.layout ids keyed in INTERNAL_LAYOUT_ID_LOOKUP, so adding a layout
     * means updating both tables and the switch in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_fugu_0", com.torvato.module_lzqcreation.R.layout.fragment_fugu);
      sKeys.put("layout/jm_changeimage_activity_layout_0", com.torvato.module_lzqcreation.R.layout.jm_changeimage_activity_layout);
      sKeys.put("layout/jm_creationbiaoqing_activity_layout_0", com.torvato.module_lzqcreation.R.layout.jm_creationbiaoqing_activity_layout);
      sKeys.put("layout/jm_creationmore_activity_layout_0", com.torvato.module_lzqcreation.R.layout.jm_creationmore_activity_layout);
    }
  }
}
