/*
 * Stand-in for the app's backend (API gateway): the community's questions and answers (CommunityApi). A signed-in
 * account asks (POST /v3-0/publish with a question) or answers (with answer.pic.questionProductId); the author edits
 * either through /v3-0/publish/edit with its productId. Question names are unique (question-name-check answers
 * whether another question has the name); each account answers a question once (answer-check); the title search
 * and a question's answer list read what was published. A body with a post goes on to the posts (Community).
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Questions {

    /** Ids of questions and answers: apart from the posts' ids, as both open as a product. */
    private static final int FIRST_ID = 100001;

    static final class Entry {
        int id, questionId;
        String accountId, name, content;
        List<String> images = new ArrayList<>();
        long createTime;
        final List<Entry> answers = new ArrayList<>();
    }

    private final Accounts accounts;
    private final Community posts;
    private final TreeMap<Integer, Entry> entries = new TreeMap<>();
    private int nextId = FIRST_ID;

    Questions(Accounts accounts, Community posts) {
        this.accounts = accounts;
        this.posts = posts;
    }

    void register(BackendServer.Routes r) {
        String api = "/aisp-community-api";
        r.add("POST", api + "/v3-0/publish(?:/edit)?", this::publish);
        r.add("GET", api + "/v2-0/questions", this::search);
        r.add("GET", api + "/v1-0/question-name-check", this::nameTaken);
        r.add("GET", api + "/v1-0/answer-check", this::canAnswer);
        r.add("GET", api + "/v1-0/questions/(\\d+)/answers", this::answers);
    }

    private synchronized Object publish(Call c) {
        JsonObject question = object(c.body, "question");
        JsonObject answer = object(c.body, "answer");
        if (question == null && answer == null) {
            return posts.publish(c);
        }
        String me = accounts.session(c).accountId;
        JsonObject part = question != null ? question : object(answer, "pic");
        String content = text(part, "content");
        List<String> images = images(part);
        Entry e;
        if (c.str("productId") != null) {
            e = entry(c.str("productId"));
            if (!e.accountId.equals(me)) {
                throw new ApiError(BackendServer.NO_AUTHENTICATION, "only the author edits a question or answer");
            }
        } else {
            e = new Entry();
            e.accountId = me;
            e.createTime = System.currentTimeMillis();
        }
        if (question != null) {
            String name = text(question, "name");
            if (GatewayKeys.isBlank(name)) {
                throw new ApiError(BackendServer.BAD_REQUEST, "a question needs a title");
            }
            if (taken(name.trim(), e.id)) {
                throw new ApiError(BackendServer.BAD_REQUEST, "a question with this title exists");
            }
            e.name = name.trim();
        } else {
            if (GatewayKeys.isBlank(content) && images.isEmpty()) {
                throw new ApiError(BackendServer.BAD_REQUEST, "an answer needs text or pictures");
            }
            if (e.id == 0) {
                Entry q = question(text(part, "questionProductId"));
                if (answered(q, me)) {
                    throw new ApiError(BackendServer.BAD_REQUEST, "this account answered the question already");
                }
                e.questionId = q.id;
                q.answers.add(e);
            }
        }
        e.content = content == null ? "" : content;
        e.images = images;
        if (e.id == 0) {
            e.id = nextId++;
            entries.put(e.id, e);
        }
        return String.valueOf(e.id);
    }

    /** Questions whose title holds the words; exactMatch when one has exactly that title. */
    private synchronized Object search(Call c) {
        String name = c.query.getOrDefault("name", "").trim();
        List<Object> found = new ArrayList<>();
        boolean exact = false;
        for (Entry e : entries.values()) {
            if (e.name != null && !name.isEmpty() && e.name.toLowerCase().contains(name.toLowerCase())) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("productId", String.valueOf(e.id));
                m.put("name", e.name);
                m.put("answerSum", e.answers.size());
                found.add(m);
                exact |= e.name.equalsIgnoreCase(name);
            }
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("questions", found);
        res.put("exactMatch", exact);
        return res;
    }

    private synchronized Object nameTaken(Call c) {
        String own = c.query.get("productId");
        return taken(c.query.getOrDefault("name", "").trim(), GatewayKeys.isBlank(own) ? 0 : Integer.parseInt(own));
    }

    private synchronized Object canAnswer(Call c) {
        return !answered(question(c.query.get("questionProductId")), accounts.session(c).accountId);
    }

    /** The answers, newest first, on one page. */
    private synchronized Object answers(Call c) {
        List<Object> results = new ArrayList<>();
        List<Entry> list = new ArrayList<>(question(c.match.group(1)).answers);
        for (int i = list.size() - 1; i >= 0; i--) {
            Entry a = list.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("accountId", a.accountId);
            m.put("content", a.content);
            m.put("imageUrls", a.images);
            m.put("createTime", a.createTime);
            m.put("questionProductId", String.valueOf(a.questionId));
            results.add(m);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("next", "");
        page.put("total", results.size());
        page.put("version", c.query.get("version"));
        page.put("results", results);
        return page;
    }

    private boolean taken(String name, int own) {
        return entries.values().stream().anyMatch(e -> e.name != null && e.id != own && e.name.equalsIgnoreCase(name));
    }

    private static boolean answered(Entry q, String account) {
        return q.answers.stream().anyMatch(a -> a.accountId.equals(account));
    }

    private Entry entry(String id) {
        Entry e = GatewayKeys.isBlank(id) || !id.matches("\\d+") ? null : entries.get(Integer.valueOf(id));
        if (e == null) {
            throw new ApiError(BackendServer.NOT_FOUND, "question or answer not found");
        }
        return e;
    }

    private Entry question(String id) {
        Entry q = entry(id);
        if (q.name == null) {
            throw new ApiError(BackendServer.NOT_FOUND, "question not found");
        }
        return q;
    }

    private static JsonObject object(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<String> images(JsonObject part) {
        List<String> urls = new ArrayList<>();
        if (part != null && part.has("images") && part.get("images").isJsonArray()) {
            for (JsonElement img : part.getAsJsonArray("images")) {
                String url = img.isJsonObject() ? text(img.getAsJsonObject(), "url") : img.getAsString();
                if (url != null) {
                    urls.add(url);
                }
            }
        }
        return urls;
    }
}
