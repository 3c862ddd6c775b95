/*
 * Stand-in for the app's backend (API gateway): the mall's shipping addresses (MallApi /mall-api/v1-0/addresses).
 * Each account keeps its own list, newest first; a contact needs a name and an 11-digit mobile; the first address
 * and any address saved as default become the only default; the list pages by offset and limit. An address names its
 * province, city and county from their ids (the region catalogue).
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class Addresses {

    private final Accounts accounts;
    private final Map<String, List<Map<String, Object>>> byAccount = new ConcurrentHashMap<>();
    private int nextId = 1;

    Addresses(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/mall-api/v1-0/addresses", this::list);
        r.add("POST", "/mall-api/v1-0/addresses", c -> save(c, null));
        r.add("PUT", "/mall-api/v1-0/addresses", c -> save(c, c.str("addressId")));
        r.add("DELETE", "/mall-api/v1-0/addresses/([^/]+)", this::delete);
    }

    private List<Map<String, Object>> of(Call c) {
        return byAccount.computeIfAbsent(accounts.user(c).accountId, k -> new ArrayList<>());
    }

    private synchronized Object list(Call c) {
        List<Map<String, Object>> all = of(c);
        int offset = Integer.parseInt(c.query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(c.query.getOrDefault("limit", "10"));
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
    }

    private synchronized Object save(Call c, String addressId) {
        List<Map<String, Object>> all = of(c);
        String name = c.str("contactName"), tel = c.str("contactTel");
        if (name == null || name.trim().isEmpty() || tel == null || !tel.matches("1\\d{10}")) {
            throw new ApiError(BackendServer.BAD_REQUEST, "contact name and an 11-digit mobile are required");
        }
        Map<String, Object> a = addressId == null ? new LinkedHashMap<>() : find(all, addressId);
        if (addressId == null) {
            a.put("addressId", String.valueOf(nextId++));
            a.put("userId", accounts.user(c).accountId);
            all.add(0, a);
        }
        for (String f : new String[]{"contactName", "contactTel", "provinceId", "cityId", "countyId", "address"}) {
            a.put(f, c.str(f));
        }
        for (String level : new String[]{"province", "city", "county"}) {
            a.put(level + "Name", Regions.name(c.str(level + "Id")));
        }
        boolean isDefault = c.integer("isDefault", 0) == 1 || all.size() == 1;
        if (isDefault) {
            all.forEach(o -> o.put("isDefault", 0));
        }
        a.put("isDefault", isDefault ? 1 : 0);
        return a;
    }

    private synchronized Object delete(Call c) {
        List<Map<String, Object>> all = of(c);
        all.remove(find(all, c.match.group(1)));
        return null;
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, String addressId) {
        return all.stream().filter(a -> a.get("addressId").equals(addressId)).findFirst()
                .orElseThrow(() -> new ApiError(BackendServer.NOT_FOUND, "no such address: " + addressId));
    }
}
