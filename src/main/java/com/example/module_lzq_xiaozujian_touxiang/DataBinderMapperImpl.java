/*
 * Lets the data binding library turn an inflated view of one of this module's four layouts into
 * its binding class. Layout resource ids are first narrowed to local codes 1 to 4 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against that layout's
 * tag string and builds the matching binding. getLayoutId works the other way, from tag string to
 * resource id, and convertBrIdToString names binding ids. collectDependencies hands over the
 * mappers of the libraries whose layouts this module also uses.
 */
package com.example.module_lzq_xiaozujian_touxiang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_lzq_xiaozujian_touxiang.databinding.ActivityJingxuanmoreLayoutBindingImpl;
import com.example.module_lzq_xiaozujian_touxiang.databinding.ActivityTouxiangxqLayoutBindingImpl;
import com.example.module_lzq_xiaozujian_touxiang.databinding.FragmentTouxiangLayoutBindingImpl;
import com.example.module_lzq_xiaozujian_touxiang.databinding.ListfragmentTouxiangLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYJINGXUANMORELAYOUT = 1;

  private static final int LAYOUT_ACTIVITYTOUXIANGXQLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTTOUXIANGLAYOUT = 3;

  private static final int LAYOUT_LISTFRAGMENTTOUXIANGLAYOUT = 4;

  /**
   * Maps a resource id to a local code. SparseIntArray.get yields 0 for any id not put here, and
   * both getDataBinder methods read 0 as "not one of this module's layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jingxuanmore_layout, LAYOUT_ACTIVITYJINGXUANMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_touxiangxq_layout, LAYOUT_ACTIVITYTOUXIANGXQLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touxiang_layout, LAYOUT_FRAGMENTTOUXIANGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listfragment_touxiang_layout, LAYOUT_LISTFRAGMENTTOUXIANGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_touxiang_layout gives 3 and picks the third case below. A
    // layout from elsewhere gives 0, skips the whole block and returns null, meaning this mapper
    // does not know it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root must still carry the tag it got at inflation. A missing tag is a
      // RuntimeException. A tag naming another layout or variant gives IllegalArgumentException
      // rather than a binding of the wrong shape.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYJINGXUANMORELAYOUT: {
          if ("layout/activity_jingxuanmore_layout_0".equals(tag)) {
            return new ActivityJingxuanmoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jingxuanmore_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTOUXIANGXQLAYOUT: {
          if ("layout/activity_touxiangxq_layout_0".equals(tag)) {
            return new ActivityTouxiangxqLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_touxiangxq_layout is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTOUXIANGLAYOUT: {
          if ("layout/fragment_touxiang_layout_0".equals(tag)) {
            return new FragmentTouxiangLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touxiang_layout is invalid. Received: " + tag);
        }
        case LAYOUT_LISTFRAGMENTTOUXIANGLAYOUT: {
          if ("layout/listfragment_touxiang_layout_0".equals(tag)) {
            return new ListfragmentTouxiangLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listfragment_touxiang_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Handles the multi-root form. A null or empty array gives null, and for a known layout only
    // the first view's tag is checked. No case builds a binding here, so the result is null or the
    // missing-tag exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // Reverses the tag check: a tag such as "layout/listfragment_touxiang_layout_0" maps to its
    // resource id. Null and unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, giving "_all". Any other id gives null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the base adapters, the quick-adapter library and lib_base, so bindings
    // for layouts defined there resolve through the same chain.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_jingxuanmore_layout_0", R.layout.activity_jingxuanmore_layout);
      sKeys.put("layout/activity_touxiangxq_layout_0", R.layout.activity_touxiangxq_layout);
      sKeys.put("layout/fragment_touxiang_layout_0", R.layout.fragment_touxiang_layout);
      sKeys.put("layout/listfragment_touxiang_layout_0", R.layout.listfragment_touxiang_layout);
    }
  }
}
