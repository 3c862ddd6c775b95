package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.backend.Accounts.User;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Stand-in for the mall's password-free payment signing (MallApi listFreePayChannels, signFreePay,
 * unsignFreePay): the channels with the caller's signing state, and sign requests answered with the
 * order the payment app is to confirm. Payment is a stand-in that never confirms (unpaid), so a
 * channel stays unsigned unless a test confirms the signing as the payment app would; unsigning a channel that is
 * not signed is refused.
 */
final class FreePay {

    /** Channel type to name: Alipay password-free, WeChat mini program, Alipay in-app. */
    private static final String[][] CHANNELS = {{"T040401", "Alipay"}, {"T040402", "WeChat Pay"}, {"T040403", "Alipay App"}};

    private final Accounts accounts;
    private final Map<String, Set<String>> signedByAccount = new ConcurrentHashMap<>();
    private final AtomicInteger orders = new AtomicInteger();

    FreePay(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/mall-api/v1-0/freePay/list", this::list);
        r.add("POST", "/mall-api/v1-0/freePay/applet-sign\\s*", this::sign);
        r.add("POST", "/mall-api/v1-0/freePay/unsign", this::unsign);
    }

    /** The payment app confirms the signing of a channel for the owner of mobile. */
    void confirm(String mobile, String type) {
        checkChannel(type);
        signed(accounts.userFor(mobile)).add(type);
    }

    private Set<String> signed(User u) {
        return signedByAccount.computeIfAbsent(u.accountId, k -> ConcurrentHashMap.newKeySet());
    }

    private Object list(Call c) {
        Set<String> signed = signed(accounts.user(c));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] ch : CHANNELS) {
            boolean on = signed.contains(ch[0]);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("payChannelType", ch[0]);
            m.put("payChannelCode", ch[0]);
            m.put("payChannelName", ch[1]);
            m.put("signStatusCode", on ? 1 : 0);
            m.put("signStatusName", on ? "signed" : "unsigned");
            m.put("canClose", on);
            list.add(m);
        }
        return list;
    }

    private static void checkChannel(String type) {
        for (String[] ch : CHANNELS) {
            if (ch[0].equals(type)) {
                return;
            }
        }
        throw new ApiError(BackendServer.BAD_REQUEST, "unknown pay channel: " + type);
    }

    private Object sign(Call c) {
        User u = accounts.user(c);
        String type = c.str("payChannelType");
        checkChannel(type);
        if (signed(u).contains(type)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "channel already signed");
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("payChannelType", type);
        res.put("dataType", "ORDER_STRING");
        res.put("openFreePay", 0);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderStr", "biz=" + c.str("businessId") + "&channel=" + c.str("channel") + "&type=" + type
                + "&account=" + u.accountId + "&sign_no=FP" + orders.incrementAndGet());
        res.put("data", BackendServer.GSON.toJson(order));
        return res;
    }

    private Object unsign(Call c) {
        User u = accounts.user(c);
        String type = c.str("payChannelType");
        checkChannel(type);
        if (!signed(u).remove(type)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "channel not signed");
        }
        return null;
    }
}
