/*
 * Stand-in for the app's backend (API gateway): accounts, SMS codes, sessions and agreements (AccountApi,
 * CommunityApi user calls). A login is an SMS code for businessIdType 1 (SmsBusinessType.LOGIN): the check
 * answers an st that is the session's first refresh token; POST /api/token (grant_type refresh_token) turns a
 * refresh token into a new access/refresh/id token set and retires the old set. Calls that need a user take
 * the access token from X-CHJ-TOKEN or "Authorization: Bearer". No SMS is sent: lastSmsCode reads the inbox.
 */
package stubs.backend;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Accounts {

    static final int LOGIN = 1;
    static final int SMS_PER_DAY = 10, SMS_TRIES = 5;
    static final long SMS_LIFETIME_MS = 5 * 60 * 1000L, ACCESS_LIFETIME_S = 7200;
    static final int USER_AGREEMENT_ID = 1;

    static final class User {
        String accountId, mobile, nickname, avatar = "", introduction = "", region = "", passwordHash, safeCodeHash;
        long safeCodeLockedUntil;
        int safeCodeErrors;
        int gender, level = 1, passwordErrors;
        long birthday;
        final Map<String, Boolean> agreements = new LinkedHashMap<>();
        final Map<String, Object> privileges = new LinkedHashMap<>();
    }

    static final class Sms {
        String code;
        long expires;
        int tries;
    }

    /** A one-off proof (st) that the holder of a mobile passed a code check for a business type. */
    static final class Ticket {
        String mobile;
        int type;
        long expires;
    }

    static final class Session {
        String accountId, access, refresh, idToken;
        long expiresAt;
    }

    private final GatewayKeys keys;
    /** Set once the server is wired; the profile reads the account's certification from it. */
    Certificates certificates;
    private final AtomicLong nextAccount = new AtomicLong(100000001L);
    private final Map<String, User> byMobile = new ConcurrentHashMap<>(), byId = new ConcurrentHashMap<>();
    private final Map<String, Sms> sms = new ConcurrentHashMap<>();
    private final Map<String, String> lastCode = new ConcurrentHashMap<>();
    private final Map<String, Integer> sentToday = new ConcurrentHashMap<>();
    private final Map<String, Session> byAccess = new ConcurrentHashMap<>(), byRefresh = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Boolean>> deviceAgreements = new ConcurrentHashMap<>();
    private final Map<String, Ticket> tickets = new ConcurrentHashMap<>();
    private final String idTokenSecret = GatewayKeys.b64(GatewayKeys.randomBytes(32));

    Accounts(GatewayKeys keys) {
        this.keys = keys;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/aisp-account-api/v1-0/sms-auth-codes", this::sendSms);
        r.add("POST", "/aisp-account-api/v1-[01]/verify-sms-auth-code", this::verifySms);
        r.add("POST", "/api/token", this::token);
        r.add("POST", "/aisp-account-api/v1-0/logout", this::logout);
        // Watch key login: a separate session of the same account for the watch.
        r.add("POST", "/aisp-account-api/v1-0/tokens/exchange", c -> AccountSecurity.map("token", openSession(session(c).accountId).access));
        r.add("GET", "/aisp-account-api/v1-0/profile", c -> profile(user(c)));
        r.add("PUT", "/aisp-account-api/v1-0/profile", this::updateProfile);
        r.add("GET", "/aisp-account-api/v1-0/accounts/([^/]+)/basic", c -> profile(account(c.match.group(1))));
        r.add("GET", "/aisp-account-api/v1-0/mobiles/([^/]+)/status", this::mobileStatus);
        r.add("GET", "/aisp-community-api/v2-0/user", this::communityUser);
        r.add("POST", "/aisp-community-api/v1-0/user/agreement/(sign|reject)", this::agreement);
    }

    String lastSmsCode(String mobile) {
        return lastCode.get(mobile);
    }

    private Object sendSms(Call c) {
        return sendSms(mobile(c.str("mobile")), c.integer("businessIdType", LOGIN));
    }

    Object sendSms(String mobile, int type) {
        String day = mobile + "|" + (System.currentTimeMillis() / 86_400_000L);
        int sent = sentToday.merge(day, 1, Integer::sum);
        if (sent > SMS_PER_DAY) {
            throw new ApiError(BackendServer.TOO_MANY, "too many codes today");
        }
        Sms s = new Sms();
        s.code = String.format("%06d", GatewayKeys.RANDOM.nextInt(1_000_000));
        s.expires = System.currentTimeMillis() + SMS_LIFETIME_MS;
        sms.put(mobile + "|" + type, s);
        lastCode.put(mobile, s.code);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("dayLeftCount", SMS_PER_DAY - sent);
        return res;
    }

    private Object verifySms(Call c) {
        String mobile = mobile(c.str("mobile"));
        int type = c.integer("businessIdType", LOGIN);
        checkSms(mobile, type, c.str("code"));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("isValidateCertificate", false);
        res.put("passwordErrorLimited", false);
        if (type == LOGIN) {
            User u = byMobile.computeIfAbsent(mobile, this::newUser);
            res.put("st", openSession(u.accountId).refresh);
        } else {
            res.put("st", issueTicket(mobile, type));
        }
        return res;
    }

    /** Consumes the code sent to mobile for type, or refuses. */
    void checkSms(String mobile, int type, String code) {
        Sms s = sms.get(mobile + "|" + type);
        if (s == null || s.expires < System.currentTimeMillis() || s.tries >= SMS_TRIES) {
            sms.remove(mobile + "|" + type);
            throw new ApiError(BackendServer.BAD_REQUEST, "verification code expired, request a new one");
        }
        if (!s.code.equals(code)) {
            s.tries++;
            throw new ApiError(BackendServer.BAD_REQUEST, "wrong verification code");
        }
        sms.remove(mobile + "|" + type);
    }

    String issueTicket(String mobile, int type) {
        Ticket t = new Ticket();
        t.mobile = mobile;
        t.type = type;
        t.expires = System.currentTimeMillis() + 2 * SMS_LIFETIME_MS;
        String st = GatewayKeys.hex(GatewayKeys.randomBytes(16));
        tickets.put(st, t);
        return st;
    }

    /** Consumes st if it proves mobile (any mobile when null) for one of types, or refuses. */
    Ticket takeTicket(String st, String mobile, int... types) {
        Ticket t = st == null ? null : tickets.remove(st);
        boolean typeOk = false;
        for (int type : types) {
            typeOk |= t != null && t.type == type;
        }
        if (!typeOk || (mobile != null && !t.mobile.equals(mobile)) || t.expires < System.currentTimeMillis()) {
            throw new ApiError(BackendServer.ST_ERROR, "st invalid or expired, verify again");
        }
        return t;
    }

    private Object token(Call c) {
        if (!"refresh_token".equals(c.str("grant_type"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "unsupported_grant_type", oauthError("unsupported_grant_type"));
        }
        Session old = byRefresh.remove(String.valueOf(c.str("refresh_token")));
        if (old == null) {
            throw new ApiError(BackendServer.BAD_REQUEST, "invalid_grant", oauthError("invalid_grant"));
        }
        byAccess.remove(old.access);
        Session s = openSession(old.accountId);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("access_token", s.access);
        res.put("refresh_token", s.refresh);
        res.put("id_token", s.idToken);
        res.put("token_type", "Bearer");
        res.put("expires_in", ACCESS_LIFETIME_S);
        res.put("expires_time", s.expiresAt);
        return res;
    }

    private Object logout(Call c) {
        Session s = session(c);
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
        return null;
    }

    private Object updateProfile(Call c) {
        User u = user(c);
        String nickname = c.str("nickname");
        if (nickname != null) {
            if (nickname.trim().length() < 2 || nickname.trim().length() > 20) {
                throw new ApiError(BackendServer.BAD_REQUEST, "nickname must be 2 to 20 characters");
            }
            u.nickname = nickname.trim();
        }
        if (c.str("avatar") != null) {
            u.avatar = c.str("avatar");
        }
        if (c.str("introduction") != null) {
            u.introduction = c.str("introduction");
        }
        if (c.str("region") != null) {
            u.region = c.str("region");
        }
        if (c.body.has("gender")) {
            String g = c.str("gender");
            u.gender = "male".equals(g) || "1".equals(g) ? 1 : "female".equals(g) || "2".equals(g) ? 2 : 0;
        }
        if (c.body.has("birthday")) {
            u.birthday = c.body.get("birthday").getAsLong();
        }
        return null;
    }

    private Object mobileStatus(Call c) {
        User u = byMobile.get(mobile(c.match.group(1)));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("registered", u != null);
        res.put("havingPassword", u != null && u.passwordHash != null);
        res.put("havingSecondaryPassword", false);
        res.put("passwordErrorLimited", false);
        res.put("locked", false);
        res.put("securityDevice", false);
        return res;
    }

    /** UserV2Res (and ConfigInfoRes, read from the same path). */
    Object profile(User u) {
        Map<String, Object> mfa = new LinkedHashMap<>();
        mfa.put("isSetFingerprint", false);
        mfa.put("isSetSafetyCode", u.safeCodeHash != null);
        mfa.put("isSetFacial", false);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("accountId", u.accountId);
        res.put("mobile", u.mobile);
        res.put("nickname", u.nickname);
        res.put("avatar", u.avatar);
        res.put("gender", u.gender == 1 ? "male" : u.gender == 2 ? "female" : "");
        res.put("birthday", u.birthday);
        res.put("introduction", u.introduction);
        res.put("region", u.region);
        res.put("level", u.level);
        res.put("locked", 0);
        Certificates.Cert cert = certificates == null ? null : certificates.of(u.accountId);
        res.put("identified", cert != null);
        res.put("realName", cert == null ? "" : cert.name);
        res.put("accountMfaStatus", mfa);
        res.put("havingPassword", u.passwordHash != null);
        return res;
    }

    /** UserInfoV2Res: the given account, or the caller's; for the caller, userAgreement adds its device's records. */
    private Object communityUser(Call c) {
        String id = c.query.get("accountId");
        User u = id == null || id.isEmpty() ? user(c) : account(id);
        Session s = byAccess.get(String.valueOf(token(c.headers)));
        Map<String, Boolean> agreements = new LinkedHashMap<>();
        String device = keys.deviceOf(c);
        if (s != null && s.accountId.equals(u.accountId) && device != null && deviceAgreements.containsKey(device)) {
            agreements.putAll(deviceAgreements.get(device));
        }
        agreements.putAll(u.agreements);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("accountId", u.accountId);
        res.put("avatar", u.avatar);
        res.put("gender", u.gender);
        res.put("level", u.level);
        res.put("levelZh", "Lv" + u.level);
        res.put("userAgreement", agreements);
        return res;
    }

    /** Records the caller's choice: on its account when signed in, else on its device. */
    private Object agreement(Call c) {
        int id = c.integer("agreementId", 0);
        if (id <= 0) {
            throw new ApiError(BackendServer.BAD_REQUEST, "agreementId is required");
        }
        boolean signed = "sign".equals(c.match.group(1));
        String name = id == USER_AGREEMENT_ID ? "USER_AGREEMENT" : "AGREEMENT_" + id;
        Session s = byAccess.get(String.valueOf(token(c.headers)));
        if (s != null && s.expiresAt > System.currentTimeMillis()) {
            byId.get(s.accountId).agreements.put(name, signed);
            return null;
        }
        String device = keys.deviceOf(c);
        if (GatewayKeys.isBlank(device)) {
            throw new ApiError(BackendServer.TOKEN_INVALID, "sign in or send the device id");
        }
        deviceAgreements.computeIfAbsent(device, d -> new ConcurrentHashMap<>()).put(name, signed);
        return null;
    }

    private User newUser(String mobile) {
        User u = new User();
        u.accountId = String.valueOf(nextAccount.getAndIncrement());
        u.mobile = mobile;
        u.nickname = "user" + mobile.substring(mobile.length() - 4);
        byId.put(u.accountId, u);
        return u;
    }

    User byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    Collection<User> all() {
        return byId.values();
    }

    /** The account of a mobile, opened if there is none yet. */
    User userFor(String mobile) {
        return byMobile.computeIfAbsent(mobile, this::newUser);
    }

    /** Moves an account to another mobile. */
    synchronized void changeMobile(User u, String mobile) {
        if (byMobile.containsKey(mobile)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "mobile already bound to an account");
        }
        byMobile.remove(u.mobile);
        u.mobile = mobile;
        byMobile.put(mobile, u);
    }

    /** Ends every session of the account but keep (may be null). */
    void endSessions(String accountId, Session keep) {
        byAccess.values().removeIf(s -> s.accountId.equals(accountId) && s != keep);
        byRefresh.values().removeIf(s -> s.accountId.equals(accountId) && s != keep);
    }

    Session openSession(String accountId) {
        Session s = new Session();
        s.accountId = accountId;
        s.access = GatewayKeys.hex(GatewayKeys.randomBytes(20));
        s.refresh = GatewayKeys.hex(GatewayKeys.randomBytes(20));
        long now = System.currentTimeMillis();
        s.expiresAt = now + ACCESS_LIFETIME_S * 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", accountId);
        claims.put("jti", s.access);   // each issued token is its own, even within one second
        claims.put("iat", now / 1000);
        claims.put("exp", s.expiresAt / 1000);
        s.idToken = GatewayKeys.jwt(claims, idTokenSecret);
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return s;
    }

    /** The refresh-token grant (Idaas): retires the refresh token's session and opens the next, or null. */
    Session renew(String refreshToken) {
        Session old = byRefresh.remove(String.valueOf(refreshToken));
        if (old == null) {
            return null;
        }
        byAccess.remove(old.access);
        return openSession(old.accountId);
    }

    /** The live session whose id token this is (Idaas), or null. */
    Session sessionOfIdToken(String idToken) {
        return byAccess.values().stream().filter(s -> s.idToken.equals(idToken)).findFirst().orElse(null);
    }

    Session session(Call c) {
        Session s = byAccess.get(String.valueOf(token(c.headers)));
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(BackendServer.TOKEN_INVALID, "token invalid or expired");
        }
        return s;
    }

    User user(Call c) {
        return byId.get(session(c).accountId);
    }

    User account(String id) {
        User u = byId.get(id);
        if (u == null) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such account");
        }
        return u;
    }

    private static String token(Map<String, String> headers) {
        String t = headers.get("x-chj-token");
        String auth = headers.get("authorization");
        if (GatewayKeys.isBlank(t) && auth != null && auth.startsWith("Bearer ")) {
            t = auth.substring(7).trim();
        }
        return t;
    }

    static String mobile(String m) {
        if (m == null || !m.matches("1\\d{10}")) {
            throw new ApiError(BackendServer.BAD_REQUEST, "mobile must be 11 digits");
        }
        return m;
    }

    private static Map<String, Object> oauthError(String error) {
        Map<String, Object> m = new HashMap<>();
        m.put("error", error);
        return m;
    }
}
