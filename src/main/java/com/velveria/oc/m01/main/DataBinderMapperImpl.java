/*
 * Maps data-binding layout ids and BR ids for this module, and lists other modules' mappers so the
 * data binding framework can search them too. Every public method first hands its arguments and a
 * fixed number to PatchProxy.proxy, and if the returned result reports isSupported, that result is
 * returned in place of the local logic. The tables tagRequiredIds and IdLookup.ids are empty here,
 * so binder lookups end in null and layout lookups in 0, while BR ids resolve through
 * BindingNames.
 */
package com.velveria.oc.m01.main;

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
     * Passed to every PatchProxy.proxy call below; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Layout ids whose root view must carry a tag; created empty and never filled here, so get
     * returns the default 0 for any id.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each proxied method follows this pattern: a supported result ends the method and is
        // returned, cast to the declared return type.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025618, new Class[0], List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }

        // Capacity 15 matches the fifteen mappers added below, and they are returned in this
        // order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.business.usercomponent.DataBinderMapperImpl());
        result.add(new com.velveria.oc.business.family.DataBinderMapperImpl());
        result.add(new com.velveria.oc.business.grayserver.DataBinderMapperImpl());
        result.add(new com.velveria.oc.business.user.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.DataBinderMapperImpl());
        result.add(new com.velveria.business.circle.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.business.community.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.business.home.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.business.unity.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.common.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.vehicle.DataBinderMapperImpl());
        result.add(new com.velveria.oc.rn.DataBinderMapperImpl());
        result.add(new com.prilania.android.view.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 5025617, new Class[]{int.class}, String.class);
        // Without a proxy result the name comes from BindingNames; an id outside 0 to 18 gives
        // null, because SparseArray.get returns null for absent keys.
        return patchProxyResult.isSupported ? (String) patchProxyResult.result : BindingNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 5025614, new Class[]{DataBindingComponent.class, View.class, int.class}, ViewDataBinding.class);
        if (patchProxyResult.isSupported) {
            return (ViewDataBinding) patchProxyResult.result;
        }
        // With tagRequiredIds empty this branch is always taken, so no view tag is checked and the
        // method returns null for every layout id.
        if (tagRequiredIds.get(layoutId) <= 0) {
            // layout does not require a tag
        } else if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bindingComponent, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 5025615, new Class[]{DataBindingComponent.class, View[].class, int.class}, ViewDataBinding.class);
        if (patchProxyResult.isSupported) {
            return (ViewDataBinding) patchProxyResult.result;
        }
        // Checked before views[0] is read, so a null or empty array returns null instead of
        // throwing.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) <= 0) {
            // layout does not require a tag
        } else if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5025616, new Class[]{String.class}, int.class);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // A null tag returns 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        // IdLookup.ids is empty, so every non-null tag also yields 0, the value used for an
        // unknown layout.
        Integer tmpVal = IdLookup.ids.get(tag);
        return tmpVal != null ? tmpVal : 0;
    }

    public static class IdLookup {

        /**
         * Maps layout tags to layout ids; read only by getLayoutId.
         */
        static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);

        private IdLookup() {
        }
    }

    public static class BindingNames {

        /**
         * Capacity 19 covers ids 0 through 18; convertBrIdToString indexes this array by BR id, so
         * 6 gives item and 18 gives vm.
         */
        static final SparseArray<String> names = new SparseArray<String>(19);

        static {
            // Id 0 is the data binding name used for all properties at once, stored like any other
            // entry.
            names.put(0, "_all");
            names.put(1, "action");
            names.put(2, "click");
            names.put(3, "eventId");
            names.put(4, "icon");
            names.put(5, "imRouter");
            names.put(6, "item");
            names.put(7, "msgmodel");
            names.put(8, "phoneRouter");
            names.put(9, "presenter");
            names.put(10, "reddot");
            names.put(11, "role");
            names.put(12, "router");
            names.put(13, "self");
            names.put(14, "showReddot");
            names.put(15, "subTitle");
            names.put(16, "targetVersion");
            names.put(17, "title");
            names.put(18, "vm");
        }

        private BindingNames() {
        }
    }
}
