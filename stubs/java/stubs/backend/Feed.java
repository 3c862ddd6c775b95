/*
 * Stand-in for the app's backend (API gateway): the feed screens' own calls (CommunityApi). The post detail under
 * its v2 paths (editorial, customer, edit) answers as the v1 detail does; topics named while publishing
 * (/v3-0/publish-topics) are created once per name, for signed-in accounts, and answered with their ids in the
 * order named. A topic's page (/v1-0/topics/{id}) counts each opening; an id never named answers the app's
 * article-not-found code. The topic picker's lists: the topics the signed-in account named (newest first), the hot
 * topics (most accounts, then most openings) and a search by part of the name.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Feed {

    private final Accounts accounts;
    private final Map<String, Long> topics = new LinkedHashMap<>();
    private final Map<Long, Long> topicViews = new LinkedHashMap<>();
    private final Map<String, LinkedHashSet<String>> named = new LinkedHashMap<>();
    private static final int ARTICLE_NOT_FOUND = 240901;

    Feed(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer.Routes r) {
        String api = "/aisp-community-api";
        r.add("GET", api + "/v2-0/product/(?:edit/)?(\\d+)(?:/customer)?",
                c -> r.dispatch(new Call("GET", api + "/v1-0/product/" + c.match.group(1), c.query, c.headers, c.raw, c.body)));
        r.add("POST", api + "/v3-0/publish-topics", this::createTopics);
        r.add("GET", api + "/v1-0/topics/(\\d+)", this::topic);
        r.add("GET", api + "/v1-0/topics/history-topics", this::historyTopics);
        r.add("GET", api + "/v1-0/topics/hot-topics", c -> hotTopics());
        r.add("GET", "/aisp-poly-api/topic/v1-0/search", this::searchTopics);
    }

    /** The channel feed's posts whose text holds the keyword, newest first, on one page. */
    @SuppressWarnings("unchecked")
    static Object searchContent(BackendServer.Routes r, Call c) {
        String keyword = c.query.getOrDefault("keyword", "").trim().toLowerCase();
        List<Object> found = new ArrayList<>();
        String next = "";
        do {
            Map<String, String> q = new LinkedHashMap<>(c.query);
            q.put("next", next);
            Map<String, Object> page = (Map<String, Object>) r.dispatch(new Call("GET", "/aisp-community-api/v3-2/product/channal-types/0", q, c.headers, c.raw, c.body));
            for (Object post : (List<Object>) page.get("results")) {
                Object text = ((Map<String, Object>) post).get("content");
                if (!keyword.isEmpty() && text != null && text.toString().toLowerCase().contains(keyword)) {
                    found.add(post);
                }
            }
            next = String.valueOf(page.get("next"));
        } while (!next.isEmpty());
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("results", found);
        res.put("next", "");
        res.put("searchTraceId", "trace-" + keyword.hashCode());
        return res;
    }

    private synchronized Object createTopics(Call c) {
        String accountId = accounts.session(c).accountId;
        JsonArray named = c.body.has("topics") && c.body.get("topics").isJsonArray() ? c.body.getAsJsonArray("topics") : new JsonArray();
        List<Long> ids = new ArrayList<>();
        for (JsonElement t : named) {
            JsonObject topic = t.isJsonObject() ? t.getAsJsonObject() : new JsonObject();
            String name = topic.has("name") && !topic.get("name").isJsonNull() ? topic.get("name").getAsString().trim() : "";
            if (name.isEmpty()) {
                throw new ApiError(BackendServer.BAD_REQUEST, "each topic needs a name");
            }
            Long id = topics.get(name);
            if (id == null) {
                id = topics.size() + 1L;
                topics.put(name, id);
            }
            ids.add(id);
            LinkedHashSet<String> mine = this.named.computeIfAbsent(accountId, k -> new LinkedHashSet<>());
            mine.remove(name);
            mine.add(name);
        }
        if (ids.isEmpty()) {
            throw new ApiError(BackendServer.BAD_REQUEST, "name at least one topic");
        }
        return ids;
    }

    private synchronized Object topic(Call c) {
        long id = Long.parseLong(c.match.group(1));
        for (Map.Entry<String, Long> t : topics.entrySet()) {
            if (t.getValue() == id) {
                long views = topicViews.merge(id, 1L, Long::sum);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("productId", String.valueOf(id));
                detail.put("name", t.getKey());
                detail.put("browseNum", views);
                return detail;
            }
        }
        throw new ApiError(ARTICLE_NOT_FOUND, "topic not found");
    }

    private synchronized Object historyTopics(Call c) {
        List<String> mine = new ArrayList<>(named.getOrDefault(accounts.session(c).accountId, new LinkedHashSet<>()));
        List<Object> res = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            res.add(topicRes(mine.get(i)));
        }
        return res;
    }

    private synchronized Object hotTopics() {
        List<String> names = new ArrayList<>(topics.keySet());
        names.sort(Comparator.comparingLong((String n) -> participants(n))
                .thenComparingLong(n -> topicViews.getOrDefault(topics.get(n), 0L)).reversed());
        List<Object> res = new ArrayList<>();
        for (String n : names) {
            res.add(topicRes(n));
        }
        return res;
    }

    private synchronized Object searchTopics(Call c) {
        String name = c.query.getOrDefault("name", "").trim();
        List<Object> hits = new ArrayList<>();
        boolean exact = false;
        for (String n : topics.keySet()) {
            if (!name.isEmpty() && n.toLowerCase().contains(name.toLowerCase())) {
                hits.add(topicRes(n));
                exact |= n.equalsIgnoreCase(name);
            }
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("exactMatch", exact);
        res.put("hits", hits);
        return res;
    }

    private long participants(String name) {
        return named.values().stream().filter(s -> s.contains(name)).count();
    }

    private Map<String, Object> topicRes(String name) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("productId", String.valueOf(topics.get(name)));
        t.put("name", name);
        t.put("browseNum", topicViews.getOrDefault(topics.get(name), 0L));
        t.put("participantsNum", participants(name));
        return t;
    }
}
