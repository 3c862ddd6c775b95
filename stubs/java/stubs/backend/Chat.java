/*
 * Stand-in for the app's backend (API gateway): what the private chat asks of the community service. The chat
 * partner's card (user/batch, by account id "LI_USER" or by IM id "YUN_XIN", the IM id being "yx" + account id
 * as Idaas hands it out) and each account's blacklist (add, remove); a blacklisted partner's card says so and
 * chatting with them is refused. No car labels are kept: a card's vehicleLabels list is empty.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Chat {
    private final Accounts accounts;
    private final Map<String, Set<String>> blacklists = new ConcurrentHashMap<>();

    Chat(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/aisp-community-api/v1-0/user/batch", this::users);
        r.add("POST", "/aisp-community-api/v1-0/black-list", c -> block(c, true));
        r.add("PUT", "/aisp-community-api/v1-0/black-list", c -> block(c, false));
    }

    private Object users(Call c) {
        String me = accounts.user(c).accountId;
        boolean byIm = "YUN_XIN".equals(c.query.get("params_type"));
        String ids = c.query.get("ids");
        if (GatewayKeys.isBlank(ids)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "ids required");
        }
        List<Object> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            String accountId = byIm && id.startsWith("yx") ? id.substring(2) : id;
            Accounts.User u = accounts.account(accountId);
            boolean blocked = blacklist(me).contains(accountId) || blacklist(accountId).contains(me);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("account_id", u.accountId);
            card.put("im_id", "yx" + u.accountId);
            card.put("nickname", u.nickname);
            card.put("avatar", u.avatar);
            card.put("vehicleLabels", new ArrayList<>());
            card.put("isBlackList", blacklist(me).contains(accountId));
            card.put("isChitchat", !blocked);
            out.add(card);
        }
        return out;
    }

    private Object block(Call c, boolean add) {
        String me = accounts.user(c).accountId;
        String other = c.str("accountId");
        accounts.account(other);
        if (add) {
            blacklist(me).add(other);
        } else {
            blacklist(me).remove(other);
        }
        return null;
    }

    private Set<String> blacklist(String accountId) {
        return blacklists.computeIfAbsent(accountId, k -> ConcurrentHashMap.newKeySet());
    }
}
