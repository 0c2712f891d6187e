/*
 * Resolves this module's two binding layouts, activity_bqbzp and fragment_second_home, to their
 * binding classes, and names the mappers of other modules through collectDependencies.
 * getDataBinder turns a resource id into a local constant via INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag and builds the matching Impl. getLayoutId maps such a tag back to a resource
 * id, and convertBrIdToString turns the ids from BR into their names. A null or 0 result marks a
 * layout or id this mapper does not know.
 */
package com.example.module_dyk_second;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_dyk_second.databinding.ActivityBqbzpBindingImpl;
import com.example.module_dyk_second.databinding.FragmentSecondHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get answers 0 for a missing key, so the
   * > 0 checks below treat 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBQBZP = 1;

  private static final int LAYOUT_FRAGMENTSECONDHOME = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bqbzp, LAYOUT_ACTIVITYBQBZP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_second_home, LAYOUT_FRAGMENTSECONDHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYBQBZP: {
          // The tag must equal this exact string; a known layout whose root carries another tag
          // throws instead of returning null.
          if ("layout/activity_bqbzp_0".equals(tag)) {
            return new ActivityBqbzpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bqbzp is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSECONDHOME: {
          if ("layout/fragment_second_home_0".equals(tag)) {
            return new FragmentSecondHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_second_home is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // No layout is built here, so for any layout this returns null; the only other outcome is the
    // throw for an untagged first view of a known layout.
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0, 1 and 2 are not in the table, so this returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.module_hp_img_add_word.DataBinderMapperImpl());
    result.add(new com.torvato.lib_base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.data, "data");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_bqbzp_0", R.layout.activity_bqbzp);
      sKeys.put("layout/fragment_second_home_0", R.layout.fragment_second_home);
    }
  }
}
