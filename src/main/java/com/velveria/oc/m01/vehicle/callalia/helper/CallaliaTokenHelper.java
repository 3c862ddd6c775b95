/*
 * Sends token requests for four fixed category URLs through IIDaasService, each request carrying a
 * list of "url:vin" strings for the chosen category. requestToken first calls prepareService,
 * which picks a vin, reads that category's URL list from the service and rebuilds the category's
 * entry list in the static tokenCache. Only after that does getCachedEntries read the list back
 * for the request. The callback is wrapped by notifyResult, which drops the result when no
 * callback was given. Each method first asks PatchProxy whether to take over the call; if it does,
 * the method returns the proxy's result and skips its own body.
 */
package com.velveria.oc.m01.vehicle.callalia.helper;

import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;
import com.prilania.android.callalia.service.IIDaasService;
import com.prilania.android.util.java.StringUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Builds the "url:vin" entry lists for CallaLia token requests and hands the
 * request itself to {@code IIDaasService}.
 */
public class CallaliaTokenHelper {

    /**
     * 获取vat
     */
    public static final String VAT_URL = "https://app.auth-portal.example/login/subidaas/v2_vat";

    /**
     * 获取vss
     */
    public static final String VSS_URL = "https://app.auth-portal.example/login/subidaas/vss";

    /**
     * pubkey下载
     */
    public static final String PUBKEYS_URL = "https://app.auth-portal.example/login/subidaas/pubkeys";
    /**
     * Passed to every PatchProxy.proxy call in this class, together with a distinct number for
     * each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取dvr
     */
    public static final String DVR_URL = "https://app.auth-portal.example/login/subidaas/dvr";
    /**
     * Keyed by the category URL constant, each value holds the last "url:vin" list built for that
     * category. The map is static, so all callers share and overwrite the same entries.
     */
    private static ConcurrentHashMap<String, ArrayList> tokenCache = new ConcurrentHashMap<>();

    /**
     * Passes each of the four category URLs to revokeUrl on the shared IIDaasService instance, one
     * call per URL.
     */
    public static void registerUrls() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5013500, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IIDaasService iiDaasService = IIDaasService.getInstance();
        iiDaasService.revokeUrl(VAT_URL);
        iiDaasService.revokeUrl(VSS_URL);
        iiDaasService.revokeUrl(PUBKEYS_URL);
        iiDaasService.revokeUrl(DVR_URL);
    }

    /**
     * Sends a token request for the category url. The caller's vin may be empty, in which
     * case the current vehicle's vin is used.
     */
    public static void requestToken(String vin, String url, IIDaasService.TokenCallback tokenCallback) {
        if (PatchProxy.proxy(new Object[]{vin, url, tokenCallback}, null, changeQuickRedirect, true, 5013501, new Class[]{String.class, String.class, IIDaasService.TokenCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Java evaluates the receiver before the arguments, so prepareService refreshes the cache
        // before getCachedEntries reads it. Any split of this line must keep that order.
        prepareService(vin, url).requestToken(url, getCachedEntries(url), tokenResult -> notifyResult(tokenCallback, tokenResult));
    }

    /**
     * Falls back to the current vehicle's vin when none is given, and caches the
     * "url:vin" entries for the requested category.
     */
    private static IIDaasService prepareService(String vin, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vin, url}, null, changeQuickRedirect, true, 5013499, new Class[]{String.class, String.class}, IIDaasService.class);
        if (proxyResult.isSupported) {
            return (IIDaasService) proxyResult.result;
        }
        // The vin falls back to the current vehicle only when the given one is empty. If there is
        // no vehicle either, effectiveVin stays empty and no case below updates the cache.
        String effectiveVin = (StringUtils2.isEmpty(vin) && VehicleBasicDataManager.getInstance().loadVehicle() != null) ? VehicleBasicDataManager.getInstance().loadVehicle().getVin() : vin;
        IIDaasService iiDaasService = IIDaasService.getInstance();
        // Switching on a String throws NullPointerException for a null url. Any url other than the
        // four constants leaves the cache untouched, and the service is still returned.
        switch (url) {
            case VAT_URL:
                List vatUrls = iiDaasService.getUrlList(VAT_URL);
                // When the service has no URLs or no vin is known, the cache is not cleared. In
                // that case getCachedEntries sends a list built on an earlier call for this
                // category, if one exists.
                if (vatUrls != null && !vatUrls.isEmpty() && !StringUtils2.isEmpty(effectiveVin)) {
                    ArrayList<String> vatEntries = new ArrayList<>();
                    // Each service URL becomes one entry, so URLs ["a", "b"] with vin "V1" give
                    // ["a:V1", "b:V1"]. The put then replaces the whole previous list.
                    vatUrls.forEach((Consumer<String>) entryUrl -> addVatEntry(vatEntries, effectiveVin, entryUrl));
                    tokenCache.put(VAT_URL, vatEntries);
                    break;
                }
                break;
            // The DVR, PUBKEYS and VSS cases repeat the VAT steps, each with its own add method
            // and cache key.
            case DVR_URL:
                List dvrUrls = iiDaasService.getUrlList(DVR_URL);
                if (dvrUrls != null && !dvrUrls.isEmpty() && !StringUtils2.isEmpty(effectiveVin)) {
                    ArrayList dvrEntries = new ArrayList<>();
                    dvrUrls.forEach((Consumer<String>) entryUrl -> addDvrEntry(dvrEntries, effectiveVin, entryUrl));
                    tokenCache.put(DVR_URL, dvrEntries);
                    break;
                }
                break;
            case PUBKEYS_URL:
                List pubkeyUrls = iiDaasService.getUrlList(PUBKEYS_URL);
                if (pubkeyUrls != null && !pubkeyUrls.isEmpty() && !StringUtils2.isEmpty(effectiveVin)) {
                    ArrayList pubkeyEntries = new ArrayList<>();
                    pubkeyUrls.forEach((Consumer<String>) entryUrl -> addPubkeyEntry(pubkeyEntries, effectiveVin, entryUrl));
                    tokenCache.put(PUBKEYS_URL, pubkeyEntries);
                    break;
                }
                break;
            case VSS_URL:
                List vssUrls = iiDaasService.getUrlList(VSS_URL);
                if (vssUrls != null && !vssUrls.isEmpty() && !StringUtils2.isEmpty(effectiveVin)) {
                    ArrayList vssEntries = new ArrayList<>();
                    vssUrls.forEach((Consumer<String>) entryUrl -> addVssEntry(vssEntries, effectiveVin, entryUrl));
                    tokenCache.put(VSS_URL, vssEntries);
                    break;
                }
                break;
        }
        return iiDaasService;
    }

    /**
     * All four add*Entry methods use the same format, "url:vin". Note that the vin comes
     * before the url in the parameters.
     */
    private static void addVatEntry(ArrayList<String> entries, String vin, String url) {
        if (PatchProxy.proxy(new Object[]{entries, vin, url}, null, changeQuickRedirect, true, 5013507, new Class[]{ArrayList.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        entries.add(url + ":" + vin);
    }

    private static void addDvrEntry(ArrayList<String> entries, String vin, String url) {
        if (PatchProxy.proxy(new Object[]{entries, vin, url}, null, changeQuickRedirect, true, 5013505, new Class[]{ArrayList.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        entries.add(url + ":" + vin);
    }

    private static void addVssEntry(ArrayList<String> entries, String vin, String url) {
        if (PatchProxy.proxy(new Object[]{entries, vin, url}, null, changeQuickRedirect, true, 5013506, new Class[]{ArrayList.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        entries.add(url + ":" + vin);
    }

    private static void addPubkeyEntry(ArrayList<String> entries, String vin, String url) {
        if (PatchProxy.proxy(new Object[]{entries, vin, url}, null, changeQuickRedirect, true, 5013504, new Class[]{ArrayList.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        entries.add(url + ":" + vin);
    }

    /**
     * Returns the cached list object itself, not a copy, or a fresh empty list when the category
     * has never been filled.
     */
    private static ArrayList getCachedEntries(String category) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category}, null, changeQuickRedirect, true, 5013502, new Class[]{String.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        return (tokenCache == null || !tokenCache.containsKey(category)) ? new ArrayList() : tokenCache.get(category);
    }

    /**
     * With a null callback the result goes nowhere. Otherwise onResult runs on whatever thread
     * IIDaasService uses to deliver the result.
     */
    private static void notifyResult(IIDaasService.TokenCallback callback, IIDaasService.TokenResult tokenResult) {
        if (PatchProxy.proxy(new Object[]{callback, tokenResult}, null, changeQuickRedirect, true, 5013503, new Class[]{IIDaasService.TokenCallback.class, IIDaasService.TokenResult.class}, Void.TYPE).isSupported || callback == null) {
            return;
        }
        callback.onResult(tokenResult);
    }
}
