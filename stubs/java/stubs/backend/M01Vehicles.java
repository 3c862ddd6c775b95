package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Stand-in for the vehicle cloud's wake-up service that the vehicle library's M01 channel calls: a
 * vehicle asked to wake is counted awake from then on (the car itself is not rebuilt).
 */
final class M01Vehicles {

    /** vin → how many wake-ups were asked, and when the last one was. */
    private final Map<String, long[]> wakeUps = new ConcurrentHashMap<>();

    void register(BackendServer.Routes r) {
        r.add("POST", "/ssp-as-mobile-api/v1-0/vehicles/wakeup", this::wakeUp);
    }

    private Object wakeUp(Call c) {
        String vin = c.str("vin");
        if (vin == null || vin.isEmpty()) {
            throw new ApiError(BackendServer.BAD_REQUEST, "vin required");
        }
        long[] w = wakeUps.merge(vin, new long[]{1, System.currentTimeMillis()},
                (old, now) -> new long[]{old[0] + 1, now[1]});
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("vin", vin);
        res.put("wakeUpTimes", w[0]);
        res.put("wakeUpTime", w[1]);
        return res;
    }
}
