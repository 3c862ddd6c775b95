/*
 * Stand-in for the app's backend (API gateway): the maintenance pick-up service (VehicleService2 getMemberInfoV6,
 * getPickUpCarTime, placePickUpCarOrder; MallApi getPucPriceDetail). A car the caller owns or drives is served by
 * the first store taking pick-up orders (order type 1), or by the store of its last pick-up order; a store picks
 * up within 100 km, the next day from 09:00 to 18:00; the price is 99 yuan plus 3 yuan a started km; an order
 * inside that window is kept and, priced above nothing, waits for payment.
 */
package stubs.backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.backend.Accounts.User;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class PickUpCars {

    static final int PICK_UP = 1;
    static final double REACH_KM = 100;
    static final String OPENS = "09:00", CLOSES = "18:00";

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final AtomicInteger next = new AtomicInteger(7001);
    /** Orders in the order they were placed. */
    final List<Map<String, Object>> orders = new ArrayList<>();

    PickUpCars(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/saos-agg-api/pickcar/v6-0/member", this::member);
        r.add("GET", "/saos-agg-api/pickcar/v1/get-pick-car-time", this::window);
        r.add("GET", "/mall-api/v1-0/puc/price-detail", this::price);
        r.add("POST", "/aisp-aggregation-api/v4-0/order", this::order);
    }

    private Vehicles.Vehicle car(User u, String vin) {
        Vehicles.Vehicle v = vin == null ? null : vehicles.byVin.get(vin);
        if (v == null || vehicles.role(v, u.accountId) == 0) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no such vehicle of yours");
        }
        return v;
    }

    private static Object[] store(String shopId) {
        for (Object[] s : ServiceCenters.STORES) {
            if (s[0].equals(shopId) && ((String) s[6]).contains(String.valueOf(PICK_UP))) {
                return s;
            }
        }
        throw new ApiError(BackendServer.BAD_REQUEST, "no pick-up store " + shopId);
    }

    private synchronized Object[] storeOf(String vin) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (vin.equals(orders.get(i).get("vin"))) {
                return store((String) orders.get(i).get("shopId"));
            }
        }
        for (Object[] s : ServiceCenters.STORES) {
            if (((String) s[6]).contains(String.valueOf(PICK_UP))) {
                return s;
            }
        }
        return null;
    }

    private Object member(Call c) {
        User u = accounts.user(c);
        Vehicles.Vehicle v = car(u, c.query.get("vin"));
        Object[] s = storeOf(v.vin);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("vip", false);
        res.put("server", false);
        res.put("center", s != null);
        res.put("carNo", v.plateNo);
        res.put("vehicleIcon", "");
        res.put("contactPhone", u.mobile);
        res.put("contactName", u.nickname == null || u.nickname.isEmpty() ? u.mobile : u.nickname);
        res.put("agreement", "puc-service");
        res.put("agreementName", "Pick-up service agreement");
        res.put("pickCarNotice", "A driver picks the car up within the time chosen.");
        res.put("serviceOrderId", c.query.get("serviceOrderId"));
        if (s != null) {
            Map<String, Object> center = new LinkedHashMap<>();
            center.put("shopId", s[0]);
            center.put("shopName", s[1]);
            center.put("cityCode", s[2]);
            center.put("cityName", s[3]);
            center.put("lat", s[4]);
            center.put("lng", s[5]);
            res.put("serviceCenterVo", center);
            res.put("phone", "400-800-" + ((String) s[0]).substring(1));
        }
        return res;
    }

    private static double number(String v, String name) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            throw new ApiError(BackendServer.BAD_REQUEST, name + " missing");
        }
    }

    /** The store's distance in km from the place, or an error when it lies beyond its reach. */
    private static double reach(Object[] s, String lat, String lng) {
        double km = ServiceCenters.km(number(lat, "lat"), number(lng, "lng"), s);
        return km > REACH_KM ? -1 : km;
    }

    private static String day() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
    }

    /** The next day's window when the place lies within the store's reach; nothing otherwise. */
    private Object window(Call c) {
        Object[] s = store(c.query.get("shopId"));
        if (reach(s, c.query.get("lat"), c.query.get("lng")) < 0) {
            return null;
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("date", day());
        res.put("start", OPENS);
        res.put("end", CLOSES);
        return res;
    }

    private static int priceFen(double km) {
        return 9900 + 300 * (int) Math.ceil(km);
    }

    private Object price(Call c) {
        Object[] s = store(c.query.get("shopId"));
        double km = reach(s, c.query.get("addressLat"), c.query.get("addressLng"));
        if (km < 0) {
            throw new ApiError(BackendServer.BAD_REQUEST, "beyond the store's reach");
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("payablePrice", String.valueOf(priceFen(km)));
        return res;
    }

    private synchronized Object order(Call c) {
        User u = accounts.user(c);
        Vehicles.Vehicle v = car(u, c.str("vin"));
        Object[] s = store(c.str("shopId"));
        double km = reach(s, c.str("addressLat"), c.str("addressLng"));
        if (km < 0) {
            throw new ApiError(BackendServer.BAD_REQUEST, "beyond the store's reach");
        }
        String mobile = c.str("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new ApiError(BackendServer.BAD_REQUEST, "contact mobile invalid");
        }
        String appointment = c.str("appointment");
        String clock;
        try {
            Date at = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(appointment == null ? "" : appointment);
            clock = new SimpleDateFormat("HH:mm", Locale.ROOT).format(at);
        } catch (ParseException e) {
            throw new ApiError(BackendServer.BAD_REQUEST, "appointment invalid");
        }
        if (!appointment.startsWith(day()) || clock.compareTo(OPENS) < 0 || clock.compareTo(CLOSES) > 0) {
            throw new ApiError(BackendServer.BAD_REQUEST, "appointment outside the pick-up window");
        }
        int n = next.getAndIncrement();
        boolean plus = c.body.has("isPlus") && c.body.get("isPlus").getAsBoolean();
        int fen = plus ? 0 : priceFen(km);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("ospOrderId", "OSP" + n);
        o.put("eorderId", String.valueOf(n));
        o.put("pkId", "PK" + n);
        o.put("salesOrderId", "SO" + n);
        o.put("serviceOrderId", c.str("serviceOrderId"));
        o.put("needPay", fen > 0);
        o.put("vin", v.vin);
        o.put("shopId", s[0]);
        o.put("appointment", appointment);
        o.put("address", c.str("address"));
        o.put("lat", number(c.str("addressLat"), "addressLat"));
        o.put("lng", number(c.str("addressLng"), "addressLng"));
        o.put("mobile", mobile);
        o.put("contactName", c.str("contactName"));
        o.put("accountId", u.accountId);
        o.put("priceFen", fen);
        orders.add(o);
        return new LinkedHashMap<>(o);
    }

    synchronized List<Map<String, Object>> ordersOf(String vin) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (vin.equals(o.get("vin"))) {
                list.add(new LinkedHashMap<>(o));
            }
        }
        return list;
    }
}
