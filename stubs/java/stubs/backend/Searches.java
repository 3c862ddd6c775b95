/*
 * Stand-in for the app's backend (API gateway): the search entry's word lists (CommunityApi, poly service). Every
 * content search (/v4-0/search/content, answered by Feed) counts its keyword once per account; the hot words are the
 * keywords searched by the most accounts (then the most often), the first ten; the associate words are the searched
 * keywords holding what is typed, the part typed wrapped in the app's highlight marks (U+FFFE ... U+FFFF), most
 * searched first. The Topics and Users tabs (/v3-0/search, type TOPIC or USER): the topics named while publishing
 * and the accounts whose name holds the keyword (marked as above), PAGE at a time from the offset in next; a user
 * row carries whether the reader follows the account and it follows the reader.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Searches {

    private static final int HOT_WORDS = 10, PAGE = 20;

    private final Accounts accounts;
    private final Community community;
    /** Keyword (as first typed) -> the accounts that searched it, and how often it was searched. */
    private final Map<String, Set<String>> searchers = new LinkedHashMap<>();
    private final Map<String, Integer> counts = new LinkedHashMap<>();
    private final Map<String, String> ids = new LinkedHashMap<>();

    Searches(Accounts accounts, Community community) {
        this.accounts = accounts;
        this.community = community;
    }

    /** Registered before Feed: it counts the keyword, then Feed's search answers. */
    void register(BackendServer.Routes r) {
        String poly = "/aisp-poly-api";
        r.add("GET", poly + "/v4-0/search/content", c -> {
            count(c);
            return Feed.searchContent(r, c);
        });
        r.add("GET", poly + "/v1-0/search/hot-words", c -> hotWords());
        r.add("GET", poly + "/v1-0/search/associate-words", this::associateWords);
        r.add("GET", poly + "/v3-0/search", c -> search(r, c));
    }

    /** HomePageSearchRes: next, searchTraceId, data (each hit as {data: {…}}). */
    @SuppressWarnings("unchecked")
    private Object search(BackendServer.Routes r, Call c) {
        String keyword = c.query.getOrDefault("keyword", "").trim(), type = c.query.get("type");
        List<Map<String, Object>> hits = new ArrayList<>();
        if ("TOPIC".equals(type) && !keyword.isEmpty()) {
            Map<String, String> q = new LinkedHashMap<>();
            q.put("name", keyword);
            Map<String, Object> found = (Map<String, Object>) r.dispatch(new Call("GET", "/aisp-poly-api/topic/v1-0/search", q, c.headers, c.raw, c.body));
            for (Map<String, Object> t : (List<Map<String, Object>>) found.get("hits")) {
                Map<String, Object> sum = new LinkedHashMap<>();
                sum.put("participantNum", t.get("participantsNum"));
                sum.put("browsedSum", t.get("browseNum"));
                Map<String, Object> topic = new LinkedHashMap<>();
                topic.put("id", Long.parseLong((String) t.get("productId")));
                topic.put("name", marked((String) t.get("name"), keyword));
                topic.put("sum", sum);
                hits.add(topic);
            }
        } else if ("USER".equals(type) && !keyword.isEmpty()) {
            String me;
            try {
                me = accounts.session(c).accountId;
            } catch (ApiError signedOut) {
                me = "";
            }
            List<Accounts.User> users = new ArrayList<>(accounts.all());
            users.sort(Comparator.comparing((Accounts.User u) -> u.accountId));
            for (Accounts.User u : users) {
                if (u.nickname != null && u.nickname.toLowerCase().contains(keyword.toLowerCase())) {
                    Map<String, Object> atMe = new LinkedHashMap<>();
                    atMe.put("isFollowed", community.followsOf(me).contains(u.accountId));
                    atMe.put("isFollowedMe", community.followsOf(u.accountId).contains(me));
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("accountId", u.accountId);
                    user.put("nickname", marked(u.nickname, keyword));
                    user.put("avatar", u.avatar);
                    user.put("level", u.level);
                    user.put("atMe", atMe);
                    hits.add(user);
                }
            }
        } else if (!"TOPIC".equals(type) && !"USER".equals(type)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "type must be TOPIC or USER");
        }
        int from = GatewayKeys.isBlank(c.query.get("next")) ? 0 : Integer.parseInt(c.query.get("next"));
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> hit : hits.subList(Math.min(from, hits.size()), Math.min(from + PAGE, hits.size()))) {
            page.add(Map.of("data", hit));
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("next", from + PAGE < hits.size() ? String.valueOf(from + PAGE) : "");
        res.put("searchTraceId", "trace-" + keyword.toLowerCase().hashCode());
        res.put("data", page);
        return res;
    }

    /** The name with the keyword's first occurrence wrapped in the highlight marks. */
    private static String marked(String name, String keyword) {
        int at = name.toLowerCase().indexOf(keyword.toLowerCase());
        return name.substring(0, at) + '\ufffe' + name.substring(at, at + keyword.length()) + '\uffff' + name.substring(at + keyword.length());
    }

    private synchronized void count(Call c) {
        String keyword = c.query.getOrDefault("keyword", "").trim();
        if (keyword.isEmpty() || !GatewayKeys.isBlank(c.query.get("next"))) {
            return;   // later pages of one search count nothing
        }
        String key = existing(keyword);
        String who;
        try {
            who = accounts.session(c).accountId;
        } catch (ApiError signedOut) {
            who = "guest";
        }
        searchers.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(who);
        counts.merge(key, 1, Integer::sum);
        ids.computeIfAbsent(key, k -> String.valueOf(ids.size() + 1));
    }

    private String existing(String keyword) {
        for (String k : counts.keySet()) {
            if (k.equalsIgnoreCase(keyword)) {
                return k;
            }
        }
        return keyword;
    }

    private List<String> ranked() {
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort(Comparator.comparingInt((String w) -> searchers.get(w).size()).thenComparingInt(counts::get).reversed());
        return words;
    }

    private synchronized Object hotWords() {
        List<Object> res = new ArrayList<>();
        for (String w : ranked().subList(0, Math.min(HOT_WORDS, counts.size()))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", ids.get(w));
            m.put("word", w);
            m.put("stid", "hot-" + ids.get(w));
            res.add(m);
        }
        return res;
    }

    private synchronized Object associateWords(Call c) {
        String typed = c.query.getOrDefault("word", "").trim();
        List<Object> res = new ArrayList<>();
        for (String w : typed.isEmpty() ? new ArrayList<String>() : ranked()) {
            int at = w.toLowerCase().indexOf(typed.toLowerCase());
            if (at >= 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("word", w.substring(0, at) + '\ufffe' + w.substring(at, at + typed.length()) + '\uffff' + w.substring(at + typed.length()));
                m.put("frequency", counts.get(w));
                m.put("stid", "sug-" + ids.get(w));
                res.add(m);
            }
        }
        return res;
    }
}
