/*
 * Stand-in for the app's backend (API gateway): the service-center (store) lists the maintenance pages pick
 * from (VehicleService2.listServiceCenters by order type, listServiceCenterSupported by products). Stores that
 * serve the request, of the city asked for when one is given, grouped by city, nearest first, each with its
 * distance in km from the position given.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendServer.Call;

final class ServiceCenters {

    /** shop id, name, city code, city name, latitude, longitude (GCJ-02), order types, product ids. */
    static final Object[][] STORES = {
            {"S3301", "杭州西湖服务中心", "330100", "杭州市", 30.259, 120.130, "1,2,3", "P1,P2"},
            {"S3302", "杭州滨江服务中心", "330100", "杭州市", 30.208, 120.211, "1,3", "P1"},
            {"S3303", "杭州余杭交付中心", "330100", "杭州市", 30.419, 120.299, "2", "P2"},
            {"S4403", "深圳南山服务中心", "440300", "深圳市", 22.533, 113.930, "1,2,3", "P1,P2"},
            {"S3101", "上海浦东服务中心", "310100", "上海市", 31.221, 121.544, "1,2", "P1"},
    };

    void register(BackendServer.Routes r) {
        r.add("GET", "/aisp-aggregation-api/v2-0/server-center", c -> list(c, "orderType", 6));
        r.add("GET", "/mall-api/v1-0/service-centers/supported", c -> list(c, "productIds", 7));
    }

    /** Stores whose column `column` holds every value of the query parameter `param`. */
    private Object list(Call c, String param, int column) {
        double lat = parse(c.query.get("lat")), lng = parse(c.query.get("lng"));
        String city = c.query.get("cityCode");
        String wanted = c.query.get(param);
        List<Object[]> hits = new ArrayList<>();
        for (Object[] s : STORES) {
            boolean inCity = city == null || city.isEmpty() || city.equals(s[2]);
            if (inCity && servesAll((String) s[column], wanted)) {
                hits.add(s);
            }
        }
        hits.sort((a, b) -> Double.compare(km(lat, lng, a), km(lat, lng, b)));
        Map<String, Map<String, Object>> byCity = new LinkedHashMap<>();
        for (Object[] s : hits) {
            Map<String, Object> group = byCity.computeIfAbsent((String) s[2], k -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("cityCode", Integer.parseInt(k));
                g.put("cityName", s[3]);
                g.put("centers", new ArrayList<Map<String, Object>>());
                return g;
            });
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("shopId", s[0]);
            store.put("shopName", s[1]);
            store.put("cityCode", s[2]);
            store.put("cityName", s[3]);
            store.put("lat", s[4]);
            store.put("lng", s[5]);
            store.put("distance", String.format(Locale.ROOT, "%.1f", km(lat, lng, s)));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> centers = (List<Map<String, Object>>) group.get("centers");
            centers.add(store);
        }
        return new ArrayList<>(byCity.values());
    }

    private static boolean servesAll(String offered, String wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        List<String> have = Arrays.asList(offered.split(","));
        for (String w : wanted.split(",")) {
            if (!have.contains(w.trim())) {
                return false;
            }
        }
        return true;
    }

    /** Great-circle distance in km from (lat, lng) to the store. */
    static double km(double lat, double lng, Object[] s) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians((double) s[4]);
        double dLa = la2 - la1, dLo = Math.toRadians((double) s[5] - lng);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static double parse(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
