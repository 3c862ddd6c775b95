/*
 * Process-wide singleton that holds manager objects supplied by the host app and answers
 * capability queries about the installed car networking package named by PACKAGE_NAME. Callers
 * inject the cast-screen, control, BLE and launcher managers through the init methods and read
 * them back through the getters; only the cloud car manager is created here. Support and version
 * checks read that package's system flags and its manifest meta-data, and give false or 0 whenever
 * the package is absent, is not a system app, or lacks the key.
 */
package com.vivo.car.networking.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.vivo.car.networking.sdk.cast_screen_sdk.AbsCarLauncherManager;
import com.vivo.car.networking.sdk.cast_screen_sdk.AbsCastScreenManager;
import com.vivo.car.networking.sdk.nearby.api.ble.AbsBleDetector;
import com.vivo.car.networking.sdk.nearby.api.cloudcar.CloudCarManagerImpl;
import com.vivo.car.networking.sdk.nearby.api.cloudcar.ICloudCarManager;
import com.vivo.car.networking.sdk.nearby.api.control.AbsControlManager;
import com.vivo.car.networking.sdk.util.LogUtil;

public class CarLinkSDK {
    private static final String TAG = "CarLinkSDK";
    private static final String PACKAGE_NAME = "com.vivo.car.networking";
    private static final String META_KEY = "car.support.display";
    private static final String CAST_VERSION_META_KEY = "vivo.car.cast.version";
    private static final String CONTROL_VERSION_META_KEY = "vivo.car.control.version";
    private static final String LAUNCHER_PACKAGE = "com.vivo.carlauncher";
    private AbsCastScreenManager mCastScreenManager;
    private AbsControlManager mControlManager;
    private AbsBleDetector mBleDetector;
    private AbsCarLauncherManager mAbsLauncherManager;
    private final ICloudCarManager cloudCarManager = new CloudCarManagerImpl();
    //这里需要volatile修饰 否则可能存在指令重排序问题 导致空指针异常
    private static volatile CarLinkSDK mInstance;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private CarLinkSDK() {

    }

    public static CarLinkSDK getInstance() {
        // Double-checked locking: the unsynchronized first read skips the lock once the instance
        // exists, and the second check inside the lock stops two racing threads from each
        // constructing one.
        if (mInstance == null) {
            synchronized (CarLinkSDK.class) {
                if (mInstance == null) {
                    mInstance = new CarLinkSDK();
                }
            }
        }
        return mInstance;
    }

    /**
     * 判断 application 是否系统应用程序
     *
     * @return true 系统应用程序
     */
    private static boolean isCarSystem(Context context) {
        if (context == null) {
            LogUtil.d(TAG, "context is null");
            return false;
        }
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(PACKAGE_NAME, 0);
            // Either flag counts, so a preinstalled app that was later updated still passes as a
            // system app.
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                LogUtil.d(TAG, PACKAGE_NAME + " is system app");
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and falls through to false instead of propagating.
            LogUtil.e(TAG, "get application fail:", e);
        }
        return false;
    }

    private static long getAppVersionCode(Context context, String appPackage) {
        long appVersionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(appPackage, 0);
            // From API 28 the long version code also carries the major version bits, while older
            // releases only expose the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException exception) {
            // Yields 0 when the package is not installed, which getCastScreenSupportVersion treats
            // as no launcher.
            LogUtil.e(TAG, "package NameNotFoundException", exception);
        }
        return appVersionCode;
    }

    public final void initCastScreenManager(AbsCastScreenManager absCastScreenManager) {
        // Unlike initControlManager, this and initLauncherManager overwrite any earlier value and
        // accept null, which clears the stored manager.
        mCastScreenManager = absCastScreenManager;
    }

    public final void initControlManager(AbsControlManager absControlManager) {
        // Only the first non-null control manager is kept, and later calls, even with a different
        // manager, are ignored.
        if ((absControlManager != null) && (mControlManager == null)) {
            LogUtil.d(TAG, "initControlManager");
            mControlManager = absControlManager;
        }
    }

    public final void initBleDetector(AbsBleDetector absBleDetector) {
        // Null is ignored, but a non-null detector replaces any earlier one.
        if (absBleDetector == null) {
            return;
        }
        LogUtil.d(TAG, "initBleDetector");
        mBleDetector = absBleDetector;
    }

    public final void initLauncherManager(AbsCarLauncherManager absLauncherManager) {
        mAbsLauncherManager = absLauncherManager;
    }

    public final AbsCastScreenManager getCastScreenManager() {
        return mCastScreenManager;
    }

    public final AbsControlManager getControlManager() {
        return mControlManager;
    }

    public final AbsBleDetector getBleDetector() {
        return mBleDetector;
    }

    public final AbsCarLauncherManager getAbsLauncherManager() {
        return mAbsLauncherManager;
    }

    /**
     * 判断是否安装了车辆网联程序
     * @param context 上下文
     * @return true 支持车辆
     */
    public boolean isSupportCarNetworking(Context context) {
        // Delegates to isSurpportCarNetWorking, so both names return the same result.
        return isSurpportCarNetWorking(context);
    }

    public boolean isSurpportCarNetWorking(Context context) {
        boolean isSupport = false;
        // The support flag is read only for a system app, so a non-system install reports false
        // even if its meta-data sets the flag.
        if (!isCarSystem(context)) {
            LogUtil.d(TAG, "CarNetworking is not system app");
            return false;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    PACKAGE_NAME, PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                // A missing key or a value of another type yields the default false.
                isSupport = ai.metaData.getBoolean(META_KEY, false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.d(TAG, "package NameNotFoundException");
        }
        return isSupport;
    }

    /**
     * 获得提供投屏功能车辆网联程序的版本号（需在 AndroidManifest.xml 中添加 meta-data）。
     *
     * @param context context
     * @return 0 无投屏服务
     */

    public int getCastScreenSupportVersion(Context context) {
        int castVersion = 0;
        int version = 0;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    PACKAGE_NAME, PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                version = ai.metaData.getInt(CAST_VERSION_META_KEY, 0);
                // A non-negative version counts only if the launcher package is installed. With
                // meta-data 3 and LAUNCHER_PACKAGE absent, getAppVersionCode gives 0 and the
                // method returns 0, while the same 3 with the launcher present returns 3. A
                // negative value such as -1 is returned as is without checking the launcher, and
                // no system-app check is made on any path.
                if (version >= 0) {
                    long appVersionCode = getAppVersionCode(context, LAUNCHER_PACKAGE);
                    if (appVersionCode == 0) {
                        castVersion = 0;
                    } else {
                        castVersion = version;
                    }
                } else {
                    castVersion = version;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.d(TAG, "package NameNotFoundException");
        }
        return castVersion;
    }

    /**
     * 获得提供控车功能车辆网联程序的版本号（仅限系统应用，需在 AndroidManifest.xml 中添加 meta-data）。
     *
     * @return 0 无控车服务
     */

    public int getCtrlSupportVersion(Context context) {
        int version = 0;
        // Unlike getCastScreenSupportVersion, a non-system install returns 0 here before any
        // meta-data is read.
        if (!isCarSystem(context)) {
            LogUtil.d(TAG, "CarNetworking is not system app");
            return version;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    PACKAGE_NAME, PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                // A missing key yields 0, the same value that means no control service.
                version = ai.metaData.getInt(CONTROL_VERSION_META_KEY, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.d(TAG, "package NameNotFoundException");
        }
        return version;
    }

    /**
     * Always returns the instance created when the singleton was built, so all callers share one
     * cloud car manager.
     */
    public ICloudCarManager getCloudCarManager() {
        return cloudCarManager;
    }

}
