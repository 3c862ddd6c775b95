/*
 * Stand-in for the app's backend (API gateway): the community's places (CommunityApi). A post published with a picked
 * POI (post.pic/video location, poiId, address, latitude, longitude) is a check-in at that place. A place's page
 * reads its posts (v3 cohorts by poiId; isCheckIn=false widens to posts tagged with the place's name, v2 cohorts by
 * name), its card (aisp-activity-api poi: name, address and position of the first check-in, how many accounts checked
 * in, the distance from the position asked with, and the reader's status: 3 first to check in, 2 checked in, 1 not)
 * and its check-in record (accounts in the order they first checked in, PAGE_SIZE a page, with the reader's own).
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;
import stubs.backend.Community.Post;

final class Places {

    private final Accounts accounts;
    private final Community community;

    Places(Accounts accounts, Community community) {
        this.accounts = accounts;
        this.community = community;
    }

    void register(BackendServer.Routes r) {
        String api = "/aisp-community-api";
        r.add("GET", api + "/v2-0/product/cohorts", c -> {
            String location = c.query.getOrDefault("location", "");
            return community.feed(c, p -> !location.isEmpty() && p.location.equals(location));
        });
        r.add("GET", api + "/v3-0/product/cohorts", this::cohorts);
        r.add("GET", "/aisp-activity-api/v1-0/poi/([^/]+)", this::poi);
        r.add("GET", api + "/v1-0/check-in/([^/]+)/record", this::record);
    }

    private Object cohorts(Call c) {
        String poiId = c.query.getOrDefault("poiId", "");
        if (poiId.isEmpty()) {
            throw new ApiError(BackendServer.BAD_REQUEST, "poiId is required");
        }
        if (Boolean.parseBoolean(c.query.get("isCheckIn"))) {
            return community.feed(c, p -> p.poiId.equals(poiId));
        }
        List<Post> at = community.postsAt(poiId);
        String name = at.isEmpty() ? null : at.get(0).location;
        return community.feed(c, p -> p.poiId.equals(poiId) || (name != null && !name.isEmpty() && p.location.equals(name)));
    }

    /** Each account once, in the order of its first check-in. */
    private static List<Post> firstCheckIns(List<Post> at) {
        Map<String, Post> first = new LinkedHashMap<>();
        for (Post p : at) {
            first.putIfAbsent(p.accountId, p);
        }
        return new ArrayList<>(first.values());
    }

    private Object poi(Call c) {
        List<Post> at = community.postsAt(c.match.group(1));
        if (at.isEmpty()) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such place");
        }
        Post first = at.get(0);
        List<Post> checkIns = firstCheckIns(at);
        String reader = community.readerOf(c);
        int status = 1;
        for (int i = 0; reader != null && i < checkIns.size(); i++) {
            if (checkIns.get(i).accountId.equals(reader)) {
                status = i == 0 ? 3 : 2;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mapPoiCode", first.poiId);
        m.put("name", first.location);
        m.put("address", first.address);
        m.put("latitude", String.valueOf(first.latitude));
        m.put("longitude", String.valueOf(first.longitude));
        m.put("checkInNum", checkIns.size());
        m.put("userPoiStatus", status);
        m.put("distance", distance(c.query.get("latitude"), c.query.get("longitude"), first.latitude, first.longitude));
        return m;
    }

    /** Metres along the earth between the asked position and the place; 0 when no position was given. */
    private static double distance(String lat, String lng, double toLat, double toLng) {
        if (GatewayKeys.isBlank(lat) || GatewayKeys.isBlank(lng)) {
            return 0;
        }
        double la1 = Math.toRadians(Double.parseDouble(lat)), la2 = Math.toRadians(toLat);
        double dLa = la2 - la1, dLo = Math.toRadians(toLng - Double.parseDouble(lng));
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private Object record(Call c) {
        List<Post> checkIns = firstCheckIns(community.postsAt(c.match.group(1)));
        String next = c.query.get("next");
        int from = GatewayKeys.isBlank(next) ? 0 : Integer.parseInt(next.trim());
        List<Object> page = new ArrayList<>();
        for (int i = from; i < checkIns.size() && i < from + Community.PAGE_SIZE; i++) {
            page.add(user(checkIns.get(i), i + 1));
        }
        String reader = community.readerOf(c);
        Object mine = null;
        for (int i = 0; reader != null && i < checkIns.size(); i++) {
            if (checkIns.get(i).accountId.equals(reader)) {
                mine = user(checkIns.get(i), i + 1);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("next", from + Community.PAGE_SIZE < checkIns.size() ? String.valueOf(from + Community.PAGE_SIZE) : "");
        m.put("totalNum", checkIns.size());
        m.put("userInfo", mine);
        m.put("record", page);
        return m;
    }

    private Map<String, Object> user(Post checkIn, int rank) {
        Accounts.User u = accounts.account(checkIn.accountId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accountId", checkIn.accountId);
        m.put("nickname", u == null ? null : u.nickname);
        m.put("avatar", u == null ? null : u.avatar);
        m.put("rank", rank);
        m.put("checkInAt", String.valueOf(checkIn.createTime));
        return m;
    }
}
