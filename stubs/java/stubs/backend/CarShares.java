package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Stand-in for the car message service (VehicleService2.shareLocation, POST /crs-srv-eco-service/v1/api/app/share/msg):
 * a place shared from a map app (type NAVI, the shared text as content) goes to a car the caller has a role on as a
 * navigation destination, kept for the car in arrival order; the head unit is not rebuilt, so nothing takes them off.
 */
final class CarShares {

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final Map<String, List<String>> destinations = new ConcurrentHashMap<>();

    CarShares(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/crs-srv-eco-service/v1/api/app/share/msg", this::share);
    }

    /** VehicleShareLocationRes: the message to show. */
    private Object share(Call c) {
        String vin = c.str("vin");
        Vehicles.Vehicle v = vin == null ? null : vehicles.byVin.get(vin);
        if (v == null || vehicles.role(v, accounts.user(c).accountId) == 0) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no such vehicle of yours");
        }
        String content = c.str("content");
        if (!"NAVI".equals(c.str("type")) || content == null || content.trim().isEmpty()) {
            throw new ApiError(BackendServer.BAD_REQUEST, "a destination to navigate to is needed");
        }
        List<String> sent = destinations.computeIfAbsent(vin, k -> new CopyOnWriteArrayList<>());
        sent.add(content);
        return AccountSecurity.map("message", "Destination " + sent.size() + " sent to " + v.modelName);
    }

    List<String> destinations(String vin) {
        return new ArrayList<>(destinations.getOrDefault(vin, new ArrayList<>()));
    }
}
