/*
 * Supplies this module's data-binding mapper, which maps no layouts of its own because its layout
 * and tag tables are empty. Binding is therefore left to the seven dependency mappers from
 * collectDependencies, while convertBrIdToString turns binding variable ids into names through a
 * fixed table of 18 entries. Every public method first asks PatchProxy and returns the patched
 * result when the call is supported.
 */
package com.velveria.business.circle;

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
   * Holds layout ids that need a view tag; it is created empty and nothing here adds to it, so get
   * returns the default 0 for any id and neither tag check below throws.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000129, new Class[0], List.class);
    if (proxyResult.isSupported) return (List<DataBinderMapper>) proxyResult.result;
    // Capacity 7 matches the seven mappers added below: the base adapters plus the other modules
    // and libraries whose layouts may need binding.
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
  public String convertBrIdToString(int mLocalFieldId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mLocalFieldId}, this, changeQuickRedirect, false, 5000128, new Class[]{int.class}, String.class);
    if (proxyResult.isSupported) return (String) proxyResult.result;
    // SparseArray.get returns null for an id that is not in the table; for example, id 6 gives
    // "item" and id 18 gives null.
    return IdToNameLookup.idToName.get(mLocalFieldId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int mLayoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mBindingComponent, view, mLayoutId}, this, changeQuickRedirect, false, 5000125, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) return (ViewDataBinding) proxyResult.result;
    // Only a layout listed in tagRequiredIds requires a tag, and a listed layout whose root has no
    // tag fails with a RuntimeException instead of binding.
    if(tagRequiredIds.get(mLayoutId) > 0) {
      if(view.getTag() == null) {throw new RuntimeException("view must have a tag");}
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int mLayoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mBindingComponent, views, mLayoutId}, this, changeQuickRedirect, false, 5000126, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) return (ViewDataBinding) proxyResult.result;
    // A null or empty array is answered with null before views[0] is read, which would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagRequiredIds.get(mLayoutId) > 0) {
      if(views[0].getTag() == null) {throw new RuntimeException("view must have a tag");}
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5000127, new Class[]{String.class}, int.class);
    if (proxyResult.isSupported) return ((Integer) proxyResult.result).intValue();
    // A null tag, or one missing from keyToId, yields 0, which means no layout; because keyToId is
    // empty, every tag ends up as 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = StringToIdLookup.keyToId.get(tag);
    if (tmpVal == null) {
      return 0;
    }
    int layoutId = tmpVal.intValue();
    return layoutId;
  }

  public static class StringToIdLookup {
    /**
     * Maps layout tags to layout ids; it is created with capacity 0 and given no entries.
     */
    static final HashMap<String,Integer> keyToId = new HashMap<String, Integer>(0);

    private StringToIdLookup() {
    }
  }

  public static class IdToNameLookup {

    /**
     * Keys 0 to 17 are the binding variable ids read by convertBrIdToString, with 0 mapped to
     * "_all", and the capacity of 18 fits them all.
     */
    static final SparseArray<String> idToName = new SparseArray<String>(18);
    static {
      idToName.put(0, "_all");
      idToName.put(1, "action");
      idToName.put(2, "click");
      idToName.put(3, "eventId");
      idToName.put(4, "icon");
      idToName.put(5, "imRouter");
      idToName.put(6, "item");
      idToName.put(7, "msgmodel");
      idToName.put(8, "phoneRouter");
      idToName.put(9, "presenter");
      idToName.put(10, "reddot");
      idToName.put(11, "role");
      idToName.put(12, "router");
      idToName.put(13, "showReddot");
      idToName.put(14, "subTitle");
      idToName.put(15, "targetVersion");
      idToName.put(16, "title");
      idToName.put(17, "vm");
    }

    private IdToNameLookup() {
    }
  }
}
