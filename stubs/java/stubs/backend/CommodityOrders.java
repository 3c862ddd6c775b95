/*
 * Stand-in for the app's backend (API gateway): the mall's commodity orders (goods such as a charging pile; MallApi
 * /mall-api/v2-0/orders/{id} and /mall-api/v1-0/orders/{id}/...). Their ids start with C, so these routes answer only
 * them (registered before the car orders' and the cashier's routes on the same paths). An order is placed unpaid
 * (PRE_PAY) for its owner; what it offers follows from its status: an unpaid order can be paid or cancelled, a paid
 * one (PRE_SEND, PRE_RECEIVE) refunded, a closed one (CANCELED, REFUNDED, COMPLETED) deleted. Each operation is
 * first asked about (operation-tips: the question names the order and its amount) and refused with 400 where the
 * status doesn't offer it; another account's or an unknown order answers 404. The address and delivery contacts
 * of an order are changed with the order update (modules address / deliveryContacts). A paid service's rights take
 * effect when its provider says so (RIGHTS_EFFECTED). An order lists its refund once asked for, and its performance:
 * the statuses it has gone through, the last one current. The order's amount and discount are in fen (the detail's pay
 * bar formats them from fen); its memos and product price are text in yuan.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class CommodityOrders {

    private static final List<String> CLOSED = Arrays.asList("CANCELED", "REFUNDED", "COMPLETED");
    private static final List<String> PAID = Arrays.asList("PRE_SEND", "PRE_RECEIVE");
    private static final Map<String, String> STATUS_NAMES = Map.of("PRE_PAY", "To be paid", "PRE_SEND", "To be shipped",
            "PRE_RECEIVE", "To be received", "PRE_REFUND", "Refunding", "REFUNDED", "Refunded", "CANCELED", "Cancelled",
            "COMPLETED", "Completed", "RIGHTS_EFFECTED", "Rights in effect");

    private final Accounts accounts;
    private final Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
    private int nextId = 1;

    CommodityOrders(Accounts accounts) {
        this.accounts = accounts;
    }

    /** Registers the routes; answers this area. */
    CommodityOrders on(BackendServer.Routes r) {
        r.add("GET", "/mall-api/v2-0/orders/(C\\d+)", this::detail);
        r.add("PUT", "/mall-api/v2-0/orders/(C\\d+)", this::update);
        r.add("GET", "/mall-api/v1-0/orders/(C\\d+)/operation-tips", this::tips);
        r.add("POST", "/mall-api/v1-0/orders/(C\\d+)/cancel", this::cancel);
        r.add("POST", "/mall-api/v1-0/orders/(C\\d+)/refund", this::refund);
        r.add("DELETE", "/mall-api/v1-0/orders/(C\\d+)", this::delete);
        return this;
    }

    /** The owner of mobile orders one product of a type (CHARGE_PILES, VIRTUAL_TICKET …); answers the order id. */
    synchronized String place(String mobile, String type, String productName, int amountFen) {
        Map<String, Object> o = new LinkedHashMap<>();
        String id = "C" + (200000 + nextId++);
        o.put("accountId", accounts.userFor(mobile).accountId);
        o.put("type", type);
        o.put("history", new ArrayList<>(List.of("PRE_PAY")));
        o.put("status", "PRE_PAY");
        o.put("productName", productName);
        o.put("amountFen", amountFen);
        byId.put(id, o);
        return id;
    }

    /** The order is paid (as the cashier would report it): it waits to be shipped. */
    synchronized void paid(String orderId) {
        Map<String, Object> o = byId.get(orderId);
        if ("PRE_PAY".equals(o.get("status"))) {
            to(o, "PRE_SEND");
        }
    }

    /** The provider of a paid service order puts its rights into effect. */
    synchronized void effect(String orderId) {
        Map<String, Object> o = byId.get(orderId);
        if (PAID.contains(o.get("status"))) {
            to(o, "RIGHTS_EFFECTED");
        }
    }

    @SuppressWarnings("unchecked")
    private static void to(Map<String, Object> o, String status) {
        o.put("status", status);
        ((List<String>) o.get("history")).add(status);
    }

    /** The order's status, or null once it is deleted. */
    synchronized String status(String orderId) {
        Map<String, Object> o = byId.get(orderId);
        return o == null ? null : (String) o.get("status");
    }

    private Map<String, Object> own(Call c) {
        Map<String, Object> o = byId.get(c.match.group(1));
        if (o == null || !o.get("accountId").equals(accounts.user(c).accountId)) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such order: " + c.match.group(1));
        }
        return o;
    }

    private static String yuan(Map<String, Object> o) {
        return String.format("%.2f", (Integer) o.get("amountFen") / 100.0);
    }

    private synchronized Object detail(Call c) {
        Map<String, Object> o = own(c);
        String id = c.match.group(1), status = (String) o.get("status");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", id);
        order.put("salesOrderId", id);
        order.put("type", o.get("type"));
        order.put("status", status);
        order.put("statusName", STATUS_NAMES.get(status));
        order.put("amount", o.get("amountFen"));
        order.put("discountAmount", "0");
        List<String> mains = new ArrayList<>(), others = new ArrayList<>();
        if ("PRE_PAY".equals(status)) {
            mains.add("PAY");
            others.add("CANCEL");
        } else if (PAID.contains(status)) {
            others.add("REFUND");
        } else if (CLOSED.contains(status)) {
            others.add("DELETE");
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("order", order);
        res.put("operation", Map.of("mains", mains, "others", others));
        res.put("products", List.of(Map.of("productId", "P-" + o.get("type"), "name", o.get("productName"), "amount", "1",
                "price", yuan(o))));
        res.put("memos", List.of(STATUS_NAMES.get(status) + ": " + yuan(o)));
        if (o.containsKey("address")) {
            res.put("address", o.get("address"));
        }
        if (o.containsKey("deliveryContacts")) {
            res.put("deliveryContacts", o.get("deliveryContacts"));
        }
        if (o.containsKey("refundId")) {
            res.put("refunds", List.of(Map.of("refundId", o.get("refundId"), "salesOrderId", id, "status", status,
                    "amount", o.get("amountFen"))));
        }
        List<Map<String, Object>> steps = new ArrayList<>();
        @SuppressWarnings("unchecked")
        List<String> history = (List<String>) o.get("history");
        for (int i = 0; i < history.size(); i++) {
            steps.add(Map.of("code", history.get(i), "name", STATUS_NAMES.get(history.get(i)),
                    "stateShow", i == history.size() - 1 ? "Now" : "Done"));
        }
        res.put("performance", Map.of("childrenNode", steps));
        if ("PRE_PAY".equals(status)) {
            res.put("transaction", Map.of("prepayTransaction", Map.of("transactionId", "T-" + id)));
        }
        return res;
    }

    private synchronized Object tips(Call c) {
        Map<String, Object> o = own(c);
        String id = c.match.group(1), status = (String) o.get("status"), operation = c.query.get("operation");
        if ("DELETE".equals(operation)) {
            if (!CLOSED.contains(status)) {
                throw new ApiError(BackendServer.BAD_REQUEST, "only a closed order can be deleted");
            }
            return "Delete order " + id + "? A deleted order can't be restored.";
        }
        if ("PRE_PAY".equals(status)) {
            return "Cancel order " + id + " of " + yuan(o) + "?";
        }
        if (PAID.contains(status)) {
            return "Ask for the refund of " + yuan(o) + " paid for order " + id + "?";
        }
        throw new ApiError(BackendServer.BAD_REQUEST, "the order can't be cancelled now");
    }

    private synchronized Object cancel(Call c) {
        Map<String, Object> o = own(c);
        if (!"PRE_PAY".equals(o.get("status"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "only an unpaid order can be cancelled");
        }
        to(o, "CANCELED");
        return null;
    }

    private synchronized Object refund(Call c) {
        Map<String, Object> o = own(c);
        if (!PAID.contains(o.get("status"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "only a paid order can be refunded");
        }
        to(o, "PRE_REFUND");
        String refundId = "R-" + c.match.group(1);
        o.put("refundId", refundId);
        return Map.of("refundId", refundId, "isSupplemented", false);
    }

    private synchronized Object delete(Call c) {
        Map<String, Object> o = own(c);
        if (!CLOSED.contains(o.get("status"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "only a closed order can be deleted");
        }
        byId.remove(c.match.group(1));
        return null;
    }

    @SuppressWarnings("unchecked")
    private synchronized Object update(Call c) {
        Map<String, Object> o = own(c);
        String modules = String.valueOf(c.query.get("modules"));
        if (CLOSED.contains(o.get("status"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "a closed order can't be changed");
        }
        for (String module : new String[]{"address", "deliveryContacts"}) {
            JsonObject part = c.body.getAsJsonObject(module);
            if (modules.contains(module) && part != null) {
                Map<String, Object> now = (Map<String, Object>) o.computeIfAbsent(module, k -> new LinkedHashMap<String, Object>());
                now.putAll(BackendServer.GSON.fromJson(part, Map.class));
            }
        }
        return detail(c);
    }
}
