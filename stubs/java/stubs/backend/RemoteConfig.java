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
        // The groups the start reads: "app" (ConfigManager: app.enableIdToken, app.eventBlackList).
        for (String service : new String[]{"lixiangUnified", "lixiangUnifiedBeta"}) {
            Map<String, String> app = new LinkedHashMap<>();
            app.put("enableIdToken", "0");
            app.put("eventBlackList", "");
            put(service, "app", app);
        }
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
