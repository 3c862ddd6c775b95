package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import stubs.backend.BackendServer.Call;

/**
 * Stand-in for the community's address book (AccountApi.searchFriendsV2, GET /aisp-community-api/v2-0/search/friends):
 * the caller's friends are the accounts that follow the caller back (Community's follows), those whose nickname holds
 * the word when one is given, PAGE at a time from the offset in next (the answer's next is the following page's
 * offset, none after the last page); each as the chat partner's card.
 */
final class Friends {

    static final int PAGE = 20;

    private final Accounts accounts;
    private final Community community;

    Friends(Accounts accounts, Community community) {
        this.accounts = accounts;
        this.community = community;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/aisp-community-api/v2-0/search/friends", this::search);
    }

    /** FriendsResV2: next, results (ChatUserInfoRes). */
    private Object search(Call c) {
        String me = accounts.user(c).accountId;
        String word = c.query.getOrDefault("word", "").trim().toLowerCase(Locale.ROOT);
        List<Accounts.User> friends = new ArrayList<>();
        for (String id : new TreeSet<>(community.followsOf(me))) {
            Accounts.User u = accounts.account(id);
            String name = u.nickname == null ? "" : u.nickname.toLowerCase(Locale.ROOT);
            if (community.followsOf(id).contains(me) && (word.isEmpty() || name.contains(word))) {
                friends.add(u);
            }
        }
        int from;
        try {
            from = Math.max(0, Integer.parseInt(c.query.getOrDefault("next", "0")));
        } catch (NumberFormatException e) {
            from = 0;
        }
        List<Object> page = new ArrayList<>();
        for (Accounts.User u : friends.subList(Math.min(from, friends.size()), Math.min(from + PAGE, friends.size()))) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("account_id", u.accountId);
            card.put("im_id", "yx" + u.accountId);
            card.put("nickname", u.nickname);
            card.put("avatar", u.avatar);
            card.put("isAttention", true);
            card.put("isAttentioned", true);
            card.put("isChitchat", true);
            page.add(card);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("next", from + PAGE < friends.size() ? String.valueOf(from + PAGE) : null);
        res.put("results", page);
        return res;
    }
}
