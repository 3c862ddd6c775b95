/*
 * Stand-in for the IDaaS (CallaLia) identity service the app reaches at CallaLiaConfig.BASE_URL: plain OAuth-style
 * JSON with real HTTP statuses (no gateway envelope), under /idaas/. The accounts' sessions are its users: an id token of a live
 * session (Accounts) authorizes silently (prompt=none) an access token for an audience; the refresh-token grant
 * retires the session and opens the next one. The IM account is the user's own, given for an access token of the IM
 * audience (the IM cloud, LocalIm, takes the accounts given out); the auxiliary (head unit)
 * activation: the head unit opens an auth session for its machine (POST /api/v1/aux/sessions), the phone asks
 * the session's user code, proves it in the login, then reads the flow and the session's state.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.Call;

final class Idaas {
    static final long ACCESS_LIFETIME_S = 3600;
    /** The audience of the IM login's access token (the remote config's "im" area). */
    static final String IM_AUDIENCE = "yunxin-im";

    /** An access token given for an audience. */
    static final class Grant {
        String accountId, audience;
        long expiresAt;
    }

    /** An auxiliary account's auth session, opened by the head unit of one machine. */
    static final class AuxSession {
        String id, machineId, flowId, userCode, state = "pending";
    }

    private final Gson gson = new Gson();
    private final Accounts accounts;
    private final Map<String, Grant> grants = new ConcurrentHashMap<>();
    private final java.util.Set<String> imAccounts = ConcurrentHashMap.newKeySet();
    private final Map<String, AuxSession> auxSessions = new ConcurrentHashMap<>(), byFlow = new ConcurrentHashMap<>();

    Idaas(Accounts accounts) {
        this.accounts = accounts;
    }

    static boolean serves(String path) {
        return path.startsWith("/idaas/");
    }

    void respond(HttpExchange ex, Call c) throws IOException {
        Object[] answer;   // {status, body, Set-Cookie or null}
        String p = c.method + " " + c.path.substring("/idaas".length());
        switch (p) {
            case "GET /oauth/authorize": answer = authorize(c); break;
            case "POST /oauth/token": answer = token(c); break;
            case "GET /api/v1/im/yunxin": answer = im(c); break;
            case "POST /api/v1/aux/sessions": answer = openAux(c); break;
            case "GET /api/v1/aux/user-code": answer = userCode(c); break;
            case "POST /api/v1/aux/login": answer = auxLogin(c); break;
            case "GET /api/v1/aux/react": answer = react(c); break;
            case "GET /api/v1/aux/state": answer = state(c); break;
            case "POST /api/v1/devices": answer = c.str("device_id") == null ? error(400, "invalid_request") : ok(Map.of("device_id", c.str("device_id"))); break;
            default: answer = error(404, "not_found");
        }
        byte[] out = gson.toJson(answer[1]).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (answer[2] != null) {
            ex.getResponseHeaders().set("Set-Cookie", (String) answer[2]);
        }
        ex.sendResponseHeaders((Integer) answer[0], out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The IDaaS web login page signs the owner of mobile in (the account is opened if needed). */
    Map<String, String> webLogin(String mobile) {
        Accounts.Session s = accounts.openSession(accounts.userFor(Accounts.mobile(mobile)).accountId);
        return Map.of("accountId", s.accountId, "id_token", s.idToken, "refresh_token", s.refresh);
    }

    private Object[] authorize(Call c) {
        String auth = c.header("Authorization");
        Accounts.Session s = auth != null && auth.startsWith("Bearer ") ? accounts.sessionOfIdToken(auth.substring(7).trim()) : null;
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            return ok(Map.of("error", "login_required", "error_state", "no live id token"));   // prompt=none: no login page
        }
        if (GatewayKeys.isBlank(c.query.get("audience")) || GatewayKeys.isBlank(c.query.get("client_id"))) {
            return error(400, "invalid_request");
        }
        Grant g = new Grant();
        g.accountId = s.accountId;
        g.audience = c.query.get("audience");
        g.expiresAt = System.currentTimeMillis() + ACCESS_LIFETIME_S * 1000;
        String access = GatewayKeys.hex(GatewayKeys.randomBytes(20));
        grants.put(access, g);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("access_token", access);
        res.put("token_type", "Bearer");
        res.put("expires_in", ACCESS_LIFETIME_S);
        res.put("id_token", s.idToken);
        return ok(res);
    }

    private Object[] token(Call c) {
        if (!"refresh_token".equals(c.str("grant_type"))) {
            return error(400, "unsupported_grant_type");
        }
        Accounts.Session s = accounts.renew(c.str("refresh_token"));
        if (s == null) {
            return error(400, "invalid_grant");
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("id_token", s.idToken);
        res.put("refresh_token", s.refresh);
        res.put("access_token", s.access);
        res.put("token_type", "Bearer");
        res.put("expires_in", (s.expiresAt - System.currentTimeMillis()) / 1000);
        return ok(res);
    }

    private Object[] im(Call c) {
        String auth = String.valueOf(c.header("Authorization"));
        Grant g = grants.get(auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth);
        if (g == null || g.expiresAt < System.currentTimeMillis() || !IM_AUDIENCE.equals(g.audience)) {
            return error(401, "invalid_token");
        }
        imAccounts.add(imId(g.accountId));
        return ok(Map.of("im_id", imId(g.accountId)));
    }

    /** An account's IM account id. */
    static String imId(String accountId) {
        return "yx" + accountId;
    }

    /** Whether the IM account exchange gave this IM account out. */
    boolean imAccountGiven(String imId) {
        return imAccounts.contains(imId);
    }

    private Object[] openAux(Call c) {
        if (GatewayKeys.isBlank(c.str("machine_id"))) {
            return error(400, "invalid_request");
        }
        AuxSession a = new AuxSession();
        a.id = GatewayKeys.hex(GatewayKeys.randomBytes(12));
        a.flowId = GatewayKeys.hex(GatewayKeys.randomBytes(12));
        a.machineId = c.str("machine_id");
        auxSessions.put(a.id, a);
        byFlow.put(a.flowId, a);
        return ok(Map.of("auth_session", a.id, "flow_id", a.flowId));
    }

    /** The session named by the "auth_session=" cookie, or null. */
    private AuxSession cookieSession(Call c) {
        for (String piece : String.valueOf(c.header("Cookie")).split(";")) {
            String[] kv = piece.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("auth_session")) {
                return auxSessions.get(kv[1]);
            }
        }
        return null;
    }

    private Object[] userCode(Call c) {
        AuxSession a = cookieSession(c);
        if (a == null) {
            return error(400, "invalid_session");
        }
        a.userCode = String.valueOf(100000 + new java.security.SecureRandom().nextInt(900000));
        return ok(Map.of("aux", List.of(Map.of("connection", "USER_CODE", "t_connect", a.userCode))));
    }

    private Object[] auxLogin(Call c) {
        AuxSession a = cookieSession(c);
        if (a == null || a.userCode == null || !"USER_CODE".equals(c.str("connection")) || !a.userCode.equals(c.str("proof"))) {
            return new Object[]{400, Map.of("location", redirect("error=access_denied")), null};
        }
        a.state = "authorized";
        a.userCode = null;   // one use
        return ok(Map.of("location", redirect("flow_id=" + a.flowId)));
    }

    private Object[] react(Call c) {
        AuxSession a = byFlow.get(String.valueOf(c.query.get("flow_id")));
        if (a == null || !"authorized".equals(a.state)) {
            return new Object[]{400, Map.of("location", redirect("error=flow_not_authorized")), null};
        }
        return new Object[]{200, Map.of("location", redirect("state=" + a.state)), "auth_session=" + a.id + "; Path=/"};
    }

    private Object[] state(Call c) {
        AuxSession a = auxSessions.get(String.valueOf(c.query.get("auth_session")));
        if (a == null) {
            return error(404, "invalid_session");
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("state", a.state);
        res.put("machine_id", a.machineId);
        return ok(res);
    }

    private static Object[] ok(Object body) {
        return new Object[]{200, body, null};
    }

    private static Object[] error(int status, String error) {
        return new Object[]{status, Map.of("error", error), null};
    }

    /** The app's OAuth redirect with the flow's outcome as its query. */
    private static String redirect(String query) {
        return "https://app.carmaker.example/idaas/callback?" + query;
    }
}
