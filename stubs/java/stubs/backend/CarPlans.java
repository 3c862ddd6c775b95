/*
 * Stand-in for the app's backend (API gateway): the car order placed from the purchase plan page (MallApi createOrder,
 * POST /mall-api/v2-0/orders). The buyer chooses a published variant, the city, the owner type (PERSON or COMPANY)
 * and the plan (FULL payment or LOAN); the order keeps them (MallOrders) and is answered as OrderV2Bean. A changed
 * plan of an existing order goes through MallOrders' PUT v2-0/orders.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class CarPlans {

    private static final Set<String> PLANS = Set.of("FULL", "LOAN"), OWNER_TYPES = Set.of("PERSON", "COMPANY");

    private final Accounts accounts;
    private final MallOrders orders;
    private final CarPurchases purchases;

    CarPlans(Accounts accounts, MallOrders orders, CarPurchases purchases) {
        this.accounts = accounts;
        this.orders = orders;
        this.purchases = purchases;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/mall-api/v2-0/orders", this::create);
    }

    @SuppressWarnings("unchecked")
    private Object create(Call c) {
        Accounts.User buyer = accounts.user(c);
        purchases.variant(c.str("variantId"));
        String plan = part(c, "financial", "plan"), ownerType = part(c, "owner", "type");
        if (!PLANS.contains(plan) || !OWNER_TYPES.contains(ownerType)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "choose the owner type and the plan");
        }
        if (c.str("cityId") == null || c.str("cityId").isEmpty()) {
            throw new ApiError(BackendServer.BAD_REQUEST, "the order needs its city");
        }
        String orderId = orders.placeIntention(buyer.mobile);
        for (String key : new String[]{"productId", "variantId", "cityId", "intentionId"}) {
            if (c.str(key) != null) {
                orders.put(orderId, key, c.str(key));
            }
        }
        Map<String, Object> financial = BackendServer.GSON.fromJson(c.body.get("financial"), Map.class);
        Map<String, Object> owner = BackendServer.GSON.fromJson(c.body.get("owner"), Map.class);
        orders.put(orderId, "financial", financial);
        orders.put(orderId, "owner", owner);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("order", Map.of("salesOrderId", orderId));
        res.put("financial", financial);
        res.put("owner", owner);
        return res;
    }

    private static String part(Call c, String object, String field) {
        JsonObject o = c.body.has(object) && c.body.get(object).isJsonObject() ? c.body.getAsJsonObject(object) : null;
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }
}
