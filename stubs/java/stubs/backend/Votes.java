/*
 * Stand-in for the app's backend (API gateway): the polls in articles written in the editor (CommunityApi's vote calls).
 * An article's poll blocks (types 5 question, 6 single choice, 7 multiple choice) come in its publish call
 * (post.customGraphic: customGraphicDetailForms' content, maxChoice, isAnonymity, voteOptions [content, url];
 * validAtMin/validAtMax, "yyyy-MM-dd HH:mm:ss"). GET …/v1-0/vote/detail/{contentId} answers the blocks for the reader (anonymous voters without a name),
 * POST …/v1-0/vote records the reader's choices or answer, GET …/v1-0/vote/option/user pages an option's named voters.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Votes {

    static final int QUESTION = 5, SINGLE = 6, MULTIPLE = 7, PAGE_SIZE = 10;
    /** voteStatus as the article detail reads it. */
    static final int NOT_STARTED = 1, OPEN = 2, ENDED = 3;

    /** One reader's vote on a question: the options chosen (or the answer), named or anonymous. */
    static final class Ballot {
        String accountId, answer;
        List<String> optionIds;
        boolean anonymous;
    }

    /** A poll block; its block map (the article's graphicDetails entry) carries id, content, maxChoice, isAnonymity, voteOptions. */
    static final class Question {
        Map<String, Object> block;
        final Map<String, Ballot> ballots = new LinkedHashMap<>();
    }

    /** An article's poll: its content id, validity and questions. */
    static final class Poll {
        String contentId, validAtMin, validAtMax;
        final List<Question> questions = new ArrayList<>();
    }

    private final Accounts accounts;
    private final Community community;
    private final Map<Integer, Poll> byPost = new ConcurrentHashMap<>();
    private final Map<String, Poll> byContent = new ConcurrentHashMap<>();
    private int nextId = 1;

    Votes(Accounts accounts, Community community) {
        this.accounts = accounts;
        this.community = community;
    }

    void register(BackendServer.Routes r) {
        String api = "/aisp-community-api/v1-0/vote";
        r.add("GET", api + "/detail/([\\w-]+)", c -> blocks(poll(c.match.group(1)), community.readerOf(c)));
        r.add("POST", api, this::vote);
        r.add("GET", api + "/option/user", this::voters);
    }

    /** The poll in an article's blocks (graphics, read from the forms in order), its blocks given ids; null when none. */
    synchronized Poll read(JsonObject article, List<Map<String, Object>> graphics) {
        Poll poll = new Poll();
        for (int i = 0; i < graphics.size(); i++) {
            Map<String, Object> block = graphics.get(i);
            int type = (Integer) block.get("type");
            if (type != QUESTION && type != SINGLE && type != MULTIPLE) {
                continue;
            }
            JsonObject form = article.getAsJsonArray("customGraphicDetailForms").get(i).getAsJsonObject();
            Question q = new Question();
            q.block = block;
            block.put("id", String.valueOf(nextId++));
            block.put("maxChoice", type == SINGLE ? 1 : form.has("maxChoice") ? form.get("maxChoice").getAsInt() : 0);
            block.put("isAnonymity", form.has("isAnonymity") && form.get("isAnonymity").getAsBoolean());
            List<Map<String, Object>> options = new ArrayList<>();
            JsonElement given = form.get("voteOptions");
            for (JsonElement o : given != null && given.isJsonArray() ? given.getAsJsonArray() : new com.google.gson.JsonArray()) {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("id", String.valueOf(nextId++));
                option.put("content", o.getAsJsonObject().has("content") ? o.getAsJsonObject().get("content").getAsString() : "");
                option.put("url", o.getAsJsonObject().has("url") ? o.getAsJsonObject().get("url").getAsString() : null);
                options.add(option);
            }
            block.put("voteOptions", options);
            poll.questions.add(q);
        }
        if (poll.questions.isEmpty()) {
            return null;
        }
        poll.validAtMin = article.has("validAtMin") ? article.get("validAtMin").getAsString() : null;
        poll.validAtMax = article.has("validAtMax") ? article.get("validAtMax").getAsString() : null;
        if (poll.validAtMin == null || poll.validAtMax == null || millis(poll.validAtMin) >= millis(poll.validAtMax)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "a poll needs its validity (validAtMin before validAtMax)");
        }
        poll.contentId = String.valueOf(nextId++);
        for (Question q : poll.questions) {
            q.block.put("customGraphicId", poll.contentId);
        }
        return poll;
    }

    /** The article keeps the poll (null: none; an edit replaces the one it had). */
    synchronized void keep(int postId, Poll poll) {
        Poll old = poll == null ? byPost.remove(postId) : byPost.put(postId, poll);
        if (old != null) {
            byContent.remove(old.contentId);
        }
        if (poll != null) {
            byContent.put(poll.contentId, poll);
        }
    }

    /** The article detail's poll fields: content id, vote (1 has a poll), voteStatus and validity. */
    synchronized void describe(int postId, Map<String, Object> detail) {
        Poll poll = byPost.get(postId);
        detail.put("vote", poll == null ? 0 : 1);
        if (poll != null) {
            detail.put("contentId", poll.contentId);
            detail.put("voteStatus", status(poll));
            detail.put("validAtMin", poll.validAtMin);
            detail.put("validAtMax", poll.validAtMax);
        }
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new ApiError(BackendServer.BAD_REQUEST, "a poll's validity reads yyyy-MM-dd HH:mm:ss: " + time);
        }
    }

    private static int status(Poll poll) {
        long now = System.currentTimeMillis();
        return now < millis(poll.validAtMin) ? NOT_STARTED : now > millis(poll.validAtMax) ? ENDED : OPEN;
    }

    private synchronized Poll poll(String contentId) {
        Poll poll = byContent.get(contentId);
        if (poll == null) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such poll");
        }
        return poll;
    }

    /** The poll blocks for the reader (null: a tourist): counts, the reader's choices and answer, named voters' avatars. */
    private synchronized List<Object> blocks(Poll poll, String reader) {
        List<Object> out = new ArrayList<>();
        for (Question q : poll.questions) {
            Map<String, Object> m = new LinkedHashMap<>(q.block);
            Ballot mine = reader == null ? null : q.ballots.get(reader);
            m.put("headCount", q.ballots.size());
            m.put("isVoted", mine != null);
            m.put("answer", mine == null ? null : mine.answer);
            List<Object> options = new ArrayList<>();
            for (Object o : (List<?>) q.block.get("voteOptions")) {
                Map<String, Object> option = new LinkedHashMap<>((Map<String, Object>) o);
                List<Object> users = new ArrayList<>();
                for (Ballot b : chose(q, (String) option.get("id"))) {
                    // an anonymous voter shows as the default avatar, no one named
                    Accounts.User u = accounts.account(b.accountId);
                    users.add(b.anonymous ? Map.of("avatar", "") : Map.of("accountId", u.accountId, "avatar", u.avatar, "nickname", u.nickname == null ? "" : u.nickname));
                }
                option.put("headCount", chose(q, (String) option.get("id")).size());
                option.put("isSelected", mine != null && mine.optionIds.contains(option.get("id")));
                option.put("voteUserInfos", users);
                options.add(option);
            }
            m.put("voteOptions", options);
            out.add(m);
        }
        return out;
    }

    private static List<Ballot> chose(Question q, String optionId) {
        List<Ballot> out = new ArrayList<>();
        q.ballots.values().stream().filter(b -> b.optionIds.contains(optionId)).forEach(out::add);
        return out;
    }

    /** DetailVoteReq: customGraphicId and voteOptionForms (voteId, optionIds, isAnonymity, answer); answers the updated blocks. */
    private synchronized Object vote(Call c) {
        String me = accounts.session(c).accountId;
        Poll poll = poll(c.str("customGraphicId"));
        if (status(poll) != OPEN) {
            throw new ApiError(BackendServer.BAD_REQUEST, status(poll) == NOT_STARTED ? "voting has not started" : "voting has ended");
        }
        List<Ballot> cast = new ArrayList<>();
        List<Question> on = new ArrayList<>();
        for (JsonElement f : c.body.getAsJsonArray("voteOptionForms")) {
            JsonObject form = f.getAsJsonObject();
            Question q = poll.questions.stream().filter(x -> x.block.get("id").equals(form.get("voteId").getAsString())).findFirst()
                    .orElseThrow(() -> new ApiError(BackendServer.NOT_FOUND, "no such question in this poll"));
            if (q.ballots.containsKey(me) || on.contains(q)) {
                throw new ApiError(BackendServer.BAD_REQUEST, "you have already voted on this question");
            }
            Ballot b = new Ballot();
            b.accountId = me;
            b.anonymous = (Boolean) q.block.get("isAnonymity") || form.has("isAnonymity") && form.get("isAnonymity").getAsBoolean();
            b.optionIds = new ArrayList<>();
            JsonElement ids = form.get("optionIds");
            for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new com.google.gson.JsonArray()) {
                b.optionIds.add(id.getAsString());
            }
            if ((Integer) q.block.get("type") == QUESTION) {
                b.answer = form.has("answer") && !form.get("answer").isJsonNull() ? form.get("answer").getAsString().trim() : "";
                if (b.answer.isEmpty()) {
                    throw new ApiError(BackendServer.BAD_REQUEST, "write an answer first");
                }
                b.optionIds.clear();
            } else {
                List<Object> known = new ArrayList<>();
                ((List<?>) q.block.get("voteOptions")).forEach(o -> known.add(((Map<?, ?>) o).get("id")));
                int max = (Integer) q.block.get("maxChoice");
                if (b.optionIds.isEmpty() || !known.containsAll(b.optionIds)) {
                    throw new ApiError(BackendServer.BAD_REQUEST, "choose among the question's options");
                }
                if (max > 0 && b.optionIds.size() > max) {
                    throw new ApiError(BackendServer.BAD_REQUEST, "choose at most " + max + " options");
                }
            }
            cast.add(b);
            on.add(q);
        }
        for (int i = 0; i < cast.size(); i++) {
            on.get(i).ballots.put(me, cast.get(i));
        }
        return blocks(poll, me);
    }

    /** VoteMemberListBean: the option's voters who did not vote anonymously, in voting order, a page from next (an offset). */
    private synchronized Object voters(Call c) {
        String reader = community.readerOf(c);
        String optionId = c.query.get("optionId");
        Question q = byContent.values().stream().flatMap(p -> p.questions.stream())
                .filter(x -> ((List<?>) x.block.get("voteOptions")).stream().anyMatch(o -> optionId != null && optionId.equals(((Map<?, ?>) o).get("id"))))
                .findFirst().orElseThrow(() -> new ApiError(BackendServer.NOT_FOUND, "no such option"));
        List<Ballot> named = new ArrayList<>();
        chose(q, optionId).stream().filter(b -> !b.anonymous).forEach(named::add);
        String next = c.query.get("next");
        int from = GatewayKeys.isBlank(next) ? 0 : Integer.parseInt(next);
        List<Object> results = new ArrayList<>();
        for (Ballot b : named.subList(Math.min(from, named.size()), Math.min(from + PAGE_SIZE, named.size()))) {
            Accounts.User u = accounts.account(b.accountId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accountId", u.accountId);
            m.put("nickname", u.nickname);
            m.put("avatar", u.avatar);
            m.put("isAttention", reader != null && community.followsOf(reader).contains(u.accountId));
            m.put("isAttentioned", reader != null && community.followsOf(u.accountId).contains(reader));
            results.add(m);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("next", from + PAGE_SIZE < named.size() ? String.valueOf(from + PAGE_SIZE) : "");
        page.put("total", named.size());
        page.put("results", results);
        return page;
    }
}
