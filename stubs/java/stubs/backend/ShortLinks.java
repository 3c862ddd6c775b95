/*
 * Stand-in for the app's backend: the short-link service (ApiConfig.SHORT_LINK_HOST, which ShortLinkHelper posts
 * {"url": long link} to). Each long link gets a short one on the host it was asked on, the same one when asked again;
 * the answer carries both (data.short_url, data.original_url).
 */
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class ShortLinks {

    private final Map<String, String> byUrl = new LinkedHashMap<>();

    void register(BackendServer.Routes r) {
        r.add("POST", "/api/v1-0/urls", this::create);
    }

    synchronized Object create(Call c) {
        String url = c.str("url");
        if (GatewayKeys.isBlank(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "url must be an http(s) link");
        }
        String code = byUrl.get(url);
        if (code == null) {
            code = Integer.toString(byUrl.size() + 1, 36) + Integer.toString(Math.abs(url.hashCode()) % 1296, 36);
            byUrl.put(url, code);
        }
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("original_url", url);
        link.put("short_url", "http://" + c.header("Host") + "/s/" + code);
        return link;
    }
}
