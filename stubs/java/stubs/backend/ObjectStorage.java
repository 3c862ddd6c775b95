/*
 * Stand-in for the app's object storage: the write certificates (STS) the gateway hands out for the app's buckets
 * (OIS: /aisp-app-api/v1-0/ois/sts/get, signed by the app with an expiry and a nonce; OAS: /icn-oas-api/v1/os/sts/write
 * for an app folder), and the BOS service the certificates write to, at this server's own address (path style,
 * /v1/{bucket}/{object}: no gateway envelope, BOS's own statuses and JSON errors). A PUT needs a live certificate's
 * access key in its bce-auth-v1 Authorization and its session token; the object is kept and served back by GET at
 * the certificate's host. The preset avatars (AccountApi.getSystemAvatars) are the objects of the avatars bucket,
 * seeded with a few plain coloured squares, each answered as {url} at this server's address.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class ObjectStorage {

    /** A write certificate: its secret and session token, the bucket it writes, its end (epoch ms). */
    private static final class Certificate {
        String accessKey, secret, token, bucket;
        long expiresAt;
    }

    private final Map<String, Certificate> certificates = new ConcurrentHashMap<>();
    /** "bucket/object" → content. */
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    {
        int[] colours = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D};
        for (int i = 0; i < colours.length; i++) {
            objects.put("avatars/preset-" + (i + 1) + ".png", square(colours[i]));
        }
    }

    static boolean serves(String path) {
        return path.startsWith("/v1/") && path.indexOf('/', 4) > 4;
    }

    ObjectStorage on(BackendServer.Routes r) {
        r.add("GET", "/aisp-app-api/v1-0/ois/sts/get", this::ois);
        r.add("GET", "/icn-oas-api/v1/os/sts/write", this::oasWrite);
        r.add("POST", "/aisp-account-api/v1-0/avatars", this::presetAvatars);
        return this;
    }

    /** SystemAvatarRes list: the avatars bucket's objects, by name. */
    private Object presetAvatars(Call c) {
        List<Object> res = new ArrayList<>();
        for (String key : new TreeSet<>(objects.keySet())) {
            if (key.startsWith("avatars/")) {
                res.add(Map.of("url", "http://" + c.header("host") + "/v1/" + key));
            }
        }
        return res;
    }

    private static byte[] square(int rgb) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** OIS certificate of a bucket label (authKey); ex is the request's expiry (epoch s), sn its MD5 signature. */
    private Object ois(Call c) {
        String label = c.query.get("authKey"), ex = c.query.get("ex"), rdm = c.query.get("rdm"), sn = c.query.get("sn");
        if (label == null || !label.matches("[A-Z_]+") || rdm == null || !rdm.matches("[0-9a-f]{16}")
                || sn == null || !sn.matches("[0-9a-f]{32}") || ex == null || !ex.matches("\\d+")) {
            throw new ApiError(BackendServer.BAD_REQUEST, "authKey, ex, rdm and sn are required");
        }
        if (Long.parseLong(ex) * 1000 < System.currentTimeMillis()) {
            throw new ApiError(BackendServer.BAD_REQUEST, "the request has expired");
        }
        String bucket = label.toLowerCase().replace('_', '-');
        Certificate cert = issue(bucket, 3600);
        String endpoint = "http://" + c.header("host");
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("accessKey", cert.accessKey);
        res.put("accessSecret", cert.secret);
        res.put("securityToken", cert.token);
        res.put("realBucketName", bucket);
        res.put("path", label.toLowerCase());
        res.put("endpoint", endpoint);
        res.put("host", endpoint + "/v1/" + bucket);
        res.put("apiVersion", "v1");
        res.put("expiration", String.valueOf(cert.expiresAt));
        return res;
    }

    /** OAS write certificate of an app folder (appId) for durationSeconds. */
    private Object oasWrite(Call c) {
        String appId = c.query.get("appId");
        int seconds = Integer.parseInt(c.query.getOrDefault("durationSeconds", "0"));
        if (appId == null || !appId.matches("[a-z0-9_]{3,60}") || seconds <= 0) {
            throw new ApiError(BackendServer.BAD_REQUEST, "appId and durationSeconds are required");
        }
        String bucket = appId.replace('_', '-');
        Certificate cert = issue(bucket, seconds);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("accessKeyId", cert.accessKey);
        res.put("accessKeySecret", cert.secret);
        res.put("securityToken", cert.token);
        res.put("bucketName", bucket);
        res.put("folderPrefix", appId);
        res.put("endpoint", "http://" + c.header("host"));
        // the bucket's address, which the app puts before an object's key (as the OIS certificate's)
        res.put("host", "http://" + c.header("host") + "/v1/" + bucket);
        res.put("expiration", String.valueOf(cert.expiresAt));
        return res;
    }

    private Certificate issue(String bucket, int seconds) {
        Certificate cert = new Certificate();
        cert.secret = UUID.randomUUID().toString().replace("-", "");
        cert.token = UUID.randomUUID().toString();
        cert.bucket = bucket;
        cert.expiresAt = System.currentTimeMillis() + seconds * 1000L;
        cert.accessKey = "AK" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        certificates.put(cert.accessKey, cert);
        return cert;
    }

    /** BOS: PUT stores an object under a live certificate of its bucket, GET reads it. */
    void respond(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/v1/".length());
        String bucket = path.substring(0, path.indexOf('/')), object = path.substring(path.indexOf('/') + 1);
        byte[] body = ex.getRequestBody().readAllBytes();
        String requestId = UUID.randomUUID().toString();
        ex.getResponseHeaders().set("x-bce-request-id", requestId);
        if ("GET".equals(ex.getRequestMethod())) {
            byte[] content = objects.get(bucket + "/" + object);
            if (content == null) {
                error(ex, 404, "NoSuchKey", "no such object: " + path, requestId);
                return;
            }
            send(ex, 200, content);
            return;
        }
        if (!"PUT".equals(ex.getRequestMethod()) || object.isEmpty()) {
            error(ex, 405, "MethodNotAllowed", ex.getRequestMethod() + " " + path, requestId);
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String[] parts = auth == null ? new String[0] : auth.split("/");
        Certificate cert = parts.length > 1 && "bce-auth-v1".equals(parts[0]) ? certificates.get(parts[1]) : null;
        if (cert == null || !cert.token.equals(ex.getRequestHeaders().getFirst("x-bce-security-token"))
                || cert.expiresAt < System.currentTimeMillis()) {
            error(ex, 403, "AccessDenied", "no live certificate for this request", requestId);
            return;
        }
        if (!cert.bucket.equals(bucket)) {
            error(ex, 403, "AccessDenied", "the certificate writes " + cert.bucket + ", not " + bucket, requestId);
            return;
        }
        objects.put(bucket + "/" + object, body);
        ex.getResponseHeaders().set("ETag", md5(body));
        send(ex, 200, new byte[0]);
    }

    private static void error(HttpExchange ex, int status, String code, String message, String requestId) throws IOException {
        Map<String, String> err = Map.of("code", code, "message", message, "requestId", requestId);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, new Gson().toJson(err).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] out) throws IOException {
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
