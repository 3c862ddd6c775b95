/*
 * Stand-in for the app's backend (API gateway): a circle's own pages (CircleApi) over the circles Circles keeps. The
 * operator gives a circle its channels (tabs: code all, proposal or feedback) and its introduction page; a reader
 * sees the circle (/v2-0/group/info/{groupId}: name, channels, members, the reader's standing; an unknown circle
 * answers the app's circle-gone code 244001), the posts published into it (/v2-0/group/channel, newest first), the
 * circles the reader belongs to (/v1-0/group/join) and leaves one (/v1-0/group/quit). Proposals: the operator opens
 * a proposal in a circle over some of its posts; its page (/v1-0/proposal/info/{id}: counts each opening; an unknown
 * one answers 244002), its posts (/v1-0/proposal/content-list) and a circle's proposals (/v1-0/group/channel/proposal,
 * newest first, each with the authors of its posts as participants). Feedback logs: the maker's side files a work
 * order for an account's car in a circle; /v1-0/group/channel/feedback lists the reader's own, newest first.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class CircleDetails {

    static final int CIRCLE_GONE = 244001, PROPOSAL_GONE = 244002, PAGE_SIZE = 10;

    static final class Proposal {
        String id, groupId, name, typeName, status = "1", reply = "";
        final List<Integer> postIds = new ArrayList<>();
        final List<Object[]> statusRecords = new ArrayList<>();
        int browseNum;
    }

    private final Accounts accounts;
    private final Community community;
    private final Circles circles;
    private final Map<String, List<Map<String, Object>>> channels = new LinkedHashMap<>();
    private final Map<String, String> introductions = new LinkedHashMap<>();
    private final Map<String, Proposal> proposals = new LinkedHashMap<>();
    /** Per circle, the work orders filed, oldest first (accountId plus the log's fields). */
    private final List<Map<String, Object>> logs = new ArrayList<>();
    private int nextProposal = 1;

    CircleDetails(Accounts accounts, Community community, Circles circles) {
        this.accounts = accounts;
        this.community = community;
        this.circles = circles;
    }

    CircleDetails on(BackendServer.Routes r) {
        String api = "/aisp-community-api";
        r.add("GET", api + "/v2-0/group/info/([^/]+)", this::info);
        r.add("GET", api + "/v2-0/group/channel", this::channelFeed);
        r.add("GET", api + "/v1-0/group/join", this::joined);
        r.add("POST", api + "/v1-0/group/quit", this::quit);
        r.add("GET", api + "/v1-0/proposal/info/([^/]+)", this::proposal);
        r.add("GET", api + "/v1-0/proposal/content-list", this::proposalPosts);
        r.add("GET", api + "/v1-0/group/channel/proposal", this::proposalList);
        r.add("GET", api + "/v1-0/group/channel/feedback", this::feedbackLogs);
        return this;
    }

    synchronized void addChannel(String groupId, String channelId, String name, String code) {
        circle(groupId);
        Map<String, Object> ch = new LinkedHashMap<>();
        ch.put("channelId", channelId);
        ch.put("name", name);
        ch.put("code", code);
        channels.computeIfAbsent(groupId, k -> new ArrayList<>()).add(ch);
    }

    synchronized void introduce(String groupId, String url) {
        circle(groupId);
        introductions.put(groupId, url);
    }

    synchronized String openProposal(String groupId, String name, String typeName, String... postIds) {
        circle(groupId);
        Proposal p = new Proposal();
        p.id = String.valueOf(nextProposal++);
        p.groupId = groupId;
        p.name = name;
        p.typeName = typeName;
        for (String id : postIds) {
            p.postIds.add(Integer.valueOf(id));
        }
        p.statusRecords.add(new Object[]{"collecting", System.currentTimeMillis()});
        proposals.put(p.id, p);
        return p.id;
    }

    synchronized void fileLog(String groupId, String accountId, String workOrderId, String vin, String nickname, String status, String text) {
        circle(groupId);
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("groupId", groupId);
        log.put("accountId", accountId);
        log.put("workOrderId", workOrderId);
        log.put("poseidonId", "P-" + workOrderId);
        log.put("feedbackTime", String.valueOf(System.currentTimeMillis()));
        log.put("vin", vin);
        log.put("vehicleNickname", nickname);
        log.put("workOrderStatus", status);
        log.put("handleText", text);
        logs.add(log);
    }

    private Circles.Circle circle(String groupId) {
        Circles.Circle c = circles.circle(groupId);
        if (c == null) {
            throw new ApiError(CIRCLE_GONE, "the circle does not exist or was closed");
        }
        return c;
    }

    private String reader(Call c) {
        try {
            return accounts.session(c).accountId;
        } catch (ApiError notSignedIn) {
            return null;
        }
    }

    private synchronized Object info(Call c) {
        Circles.Circle ci = circle(c.match.group(1));
        String reader = reader(c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupId", ci.groupId);
        m.put("name", ci.name);
        m.put("surfacePlot", ci.surfacePlot);
        m.put("isOpen", true);
        m.put("memberNum", ci.standing.values().stream().filter(s -> s == Circles.MEMBER).count());
        m.put("userStatus", reader == null ? Circles.NONE : ci.standing.getOrDefault(reader, Circles.NONE));
        m.put("introductionUrl", introductions.getOrDefault(ci.groupId, ""));
        m.put("channelList", channels.getOrDefault(ci.groupId, new ArrayList<>()));
        return m;
    }

    private Object channelFeed(Call c) {
        String groupId = c.query.getOrDefault("groupId", "");
        synchronized (this) {
            circle(groupId);
        }
        return community.feed(c, p -> groupId.equals(p.groupId));
    }

    private synchronized Object joined(Call c) {
        String reader = accounts.session(c).accountId;
        List<Circles.Circle> mine = new ArrayList<>();
        for (Circles.Circle ci : circles.all()) {
            if (ci.standing.getOrDefault(reader, Circles.NONE) == Circles.MEMBER) {
                mine.add(ci);
            }
        }
        String next = c.query.get("next");
        int from = GatewayKeys.isBlank(next) ? 0 : Integer.parseInt(next);
        int to = Math.min(mine.size(), from + PAGE_SIZE);
        List<Object> results = new ArrayList<>();
        for (Circles.Circle ci : mine.subList(Math.min(from, to), to)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("groupId", ci.groupId);
            m.put("name", ci.name);
            m.put("surfacePlot", ci.surfacePlot);
            m.put("memberNum", ci.standing.values().stream().filter(s -> s == Circles.MEMBER).count());
            m.put("userStatus", Circles.MEMBER);
            results.add(m);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", mine.size());
        page.put("next", to < mine.size() ? String.valueOf(to) : "");
        page.put("version", c.query.get("version"));
        page.put("results", results);
        return page;
    }

    private synchronized Object quit(Call c) {
        String reader = accounts.session(c).accountId;
        Circles.Circle ci = circle(c.query.getOrDefault("groupId", ""));
        if (ci.standing.getOrDefault(reader, Circles.NONE) != Circles.MEMBER) {
            throw new ApiError(BackendServer.BAD_REQUEST, "you are not a member of this circle");
        }
        ci.standing.remove(reader);
        return null;
    }

    private Proposal proposalOf(String id, String groupId) {
        Proposal p = proposals.get(id);
        if (p == null || (!GatewayKeys.isBlank(groupId) && !p.groupId.equals(groupId))) {
            throw new ApiError(PROPOSAL_GONE, "the proposal does not exist or was closed");
        }
        return p;
    }

    private synchronized Object proposal(Call c) {
        Proposal p = proposalOf(c.match.group(1), c.query.get("groupId"));
        p.browseNum++;
        List<String> authors = new ArrayList<>();
        int contents = 0;
        for (Community.Post post : community.postsById(p.postIds)) {
            contents++;
            if (!authors.contains(post.accountId)) {
                authors.add(post.accountId);
            }
        }
        List<Object> records = new ArrayList<>();
        for (Object[] r : p.statusRecords) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("statusName", r[0]);
            m.put("changeAt", r[1]);
            records.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("proposalId", Integer.valueOf(p.id));
        m.put("name", p.name);
        m.put("typeName", p.typeName);
        m.put("status", p.status);
        m.put("reply", p.reply);
        m.put("browseNum", p.browseNum);
        m.put("contentNum", contents);
        m.put("accountNum", authors.size());
        m.put("statusRecordVoList", records);
        return m;
    }

    private Object proposalPosts(Call c) {
        List<Integer> ids;
        synchronized (this) {
            ids = new ArrayList<>(proposalOf(c.query.getOrDefault("proposalId", ""), c.query.get("groupId")).postIds);
        }
        return community.feed(c, p -> ids.contains(p.id));
    }

    /** ProposalListInfoRes: the circle's proposals, newest first; the state is the last status record's name. */
    private synchronized Object proposalList(Call c) {
        String groupId = c.query.getOrDefault("groupId", "");
        circle(groupId);
        List<Map<String, Object>> found = new ArrayList<>();
        List<Proposal> all = new ArrayList<>(proposals.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Proposal p = all.get(i);
            if (!p.groupId.equals(groupId)) {
                continue;
            }
            List<Object> participants = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Community.Post post : community.postsById(p.postIds)) {
                if (!seen.contains(post.accountId)) {
                    seen.add(post.accountId);
                    Map<String, Object> a = new LinkedHashMap<>();
                    a.put("accountId", post.accountId);
                    a.put("avatar", accounts.account(post.accountId).avatar);
                    a.put("proposalId", p.id);
                    participants.add(a);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("proposalId", p.id);
            m.put("name", p.name);
            m.put("typeName", p.typeName);
            m.put("status", p.status);
            m.put("statusName", p.statusRecords.get(p.statusRecords.size() - 1)[0]);
            m.put("participantsNum", seen.size());
            m.put("accountList", participants);
            found.add(m);
        }
        String next = c.query.get("next");
        int from = GatewayKeys.isBlank(next) ? 0 : Integer.parseInt(next);
        int to = Math.min(found.size(), from + PAGE_SIZE);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", found.size());
        page.put("next", to < found.size() ? String.valueOf(to) : "");
        page.put("results", new ArrayList<>(found.subList(Math.min(from, to), to)));
        return page;
    }

    private synchronized Object feedbackLogs(Call c) {
        String reader = accounts.session(c).accountId;
        String groupId = c.query.getOrDefault("groupId", "");
        circle(groupId);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            Map<String, Object> log = logs.get(i);
            if (log.get("groupId").equals(groupId) && log.get("accountId").equals(reader)) {
                Map<String, Object> shown = new LinkedHashMap<>(log);
                shown.remove("groupId");
                shown.remove("accountId");
                mine.add(shown);
            }
        }
        String next = c.query.get("next");
        int from = GatewayKeys.isBlank(next) ? 0 : Integer.parseInt(next);
        int to = Math.min(mine.size(), from + PAGE_SIZE);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", mine.size());
        page.put("next", to < mine.size() ? String.valueOf(to) : "");
        page.put("results", new ArrayList<>(mine.subList(Math.min(from, to), to)));
        return page;
    }
}
