package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Remote vehicle control of the vehicle cloud (TSP), as the app's gateway reaches it: a command is
 * accepted for a vehicle the caller has a role on, the car carries it out, and the result poll
 * reports it done (state 5) or refused (state 7). Each car keeps the state its commands set
 * (e.g. remote_central_lock_lock sets central_lock=lock); remote charging goes to ChargeSettings. The M01 channel
 * polls the car's real-time state (owner or family member only): its charge status and battery level, door locks,
 * windows and tailgate as the commands left them.
 */
final class VehicleControl {

    static final int DONE = 5, REFUSED = 7;

    static final class Operation {
        String id, vin, commandKey, taskId;
        long executeTime;
    }

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final ChargeSettings charge;
    private final Map<String, Operation> operations = new ConcurrentHashMap<>();
    /** Per vin, what the commands set: central_lock=lock, window=open … */
    final Map<String, Map<String, String>> carState = new ConcurrentHashMap<>();

    VehicleControl(Accounts accounts, Vehicles vehicles, ChargeSettings charge) {
        this.accounts = accounts;
        this.vehicles = vehicles;
        this.charge = charge;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/ssp-as-mobile-api/v3-0/remote-vehicle-control/send-command", this::send);
        r.add("GET", "/ssp-as-mobile-api/v1-0/remote-vehicle-control/([^/]+)/command/([^/]+)/result", this::result);
        r.add("GET", "/ssp-as-mobile-api/v3-0/vehicles/([^/]+)/real-time-state", this::state);
    }

    /** DynamicInfoRes: chargeSetting, doorSwitchStatus (isLock "1" locked, trunk isOpen), windowSwitchStatus (openStatus). */
    private Object state(Call c) {
        String vin = c.match.group(1);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("chargeSetting", charge.realTime(charge.mine(vin, c)));
        Map<String, String> car = carState.getOrDefault(vin, Map.of());
        Map<String, Object> doors = new LinkedHashMap<>();
        String lock = car.get("central_lock"), plg = car.get("plg"), window = car.get("window");
        if (lock != null) {
            for (String door : new String[]{"mainDoor", "copilotDoor", "backLeftDoor", "backRightDoor"}) {
                doors.put(door, Map.of("isLock", "lock".equals(lock) ? "1" : "0"));
            }
        }
        if (plg != null) {
            doors.put("trunkDoor", Map.of("isOpen", "open".equals(plg) ? "1" : "0"));
        }
        if (!doors.isEmpty()) {
            res.put("doorSwitchStatus", doors);
        }
        if (window != null) {
            Map<String, Object> windows = new LinkedHashMap<>();
            for (String w : new String[]{"mainWindow", "copilotWindow", "backLeftWindow", "backRightWindow"}) {
                windows.put(w, Map.of("openStatus", "open".equals(window) ? "100" : "0"));
            }
            res.put("windowSwitchStatus", windows);
        }
        return res;
    }

    private Object send(Call c) {
        String accountId = accounts.user(c).accountId;
        String vin = c.str("vin"), key = c.str("commandKey");
        Vehicles.Vehicle v = vin == null ? null : vehicles.byVin.get(vin);
        if (v == null || key == null || key.isEmpty()) {
            throw new ApiError(BackendServer.BAD_REQUEST, "vin and commandKey required");
        }
        if (vehicles.role(v, accountId) == 0) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no relation to this vehicle");
        }
        Operation op = new Operation();
        op.id = UUID.randomUUID().toString();
        op.vin = vin;
        op.commandKey = key;
        op.taskId = c.str("taskId");
        operations.put(op.id, op);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("operationId", op.id);
        res.put("executeTime", 0L);
        return res;
    }

    /** The car carries out the command when first asked for its result. */
    private synchronized Object result(Call c) {
        Operation op = operations.get(c.match.group(2));
        if (op == null || !op.vin.equals(c.match.group(1))) {
            throw new ApiError(BackendServer.NOT_FOUND, "unknown operation");
        }
        Map<String, Object> res = new LinkedHashMap<>();
        if (op.executeTime == 0) {
            op.executeTime = System.currentTimeMillis();
            apply(op);
        }
        boolean known = op.commandKey.startsWith("remote_");
        res.put("state", known ? DONE : REFUSED);
        res.put("respCode", known ? 0 : BackendServer.BAD_REQUEST);
        res.put("respMessage", known ? "success" : "unsupported command " + op.commandKey);
        res.put("executeTime", op.executeTime);
        return res;
    }

    /** remote_<part>_<action>: the part takes the action as its state (remote_central_lock_lock → central_lock=lock). */
    private void apply(Operation op) {
        if (!op.commandKey.startsWith("remote_")) {
            return;
        }
        String rest = op.commandKey.substring("remote_".length());
        int cut = rest.lastIndexOf('_');
        String part = cut > 0 ? rest.substring(0, cut) : rest;
        String action = cut > 0 ? rest.substring(cut + 1) : "on";
        carState.computeIfAbsent(op.vin, k -> new ConcurrentHashMap<>()).put(part, action);
        if ("charging".equals(part)) {
            charge.charging(op.vin, "start".equals(action));
        }
    }
}
