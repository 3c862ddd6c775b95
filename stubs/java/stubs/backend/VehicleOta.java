package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Stand-in for the vehicle cloud's OTA service (VehicleService2 getOtaUpgradeStatus / startOtaUpgrade): a
 * software release published for a car (publishOta, the maker's side) waits until its owner schedules the
 * upgrade for a time (upgradeType 1) or cancels a schedule (upgradeType 2); the status answers what the car
 * waits for. The car itself is not rebuilt, so a scheduled upgrade stays scheduled.
 */
final class VehicleOta {

    static final class Release {
        String version, note;
        final List<Map<String, Object>> protocols = new ArrayList<>();
        Long scheduledAt;
    }

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final Map<String, Release> releases = new ConcurrentHashMap<>();

    VehicleOta(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/ssp-as-mobile-api/v1-0/vehicles/ota/upgrade/status", this::status);
        r.add("POST", "/ssp-as-mobile-api/v1-0/vehicles/ota/upgrade", this::upgrade);
    }

    /** Publishes a release for the car; protocols are name/url pairs the owner is to accept. */
    synchronized void publish(String vin, String version, String note, String... protocols) {
        Release rel = new Release();
        rel.version = version;
        rel.note = note;
        for (int i = 0; i + 1 < protocols.length; i += 2) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("name", protocols[i]);
            p.put("html5Url", protocols[i + 1]);
            rel.protocols.add(p);
        }
        releases.put(vin, rel);
    }

    /** When the car's upgrade is scheduled (epoch ms), or null. */
    synchronized Long scheduledAt(String vin) {
        Release rel = releases.get(vin);
        return rel == null ? null : rel.scheduledAt;
    }

    private Vehicles.Vehicle mine(String vin, Call c) {
        Vehicles.Vehicle v = vin == null ? null : vehicles.byVin.get(vin);
        if (v == null || vehicles.role(v, accounts.user(c).accountId) == 0) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no such vehicle of yours");
        }
        return v;
    }

    private synchronized Object status(Call c) {
        String vin = c.query.get("vin");
        mine(vin, c);
        Release rel = releases.get(vin);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("vin", vin);
        info.put("upgradeTriggerType", 4);
        info.put("errorType", 0);
        Map<String, Object> res = new LinkedHashMap<>();
        if (rel == null) {
            // nothing waiting: the car is on its newest version
            info.put("upgradeEventTypeCode", 75);
            info.put("targetVersion", c.query.get("targetVersion"));
            res.put("otaUpgradeInfo", info);
            return res;
        }
        info.put("upgradeEventTypeCode", 35);
        info.put("targetVersion", rel.version);
        Map<String, Object> note = new LinkedHashMap<>();
        note.put("note", rel.note);
        note.put("protocolList", rel.protocols);
        Map<String, Object> cmd = new LinkedHashMap<>();
        cmd.put("vin", vin);
        cmd.put("sendCommand", true);
        cmd.put("targetVersion", rel.version);
        cmd.put("type", rel.scheduledAt == null ? 0 : 1);
        cmd.put("upgradeTime", rel.scheduledAt == null ? 0 : rel.scheduledAt);
        res.put("otaReleaseNote", note);
        res.put("otaUpgradeInfo", info);
        res.put("otaVehicleUpgradeCmdInfo", cmd);
        if (rel.scheduledAt != null) {
            Map<String, Object> progress = new LinkedHashMap<>();
            progress.put("vin", vin);
            progress.put("targetVersion", rel.version);
            progress.put("remainingTime", Math.max(0, (rel.scheduledAt - System.currentTimeMillis()) / 1000));
            res.put("upgradeProgressRateInfo", progress);
        }
        return res;
    }

    private synchronized Object upgrade(Call c) {
        String vin = c.str("vin");
        Vehicles.Vehicle v = mine(vin, c);
        if (vehicles.role(v, accounts.user(c).accountId) != Vehicles.OWNER) {
            throw new ApiError(BackendServer.NO_ACTIVATION_JURISDICTION, "only the owner can upgrade the car");
        }
        Release rel = releases.get(vin);
        if (rel == null || !rel.version.equals(c.str("targetVersion"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "no such release for this car");
        }
        int type = c.integer("upgradeType", 0);
        if (type == 1) {
            String at = c.str("upgradeTimestamp");
            if (at == null || !at.matches("\\d+")) {
                throw new ApiError(BackendServer.BAD_REQUEST, "upgradeTimestamp required");
            }
            rel.scheduledAt = Long.parseLong(at);
        } else if (type == 2) {
            if (rel.scheduledAt == null) {
                throw new ApiError(BackendServer.BAD_REQUEST, "no upgrade scheduled");
            }
            rel.scheduledAt = null;
        } else {
            throw new ApiError(BackendServer.BAD_REQUEST, "unknown upgradeType " + type);
        }
        return null;
    }
}
