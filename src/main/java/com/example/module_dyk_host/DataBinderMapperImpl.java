/*
 * Maps the four data-binding layouts of this module to their generated binding classes and back.
 * getDataBinder turns a layout resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then builds a binding only when the root view's tag names the same
 * layout. getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString
 * turns BR ids into names. collectDependencies returns thirteen mapper instances from other
 * packages.
 */
package com.example.module_dyk_host;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_dyk_host.databinding.ActivityBqbTypeBindingImpl;
import com.example.module_dyk_host.databinding.ActivityHpBiaoQingBaoDetailBindingImpl;
import com.example.module_dyk_host.databinding.ActivityHpQuTuType2BindingImpl;
import com.example.module_dyk_host.databinding.FragmentHostHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBQBTYPE = 1;

  private static final int LAYOUT_ACTIVITYHPBIAOQINGBAODETAIL = 2;

  private static final int LAYOUT_ACTIVITYHPQUTUTYPE2 = 3;

  private static final int LAYOUT_FRAGMENTHOSTHOME = 4;

  /**
   * SparseIntArray.get yields 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bqb_type, LAYOUT_ACTIVITYBQBTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_biao_qing_bao_detail, LAYOUT_ACTIVITYHPBIAOQINGBAODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hp_qu_tu_type2, LAYOUT_ACTIVITYHPQUTUTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_host_home, LAYOUT_FRAGMENTHOSTHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.fragment_host_home (2131559232) gives 4, which selects
    // FragmentHostHomeBindingImpl below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag cannot be checked, so it throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYBQBTYPE: {
          // The tag must be this layout's name with the "_0" suffix; a tag naming any other
          // layout, such as "layout/fragment_host_home_0" for activity_bqb_type, throws
          // IllegalArgumentException.
          if ("layout/activity_bqb_type_0".equals(tag)) {
            return new ActivityBqbTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bqb_type is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYHPBIAOQINGBAODETAIL: {
          if ("layout/activity_hp_biao_qing_bao_detail_0".equals(tag)) {
            return new ActivityHpBiaoQingBaoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_biao_qing_bao_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYHPQUTUTYPE2: {
          if ("layout/activity_hp_qu_tu_type2_0".equals(tag)) {
            return new ActivityHpQuTuType2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_qu_tu_type2 is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHOSTHOME: {
          if ("layout/fragment_host_home_0".equals(tag)) {
            return new FragmentHostHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_host_home is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids not in the lookup table give null here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For known layouts only the first view's tag is checked; in every case this method returns
    // null.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so Java fills its map only on the first call that
    // reaches it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, for example 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 13 matches the thirteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixlevel.lib_photoedit.DataBinderMapperImpl());
    result.add(new com.jalsator.module_canvas_lxz.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.lib_aixiutudata.DataBinderMapperImpl());
    result.add(new com.example.module_hp_img_add_word.DataBinderMapperImpl());
    result.add(new com.fenghuajueli.module_route.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.torvato.module_hp_img_to_gif.DataBinderMapperImpl());
    result.add(new com.torvato.module_lzqcreation.DataBinderMapperImpl());
    result.add(new com.dorvevo.lib_jtkj_common.DataBinderMapperImpl());
    result.add(new com.dorvevo.module_chat_tools.DataBinderMapperImpl());
    result.add(new com.sy.module_picedit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index 0 is "_all", matching BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Holds the same four tag strings that getDataBinder compares against, each keyed to its layout
   * resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_bqb_type_0", R.layout.activity_bqb_type);
      sKeys.put("layout/activity_hp_biao_qing_bao_detail_0", R.layout.activity_hp_biao_qing_bao_detail);
      sKeys.put("layout/activity_hp_qu_tu_type2_0", R.layout.activity_hp_qu_tu_type2);
      sKeys.put("layout/fragment_host_home_0", R.layout.fragment_host_home);
    }
  }
}
