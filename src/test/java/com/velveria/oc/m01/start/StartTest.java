package com.velveria.oc.m01.start;

import static com.velveria.oc.m01.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.android.util.android.RootUtils;
import com.velveria.oc.business.patch.app.HotPatchMetaStore;
import com.velveria.oc.business.patch.app.bean.AppHotPatchPackageMeta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.diagnostics.LogFileManager;
import stubs.backend.BackendServer;

/**
 * The launcher path and routing, and the crash and patch handling, from the app's start: Robolectric
 * creates the Application the manifest names, and the screens are opened as the app opens them.
 * The app's classes are named by their manifest/route names, so these tests compile whatever
 * part of the app is in the build.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class StartTest {

    private static final String LOGIN = "com.velveria.oc.m01.business.home.LoginActivity";
    private static final String AGREEMENT = "com.velveria.oc.m01.view.gui.user.agreement.AgreementActivity";
    private static final String SAFE_DIALOG = "com.velveria.oc.m01.business.home.SafeDialogActivity";
    private static final String SCHEME_DISPATCHER = "com.velveria.oc.m01.view.base.SchemeDispatcher";

    @Test
    public void appStartsWithItsApplicationClass() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(AppTestRunner.APPLICATION, app.getClass().getName());
        // onCreate registered the route index and started ARouter: the launcher route and the gray
        // system provider it asks for resolve.
        Postcard launcher = ARouter.getInstance().build("/home/main");
        LogisticsCenter.completion(launcher);
        assertEquals(LOGIN, launcher.getDestination().getName());
        assertNotNull(ARouter.getInstance().navigation(Class.forName("com.velveria.oc.m01.common.router.service.GraySystemService")));
    }

    @Test
    public void coldStartWithoutUserKeyOpensTheAgreementPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, LOGIN);
        Activity login = Robolectric.buildActivity(activity(LOGIN), launch).setup().get();
        Intent next = nextStarted(app);
        // The signature check runs beside the routing: this build lacks the maker's signature,
        // so its security alert may open first.
        if (SAFE_DIALOG.equals(next.getComponent().getClassName())) {
            next = nextStarted(app);
        }
        assertEquals(AGREEMENT, next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void securityAlertRouteShowsItsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/home/safeDialog").withString("message", "risk found").navigation();
        Intent next = nextStarted(app);
        assertEquals(SAFE_DIALOG, next.getComponent().getClassName());
        Robolectric.buildActivity(activity(SAFE_DIALOG), next).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("risk found", message.getText().toString());
    }

    @Test
    public void schemeDeepLinkOpensTheRoutedPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("/home/safeDialog")).setClassName(app, SCHEME_DISPATCHER);
        Activity dispatcher = Robolectric.buildActivity(activity(SCHEME_DISPATCHER), link).setup().get();
        assertEquals(SAFE_DIALOG, nextStarted(app).getComponent().getClassName());
        assertTrue(dispatcher.isFinishing());
    }

    @Test
    public void crashWhileAPatchIsInstalledCountsAgainstThatPatch() throws Exception {
        // The start's gray system set up the hot patch and its crash handler; a patch is installed.
        AppHotPatchPackageMeta patch = new AppHotPatchPackageMeta();
        patch.setVersionName("9.1.0");
        patch.setVersionCode("910");
        patch.setPatchVersion("p3");
        HotPatchMetaStore.INSTANCE.saveMeta(patch);
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        assertEquals(1, HotPatchMetaStore.INSTANCE.getCrashCount(patch));
    }

    @Test
    public void bleKeyServicesProcessGetsTheBleProcessSetup() throws Exception {
        // Android creates the Application anew in the process the manifest names for the BLE key service.
        Application app = RuntimeEnvironment.getApplication();
        String process = app.getPackageManager().getServiceInfo(
                new ComponentName(app, "com.velveria.oc.m01.ble.BleKeyService"), 0).processName;
        ShadowApplication.setProcessName(process);
        Application inServiceProcess = (Application) Class.forName(AppTestRunner.APPLICATION).getDeclaredConstructor().newInstance();
        ReflectionHelpers.callInstanceMethod(Application.class, inServiceProcess, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, app.getBaseContext()));
        inServiceProcess.onCreate();
        // the BLE process's setup opens the BLE log and records its start there
        File dir = new File(LogFileManager.getLoggerPath(app, "logcat"));
        String log = "";
        for (int i = 0; i < 100 && !log.contains("ble process start"); i++) {
            Thread.sleep(20);
            File[] files = dir.listFiles();
            log = files == null || files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        }
        assertTrue(log, log.contains("ble process start"));
    }

    @Test
    public void codePatchOfferedForThisBuildIsDownloadedCheckedAndUnpacked() throws Exception {
        String versionName = RootUtils.getVersionName();
        String versionCode = String.valueOf(RootUtils.getVersionCode());
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("app_hotpatch_package_meta.json"));
            out.write(("{\"versionName\":\"" + versionName + "\",\"versionCode\":\"" + versionCode
                    + "\",\"patchVersion\":\"p7\"}").getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("patch.zip"));
            out.write(new byte[]{1, 2, 3});
        }
        BackendServer.publishPatch(versionName, versionCode, "p7", zip.toByteArray());
        // after a sign-in the login bridge tells the user service, which asks the gray rules again
        ((com.velveria.oc.m01.common.router.service.UserService) ARouter.getInstance()
                .build("/usernew/user/userService").navigation()).logout();
        AppHotPatchPackageMeta installed = null;
        for (int i = 0; i < 150 && (installed == null || !"p7".equals(installed.getPatchVersion())); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            installed = HotPatchMetaStore.INSTANCE.loadMeta();
        }
        // recorded once its MD5 matched and its zip was unpacked beside the build's patches (the signed jar check follows)
        assertEquals("p7", installed == null ? null : installed.getPatchVersion());
    }

    private static Class<? extends Activity> activity(String name) throws ClassNotFoundException {
        return Class.forName(name).asSubclass(Activity.class);
    }
}
