/*
 * Maps this module's two dialog layouts to their data-binding classes for the data-binding
 * runtime. The table layoutIds turns a layout resource id into a local constant. getDataBinder
 * then checks the root view's tag before building the matching binding, and getLayoutId runs the
 * reverse lookup from tag string to resource id. collectDependencies lists the other mappers to
 * consult for layouts this one does not know. Every override first asks PatchProxy, and when its
 * result reports isSupported, that result is returned instead of running the body.
 */
package com.velveria.oc.m01.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_ALERTBOTTOM = 1;

  private static final int LAYOUT_ALERTBOTTOMITEM = 2;

  /**
   * Keyed by R.layout resource id and valued by the local constant used in getDataBinder's switch;
   * sized for its two entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(com.velveria.oc.m01.common.R.layout.comm_layout_dialog_alert_bottom, LAYOUT_ALERTBOTTOM);
    layoutIds.put(com.velveria.oc.m01.common.R.layout.comm_layout_dialog_alert_bottom_item, LAYOUT_ALERTBOTTOMITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult result=PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,5018469,new Class[]{},List.class);
    if (result.isSupported){
      return (List<DataBinderMapper>) result.result;
    }
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(3);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
    mappers.add(new com.prilania.android.view.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public String convertBrIdToString(int id) {
    PatchProxyResult result=PatchProxy.proxy(new Object[]{new Integer(id)},this,changeQuickRedirect,false,5018468,new Class[]{int.class},String.class);
    if (result.isSupported){
      return (String) result.result;
    }
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    PatchProxyResult result=PatchProxy.proxy(new Object[]{component,view,new Integer(layoutId)},this,changeQuickRedirect,false,5018465,new Class[]{DataBindingComponent.class,
            View.class,int.class},ViewDataBinding.class);
    if (result.isSupported){
      return (ViewDataBinding) result.result;
    }
    // An unknown layout id yields 0, skips the block and ends in the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ALERTBOTTOM: {
          // The tag must match exactly, so a view inflated from a different layout throws here
          // instead of getting a binding of the wrong type.
          if("layout/comm_layout_dialog_alert_bottom_0".equals(tag)) {
            return new com.velveria.oc.m01.common.databinding.AlertBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comm_layout_dialog_alert_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTBOTTOMITEM: {
          if("layout/comm_layout_dialog_alert_bottom_item_0".equals(tag)) {
            return new com.velveria.oc.m01.common.databinding.AlertBottomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comm_layout_dialog_alert_bottom_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    PatchProxyResult result=PatchProxy.proxy(new Object[]{component,views,new Integer(layoutId)},this,changeQuickRedirect,false,5018466,new Class[]{DataBindingComponent.class,
            View[].class,int.class},ViewDataBinding.class);
    if (result.isSupported){
      return (ViewDataBinding) result.result;
    }
    // Null or empty arrays return null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult result=PatchProxy.proxy(new Object[]{tag},this,changeQuickRedirect,false,5018467,new Class[]{String.class},int.class);
    if (result.isSupported){
      return (int) result.result;
    }
    // A null tag returns 0 directly, and an unknown tag also ends as 0 through the null check
    // below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 holds "_all" and 1 holds "item"; any other id gets null from SparseArray.get.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so the two must be
     * edited together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/comm_layout_dialog_alert_bottom_0", com.velveria.oc.m01.common.R.layout.comm_layout_dialog_alert_bottom);
      sKeys.put("layout/comm_layout_dialog_alert_bottom_item_0", com.velveria.oc.m01.common.R.layout.comm_layout_dialog_alert_bottom_item);
    }

    private InnerLayoutIdLookup() {}
  }

}
