package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the backend stand-in over HTTP with the paths, methods and bodies of KeySuiteApi, AccountApi and CommunityApi. */
public class BackendServerTest {

    private static String base;

    @BeforeClass
    public static void startServer() {
        base = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        BackendServer.stop();
    }

    @Test
    public void refreshedKeySuiteIsAcceptedAndTheOldOneRefused() throws Exception {
        String device = "dev-" + UUID.randomUUID();
        JsonObject first = call("POST", "/ddes/v1-1/app/key-suite", keySuiteReq(device, "n1"), null);
        String oldKey = first.getAsJsonObject("data").getAsJsonObject("keySuite").get("keyId").getAsString();
        assertEquals(10002, call("POST", "/ddes/v1-1/app/key-suite", keySuiteReq(device, "n1"), null).get("code").getAsInt());

        JsonObject suite = call("POST", "/ddes/v1-1/app/key-suite", keySuiteReq(device, "n2"), null).getAsJsonObject("data").getAsJsonObject("keySuite");
        String newKey = suite.get("keyId").getAsString();
        String hmacKey = suite.getAsJsonObject("keySecret").get("hmacKey").getAsString();
        assertNotEquals(oldKey, newKey);
        // Signed as ApiGateway.sign does: HMAC-SHA256 of the joined gateway headers with the suite's hmacKey.
        String ts = String.valueOf(System.currentTimeMillis());
        String toSign = String.join("\n", "", "", newKey, device, "POST", "*/*", "", md5("{}"), "application/json;charset=UTF-8", ts, "x1");
        String signed = "X-CHJ-Key:" + newKey + "|X-CHJ-Deviceid:" + device + "|Accept:*/*|Content-MD5:" + md5("{}") + "|X-CHJ-Timestamp:" + ts + "|X-CHJ-Nonce:x1|X-CHJ-Sign:";
        JsonObject jwt = call("POST", "/bcs-kms-jwt/jwt/iot2/v1-0/", "{}", signed + hmacHex(hmacKey, toSign));
        assertEquals(0, jwt.get("code").getAsInt());
        assertEquals(3, jwt.getAsJsonObject("data").get("jwt").getAsString().split("\\.").length);
        assertEquals(10002, call("POST", "/bcs-kms-jwt/jwt/iot2/v1-0/", "{}", signed.replace("x1", "x2") + hmacHex(hmacKey, toSign)).get("code").getAsInt());
        assertEquals(10002, call("POST", "/bcs-kms-jwt/jwt/iot2/v1-0/", "{}", "X-CHJ-Key:" + oldKey).get("code").getAsInt());
    }

    @Test
    public void smsLoginThenRefreshedTokenIsAcceptedAndAgreementReportedSigned() throws Exception {
        String mobile = "13800001234";
        String st = login(mobile);

        JsonObject first = refresh(st);
        JsonObject second = refresh(first.get("refresh_token").getAsString());
        assertEquals(400, call("POST", "/api/token", "{\"grant_type\":\"refresh_token\",\"refresh_token\":\"" + st + "\"}", null).get("code").getAsInt());
        String token = "X-CHJ-TOKEN:" + second.get("access_token").getAsString();
        assertEquals(20001, call("GET", "/aisp-account-api/v1-0/profile", null, "X-CHJ-TOKEN:" + first.get("access_token").getAsString()).get("code").getAsInt());
        assertEquals(mobile, call("GET", "/aisp-account-api/v1-0/profile", null, token).getAsJsonObject("data").get("mobile").getAsString());

        assertEquals(0, call("POST", "/aisp-community-api/v1-0/user/agreement/sign", "{\"agreementId\":1,\"clientId\":\"c\"}", token).get("code").getAsInt());
        JsonObject user = call("GET", "/aisp-community-api/v2-0/user", null, token).getAsJsonObject("data");
        assertTrue(user.getAsJsonObject("userAgreement").get("USER_AGREEMENT").getAsBoolean());
    }

    @Test
    public void forgottenPasswordResetEndsSessionsAndLeavesANotice() throws Exception {
        String mobile = "13900005678";
        String token = "X-CHJ-TOKEN:" + refresh(login(mobile)).get("access_token").getAsString();
        call("POST", "/aisp-account-api/v1-0/sms-auth-codes", "{\"messageType\":1,\"businessIdType\":2,\"mobile\":\"" + mobile + "\"}", null);
        String st = call("POST", "/aisp-account-api/v1-0/codes/verify-messages", "{\"businessIdType\":2,\"mobile\":\"" + mobile
                + "\",\"code\":\"" + BackendServer.lastSmsCode(mobile) + "\"}", null).getAsJsonObject("data").get("st").getAsString();
        String reset = "{\"passwordCipher\":\"s3cret-pass\",\"mobile\":\"" + mobile + "\",\"st\":\"" + st + "\"}";
        assertEquals(0, call("PUT", "/aisp-account-api/v1-0/accounts/password", reset, null).get("code").getAsInt());
        assertEquals(30004, call("PUT", "/aisp-account-api/v1-0/accounts/password", reset, null).get("code").getAsInt());
        assertEquals(20001, call("GET", "/aisp-account-api/v1-0/profile", null, token).get("code").getAsInt());

        assertTrue(call("GET", "/aisp-account-api/v1-0/mobiles/" + mobile + "/status", null, null).getAsJsonObject("data").get("havingPassword").getAsBoolean());
        String again = "X-CHJ-TOKEN:" + refresh(login(mobile)).get("access_token").getAsString();
        JsonObject inbox = call("GET", "/mms-api/v1-0/message?appId=app&status=0&category=notice&pageSize=20&pageNumber=0", null, again).getAsJsonObject("data");
        assertEquals(1, inbox.get("totalElements").getAsInt());
    }

    @Test
    public void acceptedFamilyInvitationListsTheVehicleAsAuthorized() throws Exception {
        BackendServer.deliverVehicle("13600000001", "LVIN000000000001", "M01 Max");
        String owner = "X-CHJ-TOKEN:" + refresh(login("13600000001")).get("access_token").getAsString();
        String member = "X-CHJ-TOKEN:" + refresh(login("13600000002")).get("access_token").getAsString();
        String list = "/saos-vehicle-api/v2-0/vehicles/basics?types=owned,transferring,authorized,inviting&roleIds=1,10,11,13,15&vehicleInfo=true&offset=0&locked=0&limit=100";
        assertEquals(40001, call("POST", "/aisp-account-api/v2-0/vehicles/LVIN000000000001/invitation", "{\"recipientMobile\":\"13600000003\"}", member).get("code").getAsInt());
        call("POST", "/aisp-account-api/v2-0/vehicles/LVIN000000000001/invitation", "{\"recipientMobile\":\"13600000002\",\"roleId\":\"10\"}", owner);
        assertEquals("inviting", call("GET", list, null, member).getAsJsonArray("data").get(0).getAsJsonObject().get("type").getAsString());
        call("PUT", "/aisp-account-api/v2-0/vehicles/LVIN000000000001/invitation", "", member);
        JsonObject vehicle = call("GET", list, null, member).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("authorized", vehicle.get("type").getAsString());
        assertEquals(10, vehicle.get("vehicleRoleId").getAsInt());
    }

    @Test
    public void remoteConfigIsSentOnlyToCallersWithAnotherVersion() throws Exception {
        JsonObject data = call("GET", "/aisp-app-api/v1-0/config/info?service=lixiangUnified&platformType=1&version=0", null, null).getAsJsonObject("data");
        assertEquals("app", data.getAsJsonArray("configList").get(0).getAsJsonObject().get("code").getAsString());
        String version = data.get("version").getAsString();
        JsonObject again = call("GET", "/aisp-app-api/v1-0/config/info?service=lixiangUnified&platformType=1&version=" + version, null, null).getAsJsonObject("data");
        assertEquals(0, again.getAsJsonArray("configList").size());
    }

    /** SMS login; answers the session's first refresh token (st). */
    private static String login(String mobile) throws Exception {
        call("POST", "/aisp-account-api/v1-0/sms-auth-codes", "{\"messageType\":1,\"businessIdType\":1,\"mobile\":\"" + mobile + "\"}", null);
        return call("POST", "/aisp-account-api/v1-0/verify-sms-auth-code", "{\"mobile\":\"" + mobile + "\",\"code\":\""
                + BackendServer.lastSmsCode(mobile) + "\",\"businessIdType\":1}", null).getAsJsonObject("data").get("st").getAsString();
    }

    private static JsonObject refresh(String refreshToken) throws Exception {
        return call("POST", "/api/token", "{\"grant_type\":\"refresh_token\",\"refresh_token\":\"" + refreshToken + "\",\"client_id\":\"app\"}", null).getAsJsonObject("data");
    }

    private static String keySuiteReq(String device, String nonce) {
        return "{\"requestId\":\"" + UUID.randomUUID() + "\",\"deviceId\":\"" + device + "\",\"deviceKeyId\":\"\",\"nonce\":\"" + nonce
                + "\",\"timestamp\":\"" + System.currentTimeMillis() + "\",\"sign\":\"s\"}";
    }

    private static String md5(String body) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(body.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String hmacHex(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** headers: "Name:value|Name:value" or null. */
    private static JsonObject call(String method, String path, String body, String header) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (header != null) {
            for (String h : header.split("\\|")) {
                c.setRequestProperty(h.substring(0, h.indexOf(':')), h.substring(h.indexOf(':') + 1));
            }
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, c.getResponseCode());
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
