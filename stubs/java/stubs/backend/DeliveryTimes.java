package stubs.backend;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Stand-in for the store's bookable times (CommunityApi.getProductionTime, GET /aisp-aggregation-api/v3-0/production-time,
 * the delivery and pick-up time picker): a store of ServiceCenters that takes the order type answers the DAYS days
 * from tomorrow (China time), each with the store's hours (showStart..showEnd, OPEN..CLOSE) and the part still free
 * (start..end; the whole day, nothing here books it); another store, or a store that doesn't take the order type, 400.
 */
final class DeliveryTimes {

    static final int DAYS = 7, OPEN = 9, CLOSE = 18;
    static final ZoneOffset CHINA = ZoneOffset.ofHours(8);
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    void register(BackendServer.Routes r) {
        r.add("GET", "/aisp-aggregation-api/v3-0/production-time", this::times);
    }

    /** List of ProductionTimeRes: start, end, showStart, showEnd. */
    private Object times(Call c) {
        String shopId = c.query.get("shopId");
        String orderType = c.query.getOrDefault("orderType", "");
        Object[] store = null;
        for (Object[] s : ServiceCenters.STORES) {
            if (s[0].equals(shopId) && Arrays.asList(((String) s[6]).split(",")).contains(orderType)) {
                store = s;
            }
        }
        if (store == null) {
            throw new ApiError(BackendServer.BAD_REQUEST, "no store " + shopId + " taking order type " + orderType);
        }
        List<Object> days = new ArrayList<>();
        LocalDate first = LocalDate.now(CHINA).plusDays(1);
        for (int i = 0; i < DAYS; i++) {
            LocalDate day = first.plusDays(i);
            String open = day.atTime(OPEN, 0).atOffset(CHINA).format(FORMAT);
            String close = day.atTime(CLOSE, 0).atOffset(CHINA).format(FORMAT);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("showStart", open);
            t.put("showEnd", close);
            t.put("start", open);
            t.put("end", close);
            days.add(t);
        }
        return days;
    }
}
