/*
 * Stand-in for the app's backend (API gateway): the mall's cashier (PayApi /mall-api/v1-0/cashier). A bill is
 * opened for an order of an account (billOrder); its owner reads the cashier (amount in fen, the channels) and
 * applies a channel with the cashier's code. A bill of nothing is paid on apply (PAY_SUCCESS); any other apply
 * opens a trade whose order the payment app is to confirm, which the payment stand-in never does, so its
 * result stays unpaid. Another account's or an unknown order answers 404; a paid bill, a wrong cashier code or
 * an unknown channel 400. A billed order's detail (v2-0/orders/{id}) lists its paid trades.
 * Its share-url (v1-0/orders/{id}/share-url) answers the order's share page on the host the call came to. The payment-success
 * report (MallApi.signPaySuccess) of the owner's paid order answers the password-free signing offered next
 * (Alipay's order string); of an unpaid one 400. A bill may also offer the company bank transfer (offerTransfer:
 * channel T060101, paid offline); the cashier's note tells how to pay the bill at the store.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Cashier {

    /** Channel type to name: WeChat app pay, Alipay app pay, e-CNY wallet. */
    private static final String[][] CHANNELS = {{"T040402", "WeChat Pay"}, {"T040401", "Alipay"}, {"T040111", "e-CNY"}};
    private static final int PAID = 10, UNPAID = 0;

    private final Accounts accounts;
    private final Map<String, Map<String, Object>> bills = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> trades = new LinkedHashMap<>();
    private int nextTrade = 1;

    Cashier(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/mall-api/v1-0/cashier/info", this::info);
        r.add("POST", "/mall-api/v1-0/cashier/apply", this::apply);
        r.add("GET", "/mall-api/v1-0/cashier/result", this::result);
        r.add("GET", "/mall-api/v2-0/orders/([^/]+)", this::order);
        r.add("GET", "/mall-api/v1-0/orders/([^/]+)/share-url", this::shareUrl);
        r.add("POST", "/mall-api/v1-0/freePay/pay-success", this::paySuccess);
        r.add("POST", "/mall-api/v1-0/orders/([^/]+)/cancel", this::cancel);
    }

    synchronized void bill(String mobile, String orderId, String name, int amountFen) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("accountId", accounts.userFor(mobile).accountId);
        b.put("name", name);
        b.put("amount", amountFen);
        b.put("paid", false);
        b.put("cancelled", false);
        b.put("transfer", false);
        bills.put(orderId, b);
    }

    synchronized void offerTransfer(String orderId) {
        bills.get(orderId).put("transfer", true);
    }

    synchronized boolean paid(String orderId) {
        Map<String, Object> b = bills.get(orderId);
        return b != null && (Boolean) b.get("paid");
    }

    synchronized boolean cancelled(String orderId) {
        Map<String, Object> b = bills.get(orderId);
        return b != null && (Boolean) b.get("cancelled");
    }

    /** The caller's unpaid order is cancelled; its cashier no longer opens. */
    private synchronized Object cancel(Call c) {
        own(c, c.match.group(1)).put("cancelled", true);
        return null;
    }

    private Map<String, Object> own(Call c, String orderId) {
        Map<String, Object> b = bills.get(orderId);
        if (b == null || !b.get("accountId").equals(accounts.user(c).accountId)) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such order: " + orderId);
        }
        if ((Boolean) b.get("paid")) {
            throw new ApiError(BackendServer.BAD_REQUEST, "the order is paid");
        }
        if ((Boolean) b.get("cancelled")) {
            throw new ApiError(BackendServer.BAD_REQUEST, "the order is cancelled");
        }
        return b;
    }

    private synchronized Object info(Call c) {
        String orderId = c.query.get("orderId");
        Map<String, Object> b = own(c, orderId);
        List<Map<String, Object>> channels = new ArrayList<>();
        for (String[] ch : CHANNELS) {
            channels.add(Map.of("payChannelType", ch[0], "payChannelName", ch[1]));
        }
        if ((Boolean) b.get("transfer")) {
            channels.add(Map.of("payChannelType", "T060101", "payChannelName", "Bank transfer"));
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("cashierCode", "C-" + orderId);
        res.put("transactionName", b.get("name"));
        res.put("payableAmount", b.get("amount"));
        res.put("cashierChannelList", channels);
        res.put("desc", String.format("Pay %s (%d.%02d) at the store with order %s", b.get("name"),
                (Integer) b.get("amount") / 100, (Integer) b.get("amount") % 100, orderId));
        return res;
    }

    private synchronized Object apply(Call c) {
        String orderId = c.str("orderId");
        Map<String, Object> b = own(c, orderId);
        if (!("C-" + orderId).equals(c.str("cashierCode"))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "not this order's cashier: " + c.str("cashierCode"));
        }
        String tradeId = "T" + (100000 + nextTrade++);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("tradeId", tradeId);
        if ((Integer) b.get("amount") <= 0) {
            b.put("paid", true);
            trades.put(tradeId, Map.of("orderId", orderId, "status", PAID, "amount", 0));
            res.put("dataType", "PAY_SUCCESS");
            return res;
        }
        String channel = c.str("payChannelType");
        boolean known = false;
        for (String[] ch : CHANNELS) {
            known |= ch[0].equals(channel);
        }
        if (!known) {
            throw new ApiError(BackendServer.BAD_REQUEST, "no such channel: " + channel);
        }
        trades.put(tradeId, Map.of("orderId", orderId, "status", UNPAID));
        res.put("dataType", "APP");
        res.put("data", "{\"orderStr\":\"trade=" + tradeId + "&amount=" + b.get("amount") + "\"}");
        return res;
    }

    private synchronized Object result(Call c) {
        Map<String, Object> t = trades.get(c.query.get("tradeId"));
        if (t == null) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such trade: " + c.query.get("tradeId"));
        }
        return Map.of("payStatus", t.get("status"));
    }

    /** The owner's billed order with its transaction module: the paid trades (id, the bill's name, amount). */
    private synchronized Object order(Call c) {
        String orderId = c.match.group(1);
        Map<String, Object> b = bills.get(orderId);
        if (b == null || !b.get("accountId").equals(accounts.user(c).accountId)) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such order: " + orderId);
        }
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> t : trades.entrySet()) {
            if (orderId.equals(t.getValue().get("orderId")) && (Integer) t.getValue().get("status") == PAID) {
                paid.add(Map.of("tradeId", t.getKey(), "name", b.get("name"), "amount", t.getValue().get("amount")));
            }
        }
        return Map.of("transaction", Map.of("paidTransactions", paid));
    }

    /** The share page of the caller's billed order, on the host the call came to. */
    private synchronized Object shareUrl(Call c) {
        String orderId = c.match.group(1);
        Map<String, Object> b = bills.get(orderId);
        if (b == null || !b.get("accountId").equals(accounts.user(c).accountId)) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such order: " + orderId);
        }
        return "http://" + c.header("Host") + "/mall/share/order/" + orderId;
    }

    private synchronized Object paySuccess(Call c) {
        String orderId = c.str("salesOrderId");
        Map<String, Object> b = bills.get(orderId);
        if (b == null || !b.get("accountId").equals(accounts.user(c).accountId)) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such order: " + orderId);
        }
        if (!(Boolean) b.get("paid")) {
            throw new ApiError(BackendServer.BAD_REQUEST, "the order is not paid");
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("payChannelType", "T040401");
        res.put("dataType", "ORDER_STRING");
        res.put("openFreePay", 0);
        res.put("data", "biz=" + orderId + "&type=T040401&account=" + b.get("accountId"));
        return res;
    }
}
