/*
 * Stand-in for the app's backend: the traffic-dyeing service's mobile rules (remote switches).
 * GET /platform-dyeing-api/v1/open-api/mobile-rules answers the rules that apply to the calling
 * device (its live gateway key's device, else X-CHJ-Deviceid): a rule published for no device
 * applies to every device, one published for devices only to those. GET /aisp-app-api/v1-0/app/gray-versions
 * answers the same rules: a beta build is offered as the "android_beta_apk" rule (a GrayAppUpgradeRes JSON).
 */
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.Call;

final class GrayRules {

    private final GatewayKeys keys;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Set<String>> devices = new LinkedHashMap<>();

    GrayRules(GatewayKeys keys) {
        this.keys = keys;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/platform-dyeing-api/v1/open-api/mobile-rules", this::rules);
        r.add("GET", "/aisp-app-api/v1-0/app/gray-versions", this::rules);
    }

    synchronized void publish(String key, Object value, Set<String> deviceIds) {
        values.put(key, value);
        devices.put(key, deviceIds);
    }

    private synchronized Object rules(Call call) {
        String device = keys.deviceOf(call);
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Set<String> to = devices.get(e.getKey());
            if (to.isEmpty() || to.contains(device)) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }
}
