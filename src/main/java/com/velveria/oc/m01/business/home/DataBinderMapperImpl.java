/*
 * Maps this module's two data-binding layouts to their generated binding classes, and gives the
 * data-binding runtime the binding-variable names and the mappers of sibling modules. A layout
 * resource id is first turned into a small local id through layoutIdMap. The view's tag is then
 * checked against the expected tag string before a binding is built. LayoutTagMap does the reverse
 * lookup, from tag to resource id. Each public method first hands the call to PatchProxy, and
 * returns the proxy's result instead of running its body when isSupported is set.
 */
package com.velveria.oc.m01.business.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import home.binding.HomeActivityBindingImpl;
import home.binding.HomeSafeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Handed to each PatchProxy.proxy call in this class, together with a number for each method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final int ACTIVITY_HOME_LAYOUT_ID = 1;

  private static final int SAFE_DIALOG_LAYOUT_ID = 2;

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "not a layout of this module".
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(R.layout.home_activity_home, ACTIVITY_HOME_LAYOUT_ID);
    layoutIdMap.put(R.layout.home_activity_safe_dialog, SAFE_DIALOG_LAYOUT_ID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of seven mappers from other modules on every call, so the runtime can
    // resolve their layouts as well. The initial capacity matches that count.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5000484,new Class[0],List.class);
    if (proxyResult.isSupported) {
      return (List<DataBinderMapper>) proxyResult.result;
    }
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.business.usercomponent.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.common.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
    result.add(new com.velveria.oc.rn.DataBinderMapperImpl());
    result.add(new com.prilania.android.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localId)},this,changeQuickRedirect,false,5000483,new Class[]{int.class},String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // Ids not present in BrKeyMap, such as 18 or any negative id, give null.
    String tmpVal = BrKeyMap.brKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bindingComponent,view,new Integer(layoutId)},this,changeQuickRedirect,false,5000480,new Class[]{DataBindingComponent.class,View.class,int.class},ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // Example: R.layout.home_activity_home maps to 1. With the tag layout/home_activity_home_0 a
    // HomeActivityBindingImpl is built, and with any other non-null tag an
    // IllegalArgumentException is thrown. A layout from another module maps to 0 and falls through
    // to null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  ACTIVITY_HOME_LAYOUT_ID: {
          if("layout/home_activity_home_0".equals(tag)) {
            return new HomeActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_home is invalid. Received: " + tag);
        }
        case  SAFE_DIALOG_LAYOUT_ID: {
          if("layout/home_activity_safe_dialog_0".equals(tag)) {
            return new HomeSafeDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_safe_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bindingComponent,views,new Integer(layoutId)},this,changeQuickRedirect,false,5000481,new Class[]{DataBindingComponent.class,View[].class,int.class},ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // A null or empty array returns null before any lookup. For a known layout the first root's
    // tag must be non-null, but no case here builds a multi-root binding, so a known layout also
    // ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag},this,changeQuickRedirect,false,5000482,new Class[]{String.class},int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    // A null or unknown tag gives 0, the same "not found" value that layoutIdMap returns.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTagMap {
    /**
     * The keys must stay identical to the tag literals that getDataBinder compares. Otherwise a
     * tag that resolves here would be rejected there.
     */
    static final HashMap<String, Integer> layoutTags;
    static {
      layoutTags = new HashMap<String, Integer>(2);
      layoutTags.put("layout/home_activity_home_0", R.layout.home_activity_home);
      layoutTags.put("layout/home_activity_safe_dialog_0", R.layout.home_activity_safe_dialog);
    }

    private LayoutTagMap() {
    }
  }

  public static class BrKeyMap {
    /**
     * Index 0 is _all. Each index is the id that convertBrIdToString receives and turns into the
     * variable name stored here.
     */
    static final SparseArray<String> brKeys;
    static {
      brKeys = new SparseArray<String>(18);
      brKeys.put(0, "_all");
      brKeys.put(1, "action");
      brKeys.put(2, "click");
      brKeys.put(3, "eventId");
      brKeys.put(4, "icon");
      brKeys.put(5, "imRouter");
      brKeys.put(6, "item");
      brKeys.put(7, "msgmodel");
      brKeys.put(8, "phoneRouter");
      brKeys.put(9, "presenter");
      brKeys.put(10, "reddot");
      brKeys.put(11, "role");
      brKeys.put(12, "router");
      brKeys.put(13, "showReddot");
      brKeys.put(14, "subTitle");
      brKeys.put(15, "targetVersion");
      brKeys.put(16, "title");
      brKeys.put(17, "vm");
    }

    private BrKeyMap() {
    }
  }
}
