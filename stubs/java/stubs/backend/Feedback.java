/*
 * Stand-in for the app's backend (API gateway): feedback and reports (CommunityApi). Suggestions
 * (/aisp-community-api/v1-0|v2-0/suggestion/content) are kept with the sender (account, else device); reports of
 * content or of a target (comment, user) need a reason from the report-type catalogue, text for "other", and
 * are taken once per reporter and target.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Feedback {

    static final int MAX_SUGGESTION = 500, OTHER = 99;
    /** Report reasons (type -> name). */
    static final Map<Integer, String> REASONS = new LinkedHashMap<>();

    static {
        REASONS.put(1, "Spam or advertising");
        REASONS.put(2, "Abuse or harassment");
        REASONS.put(3, "Pornographic or vulgar");
        REASONS.put(4, "Illegal content");
        REASONS.put(5, "False information");
        REASONS.put(6, "Infringement");
        REASONS.put(OTHER, "Other");
    }

    private final Accounts accounts;
    private final GatewayKeys keys;
    private final List<Map<String, Object>> suggestions = new ArrayList<>();
    private final Set<String> reported = ConcurrentHashMap.newKeySet();

    Feedback(Accounts accounts, GatewayKeys keys) {
        this.accounts = accounts;
        this.keys = keys;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/aisp-community-api/v[12]-0/suggestion/content", this::suggest);
        r.add("GET", "/aisp-community-api/v1-0/report/reportType", c -> reasons());
        r.add("GET", "/aisp-comment-api/v1-0/report/get-report-types/[^/]+", c -> reasons());
        r.add("POST", "/aisp-community-api/v1-0/report/content", c -> report(c, "content"));
        r.add("POST", "/aisp-comment-api/v1-0/report", c -> report(c, "target"));
    }

    private Object suggest(Call c) {
        String content = c.str("content");
        if (GatewayKeys.isBlank(content) || content.length() > MAX_SUGGESTION) {
            throw new ApiError(BackendServer.BAD_REQUEST, "feedback must have 1 to " + MAX_SUGGESTION + " characters");
        }
        String from = sender(c);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("from", from);
        s.put("content", content);
        for (String f : new String[]{"images", "urls", "vin", "version", "machineVersion", "system", "fileKey"}) {
            s.put(f, c.str(f));
        }
        s.put("createdOn", System.currentTimeMillis());
        synchronized (suggestions) {
            suggestions.add(s);
            s.put("id", suggestions.size());
        }
        return null;
    }

    Map<String, Object> lastSuggestion() {
        synchronized (suggestions) {
            return suggestions.isEmpty() ? null : suggestions.get(suggestions.size() - 1);
        }
    }

    private Object report(Call c, String kind) {
        int type = c.integer("reportType", 0);
        String target = c.str("targetId") != null ? c.str("targetId") : c.str("id");
        if (!REASONS.containsKey(type) || GatewayKeys.isBlank(target)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "a report needs a known reportType and a targetId");
        }
        String text = c.str("content") != null ? c.str("content") : c.str("reason");
        if (type == OTHER && GatewayKeys.isBlank(text)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "describe the reason");
        }
        if (!reported.add(sender(c) + "|" + kind + "|" + c.str("bizType") + "|" + target)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "already reported");
        }
        return null;
    }

    private static List<Map<String, Object>> reasons() {
        List<Map<String, Object>> list = new ArrayList<>();
        REASONS.forEach((type, name) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", type);
            m.put("name", name);
            list.add(m);
        });
        return list;
    }

    /** The signed-in account, else the device (suggestions also name one in the body). */
    private String sender(Call c) {
        try {
            return "account:" + accounts.session(c).accountId;
        } catch (ApiError notSignedIn) {
            String device = c.str("deviceId") != null ? c.str("deviceId") : keys.deviceOf(c);
            if (GatewayKeys.isBlank(device)) {
                throw new ApiError(BackendServer.TOKEN_INVALID, "sign in or send the device id");
            }
            return "device:" + device;
        }
    }
}
