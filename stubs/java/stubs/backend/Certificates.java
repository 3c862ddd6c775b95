/*
 * Stand-in for the app's backend (API gateway): real-name certification (AccountApi certificate calls). The
 * certificate-type catalogue carries each type's number and name patterns; a submission is checked against
 * them (a resident ID number also by its GB 11643 check digit) and may not be bound to another account; five
 * failed checks lock submissions for a day. A certified account can prove itself again with its card
 * (verify-value-st), which answers an st.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.Accounts.User;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Certificates {

    static final int ID_CARD = 1, MAX_FAILS = 5;
    static final long LOCK_MS = 24 * 3600 * 1000L;
    /** cardType -> {meaning, number pattern, name pattern}. */
    static final Map<Integer, String[]> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put(ID_CARD, new String[]{"Resident ID card", "^\\d{17}[\\dXx]$", "^.{2,30}$"});
        TYPES.put(2, new String[]{"Passport", "^[A-Za-z0-9]{5,17}$", "^.{2,60}$"});
        TYPES.put(3, new String[]{"Mainland travel permit for Hong Kong and Macao residents", "^[HMhm]\\d{8,10}$", "^.{2,60}$"});
        TYPES.put(4, new String[]{"Mainland travel permit for Taiwan residents", "^\\d{8}$", "^.{2,60}$"});
    }

    static final class Cert {
        int cardType;
        String cardNum, name;
    }

    private final Accounts accounts;
    private final Map<String, Cert> byAccount = new ConcurrentHashMap<>();
    private final Map<String, String> accountOfCard = new ConcurrentHashMap<>();
    private final Map<String, int[]> fails = new ConcurrentHashMap<>();
    private final Map<String, Long> lockedUntil = new ConcurrentHashMap<>();

    Certificates(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/aisp-account-api/v1-0/certificate-types", c -> types());
        r.add("POST", "/aisp-account-api/v1-2/profile/certificates", this::submit);
        r.add("GET", "/aisp-account-api/v1-0/profile/certificates", this::mine);
        r.add("POST", "/aisp-account-api/v1-0/profile/certificates/verify-value-st", this::verify);
    }

    /** The account's certificate, or null. */
    Cert of(String accountId) {
        return byAccount.get(accountId);
    }

    private Object types() {
        List<Map<String, Object>> list = new ArrayList<>();
        TYPES.forEach((type, t) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cardType", type);
            m.put("typeMeaning", t[0]);
            m.put("cardNumberRegEx", t[1]);
            m.put("cardNameRegEx", t[2]);
            m.put("isShow", 1);
            m.put("sort", type);
            list.add(m);
        });
        return list;
    }

    /** CertificatesRes: checkResult 0 when certified, 1 when the check failed. */
    private synchronized Object submit(Call c) {
        User u = accounts.user(c);
        long now = System.currentTimeMillis();
        Map<String, Object> res = new LinkedHashMap<>();
        long until = lockedUntil.getOrDefault(u.accountId, 0L);
        if (until > now) {
            res.put("checkResult", 1);
            res.put("locked", 1);
            res.put("failCount", MAX_FAILS);
            res.put("remainingTime", (until - now) / 1000);
            return res;
        }
        if (byAccount.containsKey(u.accountId)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "account already certified");
        }
        int type = c.integer("cardType", 0);
        String num = c.str("cardNum") == null ? "" : c.str("cardNum").trim().toUpperCase();
        String name = c.str("name") == null ? "" : c.str("name").trim();
        String[] t = TYPES.get(type);
        boolean ok = t != null && num.matches(t[1]) && name.matches(t[2]) && (type != ID_CARD || idChecksum(num))
                && !accountOfCard.containsKey(type + ":" + num);
        int[] failed = fails.computeIfAbsent(u.accountId, a -> new int[1]);
        if (ok) {
            Cert cert = new Cert();
            cert.cardType = type;
            cert.cardNum = num;
            cert.name = name;
            byAccount.put(u.accountId, cert);
            accountOfCard.put(type + ":" + num, u.accountId);
            failed[0] = 0;
        } else if (++failed[0] >= MAX_FAILS) {
            lockedUntil.put(u.accountId, now + LOCK_MS);
            failed[0] = 0;
            res.put("remainingTime", LOCK_MS / 1000);
        }
        res.put("checkResult", ok ? 0 : 1);
        res.put("failCount", ok ? 0 : failed[0] == 0 ? MAX_FAILS : failed[0]);
        res.put("locked", lockedUntil.getOrDefault(u.accountId, 0L) > now ? 1 : 0);
        res.putIfAbsent("remainingTime", 0);
        return res;
    }

    /** IdCardRes, numbers and name masked. */
    private Object mine(Call c) {
        User u = accounts.user(c);
        Cert cert = byAccount.get(u.accountId);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("identified", cert != null);
        res.put("mobile", AccountSecurity.mask(u.mobile));
        if (cert != null) {
            res.put("cardType", cert.cardType);
            res.put("cardTypeMeaning", TYPES.get(cert.cardType)[0]);
            res.put("cardNum", cert.cardNum.charAt(0) + "****************".substring(0, cert.cardNum.length() - 2)
                    + cert.cardNum.charAt(cert.cardNum.length() - 1));
            res.put("identityName", "*" + cert.name.substring(1));
        }
        return res;
    }

    private Object verify(Call c) {
        User u = accounts.user(c);
        Cert cert = byAccount.get(u.accountId);
        String num = c.str("cardNum") == null ? "" : c.str("cardNum").trim().toUpperCase();
        if (cert == null || cert.cardType != c.integer("cardType", ID_CARD) || !cert.cardNum.equals(num)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "certificate does not match the account");
        }
        return AccountSecurity.map("st", accounts.issueTicket(u.mobile, c.integer("businessIdType", 0)));
    }

    /** GB 11643-1999: the 18th character checks the weighted sum of the first 17 digits. */
    static boolean idChecksum(String id) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
