/*
 * Acts as the data binding mapper for a module that has no bound layouts and two binding-variable
 * names. Every public method first offers its arguments to PatchProxy.proxy and returns that
 * result when isSupported is true. If not, the layout lookups come back empty: getDataBinder gives
 * null and getLayoutId gives 0. convertBrIdToString reads InnerBrLookup, and collectDependencies
 * builds the list of four other mappers.
 */
package com.velveria.oc.business.grayserver;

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
     * Shared static value handed to each PatchProxy.proxy call below; this class never sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mBindingComponent, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 5013794, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // The lookup table is never filled, so get returns its default of 0 for any id.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // With 0 the condition is true before view.getTag runs, so null is returned without
        // touching the view.
        if (localizedLayoutId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mBindingComponent, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 5013795, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // Each test guards the next: views[0] is read only for a non-empty array. With the empty
        // lookup, any call the proxy does not handle ends in null.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5013796, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null tag short-circuits to 0 without consulting the map.
        if (tag == null) {
            return 0;
        }
        // The map is empty here, so any non-null tag also ends at 0.
        Integer tmpVal = InnerLayoutIdLookup.INTERNAL_LAYOUT_IDS.get(tag);
        if (tmpVal != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 5013797, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns "_all" for 0 and "item" for 1; SparseArray.get gives null for any other id.
        return InnerBrLookup.INTERNAL_KEYS.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013798, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Creates a new list with four newly built mappers, in a fixed order, on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.common.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
        result.add(new com.prilania.android.view.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * Binding-variable names by id, filled once in the static block; capacity 2 matches its
         * two entries.
         */
        static final SparseArray<String> INTERNAL_KEYS = new SparseArray<>(2);

        private InnerBrLookup() {
        }

        static {
            INTERNAL_KEYS.put(0, "_all");
            INTERNAL_KEYS.put(1, "item");
        }
    }

    /**
     * Private, created with capacity 0 and never given entries, so every lookup returns 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public static class InnerLayoutIdLookup {
        /**
         * Tag-to-layout-id map for getLayoutId; no entries are added in this class.
         */
        static final HashMap<String, Integer> INTERNAL_LAYOUT_IDS = new HashMap<>(0);

        private InnerLayoutIdLookup() {
        }
    }
}
