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
 * A message synced to the car (VehicleService2.syncCarMessage, POST /crs-srv-eco-service/v1/api/msg: a place chosen in
 * the map chooser, its type as the mini-app names it) is kept the same way, with its type and source.
 */
final class CarShares {

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final Map<String, List<String>> destinations = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> messages = new ConcurrentHashMap<>();

    CarShares(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/crs-srv-eco-service/v1/api/app/share/msg", this::share);
        r.add("POST", "/crs-srv-eco-service/v1/api/msg", this::sync);
    }

    /** VehicleShareLocationRes: the message to show. */
    private Object share(Call c) {
        Vehicles.Vehicle v = usable(c);
        String content = c.str("content");
        if (!"NAVI".equals(c.str("type")) || content == null || content.trim().isEmpty()) {
            throw new ApiError(BackendServer.BAD_REQUEST, "a destination to navigate to is needed");
        }
        List<String> sent = destinations.computeIfAbsent(v.vin, k -> new CopyOnWriteArrayList<>());
        sent.add(content);
        return AccountSecurity.map("message", "Destination " + sent.size() + " sent to " + v.modelName);
    }

    private Object sync(Call c) {
        usable(c);
        if (GatewayKeys.isBlank(c.str("type")) || GatewayKeys.isBlank(c.str("content"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "a message type and content are needed");
        }
        messages.computeIfAbsent(c.str("vin"), k -> new CopyOnWriteArrayList<>())
                .add(Map.of("type", c.str("type"), "source", String.valueOf(c.str("source")), "content", c.str("content")));
        return null;
    }

    /** The car of the body's vin, when the caller has a role on it. */
    private Vehicles.Vehicle usable(Call c) {
        String vin = c.str("vin");
        Vehicles.Vehicle v = vin == null ? null : vehicles.byVin.get(vin);
        if (v == null || vehicles.role(v, accounts.user(c).accountId) == 0) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no such vehicle of yours");
        }
        return v;
    }

    List<Map<String, String>> messages(String vin) {
        return new ArrayList<>(messages.getOrDefault(vin, new ArrayList<>()));
    }

    List<String> destinations(String vin) {
        return new ArrayList<>(destinations.getOrDefault(vin, new ArrayList<>()));
    }
}
