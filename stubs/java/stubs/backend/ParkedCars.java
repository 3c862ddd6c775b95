package stubs.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Stand-in for where the vehicle cloud says a car is parked and what its surround cameras saw (VehicleService2
 * getVehicleLocation, getParkingPhotos, takePhoto, getPhotoResult). A car reports where it parked (parkCar, the
 * car's side: GPS coordinates, heading, city and address); its owner may ask it for a new parking photo, which
 * the car takes in TAKE_MS: until then the result reads "taking" (state 1), after it the photo is the car's
 * latest (state 0). Family members see the car and its photos but may not ask for one.
 */
final class ParkedCars {

    static final long TAKE_MS = 1500;

    static final class Parked {
        double lat, lon;
        float dir;
        String city, address, photoBase;
        final List<Map<String, Object>> photos = new ArrayList<>();
        long lastPhotoAt;
        Long takingSince;
    }

    private final Accounts accounts;
    private final Vehicles vehicles;
    private final Map<String, Parked> parked = new ConcurrentHashMap<>();

    ParkedCars(Accounts accounts, Vehicles vehicles) {
        this.accounts = accounts;
        this.vehicles = vehicles;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/ssp-as-mobile-api/v1-0/vehicles/([^/]+)/location", this::location);
        r.add("GET", "/ssp-as-mobile-api/v1-0/vehicles/([^/]+)/parking-photos", this::photos);
        r.add("POST", "/ssp-as-mobile-api/v1-0/vehicles/svm/take-photo", this::takePhoto);
        r.add("GET", "/ssp-as-mobile-api/v1-0/vehicles/svm/photo-result/([^/]+)", this::photoResult);
    }

    /** The car parks at lat/lon (GPS, WGS-84) facing dir (degrees); its cameras take the first photo there. */
    synchronized void park(String vin, double lat, double lon, float dir, String city, String address) {
        Parked p = new Parked();
        p.lat = lat;
        p.lon = lon;
        p.dir = dir;
        p.city = city;
        p.address = address;
        p.photoBase = BackendServer.baseUrl() + "/parking-photos/" + vin + "/";
        addPhoto(p, System.currentTimeMillis());
        parked.put(vin, p);
    }

    synchronized int photoCount(String vin) {
        Parked p = parked.get(vin);
        return p == null ? 0 : p.photos.size();
    }

    private void addPhoto(Parked p, long at) {
        String url = p.photoBase + (p.photos.size() + 1) + ".jpg";
        Map<String, Object> photo = new LinkedHashMap<>();
        photo.put("photoName", "front");
        photo.put("photoUrl", url);
        photo.put("thumbnail", url + "?thumbnail");
        photo.put("rearviewFolded", 0);
        p.photos.add(0, photo);
        p.lastPhotoAt = at;
    }

    /** The caller's parked car (role >= owner or family), else the gateway's relationship error. */
    private Parked car(String vin, Call c, boolean ownerOnly) {
        Vehicles.Vehicle v = vin == null ? null : vehicles.byVin.get(vin);
        int role = v == null ? 0 : vehicles.role(v, accounts.user(c).accountId);
        if (role == 0 || (ownerOnly && role != Vehicles.OWNER)) {
            throw new ApiError(BackendServer.HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST, "no such vehicle of yours");
        }
        Parked p = parked.get(vin);
        if (p == null) {
            throw new ApiError(BackendServer.NOT_FOUND, "the car has not reported where it is");
        }
        // a photo asked for is taken once TAKE_MS has passed
        if (p.takingSince != null && System.currentTimeMillis() - p.takingSince >= TAKE_MS) {
            addPhoto(p, p.takingSince + TAKE_MS);
            p.takingSince = null;
        }
        return p;
    }

    private synchronized Object location(Call c) {
        Parked p = car(c.match.group(1), c, false);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("lat", p.lat);
        res.put("lon", p.lon);
        res.put("dir", p.dir);
        res.put("city", p.city);
        res.put("address", p.address);
        return res;
    }

    private synchronized Object photos(Call c) {
        String vin = c.match.group(1);
        Parked p = car(vin, c, false);
        Vehicles.Vehicle v = vehicles.byVin.get(vin);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("takePhotoSupport", 1);
        res.put("isPermitted", vehicles.role(v, accounts.user(c).accountId) == Vehicles.OWNER ? 1 : 0);
        res.put("picTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(p.lastPhotoAt)));
        res.put("picTimestamp", p.lastPhotoAt);
        res.put("pictures", new ArrayList<>(p.photos.subList(0, 1)));
        return res;
    }

    private synchronized Object takePhoto(Call c) {
        String vin = c.str("vin");
        Parked p = car(vin, c, true);
        if (p.takingSince != null) {
            throw new ApiError(BackendServer.TOO_MANY, "the car is taking a photo");
        }
        p.takingSince = System.currentTimeMillis();
        return vin + "-" + p.takingSince;
    }

    private synchronized Object photoResult(Call c) {
        Parked p = car(c.match.group(1), c, false);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("state", p.takingSince == null ? 0 : 1);
        res.put("stateDesc", p.takingSince == null ? "taken" : "taking");
        return res;
    }
}
