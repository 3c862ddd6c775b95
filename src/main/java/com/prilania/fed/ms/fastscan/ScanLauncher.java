/*
 * Starts ScanActivity for a result from an activity or a fragment, both under the shared request
 * code 1001. parseScanResult pulls the scanned text out of the matching onActivityResult
 * arguments.
 */
package com.prilania.fed.ms.fastscan;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

public class ScanLauncher {

    private static final int REQUEST_CODE_SCAN = 1001;

    public static void startScan(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ScanActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    public static void startScanFromFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), ScanActivity.class);
        fragment.startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * 解析扫描结果（适用于 Activity）
     */
    public static String parseScanResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Returns "" when there is no data, when the request code is not 1001, or when the result
        // is not RESULT_OK. For example, (1001, RESULT_OK, intent) gives the SCAN_RESULT_KEY
        // extra, which is null if the intent lacks it.
        String result = "";
        if (data == null) {
            return result;
        }
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            result = data.getStringExtra(ScanActivity.SCAN_RESULT_KEY);
        }
        return result;
    }
}
