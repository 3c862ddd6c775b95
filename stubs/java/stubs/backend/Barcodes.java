/*
 * Stand-in for the app's backend (API gateway): scan-to-confirm barcodes. The other party (a PC login page,
 * a car's head unit, a car owner sharing the car) asks for a barcode (POST /aisp-account-api/v1-0/barcodes
 * {businessId, deviceId, vin}) and polls it (GET …/barcodes/{barcode}); the app scans it, checks it
 * (check-barcode) and confirms or declines it (operate-barcode, operationId "1"/"0"). businessId 2 (PC
 * login) gives the PC a session of the scanning account; 1 (car activation) activates the car's head unit
 * for an account related to the car, reported through command-status; 4 (family authorization) makes the
 * scanner an authorized user of the car.
 */
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.Accounts.User;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Barcodes {

    static final int ACTIVATION = 1, PC_LOGIN = 2, FAMILY = 4;
    static final long LIFETIME_MS = 3 * 60 * 1000L;

    static final class Barcode {
        String code, deviceId, vin, scannedBy, status = "waiting", token, txId;
        int businessId;
        long expiresAt;
    }

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final Map<String, Barcode> byCode = new ConcurrentHashMap<>(), byTx = new ConcurrentHashMap<>();

    Barcodes(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/aisp-account-api/v1-0/barcodes", this::create);
        r.add("GET", "/aisp-account-api/v1-0/barcodes/([^/]+)", c -> status(live(c.match.group(1))));
        r.add("POST", "/aisp-account-api/v1-0/barcodes/check-barcode", this::check);
        r.add("POST", "/aisp-account-api/v1-2/barcodes/operate-barcode", this::operate);
        r.add("GET", "/aisp-account-api/v1-0/vehicles/command-status", this::commandStatus);
    }

    private Object create(Call c) {
        Barcode b = new Barcode();
        b.businessId = c.integer("businessId", PC_LOGIN);
        b.deviceId = c.str("deviceId");
        b.vin = c.str("vin");
        if (GatewayKeys.isBlank(b.deviceId) || (b.businessId != PC_LOGIN && vehicles.byVin.get(String.valueOf(b.vin)) == null)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "deviceId (and, for a car, a known vin) is required");
        }
        b.code = GatewayKeys.hex(GatewayKeys.randomBytes(12));
        b.expiresAt = System.currentTimeMillis() + LIFETIME_MS;
        byCode.put(b.code, b);
        Map<String, Object> res = AccountSecurity.map("barcode", b.code);
        res.put("expiresAt", b.expiresAt);
        return res;
    }

    private Object check(Call c) {
        User u = accounts.user(c);
        Barcode b = matching(c);
        if (b.scannedBy != null && !b.scannedBy.equals(u.accountId)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "barcode already scanned by another account");
        }
        b.scannedBy = u.accountId;
        b.status = "scanned";
        Map<String, Object> res = AccountSecurity.map("businessId", b.businessId);
        res.put("deviceId", b.deviceId);
        return res;
    }

    /** QrLoginRes: txId to follow (car activation), st proving the confirmation. */
    private synchronized Object operate(Call c) {
        User u = accounts.user(c);
        Barcode b = matching(c);
        if (!"1".equals(c.str("operationId"))) {
            b.status = "cancelled";
            return null;
        }
        if (!"waiting".equals(b.status) && !("scanned".equals(b.status) && u.accountId.equals(b.scannedBy))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "barcode is " + b.status);
        }
        b.scannedBy = u.accountId;
        if (b.businessId == PC_LOGIN) {
            b.token = accounts.openSession(u.accountId).access;
            b.status = "confirmed";
        } else if (b.businessId == FAMILY) {
            Vehicles.Vehicle v = vehicles.byVin.get(b.vin);
            if (vehicles.role(v, u.accountId) == 0) {
                v.authorized.put(u.accountId, Vehicles.FAMILY);
            }
            b.status = "confirmed";
        } else {
            b.status = vehicles.role(vehicles.byVin.get(b.vin), u.accountId) != 0 ? "confirmed" : "refused";
        }
        b.txId = GatewayKeys.hex(GatewayKeys.randomBytes(8));
        byTx.put(b.txId, b);
        Map<String, Object> res = AccountSecurity.map("txId", b.txId);
        res.put("st", accounts.issueTicket(u.mobile, 0));
        res.put("isCertificate", Boolean.TRUE.equals(((Map<?, ?>) accounts.profile(u)).get("identified")));
        res.put("isSetSafetyCode", false);
        return res;
    }

    /** ActivateStatusRes: status 1 activated, 2 failed (no relation to the car). */
    private Object commandStatus(Call c) {
        User u = accounts.user(c);
        Barcode b = byTx.get(String.valueOf(c.query.get("txId")));
        if (b == null || !u.accountId.equals(b.scannedBy)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "unknown txId");
        }
        Map<String, Object> res = AccountSecurity.map("txid", b.txId);
        res.put("type", b.businessId);
        res.put("status", "confirmed".equals(b.status) ? 1 : 2);
        res.put("deviceId", b.deviceId);
        res.put("accountId", u.accountId);
        if (b.vin != null && "confirmed".equals(b.status)) {
            Vehicles.Vehicle v = vehicles.byVin.get(b.vin);
            res.put("vin", v.vin);
            Map<String, Object> basic = AccountSecurity.map("vin", v.vin);
            basic.put("vehicleNickname", v.modelName);
            basic.put("plateNumber", v.plateNo);
            res.put("vehicleBasicVo", basic);
        }
        return res;
    }

    /** The other party's view; a PC login barcode hands over its session token once confirmed. */
    private Object status(Barcode b) {
        Map<String, Object> res = AccountSecurity.map("status", b.status);
        res.put("accountId", b.scannedBy);
        res.put("token", b.token);
        return res;
    }

    private Barcode matching(Call c) {
        Barcode b = live(c.str("barcode"));
        if (!String.valueOf(b.businessId).equals(c.str("businessId")) || !b.deviceId.equals(c.str("deviceId"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "barcode does not belong to this device or business");
        }
        return b;
    }

    private Barcode live(String code) {
        Barcode b = code == null ? null : byCode.get(code);
        if (b == null || b.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(BackendServer.BAD_REQUEST, "barcode expired, refresh it");
        }
        return b;
    }
}
