/*
 * Maps data binding ids and layout names to bindings for this module and lists the other mappers
 * to consult alongside it. Every method first passes its call to PatchProxy.proxy with the static
 * changeQuickRedirect and returns the proxy's result when isSupported is set. Otherwise it uses
 * the nested lookup tables. Only ResourceNames has entries, so layout lookups here yield null or
 * 0.
 */
package com.velveria.oc.rn;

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
  /**
   * Passed to every PatchProxy.proxy call in this class; the body of each method runs only when
   * the returned result has isSupported false.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Maps a layout id to a positive value for layouts whose root view must carry a tag. It is
   * created empty, so get returns SparseIntArray's default 0 for any id and the tag checks below
   * are skipped.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5017827, new Class[]{}, List.class);
    if (proxyResult.isSupported) {
      return (List<DataBinderMapper>) proxyResult.result;
    } else {
      // A new list is built on each call, with its capacity sized for exactly the five dependent
      // mappers added below.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.velveria.oc.m01.business.unity.DataBinderMapperImpl());
      result.add(new com.velveria.oc.m01.common.DataBinderMapperImpl());
      result.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
      result.add(new com.prilania.android.view.DataBinderMapperImpl());
      return result;
    }
  }

  public static class IdLookup {
    /**
     * Layout-name-to-id table read by getLayoutId; it is created empty, so every lookup misses.
     */
    final static HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);

    private IdLookup() {}
  }

  public static class ResourceNames {
    /**
     * BR id to name table: id 0 is _all and id 1 is item, so convertBrIdToString(1) returns item,
     * while an unknown id such as 5 returns SparseArray's default null.
     */
    final static SparseArray<String> namesById;
    static {
      namesById = new SparseArray(2);
      namesById.put(0, "_all");
      namesById.put(1, "item");
    }

    private ResourceNames() {}
  }

  @Override
  public String convertBrIdToString(int item) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, 5017826, new Class[]{int.class}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    } else {
      return ResourceNames.namesById.get(item);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 5017823, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    } else {
      // A positive value marks a layout that needs a tag on its root; with no entries this is 0,
      // and the method falls through to return null.
      int localizedLayoutId = tagRequiredIds.get(layoutId);
      if (localizedLayoutId > 0) {
        final Object tag = view.getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        } 
      }
      return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] view, int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 5017824, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    } else {
      // A null or empty array returns null before view[0] is read, which would otherwise throw.
      if (view == null || view.length == 0) {
        return null;
      } 
      int localizedLayoutId = tagRequiredIds.get(layoutId);
      if (localizedLayoutId > 0) {
        final Object tag = view[0].getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        } 
      }
      return null;
    }
  }

  @Override
  public int getLayoutId(String name) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5017825, new Class[]{String.class}, int.class);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    } else {
      // A null name short-circuits to 0 before the map lookup; an unmatched name also gives 0
      // through the null check below.
      if (name == null) {
        return 0;
      } 
      Integer tmpVal = IdLookup.idsByName.get(name);
      return tmpVal == null ? 0 : tmpVal;
    }
  }
}
