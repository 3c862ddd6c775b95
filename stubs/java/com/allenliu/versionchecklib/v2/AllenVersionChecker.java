/*
 * Stand-in for AllenVersionChecker v2 (com.allenliu.versionchecklib, a company fork; not served): keeps the
 * version missions the app starts and shows each one's version dialog; downloading and installing the APK
 * are not rebuilt.
 */
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.util.ArrayList;
import java.util.List;

public final class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** A mission that only downloads the version the app already knows of (no version request). */
    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }

    /** Called by {@link DownloadBuilder#executeMission}. */
    public void addMission(DownloadBuilder mission) {
        missions.add(mission);
    }

    public void cancelAllMission(Context context) {
        for (DownloadBuilder mission : missions) {
            mission.dismissDialog();
        }
        missions.clear();
    }
}
