/*
 * Maps data-binding ids and names for this module without binding any layout itself: the
 * getDataBinder overloads end with null or an exception, never a binding, and the name tables hold
 * one entry and none. collectDependencies hands the binding runtime the androidx baseAdapters
 * mapper as its single dependency. Each method first asks PatchProxy and returns that result when
 * isSupported.
 */
package com.prilania.android.view;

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

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020567, new Class[0], List.class);
    if (proxy.isSupported) {
      return (List) proxy.result;
    }
    // Holds the single dependency mapper; the capacity of one matches the single add.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int layoutId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(layoutId)}, this, changeQuickRedirect, false, 5020566, new Class[]{Integer.TYPE}, String.class);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    // Looks the id up in IdToNameHolder; only 0 is present, giving "_all", and any other id gives
    // null from SparseArray.get.
    return IdToNameHolder.map.get(layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, view, Integer.valueOf(layoutId)}, this, changeQuickRedirect, false, 5020563, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    // tagRequiredIds is empty, so get returns SparseIntArray's default 0 and this check never
    // throws.
    if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, views, Integer.valueOf(layoutId)}, this, changeQuickRedirect, false, 5020564, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
    if (proxy.isSupported) {
      return (ViewDataBinding) proxy.result;
    }
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String s) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5020565, new Class[]{String.class}, Integer.TYPE);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    // A null name and any name missing from the empty NameToIdHolder map both give 0.
    if (s == null) {
      return 0;
    }
    Integer id = (Integer) NameToIdHolder.map.get(s);
    if (id != null) {
      return id.intValue();
    }
    return 0;
  }

  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  /**
   * The nested holders are initialised by the JVM on first access, so each table is built only
   * when a lookup first needs it.
   */
  public static class IdToNameHolder {
    static final SparseArray<String> map = new SparseArray<String>(1);

    static {
      map.put(0, "_all");
    }

    private IdToNameHolder() {
    }
  }

  public static class NameToIdHolder {
    static final HashMap<String, Integer> map = new HashMap<String, Integer>(0);

    private NameToIdHolder() {
    }
  }
}
