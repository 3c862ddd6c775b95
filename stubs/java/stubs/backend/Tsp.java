/*
 * Stand-in for the vehicle cloud (TSP) that carries remote commands to the car and reports the car's signals
 * (VSS). Not rebuilt: a command is taken, given a request id, and counts as done by the car at once; its effect
 * on the car's signals (door locks, windows, tailgate, climate, remote start) is applied so that the signal read back
 * afterwards shows it. Its answers carry no gateway envelope (the gateway's remote-vehicle-control API is
 * VehicleControl's). The signal read (get-batch) names no vehicle: it answers for the vehicle last commanded.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.Call;

final class Tsp {
    static final int PUSH_SUCCESS = 5, PUSH_FAIL = 7;
    static final String[] LOCKS = {"MainDoor", "CopilotDoor", "BackLeftDoor", "BackRightDoor"};

    private final Gson gson = new Gson();
    /** vin → VSS path → value (door lock status: 0 locked, 1 unlocked). */
    final Map<String, Map<String, Object>> signals = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> commands = new ConcurrentHashMap<>();
    private volatile String lastVin;

    /** The control and signal services the vehicle library's HTTP channel calls directly. */
    static boolean serves(String path) {
        return path.startsWith("/ssp-vehicle-control-service/") || path.startsWith("/ssp-cloud-vss-service/");
    }

    void respond(HttpExchange ex, Call call) throws IOException {
        Object answer;
        if (call.path.endsWith("/ssp-vehicle-control/cmd/send")) {
            answer = send(call.body);
        } else if (call.path.contains("/ssp-vehicle-control/cmd-result/")) {
            answer = result(call.path.substring(call.path.lastIndexOf('/') + 1));
        } else if (call.path.endsWith("/vss/get-batch")) {
            answer = batch(call.body);
        } else {
            answer = Map.of("resultCode", "404", "resultMsg", "no such endpoint: " + call.path);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Map<String, Object> car(String vin) {
        return signals.computeIfAbsent(vin, v -> {
            Map<String, Object> s = new ConcurrentHashMap<>();
            for (String door : LOCKS) {
                s.put("Vehicle.Body.DoorLockStatus." + door, 1);
            }
            return s;
        });
    }

    private Map<String, Object> send(JsonObject body) {
        String vin = body.has("vin") ? body.get("vin").getAsString() : null;
        if (vin == null || !body.has("token") || body.get("token").getAsString().isEmpty() || !body.has("cmdKey")) {
            return Map.of("resultCode", "401", "resultMsg", "vin, token and cmdKey are required");
        }
        String cmdKey = body.get("cmdKey").getAsString();
        JsonObject cmdData = body.has("cmdData") && body.get("cmdData").isJsonObject() ? body.getAsJsonObject("cmdData") : new JsonObject();
        Map<String, Object> car = car(vin);
        if ("remoteVehLockControl".equals(cmdKey) && cmdData.has("lockSw")) {
            int status = "0".equals(cmdData.get("lockSw").getAsString()) ? 0 : 1;
            for (String door : LOCKS) {
                car.put("Vehicle.Body.DoorLockStatus." + door, status);
            }
        }
        if ("remoteVehWdwControl".equals(cmdKey)) {
            String[][] windows = {{"flWindPosi", "MainWindow"}, {"frWindPosi", "CopilotWindow"},
                    {"rlWindPosi", "BackLeftWindow"}, {"rrWindPosi", "BackRightWindow"}};
            for (String[] w : windows) {
                if (cmdData.has(w[0])) {
                    car.put("Vehicle.Body.WindowPosition." + w[1], cmdData.get(w[0]).getAsInt());
                }
            }
        }
        if ("remoteVehPlgControl".equals(cmdKey) && cmdData.has("plgPosi")) {
            // The tailgate's switch status: 1 open, 2 closed.
            car.put("Vehicle.Body.DoorSwitchStatus.TrunkDoor", cmdData.get("plgPosi").getAsInt() > 0 ? 1 : 2);
        }
        if ("remoteVehACSmartControl".equals(cmdKey) && cmdData.has("acCtrlType") && cmdData.has("acCtrlValue")) {
            int on = "ON".equals(cmdData.get("acCtrlValue").getAsString()) ? 1 : 0;
            String type = cmdData.get("acCtrlType").getAsString();
            car.put("strgWhlHeatSw".equals(type) ? "Vehicle.Cabin.WheelWarmStatus.WarmOnOff" : "Vehicle.Cabin.AC.FOffStatus", on);
        }
        if ("remoteVehAuth".equals(cmdKey)) {
            // Remote start: the car authorises the virtual key (status 3).
            car.put("Vehicle.Cabin.RmtVirtualKeyAuthSts", 3);
        }
        lastVin = vin;
        String id = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> cmd = new LinkedHashMap<>();
        cmd.put("requestId", id);
        cmd.put("vin", vin);
        cmd.put("cmdKey", cmdKey);
        cmd.put("cmdData", cmdData.toString());
        cmd.put("pushTime", now());
        commands.put(id, cmd);
        return Map.of("requestId", id);
    }

    private Map<String, Object> result(String id) {
        Map<String, Object> cmd = commands.get(id);
        Map<String, Object> r = new LinkedHashMap<>();
        if (cmd == null) {
            r.put("requestId", id);
            r.put("pushState", PUSH_FAIL);
            r.put("resultCode", "404");
            r.put("resultMsg", "unknown request");
            return r;
        }
        r.putAll(cmd);
        r.put("pushState", PUSH_SUCCESS);
        r.put("pushStateText", "success");
        r.put("resultCode", "0");
        r.put("resultMsg", "success");
        r.put("completeTime", now());
        return r;
    }

    private Map<String, Object> batch(JsonObject body) {
        List<Object> items = new ArrayList<>();
        Map<String, Object> car = lastVin == null ? Map.of() : car(lastVin);
        if (body.has("paths") && body.get("paths").isJsonArray()) {
            for (JsonElement p : body.getAsJsonArray("paths")) {
                Object value = car.get(p.getAsString());
                if (value != null) {
                    items.add(Map.of("path", p.getAsString(), "dp", Map.of("value", value, "ts", String.valueOf(System.currentTimeMillis()))));
                }
            }
        }
        return Map.of("items", items);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date());
    }
}
