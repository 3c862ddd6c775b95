/*
 * Keeps two registries of listeners and dispatches family-member data to them. sendSmsCode and
 * verifySmsCode add and remove result callbacks keyed by audience, while getFamilyDetail and
 * getFamilyList add and remove data callbacks keyed by tag. addFamilyMember gives the whole
 * parameter map to every tag callback, then finds the first audience that has listeners and a
 * value in the map, parses that value as an AudienceAuthResult and reports success with its sa
 * token, or failure. updateFamilyMember instead looks up the family audience from
 * FamilyAudienceHelper in the map and opens a router path with the parsed token.
 */
package com.velveria.oc.m01.business.vehicle.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.utils.JsonUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.vehicle.bean.AudienceAuthResult;
import com.velveria.oc.m01.business.vehicle.helper.FamilyAudienceHelper;
import com.velveria.oc.m01.common.service.IFamilySmsService;
import com.jalsania.apigetway.utils.AppContextUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registered with ARouter at this path; the registries are instance fields, so registrations are
 * shared only among callers that hold the same instance.
 */
@Route(path = "/family/sms")
public class FamilySmsServiceImpl implements IFamilySmsService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps an audience to its registered result callbacks; a list is created on first registration
     * and stays in the map even after all its callbacks are removed.
     */
    private final ConcurrentHashMap<String, List<ResultCallback2>> audienceCallbacks = new ConcurrentHashMap<>();
    /**
     * Maps a tag to its data callbacks under the same lifetime rule; a tag whose list has been
     * emptied is still visited by addFamilyMember, with nothing to run.
     */
    private final ConcurrentHashMap<String, List<DataCallback2>> tagCallbacks = new ConcurrentHashMap<>();


    /**
     * Nothing to set up; both registries are ready at construction.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void sendSmsCode(String audience, ResultCallback2 callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{audience, callback}, this, changeQuickRedirect, false, 5003884, new Class[]{String.class, ResultCallback2.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // computeIfAbsent creates the list for a new audience, and the contains check keeps a
        // callback from being registered twice, so a repeated call has no effect. A null audience
        // throws NullPointerException, because ConcurrentHashMap accepts no null keys.
        List<ResultCallback2> callbacks = audienceCallbacks.computeIfAbsent(audience, k -> createAudienceList(k));
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void verifySmsCode(String audience, ResultCallback2 callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{audience, callback}, this, changeQuickRedirect, false, 5003885, new Class[]{String.class, ResultCallback2.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Removal uses equals; an unknown audience or an unregistered callback is ignored, while a
        // null audience throws NullPointerException from the map.
        List<ResultCallback2> callbacks = audienceCallbacks.get(audience);
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    @Override
    public void addFamilyMember(HashMap<String, Object> param) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 5003886, new Class[]{HashMap.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // The empty audience passed here makes notifyAudienceCallbacks return at once, so an empty
        // or null map notifies no audience listener and skips the tag listeners too.
        if (param == null || param.isEmpty()) {
            notifyAudienceCallbacks("", false, "");
            return;
        }
        if (!tagCallbacks.isEmpty()) {
            // Every tag's callbacks receive the full map, whatever it contains, before any
            // audience is checked.
            tagCallbacks.forEach((tag, list) -> dispatchTagData(param, tag, list));
        }
        // Walks the audiences in the map's iteration order, which is not tied to registration
        // order, and the break below means at most one audience is notified per call. For example,
        // with listeners on audiences A and B and values for both in the map, only the one the
        // iteration meets first is notified.
        for (Map.Entry<String, List<ResultCallback2>> entry : audienceCallbacks.entrySet()) {
            // Skips entries with an empty key or an empty callback list.
            if (TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            // An audience with listeners but no value in the map is passed over, and the next one
            // is tried.
            if (param.get(entry.getKey()) == null) {
                continue;
            }
            // The value is turned into a string and parsed as JSON; a null parse result or a
            // missing or empty sa token reports failure with an empty token.
            AudienceAuthResult authResult = JsonUtils2.fromJson(param.get(entry.getKey()).toString(), AudienceAuthResult.class);
            if (authResult == null || TextUtils.isEmpty(authResult.getSaToken())) {
                notifyAudienceCallbacks(entry.getKey(), false, "");
            } else {
                notifyAudienceCallbacks(entry.getKey(), true, authResult.getSaToken());
            }
            // Stops after the first audience that had a value, whether it succeeded or failed.
            break;
        }
    }

    @Override
    public void updateFamilyMember(HashMap<String, Object> param) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 5003887, new Class[]{HashMap.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // getAudience builds the family URL again here and once more below. Without that key in
        // the map, a network-error toast is shown and no navigation happens.
        if (param == null || param.isEmpty() || !param.containsKey(FamilyAudienceHelper.getAudience())) {
            ToastUtils.showShort(AppContextUtils.getString(R.string.net_connect_error));
            return;
        }
        String data = "data:  ";
        data += param.toString();
        String saToken = "";
        // A null parse result throws on getSaToken and is caught here, leaving the token empty;
        // the token can also be null when the JSON lacks it. Navigation happens either way.
        try {
            Object authData = param.get(FamilyAudienceHelper.getAudience());
            if (authData != null) {
                saToken = JsonUtils2.fromJson(authData.toString(), AudienceAuthResult.class).getSaToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opens the /vehicle/transfer/phone route with business_type 1 and the token, which is
        // empty when parsing failed.
        ARouter.getInstance().build("/vehicle/transfer/phone")
                .withInt("business_type", 1)
                .withString("family_sa_token", saToken)
                .navigation();
    }

    @Override
    public void getFamilyList(String tag, DataCallback2 callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag, callback}, this, changeQuickRedirect, false, 5003883, new Class[]{String.class, DataCallback2.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Removes the callback from its tag's list, but the tag entry stays; a null tag throws
        // NullPointerException from the map.
        List<DataCallback2> callbacks = tagCallbacks.get(tag);
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    @Override
    public void getFamilyDetail(String tag, DataCallback2 callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag, callback}, this, changeQuickRedirect, false, 5003882, new Class[]{String.class, DataCallback2.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Registers the callback under its tag once; each later addFamilyMember call with a
        // non-empty map delivers that whole map to it.
        List<DataCallback2> callbacks = tagCallbacks.computeIfAbsent(tag, k -> createTagList(k));
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Notifies every result callback of one audience; an empty audience returns without notifying
     * anyone.
     */
    private void notifyAudienceCallbacks(String audience, boolean isSuccess, String saToken) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy, while the type array still
        // names boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{audience, new Byte(isSuccess ? (byte) 1 : (byte) 0), saToken}, this, changeQuickRedirect, false, 5003888, new Class[]{String.class, boolean.class, String.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        if (TextUtils.isEmpty(audience)) {
            return;
        }
        List<ResultCallback2> callbacks = audienceCallbacks.get(audience);
        if (callbacks != null && !callbacks.isEmpty()) {
            // Callbacks run in registration order, and each receives the same success flag and
            // token.
            callbacks.forEach(callback -> dispatchAudienceCallback(isSuccess, saToken, callback));
        }
    }

    private static void dispatchAudienceCallback(boolean isSuccess, String saToken, ResultCallback2 callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), saToken, callback}, null, changeQuickRedirect, true, 5003889, new Class[]{boolean.class, String.class, ResultCallback2.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // Null callbacks are skipped here, unlike dispatchTagCallback, which calls its callback
        // directly.
        if (callback != null) {
            callback.onResult(isSuccess, saToken);
        }
    }

    private static void dispatchTagData(HashMap<String, Object> data, String tag, List<DataCallback2> callbacks) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, tag, callbacks}, null, changeQuickRedirect, true, 5003890, new Class[]{HashMap.class, String.class, List.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        callbacks.forEach(callback -> dispatchTagCallback(data, callback));
    }

    private static void dispatchTagCallback(HashMap<String, Object> data, DataCallback2 callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, callback}, null, changeQuickRedirect, true, 5003891, new Class[]{HashMap.class, DataCallback2.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        callback.onResult(data);
    }

    /**
     * The key is ignored, and each new audience gets its own empty ArrayList; the raw List return
     * type lets it feed computeIfAbsent for the typed map.
     */
    private static List createAudienceList(String k) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{k}, null, changeQuickRedirect, true, 5003892, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        return new ArrayList<>();
    }

    /**
     * Same as createAudienceList, but for the tag registry.
     */
    private static List createTagList(String k) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{k}, null, changeQuickRedirect, true, 5003893, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        return new ArrayList<>();
    }
}
