/*
 * Stand-in for the app's backend (API gateway): the unified remote config, GET /aisp-app-api/v1-0/config/info
 * ?service=&platformType=&version= (CashierApi.getConfigInfo, read by AgreementPresenterImpl and ConfigManager).
 * Each service holds config groups (code -> JSON object of strings) for a platform; the version is a digest
 * of the content, and a caller that already holds the current version gets an empty list.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class RemoteConfig {

    static final int ANDROID = 1;

    /** service -> code -> group (key -> value). */
    private final Map<String, Map<String, Map<String, String>>> services = new LinkedHashMap<>();

    RemoteConfig() {
        // The group the start reads: "app" (ConfigManager: id-token switch, IDaaS areas, tracking blacklist; the agreement
        // screens' title, text, version and, for the privacy reminders, the span of their link).
        for (String service : new String[]{"lixiangUnified", "lixiangUnifiedBeta"}) {
            Map<String, String> app = new LinkedHashMap<>();
            app.put("enableIdToken", "1");
            // The IDaaS areas (LXIDAASManager): an access token per audience for the pages whose url names it.
            app.put("subTokenData", BackendServer.GSON.toJson(java.util.List.of(
                    area("im", Idaas.IM_AUDIENCE, "/login/subidaas/im"), area("crm", "crm", "/login/subidaas/crm"))));
            app.put("eventBlackList", "");
            app.put("agreementTitle", "User Agreement and Privacy Policy");
            app.put("agreementContent", "Please read the <a href=\"agreement\">User Agreement</a> and the "
                    + "<a href=\"privacy\">Privacy Policy</a>; tap Agree to accept them.");
            app.put("agreementVersion2_android", "1");
            app.put("agreementMinAppVer", "1.0.0");
            link(app, "disagree", "disagreeContent_android",
                    "Without your consent to the Privacy Policy the app can only be browsed as a guest.");
            link(app, "fullMode", "fullModeAgreementContent_android",
                    "All features need your consent to the Privacy Policy; you can withdraw it in Settings.");
            put(service, "app", app);
            // The other groups the app bundles (assets/m01config.json); ChjConfigHelper answers no bean for a group left out.
            for (String code : new String[]{"community", "vehicle", "mall", "notice"}) put(service, code, new LinkedHashMap<>());
        }
    }

    private static Map<String, Object> area(String type, String audience, String url) {
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("type", type);
        area.put("audience", audience);
        area.put("scope", java.util.List.of("openid"));
        area.put("urls", java.util.List.of(url));
        return area;
    }

    /** A reminder text and the start/end index of "Privacy Policy" in it, which the screen makes a link. */
    private static void link(Map<String, String> group, String prefix, String key, String text) {
        int start = text.indexOf("Privacy Policy");
        group.put(key, text);
        group.put(prefix + "StartIndex", String.valueOf(start));
        group.put(prefix + "EndIndex", String.valueOf(start + "Privacy Policy".length()));
    }

    synchronized void put(String service, String code, Map<String, String> group) {
        services.computeIfAbsent(service, s -> new LinkedHashMap<>()).put(code, new LinkedHashMap<>(group));
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/aisp-app-api/v1-0/config/info", this::info);
    }

    private synchronized Object info(Call c) {
        Map<String, Map<String, String>> groups = services.get(c.query.get("service"));
        if (groups == null) {
            throw new ApiError(BackendServer.BAD_REQUEST, "unknown config service");
        }
        int platform = c.query.containsKey("platformType") ? Integer.parseInt(c.query.get("platformType")) : ANDROID;
        String json = BackendServer.GSON.toJson(groups);
        String version = platform == ANDROID ? GatewayKeys.hmacHex("config", json).substring(0, 12) : "0";
        List<Map<String, Object>> list = new ArrayList<>();
        if (platform == ANDROID && !version.equals(c.query.get("version"))) {
            int id = 1;
            for (Map.Entry<String, Map<String, String>> g : groups.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", id++);
                item.put("code", g.getKey());
                item.put("content", BackendServer.GSON.toJson(g.getValue()));
                item.put("platformType", platform);
                list.add(item);
            }
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("version", version);
        res.put("configList", list);
        return res;
    }
}
