/*
 * Stand-in for the app's backend (API gateway): the BLE digital key's fault reports (BleApiService
 * POST /aisp-ble-api/v1-0/ble-faults). Each report needs a vin and a positive error code; reports are kept per
 * vin in arrival order. Receipts of the key-change notices (POST /aisp-ble-api/v1-0/ble-change-notices/{id}/callback).
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class BleKeys {

    private final Map<String, List<Map<String, Object>>> faults = new ConcurrentHashMap<>();

    void register(BackendServer.Routes r) {
        r.add("POST", "/aisp-ble-api/v1-0/ble-faults", this::fault);
        r.add("POST", "/aisp-ble-api/v1-0/ble-change-notices/([0-9]+)/callback", this::noticeReceipt);
    }

    /** Receipts of key-change notices (refresh/clear pushes), by notice id: a notice is answered once. */
    final Map<Integer, Map<String, Object>> receipts = new ConcurrentHashMap<>();

    private Object noticeReceipt(Call c) {
        int noticeId = Integer.parseInt(c.match.group(1));
        Map<String, Object> receipt = new LinkedHashMap<>();
        receipt.put("success", c.body.has("success") && c.body.get("success").getAsBoolean());
        receipt.put("message", c.str("message"));
        if (receipts.putIfAbsent(noticeId, receipt) != null) {
            throw new ApiError(BackendServer.BAD_REQUEST, "notice " + noticeId + " was already answered");
        }
        return null;
    }

    private Object fault(Call c) {
        String vin = c.str("vin");
        int code = c.integer("errCode", 0);
        if (GatewayKeys.isBlank(vin) || code <= 0) {
            throw new ApiError(BackendServer.BAD_REQUEST, "a BLE fault report needs a vin and a positive errCode");
        }
        synchronized (faults) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("errCode", code);
            f.put("errMessage", c.str("errMessage"));
            f.put("bleVersion", c.integer("bleVersion", 0));
            f.put("device", c.str("logText"));
            faults.computeIfAbsent(vin, v -> new ArrayList<>()).add(f);
        }
        return null;
    }
}
