/*
 * Stand-in for the app's backend (API gateway): buying a configured car (MallApi). The mall publishes car variants
 * (price and booking amount, in fen); the confirmation prices the buyer's choice (affirm: the product, the
 * booking to pay now, the plan, the agreements to accept and a memo of the booking); placing it (intents) needs
 * a published variant, a named owner, every agreement accepted and a recommender other than the buyer. The
 * order is kept as an intention (MallOrders) and its booking billed at the cashier. The buyer's recommender is
 * the inviter bound to their latest order. The confirmation lists the variant's option items, each in its price.
 * The variants are listed as the configurator reads them (products), each with the option items it has
 * ("optionId-itemId" pairs), beside the options themselves.
 * The same variants are sold as goods: a selection of them is priced (checkouts/affirm, total in fen, with the goods'
 * sale agreement) and its order created from that pricing (checkouts), billed at the cashier.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class CarPurchases {

    /** The agreements a car purchase is placed under: code -> title. */
    static final Map<String, String> AGREEMENTS = new LinkedHashMap<>();

    static {
        AGREEMENTS.put("CAR_PURCHASE", "Car purchase agreement");
        AGREEMENTS.put("BOOKING_TERMS", "Booking terms");
    }

    /** The agreements goods are sold under (the confirm page's protocol row, ticked before its commit): code -> title. */
    static final Map<String, String> GOODS_AGREEMENTS = Map.of("GOODS_SALE", "Goods sale agreement");

    private final Accounts accounts;
    private final MallOrders orders;
    private final Cashier cashier;
    /** variantId -> {productId, name, price, booking}. */
    private final Map<String, Map<String, Object>> variants = new LinkedHashMap<>();
    /** optionId -> {id, name, visible, items: itemId -> {id, name, desc}}, as the configurator lays them out. */
    private final Map<Integer, Map<String, Object>> options = new LinkedHashMap<>();
    /** checkoutParam -> {accountId, name, amount}: each priced goods selection, as its order is created from. */
    private final Map<String, Map<String, Object>> checkouts = new LinkedHashMap<>();

    CarPurchases(Accounts accounts, MallOrders orders, Cashier cashier) {
        this.accounts = accounts;
        this.orders = orders;
        this.cashier = cashier;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/mall-api/v1-0/orders/affirm", this::affirm);
        r.add("POST", "/mall-api/v1-0/intents", this::intent);
        r.add("GET", "/mall-api/v1-0/agreements", c -> agreements(AGREEMENTS));
        r.add("GET", "/mall-api/v1-0/recommenders/mine", this::myRecommender);
        r.add("GET", "/vehicle-api/v1-0/products", c -> products());
        r.add("POST", "/mall-api/v1-0/checkouts/affirm", this::checkoutAffirm);
        r.add("POST", "/mall-api/v1-0/checkouts/confirm", this::checkoutConfirm);
        r.add("POST", "/mall-api/v1-0/checkouts", this::checkout);
    }

    synchronized void publish(String productId, String variantId, String name, int priceFen, int bookingFen) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("productId", productId);
        v.put("name", name);
        v.put("price", priceFen);
        v.put("booking", bookingFen);
        variants.put(variantId, v);
    }

    /** The variant has the item itemId of option optionId (its "optionId-itemId" attribute). */
    @SuppressWarnings("unchecked")
    synchronized void configure(String variantId, int optionId, String optionName, int itemId, String itemName) {
        Map<String, Object> option = options.computeIfAbsent(optionId, id -> new LinkedHashMap<>(Map.of("id", id, "name", optionName, "visible", 1, "items", new LinkedHashMap<Integer, Object>())));
        ((Map<Integer, Object>) option.get("items")).put(itemId, Map.of("id", itemId, "name", itemName, "desc", optionName + ": " + itemName));
        ((List<String>) variant(variantId).computeIfAbsent("attributes", k -> new ArrayList<String>())).add(optionId + "-" + itemId);
    }

    Map<String, Object> variant(String variantId) {
        Map<String, Object> v = variants.get(variantId);
        if (v == null) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such car variant: " + variantId);
        }
        return v;
    }

    private static List<Map<String, Object>> agreements(Map<String, String> agreements) {
        List<Map<String, Object>> list = new ArrayList<>();
        agreements.forEach((code, title) -> list.add(Map.of("code", code, "title", title)));
        return list;
    }

    /** OptionalCarRes: the published variants (name, price in fen, the option items each has), without pictures; the options. */
    @SuppressWarnings("unchecked")
    private synchronized Object products() {
        List<Map<String, Object>> list = new ArrayList<>();
        variants.forEach((id, v) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("variantId", id);
            m.put("variantName", v.get("name"));
            m.put("salesPrice", v.get("price"));
            m.put("published", 10);
            m.put("attributesSet", String.join(",", (List<String>) v.getOrDefault("attributes", List.of())));
            m.put("attributeInfos", List.of());
            list.add(m);
        });
        List<Map<String, Object>> optionList = new ArrayList<>();
        options.forEach((id, o) -> {
            Map<String, Object> m = new LinkedHashMap<>(o);
            m.put("items", new ArrayList<>(((Map<Integer, Object>) o.get("items")).values()));
            optionList.add(m);
        });
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("variants", list);
        res.put("options", optionList);
        if (!variants.isEmpty()) {
            res.put("product", Map.of("productId", variants.values().iterator().next().get("productId")));
        }
        return res;
    }

    /** AffirmRes of the buyer's choice. */
    private synchronized Object affirm(Call c) {
        accounts.user(c);
        String variantId = c.str("variantId");
        Map<String, Object> v = variant(variantId);
        int price = (int) v.get("price"), booking = (int) v.get("booking");
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productId", v.get("productId"));
        product.put("variantId", variantId);
        product.put("name", v.get("name"));
        product.put("amount", String.valueOf(price));
        product.put("minPrice", String.valueOf(price));
        product.put("price", String.valueOf(price));
        product.put("options", chosenOptions(v));
        Map<String, Object> financial = new LinkedHashMap<>();
        JsonObject plan = c.body.has("financial") && c.body.get("financial").isJsonObject() ? c.body.getAsJsonObject("financial") : null;
        financial.put("plan", plan != null && plan.has("plan") ? plan.get("plan").getAsString() : "FULL");
        financial.put("intentAmount", booking);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("product", product);
        res.put("transaction", Map.of("amount", booking, "name", "Booking", "desc", v.get("name") + ": " + price / 100 + "." + String.format("%02d", price % 100)));
        res.put("financial", financial);
        res.put("agreements", agreements(AGREEMENTS));
        res.put("memos", List.of("Booking " + booking / 100 + "." + String.format("%02d", booking % 100)
                + " of " + price / 100 + "." + String.format("%02d", price % 100)));
        if (c.body.has("recommender") && c.body.get("recommender").isJsonObject()) {
            res.put("recommender", BackendServer.GSON.fromJson(c.body.get("recommender"), Map.class));
        }
        return res;
    }

    /** The option items the variant has, as the confirmation lists them (option name, item name; in the price). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> chosenOptions(Map<String, Object> v) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String attribute : (List<String>) v.getOrDefault("attributes", List.of())) {
            String[] ids = attribute.split("-");
            Map<String, Object> option = options.get(Integer.parseInt(ids[0]));
            Map<String, Object> item = (Map<String, Object>) ((Map<Integer, Object>) option.get("items")).get(Integer.parseInt(ids[1]));
            list.add(Map.of("name", option.get("name"), "value", item.get("name"), "price", 0));
        }
        return list;
    }

    /** Places the order; answers (as OrderV2Bean) its sales order id and the booking's transaction id. */
    private synchronized Object intent(Call c) {
        Accounts.User buyer = accounts.user(c);
        Map<String, Object> v = variant(c.str("variantId"));
        JsonObject owner = c.body.has("owner") && c.body.get("owner").isJsonObject() ? c.body.getAsJsonObject("owner") : null;
        if (owner == null || !owner.has("name") || owner.get("name").getAsString().trim().isEmpty()) {
            throw new ApiError(BackendServer.BAD_REQUEST, "the order needs its owner");
        }
        List<String> accepted = new ArrayList<>();
        if (c.body.has("contractIds") && c.body.get("contractIds").isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray("contractIds")) {
                accepted.add(e.getAsString());
            }
        }
        if (!accepted.containsAll(AGREEMENTS.keySet())) {
            throw new ApiError(BackendServer.BAD_REQUEST, "every agreement must be accepted");
        }
        String inviter = null;
        if (c.body.has("recommender") && c.body.get("recommender").isJsonObject()
                && c.body.getAsJsonObject("recommender").has("recommenderId")) {
            inviter = accounts.account(c.body.getAsJsonObject("recommender").get("recommenderId").getAsString()).accountId;
            if (inviter.equals(buyer.accountId)) {
                throw new ApiError(BackendServer.BAD_REQUEST, "You cannot recommend yourself");
            }
        }
        String orderId = orders.placeIntention(buyer.mobile);
        orders.put(orderId, "variantId", c.str("variantId"));
        orders.put(orderId, "owner", BackendServer.GSON.fromJson(owner, Map.class));
        if (inviter != null) {
            orders.put(orderId, "inviterAccountId", inviter);
        }
        cashier.bill(buyer.mobile, orderId, "Booking of " + v.get("name"), (int) v.get("booking"));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("order", Map.of("salesOrderId", orderId));
        res.put("transaction", Map.of("prepayTransaction", Map.of("transactionId", "B-" + orderId)));
        return res;
    }

    /** IncludeLevelRes of the inviter on the caller's latest order; no accountId when none. */
    private Object myRecommender(Call c) {
        String inviter = orders.latestInviterOf(accounts.user(c).accountId);
        return inviter == null ? Map.of() : Map.of("accountId", inviter);
    }

    /**
     * AffirmBuyRes of a goods selection (products by published variant and quantity): each product's price and
     * subtotal, the total (fen), the delivery and vehicle sent back, and the checkout param the order is created from.
     */
    private synchronized Object checkoutAffirm(Call c) {
        Accounts.User buyer = accounts.user(c);
        if (!c.body.has("products") || !c.body.get("products").isJsonArray() || c.body.getAsJsonArray("products").size() == 0) {
            throw new ApiError(BackendServer.BAD_REQUEST, "the selection has no products");
        }
        List<Map<String, Object>> products = new ArrayList<>();
        int total = 0;
        List<String> names = new ArrayList<>();
        for (JsonElement e : c.body.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            String variantId = p.has("variantId") && !p.get("variantId").isJsonNull() ? p.get("variantId").getAsString() : null;
            Map<String, Object> v = variant(variantId);
            int quantity = p.has("quantity") ? p.get("quantity").getAsInt() : 1;
            if (quantity < 1) {
                throw new ApiError(BackendServer.BAD_REQUEST, "quantity must be at least 1");
            }
            int price = (int) v.get("price");
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("productId", v.get("productId"));
            product.put("variantId", variantId);
            product.put("name", v.get("name"));
            product.put("quantity", quantity);
            product.put("price", price / 100);
            product.put("amount", price * quantity / 100);
            products.add(product);
            total += price * quantity;
            names.add(v.get("name") + " x" + quantity);
        }
        String checkoutParam = "CK" + (checkouts.size() + 1);
        checkouts.put(checkoutParam, Map.of("accountId", buyer.accountId, "mobile", buyer.mobile,
                "name", String.join(", ", names), "amount", total));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("products", products);
        res.put("order", Map.of("amount", String.valueOf(total), "productAmount", String.valueOf(total),
                "discountAmount", "0", "shippingAmount", "0"));
        Map<String, Object> address = new LinkedHashMap<>();
        JsonObject reqAddress = c.body.has("address") && c.body.get("address").isJsonObject() ? c.body.getAsJsonObject("address") : new JsonObject();
        address.put("deliveryType", reqAddress.has("deliveryType") && !reqAddress.get("deliveryType").isJsonNull()
                ? reqAddress.get("deliveryType").getAsString() : "EXPRESS");
        if (reqAddress.has("addressId") && !reqAddress.get("addressId").isJsonNull()) {
            address.put("addressId", reqAddress.get("addressId").getAsString());
        }
        if (reqAddress.has("storeId") && !reqAddress.get("storeId").isJsonNull()) {
            address.put("storeId", reqAddress.get("storeId").getAsString());
        }
        address.put("enableDeliveryTypes", List.of("EXPRESS", "STORE"));
        res.put("address", address);
        if (c.body.has("vehicle") && c.body.get("vehicle").isJsonObject()) {
            res.put("vehicle", BackendServer.GSON.fromJson(c.body.get("vehicle"), Map.class));
        }
        res.put("disabledModules", List.of());
        res.put("agreements", agreements(GOODS_AGREEMENTS));
        res.put("checkoutParam", checkoutParam);
        return res;
    }

    /** What the buyer confirms first: a recharge goes to the mobile given; anything else needs no confirmation. */
    private Object checkoutConfirm(Call c) {
        accounts.user(c);
        JsonObject delivery = c.body.has("delivery") && c.body.get("delivery").isJsonObject() ? c.body.getAsJsonObject("delivery") : null;
        if (delivery == null || !delivery.has("mobile") || delivery.get("mobile").isJsonNull()) {
            return null;
        }
        return Map.of("content", delivery.get("mobile").getAsString(), "desc", "The recharge goes to this mobile");
    }

    /** Creates the order of a priced selection (its checkout param) and bills its total at the cashier. */
    private synchronized Object checkout(Call c) {
        Accounts.User buyer = accounts.user(c);
        Map<String, Object> priced = checkouts.get(c.str("checkoutParam"));
        if (priced == null || !buyer.accountId.equals(priced.get("accountId"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "no such checkout: " + c.str("checkoutParam"));
        }
        String orderId = "G" + (300000 + checkouts.size());
        checkouts.remove(c.str("checkoutParam"));
        cashier.bill(buyer.mobile, orderId, (String) priced.get("name"), (int) priced.get("amount"));
        return Map.of("orderId", orderId, "transactionId", "B-" + orderId);
    }
}
