/*
 * Stand-in for the app's backend (API gateway): install attribution (CommunityApi.reportInstall). The app reports
 * a fresh install once its promotion link is known: the device's Android id as a query and the link in the
 * X-CHJ-SourceUrl header. The first report of a device binds it to that link; later ones keep the first link.
 */
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Installs {

    private final Map<String, String> sourceByDevice = new ConcurrentHashMap<>();

    void register(BackendServer.Routes r) {
        r.add("POST", "/aisp-community-api/v1-0/install/report", this::report);
    }

    private Object report(Call c) {
        String device = c.query.get("androidId");
        String source = c.header("X-CHJ-SourceUrl");
        if (GatewayKeys.isBlank(device) || GatewayKeys.isBlank(source)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "an install report needs the androidId and the X-CHJ-SourceUrl header");
        }
        String bound = sourceByDevice.putIfAbsent(device, source);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("firstReport", bound == null);
        answer.put("sourceUrl", bound == null ? source : bound);
        return answer;
    }
}
