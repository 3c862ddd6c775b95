package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Stand-in for the vehicle cloud's charge settings (VehicleService2 getChargeSettingDetail, updateChargeStatusThreshold,
 * updateChargeAppointment, switchBatteryWarm, getChargeSettingResult) of a car its caller has a role on: the charge
 * target (80-100 %), the scheduled charge (on/off, start and end HH:mm, until full) and the battery warm switch. A change
 * is a command to the car, answered with a txId; the car is not rebuilt and carries it out at once, so the result poll
 * answers done (status "2"). The car reports its battery level and charge status with reportCharge (the car's side);
 * a carried-out remote charging command (VehicleControl) starts or ends charging of a plugged-in car.
 */
final class ChargeSettings {

    static final class Car {
        int residueBattery = -1, chargeStatus, target = 90, warmSwitch;
        int chargeOnOff;
        boolean untilFull = true;
        String startTime, endTime;
        final Map<String, String> commands = new ConcurrentHashMap<>();
    }

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final Map<String, Car> cars = new ConcurrentHashMap<>();

    ChargeSettings(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/ssp-as-mobile-api/v1-0/vehicles/([^/]+)/charge-setting", c -> setting(mine(c.match.group(1), c)));
        r.add("GET", "/ssp-as-mobile-api/v1-0/vehicles/([^/]+)/charge-setting/([^/]+)/result", this::result);
        r.add("POST", "/ssp-as-mobile-api/v1-0/vehicles/charge-threshold-update", this::threshold);
        r.add("POST", "/ssp-as-mobile-api/v1-0/vehicles/charge-appointment-update", this::appointment);
        r.add("POST", "/ssp-as-mobile-api/v1-0/vehicles/battery-warm-switch", this::warm);
    }

    /** The car reports its battery level (%) and charge status (50 charging, 60 done, 10 not plugged in …). */
    synchronized void report(String vin, int residueBattery, int chargeStatus) {
        Car car = cars.computeIfAbsent(vin, k -> new Car());
        car.residueBattery = residueBattery;
        car.chargeStatus = chargeStatus;
    }

    /** Remote charging carried out: a plugged-in car (not 10) charges (50); stop ends it (11, plugged in, not charging). */
    synchronized void charging(String vin, boolean start) {
        Car car = cars.computeIfAbsent(vin, k -> new Car());
        if (start && car.chargeStatus != 10) {
            car.chargeStatus = 50;
        } else if (!start && car.chargeStatus == 50) {
            car.chargeStatus = 11;
        }
    }

    /** The charge part of the car's real-time state (DynamicInfoRes.chargeSetting): charge status and battery level. */
    synchronized Map<String, Object> realTime(Car car) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("chargeStatus", Map.of("chargeStatus", car.chargeStatus));
        res.put("enduranceStatus", Map.of("residueBattery", car.residueBattery));
        return res;
    }

    Car mine(String vin, Call c) {
        Vehicles.Vehicle v = vin == null ? null : vehicles.byVin.get(vin);
        if (v == null || vehicles.role(v, accounts.user(c).accountId) == 0) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no such vehicle of yours");
        }
        return cars.computeIfAbsent(vin, k -> new Car());
    }

    private synchronized Object setting(Car car) {
        Map<String, Object> res = new LinkedHashMap<>();
        Map<String, Object> appointment = new LinkedHashMap<>();
        appointment.put("chargeOnOff", car.chargeOnOff);
        appointment.put("startTime", car.startTime);
        appointment.put("endTime", car.endTime);
        appointment.put("isContinue", car.untilFull);
        res.put("appointmentTime", appointment);
        res.put("chargeStatus", Map.of("chargeStatus", car.chargeStatus));
        res.put("chargingTarget", Map.of("target", car.target));
        res.put("enduranceStatus", Map.of("residueBattery", car.residueBattery));
        res.put("scheduledChgContinue", 1);
        res.put("chargingScheduleable", 1);
        res.put("batteryWarmSwitch", Map.of("switchState", car.warmSwitch));
        return res;
    }

    private Map<String, Object> command(Car car) {
        String txId = UUID.randomUUID().toString();
        car.commands.put(txId, "2");
        return Map.of("txId", txId);
    }

    private synchronized Object result(Call c) {
        String status = mine(c.match.group(1), c).commands.get(c.match.group(2));
        if (status == null) {
            throw new ApiError(BackendServer.BAD_REQUEST, "no such command");
        }
        return Map.of("status", status);
    }

    private synchronized Object threshold(Call c) {
        Car car = mine(c.str("vin"), c);
        String target = c.str("target");
        if (target == null || !target.matches("\\d{2,3}") || Integer.parseInt(target) < 80 || Integer.parseInt(target) > 100) {
            throw new ApiError(BackendServer.BAD_REQUEST, "target must be 80 to 100");
        }
        car.target = Integer.parseInt(target);
        return command(car);
    }

    private synchronized Object appointment(Call c) {
        Car car = mine(c.str("vin"), c);
        int onOff = c.integer("chargeOnOff", 0);
        String start = c.str("startTime"), end = c.str("endTime");
        if (onOff == 1 && (start == null || !start.matches("\\d{1,2}:\\d{2}"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "startTime required as HH:mm");
        }
        car.chargeOnOff = onOff;
        if (start != null && !start.isEmpty()) {
            car.startTime = start;
            car.endTime = end;
        }
        if (c.body.has("isContinue") && !c.body.get("isContinue").isJsonNull()) {
            car.untilFull = c.body.get("isContinue").getAsBoolean();
        }
        return command(car);
    }

    private synchronized Object warm(Call c) {
        Car car = mine(c.str("vin"), c);
        int state = c.integer("switchState", -1);
        if (state != 0 && state != 1) {
            throw new ApiError(BackendServer.BAD_REQUEST, "switchState must be 0 or 1");
        }
        car.warmSwitch = state;
        return null;
    }
}
