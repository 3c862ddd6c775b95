/*
 * Stand-in for the app's backend (API gateway): the mall's car orders (MallApi /mall-api/v1-0/orders). An order is
 * placed as an intention; its owner can change it once into a purchase order. Another account's or an unknown
 * order answers 404, an order already changed 400. A recommender (inviter) is checked (includeLevel: any other
 * known account qualifies) and bound to the buyer's order. An order's invoice is sent to an email address the
 * buyer gives (kept in the order's outbox); a malformed address answers 400. The buyer saves invoices (a title is
 * required, a company title also needs its tax number); the latest of a type and title type fills the next form;
 * an order's invoice module is updated (PUT v2-0/orders) only to one of the buyer's own invoices.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class MallOrders {

    static final String INTENTION = "INTENTION", PURCHASE = "PURCHASE";

    private final Accounts accounts;
    private final Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
    /** Saved invoices by id, each with its owner's accountId. */
    private final Map<String, Map<String, Object>> invoices = new LinkedHashMap<>();
    private int nextId = 1;

    MallOrders(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/mall-api/v1-0/orders/([^/]+)/change-to-order", this::changeToOrder);
        r.add("GET", "/aisp-community-api/v2-0/user/includeLevel", this::inviterCheck);
        r.add("PUT", "/mall-api/v1-0/orders/([^/]+)/inviter", this::bindInviter);
        r.add("POST", "/mall-api/v1-0/invoices/([^/]+)/email", this::sendInvoice);
        r.add("POST", "/mall-api/v1-0/invoices", this::saveInvoice);
        r.add("GET", "/mall-api/v1-0/invoices/latest", this::latestInvoice);
        r.add("PUT", "/mall-api/v2-0/orders/([^/]+)", this::updateOrder);
        r.add("GET", "/vehicle-api/v1-0/intention/latest", this::latestIntention);
    }

    /** Places an intention order for the owner of mobile; answers its id. */
    synchronized String placeIntention(String mobile) {
        Map<String, Object> o = new LinkedHashMap<>();
        String id = "M" + (100000 + nextId++);
        o.put("orderId", id);
        o.put("accountId", accounts.userFor(mobile).accountId);
        o.put("type", INTENTION);
        byId.put(id, o);
        return id;
    }

    @SuppressWarnings("unchecked")
    private synchronized Object sendInvoice(Call c) {
        Map<String, Object> o = own(c);
        String email = c.str("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(BackendServer.BAD_REQUEST, "not an email address: " + email);
        }
        ((List<String>) o.computeIfAbsent("invoiceEmails", k -> new ArrayList<String>())).add(email);
        return Map.of("email", email);
    }

    private synchronized Object saveInvoice(Call c) {
        String title = c.str("title");
        int titleType = c.integer("titleType", 1);
        if (title == null || title.trim().isEmpty() || c.integer("type", 0) == 0) {
            throw new ApiError(BackendServer.BAD_REQUEST, "an invoice needs a type and a title");
        }
        if (titleType == 2 && (c.str("taxNumber") == null || c.str("taxNumber").trim().isEmpty())) {
            throw new ApiError(BackendServer.BAD_REQUEST, "a company invoice needs its tax number");
        }
        Map<String, Object> inv = BackendServer.GSON.fromJson(c.body, Map.class);
        String id = "INV" + (invoices.size() + 1);
        inv.put("invoiceId", id);
        inv.put("type", c.integer("type", 0));
        inv.put("titleType", titleType);
        inv.put("owner", accounts.user(c).accountId);
        invoices.put(id, inv);
        return id;
    }

    private synchronized Object latestInvoice(Call c) {
        String owner = accounts.user(c).accountId;
        int type = Integer.parseInt(c.query.get("type")), titleType = Integer.parseInt(c.query.get("titleType"));
        Map<String, Object> latest = null;
        for (Map<String, Object> inv : invoices.values()) {
            if (owner.equals(inv.get("owner")) && type == (int) inv.get("type") && titleType == (int) inv.get("titleType")) {
                latest = inv;
            }
        }
        return latest;
    }

    /**
     * IntentionRes of the caller's latest order still an intention (null when none): the order with its
     * intention id, its product (variant, product, item; amount as a number string), financial and owner parts.
     */
    private synchronized Object latestIntention(Call c) {
        String owner = accounts.user(c).accountId;
        Map<String, Object> latest = null;
        for (Map<String, Object> o : byId.values()) {
            if (owner.equals(o.get("accountId")) && INTENTION.equals(o.get("type"))) {
                latest = o;
            }
        }
        if (latest == null) {
            return null;
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("order", Map.of("orderId", latest.get("orderId"), "intentionId", latest.get("orderId")));
        List<Map<String, Object>> products = new ArrayList<>();
        if (latest.get("variantId") != null) {
            Map<String, Object> p = new LinkedHashMap<>();
            for (String key : new String[]{"variantId", "productId", "productItemId"}) {
                p.put(key, latest.get(key));
            }
            p.put("amount", String.valueOf(latest.getOrDefault("amount", 0)));
            p.put("onIntent", true);
            products.add(p);
        }
        res.put("products", products);
        res.put("financial", latest.get("financial"));
        res.put("owner", latest.get("owner"));
        return res;
    }

    private synchronized Object updateOrder(Call c) {
        Map<String, Object> o = own(c);
        if (String.valueOf(c.query.get("modules")).contains("invoice")) {
            JsonObject invoice = c.body.getAsJsonObject("invoice");
            Map<String, Object> inv = invoice == null ? null : invoices.get(invoice.get("invoiceId").getAsString());
            if (inv == null || !inv.get("owner").equals(o.get("accountId"))) {
                throw new ApiError(BackendServer.BAD_REQUEST, "no such invoice");
            }
            o.put("invoiceId", inv.get("invoiceId"));
        }
        // A changed purchase plan: module -> its part of the body.
        for (String[] m : new String[][]{{"owner", "owner"}, {"financial", "financial"}, {"delivery", "deliveryStation"}}) {
            if (String.valueOf(c.query.get("modules")).contains(m[0]) && c.body.has(m[1])) {
                o.put(m[1], BackendServer.GSON.fromJson(c.body.get(m[1]), Map.class));
            }
        }
        return o;
    }

    synchronized void put(String orderId, String key, Object value) {
        byId.get(orderId).put(key, value);
    }

    /** The inviter bound to the latest of the account's orders that has one, or null. */
    synchronized String latestInviterOf(String accountId) {
        String inviter = null;
        for (Map<String, Object> o : byId.values()) {
            if (accountId.equals(o.get("accountId")) && o.get("inviterAccountId") != null) {
                inviter = (String) o.get("inviterAccountId");
            }
        }
        return inviter;
    }

    synchronized Map<String, Object> copyOf(String orderId) {
        Map<String, Object> o = byId.get(orderId);
        return o == null ? null : new LinkedHashMap<>(o);
    }

    private Map<String, Object> own(Call c) {
        Map<String, Object> o = byId.get(c.match.group(1));
        if (o == null || !o.get("accountId").equals(accounts.user(c).accountId)) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such order: " + c.match.group(1));
        }
        return o;
    }

    /** IncludeLevelRes of the named account, with its check as a recommender of the caller. */
    private Object inviterCheck(Call c) {
        Accounts.User u = accounts.account(c.query.get("accountId"));
        boolean self = u.accountId.equals(accounts.user(c).accountId);
        Map<String, Object> res = new LinkedHashMap<>((Map<String, Object>) accounts.profile(u));
        res.put("gender", u.gender);
        res.put("judgmentVo", Map.of("status", !self, "reason", self ? "You cannot recommend yourself" : "Can be your recommender"));
        return res;
    }

    private synchronized Object bindInviter(Call c) {
        Map<String, Object> o = own(c);
        Accounts.User inviter = accounts.account(c.str("inviterAccountId"));
        if (inviter.accountId.equals(o.get("accountId"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "You cannot recommend yourself");
        }
        o.put("inviterAccountId", inviter.accountId);
        return o;
    }

    private synchronized Object changeToOrder(Call c) {
        Map<String, Object> o = own(c);
        if (!INTENTION.equals(o.get("type"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "the order was already changed");
        }
        o.put("type", PURCHASE);
        return o;
    }
}
