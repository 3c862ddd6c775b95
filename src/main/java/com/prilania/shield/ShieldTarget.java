/*
 * Process-wide singleton entry point for hot patches. init stores the context, installs an RxJava
 * error handler if none is set, and wires a PatchFlowControl to an inner result listener.
 * applyPatch unpacks a patch zip beside itself and checks the RSA signature of patch_info.json. It
 * then compares the SHA-256 of patch.jar with the hash in that JSON, builds a Patch and hands it
 * to the flow control. Results come back through the listener, which records the current PatchInfo
 * and forwards it to any registered IPatchChangedListener.
 */
package com.prilania.shield;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.prilania.lidownloadprovider.bean.Patch;
import com.prilania.lidownloadprovider.bean.PatchInfoJsonBean;
import com.prilania.lidownloadprovider.common.utils.FileUtils;
import com.prilania.lidownloadprovider.common.utils.HashUtils;
import com.prilania.shield.base.info.PatchInfo;
import com.prilania.shield.flow.PatchFlowControl;
import com.prilania.shield.flow.component.PatchApply;
import com.prilania.shield.flow.flow.PatchJarFlow;
import com.prilania.shield.flow.listener.IPatchResultListener;
import com.prilania.shield.listener.IPatchChangedListener;
import com.prilania.shield.test.ShieldTestCase;
import com.prilania.shield.utils.PackageUtils;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.apache.commons.codec.binary.Base64;

public class ShieldTarget {

    private static final String TAG = "ShieldTarget";

    private static final String SERVICE_PACKAGE_NAME = "com.prilania.lidownloadprovider";
    private static final String SERVICE_F_ACTION = "com.prilania.lidownloadprovider.FAgentService";
    private static final String SERVICE_R_ACTION = "com.prilania.lidownloadprovider.RAgentService";
    private static final String SERVICE_BUNDLE_KEY_PACKAGE_NAME = "packageName";

    private static final long RETRY_DELAY_MILLIS = 30 * 1000;

    /**
     * Gson instances are thread-safe, so one static instance serves every parse.
     */
    private static final Gson mGson = new Gson();

    private Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Becomes true only at the end of init, after the flow control and listener are wired, and
     * makes later init calls return early.
     */
    private boolean isInit = false;

    private PatchFlowControl patchFlowControl;
    private ShieldTestCase testCase;

    private PatchJarFlow patchJarFlow;
    private PatchResultListenerImpl patchResultListener;

    /**
     * Written by the result listener and cleared by resetAllPatch; testClearHotfix leaves it
     * unchanged.
     */
    private PatchInfo currentPatchInfo;

    private IPatchChangedListener changedListener;

    /**
     * 获取应用APK包名
     */
    private String getPackageName() {
        // Before init the context is null, so callers get an empty string instead of a
        // NullPointerException.
        if (context == null) {
            return "";
        }

        return context.getPackageName();
    }

    /**
     * Decodes Base64 text into an X.509 RSA public key; any decoding or key-spec error is printed
     * and yields null, which applyPatch treats as a stop.
     */
    private PublicKey getPublicKey(String pubKey) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] buffer = Base64.decodeBase64(pubKey.getBytes());
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);

            return keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 未设置时，注册RxJava全局错误处理
     */
    private void initRxGlobalErrorHandler() {
        // An existing global handler is kept; this one is installed only when none is set.
        if (RxJavaPlugins.getErrorHandler() == null) {
            RxJavaPlugins.setErrorHandler(error -> {
                error.printStackTrace();
                // Undeliverable errors and interrupts are printed and then dropped.
                if (error instanceof UndeliverableException) {
                    return;
                }
                if (error instanceof InterruptedException) {
                    return;
                }
                // These, and IllegalStateException below, go to the current thread's uncaught
                // handler if one is set; every other type is only printed.
                if (error instanceof NullPointerException || error instanceof IllegalArgumentException) {
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
                    if (uncaughtExceptionHandler != null) {
                        uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), error);
                    }
                    return;
                }
                if (error instanceof IllegalStateException) {
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
                    if (uncaughtExceptionHandler != null) {
                        uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), error);
                    }
                    return;
                }

            });
        }
    }

    /**
     * 使用公钥校验 json.sign 中对 patch_info.json 内容的签名（SHA256withRSA）。
     */
    private boolean verifyJsonSign(String source, PublicKey publicKey, String jsonSign) throws Exception {
        // 读取json.sign文件
        File file = new File(jsonSign);
        // json.sign holds the Base64 text of the signature over the patch_info.json content.
        String signJson = FileUtils.readStr(file);

        // The key is passed through its X.509 encoding into a fresh RSA key before verification.
        byte[] pub = publicKey.getEncoded();
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(pub);
        KeyFactory commonKeyFactory = KeyFactory.getInstance("RSA");
        PublicKey realPublicKey = commonKeyFactory.generatePublic(x509);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(realPublicKey);
        // getBytes() uses the platform default charset, so the signed text and the checked text
        // must encode to the same bytes.
        signature.update(source.getBytes());

        byte[] signed = Base64.decodeBase64(signJson.getBytes());
        return signature.verify(signed);
    }

    private ShieldTarget() {
    }

    /**
     * INSTANCE is built when Holder is first initialized, on the first getInstance call, and JVM
     * class initialization makes that thread-safe.
     */
    public static class Holder {
        private static final ShieldTarget INSTANCE = new ShieldTarget();

        private Holder() {
        }
    }

    public static ShieldTarget getInstance() {
        return ShieldTarget.Holder.INSTANCE;
    }

    public void setPatchListener(IPatchChangedListener listener) {
        this.changedListener = listener;
    }

    /**
     * The test case is created once, with whatever context is current at that moment, and reused;
     * turning debug off only stops its receiver when one exists.
     */
    public void setDebug(boolean isDebug) {
        if (isDebug) {
            if (testCase == null) {
                testCase = new ShieldTestCase(context);
            }
            testCase.startReceiver();
        } else {
            if (testCase != null) {
                testCase.stopReceiver();
            }
        }

    }

    public void testRestPatch() {
        resetAllPatch();
    }

    public void testClearHotfix() {
        PackageUtils.resetAll(context);
        PatchApply.resetPatched(context);
    }

    /**
     * Inner class, so it writes the outer currentPatchInfo directly; a null PatchInfo is ignored
     * and leaves the previous value in place.
     */
    public class PatchResultListenerImpl implements IPatchResultListener {

        private PatchResultListenerImpl() {
        }

        @Override
        public void notifyShieldTarget(PatchInfo patchInfo) {
            if (patchInfo == null) {
                return;
            }

            currentPatchInfo = patchInfo;

            if (changedListener != null) {
                changedListener.onPatchUpdated(patchInfo);
            }
        }
    }

    /**
     * Starts the package's launch activity with CLEAR_TOP, then kills this process; the activity
     * start is requested before the kill.
     */
    public void restartApp(Context context) {

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Clears the in-memory PatchInfo as well as the stored package and patched state, unlike
     * testClearHotfix.
     */
    public void resetAllPatch() {
        currentPatchInfo = null;
        PackageUtils.resetAll(context);
        PatchApply.resetPatched(context);
    }

    /**
     * current method do not guarantee the patch old or new version
     * @param patchPath path of patch.zip
     */
    @SuppressWarnings("all")
    public void applyPatch(String patchPath) {
        File patchZip = new File(patchPath);
        if (!patchZip.exists()) {
            return;
        }

        // Unpacks next to the zip: for /data/p/patch.zip, destPath is /data/p/, and
        // patch_info.json, json.sign and patch.jar are expected there.
        int lastIndex = patchPath.lastIndexOf("/");
        String destPath = patchPath.substring(0, lastIndex) + "/";
        File destDir = new File(destPath);
        try {
            // Any unzip failure ends the call silently.
            FileUtils.unZip(patchZip, destDir);
        } catch (Exception e) {
            return;
        }

        String jsonFile = destPath + "patch_info.json";
        String jsonSign = destPath + "json.sign";

        File json = new File(jsonFile);
        String jsonStr = FileUtils.readStr(json);

        // An empty read of patch_info.json stops the flow before any key or signature work.
        if ("".equals(jsonStr)) {
            return;
        }

        // Embedded Base64 X.509 RSA public key against which json.sign is checked.
        String pubKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAo1a/YhjDVOLZgv/8BDd3lAI2oGHQ6yR5ZjQVeT8kHlEdYKuHV/VEDSpQXIFQyTyYqaHi6otzgd11E4p1NsUo6MI9n6Wp7gmCCF9Su0Sw+dwczekhSmuC3K+qA9/kGMx/B/QrfX3NRbwOO42qTiF6g1eEhNww+XT8OHSus0+Bodcb/lQz+vojS68DZazI3SKYCeZafSHL3svnDWIxwnOGIcg5ra/LpdMc4n+kAoCFHyyqW7qAaDMjEWLLE+K5qpFefxN6qPf4+E8UCGoxAGKVn1GzRAVROd4GHuJWZGXRuWKe6CCwnyvUtt7eokuSIst1PUebYVhKeUKRCrc3TXEeGQIDAQAB";
        PublicKey publicKey = getPublicKey(pubKey);
        if (publicKey == null) {
            return;
        }

        try {
            // The signature check runs before parsing, so the hash read from the JSON below is
            // used only after the JSON text matched its signature; a false or throwing check
            // returns.
            boolean verify = verifyJsonSign(jsonStr, publicKey, jsonSign);
            if (!verify) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        String patchJar = destPath + "patch.jar";
        File patchFile = new File(patchJar);
        // patch.jar must be among the unzipped files before its hash can be compared.
        if (!patchFile.exists()) {
            return;
        }

        PatchInfoJsonBean info = mGson.fromJson(jsonStr, PatchInfoJsonBean.class);
        if (info == null) {
            return;
        }

        // The SHA-256 of patch.jar must equal patch_hash_code from the signed JSON, which ties the
        // jar to that metadata.
        String hashCodeInJson = info.getPatch_hash_code();
        String hashCode = HashUtils.getSHA256(patchFile);
        if (!hashCodeInJson.equals(hashCode)) {
            return;
        }

        // Patch metadata for the flow: id from the internal version, the fixed name patch.jar, and
        // the jar path, plus app version and package name taken from the context.
        Patch patchInfo = new Patch();
        patchInfo.setPatchId(info.getPatch_internal_version());
        patchInfo.setPatchName("patch.jar");
        patchInfo.setDescribe(info.getUpgrade_note());
        // The hash is recomputed here with com.prilania.shield.utils.HashUtils, a different class
        // from the one used for the check above.
        patchInfo.setHashCode(com.prilania.shield.utils.HashUtils.getSHA256(patchFile));
        patchInfo.setLocalPath(patchJar);
        patchInfo.setAppVersion(PackageUtils.getAppVersion(context));
        patchInfo.setAppPackageName(context == null ? null : context.getPackageName());
        patchInfo.setPatchExtra(info.getPatch_extra());

        // Before init the flow control is null, so a patch that passed every check is dropped
        // without being executed.
        if (null != patchFlowControl) {
            patchFlowControl.executePatch(patchInfo);
        }

    }

    public PatchInfo getCurrentPatchInfo() {
        return currentPatchInfo;
    }

    public void init(Context context) {
        this.init(context, false);
    }

    public boolean isInit() {
        return isInit;
    }

    /**
     * Synchronized together with the isInit check, so concurrent first calls initialize only once;
     * later calls return even with a different context or debug flag.
     */
    public synchronized void init(Context context, boolean isDebug) {
        if (isInit) {
            return;
        }

        if (context == null) {
            throw new NullPointerException("ShieldTarget init error , context is null");
        }

        initRxGlobalErrorHandler();
        // The context is stored before setDebug because the test case is constructed from it.
        this.context = context;
        this.setDebug(isDebug);

        patchFlowControl = new PatchFlowControl(context);
        patchResultListener = new PatchResultListenerImpl();
        // Registering the listener here is what lets flow results reach currentPatchInfo and
        // changedListener.
        patchFlowControl.setResultListener(patchResultListener);

        isInit = true;

    }
}
