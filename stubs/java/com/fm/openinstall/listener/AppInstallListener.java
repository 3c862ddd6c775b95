// Stand-in for the OpenInstall SDK (com.fm.openinstall, not served): the answer to OpenInstall.getInstall.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

import install.InstallResult;

public interface AppInstallListener {
    void onInstallFinish(AppData appData, InstallResult result);
}
