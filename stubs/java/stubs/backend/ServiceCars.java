package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.Accounts.User;
import stubs.backend.BackendServer.Call;

/**
 * Stand-in for the account service's list of the caller's cars that service and feedback pages pick
 * from (VehicleService2.listVehicles): each car the caller owns or is authorized on, with its model,
 * series and plate; a car counts as delivered (vehicleStatus 1).
 */
final class ServiceCars {

    private final Accounts accounts;
    private final Vehicles vehicles;

    ServiceCars(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/aisp-account-api/v1-0/vehicles", this::list);
    }

    private Object list(Call c) {
        User u = accounts.user(c);
        List<Map<String, Object>> cars = new ArrayList<>();
        for (Vehicles.Vehicle v : vehicles.byVin.values()) {
            if (vehicles.role(v, u.accountId) == 0) {
                continue;
            }
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("vin", v.vin);
            car.put("vehicleNickname", v.modelName);
            car.put("variableModel", v.modelName);
            car.put("carSeries", v.seriesNo);
            car.put("plateNumber", v.plateNo);
            car.put("vehicleStatus", 1);
            cars.add(car);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("vehicleBasicList", cars);
        return res;
    }
}
