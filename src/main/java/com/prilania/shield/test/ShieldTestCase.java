/*
 * Debug hook that lets broadcasts drive the patch system while the app runs. The constructor
 * builds five action names from the app's package name and stores them in static fields.
 * startReceiver registers a ShieldTestReceiver for those actions, and stopReceiver unregisters it.
 * When a broadcast arrives, the receiver either applies a patch from a local path, calls
 * ShieldTarget's testRestPatch, or logs the current PatchInfo. The constructor must run before any
 * broadcast is handled, because the receiver reads the static action names.
 */
package com.prilania.shield.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.prilania.shield.ShieldTarget;
import com.prilania.shield.base.info.PatchInfo;
import com.prilania.shield.base.info.PatchJarInfo;
import com.prilania.shield.utils.PackageUtils;

import java.util.List;

public class ShieldTestCase {

    private static final String TAG = "ShieldTestCase";
    /**
     * Intent extra holding the file path that is passed to applyPatch for the local-patch action.
     */
    private static final String KEY_LOCAL_PATH = "local_path";
    private static final String KEY_LOCAL_PATH_EXTRA = "local_path_extra";
    private Context context;
    private ShieldTestReceiver testReceiver;
    /**
     * These are static so the static nested receiver can compare actions, and each construction
     * overwrites them; for example, package com.example gives com.example.ACTION_testLocalPatch.
     */
    private static String ACTION_testLocalPatch;
    private static String ACTION_testDBPatch;
    private static String ACTION_testForceGetPatch;
    private static String ACTION_testRestPatch;
    private static String ACTION_testShowPatchedLog;


    public ShieldTestCase(Context context) {
        this.context = context;

        String packageName = context.getPackageName();
        ACTION_testLocalPatch = packageName + ".ACTION_testLocalPatch";

        ACTION_testDBPatch = packageName + ".ACTION_testDBPatch";

        ACTION_testForceGetPatch = packageName + ".ACTION_testForceGetPatch";

        ACTION_testRestPatch = packageName + ".ACTION_testRestPatch";

        ACTION_testShowPatchedLog = packageName + ".ACTION_testShowPatchedLog";
    }

    public void startReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_testLocalPatch);
        intentFilter.addAction(ACTION_testDBPatch);
        intentFilter.addAction(ACTION_testForceGetPatch);
        intentFilter.addAction(ACTION_testRestPatch);
        intentFilter.addAction(ACTION_testShowPatchedLog);

        // A second call unregisters the existing receiver before registering it again, so the same
        // instance is never registered twice; after stopReceiver a fresh instance is created.
        if (testReceiver == null) {
            testReceiver = new ShieldTestReceiver();
        } else {
            context.unregisterReceiver(testReceiver);
        }
        // From API 33 a receiver registered at runtime must state its export flag, and
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching it; older versions use
        // the overload without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(testReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(testReceiver, intentFilter);
        }
    }

    public void stopReceiver(){
        // Setting the field to null lets startReceiver create a new instance and turns a repeated
        // stop into a no-op.
        if (testReceiver != null) {
            context.unregisterReceiver(testReceiver);
            testReceiver = null;
        }
    }

    public static class ShieldTestReceiver extends BroadcastReceiver {

        /**
         * The constructor is private, so only ShieldTestCase can create receivers.
         */
        private ShieldTestReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no intent or an empty action are ignored before any action is
            // compared.
            if (null == intent) return;
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            if (ACTION_testLocalPatch.equals(action)) {   // 测试加载本地 Patch
                String localPath = intent.getStringExtra(KEY_LOCAL_PATH);
                // If the local_path extra is missing or empty, nothing is applied.
                if (TextUtils.isEmpty(localPath)) return;
                String localPathExtra = intent.getStringExtra(KEY_LOCAL_PATH_EXTRA);
                ShieldTarget.getInstance().applyPatch(localPath);
            } else if (ACTION_testDBPatch.equals(action)) {
            } else if (ACTION_testForceGetPatch.equals(action)) {
            } else if (ACTION_testRestPatch.equals(action)) {
                ShieldTarget.getInstance().testRestPatch();
            } else if (ACTION_testShowPatchedLog.equals(action)) {
                // The whole report is built into one string and logged with a single Log.d call,
                // so it appears as one log entry.
                PatchInfo patchInfo = ShieldTarget.getInstance().getCurrentPatchInfo();
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("\ntestShowPatchedListLog:");
                logBuilder.append("\n======== START == 热修复Patch信息 == START ============");
                logBuilder.append("\npackageName: [" + context.getPackageName() + "]");
                logBuilder.append("\nappVersion:  [" + PackageUtils.getAppVersion(context) + "]");
                // A null PatchInfo prints [ null ] and skips every field below.
                logBuilder.append("\npatchInfo: " + (patchInfo != null ? " ------------" : "[ null ]"));
                if (patchInfo != null) {
                    logBuilder.append("\n\tId: [" + patchInfo.getPatchId() + "]");
                    logBuilder.append("\n\tName: [" + patchInfo.getPatchName() + "]");
                    PatchJarInfo patchJarInfo = patchInfo.getPatchJarInfo();
                    // The apply state is printed only when jar info exists, even though the value
                    // comes from PatchInfo.
                    if (patchJarInfo != null) {
                        logBuilder.append("\n\tDescribe: [" + patchJarInfo.getPatchDescribe() + "]");
                        logBuilder.append("\n\tLocalJarPath: [" + patchJarInfo.getLocalPath() + "]");
                        logBuilder.append("\n\tHashCode: [" + patchJarInfo.getHashCode() + "]");
                        logBuilder.append("\n\tApplyState: [" + patchInfo.getPatchApplyState() + "]");
                        logBuilder.append("\n\tExtra: [" + patchJarInfo.getPatchExtra() + "]");

                        List<String> patchClassList = patchJarInfo.getPatchedClassName();
                        // Each patched class name goes on its own tab-indented line; a null or
                        // empty list prints [ null ].
                        if (patchClassList != null && !patchClassList.isEmpty()) {
                            logBuilder.append("\npatchClassList : Size=[" + patchClassList.size() + "] -----------");
                            for (int i = 0; i < patchClassList.size(); i++) {
                                logBuilder.append("\n\t");
                                logBuilder.append(patchClassList.get(i));
                            }
                            logBuilder.append("\n");
                        } else {
                            logBuilder.append("\npatchClassList : [ null ]");
                        }
                    }
                }
                logBuilder.append("\n======== END == 热修复Patch信息 == END ============\n");
                Log.d(TAG, logBuilder.toString());
            }
        }
    }
}
