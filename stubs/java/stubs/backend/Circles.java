/*
 * Stand-in for the app's backend (API gateway): the community's operator-side content (CommunityApi). Circles
 * (groups) that readers search to join (/v1-0/group/search-join: names containing the query, the match marked
 * \ufffe…\uffff as the app's highlighter reads, with the reader's standing in each); the channel tree
 * (/v1-0/product/channel/{key}: the channel and its sub-channels, with the tree's version); operation slots
 * (answered by Community's /v1-0/operation/details: the slots asked for, in the order asked, each shown only in its
 * regions, a live stream's items with the reader's appointment); live appointments (aisp-comment-api
 * /v1-0/live/appointLive: the reader books a live stream a slot offers). Operators open circles, channels and slots
 * through BackendServer.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Circles {

    /** userStatus of a reader in a circle (CircleApplyStatus): 0 none, 1 applying, 2 refused, 100 member. */
    static final int NONE = 0, MEMBER = 100;

    static final class Circle {
        String groupId, name, surfacePlot;
        final Map<String, Integer> standing = new LinkedHashMap<>();
    }

    static final class Channel {
        String key, name, targetValue;
        int targetType;
        final List<Channel> children = new ArrayList<>();
    }

    private final Accounts accounts;
    private final Map<String, Circle> circles = new LinkedHashMap<>();
    private final Map<String, Channel> channels = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> operations = new LinkedHashMap<>();
    private final Map<Integer, Set<String>> operationRegions = new LinkedHashMap<>();
    /** Each live stream's appointments: liveId to the accounts that booked it. */
    private final Map<String, Set<String>> appointed = new LinkedHashMap<>();
    private int nextCircle = 1, channelVersion;

    Circles(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer.Routes r) {
        String api = "/aisp-community-api";
        r.add("GET", api + "/v1-0/group/search-join", this::search);
        r.add("GET", api + "/v1-0/product/channel/([^/]+)", this::channel);
        r.add("POST", "/aisp-comment-api/v1-0/live/appointLive", this::appointLive);
    }

    synchronized String openCircle(String name, String surfacePlot, String... memberIds) {
        Circle c = new Circle();
        c.groupId = String.valueOf(nextCircle++);
        c.name = name;
        c.surfacePlot = surfacePlot;
        for (String m : memberIds) {
            c.standing.put(m, MEMBER);
        }
        circles.put(c.groupId, c);
        return c.groupId;
    }

    synchronized Circle circle(String groupId) {
        return circles.get(groupId);
    }

    synchronized List<Circle> all() {
        return new ArrayList<>(circles.values());
    }

    /**
     * Adds a channel under parentKey (null: a root); targetType 1 lists posts, 2 a vehicle's channel; targetValue
     * names the feed (essence, recommend, newest, QAList …).
     */
    synchronized void publishChannel(String parentKey, String key, String name, int targetType, String targetValue) {
        Channel ch = new Channel();
        ch.key = key;
        ch.name = name;
        ch.targetType = targetType;
        ch.targetValue = targetValue;
        if (parentKey != null) {
            Channel parent = channels.get(parentKey);
            if (parent == null) {
                throw new IllegalArgumentException("no channel " + parentKey);
            }
            parent.children.add(ch);
        }
        channels.put(key, ch);
        channelVersion++;
    }

    /** A slot of a style with its items (OperationBean fields: name, image, website …); no regions: shown everywhere. */
    synchronized void publishOperation(int id, int style, String title, List<Map<String, Object>> items, Set<String> regions) {
        Map<String, Object> slot = new LinkedHashMap<>();
        slot.put("id", id);
        slot.put("style", style);
        slot.put("title", title);
        slot.put("isShowOperationTitle", title != null && !title.isEmpty());
        slot.put("operations", items);
        operations.put(id, slot);
        operationRegions.put(id, regions);
    }

    private String reader(Call c) {
        try {
            return accounts.session(c).accountId;
        } catch (ApiError notSignedIn) {
            return null;
        }
    }

    private synchronized Object search(Call c) {
        String q = c.query.get("name");
        if (GatewayKeys.isBlank(q)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "name is required");
        }
        String reader = reader(c), needle = q.trim().toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Circle ci : circles.values()) {
            int at = ci.name.toLowerCase(Locale.ROOT).indexOf(needle);
            if (at < 0) {
                continue;
            }
            int end = at + needle.length();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("groupId", ci.groupId);
            m.put("name", ci.name.substring(0, at) + "\ufffe" + ci.name.substring(at, end) + "\uffff" + ci.name.substring(end));
            m.put("surfacePlot", ci.surfacePlot);
            m.put("memberNum", ci.standing.values().stream().filter(s -> s == MEMBER).count());
            m.put("userStatus", reader == null ? NONE : ci.standing.getOrDefault(reader, NONE));
            out.add(m);
        }
        return out;
    }

    private synchronized Object channel(Call c) {
        Channel ch = channels.get(c.match.group(1));
        if (ch == null) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such channel");
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("channel", tree(ch));
        page.put("version", String.valueOf(channelVersion));
        return page;
    }

    private Map<String, Object> tree(Channel ch) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", ch.key);
        m.put("name", ch.name);
        m.put("targetType", ch.targetType);
        m.put("targetValue", ch.targetValue);
        List<Object> kids = new ArrayList<>();
        ch.children.forEach(k -> kids.add(tree(k)));
        m.put("children", kids);
        return m;
    }

    /** The slots' ids, as a post's detail names them (operationList). */
    synchronized List<Object> slotIds() {
        List<Object> out = new ArrayList<>();
        operations.keySet().forEach(id -> out.add(Map.of("id", id)));
        return out;
    }

    /** The reader books the live stream (liveId) of a slot's item with an appointment module; booking again keeps one. */
    private synchronized Object appointLive(Call c) {
        String me = accounts.session(c).accountId, live = c.str("liveId");
        boolean offered = operations.values().stream().flatMap(s -> items(s).stream())
                .anyMatch(i -> Boolean.TRUE.equals(i.get("hasAppointmentModule")) && String.valueOf(i.get("liveId")).equals(live));
        if (!offered) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such live stream");
        }
        appointed.computeIfAbsent(live, k -> new LinkedHashSet<>()).add(me);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> slot) {
        return (List<Map<String, Object>>) slot.get("operations");
    }

    synchronized List<Object> operationDetails(Call c) {
        String ids = c.query.get("operationIds"), region = c.query.get("region"), reader = reader(c);
        List<Object> out = new ArrayList<>();
        for (String id : GatewayKeys.isBlank(ids) ? new String[0] : ids.split(",")) {
            Integer key;
            try {
                key = Integer.valueOf(id.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(BackendServer.BAD_REQUEST, "operationIds are numbers joined by commas");
            }
            Set<String> regions = operationRegions.get(key);
            if (operations.containsKey(key) && (regions.isEmpty() || regions.contains(region))) {
                // a live stream's items tell whether the reader booked it, by the server's clock
                Map<String, Object> slot = new LinkedHashMap<>(operations.get(key));
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> i : items(slot)) {
                    Map<String, Object> item = new LinkedHashMap<>(i);
                    item.put("hasAppointed", appointed.getOrDefault(String.valueOf(i.get("liveId")), Set.of()).contains(reader));
                    item.put("serviceTimeStamp", System.currentTimeMillis());
                    items.add(item);
                }
                slot.put("operations", items);
                out.add(slot);
            }
        }
        return out;
    }
}
