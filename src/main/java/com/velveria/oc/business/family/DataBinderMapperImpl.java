/*
 * Maps layout ids, binding tags and binding-variable ids for a data binding module, and lists the
 * other mappers it relies on. Each public method first passes its arguments to PatchProxy.proxy
 * and returns the proxy's result when isSupported is true. Otherwise it reads the static tables
 * below. No code here adds entries to either layout table, so both getDataBinder methods return
 * null and getLayoutId returns 0 when the proxy does not answer. Only convertBrIdToString and
 * collectDependencies return real data from this class.
 */
package com.velveria.oc.business.family;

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
     * Static value passed to every PatchProxy.proxy call in this class; nothing in the class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        // Arguments go in boxed, together with a parallel Class array that describes them and
        // ViewDataBinding.class as the expected return type; the int literal is passed through
        // unchanged.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mBindingComponent, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 5000016, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // SparseIntArray.get returns 0 for a missing key, and this table never gets an entry, so
        // every layoutId yields 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Because the test short-circuits, a value of 0 returns null before the tag is read, even
        // for a null view. The exception below is reached only for a positive mapping on an
        // untagged view.
        if (localizedLayoutId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 5000017, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // Conditions are checked left to right, so views[0] is read only after the null and length
        // tests pass. Since the lookup gives 0 for every id, the result is null whenever the proxy
        // does not answer.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5000018, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null tag returns 0 before the map is read.
        if (tag == null) {
            return 0;
        }
        // A tag missing from the map also ends at 0. The map gets no entries in this class, so
        // this holds for every tag.
        Integer tmpVal = InnerLayoutIdLookup.INTERNAL_LAYOUT_IDS.get(tag);
        if (tmpVal != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 5000019, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // SparseArray.get returns null for a missing key. For example, 17 gives "vm", while 18 or
        // -1 gives null.
        return InnerBrLookup.INTERNAL_KEYS.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000020, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Builds a new list of fresh mapper instances on each call, sized for exactly the seven
        // added, in this fixed order.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.business.usercomponent.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.common.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
        result.add(new com.velveria.oc.rn.DataBinderMapperImpl());
        result.add(new com.prilania.android.view.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binding-variable names keyed by id. "_all" is at 0, and ids 1 to 17 follow the names in
     * alphabetical order. The table is filled once, when the class is initialized.
     */
    public static class InnerBrLookup {
        /**
         * Capacity 18 matches the eighteen entries put in the static block.
         */
        static final SparseArray<String> INTERNAL_KEYS = new SparseArray<>(18);

        private InnerBrLookup() {
        }

        static {
            INTERNAL_KEYS.put(0, "_all");
            INTERNAL_KEYS.put(1, "action");
            INTERNAL_KEYS.put(2, "click");
            INTERNAL_KEYS.put(3, "eventId");
            INTERNAL_KEYS.put(4, "icon");
            INTERNAL_KEYS.put(5, "imRouter");
            INTERNAL_KEYS.put(6, "item");
            INTERNAL_KEYS.put(7, "msgmodel");
            INTERNAL_KEYS.put(8, "phoneRouter");
            INTERNAL_KEYS.put(9, "presenter");
            INTERNAL_KEYS.put(10, "reddot");
            INTERNAL_KEYS.put(11, "role");
            INTERNAL_KEYS.put(12, "router");
            INTERNAL_KEYS.put(13, "showReddot");
            INTERNAL_KEYS.put(14, "subTitle");
            INTERNAL_KEYS.put(15, "targetVersion");
            INTERNAL_KEYS.put(16, "title");
            INTERNAL_KEYS.put(17, "vm");
        }
    }

    /**
     * Maps a layout resource id to a local index. It is private, created with capacity 0 and never
     * filled, so every get in this class misses.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public static class InnerLayoutIdLookup {
        /**
         * Tag-to-layout-id map read by getLayoutId; it is created empty and nothing in this class
         * adds to it.
         */
        static final HashMap<String, Integer> INTERNAL_LAYOUT_IDS = new HashMap<>(0);

        private InnerLayoutIdLookup() {
        }
    }
}
