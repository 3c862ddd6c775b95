/*
 * Stand-in for the app's backend (API gateway): app releases and gray traffic. GET /aisp-app-api/v1-0/app/versions
 * answers the newest published release above the caller's versionCode (upgradeType 2 = forced when the caller
 * is below the release's minimum, 1 = reminder), with its size and MD5 and a download URL this server serves;
 * an up-to-date caller gets an empty answer (AppUpgradeRes.noNewVersion). GET /aisp-app-api/v1-0/gray/toggle
 * gives the calling device a stable gray traffic id (stid). Code patches of an app build (the gray rules offer them)
 * are served under /downloads as well.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

final class AppReleases {

    static final class Release {
        String packageName, versionName, desc, md5;
        int versionCode, minVersionCode;
        byte[] apk;
    }

    private final GatewayKeys keys;
    private final List<Release> releases = new ArrayList<>();
    private final Map<String, byte[]> patches = new LinkedHashMap<>();
    private final String graySecret = GatewayKeys.b64(GatewayKeys.randomBytes(16));

    AppReleases(GatewayKeys keys) {
        this.keys = keys;
    }

    void register(BackendServer.Routes r) {
        r.add("GET", "/aisp-app-api/v1-0/app/versions", this::versions);
        r.add("GET", "/aisp-app-api/v1-0/gray/toggle", this::gray);
    }

    synchronized void publish(String packageName, String versionName, int versionCode, int minVersionCode, String desc, byte[] apk) {
        Release r = new Release();
        r.packageName = packageName;
        r.versionName = versionName;
        r.versionCode = versionCode;
        r.minVersionCode = minVersionCode;
        r.desc = desc;
        r.apk = apk.clone();
        r.md5 = GatewayKeys.hex(GatewayKeys.digest("MD5", apk));
        releases.add(r);
    }

    /** Keeps a code patch's zip; answers its download path. */
    synchronized String publishPatch(String patchVersion, byte[] zip) {
        String path = "/downloads/patch-" + patchVersion + ".zip";
        patches.put(path, zip.clone());
        return path;
    }

    /** The APK bytes of a published release (or a patch's zip), by its download path, or null. */
    synchronized byte[] download(String path) {
        for (Release r : releases) {
            if (path.equals(downloadPath(r))) {
                return r.apk;
            }
        }
        return patches.get(path);
    }

    private synchronized Object versions(Call c) {
        String pkg = c.query.get("packageName");
        if (GatewayKeys.isBlank(pkg)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "packageName is required");
        }
        int code = Integer.parseInt(c.query.getOrDefault("versionCode", "0"));
        Release newest = null;
        for (Release r : releases) {
            if (r.packageName.equals(pkg) && r.versionCode > code && (newest == null || r.versionCode > newest.versionCode)) {
                newest = r;
            }
        }
        Map<String, Object> res = new LinkedHashMap<>();
        if (newest != null) {
            res.put("targetVersion", newest.versionName);
            res.put("upgradeType", code < newest.minVersionCode ? 2 : 1);
            res.put("desc", newest.desc);
            res.put("downloadUrl", BackendServer.baseUrl() + downloadPath(newest));
            res.put("md5", newest.md5);
            res.put("fullSize", newest.apk.length);
        }
        return res;
    }

    private Object gray(Call c) {
        String device = keys.deviceOf(c);
        if (GatewayKeys.isBlank(device)) {
            throw new ApiError(BackendServer.BAD_REQUEST, "device id is required");
        }
        return AccountSecurity.map("stid", GatewayKeys.hmacHex(graySecret, device).substring(0, 16));
    }

    private static String downloadPath(Release r) {
        return "/downloads/" + r.packageName + "-" + r.versionName + ".apk";
    }
}
