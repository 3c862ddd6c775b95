/*
 * Stand-in for the app's backend (API gateway): the message service (mms-api) of AccountApi. Devices register
 * for push (POST/DELETE /mms-api/v1-0/device) with their push channel's id or get a stable one; each account has an inbox that the
 * server's own events fill (password set, mobile changed …), listed with filters and pages, counted, and
 * marked read. Nothing is pushed to the phone: the app reads the inbox.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.JsonElement;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Messages {

    static final int UNREAD = 0, READ = 1;
    /** The list's status filter for every message, read or not (the notice list asks for it). */
    static final String ANY = "3";

    static final class Message {
        String messageId, accountId, category, title, summary, action;
        long createdOn;
        int status = UNREAD;
    }

    private final Accounts accounts;
    private final AtomicLong nextId = new AtomicLong(1);
    private final List<Message> inbox = new ArrayList<>();
    private final Map<String, String> pushIdOfDevice = new ConcurrentHashMap<>();

    Messages(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer.Routes r) {
        r.add("POST", "/mms-api/v1-0/device", this::registerDevice);
        r.add("DELETE", "/mms-api/v1-0/device", this::deleteDevice);
        r.add("GET", "/mms-api/v1-0/message", this::list);
        r.add("GET", "/mms-api/v1-0/message/status", c -> counts(accounts.session(c).accountId, c.query.get("category")));
        r.add("PUT", "/mms-api/v1-0/message/status", this::mark);
    }

    synchronized void post(String accountId, String category, String title, String summary, String action) {
        Message m = new Message();
        m.messageId = String.valueOf(nextId.getAndIncrement());
        m.accountId = accountId;
        m.category = category;
        m.title = title;
        m.summary = summary;
        m.action = action;
        m.createdOn = System.currentTimeMillis();
        inbox.add(m);
    }

    private Object registerDevice(Call c) {
        String device = c.str("deviceId");
        if (GatewayKeys.isBlank(device)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "deviceId is required");
        }
        // The push channel's own id when the app sends one, else one of ours; a device keeps it until deleted.
        String given = c.str("pushId");
        return AccountSecurity.map("pushId", GatewayKeys.isBlank(given)
                ? pushIdOfDevice.computeIfAbsent(device, d -> "P" + GatewayKeys.hex(GatewayKeys.randomBytes(8)))
                : pushIdOfDevice.merge(device, given, (old, now) -> now));
    }

    private Object deleteDevice(Call c) {
        String pushId = c.str("deviceId") == null ? null : pushIdOfDevice.remove(c.str("deviceId"));
        if (pushId == null) {
            throw new ApiError(BackendServer.BAD_REQUEST, "device not registered");
        }
        return AccountSecurity.map("pushId", pushId);
    }

    /** GetPushMsgListRes: the caller's messages, newest first, filtered by status, category and page. */
    private synchronized Object list(Call c) {
        String account = accounts.session(c).accountId;
        String status = c.query.get("status");
        int size = Math.max(1, Integer.parseInt(c.query.getOrDefault("pageSize", "20")));
        int page = Math.max(0, Integer.parseInt(c.query.getOrDefault("pageNumber", "0")));
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = inbox.size() - 1; i >= 0; i--) {
            Message m = inbox.get(i);
            if (mine(m, account, c.query.get("category")) && (GatewayKeys.isBlank(status) || ANY.equals(status) || String.valueOf(m.status).equals(status))) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("messageId", m.messageId);
                e.put("appId", c.query.get("appId"));
                e.put("category", m.category);
                e.put("title", m.title);
                e.put("summary", m.summary);
                e.put("action", m.action);
                e.put("createdOn", m.createdOn);
                e.put("sendOn", m.createdOn);
                all.add(e);
            }
        }
        List<Map<String, Object>> elements = all.subList(Math.min(all.size(), page * size), Math.min(all.size(), (page + 1) * size));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("totalElements", all.size());
        res.put("pageNumber", page);
        res.put("pageSize", size);
        res.put("totalPages", (all.size() + size - 1) / size);
        res.put("numberOfElements", elements.size());
        res.put("elements", new ArrayList<>(elements));
        return res;
    }

    /** Marks the listed messages (all of the category when none are listed) read. */
    private synchronized Object mark(Call c) {
        String account = accounts.session(c).accountId;
        List<String> ids = new ArrayList<>();
        if (c.body.has("messageIds") && c.body.get("messageIds").isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray("messageIds")) {
                ids.add(e.getAsString());
            }
        }
        // SetPushMsgStatusReq: statusResult 4 marks read (the inbox presenters send it); other results leave it as it is.
        if (c.integer("statusResult", 0) != 4) {
            return counts(account, c.str("category"));
        }
        for (Message m : inbox) {
            if (mine(m, account, c.str("category")) && (ids.isEmpty() || ids.contains(m.messageId))) {
                m.status = READ;
            }
        }
        return counts(account, c.str("category"));
    }

    private synchronized Object counts(String account, String category) {
        int total = 0, unread = 0;
        for (Message m : inbox) {
            if (mine(m, account, category)) {
                total++;
                unread += m.status == UNREAD ? 1 : 0;
            }
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("totalElements", total);
        res.put("unreadElements", unread);
        return res;
    }

    private static boolean mine(Message m, String account, String categories) {
        return m.accountId.equals(account)
                && (GatewayKeys.isBlank(categories) || Arrays.asList(categories.split(",")).contains(m.category));
    }
}
