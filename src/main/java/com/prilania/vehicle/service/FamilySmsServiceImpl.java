/*
 * Routes family authorization payloads to the screens and listeners that wait for them.
 * handleFamilySmsData takes the saToken from the family auth entry and navigates to the phone
 * transfer screen. Listeners register by tag in two concurrent maps. handleAudienceAuthResult
 * passes the whole map to every AuthResultCallback under every tag. It then picks the first
 * registered audience key present in the data and parses its AudienceAuthResult. That key's
 * AudienceAuthCallbacks learn whether a non-empty saToken was found. The maps are concurrent and
 * the per-tag lists are copy-on-write.
 */
package com.prilania.vehicle.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.utils.JsonUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.common.service.IFamilySmsService;
import com.prilania.helper.ResourceUtils;
import com.prilania.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.prilania.vehicle.bean.AudienceAuthResult;
import com.prilania.vehicle.helper.FamilyDataKeys;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@Route(path = "/family/sms")
public class FamilySmsServiceImpl implements IFamilySmsService {
    private static final String authLogTag = "BleSafeTokenAuthFlow";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each key is also the data-map key under which that audience's JSON result is expected.
     */
    private final ConcurrentHashMap<String, List<IFamilySmsService.AudienceAuthCallback>> audienceCallbacks = new ConcurrentHashMap<>();
    /**
     * The tag only groups listeners for add and remove; dispatch ignores it and notifies every
     * tag.
     */
    private final ConcurrentHashMap<String, List<IFamilySmsService.AuthResultCallback>> authCallbacks = new ConcurrentHashMap<>();

    @Override
    public void init(Context context) {
    }

    @Override
    public void handleFamilySmsData(HashMap<String, Object> data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 307023086, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            // A null or empty map, or one without the family auth key, only shows the network
            // error toast and does not navigate.
            if (data == null || data.isEmpty() || !data.containsKey(FamilyDataKeys.getFamilyAuthKey())) {
                ToastUtils.show(ResourceUtils.getString(R.string.net_connect_error));
                return;
            }
            // Only the keys are logged; the values carry auth tokens
            Log.d("家人验证码", "data:  " + data.keySet());
            // The token starts empty, so a missing value or a failed parse still navigates, just
            // with "" as the token.
            String saToken = "";
            try {
                Object dataObj = data.get(FamilyDataKeys.getFamilyAuthKey());
                if (dataObj != null) {
                    // The value is stringified and parsed as JSON. If parsing yields null,
                    // getSaToken throws inside the try and the token stays "".
                    AudienceAuthResult authInfo = (AudienceAuthResult) JsonUtils.fromJson(dataObj.toString(), AudienceAuthResult.class);
                    saToken = authInfo.getSaToken();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ARouter.getInstance().build("/vehicle/transfer/phone").withInt("business_type", 1).withString("family_sa_token", saToken).navigation();
        }
    }

    @Override
    public void addAuthCallBack(String type, IFamilySmsService.AuthResultCallback listener) {
        if (PatchProxy.proxy(new Object[]{type, listener}, this, changeQuickRedirect, false, 307023081, new Class[]{String.class, IFamilySmsService.AuthResultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // computeIfAbsent creates the list for a new tag in one atomic step. The contains check
        // keeps the same listener from being added twice.
        List<IFamilySmsService.AuthResultCallback> listeners = this.authCallbacks.computeIfAbsent(type, key -> {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 307023092, new Class[]{String.class}, List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
            return new CopyOnWriteArrayList<>();
        });
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        Log.i(authLogTag, "FamilySmsServiceImpl addAuthCallBack: tag=" + type + ", callbackCount=" + listeners.size());
    }

    @Override
    public void removeAuthCallback(String tag, IFamilySmsService.AuthResultCallback listener) {
        List<IFamilySmsService.AuthResultCallback> listeners;
        // An unknown tag is a no-op. A list emptied by removal stays in the map under its tag.
        if (!PatchProxy.proxy(new Object[]{tag, listener}, this, changeQuickRedirect, false, 307023082, new Class[]{String.class, IFamilySmsService.AuthResultCallback.class}, Void.TYPE).isSupported && (listeners = this.authCallbacks.get(tag)) != null) {
            listeners.remove(listener);
            Log.i(authLogTag, "FamilySmsServiceImpl removeAuthCallback: tag=" + tag + ", callbackCount=" + listeners.size());
        }
    }

    @Override
    public void handleAudienceAuthResult(HashMap<String, Object> data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 307023085, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            Log.i(authLogTag, "FamilySmsServiceImpl handleAudienceAuthResult: dataKeys=" + (data == null ? "null" : data.keySet()) + ", authCallbackTags=" + this.authCallbacks.keySet() + ", audienceCallbackKeys=" + this.audienceCallbacks.keySet());
            if (data == null || data.isEmpty()) {
                Log.i(authLogTag, "FamilySmsServiceImpl handleAudienceAuthResult: empty data, emitAudienceAuthResult failure");
                // With "" as the type, notifyAudienceCallbacks returns at its empty check, so no
                // audience listener hears of this failure.
                notifyAudienceCallbacks("", false, "");
                return;
            }
            if (!this.authCallbacks.isEmpty()) {
                // Every tag's listeners receive the same full map, whatever keys it holds.
                this.authCallbacks.forEach((tag, listeners) -> {
                    if (PatchProxy.proxy(new Object[]{data, tag, listeners}, null, changeQuickRedirect, true, 307023089, new Class[]{HashMap.class, String.class, List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Log.i(authLogTag, "FamilySmsServiceImpl dispatch AuthResultCallback: tag=" + tag + ", callbackCount=" + listeners.size() + ", dataKeys=" + data.keySet());
                    listeners.forEach(listener -> {
                        if (PatchProxy.proxy(new Object[]{data, listener}, null, changeQuickRedirect, true, 307023090, new Class[]{HashMap.class, IFamilySmsService.AuthResultCallback.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        listener.onAuthResult(data);
                    });
                });
            }
            // Keys that are empty, or whose lists are empty, are skipped. The first key found in
            // the data decides the outcome and the method returns, so at most one audience key is
            // notified per call. ConcurrentHashMap gives no fixed iteration order, so with several
            // matches the chosen key is not predictable. When no key matches, no audience listener
            // is called.
            for (Map.Entry<String, List<IFamilySmsService.AudienceAuthCallback>> entry : this.audienceCallbacks.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null && !entry.getValue().isEmpty()) {
                    Object dataObj = data.get(entry.getKey());
                    if (dataObj != null) {
                        AudienceAuthResult authInfo = (AudienceAuthResult) JsonUtils.fromJson(dataObj.toString(), AudienceAuthResult.class);
                        // A null result or an empty saToken counts as failure and is reported with
                        // an empty token.
                        if (authInfo == null || TextUtils.isEmpty(authInfo.getSaToken())) {
                            notifyAudienceCallbacks(entry.getKey(), false, "");
                            return;
                        } else {
                            notifyAudienceCallbacks(entry.getKey(), true, authInfo.getSaToken());
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void addAudienceCallback(String type, IFamilySmsService.AudienceAuthCallback listener) {
        if (!PatchProxy.proxy(new Object[]{type, listener}, this, changeQuickRedirect, false, 307023083, new Class[]{String.class, IFamilySmsService.AudienceAuthCallback.class}, Void.TYPE).isSupported) {
            // This uses the same atomic create-if-absent and duplicate check as addAuthCallBack.
            List<IFamilySmsService.AudienceAuthCallback> listeners = this.audienceCallbacks.computeIfAbsent(type, key -> {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 307023091, new Class[]{String.class}, List.class);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                return new CopyOnWriteArrayList<>();
            });
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void removeAudienceCallback(String type, IFamilySmsService.AudienceAuthCallback listener) {
        List<IFamilySmsService.AudienceAuthCallback> callbackList;
        // An unknown type is ignored.
        if (!PatchProxy.proxy(new Object[]{type, listener}, this, changeQuickRedirect, false, 307023084, new Class[]{String.class, IFamilySmsService.AudienceAuthCallback.class}, Void.TYPE).isSupported && (callbackList = this.audienceCallbacks.get(type)) != null) {
            callbackList.remove(listener);
        }
    }

    private void notifyAudienceCallbacks(final String type, final boolean success, final String accessToken) {
        // An empty type returns without notifying anyone, which is the path taken for the
        // empty-data case above.
        if (!PatchProxy.proxy(new Object[]{type, Byte.valueOf(success ? (byte) 1 : (byte) 0), accessToken}, this, changeQuickRedirect, false, 307023087, new Class[]{String.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(type)) {
            List<IFamilySmsService.AudienceAuthCallback> callbacks = this.audienceCallbacks.get(type);
            if (callbacks != null && !callbacks.isEmpty()) {
                callbacks.forEach(callback -> {
                    // Null entries in the list are skipped.
                    if (!PatchProxy.proxy(new Object[]{Byte.valueOf(success ? (byte) 1 : (byte) 0), accessToken, callback}, null, changeQuickRedirect, true, 307023088, new Class[]{Boolean.TYPE, String.class, IFamilySmsService.AudienceAuthCallback.class}, Void.TYPE).isSupported && callback != null) {
                        callback.onAudienceAuthResult(success, accessToken);
                    }
                });
            }
        }
    }
}
