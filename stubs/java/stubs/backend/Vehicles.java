/*
 * Stand-in for the app's backend (API gateway): accounts' vehicles and family sharing. A vehicle comes to its
 * owner by delivery (BackendServer.deliverVehicle, the dealer's side); the owner invites a family member by
 * mobile (POST …/vehicles/{vin}/invitation), who reads and accepts it (GET/PUT) and is then an authorized user
 * until the invitation is cancelled or the authorization revoked. The vehicle lists (MallApi
 * listVehiclesBasics, AccountApi getOwnedVehicles) and permissions are computed from these relations. A car review
 * (CommunityApi.validateIwom) may be written by the car's owner only.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.Accounts.User;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Vehicles {

    static final int OWNER = 1, FAMILY = 10;
    static final long INVITATION_MS = 7 * 24 * 3600 * 1000L;

    static final class Vehicle {
        String vin, modelName, seriesNo, plateNo = "", ownerId, modelId;
        final Map<String, Integer> authorized = new ConcurrentHashMap<>();
        final Map<String, Invitation> invitations = new ConcurrentHashMap<>();
    }

    static final class Invitation {
        String mobile, initiatorId;
        int roleId;
        long startsAt, expiresAt;
    }

    private final Accounts accounts;
    private final Messages messages;
    final Map<String, Vehicle> byVin = new ConcurrentHashMap<>();

    Vehicles(Accounts accounts, Messages messages) {
        this.accounts = accounts;
        this.messages = messages;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/saos-vehicle-api/v2-0/vehicles/basics", this::basics);
        r.add("GET", "/aisp-account-api/v1-0/vehicles/owner", this::owned);
        r.add("GET", "/aisp-account-api/v1-0/vehicles/([^/]+)/permissions", this::permissions);
        r.add("POST", "/aisp-account-api/v2-0/vehicles/([^/]+)/invitation", this::invite);
        r.add("GET", "/aisp-account-api/v2-0/vehicles/([^/]+)/invitation", this::invitation);
        r.add("PUT", "/aisp-account-api/v2-0/vehicles/([^/]+)/invitation", this::accept);
        r.add("DELETE", "/aisp-account-api/v2-0/vehicles/([^/]+)/invitation", this::cancel);
        r.add("DELETE", "/aisp-account-api/v2-0/vehicles/([^/]+)/authorization", this::revoke);
        r.add("GET", "/aisp-community-api/v1-0/iwom/validate/([^/]+)", this::validateReview);
    }

    private Object validateReview(Call c) {
        Vehicle v = byVin.get(c.match.group(1));
        if (v == null || role(v, accounts.user(c).accountId) != OWNER) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "only the car's owner can review it");
        }
        return null;
    }

    synchronized void deliver(String mobile, String vin, String modelName) {
        deliver(mobile, vin, modelName, null);
    }

    /** A delivery whose vehicle carries its model id (the key of the app's per-model configuration). */
    synchronized void deliver(String mobile, String vin, String modelName, String modelId) {
        if (byVin.containsKey(vin)) {
            throw new IllegalArgumentException("vehicle already delivered: " + vin);
        }
        Vehicle v = new Vehicle();
        v.vin = vin;
        v.modelName = modelName;
        v.seriesNo = modelName.split(" ")[0];
        v.modelId = modelId;
        v.ownerId = accounts.userFor(Accounts.mobile(mobile)).accountId;
        byVin.put(vin, v);
    }

    /** The caller's role on the vehicle (OWNER, FAMILY …), or 0. */
    int role(Vehicle v, String accountId) {
        return accountId.equals(v.ownerId) ? OWNER : v.authorized.getOrDefault(accountId, 0);
    }

    private Object basics(Call c) {
        User u = accounts.user(c);
        List<String> types = Arrays.asList(c.query.getOrDefault("types", "owned,authorized,inviting").split(","));
        String roles = c.query.get("roleIds");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Vehicle v : byVin.values()) {
            int role = role(v, u.accountId);
            Invitation inv = v.invitations.get(u.mobile);
            String type = role == OWNER ? "owned" : role != 0 ? "authorized" : inv != null && inv.expiresAt > System.currentTimeMillis() ? "inviting" : null;
            int roleId = role != 0 ? role : inv == null ? 0 : inv.roleId;
            if (type == null || !types.contains(type) || (roles != null && !Arrays.asList(roles.split(",")).contains(String.valueOf(roleId)))) {
                continue;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("carModel", v.modelName);
            info.put("seriesNo", v.seriesNo);
            info.put("plateNumber", v.plateNo);
            info.put("vehicleStatus", 1);
            info.put("vehicleNickname", v.modelName);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("vin", v.vin);
            // VehiclesBaseBean: type is the item's kind, vehicleType the caller's standing, vehicleStatus 1 delivered
            // (the bean reads it, and the alias as vehicleNickname, from vehicleInfo when that is present)
            b.put("type", "VEHICLE");
            b.put("vehicleType", type);
            b.put("vehicleStatus", 1);
            b.put("vehicleRoleId", roleId);
            b.put("modelName", v.modelName);
            b.put("modelId", v.modelId);
            b.put("seriesNo", v.seriesNo);
            b.put("plateNo", v.plateNo);
            b.put("alias", v.modelName);
            b.put("vehicleInfo", info);
            list.add(b);
        }
        int offset = Integer.parseInt(c.query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(c.query.getOrDefault("limit", "100"));
        return new ArrayList<>(list.subList(Math.min(offset, list.size()), Math.min(list.size(), offset + limit)));
    }

    private Object owned(Call c) {
        String me = accounts.user(c).accountId;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Vehicle v : byVin.values()) {
            if (me.equals(v.ownerId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("vin", v.vin);
                m.put("carModel", v.modelName);
                m.put("carSeries", v.seriesNo);
                m.put("plateNumber", v.plateNo);
                m.put("vehicleNickname", v.modelName);
                list.add(m);
            }
        }
        return list;
    }

    private Object permissions(Call c) {
        Vehicle v = vehicle(c);
        int role = role(v, accounts.user(c).accountId);
        if (role == 0) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no relation to this vehicle");
        }
        Map<String, Object> roleBean = new LinkedHashMap<>();
        roleBean.put("roleId", role);
        roleBean.put("name", role == OWNER ? "owner" : "family");
        Map<String, Object> res = AccountSecurity.map("role", roleBean);
        res.put("commands", new ArrayList<>());
        res.put("bles", new ArrayList<>());
        // the owner changes the car's settings (name, plate, OTA upgrades)
        res.put("business", role == OWNER ? new ArrayList<>(Arrays.asList("vehicle_settings", "OTA_settings")) : new ArrayList<>());
        return res;
    }

    private Object invite(Call c) {
        Vehicle v = vehicle(c);
        User u = accounts.user(c);
        if (role(v, u.accountId) != OWNER) {
            throw new ApiError(BackendServer.NO_ACTIVATION_JURISDICTION, "only the owner can invite");
        }
        String mobile = Accounts.mobile(c.str("recipientMobile"));
        if (mobile.equals(u.mobile)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "cannot invite yourself");
        }
        Invitation inv = new Invitation();
        inv.mobile = mobile;
        inv.initiatorId = u.accountId;
        inv.roleId = c.str("roleId") == null ? FAMILY : Integer.parseInt(c.str("roleId"));
        inv.startsAt = System.currentTimeMillis();
        inv.expiresAt = inv.startsAt + INVITATION_MS;
        v.invitations.put(mobile, inv);
        User recipient = accounts.byMobile(mobile);
        if (recipient != null) {
            messages.post(recipient.accountId, "vehicle", "Vehicle invitation", u.nickname + " invites you to use " + v.modelName + ".", "");
        }
        Map<String, Object> res = AccountSecurity.map("vin", v.vin);
        res.put("roleId", inv.roleId);
        res.put("type", "inviting");
        res.put("startsAt", inv.startsAt);
        res.put("expiresAt", inv.expiresAt);
        return res;
    }

    private Object invitation(Call c) {
        Vehicle v = vehicle(c);
        Invitation inv = pending(v, accounts.user(c).mobile);
        User from = accounts.account(inv.initiatorId);
        Map<String, Object> res = AccountSecurity.map("initiatorAccountId", from.accountId);
        res.put("initiatorInfo", AccountSecurity.map("nickname", from.nickname));
        res.put("roleId", inv.roleId);
        res.put("startsAt", String.valueOf(inv.startsAt));
        res.put("expiresAt", String.valueOf(inv.expiresAt));
        return res;
    }

    private Object accept(Call c) {
        Vehicle v = vehicle(c);
        User u = accounts.user(c);
        Invitation inv = pending(v, u.mobile);
        v.invitations.remove(u.mobile);
        v.authorized.put(u.accountId, inv.roleId);
        messages.post(inv.initiatorId, "vehicle", "Invitation accepted", u.nickname + " can now use " + v.modelName + ".", "");
        return null;
    }

    /** The owner withdraws an invitation (by recipientMobile, or all), or the recipient declines it. */
    private Object cancel(Call c) {
        Vehicle v = vehicle(c);
        User u = accounts.user(c);
        if (role(v, u.accountId) == OWNER) {
            String mobile = c.query.get("recipientMobile");
            if (mobile == null) {
                v.invitations.clear();
            } else {
                v.invitations.remove(mobile);
            }
        } else if (v.invitations.remove(u.mobile) == null) {
            throw new ApiError(BackendServer.BAD_REQUEST, "no invitation to cancel");
        }
        return null;
    }

    /** The owner revokes every authorization (or accountId's), or an authorized user gives up their own. */
    private Object revoke(Call c) {
        Vehicle v = vehicle(c);
        User u = accounts.user(c);
        int role = role(v, u.accountId);
        if (role == OWNER) {
            String who = c.query.get("accountId");
            if (who == null) {
                v.authorized.clear();
            } else {
                v.authorized.remove(who);
            }
        } else if (role != 0) {
            v.authorized.remove(u.accountId);
        } else {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no relation to this vehicle");
        }
        return null;
    }

    private Invitation pending(Vehicle v, String mobile) {
        Invitation inv = v.invitations.get(mobile);
        if (inv == null || inv.expiresAt < System.currentTimeMillis()) {
            throw new ApiError(BackendServer.BAD_REQUEST, "no pending invitation");
        }
        return inv;
    }

    Vehicle vehicle(Call c) {
        Vehicle v = byVin.get(c.match.group(1));
        if (v == null) {
            throw new ApiError(BackendServer.BAD_REQUEST, "unknown vehicle");
        }
        return v;
    }
}
