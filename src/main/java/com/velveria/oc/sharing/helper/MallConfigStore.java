/*
 * Keeps one integer mall type in the default MMKV store under a single key, behind a holder-based
 * singleton. Reads return 1 when nothing is stored, and clearConfig removes the key, so the next
 * read gives that default again.
 */
package com.velveria.oc.sharing.helper;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.tencent.mmkv.MMKV;

@Deprecated
public class MallConfigStore {

    private static final String KEY_MALL_CONFIG = "mall_config_key";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Opened when the instance is created; clearConfig reopens it if it has become null.
     */
    private MMKV storage = MMKV.defaultMMKV();

    private MallConfigStore() {
    }

    /**
     * The holder defers building the instance until it is first used, and class initialization
     * makes that creation thread-safe.
     */
    public static class InstanceHolder {
        public static final MallConfigStore INSTANCE = new MallConfigStore();

        private InstanceHolder() {
        }
    }


    public static MallConfigStore getInstance() {
        return MallConfigStore.InstanceHolder.INSTANCE;
    }

    public void clearConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006177, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (storage == null) {
            storage = MMKV.defaultMMKV();
        }

        storage.remove(KEY_MALL_CONFIG);
    }


    /**
     * 获取商城类型
     */
    public int getMallType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006176, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Returns 1 when the key is absent.
        return storage.decodeInt(KEY_MALL_CONFIG, 1);
    }

    /**
     * 保存商城类型
     */
    public void setMallType(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 5006175, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        storage.encode(KEY_MALL_CONFIG, type);
    }

}
