package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Stand-in for what the car settings screen reads: a car's profile on the account service
 * (VehicleService2.getVehicleWithOta: name, plate, vin, series) and the rights bought for it on the rights
 * service (getUserRights: the plus membership and the lifetime warranty, granted by the maker's side with
 * grantPlus/grantLifetimeWarranty). Only the owner or an authorized user of the car reads them.
 */
final class VehicleProfiles {

    static final class Rights {
        String plusTitle, plusProductId, plusVariantId, plusValidTo, warrantyTitle;
    }

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final Map<String, Rights> rights = new ConcurrentHashMap<>();

    VehicleProfiles(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/aisp-account-api/v1-0/vehicles/([A-Z0-9]{17})", this::profile);
        r.add("GET", "/aisp-osp-service/v1-0/user-rights/info", this::rights);
    }

    /** The car's plus membership (product and variant the renewal buys), valid until validTo ("yyyy-MM-dd HH:mm:ss"). */
    void grantPlus(String vin, String title, String productId, String variantId, String validTo) {
        Rights r = rights.computeIfAbsent(vin, k -> new Rights());
        r.plusTitle = title;
        r.plusProductId = productId;
        r.plusVariantId = variantId;
        r.plusValidTo = validTo;
    }

    void grantLifetimeWarranty(String vin, String title) {
        rights.computeIfAbsent(vin, k -> new Rights()).warrantyTitle = title;
    }

    private Vehicles.Vehicle mine(String vin, Call c) {
        Vehicles.Vehicle v = vin == null ? null : vehicles.byVin.get(vin);
        if (v == null || vehicles.role(v, accounts.user(c).accountId) == 0) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no such vehicle of yours");
        }
        return v;
    }

    private Object profile(Call c) {
        Vehicles.Vehicle v = mine(c.match.group(1), c);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("vin", v.vin);
        res.put("vehicleNickname", v.modelName);
        res.put("plateNumber", v.plateNo);
        res.put("carSeries", v.seriesNo);
        return res;
    }

    private Object rights(Call c) {
        Vehicles.Vehicle v = mine(c.query.get("vin"), c);
        Rights r = rights.get(v.vin);
        Map<String, Object> res = new LinkedHashMap<>();
        if (r != null && r.plusProductId != null) {
            Map<String, Object> plus = new LinkedHashMap<>();
            plus.put("flag", "VIEW");
            plus.put("title", r.plusTitle);
            plus.put("productId", r.plusProductId);
            plus.put("variantId", r.plusVariantId);
            plus.put("validityEndTime", r.plusValidTo);
            res.put("plus", plus);
        }
        if (r != null && r.warrantyTitle != null) {
            Map<String, Object> quality = new LinkedHashMap<>();
            quality.put("status", "YES");
            quality.put("title", r.warrantyTitle);
            res.put("quality", quality);
        }
        return res;
    }
}
