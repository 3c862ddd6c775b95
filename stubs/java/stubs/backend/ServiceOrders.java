/*
 * Stand-in for the app's backend (API gateway): the order list's moving-service tab (MallApi getServiceOrders).
 * It lists the caller's pick-up orders (PickUpCars; service type 1, 0 asks for all types), newest first, a page
 * of pageSize from pageNo (1-based). An order still to be paid shows as waiting for payment, else as in service.
 * A car's services in progress (VehicleService2 listInProgressServices) are the caller's pick-up orders of that
 * car not cancelled, newest first, as business type 10 (pick-up) with the pick-up time and place and the store.
 */
package stubs.backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.Accounts.User;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class ServiceOrders {

    /** The app's button types: 5 opens the service in progress. */
    static final int IN_SERVICE = 5;
    /** The app's business types: 10 pick-up. */
    static final String PICK_UP_BUSINESS = "10";

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final PickUpCars pickUpCars;

    ServiceOrders(Accounts accounts, Vehicles vehicles, PickUpCars pickUpCars) {
        this.accounts = accounts;
        this.vehicles = vehicles;
        this.pickUpCars = pickUpCars;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/mall-api/v1-0/service-orders", this::list);
        r.add("GET", "/aisp-aggregation-api/v4-0/car-state/latest", this::inProgress);
    }

    private static int number(Call c, String name, int fallback) {
        String v = c.query.get(name);
        if (v == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(BackendServer.BAD_REQUEST, name + " invalid");
        }
    }

    private Object list(Call c) {
        User u = accounts.user(c);
        int pageNo = number(c, "pageNo", 1), pageSize = number(c, "pageSize", 10), type = number(c, "serviceType", 0);
        if (pageNo < 1 || pageSize < 1) {
            throw new ApiError(BackendServer.BAD_REQUEST, "page out of range");
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        if (type == 0 || type == PickUpCars.PICK_UP) {
            synchronized (pickUpCars) {
                for (int i = pickUpCars.orders.size() - 1; i >= 0; i--) {
                    Map<String, Object> o = pickUpCars.orders.get(i);
                    if (u.accountId.equals(o.get("accountId"))) {
                        mine.add(row(o));
                    }
                }
            }
        }
        int from = Math.min((pageNo - 1) * pageSize, mine.size());
        return new ArrayList<>(mine.subList(from, Math.min(from + pageSize, mine.size())));
    }

    private Map<String, Object> row(Map<String, Object> o) {
        String vin = (String) o.get("vin");
        Vehicles.Vehicle v = vehicles.byVin.get(vin);
        boolean unpaid = Boolean.TRUE.equals(o.get("needPay"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("serviceOrderId", o.get("serviceOrderId") != null ? o.get("serviceOrderId") : o.get("eorderId"));
        row.put("vin", vin);
        row.put("businessDesc", "取送车服务");
        row.put("appStatusDesc", unpaid ? "待支付" : "服务中");
        row.put("occurredAt", o.get("appointment"));
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("plateNumber", v == null ? null : v.plateNo);
        ext.put("shopCode", o.get("shopId"));
        row.put("extension", ext);
        Map<String, Object> button = new LinkedHashMap<>();
        button.put("buttonType", IN_SERVICE);
        row.put("buttonInfo", button);
        return row;
    }

    private Object inProgress(Call c) {
        User u = accounts.user(c);
        String vin = c.query.get("vin");
        List<Map<String, Object>> services = new ArrayList<>();
        synchronized (pickUpCars) {
            for (int i = pickUpCars.orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = pickUpCars.orders.get(i);
                if (u.accountId.equals(o.get("accountId")) && o.get("vin").equals(vin) && !Boolean.TRUE.equals(o.get("cancelled"))) {
                    services.add(service(o));
                }
            }
        }
        return services;
    }

    /** The order as the app's in-progress service: its row with the business type, status and places. */
    private Map<String, Object> service(Map<String, Object> o) {
        Map<String, Object> s = row(o);
        s.remove("businessDesc");
        s.remove("buttonInfo");
        s.put("businessType", PICK_UP_BUSINESS);
        s.put("appStatus", Boolean.TRUE.equals(o.get("needPay")) ? PickUpOrderDetails.WAITING_PAYMENT : PickUpOrderDetails.WAITING_DRIVER);
        @SuppressWarnings("unchecked")
        Map<String, Object> ext = (Map<String, Object>) s.get("extension");
        try {
            ext.put("time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse((String) o.get("appointment"))));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        ext.put("location", o.get("address"));
        for (Object[] store : ServiceCenters.STORES) {
            if (store[0].equals(o.get("shopId"))) {
                ext.put("maintenanceLocation", store[1]);
                ext.put("latitude", store[4]);
                ext.put("longitude", store[5]);
            }
        }
        return s;
    }
}
