/*
 * Stand-in for the app's backend (API gateway): the push categories of the message service (mms-api) of
 * AccountApi. Each account has one setting per app: a switch per category (notice, comment, favour, vehicle,
 * attention; 1 = pushed, 0 = not), all on until the account changes them. Only the signed-in account reads or
 * writes its own.
 */
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonObject;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class PushSettings {

    static final String[] CATEGORIES = {"notice", "comment", "favour", "vehicle", "attention"};

    private final Accounts accounts;
    private final Map<String, Map<String, Integer>> byAccountAndApp = new ConcurrentHashMap<>();

    PushSettings(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/mms-api/v1-0/notification/([^/]+)", c -> read(c, c.match.group(1), c.query.get("appId")));
        r.add("PUT", "/mms-api/v1-0/notification", this::update);
    }

    private Map<String, Integer> of(String accountId, String appId) {
        return byAccountAndApp.computeIfAbsent(accountId + "/" + appId, k -> {
            Map<String, Integer> m = new LinkedHashMap<>();
            for (String cat : CATEGORIES) {
                m.put(cat, 1);
            }
            return m;
        });
    }

    private String own(Call c, String userId) {
        String accountId = accounts.session(c).accountId;
        if (!accountId.equals(userId)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "not your notification setting");
        }
        return accountId;
    }

    private Object read(Call c, String userId, String appId) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("userId", own(c, userId));
        res.put("appId", appId);
        res.put("categoryStatus", of(userId, appId));
        return res;
    }

    private synchronized Object update(Call c) {
        String userId = own(c, c.str("userId"));
        String appId = c.str("appId");
        JsonObject status = c.body.getAsJsonObject("categoryStatus");
        if (status == null) {
            throw new ApiError(BackendServer.BAD_REQUEST, "categoryStatus is required");
        }
        Map<String, Integer> saved = of(userId, appId);
        for (String cat : CATEGORIES) {
            if (status.has(cat)) {
                int v = status.get(cat).getAsInt();
                if (v != 0 && v != 1) {
                    throw new ApiError(BackendServer.BAD_REQUEST, cat + " must be 0 or 1");
                }
                saved.put(cat, v);
            }
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("appId", appId);
        res.put("status", 1);
        res.put("updatedOn", (int) (System.currentTimeMillis() / 1000));
        return res;
    }
}
