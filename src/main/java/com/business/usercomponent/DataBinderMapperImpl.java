/*
 * Maps data-binding layout and variable ids for this module and lists the mappers of the modules
 * it depends on. Every overridden method first passes its arguments to PatchProxy.proxy, and when
 * the returned result reports isSupported it returns that result instead of running its own body.
 * Two nested lookup classes hold the static tables. IdNameLookup maps variable ids 0 and 1 to
 * names. StringIdLookup maps layout tags to layout ids but holds no entries, so this mapper
 * resolves no layout of its own.
 */
package com.business.usercomponent;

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
   * Created with capacity 0 and never filled here, so get returns 0 for any layoutId and the tag
   * checks below do not throw.
   */
  private static final SparseIntArray requiredTagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015296, new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List<DataBinderMapper>) proxyResult.result;
    }
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.common.DataBinderMapperImpl());
    result.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
    result.add(new com.prilania.android.view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localId}, this, changeQuickRedirect, false, 5015295, new Class[]{int.class}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // Example: 0 gives "_all" and 1 gives "item"; any other id is absent from the SparseArray, so
    // get returns null.
    return IdNameLookup.idStrings.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component,view,layoutId}, this, changeQuickRedirect, false, 5015292, new Class[]{DataBindingComponent.class,View.class,int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    if(requiredTagIds.get(layoutId) > 0){
      if(view.getTag() == null){
        throw new RuntimeException("view must have a tag");
      }
    }


    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{component,views,layoutId}, this, changeQuickRedirect, false, 5015293, new Class[]{DataBindingComponent.class,View[].class,int.class}, ViewDataBinding.class);
    if (proxyResult.isSupported) {
      return (ViewDataBinding) proxyResult.result;
    }
    // A null or empty array is rejected here, before views[0] is read, which would otherwise
    // throw.
    if (views == null || views.length == 0) {
      return null;
    }

    if(requiredTagIds.get(layoutId) > 0){
      if(views[0].getTag() == null){
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5015294, new Class[]{String.class}, int.class);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    // Starts at 0, which is the result for a null tag or for a tag missing from stringIds; since
    // stringIds is empty, every tag yields 0.
    int code = 0;
    if(tag == null){
      return 0;
    }
    Integer idObject = StringIdLookup.stringIds.get(tag);
    if (idObject != null) {
      code  = idObject;
    }
    return code;
  }

  public static class IdNameLookup {

    static final SparseArray<String> idStrings;

    private IdNameLookup() {
    }
    static {
     idStrings = new SparseArray<String>(2);
      idStrings.put(0, "_all");
      idStrings.put(1, "item");
    }
  }

  public static class StringIdLookup {

    static final HashMap<String, Integer> stringIds;

    private StringIdLookup() {
    }
    static {
     stringIds = new HashMap<String, Integer>(0);
    }
  }
}
