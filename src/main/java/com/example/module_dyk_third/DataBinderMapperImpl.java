/*
 * Builds data bindings for four layouts of this module. getDataBinder turns a layout resource ID
 * into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the expected "layout/<name>_0" string, and creates the matching binding implementation.
 * getLayoutId goes the other way, from tag string to resource ID, through InnerLayoutIdLookup.
 * convertBrIdToString maps binding variable IDs to names through InnerBrLookup.
 * collectDependencies lists the mappers of other libraries and modules.
 */
package com.example.module_dyk_third;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_dyk_third.databinding.ActivityArtListBindingImpl;
import com.example.module_dyk_third.databinding.ActivityHpVerbalTrickDuiHuaBindingImpl;
import com.example.module_dyk_third.databinding.ActivityJustDaoshuriBindingImpl;
import com.example.module_dyk_third.databinding.FragmentThirdHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYARTLIST = 1;

  private static final int LAYOUT_ACTIVITYHPVERBALTRICKDUIHUA = 2;

  private static final int LAYOUT_ACTIVITYJUSTDAOSHURI = 3;

  private static final int LAYOUT_FRAGMENTTHIRDHOME = 4;

  /**
   * Keys are R.layout resource IDs and values are the local codes above; the initial capacity of 4
   * matches the four entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_dyk_third.R.layout.activity_art_list, LAYOUT_ACTIVITYARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_dyk_third.R.layout.activity_hp_verbal_trick_dui_hua, LAYOUT_ACTIVITYHPVERBALTRICKDUIHUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_dyk_third.R.layout.activity_just_daoshuri, LAYOUT_ACTIVITYJUSTDAOSHURI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.module_dyk_third.R.layout.fragment_third_home, LAYOUT_FRAGMENTTHIRDHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the ID of R.layout.activity_just_daoshuri yields 3, which selects the
    // LAYOUT_ACTIVITYJUSTDAOSHURI case. A layout not in the table yields 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTLIST: {
          // The tag must equal this exact string. Any other tag, even on a view of the right
          // layout, raises IllegalArgumentException naming the layout and the received value.
          if ("layout/activity_art_list_0".equals(tag)) {
            return new ActivityArtListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_art_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHPVERBALTRICKDUIHUA: {
          if ("layout/activity_hp_verbal_trick_dui_hua_0".equals(tag)) {
            return new ActivityHpVerbalTrickDuiHuaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hp_verbal_trick_dui_hua is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJUSTDAOSHURI: {
          if ("layout/activity_just_daoshuri_0".equals(tag)) {
            return new ActivityJustDaoshuriBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_just_daoshuri is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHIRDHOME: {
          if ("layout/fragment_third_home_0".equals(tag)) {
            return new FragmentThirdHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout IDs outside this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup. Otherwise only the first view's tag is
    // checked, and a known layout whose first view has no tag throws.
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
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_third_home_0" returns R.layout.fragment_third_home. A string not
    // in the map gets null from the HashMap and becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so 0 gives "_all", 1 gives "viewModel" and
    // any other ID gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of twelve mapper instances is built on every call; the capacity of 12 equals that
    // count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixlevel.lib_photoedit.DataBinderMapperImpl());
    result.add(new com.jalsator.module_canvas_lxz.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.module_anniversary.DataBinderMapperImpl());
    result.add(new com.example.lib_aixiutudata.DataBinderMapperImpl());
    result.add(new com.example.module_ui_compose.DataBinderMapperImpl());
    result.add(new com.fenghuajueli.module_route.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    result.add(new com.dorvevo.lib_jtkj_common.DataBinderMapperImpl());
    result.add(new com.dorvevo.module_chat_tools.DataBinderMapperImpl());
    result.add(new com.galtalio.module_matters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, so a tag accepted there also
     * resolves here to its layout ID.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_art_list_0", com.example.module_dyk_third.R.layout.activity_art_list);
      sKeys.put("layout/activity_hp_verbal_trick_dui_hua_0", com.example.module_dyk_third.R.layout.activity_hp_verbal_trick_dui_hua);
      sKeys.put("layout/activity_just_daoshuri_0", com.example.module_dyk_third.R.layout.activity_just_daoshuri);
      sKeys.put("layout/fragment_third_home_0", com.example.module_dyk_third.R.layout.fragment_third_home);
    }
  }
}
