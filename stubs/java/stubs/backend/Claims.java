package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Stand-in for the insurer's accident-claim filing (VehicleService2.fileClaim): a user with a role on a car files a
 * claim for it; the first filing opens a case, a later one finds that case still open. The answer is the case's web
 * page on the host it was asked on; the insurer's tip before the page (showTip, caseTips) is in no file, so none is given.
 */
final class Claims {

    private final Accounts accounts;
    private final Vehicles vehicles;
    /** Per vin, the open case's id. */
    private final Map<String, String> openCases = new ConcurrentHashMap<>();

    Claims(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/ibs-agg-api/api/claims/claim-filing", this::file);
    }

    private Object file(Call c) {
        String vin = c.str("vin");
        Vehicles.Vehicle v = vin == null ? null : vehicles.byVin.get(vin);
        if (v == null || vehicles.role(v, accounts.user(c).accountId) == 0) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no such vehicle of yours");
        }
        String caseId = openCases.computeIfAbsent(vin, k -> UUID.randomUUID().toString());
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("h5Url", "http://" + c.header("host") + "/ibs/claims/" + caseId + "?vin=" + vin);
        res.put("showTip", false);
        return res;
    }
}
