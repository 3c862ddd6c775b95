package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.Accounts.User;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Stand-in for the car settings the vehicle pages change: a car's licence plate and nickname on the
 * account service (VehicleService2.updateVehicle; owner or authorized driver only), and the home
 * charger piles bound to an account, looked up by the code printed on the pile (ChargerApi.getPileInfo).
 */
final class VehicleSettings {

    static final class Pile {
        String sn, name, address, version, accountId, status = "FREE", orderSeq;
        int id, mode;
        long chargingSince;
    }

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final Map<String, Pile> piles = new ConcurrentHashMap<>();

    VehicleSettings(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("PUT", "/aisp-account-api/v1-0/vehicles/([^/]+)", this::updateVehicle);
        r.add("GET", "/lcp-bff-app-api/charging-pile/v1/info", this::pileInfo);
        r.add("GET", "/lcp-bff-app-api/charging-pile/v1/mine", this::myPiles);
        r.add("GET", "/lcp-bff-app-api/charging-pile/v1/status", this::pileStatus);
    }

    /** Binds a pile (serial sn, shown under name at address) to the owner of mobile. */
    synchronized void installPile(String mobile, String sn, String name, String address, int mode) {
        Pile p = new Pile();
        p.sn = sn;
        p.name = name;
        p.address = address;
        p.mode = mode;
        p.version = "1.0." + (piles.size() + 1);
        p.id = piles.size() + 1;
        p.accountId = accounts.userFor(Accounts.mobile(mobile)).accountId;
        piles.put(sn, p);
    }

    /** The pile reports a new state (FREE, WAITING, CHARGING, OFFLINE, UPDATING, RESTARTING); CHARGING opens an order. */
    synchronized void reportPileStatus(String sn, String status) {
        Pile p = piles.get(sn);
        if (!"CHARGING".equals(p.status) && "CHARGING".equals(status)) {
            p.orderSeq = "CO" + sn + "-" + System.currentTimeMillis();
            p.chargingSince = System.currentTimeMillis();
        }
        p.status = status;
    }

    private Object updateVehicle(Call c) {
        User u = accounts.user(c);
        Vehicles.Vehicle v = vehicles.byVin.get(c.match.group(1));
        if (v == null || vehicles.role(v, u.accountId) == 0) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no such vehicle of yours");
        }
        String plate = c.str("plateNumber");
        if (plate != null) {
            if (!plate.matches("\\S[A-Z][A-Z0-9]{5,6}")) {
                throw new ApiError(BackendServer.BAD_REQUEST, "invalid plate number: " + plate);
            }
            v.plateNo = plate;
        }
        String nickname = c.str("vehicleNickname");
        if (nickname != null) {
            v.modelName = nickname;
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("vin", v.vin);
        res.put("plateNumber", v.plateNo);
        res.put("vehicleNickname", v.modelName);
        res.put("carSeries", v.seriesNo);
        return res;
    }

    private Pile pile(Call c, String code) {
        Pile p = piles.get(code == null ? "" : code);
        if (p == null || !p.accountId.equals(accounts.user(c).accountId)) {
            throw new ApiError(BackendServer.NOT_FOUND, "no pile bound under this code");
        }
        return p;
    }

    private Object myPiles(Call c) {
        String me = accounts.user(c).accountId;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Pile p : piles.values()) {
            if (me.equals(p.accountId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("pileSn", p.sn);
                m.put("pileName", p.name);
                m.put("pileType", "M");
                list.add(m);
            }
        }
        return list;
    }

    /** The state now; a charging pile's order has run at 7 kW since it began, at 32 A. */
    private Object pileStatus(Call c) {
        Pile p = pile(c, c.query.get("pileSn"));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("pileSn", p.sn);
        res.put("pileStatus", p.status);
        if (p.orderSeq != null) {
            boolean charging = "CHARGING".equals(p.status);
            float hours = (System.currentTimeMillis() - p.chargingSince) / 3_600_000f;
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("startChargeSeq", p.orderSeq);
            order.put("chargingStatus", charging ? "CHARGING" : "FINISHED");
            order.put("startTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(p.chargingSince)));
            order.put("power", charging ? 7.0f : 0f);
            order.put("totalPower", 7.0f * hours);
            order.put("current", charging ? 32 : 0);
            res.put("chargingOrder", order);
        }
        return res;
    }

    private Object pileInfo(Call c) {
        Pile p = pile(c, c.query.get("qrCode"));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("id", p.id);
        res.put("sn", p.sn);
        res.put("pileName", p.name);
        res.put("address", p.address);
        res.put("version", p.version);
        res.put("mode", p.mode);
        res.put("accountId", p.accountId);
        res.put("enableStatus", 1);
        return res;
    }
}
