/*
 * Full-screen scan screen. onCreate starts the camera through the layout's ScanView and registers
 * a listener that returns the first decoded value under SCAN_RESULT_KEY with RESULT_OK, then
 * finishes. If the camera cannot start, a toast is shown and the activity finishes without setting
 * a result, so the caller gets the default canceled result.
 */
package com.prilania.fed.ms.fastscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 启动快扫
 */
public class ScanActivity extends AppCompatActivity {
    public static final String SCAN_RESULT_KEY = "EXTRA_SCAN_RESULT";
    private static final String TAG = "ScanActivity";
    private ScanView scanView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        scanView = (ScanView)findViewById(R.id.scan_view);
        //开启快扫
        scanView.startScan(new ScanView.StartCallback() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onStartFailed() {
                // The start callback arrives asynchronously on the main executor, so the activity
                // may already be finishing; in that case there is no toast and no second finish.
                if (ScanActivity.this.isFinishing()) {
                    return;
                }
                Toast.makeText(ScanActivity.this, ScanActivity.this.getString(R.string.open_camera_fail), Toast.LENGTH_SHORT)
                        .show();
                ScanActivity.this.finish();
            }
        });
        scanView.setOnScanResultListener(new ScanView.ScanResultListener() {
            @Override
            public void onResult(String message) {
                Intent intent = new Intent();
                intent.putExtra(SCAN_RESULT_KEY, message);
                ScanActivity.this.setResult(Activity.RESULT_OK, intent);
                ScanActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the analyzer, scanner and executor held by the view.
        if (scanView != null) {
            scanView.release();
        }
    }
}
