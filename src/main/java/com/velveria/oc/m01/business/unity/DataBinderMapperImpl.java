/*
 * Data binding mapper for this module. It knows no layouts of its own, names two binding ids, and
 * lists in collectDependencies the other mappers that cover everything else. Each method first
 * asks PatchProxy, and when that result is supported it returns the result instead of running its
 * own body.
 */
package com.velveria.oc.m01.business.unity;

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
     * This table is empty, so get returns the default 0 for every layout id.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018073, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // The capacity of 4 matches the four mappers added. The data binding runtime consults them
        // for layouts that this mapper does not resolve.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.velveria.oc.m01.common.DataBinderMapperImpl());
        arrayList.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
        arrayList.add(new com.prilania.android.view.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5018072, new Class[]{Integer.TYPE}, String.class);
        // The id is looked up in BindingNames: 0 gives "_all", 1 gives "item", and any other id
        // gives null.
        return proxy.isSupported ? (String) proxy.result : (String) BindingNames.namesById.get(i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dataBindingComponent, view, new Integer(i)}, this, changeQuickRedirect, false, 5018069, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // With tagRequiredIds empty, the first test holds for every id, so this returns null. The
        // exception is reached only for an id mapped to a positive value whose view has no tag.
        if (tagRequiredIds.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dataBindingComponent, viewArr, new Integer(i)}, this, changeQuickRedirect, false, 5018070, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // This follows the single-view rule but checks only the first view. A null or empty array
        // returns null before any lookup.
        if (viewArr == null || viewArr.length == 0 || tagRequiredIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5018071, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Null and unknown names both give 0. Because idsByName is empty, every name ends up as 0.
        if (str == null) {
            return 0;
        }
        Integer num = (Integer) IdLookup.idsByName.get(str);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    public static class IdLookup {
        static final HashMap<String, Integer> idsByName = new HashMap<>(0);

        private IdLookup() {
        }
    }

    /**
     * Maps binding ids to names for convertBrIdToString. Ids with no entry give null.
     */
    public static class BindingNames {
        static final SparseArray<String> namesById = new SparseArray<>(2);

        private BindingNames() {
        }

        static {
            namesById.put(0, "_all");
            namesById.put(1, "item");
        }
    }
}
