package stubs.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Stand-in for the vehicle cloud's maintenance plan (VehicleService2 getMaintPlan, resetMaintenanceItem): the maker
 * plans a car's maintenance items (planMaintenance: an item falls due periodDays after it was last done); the plan
 * answers each item's last and next date and how far off it is, and the owner marks an item maintained, which
 * counts its next date from now. Family members read the plan but may not mark items.
 */
final class MaintenancePlans {

    static final class Item {
        String itemNo, name, explain;
        int periodDays;
        long lastDoneAt;
    }

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final Map<String, Map<String, Item>> plans = new ConcurrentHashMap<>();

    MaintenancePlans(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/ssp-as-mobile-api/v1-0/vehicles/maint/plan/([^/]+)", this::plan);
        r.add("POST", "/ssp-as-mobile-api/v1-0/vehicles/maint/item/reset", this::reset);
    }

    synchronized void plan(String vin, String itemNo, String name, String explain, int periodDays, long lastDoneAt) {
        Item item = new Item();
        item.itemNo = itemNo;
        item.name = name;
        item.explain = explain;
        item.periodDays = periodDays;
        item.lastDoneAt = lastDoneAt;
        plans.computeIfAbsent(vin, k -> new LinkedHashMap<>()).put(itemNo, item);
    }

    synchronized Long lastDoneAt(String vin, String itemNo) {
        Item item = plans.getOrDefault(vin, new LinkedHashMap<>()).get(itemNo);
        return item == null ? null : item.lastDoneAt;
    }

    private int role(String vin, Call c) {
        Vehicles.Vehicle v = vin == null ? null : vehicles.byVin.get(vin);
        int role = v == null ? 0 : vehicles.role(v, accounts.user(c).accountId);
        if (role == 0) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no such vehicle of yours");
        }
        return role;
    }

    private synchronized Object plan(Call c) {
        String vin = c.match.group(1);
        boolean owner = role(vin, c) == Vehicles.OWNER;
        long now = System.currentTimeMillis();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Item item : plans.getOrDefault(vin, new LinkedHashMap<>()).values()) {
            long next = item.lastDoneAt + TimeUnit.DAYS.toMillis(item.periodDays);
            long days = TimeUnit.MILLISECONDS.toDays(Math.abs(next - now));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("itemNo", item.itemNo);
            m.put("itemName", item.name);
            m.put("itemExplain", item.explain);
            m.put("maintMileageType", 0);
            m.put("periodMonth", item.periodDays / 30);
            m.put("maintTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.lastDoneAt)));
            m.put("nextMaintTime", next);
            m.put("reminderMessage", next >= now ? "Due in " + days + " days" : "Overdue by " + days + " days");
            m.put("resetable", owner ? 1 : 0);
            items.add(m);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("vehicleMaintPlans", items);
        return res;
    }

    private synchronized Object reset(Call c) {
        String vin = c.str("vin");
        if (role(vin, c) != Vehicles.OWNER) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "only the owner marks maintenance");
        }
        Item item = plans.getOrDefault(vin, new LinkedHashMap<>()).get(c.str("itemNo"));
        if (item == null) {
            throw new ApiError(BackendServer.NOT_FOUND, "no such maintenance item");
        }
        item.lastDoneAt = System.currentTimeMillis();
        return null;
    }
}
