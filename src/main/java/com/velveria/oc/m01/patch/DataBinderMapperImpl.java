/*
 * Gives the data-binding framework a mapper that has no layouts of its own. Both getDataBinder
 * overloads return null, getLayoutId yields 0, and only binding id 0 has a name. Every method
 * first calls PatchProxy.proxy with its boxed arguments; when the result is marked supported, that
 * value is returned in place of the method's own body. collectDependencies gives the framework the
 * base adapters mapper to consult as well.
 */
package com.velveria.oc.m01.patch;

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
     * Passed to every PatchProxy.proxy call in this class; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Layout ids whose root view must carry a tag. It is created with no entries, so get returns
     * the default 0 for every id and neither tag check below throws.
     */
    private static final SparseIntArray tagRequired = new SparseIntArray(0);
    public DataBinderMapperImpl() {
    }

    @Override
    public String convertBrIdToString(int localId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 5020750, new Class[]{Integer.TYPE}, String.class);
        // SparseArray.get returns null for any id without an entry, so every localId except 0
        // ("_all") gives null.
        return result.isSupported ? (String) result.result : DataBindingNames.names.get(localId);
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 5020747, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
        if (result.isSupported) {
            return (ViewDataBinding) result.result;
        }
        // With tagRequired empty this test is false, so the method reaches the final return null
        // for any layoutId.
        if (tagRequired.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 5020748, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
        if (result.isSupported) {
            return (ViewDataBinding) result.result;
        }
        // Null or empty arrays return early, so views[0] below is never read from an empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequired.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5020749, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (tag == null) {
            return 0;
        }
        // layoutIds starts empty, so any tag misses here and the method returns 0, the same result
        // as a null tag.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020751, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        // Returned as a fresh one-element list on each call, so callers get their own list.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    public static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIdLookup() {
        }
    }

    /**
     * Binding id to name table read by convertBrIdToString; the static block fills it once when
     * the class is first used.
     */
    public static class DataBindingNames {
        static final SparseArray<String> names = new SparseArray<>(1);

        private DataBindingNames() {
        }

        static {
            names.put(0, "_all");
        }
    }
}
