/*
 * Stand-in for the app's backend (API gateway): the owner a car order names (AccountApi /vehicle-api/v1-0/…).
 * The owner certificate types carry their number and name patterns; a personal owner's certificate is checked
 * against its type's patterns, a company owner needs a name and a unified tax number (15-20 digits or capitals).
 * Each account's last certificate and company are kept and read back (a certificate's number masked, as the
 * app expects of stored numbers).
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class CarOwners {

    /** id -> {name, number pattern, name pattern}. */
    static final Map<Integer, String[]> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put(0, new String[]{"Resident ID card", "^\\d{17}[\\dX]$", "^.{2,30}$"});
        TYPES.put(1, new String[]{"Passport", "^[A-Z0-9]{5,17}$", "^.{2,60}$"});
        TYPES.put(2, new String[]{"Military officer certificate", "^.{1,3}字第\\d{1,8}号$", "^.{2,30}$"});
    }

    private final Accounts accounts;
    private final Map<String, Map<String, Object>> certs = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> corps = new ConcurrentHashMap<>();

    CarOwners(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/vehicle-api/v1-0/certificate-types", c -> types());
        r.add("GET", "/vehicle-api/v1-0/certificates", c -> masked(certs.get(accounts.user(c).accountId)));
        r.add("POST", "/vehicle-api/v1-0/certificates", this::certify);
        r.add("GET", "/vehicle-api/v1-0/corporations", c -> corps.get(accounts.user(c).accountId));
        r.add("POST", "/vehicle-api/v1-0/corporations", this::corporation);
    }

    private Object types() {
        List<Map<String, Object>> list = new ArrayList<>();
        TYPES.forEach((id, t) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("name", t[0]);
            m.put("certIdRegEx", t[1]);
            m.put("nameRegEx", t[2]);
            list.add(m);
        });
        return list;
    }

    private Object certify(Call c) {
        String user = accounts.user(c).accountId;
        int type = c.integer("type", -1);
        String[] t = TYPES.get(type);
        String name = c.str("name") == null ? "" : c.str("name").trim();
        String certId = c.str("certId") == null ? "" : c.str("certId").trim().toUpperCase();
        if (t == null || !name.matches(t[2]) || !certId.matches(t[1])) {
            throw new ApiError(BackendServer.BAD_REQUEST, "the name or number does not fit the certificate type");
        }
        Map<String, Object> cert = new LinkedHashMap<>();
        cert.put("name", name);
        cert.put("certId", certId);
        cert.put("certType", type);
        cert.put("certTypeName", t[0]);
        certs.put(user, cert);
        return cert;
    }

    private static Object masked(Map<String, Object> cert) {
        if (cert == null) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>(cert);
        String id = (String) cert.get("certId");
        m.put("certId", id.charAt(0) + "*".repeat(id.length() - 2) + id.charAt(id.length() - 1));
        return m;
    }

    private Object corporation(Call c) {
        String user = accounts.user(c).accountId;
        String name = c.str("name") == null ? "" : c.str("name").trim();
        String taxNo = c.str("taxNo") == null ? "" : c.str("taxNo").trim();
        if (name.isEmpty() || !taxNo.matches("[0-9A-Z]{15,20}")) {
            throw new ApiError(BackendServer.BAD_REQUEST, "a company needs its name and unified tax number");
        }
        Map<String, Object> corp = new LinkedHashMap<>();
        corp.put("corpId", "C" + Integer.toHexString((user + taxNo).hashCode()));
        corp.put("name", name);
        corp.put("taxNo", taxNo);
        corps.put(user, corp);
        return corp;
    }
}
