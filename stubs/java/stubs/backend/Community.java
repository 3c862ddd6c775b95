/*
 * Stand-in for the app's backend (API gateway): the community's posts, likes, collections, comments and follows
 * (CommunityApi). Signed-in accounts publish posts (POST /aisp-community-api/v3-0/publish); the channel feed
 * lists them newest first in pages with a cursor; each answer carries the counts and the reader's own state
 * (liked, collected, follows the author). Reading needs no sign-in; acting does. An operator's banners (type 100)
 * stand at their slots on the channel feed's first page; their pieces come from GET …/v1-0/operation/details.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Community {

    static final int PAGE_SIZE = 10, MAX_COMMENT = 1000, TOP = 3;
    /** How many of a comment's replies the comment list shows under it (the rest come page by page from subView). */
    static final int REPLIES = 2;
    /** favourType of a like request, as the app's like buttons send it (CollectFavorCommandImpl): 1 like, 0 take back. */
    static final int LIKE = 1, CANCEL = 0;
    /** A feed item's type as the server numbers it (the app maps it to its card): an editor's article, a post with pictures, a video post, an editor's news special. */
    static final int ARTICLE = 1, PICTURES = 2, VIDEO = 3, SPECIAL = 4, REVIEW = 13;
    /** The reasons a reader may give for not being interested in someone else's post (requestParams, the text shown). */
    static final List<Map<String, Object>> BAD_FEEDBACK = List.of(Map.of("requestParams", "content", "show", "Not interested in this post"),
            Map.of("requestParams", "author", "show", "Fewer posts from this author"), Map.of("requestParams", "seen", "show", "Seen it before"));

    static final class Post {
        int id, type;
        String accountId, content, title = "", surfacePlot = "";
        /** The place the post was published at (the pick's POI; empty when none was picked). */
        String location = "", poiId = "", address = "";
        /** The circle the post was published into (post.pic/video groupId; empty when none). */
        String groupId = "";
        double latitude, longitude;
        List<String> images = new ArrayList<>();
        /** A news special's articles, in the order the editor featured them. */
        final List<Integer> featured = new ArrayList<>();
        /** The topics the post was published under (post.pic.topicProductIdList). */
        List<String> topicIds = new ArrayList<>();
        /** An article's blocks (post.customGraphic's forms: type, content, url), in order; null for other posts. */
        List<Map<String, Object>> graphics;
        /** A video post's video (post.video.videoUrlSource) and cover; null for a picture post. */
        String videoUrl, cover;
        /** An owner's review of a car (post.iwom: vehicleType, vehicleName, dimensions' scores …); null for other posts. */
        JsonObject iwom;
        long createTime;
        final Set<String> likedBy = new LinkedHashSet<>(), collectedBy = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        int id;
        String accountId, comment, parentId, rootId, toAccountId;
        int productId;
        long createTime;
        final Set<String> likedBy = new LinkedHashSet<>();
    }

    private final Accounts accounts;
    /** The operator's slots (BackendServer.publishOperation): a post's detail names them, their details answer with the banners'. */
    private final Circles circles;
    private final TreeMap<Integer, Post> posts = new TreeMap<>();
    private final Map<Integer, Comment> comments = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> following = new ConcurrentHashMap<>();
    /** Each reader's "not interested": post id to the reason given. */
    private final Map<String, Map<Integer, String>> notInterested = new ConcurrentHashMap<>();
    /** The polls in articles written in the editor (set by the server's State). */
    Votes votes;
    private int nextPost = 1, nextComment = 1;
    /** The operator's banners in the feed (type 100): id, style, title, slot on the first page and the pieces shown. */
    private final List<Map<String, Object>> operations = new ArrayList<>();

    Community(Accounts accounts, Circles circles) {
        this.accounts = accounts;
        this.circles = circles;
    }

    void register(BackendServer.Routes r) {
        String api = "/aisp-community-api";
        r.add("POST", api + "/v3-0/publish", this::publish);
        r.add("GET", api + "/v3-2/product/channal-types/\\d+", this::feed);
        r.add("GET", api + "/v3-1/product/customer", this::feed);
        r.add("GET", api + "/v2-0/comment/getFeedComments", this::feedComments);
        r.add("GET", api + "/v1-0/operation/details", this::operationDetails);
        r.add("GET", api + "/v1-0/product/(\\d+)", c -> detail(post(c.match.group(1)), reader(c)));
        r.add("DELETE", api + "/v1-0/product/del/(\\d+)", this::delete);
        r.add("POST", api + "/v1-0/product/favourProduct", this::favour);
        r.add("POST", api + "/v1-0/product/collectProduct", this::collect);
        r.add("POST", api + "/v1-0/bad-feedback", this::badFeedback);
        r.add("POST", api + "/v1-0/comment/addComment", this::addComment);
        r.add("GET", api + "/v2-0/comment/getComments", this::listComments);
        r.add("GET", api + "/v2-0/comment/subView", this::subComments);
        r.add("POST", api + "/v1-0/comment/favourComment", this::favourComment);
        r.add("POST", api + "/v1-0/comment/delComment", this::deleteComment);
        r.add("POST", api + "/v1-0/attention/follower", this::follow);
        r.add("GET", api + "/v1-0/attention/recommendAttentionS", this::recommendAccounts);
        r.add("GET", api + "/v1-0/oneClickPosting/identify/([\\w-]+)", this::oneClickPosting);
    }

    /** The signed-in reader, or null (tourists read too). */
    private String reader(Call c) {
        try {
            return accounts.session(c).accountId;
        } catch (ApiError notSignedIn) {
            return null;
        }
    }

    /** The posts published at a POI, oldest first. */
    synchronized List<Post> postsAt(String poiId) {
        List<Post> out = new ArrayList<>();
        posts.values().stream().filter(p -> p.poiId.equals(poiId)).forEach(out::add);
        return out;
    }

    /** The signed-in reader, or null. */
    /** The posts of these ids that still stand. */
    synchronized List<Post> postsById(List<Integer> ids) {
        List<Post> out = new ArrayList<>();
        ids.stream().map(posts::get).filter(java.util.Objects::nonNull).forEach(out::add);
        return out;
    }

    String readerOf(Call c) {
        return reader(c);
    }

    private synchronized Post post(String id) {
        Post p = posts.get(Integer.valueOf(id));
        if (p == null) {
            throw new ApiError(BackendServer.NOT_FOUND, "content not found or deleted");
        }
        return p;
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    synchronized Object publish(Call c) {
        String author = accounts.session(c).accountId;
        JsonObject post = c.body.has("post") && c.body.get("post").isJsonObject() ? c.body.getAsJsonObject("post") : null;
        List<String> images = new ArrayList<>();
        JsonObject pic = post != null && post.has("pic") && post.get("pic").isJsonObject() ? post.getAsJsonObject("pic") : null;
        JsonObject video = post != null && post.has("video") && post.get("video").isJsonObject() ? post.getAsJsonObject("video") : null;
        JsonObject article = post != null && post.has("customGraphic") && post.get("customGraphic").isJsonObject() ? post.getAsJsonObject("customGraphic") : null;
        // The text rides in the picture part (post.pic.content), or in the video part for a video post.
        String content = text(pic != null ? pic : video, "content");
        List<Map<String, Object>> graphics = null;
        if (article != null && pic == null && video == null) {
            // an article written in the editor: a title and its blocks (text, picture, video)
            graphics = new ArrayList<>();
            JsonElement forms = article.get("customGraphicDetailForms");
            for (JsonElement f : forms != null && forms.isJsonArray() ? forms.getAsJsonArray() : new com.google.gson.JsonArray()) {
                JsonObject form = f.getAsJsonObject();
                Map<String, Object> block = new LinkedHashMap<>();
                block.put("type", form.has("type") ? form.get("type").getAsInt() : 0);
                block.put("content", text(form, "content"));
                block.put("url", text(form, "url"));
                graphics.add(block);
            }
            content = text(article, "title");
        }
        if (pic != null && pic.has("images") && pic.get("images").isJsonArray()) {
            for (JsonElement img : pic.getAsJsonArray("images")) {
                String url = img.isJsonObject() ? text(img.getAsJsonObject(), "url") : img.getAsString();
                if (url != null) {
                    images.add(url);
                }
            }
        }
        if (GatewayKeys.isBlank(content) && images.isEmpty()) {
            throw new ApiError(BackendServer.BAD_REQUEST, "a post needs text or pictures");
        }
        Votes.Poll poll = graphics == null ? null : votes.read(article, graphics);
        // Editing: productId names the author's own post, whose text and pictures are replaced.
        Post p;
        if (c.str("productId") != null) {
            p = post(c.str("productId"));
            if (!p.accountId.equals(author)) {
                throw new ApiError(BackendServer.NO_AUTHENTICATION, "only the author edits a post");
            }
        } else {
            p = new Post();
            p.id = nextPost++;
            p.accountId = author;
            p.createTime = System.currentTimeMillis();
            posts.put(p.id, p);
        }
        p.content = content == null ? "" : content;
        p.images = images;
        p.videoUrl = video == null ? null : (text(video, "videoUrlSource") == null ? "" : text(video, "videoUrlSource"));
        p.cover = video == null ? null : text(video, "cover");
        p.topicIds = new ArrayList<>();
        JsonElement topics = pic == null ? null : pic.get("topicProductIdList");
        for (JsonElement t : topics != null && topics.isJsonArray() ? topics.getAsJsonArray() : new com.google.gson.JsonArray()) {
            p.topicIds.add(t.getAsString());
        }
        p.type = graphics != null ? ARTICLE : pic == null && video != null ? VIDEO : PICTURES;
        p.iwom = post != null && post.has("iwom") && post.get("iwom").isJsonObject() ? post.getAsJsonObject("iwom") : null;
        p.type = p.iwom != null ? REVIEW : p.type;
        p.graphics = graphics;
        votes.keep(p.id, poll);
        p.title = graphics != null ? p.content : p.title;
        JsonObject part = pic != null ? pic : video;
        p.location = GatewayKeys.isBlank(text(part, "location")) ? "" : text(part, "location");
        p.poiId = GatewayKeys.isBlank(text(part, "poiId")) ? "" : text(part, "poiId");
        p.address = GatewayKeys.isBlank(text(part, "address")) ? "" : text(part, "address");
        p.groupId = GatewayKeys.isBlank(text(part, "groupId")) ? "" : text(part, "groupId");
        p.latitude = part != null && part.has("latitude") ? part.get("latitude").getAsDouble() : 0;
        p.longitude = part != null && part.has("longitude") ? part.get("longitude").getAsDouble() : 0;
        return String.valueOf(p.id);
    }

    /** An editor's news special or article (type SPECIAL or ARTICLE): a title and a cover, listed in the feed as posts are. */
    synchronized String publishEditorial(int type, String title, String cover) {
        if (type != SPECIAL && type != ARTICLE) {
            throw new IllegalArgumentException("an editor publishes a news special or an article");
        }
        Post p = new Post();
        p.id = nextPost++;
        p.accountId = "";
        p.content = "";
        p.type = type;
        p.title = title;
        p.surfacePlot = cover;
        p.createTime = System.currentTimeMillis();
        posts.put(p.id, p);
        return String.valueOf(p.id);
    }

    /** An editor features articles in a news special (its detail lists them as its contents). */
    synchronized void feature(String specialId, String... postIds) {
        Post special = post(specialId);
        if (special.type != SPECIAL) {
            throw new IllegalArgumentException("articles are featured in a news special");
        }
        for (String id : postIds) {
            special.featured.add(post(id).id);
        }
    }

    /** The owners' reviews of cars, oldest first. */
    synchronized List<Post> reviews() {
        List<Post> out = new ArrayList<>();
        posts.values().stream().filter(p -> p.iwom != null).forEach(out::add);
        return out;
    }

    /** Newest first; next is the id to continue below (empty when the end was reached). The first page holds the operator's banners at their slots. */
    private synchronized Object feed(Call c) {
        Map<String, Object> page = feed(c, p -> true);
        if (GatewayKeys.isBlank(c.query.get("next"))) {
            @SuppressWarnings("unchecked")
            List<Object> results = (List<Object>) page.get("results");
            for (Map<String, Object> o : operations) {
                Map<String, Object> operation = new LinkedHashMap<>();
                operation.put("id", o.get("id"));
                operation.put("style", o.get("style"));
                operation.put("title", o.get("title"));
                operation.put("recommendIndex", o.get("recommendIndex"));
                operation.put("isShowOperationTitle", true);
                results.add(Math.min((Integer) o.get("recommendIndex"), results.size()), Map.of("id", o.get("id"), "type", 100, "operation", operation));
            }
        }
        return page;
    }

    /** An operator places a banner (type 100 of that style) at a slot of the feed's first page; one piece opens a target (type, productId). */
    synchronized String placeOperation(int recommendIndex, int style, String title, int targetType, String productId, String name, String image, String website) {
        Map<String, Object> piece = new LinkedHashMap<>();
        piece.put("type", targetType);
        piece.put("productId", productId);
        piece.put("name", name);
        piece.put("image", image);
        piece.put("website", website);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", nextPost++);
        o.put("type", 100);
        o.put("style", style);
        o.put("title", title);
        o.put("recommendIndex", recommendIndex);
        o.put("isShowOperationTitle", true);
        o.put("operations", List.of(piece));
        operations.add(o);
        return String.valueOf(o.get("id"));
    }

    /** The banners asked for by id (operationIds, comma-separated), with their pieces. */
    private synchronized Object operationDetails(Call c) {
        List<String> ids = List.of(String.valueOf(c.query.getOrDefault("operationIds", "")).split(","));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : operations) {
            if (ids.contains(String.valueOf(o.get("id")))) {
                out.add(o);
            }
        }
        out.addAll(circles.operationDetails(c));
        return out;
    }

    /** The feed of the posts the filter keeps (a place's posts, for one). */
    synchronized Map<String, Object> feed(Call c, java.util.function.Predicate<Post> keep) {
        String reader = reader(c);
        String next = c.query.get("next");
        Integer below = GatewayKeys.isBlank(next) ? null : Integer.valueOf(next);
        List<Object> results = new ArrayList<>();
        Integer last = null;
        for (Post p : (below == null ? posts : posts.headMap(below, false)).descendingMap().values()) {
            if (!keep.test(p)) {
                continue;
            }
            if (results.size() == PAGE_SIZE) {
                break;
            }
            results.add(summary(p, reader));
            last = p.id;
        }
        boolean more = last != null && posts.headMap(last, false).values().stream().anyMatch(keep);
        long total = posts.values().stream().filter(keep).count();
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("next", more ? String.valueOf(last) : "");
        page.put("pageSize", PAGE_SIZE);
        page.put("totalCount", total);
        page.put("total", total);
        page.put("version", c.query.get("version"));
        page.put("results", results);
        return page;
    }

    /** The newest comment of each listed post (the line a feed card shows under it). */
    private synchronized Object feedComments(Call c) {
        List<Object> out = new ArrayList<>();
        String ids = c.query.get("productIds");
        for (String id : GatewayKeys.isBlank(ids) ? new String[0] : ids.split(",")) {
            Post p = posts.get(Integer.valueOf(id.trim()));
            if (p == null || p.comments.isEmpty()) {
                continue;
            }
            Comment last = p.comments.get(p.comments.size() - 1);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productId", String.valueOf(p.id));
            m.put("nickname", accounts.account(last.accountId).nickname);
            m.put("comment", last.comment);
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> summary(Post p, String reader) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("type", p.type);
        m.put("accountId", p.accountId);
        m.put("content", p.content);
        m.put("title", p.title);
        m.put("surfacePlot", p.surfacePlot);
        m.put("imageUrls", p.images);
        m.put("createTime", p.createTime);
        // cards and detail screens show the text as the description, under its release time
        m.put("description", p.content);
        // the feed cards show the text the server hands them ready for display (descriptionHandled), else the title
        m.put("descriptionHandled", p.content);
        m.put("releaseTime", p.createTime);
        m.put("favourSum", p.likedBy.size());
        m.put("collectSum", p.collectedBy.size());
        m.put("commentSum", p.comments.size());
        m.put("isFavour", reader != null && p.likedBy.contains(reader));
        m.put("isCollect", reader != null && p.collectedBy.contains(reader));
        m.put("isAttention", reader != null && following.getOrDefault(reader, Set.of()).contains(p.accountId));
        // a signed-in reader may tell that someone else's post is not of interest (the card's feedback icon)
        if (reader != null && !p.accountId.equals(reader)) {
            m.put("isOpenBadFeedback", true);
            m.put("badFeedbackOptions", BAD_FEEDBACK);
        }
        // the pictures as beans too: the feed picks a post's card by their number, the detail screens read them
        List<Map<String, Object>> images = new ArrayList<>();
        for (String url : p.images) {
            images.add(Map.of("imageUrl", url));
        }
        m.put("images", images);
        // a review's car and scores (the review card reads them; its series is the car type reviewed)
        if (p.iwom != null) {
            JsonObject iwom = p.iwom.deepCopy();
            iwom.addProperty("vehicleSeriesId", text(p.iwom, "vehicleType"));
            iwom.addProperty("productId", p.id);
            m.put("iwomVo", iwom);
        }
        // the topic the post was published under (a topic page's lists read it)
        if (!p.topicIds.isEmpty()) {
            m.put("topic", Map.of("productId", p.topicIds.get(0)));
        }
        return m;
    }

    private synchronized Object detail(Post p, String reader) {
        Map<String, Object> m = summary(p, reader);
        m.put("id", String.valueOf(p.id));
        m.put("isMe", p.accountId.equals(reader));
        // the operator's slots a detail page shows (their pieces come from …/operation/details)
        m.put("operationList", circles.slotIds());
        // the detail screens read the author too (share, more menu)
        Accounts.User author = p.accountId.isEmpty() ? null : accounts.account(p.accountId); // an editor's piece has no account
        m.put("userInfoVo", Map.of("accountId", p.accountId, "nickname", author == null || author.nickname == null ? "" : author.nickname,
                "isAttention", reader != null && following.getOrDefault(reader, Set.of()).contains(p.accountId)));
        if (p.graphics != null) {
            m.put("graphicDetails", p.graphics);
            votes.describe(p.id, m);
        }
        if (p.type == SPECIAL) {
            // a news special's contents: its featured articles still there, as the special's list shows them
            List<Object> contents = new ArrayList<>();
            for (int id : p.featured) {
                Post f = posts.get(id);
                if (f == null) {
                    continue;
                }
                Accounts.User by = f.accountId.isEmpty() ? null : accounts.account(f.accountId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", f.id);
                item.put("type", f.type);
                item.put("title", f.title);
                item.put("surfacePlot", f.surfacePlot);
                item.put("releaseTime", f.createTime);
                item.put("nickname", by == null || by.nickname == null ? "" : by.nickname);
                item.put("imageUrls", f.images);
                contents.add(item);
            }
            m.put("featureContents", contents);
        }
        if (p.videoUrl != null) {
            // a video post (content type 3) as the video detail reads it: its text, no title of its own, the video and its cover
            m.put("type", 3);
            m.put("title", "");
            m.put("description", p.content);
            m.put("videoUrlSource", p.videoUrl);
            m.put("surfacePlot", p.cover == null ? "" : p.cover);
        }
        return m;
    }

    private synchronized Object delete(Call c) {
        String me = accounts.session(c).accountId;
        Post p = post(c.match.group(1));
        if (!p.accountId.equals(me)) {
            throw new ApiError(BackendServer.NO_AUTHENTICATION, "only the author deletes a post");
        }
        posts.remove(p.id);
        p.comments.forEach(cm -> comments.remove(cm.id));
        return null;
    }

    private synchronized Object favour(Call c) {
        String me = accounts.session(c).accountId;
        Post p = post(c.str("productId"));
        int type = c.integer("favourType", CANCEL);
        if (type == LIKE) {
            p.likedBy.add(me);
        } else if (type == CANCEL) {
            p.likedBy.remove(me);
        } else {
            throw new ApiError(BackendServer.BAD_REQUEST, "favourType is 1 (like) or 0 (take back)");
        }
        return AccountSecurity.map("favourSum", p.likedBy.size());
    }

    /** Collecting again takes the post out of the reader's collection. */
    private synchronized Object collect(Call c) {
        String me = accounts.session(c).accountId;
        Post p = post(c.str("productId"));
        if (!p.collectedBy.remove(me)) {
            p.collectedBy.add(me);
        }
        Map<String, Object> m = AccountSecurity.map("isCollect", p.collectedBy.contains(me));
        m.put("collectSum", p.collectedBy.size());
        return m;
    }

    /** The reader is not interested in a post, for one of the BAD_FEEDBACK reasons; the answer's message is shown. */
    private synchronized Object badFeedback(Call c) {
        String me = accounts.session(c).accountId, reason = c.str("requestParams");
        Post p = post(c.str("productId"));
        if (BAD_FEEDBACK.stream().noneMatch(o -> o.get("requestParams").equals(reason))) {
            throw new ApiError(BackendServer.BAD_REQUEST, "choose a reason");
        }
        notInterested.computeIfAbsent(me, k -> new ConcurrentHashMap<>()).put(p.id, reason);
        return new BackendServer.Said("Thanks, you will see less like this");
    }

    private synchronized Object addComment(Call c) {
        String me = accounts.session(c).accountId;
        Post p = post(c.str("articleId"));
        String text = c.str("comment");
        if (GatewayKeys.isBlank(text) || text.length() > MAX_COMMENT) {
            throw new ApiError(BackendServer.BAD_REQUEST, "a comment has 1 to " + MAX_COMMENT + " characters");
        }
        Comment cm = new Comment();
        cm.id = nextComment++;
        cm.accountId = me;
        cm.comment = text;
        cm.productId = p.id;
        cm.createTime = System.currentTimeMillis();
        String parent = c.str("parentId");
        // a comment on the post itself names parent "0" (the detail screens' comment bar)
        if (!GatewayKeys.isBlank(parent) && !"0".equals(parent)) {
            Comment to = comments.get(Integer.valueOf(parent));
            if (to == null || to.productId != p.id) {
                throw new ApiError(BackendServer.NOT_FOUND, "the comment replied to is gone");
            }
            // A reply belongs to the thread of the comment it answers.
            cm.parentId = parent;
            cm.rootId = GatewayKeys.isBlank(to.rootId) ? parent : to.rootId;
            cm.toAccountId = to.accountId;
        }
        p.comments.add(cm);
        comments.put(cm.id, cm);
        return comment(cm, me);
    }

    private Map<String, Object> comment(Comment cm, String reader) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(cm.id));
        m.put("accountId", cm.accountId);
        m.put("articleId", String.valueOf(cm.productId));
        m.put("productId", String.valueOf(cm.productId));
        m.put("comment", cm.comment);
        m.put("parentId", cm.parentId);
        m.put("rootId", cm.rootId);
        m.put("toAccountId", cm.toAccountId);
        m.put("createTime", cm.createTime);
        m.put("favourSum", cm.likedBy.size());
        m.put("isFavour", reader != null && cm.likedBy.contains(reader));
        m.put("isMe", cm.accountId.equals(reader));
        // the name over a comment, and the one answered by a reply to a reply ("Reply to …")
        m.put("userInfoVo", commenter(cm.accountId));
        if (cm.parentId != null && !cm.parentId.equals(cm.rootId)) {
            m.put("toUserInfoVo", commenter(cm.toAccountId));
        }
        return m;
    }

    private Map<String, Object> commenter(String accountId) {
        Accounts.User u = accounts.account(accountId);
        return Map.of("accountId", accountId, "nickname", u.nickname == null ? "" : u.nickname, "avatar", u.avatar);
    }

    /**
     * Three sections, as the comment list reads them: current (the comment and reply the request names by
     * commentId/subCommentId), top (the most liked comments, at most TOP, first page only, flagged isHot) and
     * ordinary (the others, oldest first, PAGE_SIZE a page; next is the last id given; total counts all).
     * Top and ordinary list comments on the post, each with its replies' count and first replies (thread).
     */
    private synchronized Object listComments(Call c) {
        String reader = reader(c);
        Post p = post(c.query.get("productId"));
        String next = c.query.get("next");
        int after = GatewayKeys.isBlank(next) ? 0 : Integer.parseInt(next);
        List<Comment> hot = new ArrayList<>();
        p.comments.stream().filter(cm -> cm.rootId == null && !cm.likedBy.isEmpty())
                .sorted((a, b) -> b.likedBy.size() - a.likedBy.size()).limit(TOP).forEach(hot::add);
        List<Object> top = new ArrayList<>(), current = new ArrayList<>(), results = new ArrayList<>();
        int last = after;
        boolean more = false;
        for (Comment cm : p.comments) {
            String id = String.valueOf(cm.id);
            if (after == 0 && (id.equals(c.query.get("commentId")) || id.equals(c.query.get("subCommentId")))) {
                current.add(comment(cm, reader));
            }
            if (hot.contains(cm) || cm.id <= after || cm.rootId != null) {
                continue;
            }
            if (results.size() == PAGE_SIZE) {
                more = true;
            } else {
                results.add(thread(p, cm, reader));
                last = cm.id;
            }
        }
        if (after == 0) {
            for (Comment cm : hot) {
                Map<String, Object> m = thread(p, cm, reader);
                m.put("isHot", true);
                top.add(m);
            }
        }
        Map<String, Object> answer = AccountSecurity.map("current", section(current, "", current.size()));
        answer.put("top", section(top, "", top.size()));
        answer.put("ordinary", section(results, more ? String.valueOf(last) : "", p.comments.size()));
        return answer;
    }

    /** A comment on the post with the number of its replies (commentSum) and the first REPLIES of them (commentVo). */
    private Map<String, Object> thread(Post p, Comment root, String reader) {
        List<Comment> all = replies(p, root, 0);
        List<Object> first = new ArrayList<>();
        all.stream().limit(REPLIES).forEach(r -> first.add(comment(r, reader)));
        Map<String, Object> m = comment(root, reader);
        m.put("commentSum", all.size());
        m.put("commentVo", first);
        return m;
    }

    /** The replies in a comment's thread after the id given, oldest first. */
    private static List<Comment> replies(Post p, Comment root, int after) {
        List<Comment> out = new ArrayList<>();
        p.comments.stream().filter(cm -> String.valueOf(root.id).equals(cm.rootId) && cm.id > after).forEach(out::add);
        return out;
    }

    /** A comment's replies (rootId) page by page, oldest first, PAGE_SIZE a page; next is the last id given, empty at the end. */
    private synchronized Object subComments(Call c) {
        String reader = reader(c), next = c.query.get("next");
        Post p = post(c.query.get("productId"));
        Comment root = GatewayKeys.isBlank(c.query.get("rootId")) ? null : comments.get(Integer.valueOf(c.query.get("rootId")));
        if (root == null || root.productId != p.id) {
            throw new ApiError(BackendServer.NOT_FOUND, "comment not found");
        }
        List<Comment> all = replies(p, root, GatewayKeys.isBlank(next) ? 0 : Integer.parseInt(next));
        List<Object> results = new ArrayList<>();
        all.stream().limit(PAGE_SIZE).forEach(r -> results.add(comment(r, reader)));
        Map<String, Object> m = AccountSecurity.map("next", all.size() > PAGE_SIZE ? String.valueOf(all.get(PAGE_SIZE - 1).id) : "");
        m.put("results", results);
        return m;
    }

    private static Map<String, Object> section(List<Object> results, String next, int total) {
        Map<String, Object> m = AccountSecurity.map("next", next);
        m.put("results", results);
        m.put("total", total);
        return m;
    }

    private synchronized Object favourComment(Call c) {
        String me = accounts.session(c).accountId;
        Comment cm = c.str("id") == null ? null : comments.get(Integer.valueOf(c.str("id")));
        if (cm == null) {
            throw new ApiError(BackendServer.NOT_FOUND, "comment not found");
        }
        // type 0 likes, 1 takes the like back.
        if (c.integer("type", 0) == 0) {
            cm.likedBy.add(me);
        } else {
            cm.likedBy.remove(me);
        }
        return AccountSecurity.map("favourSum", cm.likedBy.size());
    }

    /** Its author deletes a comment (body: id); a comment's replies go with it. Answers the ids removed. */
    private synchronized Object deleteComment(Call c) {
        String me = accounts.session(c).accountId;
        Comment cm = c.str("id") == null ? null : comments.get(Integer.valueOf(c.str("id")));
        if (cm == null) {
            throw new ApiError(BackendServer.NOT_FOUND, "comment not found");
        }
        if (!cm.accountId.equals(me)) {
            throw new ApiError(BackendServer.NO_AUTHENTICATION, "only the author deletes a comment");
        }
        String id = String.valueOf(cm.id);
        List<String> removed = new ArrayList<>();
        Post p = posts.get(cm.productId);
        for (Comment other : new ArrayList<>(comments.values())) {
            if (other == cm || id.equals(other.rootId) || id.equals(other.parentId)) {
                comments.remove(other.id);
                if (p != null) {
                    p.comments.remove(other);
                }
                removed.add(String.valueOf(other.id));
            }
        }
        return AccountSecurity.map("ids", removed);
    }

    /** The accounts accountId follows. */
    Set<String> followsOf(String accountId) {
        return following.getOrDefault(accountId, Set.of());
    }

    private Object follow(Call c) {
        String me = accounts.session(c).accountId;
        String whom = c.str("accountId");
        accounts.account(whom);
        if (me.equals(whom)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "cannot follow oneself");
        }
        Set<String> mine = following.computeIfAbsent(me, k -> ConcurrentHashMap.newKeySet());
        // type is the caller's state before the tap (AttentionReq: 0 not following, 1 following), as the app's follow
        // buttons send it: 0 follows, 1 stops following.
        if (c.integer("type", 0) == 0) {
            mine.add(whom);
        } else {
            mine.remove(whom);
        }
        return AccountSecurity.map("isAttention", mine.contains(whom));
    }

    /**
     * Accounts to follow: the authors the reader does not follow yet (nor the reader), most posts first,
     * in pages of pageSize from pageNo 1.
     */
    private synchronized Object recommendAccounts(Call c) {
        String reader = reader(c);
        Set<String> mine = reader == null ? Set.of() : following.getOrDefault(reader, Set.of());
        Map<String, Integer> postsBy = new LinkedHashMap<>();
        for (Post p : posts.descendingMap().values()) {
            if (!p.accountId.equals(reader) && !mine.contains(p.accountId)) {
                postsBy.merge(p.accountId, 1, Integer::sum);
            }
        }
        List<String> authors = new ArrayList<>(postsBy.keySet());
        authors.sort((x, y) -> postsBy.get(y) - postsBy.get(x));
        int pageNo = Math.max(1, queryInt(c, "pageNo", 1)), pageSize = Math.max(1, queryInt(c, "pageSize", PAGE_SIZE));
        List<Object> results = new ArrayList<>();
        for (String id : authors.subList(Math.min(authors.size(), (pageNo - 1) * pageSize), Math.min(authors.size(), pageNo * pageSize))) {
            Accounts.User u = accounts.account(id);
            long fans = following.values().stream().filter(f -> f.contains(id)).count();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accountId", Long.parseLong(id));
            m.put("nickname", u.nickname);
            m.put("avatar", u.avatar);
            m.put("issueSum", postsBy.get(id));
            m.put("fansSum", fans);
            m.put("isAttention", false);
            results.add(m);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("totalCount", authors.size());
        page.put("pageCount", (authors.size() + pageSize - 1) / pageSize);
        page.put("results", results);
        return page;
    }

    private static int queryInt(Call c, String name, int fallback) {
        String v = c.query.get(name);
        return GatewayKeys.isBlank(v) ? fallback : Integer.parseInt(v.trim());
    }

    private final Map<String, Integer> postings = new LinkedHashMap<>();

    /** The one-click posting of a project (a poster's tag): each project keeps the id it got when first asked for. */
    synchronized Object oneClickPosting(Call c) {
        String project = c.match.group(1);
        Integer id = postings.get(project);
        if (id == null) {
            id = postings.size() + 1;
            postings.put(project, id);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("id", id);
        res.put("projectIdentification", project);
        return res;
    }
}
