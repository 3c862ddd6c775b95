/*
 * Keeps one process-wide registry of per-key state models and per-key control-status objects, each
 * in its own ConcurrentHashMap. getXHttpModel fills the state map lazily: an in-memory entry wins,
 * otherwise it tries a JSON copy in the terminal's private cache under "x_http_info_" plus the
 * key, and otherwise it falls back to a new empty model. putCache writes a key's model back to
 * that cache. remove persists the model before dropping the entry, so a later getXHttpModel can
 * restore it. Control statuses live only in memory, and release clears only the state map.
 */
package com.velveria.lib.vehicle.http.x.manager;

import com.velveria.lib.vehicle.demand.TerminalCapable;
import com.velveria.lib.vehicle.http.x.control.XHttpControlStatus;
import com.velveria.lib.vehicle.http.x.helper.StringUtils;
import com.velveria.lib.vehicle.http.x.model.XHttpStateModel;
import com.velveria.lib.vehicle.ktexpand.JsonExpandKt;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;

public class XHttpStateManager {

    private static final String TAG = "XHttpStateManager";
    /**
     * Passed to every PatchProxy.proxy call below; whenever that call reports isSupported, the
     * method returns PatchProxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily and assigned only inside the synchronized block of getInstance.
     */
    private static XHttpStateManager mXHttpStateManager;
    /**
     * Key to state model; filled by getXHttpModel and setXHttpState, written out by putCache,
     * emptied by release.
     */
    private ConcurrentHashMap<String, XHttpStateModel> mStateMap = new ConcurrentHashMap<>();
    /**
     * Key to control status; nothing in this class persists or clears it.
     */
    private ConcurrentHashMap<String, XHttpControlStatus> mControlStatusMap = new ConcurrentHashMap<>();

    private XHttpStateManager() {
        super();
    }

    public static XHttpStateManager getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5023132, new Class[0], XHttpStateManager.class);
        if (patchProxyResult.isSupported) {
            return (XHttpStateManager) patchProxyResult.result;
        }
        // Both the null check and the creation run under the class lock, so concurrent first calls
        // build a single instance; every call takes the lock.
        synchronized (XHttpStateManager.class) {
            if (mXHttpStateManager == null) {
                mXHttpStateManager = new XHttpStateManager();
            }
        }
        return mXHttpStateManager;
    }

    public XHttpControlStatus getControlStatus(String str) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5023136, new Class[]{String.class}, XHttpControlStatus.class);
        if (patchProxyResult.isSupported) {
            return (XHttpControlStatus) patchProxyResult.result;
        }
        // A null key throws NullPointerException here, as ConcurrentHashMap rejects null keys.
        XHttpControlStatus existingStatus = mControlStatusMap.get(str);
        if (existingStatus != null) {
            return existingStatus;
        }
        XHttpControlStatus xHttpControlStatus = new XHttpControlStatus();
        // putIfAbsent settles a race between two first callers: the loser's new object is
        // discarded and both get the one already stored.
        existingStatus = mControlStatusMap.putIfAbsent(str, xHttpControlStatus);
        return existingStatus != null ? existingStatus : xHttpControlStatus;
    }

    public XHttpStateModel getXHttpModel(TerminalCapable terminalCapable, String str) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{terminalCapable, str}, this, changeQuickRedirect, false, 5023134, new Class[]{TerminalCapable.class, String.class}, XHttpStateModel.class);
        if (patchProxyResult.isSupported) {
            return (XHttpStateModel) patchProxyResult.result;
        }
        XHttpStateModel existingModel = mStateMap.get(str);
        if (existingModel != null) {
            return existingModel;
        }
        try {
            // The cache key is the prefix plus the map key, e.g. key "ABC" reads
            // "x_http_info_ABC", the same name putCache writes.
            String string = terminalCapable.getCacheCapable().getPrivateCapable(false).getString("x_http_info_" + str);
            if (!StringUtils.isEmpty(string)) {
                terminalCapable.getLogCapable().d(TAG, "getXHttpModel   cache:  " + string, true);
                XHttpStateModel cachedModel = JsonExpandKt.toObj(string, XHttpStateModel.class);
                // If another thread inserted a model meanwhile, that one is kept and returned
                // instead of the parsed copy.
                existingModel = mStateMap.putIfAbsent(str, cachedModel);
                return existingModel != null ? existingModel : cachedModel;
            }
        } catch (Exception e) {
            // Any read or parse failure is only logged, and control falls through to the
            // fresh-model path.
            terminalCapable.getLogCapable().d(TAG, e + "", true);
        }
        // The fresh model is added only to memory; it reaches the cache only through putCache or
        // remove.
        XHttpStateModel freshModel = new XHttpStateModel();
        existingModel = mStateMap.putIfAbsent(str, freshModel);
        return existingModel != null ? existingModel : freshModel;
    }

    public void putCache(String str, TerminalCapable terminalCapable) {
        if (PatchProxy.proxy(new Object[]{str, terminalCapable}, this, changeQuickRedirect, false, 5023139, new Class[]{String.class, TerminalCapable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The whole state map is serialized for this log before any check, even when the key is
        // empty.
        terminalCapable.getLogCapable().d(TAG, "remove    vin: " + str + "   map:  " + JsonExpandKt.toJson(mStateMap), true);
        // Nothing is stored when StringUtils.isEmpty flags the key or when no in-memory model
        // exists for it.
        if (StringUtils.isEmpty(str) || !mStateMap.containsKey(str)) {
            return;
        }
        try {
            terminalCapable.getCacheCapable().getPrivateCapable(false).storeCache("x_http_info_" + str, JsonExpandKt.toJson(mStateMap.get(str)));
        } catch (Exception e) {
            // A failed store is only logged; the in-memory entry is left as it was.
            terminalCapable.getLogCapable().d("remove error  ", e.toString(), true);
        }
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5023137, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the state models are dropped; control statuses and any cached JSON copies remain.
        ConcurrentHashMap<String, XHttpStateModel> concurrentHashMap = mStateMap;
        if (concurrentHashMap != null) {
            concurrentHashMap.clear();
        }
    }

    public void remove(String str, TerminalCapable terminalCapable) {
        if (PatchProxy.proxy(new Object[]{str, terminalCapable}, this, changeQuickRedirect, false, 5023138, new Class[]{String.class, TerminalCapable.class}, Void.TYPE).isSupported) {
            return;
        }
        terminalCapable.getLogCapable().d(TAG, "remove    vin: " + str, true);
        // Persisting must come first: putCache stores only keys still in the map, so removing
        // first would save nothing.
        putCache(str, terminalCapable);
        if (mStateMap.containsKey(str)) {
            mStateMap.remove(str);
        }
    }

    public void setControlStatus(String str, XHttpControlStatus xHttpControlStatus) {
        if (PatchProxy.proxy(new Object[]{str, xHttpControlStatus}, this, changeQuickRedirect, false, 5023135, new Class[]{String.class, XHttpControlStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces any existing status unconditionally, unlike the get-or-create path of
        // getControlStatus.
        mControlStatusMap.put(str, xHttpControlStatus);
    }

    public void setXHttpState(String str, XHttpStateModel xHttpStateModel) {
        if (PatchProxy.proxy(new Object[]{str, xHttpStateModel}, this, changeQuickRedirect, false, 5023133, new Class[]{String.class, XHttpStateModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Overwrites the in-memory model only; the cache keeps the old copy until putCache or
        // remove runs.
        mStateMap.put(str, xHttpStateModel);
    }
}
