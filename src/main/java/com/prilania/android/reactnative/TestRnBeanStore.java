/*
 * Keeps a debug switch and a JSON-encoded list of RNPageInfo in an MMKV store named
 * "TEST_RN_BEAN", reached through a lazily created singleton. The list is written as JSON with
 * JsonUtils2 under a key the caller chooses, while getBeanList reads only KEY_BEAN_LIST. A saved
 * list is therefore read back only when it was saved under that key. clearStore removes every key
 * in the store, the debug switch included.
 */
package com.prilania.android.reactnative;

import com.google.gson.reflect.TypeToken;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class TestRnBeanStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String STORE_NAME = "TEST_RN_BEAN";
    public static final String KEY_BEAN_LIST = "test_rn_bean_key";

    public static final String KEY_DEBUG_OPEN = "test_rn_bean_open_debugkey2";

    private MMKV store;

    /**
     * The holder class is initialized on the first getInstance call, so the MMKV store is opened
     * then, once, under the JVM's class initialization rules.
     */
    public static class SingletonHolder {
        public static final TestRnBeanStore INSTANCE = new TestRnBeanStore();

        private SingletonHolder() {
        }
    }

    public static TestRnBeanStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private TestRnBeanStore() {
        store = MMKV.mmkvWithID(STORE_NAME);
    }

    public void clearStore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (store != null) {
            store.clearAll();
            store.commit();
        }
    }

    public boolean isDebugOpen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019686, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Returns false when the switch was never stored.
        return store.decodeBool(KEY_DEBUG_OPEN, false);
    }

    public List<RNPageInfo> getBeanList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5019683, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A missing key yields an empty string, which is passed to JsonUtils2 like any stored
        // text. The Gson TypeToken carries the generic List<RNPageInfo> type that a plain class
        // literal would lose.
        String json = store.decodeString(KEY_BEAN_LIST, "");
        return JsonUtils2.INSTANCE.fromJsonString(json, new TypeToken<List<RNPageInfo>>() {
        }.getType());
    }

    public void setDebugOpen(boolean open) {
        if (PatchProxy.proxy(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5019685, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (store != null) {
            store.encode(KEY_DEBUG_OPEN, open);
        }
    }

    public void saveBeanList(List<RNPageInfo> list, String key) {
        if (PatchProxy.proxy(new Object[]{list, key}, this, changeQuickRedirect, false, 5019684, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is serialized before the store check, and the result is stored under the
        // caller's key, not necessarily KEY_BEAN_LIST.
        String value = JsonUtils2.INSTANCE.toJsonString(list);
        if (store != null) {
            store.encode(key, value);
        }
    }
}
