/*
 * Stand-in for the app's backend (API gateway): the gateway's key suites. POST /ddes/v1-0|v1-1/app/key-suite
 * (KeySuiteApi) issues a device a key id with an AES and an HMAC secret, valid for a week, and revokes the key
 * the device held before; the answer is signed (HMAC-SHA256 with the new HMAC secret over requestId, keyId and
 * validTo; spPublicKeySign is the server's ECDSA signature of that sign). Every other request is checked as
 * ApiGateway.sign makes it: a key named in X-CHJ-Key must be live; X-CHJ-Sign, when sent, is HMAC-SHA256
 * (hex or Base64) with the key's hmacKey over the "\n"-joined X-CHJ-Env, X-CHJ-APP-Version, key id,
 * X-CHJ-Deviceid, method, Accept, Content-Language, Content-MD5, Content-Type, X-CHJ-Timestamp, X-CHJ-Nonce;
 * Content-MD5 is the hex MD5 of the body; the timestamp lies within five minutes; a nonce is used once.
 */
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class GatewayKeys {

    static final long KEY_LIFETIME_MS = 7L * 24 * 3600 * 1000;
    /** Requests whose timestamp lies further than this from the server's clock are refused. */
    static final long CLOCK_SKEW_MS = 5L * 60 * 1000;
    static final SecureRandom RANDOM = new SecureRandom();
    /** The Content-Type the app's gateway headers carry (BaseSdkManager). */
    static final String DEFAULT_CONTENT_TYPE = "application/json;charset=UTF-8";

    static final class Key {
        String keyId, deviceId, aesKey, hmacKey;
        long validFrom, updateFrom, validTo;
        boolean revoked;
    }

    private final Map<String, Key> byId = new ConcurrentHashMap<>();
    private final Map<String, String> keyOfDevice = new ConcurrentHashMap<>();
    private final Set<String> nonces = new HashSet<>();
    private final KeyPair serverKey;

    GatewayKeys() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(256);
            serverKey = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void register(BackendServer.Routes routes) {
        routes.add("POST", "/ddes/v1-[01]/app/key-suite", this::keySuite);
        routes.add("POST", "/bcs-kms-jwt/jwt/iot2/v1-0", this::iot2Jwt);
    }

    /** Refuses a call whose gateway headers do not hold (the key-suite request itself names no key). */
    void checkHeaders(Call call) {
        String md5 = call.header("Content-MD5");
        if (!isBlank(md5) && !md5.equalsIgnoreCase(hex(digest("MD5", call.raw)))) {
            throw new ApiError(BackendServer.NO_AUTHENTICATION, "Content-MD5 does not match the body");
        }
        String ts = call.header("X-CHJ-Timestamp");
        if (!isBlank(ts) && Math.abs(System.currentTimeMillis() - Long.parseLong(ts.trim())) > CLOCK_SKEW_MS) {
            throw new ApiError(BackendServer.TIME_NOT_MATCH, "timestamp does not match the server time");
        }
        String keyId = call.header("X-CHJ-Key");
        if (isBlank(keyId) || call.path.endsWith("/app/key-suite")) {
            return;
        }
        Key k = live(keyId);
        if (k == null) {
            throw new ApiError(BackendServer.NO_AUTHENTICATION, "gateway key invalid or expired");
        }
        String nonce = call.header("X-CHJ-Nonce");
        if (!isBlank(nonce)) {
            synchronized (nonces) {
                if (!nonces.add(keyId + "|" + nonce)) {
                    throw new ApiError(BackendServer.NO_AUTHENTICATION, "nonce already used");
                }
            }
        }
        String sign = call.header("X-CHJ-Sign");
        if (!isBlank(sign) && !signed(call, k, sign)) {
            throw new ApiError(BackendServer.NO_AUTHENTICATION, "X-CHJ-Sign does not match HMAC-SHA256(hmacKey, string to sign)");
        }
    }

    /** The signer reads Content-Type before OkHttp sets it, so its value may lack the space or be the app default. */
    private static boolean signed(Call call, Key k, String sign) {
        String ct = call.header("Content-Type");
        String[] types = isBlank(ct) ? new String[]{"", DEFAULT_CONTENT_TYPE} : new String[]{ct, ct.replace("; ", ";")};
        for (String type : types) {
            String text = String.join("\n", nz(call.header("X-CHJ-Env")), nz(call.header("X-CHJ-APP-Version")),
                    call.header("X-CHJ-Key"), nz(call.header("X-CHJ-Deviceid")), call.method, nz(call.header("Accept")),
                    nz(call.header("Content-Language")), nz(call.header("Content-MD5")), type,
                    nz(call.header("X-CHJ-Timestamp")), nz(call.header("X-CHJ-Nonce")));
            byte[] mac = hmac(k.hmacKey, text);
            if (sign.equalsIgnoreCase(hex(mac)) || sign.equals(b64(mac))) {
                return true;
            }
        }
        return false;
    }

    Key live(String keyId) {
        Key k = keyId == null ? null : byId.get(keyId);
        return k == null || k.revoked || k.validTo < System.currentTimeMillis() ? null : k;
    }

    /** The device a call comes from: its live key's device, else the X-CHJ-Deviceid header. */
    String deviceOf(Call call) {
        Key k = live(call.header("X-CHJ-Key"));
        return k != null ? k.deviceId : call.header("X-CHJ-Deviceid");
    }

    private Object keySuite(Call call) {
        String requestId = call.str("requestId"), deviceId = call.str("deviceId"), nonce = call.str("nonce");
        String timestamp = call.str("timestamp");
        if (isBlank(requestId) || isBlank(deviceId) || isBlank(nonce) || isBlank(timestamp)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "requestId, deviceId, nonce and timestamp are required");
        }
        long ts = Long.parseLong(timestamp.trim());
        long tsMs = ts < 100_000_000_000L ? ts * 1000 : ts;
        long now = System.currentTimeMillis();
        if (Math.abs(now - tsMs) > CLOCK_SKEW_MS) {
            throw new ApiError(BackendServer.TIME_NOT_MATCH, "timestamp does not match the server time");
        }
        synchronized (nonces) {
            if (!nonces.add(deviceId + "|" + nonce)) {
                throw new ApiError(BackendServer.NO_AUTHENTICATION, "nonce already used");
            }
        }
        Key k = new Key();
        k.keyId = "K" + hex(randomBytes(12));
        k.deviceId = deviceId;
        k.aesKey = b64(randomBytes(16));
        k.hmacKey = b64(randomBytes(32));
        k.validFrom = now;
        k.validTo = now + KEY_LIFETIME_MS;
        k.updateFrom = now + KEY_LIFETIME_MS * 4 / 5;
        byId.put(k.keyId, k);
        String old = keyOfDevice.put(deviceId, k.keyId);
        if (old != null && byId.containsKey(old)) {
            byId.get(old).revoked = true;
        }
        Map<String, Object> secret = new LinkedHashMap<>();
        secret.put("aesKey", k.aesKey);
        secret.put("hmacKey", k.hmacKey);
        Map<String, Object> suite = new LinkedHashMap<>();
        suite.put("keyId", k.keyId);
        suite.put("keySecret", secret);
        suite.put("validFrom", k.validFrom);
        suite.put("updateFrom", k.updateFrom);
        suite.put("validTo", k.validTo);
        String sign = hmacHex(k.hmacKey, requestId + k.keyId + k.validTo);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("keySuite", suite);
        res.put("requestId", requestId);
        res.put("sign", sign);
        res.put("spPublicKey", b64(serverKey.getPublic().getEncoded()));
        res.put("spPublicKeySign", ecdsa(sign));
        res.put("tempAesKey", b64(randomBytes(16)));
        res.put("tempIv", b64(randomBytes(16)));
        return res;
    }

    /** IoT 2.0 JWT for the calling device, HS256-signed with its key's HMAC secret. */
    private Object iot2Jwt(Call call) {
        Key k = live(call.header("X-CHJ-Key"));
        if (k == null) {
            throw new ApiError(BackendServer.NO_AUTHENTICATION, "a live gateway key is required");
        }
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", k.deviceId);
        claims.put("kid", k.keyId);
        claims.put("iat", now);
        claims.put("exp", Math.min(now + 3600, k.validTo / 1000));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("jwt", jwt(claims, k.hmacKey));
        return res;
    }

    static String jwt(Map<String, Object> claims, String secret) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String head = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = enc.encodeToString(BackendServer.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + enc.encodeToString(hmac(secret, head + "." + body));
    }

    private String ecdsa(String text) {
        try {
            Signature s = Signature.getInstance("SHA256withECDSA");
            s.initSign(serverKey.getPrivate());
            s.update(text.getBytes(StandardCharsets.UTF_8));
            return b64(s.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] hmac(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] digest(String algorithm, byte[] data) {
        try {
            return java.security.MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String hmacHex(String secret, String text) {
        return hex(hmac(secret, text));
    }

    static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
