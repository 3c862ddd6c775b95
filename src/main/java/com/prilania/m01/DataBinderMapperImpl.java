/*
 * Maps layout resource ids and view tags to generated binding classes for one module, and maps
 * binding property ids to names. Layouts it does not know are left to the mappers returned by
 * collectDependencies. Only home_activity_safe_dialog is known: knownLayoutIds turns its resource
 * id into internal id 1, TagLayoutMap turns its root tag back into that resource id, and
 * getDataBinder builds a CustomMediaSuccessDialog for it. Every public method first passes its
 * arguments to PatchProxy.proxy, and when that result reports isSupported it returns the result
 * instead of running its own body.
 */
package com.prilania.m01;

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

import binding.CustomMediaSuccessDialog;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int SAFE_DIALOG_LAYOUT_ID = 1;
    /**
     * Keys are layout resource ids and values are internal ids. SparseIntArray.get returns 0 for a
     * missing key, and both getDataBinder methods read 0 as a layout this mapper does not handle.
     */
    private static final SparseIntArray knownLayoutIds = new SparseIntArray(1);

    static {
        knownLayoutIds.put(R.layout.home_activity_safe_dialog, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 307023235, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A new list of the five dependent mappers is built on every call, and they are returned
        // in the order added.
        ArrayList<DataBinderMapper> list = new ArrayList<>(5);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.velveria.oc.m01.common.DataBinderMapperImpl());
        list.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
        list.add(new com.velveria.oc.m01.vehicle.DataBinderMapperImpl());
        list.add(new com.prilania.android.view.DataBinderMapperImpl());
        return list;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 307023234, new Class[]{Integer.TYPE}, String.class);
        // Otherwise the name comes from PropertyNameMap, and an id outside 0..13 gives null.
        return proxy.isSupported ? (String) proxy.result : PropertyNameMap.idToPropertyName.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 307023231, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // An internal id of 0 means another mapper owns the layout, so the method falls through to
        // return null.
        int internalId = knownLayoutIds.get(layoutId);
        if (internalId > 0) {
            Object tag = view.getTag();
            // A known layout must have its root tag set: a null tag throws RuntimeException rather
            // than returning null, so an untagged inflation fails at once.
            if (tag != null) {
                if (internalId != 1) {
                    return null;
                }
                // Only the exact tag layout/home_activity_safe_dialog_0 is accepted. Any other tag
                // on this layout throws IllegalArgumentException that quotes the received tag.
                if ("layout/home_activity_safe_dialog_0".equals(tag)) {
                    return new CustomMediaSuccessDialog(component, view);
                }
                throw new IllegalArgumentException("The tag for home_activity_safe_dialog is invalid. Received: " + tag);
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 307023232, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // No multi-view binding is built here, so every case returns null except one: a known
        // layout whose first view has no tag, which throws. The null and length checks come first
        // so that views[0] is never read from an empty array.
        if (views == null || views.length == 0 || knownLayoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 307023233, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null tag and an unknown tag both give 0, the value read as no layout.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = TagLayoutMap.tagToLayoutId.get(tag);
        if (layoutId == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    /**
     * Reverse lookup for getLayoutId, from a root tag string to the layout resource id.
     */
    public static class TagLayoutMap {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(1);

        private TagLayoutMap() {
        }

        static {
            tagToLayoutId.put("layout/home_activity_safe_dialog_0", Integer.valueOf(R.layout.home_activity_safe_dialog));
        }
    }

    public static class PropertyNameMap {
        /**
         * Holds ids 0 to 13 with their property names, and the capacity of 14 matches those
         * entries.
         */
        static final SparseArray<String> idToPropertyName = new SparseArray<>(14);

        private PropertyNameMap() {
        }

        static {
            idToPropertyName.put(0, "_all");
            idToPropertyName.put(1, "action");
            idToPropertyName.put(2, "eventId");
            idToPropertyName.put(3, "icon");
            idToPropertyName.put(4, "imRouter");
            idToPropertyName.put(5, "item");
            idToPropertyName.put(6, "phoneRouter");
            idToPropertyName.put(7, "reddot");
            idToPropertyName.put(8, "role");
            idToPropertyName.put(9, "router");
            idToPropertyName.put(10, "showReddot");
            idToPropertyName.put(11, "subTitle");
            idToPropertyName.put(12, "targetVersion");
            idToPropertyName.put(13, "title");
        }
    }
}
