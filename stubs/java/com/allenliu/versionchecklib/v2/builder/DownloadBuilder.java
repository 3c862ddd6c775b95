/*
 * Stand-in for AllenVersionChecker v2 (see AllenVersionChecker): one version mission. executeMission records
 * it and shows the app's version dialog; the dialog's cancel button (id versionchecklib_version_dialog_cancel)
 * closes it and tells the cancel listener (1: the user put the version off); its commit button closes it
 * (the download is not rebuilt).
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;

public class DownloadBuilder {

    private final UIData uiData;
    private String apkName;
    private String apkFileMD5;
    private CustomVersionDialogListener versionDialogListener;
    private CustomDownloadingDialogListener downloadingDialogListener;
    private OnCancelListener onCancelListener;
    private Dialog dialog;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadBuilder setApkFileMD5(String apkFileMD5) {
        this.apkFileMD5 = apkFileMD5;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.versionDialogListener = listener;
        return this;
    }

    /**
     * In this stub the listener is stored but never asked for a dialog, whereas the library uses
     * it to show download progress.
     */
    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.downloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public void executeMission(Context context) {
        AllenVersionChecker.getInstance().addMission(this);
        if (versionDialogListener == null) {
            return;
        }
        dialog = versionDialogListener.getCustomVersionDialog(context, uiData);
        onClick(context, "versionchecklib_version_dialog_cancel", v -> {
            dialog.dismiss();
            if (onCancelListener != null) {
                onCancelListener.onCancel(1);
            }
        });
        onClick(context, "versionchecklib_version_dialog_commit", v -> dialog.dismiss());
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void onClick(Context context, String idName, View.OnClickListener listener) {
        View view = dialog.findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
