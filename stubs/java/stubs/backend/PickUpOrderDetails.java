/*
 * Stand-in for the app's backend (API gateway): a pick-up service order's detail and its cancel
 * (VehicleService2 getPickUpOrderDetail, cancelOrder), over the orders PickUpCars keeps. The caller's order is
 * found by its osp id (with its e-order id) or by its pk id; an order priced above nothing waits for payment
 * (status -2, payment stand-ins answer unpaid), one with nothing to pay waits for its driver (status 0) and may be
 * cancelled; a cancelled order reads status 5. The car is picked up at the booked place and returned there.
 */
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.backend.Accounts.User;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class PickUpOrderDetails {

    static final int WAITING_PAYMENT = -2, WAITING_DRIVER = 0, CANCELLED = 5;

    private final Accounts accounts;
    private final PickUpCars pickUpCars;

    PickUpOrderDetails(Accounts accounts, PickUpCars pickUpCars) {
        this.accounts = accounts;
        this.pickUpCars = pickUpCars;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/saos-agg-api/pickcar/detail", this::detail);
        r.add("GET", "/aisp-aggregation-api/v2-0/cancel-order", this::cancel);
    }

    private Map<String, Object> find(User u, String ospOrderId, String eOrderId, String pkId) {
        for (Map<String, Object> o : pickUpCars.orders) {
            boolean byIds = ospOrderId != null && ospOrderId.equals(o.get("ospOrderId"))
                    && (eOrderId == null || eOrderId.isEmpty() || eOrderId.equals(o.get("eorderId")));
            boolean byPk = (ospOrderId == null || ospOrderId.isEmpty()) && pkId != null && pkId.equals(o.get("pkId"));
            if ((byIds || byPk) && u.accountId.equals(o.get("accountId"))) {
                return o;
            }
        }
        throw new ApiError(BackendServer.BAD_REQUEST, "no such service order");
    }

    private static int status(Map<String, Object> o) {
        if (Boolean.TRUE.equals(o.get("cancelled"))) {
            return CANCELLED;
        }
        return (int) o.get("priceFen") > 0 ? WAITING_PAYMENT : WAITING_DRIVER;
    }

    private static Map<String, Object> place(Object lat, Object lng) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("lat", lat);
        p.put("lng", lng);
        return p;
    }

    private Object detail(Call c) {
        User u = accounts.user(c);
        synchronized (pickUpCars) {
            Map<String, Object> o = find(u, c.query.get("ospOrderId"), c.query.get("eOrderId"), c.query.get("pkId"));
            int status = status(o);
            Object[] store = null;
            for (Object[] s : ServiceCenters.STORES) {
                if (s[0].equals(o.get("shopId"))) {
                    store = s;
                }
            }
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("ospOrderId", o.get("ospOrderId"));
            res.put("eOrderId", o.get("eorderId"));
            res.put("type", PickUpCars.PICK_UP);
            res.put("status", status);
            res.put("statusMsg", status == CANCELLED ? "Cancelled" : status == WAITING_PAYMENT ? "Waiting for payment" : "Waiting for a driver");
            res.put("describe", "Pick-up at " + o.get("appointment"));
            res.put("time", o.get("appointment"));
            res.put("vin", o.get("vin"));
            res.put("shopName", store == null ? null : store[1]);
            res.put("appointmentShopAt", o.get("appointment"));
            res.put("pickupAddress", o.get("address"));
            res.put("returnAddress", o.get("address"));
            res.put("pickUpLocation", place(o.get("lat"), o.get("lng")));
            res.put("returnLocation", place(o.get("lat"), o.get("lng")));
            res.put("bubbleDescribe", status == WAITING_DRIVER ? "Waiting for a driver" : null);
            res.put("cancelButton", status != CANCELLED);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("needPay", status == WAITING_PAYMENT);
            info.put("ospOrderId", o.get("ospOrderId"));
            info.put("salesOrderId", o.get("salesOrderId"));
            info.put("payablePrice", String.valueOf(o.get("priceFen")));
            res.put("ospOrderInfo", info);
            return res;
        }
    }

    private Object cancel(Call c) {
        User u = accounts.user(c);
        synchronized (pickUpCars) {
            Map<String, Object> o = find(u, c.query.get("ospOrderId"), null, null);
            if (status(o) == CANCELLED) {
                throw new ApiError(BackendServer.BAD_REQUEST, "order already cancelled");
            }
            o.put("cancelled", true);
            return null;
        }
    }
}
