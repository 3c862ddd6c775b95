/*
 * Resolves this module's five data-bound layouts. A layout resource id is mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 5. The view's tag must then equal the tag
 * string listed for that layout before the matching generated binding class is built. getLayoutId
 * runs the reverse lookup, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. Each public method first gives
 * PatchProxy.proxy its arguments and returns the proxy's result when isSupported is true.
 */
package com.velveria.oc.business.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.business.message.databinding.FragmentChatTeamFinishBindingImpl;
import com.velveria.oc.business.message.databinding.ItemMsgListBindingImpl;
import com.velveria.oc.business.message.databinding.ItemMsgSysListBindingImpl;
import com.velveria.oc.business.message.databinding.LayoutMsgOperationBindingImpl;
import com.velveria.oc.business.message.databinding.MessageFragmentBindingImpl;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Static value passed to each PatchProxy.proxy call; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The local indices 1 to 5 are the values stored in INTERNAL_LAYOUT_ID_LOOKUP. The static
     * block and getDataBinder write the same numbers as literals, so all three places have to
     * agree.
     */
    private static final int LAYOUT_FRAGMENT_CHAT_TEAM_FINISH = 1;
    private static final int LAYOUT_FRAGMENT_MESSAGE = 2;
    private static final int LAYOUT_ITEM_MSG_LIST = 3;
    private static final int LAYOUT_ITEM_MSG_SYS_LIST = 4;
    private static final int LAYOUT_MSG_OPERATION = 5;
    /**
     * Capacity 5 matches the five entries put in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        // Keys are R.layout resource ids and values are local indices. A layout left out of this
        // table makes getDataBinder return null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_team_finish, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_list, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_sys_list, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_operation, 5);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mBindingComponent, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 5013984, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // Missing keys give 0, so an id that is not in the table returns null here and the view's
        // tag is never read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A mapped layout needs a tagged root view; a null tag raises RuntimeException instead of
        // returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localizedLayoutId == 1) {
            // Only this exact tag string builds the binding; any other non-null tag throws
            // IllegalArgumentException, which names the layout and the received tag.
            if ("layout/fragment_chat_team_finish_0".equals(tag)) {
                return new FragmentChatTeamFinishBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_chat_team_finish is invalid. Received: " + tag);
        } else if (localizedLayoutId == 2) {
            if ("layout/fragment_message_0".equals(tag)) {
                return new MessageFragmentBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        } else if (localizedLayoutId == 3) {
            if ("layout/item_msg_list_0".equals(tag)) {
                return new ItemMsgListBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_msg_list is invalid. Received: " + tag);
        } else if (localizedLayoutId == 4) {
            if ("layout/item_msg_sys_list_0".equals(tag)) {
                return new ItemMsgSysListBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_msg_sys_list is invalid. Received: " + tag);
        } else if (localizedLayoutId != 5) {
            return null;
        } else {
            if ("layout/layout_msg_operation_0".equals(tag)) {
                return new LayoutMsgOperationBindingImpl(mBindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_msg_operation is invalid. Received: " + tag);
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mBindingComponent, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 5013985, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // The multi-view overload never builds a binding. It returns null for a null or empty
        // array, an unmapped layout or a tagged first view. It throws only when the layout is
        // mapped and views[0] has no tag.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 5013986, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null tag gives 0 before the map is read.
        if (tag == null) {
            return 0;
        }
        // Reverse of the table in InnerLayoutIdLookup. "layout/fragment_message_0" returns
        // R.layout.fragment_message, and any tag not listed falls through to 0.
        Integer tmpVal = InnerLayoutIdLookup.INTERNAL_LAYOUT_IDS.get(tag);
        if (tmpVal != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localId)}, this, changeQuickRedirect, false, 5013987, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Ids 0 to 5 give the names in InnerBrLookup; SparseArray.get gives null for every other
        // id.
        return InnerBrLookup.INTERNAL_KEYS.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013988, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Each call returns a new list of five freshly built mappers in a fixed order; capacity 5
        // matches the additions.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.business.usercomponent.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.common.DataBinderMapperImpl());
        result.add(new com.velveria.oc.m01.patch.DataBinderMapperImpl());
        result.add(new com.prilania.android.view.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * Variable names by id, with "_all" at 0 and the rest in alphabetical order; capacity 6
         * matches the six puts.
         */
        static final SparseArray<String> INTERNAL_KEYS = new SparseArray<>(6);

        private InnerBrLookup() {
        }

        static {
            INTERNAL_KEYS.put(0, "_all");
            INTERNAL_KEYS.put(1, "click");
            INTERNAL_KEYS.put(2, "item");
            INTERNAL_KEYS.put(3, "msgmodel");
            INTERNAL_KEYS.put(4, "presenter");
            INTERNAL_KEYS.put(5, "vm");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Tag strings here must match the ones getDataBinder compares against. The two methods
         * read them separately, so changing one without the other breaks the round trip from tag
         * to layout and binding.
         */
        static final HashMap<String, Integer> INTERNAL_LAYOUT_IDS = new HashMap<>(5);

        private InnerLayoutIdLookup() {
        }

        static {
            INTERNAL_LAYOUT_IDS.put("layout/fragment_chat_team_finish_0", R.layout.fragment_chat_team_finish);
            INTERNAL_LAYOUT_IDS.put("layout/fragment_message_0", R.layout.fragment_message);
            INTERNAL_LAYOUT_IDS.put("layout/item_msg_list_0", R.layout.item_msg_list);
            INTERNAL_LAYOUT_IDS.put("layout/item_msg_sys_list_0", R.layout.item_msg_sys_list);
            INTERNAL_LAYOUT_IDS.put("layout/layout_msg_operation_0", R.layout.layout_msg_operation);
        }
    }
}
