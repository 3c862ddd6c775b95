/*
 * Stand-in for the app's backend (API gateway): test drives started by the customer scanning the car's code
 * (AccountApi.beginDriveByCustomer, POST /saos-dm-api/v1/begin-drive-by-customer). The code carries the car's vin; a
 * delivered car's start is kept for it with the signed-in scanner and the time, a vin of no car is refused.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class TestDrives {

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final Map<String, List<Map<String, Object>>> drives = new ConcurrentHashMap<>();

    TestDrives(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/saos-dm-api/v1/begin-drive-by-customer", this::begin);
    }

    private Object begin(Call c) {
        String who = accounts.user(c).accountId, vin = c.str("vin");
        if (vin == null || !vehicles.byVin.containsKey(vin)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "this code belongs to no test-drive car");
        }
        drives.computeIfAbsent(vin, k -> new CopyOnWriteArrayList<>()).add(Map.of("accountId", who, "startedAt", System.currentTimeMillis()));
        return null;
    }

    List<Map<String, Object>> of(String vin) {
        return new ArrayList<>(drives.getOrDefault(vin, new ArrayList<>()));
    }
}
