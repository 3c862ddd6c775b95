/*
 * Stand-in for the app's backend (API gateway): the search entry's word lists (CommunityApi, poly service). Every
 * content search (/v4-0/search/content, answered by Feed) counts its keyword once per account; the hot words are the
 * keywords searched by the most accounts (then the most often), the first ten; the associate words are the searched
 * keywords holding what is typed, the part typed wrapped in the app's highlight marks (U+FFFE ... U+FFFF), most
 * searched first.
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

    private static final int HOT_WORDS = 10;

    private final Accounts accounts;
    /** Keyword (as first typed) -> the accounts that searched it, and how often it was searched. */
    private final Map<String, Set<String>> searchers = new LinkedHashMap<>();
    private final Map<String, Integer> counts = new LinkedHashMap<>();
    private final Map<String, String> ids = new LinkedHashMap<>();

    Searches(Accounts accounts) {
        this.accounts = accounts;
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
