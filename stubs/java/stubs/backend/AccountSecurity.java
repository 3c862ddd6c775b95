/*
 * Stand-in for the app's backend (API gateway): password and bound-phone flows of AccountApi. A code check
 * (verify-sms-auth-code, codes/verify-messages, profile/verify-sms-auth-code) answers an st; setting or
 * resetting a password and changing the mobile take that st. Passwords are kept as salted PBKDF2 hashes of
 * the passwordCipher the app sends; five wrong tries lock verify-password. The security code (MFA safecode)
 * is set or changed with the st of a code check for SET_SECURTY_PWD (3) and checked by safecode/check or
 * safe/token, which answer a safe token (validateResult 1) or count a failure (validateResult 0; five lock it
 * for 30 minutes). Each change leaves the account a notice in its messages.
 */
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import stubs.backend.Accounts.User;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class AccountSecurity {

    /** SmsBusinessType values. */
    static final int SET_PWD = 2, SET_SAFE_CODE = 3, VERIFY_OLD_MOBILE = 5, VERIFY_NEW_MOBILE = 6, CONSUMPTION_INTEGRAL = 19;
    static final long SAFE_CODE_LOCK_MS = 30 * 60 * 1000L;
    static final int MIN_PASSWORD = 8, MAX_PASSWORD_ERRORS = 5;

    private final Accounts accounts;
    private final Messages messages;

    AccountSecurity(Accounts accounts, Messages messages) {
        this.accounts = accounts;
        this.messages = messages;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/aisp-account-api/v1-0/codes/verify-messages", this::verifyForgetCode);
        r.add("PUT", "/aisp-account-api/v1-0/accounts/password", c -> resetPassword(c, Accounts.mobile(c.str("mobile"))));
        r.add("POST", "/aisp-account-api/v1-0/account/pwd-forgetting/setting", c -> resetPassword(c, null));
        r.add("PUT", "/aisp-account-api/v1-0/profile/password", this::changePassword);
        r.add("POST", "/aisp-account-api/v1-0/verify-password", this::verifyPassword);
        r.add("POST", "/aisp-account-api/v1-0/profile/sms-auth-codes",
                c -> accounts.sendSms(accounts.user(c).mobile, c.integer("businessIdType", SET_PWD)));
        r.add("POST", "/aisp-account-api/v1-0/profile/verify-sms-auth-code", this::verifyOwnCode);
        r.add("PUT", "/aisp-account-api/v1-0/profile/mobile", this::changeMobile);
        r.add("GET", "/aisp-account-api/v1-0/profile/privileges", c -> map("privileges", accounts.user(c).privileges));
        r.add("POST", "/aisp-account-api/v1-0/mfa/safecode/(setting|update)", this::setSafeCode);
        r.add("POST", "/aisp-account-api/v1-1/mfa/safecode/check", this::checkSafeCode);
        r.add("POST", "/aisp-account-api/v1-0/mfa/safe/token", this::checkSafeCode);
        r.add("GET", "/aisp-account-api/v1-0/mfas/status", this::mfaStatus);
        r.add("POST", "/aisp-account-api/v1-1/mfas/verify-mfa", this::verifyMfa);
    }

    private Object verifyForgetCode(Call c) {
        String mobile = Accounts.mobile(c.str("mobile"));
        int type = c.integer("businessIdType", SET_PWD);
        if (accounts.byMobile(mobile) == null) {
            throw new ApiError(BackendServer.BAD_REQUEST, "no account for this mobile");
        }
        accounts.checkSms(mobile, type, c.str("code"));
        Map<String, Object> res = map("st", accounts.issueTicket(mobile, type));
        res.put("registered", true);
        return res;
    }

    /** Forgotten password: the st of a SET_PWD code check proves the mobile; every session of the account ends. */
    private Object resetPassword(Call c, String mobile) {
        Accounts.Ticket t = accounts.takeTicket(c.str("st"), mobile, SET_PWD);
        String named = c.str("mobileCipher");
        if (named != null && named.matches("1\\d{10}") && !named.equals(t.mobile)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "st was issued for another mobile");
        }
        User u = accounts.byMobile(t.mobile);
        if (u == null) {
            throw new ApiError(BackendServer.BAD_REQUEST, "no account for this mobile");
        }
        setPassword(u, c.str("passwordCipher"));
        accounts.endSessions(u.accountId, null);
        return summary(u);
    }

    private Object changePassword(Call c) {
        Accounts.Session s = accounts.session(c);
        User u = accounts.user(c);
        accounts.takeTicket(c.str("st"), u.mobile, SET_PWD, VERIFY_OLD_MOBILE);
        setPassword(u, c.str("passwordCipher"));
        accounts.endSessions(u.accountId, s);
        return summary(u);
    }

    private Object verifyPassword(Call c) {
        User u = accounts.byMobile(Accounts.mobile(c.str("mobile")));
        if (u == null || u.passwordHash == null) {
            throw new ApiError(BackendServer.BAD_REQUEST, "no password set for this mobile");
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("isValidateCertificate", false);
        if (u.passwordErrors >= MAX_PASSWORD_ERRORS) {
            res.put("passwordErrorLimited", true);
            throw new ApiError(BackendServer.TOO_MANY, "too many wrong passwords", res);
        }
        if (!same(hash(c.str("passwordCipher"), u.passwordHash.split(":")[0]), u.passwordHash)) {
            u.passwordErrors++;
            res.put("passwordErrorLimited", u.passwordErrors >= MAX_PASSWORD_ERRORS);
            throw new ApiError(BackendServer.BAD_REQUEST, "wrong password", res);
        }
        u.passwordErrors = 0;
        res.put("passwordErrorLimited", false);
        res.put("st", accounts.issueTicket(u.mobile, SET_PWD));
        return res;
    }

    private Object verifyOwnCode(Call c) {
        User u = accounts.user(c);
        int type = c.integer("businessIdType", SET_PWD);
        accounts.checkSms(u.mobile, type, c.str("code"));
        Map<String, Object> res = map("st", accounts.issueTicket(u.mobile, type));
        res.put("isValidateCertificate", false);
        return res;
    }

    /** New mobile: st from the old mobile's check, plus the code sent to the new one. */
    private Object changeMobile(Call c) {
        User u = accounts.user(c);
        String mobile = Accounts.mobile(c.str("mobile"));
        accounts.takeTicket(c.str("st"), u.mobile, VERIFY_OLD_MOBILE, SET_PWD);
        accounts.checkSms(mobile, VERIFY_NEW_MOBILE, c.str("smsCode") != null ? c.str("smsCode") : c.str("code"));
        String old = u.mobile;
        accounts.changeMobile(u, mobile);
        messages.post(u.accountId, "notice", "Mobile changed",
                "Your account moved from " + mask(old) + " to " + mask(mobile) + ".", "");
        return null;
    }

    private Object setSafeCode(Call c) {
        User u = accounts.user(c);
        String code = c.str("mfaId");
        if (code == null || code.length() < 6) {
            throw new ApiError(BackendServer.BAD_REQUEST, "the security code needs at least 6 characters");
        }
        if ("setting".equals(c.match.group(1)) && u.safeCodeHash != null) {
            throw new ApiError(BackendServer.BAD_REQUEST, "security code already set, update it instead");
        }
        accounts.takeTicket(c.str("st"), u.mobile, SET_SAFE_CODE);
        u.safeCodeHash = hash(code, GatewayKeys.hex(GatewayKeys.randomBytes(8)));
        u.safeCodeErrors = 0;
        u.safeCodeLockedUntil = 0;
        messages.post(u.accountId, "notice", "Security code set", "The security code of " + mask(u.mobile) + " was set.", "");
        return map("safeToken", safeToken());
    }

    /** A one-off token for a sensitive action; the calls that demand one are not served here yet. */
    private static String safeToken() {
        return GatewayKeys.hex(GatewayKeys.randomBytes(16));
    }

    /** SafecodeCheckRes: validateResult 1 with a safe token, or 0 with the lock state. */
    private Object checkSafeCode(Call c) {
        User u = accounts.user(c);
        if (u.safeCodeHash == null) {
            throw new ApiError(BackendServer.SECURITY_NO, "no security code set");
        }
        long now = System.currentTimeMillis();
        Map<String, Object> res = new LinkedHashMap<>();
        if (u.safeCodeLockedUntil > now) {
            res.put("validateResult", 0);
            res.put("locked", 1);
            res.put("remainingTime", (u.safeCodeLockedUntil - now) / 1000);
            return res;
        }
        boolean ok = same(hash(String.valueOf(c.str("mfaId")), u.safeCodeHash.split(":")[0]), u.safeCodeHash);
        if (ok) {
            u.safeCodeErrors = 0;
            res.put("safeToken", safeToken());
        } else if (++u.safeCodeErrors >= MAX_PASSWORD_ERRORS) {
            u.safeCodeLockedUntil = now + SAFE_CODE_LOCK_MS;
            u.safeCodeErrors = 0;
        }
        res.put("validateResult", ok ? 1 : 0);
        res.put("locked", u.safeCodeLockedUntil > now ? 1 : 0);
        res.put("remainingTime", Math.max(0, (u.safeCodeLockedUntil - now) / 1000));
        return res;
    }

    /**
     * MfasRes of a security-code check (UpdateSecurityActivity, SecurityDialogActivity): a matching mfaValueCipher
     * answers an st and a safe token in mfaTokenApiVo (with a points exchange st for CONSUMPTION_INTEGRAL); a
     * mismatch counts a failure and answers an error with the tries left (five lock it for 30 minutes).
     */
    private Object verifyMfa(Call c) {
        User u = accounts.user(c);
        if (u.safeCodeHash == null) {
            throw new ApiError(BackendServer.SECURITY_NO, "no security code set");
        }
        long now = System.currentTimeMillis();
        Map<String, Object> res = new LinkedHashMap<>();
        if (u.safeCodeLockedUntil <= now) {
            String value = c.str("mfaValueCipher");
            if (value != null && same(hash(value, u.safeCodeHash.split(":")[0]), u.safeCodeHash)) {
                u.safeCodeErrors = 0;
                Map<String, Object> tokens = map("st", safeToken());
                // a sensitive action (car command, BLE key) takes the safe token; a points payment its exchange st
                tokens.put("safeToken", safeToken());
                if (c.integer("businessIdType", 0) == CONSUMPTION_INTEGRAL) {
                    tokens.put("pointsExchangeSt", safeToken());
                }
                res.put("mfaTokenApiVo", tokens);
            } else if (++u.safeCodeErrors >= MAX_PASSWORD_ERRORS) {
                u.safeCodeLockedUntil = now + SAFE_CODE_LOCK_MS;
                u.safeCodeErrors = 0;
            }
        }
        boolean locked = u.safeCodeLockedUntil > now;
        res.put("isLocked", locked);
        res.put("lockedRemainMinutes", locked ? (u.safeCodeLockedUntil - now + 59999) / 60000 : 0);
        res.put("remainingCount", locked ? 0 : MAX_PASSWORD_ERRORS - u.safeCodeErrors);
        if (!res.containsKey("mfaTokenApiVo")) {
            // a wrong or locked code: an error code, with the lock state and the tries left
            throw new ApiError(BackendServer.BAD_REQUEST, locked ? "security code locked" : "wrong security code", res);
        }
        return res;
    }

    /** The owner sets the security code (as the safecode setting does). */
    void setSafeCode(User u, String code) {
        u.safeCodeHash = hash(code, GatewayKeys.hex(GatewayKeys.randomBytes(8)));
        u.safeCodeErrors = 0;
        u.safeCodeLockedUntil = 0;
    }

    private Object mfaStatus(Call c) {
        Map<String, Object> res = map("isSetSafetyCode", accounts.user(c).safeCodeHash != null);
        res.put("isSetFingerprint", false);
        res.put("isSetFacial", false);
        return res;
    }

    private void setPassword(User u, String password) {
        if (password == null || password.length() < MIN_PASSWORD) {
            throw new ApiError(BackendServer.BAD_REQUEST, "password must have at least " + MIN_PASSWORD + " characters");
        }
        u.passwordHash = hash(password, GatewayKeys.hex(GatewayKeys.randomBytes(8)));
        u.passwordErrors = 0;
        messages.post(u.accountId, "notice", "Password set", "The password of " + mask(u.mobile) + " was set.", "");
    }

    private static String hash(String password, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(String.valueOf(password).toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 256);
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return salt + ":" + Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** ForgetPwdRes / UpdatePwdRes. */
    private Object summary(User u) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("accountId", u.accountId);
        res.put("mobile", u.mobile);
        res.put("nickname", u.nickname);
        res.put("avatar", u.avatar);
        res.put("havingPassword", u.passwordHash != null);
        res.put("havingSecondaryPassword", false);
        return res;
    }

    static String mask(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static boolean same(String a, String b) {
        return MessageDigest.isEqual(a.getBytes(StandardCharsets.UTF_8), b.getBytes(StandardCharsets.UTF_8));
    }
}
