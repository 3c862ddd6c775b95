/*
 * Stand-in for the app's backend (API gateway): the mall's region catalogue (MallApi). Region search
 * (/mall-api/v1-0/regions/search: level 1 provinces, level 2 cities, level 3 counties, narrowed by parent and by a
 * keyword in the name or pinyin; asked by parent alone, the parent's own regions, whatever their level), the region
 * list the address picker reads (/mall-api/v1-0/regions: the same, without keyword) and locating (/mall-api/v1-0/regions/locate: the city nearest the position given).
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Regions {

    /** id, level, parent id, name, pinyin, latitude, longitude (GCJ-02). */
    private static final Object[][] TABLE = {
            {110000, 1, 0, "北京市", "beijing", 39.904989, 116.405285},
            {310000, 1, 0, "上海市", "shanghai", 31.231706, 121.472644},
            {440000, 1, 0, "广东省", "guangdong", 23.125178, 113.280637},
            {330000, 1, 0, "浙江省", "zhejiang", 30.287459, 120.153576},
            {510000, 1, 0, "四川省", "sichuan", 30.659462, 104.065735},
            {110100, 2, 110000, "北京市", "beijing", 39.904989, 116.405285},
            {310100, 2, 310000, "上海市", "shanghai", 31.231706, 121.472644},
            {440100, 2, 440000, "广州市", "guangzhou", 23.129112, 113.264385},
            {440300, 2, 440000, "深圳市", "shenzhen", 22.543099, 114.057868},
            {330100, 2, 330000, "杭州市", "hangzhou", 30.274084, 120.155070},
            {330200, 2, 330000, "宁波市", "ningbo", 29.868388, 121.543990},
            {510100, 2, 510000, "成都市", "chengdu", 30.572815, 104.066801},
            {110105, 3, 110100, "朝阳区", "chaoyang", 39.921506, 116.443108},
            {110108, 3, 110100, "海淀区", "haidian", 39.959912, 116.298056},
            {440304, 3, 440300, "福田区", "futian", 22.521541, 114.054572},
            {440305, 3, 440300, "南山区", "nanshan", 22.533013, 113.930476},
            {330106, 3, 330100, "西湖区", "xihu", 30.259244, 120.130203},
    };

    void register(BackendServer.Routes r) {
        r.add("GET", "/mall-api/v1-0/regions/search", this::search);
        r.add("GET", "/mall-api/v1-0/regions", this::search);
        r.add("GET", "/mall-api/v1-0/regions/locate", this::locate);
    }

    private Object search(Call c) {
        String parent = c.query.get("parentId");
        boolean byParent = c.query.get("level") == null && parent != null && !parent.isEmpty();
        int level = parseInt(c.query.get("level"), 2);
        String keyword = c.query.get("keyword");
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] row : TABLE) {
            boolean inParent = parent == null || parent.isEmpty() || parent.equals(String.valueOf(row[2]));
            boolean matches = key.isEmpty() || ((String) row[3]).contains(key) || ((String) row[4]).startsWith(key);
            if ((byParent || (int) row[1] == level) && inParent && matches) {
                out.add(region(row));
            }
        }
        return out;
    }

    /** LocateCityBean: the id of the city nearest (lat, lng). */
    private Object locate(Call c) {
        double lat = parseDouble(c.query.get("lat")), lng = parseDouble(c.query.get("lng"));
        Object[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Object[] row : TABLE) {
            double dLat = (double) row[5] - lat, dLng = (double) row[6] - lng;
            double distance = dLat * dLat + dLng * dLng;
            if ((int) row[1] == 2 && distance < bestDistance) {
                best = row;
                bestDistance = distance;
            }
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("cityId", String.valueOf(best[0]));
        return res;
    }

    /** The name of the region of this id, or null for none. */
    static String name(String id) {
        for (Object[] row : TABLE) {
            if (String.valueOf(row[0]).equals(id)) {
                return (String) row[3];
            }
        }
        return null;
    }

    private static Map<String, Object> region(Object[] row) {
        Map<String, Object> position = new LinkedHashMap<>();
        position.put("latitude", String.valueOf(row[5]));
        position.put("longitude", String.valueOf(row[6]));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", row[0]);
        r.put("name", row[3]);
        r.put("pinyin", row[4]);
        r.put("position", position);
        return r;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiError(BackendServer.BAD_REQUEST, "level must be a number");
        }
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            throw new ApiError(BackendServer.BAD_REQUEST, "lat and lng must be numbers");
        }
    }
}
