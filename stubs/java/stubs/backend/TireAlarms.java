package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Stand-in for the vehicle cloud's tire watch (VehicleService2.getTireAlarm): a car reports each tire's pressure (kPa)
 * and temperature (°C; the signals' no-value Integer.MIN_VALUE when unmeasured), and the cloud raises an alarm for a
 * pressure outside LOW_KPA..HIGH_KPA or a temperature above HOT_C; the answer lists the four tires and the alarms.
 */
final class TireAlarms {

    static final double LOW_KPA = 200, HIGH_KPA = 300, HOT_C = 90;
    private static final String[][] TIRES = {{"fl", "Front left"}, {"fr", "Front right"}, {"rl", "Rear left"}, {"rr", "Rear right"}};

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final Map<String, Map<String, String[]>> tires = new ConcurrentHashMap<>();

    TireAlarms(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/ssp-as-mobile-api/v1-0/vehicles/tire/alarm/([^/]+)", this::alarms);
    }

    /** The car reports one tire (fl, fr, rl, rr): pressure in kPa, temperature in °C. */
    void report(String vin, String tire, String pressure, String temperature) {
        tires.computeIfAbsent(vin, k -> new ConcurrentHashMap<>()).put(tire, new String[]{pressure, temperature});
    }

    private static boolean outside(String value, double low, double high) {
        try {
            double v = Double.parseDouble(value);
            return v != Integer.MIN_VALUE && (v < low || v > high);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private Object alarms(Call c) {
        String vin = c.match.group(1);
        Vehicles.Vehicle v = vehicles.byVin.get(vin);
        if (v == null || vehicles.role(v, accounts.user(c).accountId) == 0) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no such vehicle of yours");
        }
        Map<String, String[]> reported = tires.getOrDefault(vin, new ConcurrentHashMap<>());
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("tirePressureUnit", "kPa");
        List<Map<String, Object>> alarms = new ArrayList<>();
        for (String[] tire : TIRES) {
            String[] r = reported.get(tire[0]);
            if (r == null) {
                continue;
            }
            boolean pressureAlarm = outside(r[0], LOW_KPA, HIGH_KPA);
            boolean hot = outside(r[1], Double.NEGATIVE_INFINITY, HOT_C);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("pressure", r[0]);
            t.put("pressureAlarming", pressureAlarm ? 1 : 0);
            t.put("temperature", r[1]);
            t.put("temperatureAlarming", hot ? 1 : 0);
            state.put(tire[0] + "TireState", t);
            if (pressureAlarm) {
                alarms.add(alarm("tire_pressure_" + tire[0], tire[1] + " tire pressure " + (Double.parseDouble(r[0]) < LOW_KPA ? "low" : "high"),
                        "Check the tire's pressure soon"));
            }
            if (hot) {
                alarms.add(alarm("tire_temperature_" + tire[0], tire[1] + " tire too hot", "Stop and let the tire cool down"));
            }
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("alarmCount", alarms.size());
        res.put("timestamp", System.currentTimeMillis());
        res.put("tireAlarmState", state);
        res.put("alarms", alarms);
        return res;
    }

    private static Map<String, Object> alarm(String name, String title, String content) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("alarmName", name);
        a.put("title", title);
        a.put("content", content);
        a.put("operation", 0);
        return a;
    }
}
