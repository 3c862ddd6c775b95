/*
 * Connects this module's data-binding layout to its generated binding class and lists the binding
 * mappers of the modules it depends on. A layout resource id is first turned into a small positive
 * index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against
 * the expected layout tag and constructs UserActivityPatchBindingImpl. BindingNameLookup turns
 * binding variable ids into names, and LayoutIdLookup turns a tag string back into a resource id.
 * Each override first offers its arguments to PatchProxy and returns the proxied value when
 * isSupported is true.
 */
package com.velveria.oc.business.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.user.ui.UserActivityPatchBindingImpl;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class BindingNameLookup {
        /**
         * Indexed by binding variable id from 0 to 17, with 0 holding _all; the capacity matches
         * the eighteen entries.
         */
        static final SparseArray<String> BINDING_NAMES = new SparseArray<>(18);

        private BindingNameLookup() {
        }

        static {
            BINDING_NAMES.put(0, "_all");
            BINDING_NAMES.put(1, "action");
            BINDING_NAMES.put(2, "click");
            BINDING_NAMES.put(3, "eventId");
            BINDING_NAMES.put(4, "icon");
            BINDING_NAMES.put(5, "imRouter");
            BINDING_NAMES.put(6, "item");
            BINDING_NAMES.put(7, "msgmodel");
            BINDING_NAMES.put(8, "phoneRouter");
            BINDING_NAMES.put(9, "presenter");
            BINDING_NAMES.put(10, "reddot");
            BINDING_NAMES.put(11, "role");
            BINDING_NAMES.put(12, "router");
            BINDING_NAMES.put(13, "showReddot");
            BINDING_NAMES.put(14, "subTitle");
            BINDING_NAMES.put(15, "targetVersion");
            BINDING_NAMES.put(16, "title");
            BINDING_NAMES.put(17, "vm");
        }
    }

    public static class LayoutIdLookup {
        /**
         * Keyed by the tag text that a bound layout's root view carries, such as
         * layout/user_activity_patch_0.
         */
        static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(1);

        private LayoutIdLookup() {
        }

        static {
            LAYOUT_IDS.put("layout/user_activity_patch_0", Integer.valueOf(R.layout.user_activity_patch));
        }
    }

    /**
     * Must stay above zero, because SparseIntArray.get returns 0 for an absent key and
     * getDataBinder treats 0 as a layout not handled here.
     */
    private static final int USER_ACTIVITY_PATCH = 1;

    // Maps layout resource ids to the internal binding index
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_patch, USER_ACTIVITY_PATCH);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000079, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // The capacity of seven matches the seven mappers added below.
        List<DataBinderMapper> list = new ArrayList<>(7);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.business.usercomponent.DataBinderMapperImpl());
        list.add(new com.velveria.oc.m01.DataBinderMapperImpl());
        list.add(new com.velveria.oc.m01.common.DataBinderMapperImpl());
        list.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
        list.add(new com.velveria.oc.rn.DataBinderMapperImpl());
        list.add(new com.prilania.android.view.DataBinderMapperImpl());
        return list;
    }

    @Override
    public String convertBrIdToString(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 5000078, new Class[]{Integer.TYPE}, String.class);
        // SparseArray.get yields null for an id outside 0 to 17.
        return proxy.isSupported ? (String) proxy.result : BindingNameLookup.BINDING_NAMES.get(i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dataBindingComponent, view, Integer.valueOf(i)}, this, changeQuickRedirect, false, 5000075, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // Unknown layout ids map to 0, skip this block and reach the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A missing tag throws rather than returning null, since the layout id already matched
            // this module.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == USER_ACTIVITY_PATCH) {
                // The tag must be the exact string also keyed in LayoutIdLookup; any other value,
                // such as a tag from another layout variant, throws.
                if (!"layout/user_activity_patch_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for user_activity_patch is invalid. Received: " + tag);
                }
                return new UserActivityPatchBindingImpl(dataBindingComponent, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dataBindingComponent, viewArr, Integer.valueOf(i)}, this, changeQuickRedirect, false, 5000076, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // Returns null for a null or empty array, for a layout not known here, or when the first
        // view has a tag. It throws only when the layout is known and the first view's tag is
        // null, and it never builds a binding from multiple root views.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5000077, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Null and unlisted tags both give 0; for layout/user_activity_patch_0 the result is
        // R.layout.user_activity_patch.
        if (str == null) {
            return 0;
        }
        Integer num = LayoutIdLookup.LAYOUT_IDS.get(str);
        return num != null ? num.intValue() : 0;
    }
}
