/*
 * Stand-in for the app's backend (API gateway): the community's questions and answers (CommunityApi). A signed-in
 * account asks (POST /v3-0/publish with a question) or answers (with answer.pic.questionProductId); the author edits
 * either through /v3-0/publish/edit with its productId. Question names are unique (question-name-check answers
 * true when no other question has the name, as the ask page reads it); each account answers a question once (answer-check); the title search
 * and a question's answer list read what was published. An answer holds pictures (answer.pic) or a video
 * (answer.video). A question or answer opens as a product (/v2-0/product/{id}: a question is type 6, an answer 8, a
 * video answer 9, with the question's title); other ids and a body with a post go on to the posts (Community). The Q&A
 * feed (/v1-0/recommended-answers) pages through all answers, newest first.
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
        String accountId, name, content, videoUrl, cover;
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
        r.add("GET", api + "/v1-0/recommended-answers", this::recommendedAnswers);
        r.add("GET", api + "/v2-0/product/(?:edit/)?(\\d+)(?:/customer)?", c -> detail(r, c));
    }

    private synchronized Object publish(Call c) {
        JsonObject question = object(c.body, "question");
        JsonObject answer = object(c.body, "answer");
        if (question == null && answer == null) {
            return posts.publish(c);
        }
        String me = accounts.session(c).accountId;
        JsonObject video = answer == null ? null : object(answer, "video");
        JsonObject part = question != null ? question : video != null ? video : object(answer, "pic");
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
            if (GatewayKeys.isBlank(content) && images.isEmpty() && (video == null || GatewayKeys.isBlank(text(video, "videoUrlSource")))) {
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
        e.videoUrl = video == null ? null : text(video, "videoUrlSource");
        e.cover = video == null ? null : text(video, "cover");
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
        return !taken(c.query.getOrDefault("name", "").trim(), GatewayKeys.isBlank(own) ? 0 : Integer.parseInt(own));
    }

    private synchronized Object canAnswer(Call c) {
        return !answered(question(c.query.get("questionProductId")), accounts.session(c).accountId);
    }

    /** The answers, newest first, on one page. */
    private synchronized Object answers(Call c) {
        List<Object> results = new ArrayList<>();
        List<Entry> list = new ArrayList<>(question(c.match.group(1)).answers);
        for (int i = list.size() - 1; i >= 0; i--) {
            Map<String, Object> m = summary(list.get(i));
            m.put("id", list.get(i).id);
            results.add(m);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("next", "");
        page.put("total", results.size());
        page.put("version", c.query.get("version"));
        page.put("results", results);
        return page;
    }

    /** The Q&A feed: all answers, newest first, a page at a time (next: the id to continue below). */
    private synchronized Object recommendedAnswers(Call c) {
        String next = c.query.get("next");
        int below = GatewayKeys.isBlank(next) ? Integer.MAX_VALUE : Integer.parseInt(next.trim());
        List<Object> results = new ArrayList<>();
        int last = 0;
        boolean more = false;
        for (Entry e : entries.headMap(below, false).descendingMap().values()) {
            if (e.name != null) {
                continue;
            }
            if (results.size() == Community.PAGE_SIZE) {
                more = true;
                break;
            }
            Map<String, Object> m = summary(e);
            m.put("id", e.id);
            results.add(m);
            last = e.id;
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("next", more ? String.valueOf(last) : "");
        page.put("version", c.query.get("version"));
        page.put("results", results);
        return page;
    }

    /** A question or answer as a product; any other id is a post's. */
    private Object detail(BackendServer.Routes r, Call c) {
        Entry e;
        synchronized (this) {
            e = entries.get(Integer.valueOf(c.match.group(1)));
        }
        if (e == null) {
            return r.dispatch(new Call("GET", "/aisp-community-api/v1-0/product/" + c.match.group(1), c.query, c.headers, c.raw, c.body));
        }
        synchronized (this) {
            Map<String, Object> m = summary(e);
            Accounts.User author = accounts.account(e.accountId);
            m.put("userInfoVo", Map.of("accountId", e.accountId, "nickname", author == null || author.nickname == null ? "" : author.nickname));
            m.put("isMe", e.accountId.equals(posts.readerOf(c)));
            return m;
        }
    }

    private Map<String, Object> summary(Entry e) {
        Entry q = e.name != null ? e : entries.get(e.questionId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(e.id));
        m.put("type", e.name != null ? 6 : e.videoUrl != null ? 9 : 8);
        m.put("accountId", e.accountId);
        m.put("title", q.name);
        m.put("content", e.content);
        m.put("description", e.content);
        m.put("imageUrls", e.images);
        List<Map<String, Object>> images = new ArrayList<>();
        for (String url : e.images) {
            images.add(Map.of("imageUrl", url));
        }
        m.put("images", images);
        if (e.videoUrl != null) {
            m.put("videoUrlSource", e.videoUrl);
            m.put("surfacePlot", e.cover == null ? "" : e.cover);
        }
        m.put("createTime", e.createTime);
        m.put("releaseTime", e.createTime);
        m.put("answerSum", q.answers.size());
        if (e.name == null) {
            m.put("questionProductId", String.valueOf(e.questionId));
        }
        return m;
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
