/*
 * Stand-in for the app's backend (API gateway): the user tracker (EventApi). POST /aisp-tracker/v1-0/properties
 * merges the sent properties into the sender's profile (account, else device; a null value removes the
 * property) and answers the profile; POST /aisp-tracker/v1-0/events keeps the sent event with its sender and
 * answers how many the sender has sent. An empty body is refused.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Tracker {

    private final Accounts accounts;
    private final GatewayKeys keys;
    private final Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> events = new ConcurrentHashMap<>();

    Tracker(Accounts accounts, GatewayKeys keys) {
        this.accounts = accounts;
        this.keys = keys;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/aisp-tracker/v1-0/properties", this::properties);
        r.add("POST", "/aisp-tracker/v1-0/events", this::event);
    }

    private Object properties(Call c) {
        Map<String, String> profile = profiles.computeIfAbsent(sender(c), k -> new LinkedHashMap<>());
        synchronized (profile) {
            fields(c).forEach((k, v) -> {
                if (v == null) profile.remove(k); else profile.put(k, v);
            });
            return new LinkedHashMap<>(profile);
        }
    }

    private Object event(Call c) {
        List<Map<String, String>> list = events.computeIfAbsent(sender(c), k -> new ArrayList<>());
        synchronized (list) {
            list.add(fields(c));
            return list.size();
        }
    }

    List<Map<String, String>> eventsOf(String sender) {
        List<Map<String, String>> list = events.getOrDefault(sender, new ArrayList<>());
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static Map<String, String> fields(Call c) {
        if (c.body == null || c.body.size() == 0) {
            throw new ApiError(BackendServer.BAD_REQUEST, "nothing to track");
        }
        Map<String, String> m = new LinkedHashMap<>();
        c.body.keySet().forEach(k -> m.put(k, c.str(k)));
        return m;
    }

    private String sender(Call c) {
        try {
            return "account:" + accounts.session(c).accountId;
        } catch (ApiError notSignedIn) {
            return "device:" + keys.deviceOf(c);
        }
    }
}
