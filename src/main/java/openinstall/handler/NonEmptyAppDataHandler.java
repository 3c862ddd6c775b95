/*
 * Install-data callback that forwards to handleAppData only when no result info is present and the
 * data exists and isn't empty. Every other call is dropped silently.
 */
package openinstall.handler;

import com.fm.openinstall.model.AppData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import install.InstallResult;

/**
 * file: NonEmptyAppDataHandler
 * <p>
 * def: 仅在无结果信息且数据非空时回调的{@link AppDataCallback}
 */
public abstract class NonEmptyAppDataHandler implements AppDataCallback {

    @Override
    public void onAppData(@Nullable AppData appData, @Nullable InstallResult installVal) {
        // Any non-null result info stops delivery, whatever the data holds.
        if (installVal != null) {
            return;
        }
        if (appData != null && !appData.isEmpty()) {
            handleAppData(appData);
        }
    }

    /**
     * 安装数据回调
     *
     * @param appData 非空的安装数据
     */
    public abstract void handleAppData(@NonNull AppData appData);

}
