/*
 * Stand-in for the app's backend (API gateway): the community's feed tabs by channel type (CommunityApi
 * /v3-2/product/channal-types/{type}). The video list (type 8) holds the video posts only; the owners' reviews
 * (koubei) have a channel per car type reviewed (/v3-2/product/iwom/statistics-info: the cars in the order first
 * reviewed, the first the default, each with its reviews' count, reviewers and average score, overall and by dimension), and the review feed
 * (type 100 with a reviewed car's channelKey) holds that car's reviews. Both page as the channel feed (Community)
 * pages, newest first; other types and keys go on to the channel feed.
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

final class FeedTabs {

    /** Channel types (ChannelFragmentHelper): the video list; the default, which the review feed asks for with its car's key. */
    static final int VIDEO_LIST = 8, DEFAULT = 100;

    private final Community community;

    FeedTabs(Community community) {
        this.community = community;
    }

    /** Registered ahead of the channel feed, whose route takes every type. */
    FeedTabs on(BackendServer.Routes r) {
        String api = "/aisp-community-api";
        r.add("GET", api + "/v3-2/product/channal-types/" + VIDEO_LIST, c -> community.feed(c, p -> p.type == Community.VIDEO));
        r.add("GET", api + "/v3-2/product/channal-types/" + DEFAULT, this::reviewsOrFeed);
        r.add("GET", api + "/v3-2/product/iwom/statistics-info", c -> cars());
        return this;
    }

    private Object reviewsOrFeed(BackendServer.Call c) {
        String car = c.query.get("channelKey");
        if (car == null || !reviewedCars().contains(car)) {
            return community.feed(c, p -> true);
        }
        return community.feed(c, p -> p.iwom != null && car.equals(carOf(p)));
    }

    private Object cars() {
        List<Community.Post> reviews = community.reviews();
        List<Object> out = new ArrayList<>();
        int channelId = 0;
        for (String car : reviewedCars()) {
            Set<String> reviewers = new LinkedHashSet<>();
            int count = 0, scored = 0;
            double scores = 0;
            Map<String, double[]> byDimension = new LinkedHashMap<>();
            Map<String, String> dimensionNames = new LinkedHashMap<>();
            String name = car;
            for (Community.Post p : reviews) {
                if (!car.equals(carOf(p))) {
                    continue;
                }
                count++;
                reviewers.add(p.accountId);
                name = p.iwom.has("vehicleName") && !p.iwom.get("vehicleName").getAsString().isEmpty() ? p.iwom.get("vehicleName").getAsString() : name;
                JsonElement dims = p.iwom.get("dimensions");
                for (JsonElement d : dims != null && dims.isJsonArray() ? dims.getAsJsonArray() : new com.google.gson.JsonArray()) {
                    JsonObject dim = d.getAsJsonObject();
                    if (dim.has("score")) {
                        scores += dim.get("score").getAsDouble();
                        scored++;
                        String id = dim.has("id") ? dim.get("id").getAsString() : "";
                        double[] sum = byDimension.computeIfAbsent(id, k -> new double[2]);
                        sum[0] += dim.get("score").getAsDouble();
                        sum[1]++;
                        if (dim.has("name") && !dim.get("name").getAsString().isEmpty()) {
                            dimensionNames.put(id, dim.get("name").getAsString());
                        }
                    }
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("contentNum", count);
            info.put("accountNum", reviewers.size());
            info.put("avgScore", scored == 0 ? 0 : Math.round(scores / scored * 10) / 10.0);
            List<Object> dimensions = new ArrayList<>();
            byDimension.forEach((id, sum) -> {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", id);
                d.put("name", dimensionNames.getOrDefault(id, ""));
                d.put("score", Math.round(sum[0] / sum[1] * 10) / 10.0);
                d.put("secondDimensions", List.of());
                dimensions.add(d);
            });
            info.put("dimensions", dimensions);
            info.put("secondDimensions", List.of());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("channelId", ++channelId);
            m.put("channelKey", car);
            m.put("vehicle", name);
            m.put("isDefault", channelId == 1);
            m.put("params", Map.of("vehicleSeriesId", car));
            m.put("info", info);
            out.add(m);
        }
        return out;
    }

    private Set<String> reviewedCars() {
        Set<String> cars = new LinkedHashSet<>();
        community.reviews().forEach(p -> cars.add(carOf(p)));
        return cars;
    }

    private static String carOf(Community.Post p) {
        JsonElement type = p.iwom.get("vehicleType");
        return type == null || type.isJsonNull() ? "" : type.getAsString();
    }
}
