/*
 * Stand-in for the app's backend (API gateway): a small REST server on 127.0.0.1 (free port) serving the
 * endpoints the app's jobs call, in the gateway's envelope {"code":0,"msg":...,"data":...} (code 0 = success),
 * keeping its state in memory and computing each answer from the request. Start: BackendServer.start();
 * point the app at it: BackendHosts.pointAt(BackendServer.start()). Uses only the JDK's HTTP server and Gson.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** Answer codes besides 0 (success): the gateway's (ApiGatewayHttpStatus) and plain HTTP-like ones. */
    public static final int TIME_NOT_MATCH = 10001, NO_AUTHENTICATION = 10002, TOKEN_INVALID = 20001, SECURITY_NO = 30002,
            ST_ERROR = 30004,
            NO_ACTIVATION_JURISDICTION = 40001, HUMAN_VEHICLE_RELATIONSHIP_NOT_EXIST = 40002,
            BAD_REQUEST = 400, NOT_FOUND = 404, TOO_MANY = 429;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;
    private static ExecutorService workers;
    private static String baseUrl;
    private static State state;

    private BackendServer() {
    }

    /** Starts the server once (later calls return the running one) and returns its base URL, no trailing slash. */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            State st = new State();
            s.createContext("/", exchange -> serve(st, exchange));
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(pool);
            s.start();
            server = s;
            workers = pool;
            state = st;
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort();
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not bind 127.0.0.1", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            workers.shutdownNow();
            server = null;
            baseUrl = null;
            state = null;
        }
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** The owner of mobile places a car order as an intention; answers its id. */
    public static synchronized String placeIntentionOrder(String mobile) {
        return state.mallOrders.placeIntention(mobile);
    }

    /** Opens the cashier's bill of an order of the owner of mobile (amount in fen; 0 is paid on apply). */
    public static synchronized void billOrder(String mobile, String orderId, String name, int amountFen) {
        state.cashier.bill(mobile, orderId, name, amountFen);
    }

    /** The billed order's cashier also offers the company bank transfer (paid offline). */
    public static synchronized void offerBankTransfer(String orderId) {
        state.cashier.offerTransfer(orderId);
    }

    /** The owner of mobile orders a mall commodity of a type (unpaid); answers its id. */
    public static synchronized String placeCommodityOrder(String mobile, String type, String productName, int amountFen) {
        return state.commodityOrders.place(mobile, type, productName, amountFen);
    }

    /** The unpaid commodity order is paid. */
    public static synchronized void payCommodityOrder(String orderId) {
        state.commodityOrders.paid(orderId);
    }

    /** The provider of a paid service order (commodity order) puts its rights into effect. */
    public static synchronized void effectCommodityOrder(String orderId) {
        state.commodityOrders.effect(orderId);
    }

    /** The payment app confirms the owner of mobile's password-free signing of a channel (T040401 …). */
    public static synchronized void confirmFreePay(String mobile, String channelType) {
        state.freePay.confirm(mobile, channelType);
    }

    /** A commodity order's status, or null once deleted. */
    public static synchronized String commodityOrderStatus(String orderId) {
        return state.commodityOrders.status(orderId);
    }

    /** Whether the order's bill is paid. */
    public static synchronized boolean orderPaid(String orderId) {
        return state.cashier.paid(orderId);
    }

    /** Whether the order was cancelled (its cashier left without paying). */
    public static synchronized boolean orderCancelled(String orderId) {
        return state.cashier.cancelled(orderId);
    }

    /** The mall publishes a car variant (price and booking amount in fen). */
    public static synchronized void publishCarVariant(String productId, String variantId, String name, int priceFen, int bookingFen) {
        state.carPurchases.publish(productId, variantId, name, priceFen, bookingFen);
    }

    /** The car variant has the item of a configurator option (as its "optionId-itemId" attribute). */
    public static synchronized void configureCarVariant(String variantId, int optionId, String optionName, int itemId, String itemName) {
        state.carPurchases.configure(variantId, optionId, optionName, itemId, itemName);
    }

    /** A copy of the mall order (type INTENTION/PURCHASE, inviterAccountId, invoiceId, invoiceEmails …), or null. */
    public static synchronized Map<String, Object> mallOrder(String orderId) {
        return state.mallOrders.copyOf(orderId);
    }

    /** The last SMS code sent to a mobile (the phone's inbox), or null. */
    public static synchronized String lastSmsCode(String mobile) {
        return state == null ? null : state.accounts.lastSmsCode(mobile);
    }

    /** Publishes an app release that the version check offers and /downloads serves. */
    public static synchronized void publishRelease(String packageName, String versionName, int versionCode,
                                                   int minVersionCode, String desc, byte[] apk) {
        state.releases.publish(packageName, versionName, versionCode, minVersionCode, desc, apk);
    }

    /** Hands a vehicle to the owner of mobile (the account is opened if needed), as the dealer's delivery does. */
    public static synchronized void deliverVehicle(String mobile, String vin, String modelName) {
        state.vehicles.deliver(mobile, vin, modelName);
    }

    /** A delivery of a vehicle of the model with this id (VehiclesBaseBean.modelId). */
    public static synchronized void deliverVehicle(String mobile, String vin, String modelName, String modelId) {
        state.vehicles.deliver(mobile, vin, modelName, modelId);
    }

    /** The car reports its battery level (%) and charge status (50 charging) to the vehicle cloud. */
    public static synchronized void reportCharge(String vin, int residueBattery, int chargeStatus) {
        state.charge.report(vin, residueBattery, chargeStatus);
    }

    /** The maker publishes a software release for the car (protocols: name/url pairs to accept). */
    public static synchronized void publishOta(String vin, String version, String note, String... protocols) {
        state.ota.publish(vin, version, note, protocols);
    }

    /** The car's plus membership is bought (its renewal buys productId/variantId), valid until validTo ("yyyy-MM-dd HH:mm:ss"). */
    public static synchronized void grantPlus(String vin, String title, String productId, String variantId, String validTo) {
        state.profiles.grantPlus(vin, title, productId, variantId, validTo);
    }

    /** The car comes with the lifetime warranty (title as the rights service shows it). */
    public static synchronized void grantLifetimeWarranty(String vin, String title) {
        state.profiles.grantLifetimeWarranty(vin, title);
    }

    /** The car reports where it parked (GPS lat/lon, heading in degrees, city and address); its cameras take a photo there. */
    public static synchronized void parkCar(String vin, double lat, double lon, float dir, String city, String address) {
        state.parkedCars.park(vin, lat, lon, dir, city, address);
    }

    /** How many parking photos the car has taken. */
    public static synchronized int parkingPhotoCount(String vin) {
        return state.parkedCars.photoCount(vin);
    }

    /** The car reports one tire (fl, fr, rl, rr): pressure in kPa, temperature in °C ("-2147483648" when unmeasured). */
    public static synchronized void reportTire(String vin, String tire, String pressure, String temperature) {
        state.tires.report(vin, tire, pressure, temperature);
    }

    /** The maker plans a maintenance item for the car: due periodDays after it was last done (lastDoneAt, epoch ms). */
    public static synchronized void planMaintenance(String vin, String itemNo, String name, String explain, int periodDays, long lastDoneAt) {
        state.maintenance.plan(vin, itemNo, name, explain, periodDays, lastDoneAt);
    }

    /** When the car's maintenance item was last done (epoch ms), or null. */
    public static synchronized Long maintainedAt(String vin, String itemNo) {
        return state.maintenance.lastDoneAt(vin, itemNo);
    }

    /** When the car's OTA upgrade is scheduled (epoch ms), or null. */
    public static synchronized Long otaScheduledAt(String vin) {
        return state.ota.scheduledAt(vin);
    }

    /** The pick-up orders placed for a car, oldest first. */
    public static synchronized List<Map<String, Object>> pickUpOrders(String vin) {
        return state.pickUpCars.ordersOf(vin);
    }

    /** The destinations shared to a car (ShareLocationActivity), oldest first. */
    public static synchronized List<String> carDestinations(String vin) {
        return state.carShares.destinations(vin);
    }

    /** The owner of mobile sets the account's security code (MFA safecode). */
    /** The messages synced to the car (type, source, content), oldest first. */
    public static synchronized List<Map<String, String>> carMessages(String vin) {
        return state.carShares.messages(vin);
    }

    /** The test drives started on the car, each as {accountId, startedAt}, oldest first. */
    public static synchronized List<Map<String, Object>> testDrives(String vin) {
        return state.testDrives.of(vin);
    }

    public static synchronized void setSafeCode(String mobile, String code) {
        state.security.setSafeCode(state.accounts.userFor(mobile), code);
    }

    /** Binds a home charger pile (serial sn) to the owner of mobile, as its installation does. */
    public static synchronized void installPile(String mobile, String sn, String name, String address, int mode) {
        state.vehicleSettings.installPile(mobile, sn, name, address, mode);
    }

    /** The pile (serial sn) reports a new state: FREE, WAITING, CHARGING (opens a charging order), OFFLINE, UPDATING, RESTARTING. */
    public static synchronized void reportPileStatus(String sn, String status) {
        state.vehicleSettings.reportPileStatus(sn, status);
    }

    /**
     * Offers every device a code patch of the app build versionName/versionCode: the mobile rule
     * "patch_<versionName>_<versionCode>" (dots dropped) holds its download URL, MD5 and versions; /downloads serves the zip.
     */
    public static synchronized void publishPatch(String versionName, String versionCode, String patchVersion, byte[] zip) {
        Map<String, String> patch = new LinkedHashMap<>();
        patch.put("url", baseUrl() + state.releases.publishPatch(patchVersion, zip));
        patch.put("md5", GatewayKeys.hex(GatewayKeys.digest("MD5", zip)));
        patch.put("versionName", versionName);
        patch.put("versionCode", versionCode);
        patch.put("patchVersion", patchVersion);
        state.grayRules.publish(("patch_" + versionName + "_" + versionCode).replace(".", ""), new Gson().toJson(patch), new java.util.HashSet<>());
    }

    /** Publishes a mobile rule (remote switch) for the given devices, or for every device when none are named. */
    public static synchronized void publishMobileRule(String key, Object value, String... deviceIds) {
        state.grayRules.publish(key, value, new java.util.HashSet<>(java.util.Arrays.asList(deviceIds)));
    }

    /** The IDaaS web login page signs the owner of mobile in: its accountId, id_token and refresh_token. */
    public static synchronized Map<String, String> idaasWebLogin(String mobile) {
        return state.idaas.webLogin(mobile);
    }

    /** Whether the IDaaS IM account exchange gave imId out (the IM cloud takes only those). */
    public static synchronized boolean imAccountRegistered(String imId) {
        return state != null && state.idaas.imAccountGiven(imId);
    }

    /** Another account sends a chat message: it reaches the receiver's IM messages (unread). Answers the message. */
    public static synchronized com.qiyukf.nimlib.sdk.msg.model.IMMessage deliverImMessage(String fromAccountId, String toAccountId, String text) {
        return com.qiyukf.nimlib.sdk.msg.LocalIm.INSTANCE.deliver(Idaas.imId(fromAccountId), Idaas.imId(toAccountId), text);
    }

    /** Signs the owner of mobile in (the account is opened if needed), as a login does: its accountId and token. */
    public static synchronized Map<String, String> signIn(String mobile) {
        Accounts.Session s = state.accounts.openSession(state.accounts.userFor(mobile).accountId);
        return Map.of("accountId", s.accountId, "token", s.access);
    }

    /** A server event puts a message (category notice, vehicle …) into the account's inbox. */
    public static synchronized void postMessage(String accountId, String category, String title, String summary) {
        state.messages.post(accountId, category, title, summary, null);
    }

    /** The operator opens a community circle (the accounts named are members); answers its groupId. */
    public static synchronized String openCircle(String name, String surfacePlot, String... memberIds) {
        return state.circles.openCircle(name, surfacePlot, memberIds);
    }

    /** The operator gives a circle a tab: channelId, its name and code (all, proposal, feedback). */
    public static synchronized void addCircleChannel(String groupId, String channelId, String name, String code) {
        state.circleDetails.addChannel(groupId, channelId, name, code);
    }

    /** The operator sets the introduction page an outsider of the circle sees. */
    public static synchronized void introduceCircle(String groupId, String url) {
        state.circleDetails.introduce(groupId, url);
    }

    /** The operator opens a proposal in a circle over some of its posts; answers its id. */
    public static synchronized String openProposal(String groupId, String name, String typeName, String... postIds) {
        return state.circleDetails.openProposal(groupId, name, typeName, postIds);
    }

    /** The maker's side files a feedback work order of an account's car in a circle. */
    public static synchronized void fileFeedbackLog(String groupId, String accountId, String workOrderId, String vin, String nickname, String status, String text) {
        state.circleDetails.fileLog(groupId, accountId, workOrderId, vin, nickname, status, text);
    }

    /** The operator adds a community channel under parentKey (null: a root); targetType 1 lists posts, targetValue its feed. */
    public static synchronized void publishChannel(String parentKey, String key, String name, int targetType, String targetValue) {
        state.circles.publishChannel(parentKey, key, name, targetType, targetValue);
    }

    /** An operator places a banner (feed type 100, its style) at a slot of the community feed's first page; its one piece opens a target; answers its id. */
    public static synchronized String placeOperation(int recommendIndex, int style, String title, int targetType, String productId,
            String name, String image, String website) {
        return state.community.placeOperation(recommendIndex, style, title, targetType, productId, name, image, website);
    }

    /** An editor publishes an article (type 1) or a news special (type 4) into the community feed; answers its id. */
    public static synchronized String publishEditorial(int type, String title, String cover) {
        return state.community.publishEditorial(type, title, cover);
    }

    /** An editor features published articles in a news special. */
    public static synchronized void featureInSpecial(String specialId, String... postIds) {
        state.community.feature(specialId, postIds);
    }

    /**
     * The operator publishes an operation slot of a style (14: a detail page's live-stream banner) with its items
     * (OperationBean fields; a live stream's: liveId, hasAppointmentModule, toAppointShow, hasAppointedShow), shown in
     * regions (none: everywhere). Post details name every slot.
     */
    public static synchronized void publishOperation(int id, int style, String title, List<Map<String, Object>> items, String... regions) {
        state.circles.publishOperation(id, style, title, items, new java.util.HashSet<>(java.util.Arrays.asList(regions)));
    }

    /** The object stored at a URL the object storage handed out (null when none). */
    public static synchronized byte[] storedObject(String url) {
        String path = java.net.URI.create(url).getPath();
        return path.startsWith("/v1/") ? state.objects.objects.get(path.substring("/v1/".length())) : null;
    }

    /** The keys of the objects stored in a bucket. */
    public static synchronized List<String> storedObjects(String bucket) {
        List<String> keys = new ArrayList<>();
        state.objects.objects.keySet().forEach(k -> { if (k.startsWith(bucket + "/")) keys.add(k.substring(bucket.length() + 1)); });
        return keys;
    }

    /** The tracked events the account of mobile sent, each as sent, oldest first. */
    public static synchronized List<Map<String, String>> trackedEvents(String mobile) {
        return state.tracker.eventsOf("account:" + state.accounts.userFor(mobile).accountId);
    }

    /** The feedback (suggestion) last sent, as kept: from, content, images, fileKey …; null when none. */
    public static synchronized Map<String, Object> lastSuggestion() {
        return state.feedback.lastSuggestion();
    }

    /** One request: path groups, query, JSON body and headers. */
    static final class Call {
        final String method, path;
        final Map<String, String> query, headers;
        final JsonObject body;
        final byte[] raw;
        Matcher match;

        Call(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] raw, JsonObject body) {
            this.raw = raw;
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        String str(String field) {
            JsonElement e = body.get(field);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int integer(String field, int fallback) {
            JsonElement e = body.get(field);
            return e == null || e.isJsonNull() ? fallback : e.getAsInt();
        }
    }

    /** A refusal: answered in the envelope with this code and message. */
    static class ApiError extends RuntimeException {
        final int code;
        final Object data;

        ApiError(int code, String msg) {
            this(code, msg, null);
        }

        ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A success answered with a message of its own (the envelope's msg, which the app shows) and no data. */
    static final class Said {
        final String msg;

        Said(String msg) {
            this.msg = msg;
        }
    }

    /** No route serves the call: answered with HTTP 404. */
    static final class NoRoute extends ApiError {
        NoRoute(String what) {
            super(NOT_FOUND, "no such endpoint: " + what);
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    /** Routes: "METHOD path-regex" to handler; the first match answers. */
    static final class Routes {
        private final List<Object[]> list = new ArrayList<>();

        void add(String method, String pathRegex, Handler handler) {
            list.add(new Object[]{method, Pattern.compile(pathRegex), handler});
        }

        Object dispatch(Call call) {
            for (Object[] r : list) {
                Matcher m = ((Pattern) r[1]).matcher(call.path);
                if (r[0].equals(call.method) && m.matches()) {
                    call.match = m;
                    return ((Handler) r[2]).handle(call);
                }
            }
            throw new NoRoute(call.method + " " + call.path);
        }
    }

    /** All state of one server run. */
    static final class State {
        final GatewayKeys keys = new GatewayKeys();
        final Accounts accounts = new Accounts(keys);
        final RemoteConfig config = new RemoteConfig();
        final Messages messages = new Messages(accounts);
        final AccountSecurity security = new AccountSecurity(accounts, messages);
        final Feedback feedback = new Feedback(accounts, keys);
        final AppReleases releases = new AppReleases(keys);
        final Certificates certificates = new Certificates(accounts);
        final Vehicles vehicles = new Vehicles(accounts, messages);
        final Barcodes barcodes = new Barcodes(accounts, vehicles);
        final GrayRules grayRules = new GrayRules(keys);
        final ChargeSettings charge = new ChargeSettings(accounts, vehicles);
        final VehicleControl control = new VehicleControl(accounts, vehicles, charge);
        final Circles circles = new Circles(accounts);
        final Community community = new Community(accounts, circles);
        final Tsp tsp = new Tsp();
        final Idaas idaas = new Idaas(accounts);
        final Chat chat = new Chat(accounts);
        final M01Vehicles m01 = new M01Vehicles();
        final BleKeys bleKeys = new BleKeys();
        final Installs installs = new Installs();
        final VehicleSettings vehicleSettings = new VehicleSettings(accounts, vehicles);
        final VehicleOta ota = new VehicleOta(accounts, vehicles);
        final VehicleProfiles profiles = new VehicleProfiles(accounts, vehicles);
        final ParkedCars parkedCars = new ParkedCars(accounts, vehicles);
        final TireAlarms tires = new TireAlarms(accounts, vehicles);
        final Claims claims = new Claims(accounts, vehicles);
        final MaintenancePlans maintenance = new MaintenancePlans(accounts, vehicles);
        final CarShares carShares = new CarShares(accounts, vehicles);
        final TestDrives testDrives = new TestDrives(accounts, vehicles);
        final Tracker tracker = new Tracker(accounts, keys);
        final Routes routes = new Routes();
        final CommodityOrders commodityOrders = new CommodityOrders(accounts).on(routes);
        final MallOrders mallOrders = new MallOrders(accounts);
        final PickUpCars pickUpCars = new PickUpCars(accounts, vehicles);
        final Cashier cashier = new Cashier(accounts);
        final FreePay freePay = new FreePay(accounts);
        final CarPurchases carPurchases = new CarPurchases(accounts, mallOrders, cashier);
        final CircleDetails circleDetails = new CircleDetails(accounts, community, circles).on(routes);
        final FeedTabs feedTabs = new FeedTabs(community).on(routes);
        final ObjectStorage objects = new ObjectStorage().on(routes);

        State() {
            keys.register(routes);
            accounts.register(routes);
            security.register(routes);
            messages.register(routes);
            config.register(routes);
            feedback.register(routes);
            releases.register(routes);
            certificates.register(routes);
            vehicles.register(routes);
            barcodes.register(routes);
            grayRules.register(routes);
            control.register(routes);
            claims.register(routes);
            new Questions(accounts, community).register(routes);
            community.register(routes);
            community.votes = new Votes(accounts, community);
            community.votes.register(routes);
            circles.register(routes);
            chat.register(routes);
            m01.register(routes);
            bleKeys.register(routes);
            installs.register(routes);
            new Searches(accounts, community).register(routes);
            new Feed(accounts).register(routes);
            new Topics(community).register(routes);
            new Places(accounts, community).register(routes);
            new Regions().register(routes);
            new Addresses(accounts).register(routes);
            tracker.register(routes);
            new ServiceCars(accounts, vehicles).register(routes);
            new ServiceCenters().register(routes);
            vehicleSettings.register(routes);
            ota.register(routes);
            charge.register(routes);
            profiles.register(routes);
            parkedCars.register(routes);
            tires.register(routes);
            maintenance.register(routes);
            carShares.register(routes);
            new Friends(accounts, community).register(routes);
            new ShortLinks().register(routes);
            new DeliveryTimes().register(routes);
            freePay.register(routes);
            mallOrders.register(routes);
            pickUpCars.register(routes);
            new PickUpOrderDetails(accounts, pickUpCars).register(routes);
            new ServiceOrders(accounts, vehicles, pickUpCars).register(routes);
            cashier.register(routes);
            new PushSettings(accounts).register(routes);
            new CarOwners(accounts).register(routes);
            carPurchases.register(routes);
            new CarPlans(accounts, mallOrders, carPurchases).register(routes);
            testDrives.register(routes);
            accounts.certificates = certificates;
        }
    }

    private static void serve(State st, HttpExchange ex) throws IOException {
        byte[] apk = ex.getRequestURI().getPath().startsWith("/downloads/") ? st.releases.download(ex.getRequestURI().getPath()) : null;
        if (apk != null) {
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(apk);
            }
            return;
        }
        if (ObjectStorage.serves(ex.getRequestURI().getPath())) { st.objects.respond(ex); return; }   // BOS: its own statuses, no envelope
        if (Idaas.serves(ex.getRequestURI().getPath())) { st.idaas.respond(ex, read(ex)); return; }   // the IDaaS service: plain OAuth JSON
        if (Tsp.serves(ex.getRequestURI().getPath())) {   // the vehicle cloud's own services: no gateway envelope
            st.tsp.respond(ex, read(ex));
            return;
        }
        int http = 200;
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Call call = read(ex);
            // Gateway headers: a named key must be live and the request's signature, body digest and time must hold.
            st.keys.checkHeaders(call);
            Object data = st.routes.dispatch(call);
            envelope.put("code", 0);
            envelope.put("msg", data instanceof Said ? ((Said) data).msg : "success");
            envelope.put("data", data instanceof Said ? null : data);
            envelope.put("errors", new ArrayList<>());   // the v2 envelope's error list: empty on success
        } catch (ApiError e) {
            http = e instanceof NoRoute ? 404 : 200;
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
            envelope.put("data", e.data);
        } catch (RuntimeException e) {
            envelope.put("code", BAD_REQUEST);
            envelope.put("msg", "bad request: " + e);
            envelope.put("data", null);
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> m = new HashMap<>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Call read(HttpExchange ex) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JsonObject body = new JsonObject();
        if (text.startsWith("{")) {
            body = JsonParser.parseString(text).getAsJsonObject();
        } else if (text.startsWith("[")) {
            body.add("items", JsonParser.parseString(text));
        } else if (!text.isEmpty()) {
            // OAuth-style form bodies (grant_type=…&refresh_token=…).
            for (Map.Entry<String, String> e : form(text).entrySet()) {
                body.addProperty(e.getKey(), e.getValue());
            }
        }
        String rawQuery = ex.getRequestURI().getRawQuery();
        Map<String, String> query = rawQuery == null ? new HashMap<>() : form(rawQuery);
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        return new Call(ex.getRequestMethod(), path.isEmpty() ? "/" : path, query, headers, raw, body);
    }
}
