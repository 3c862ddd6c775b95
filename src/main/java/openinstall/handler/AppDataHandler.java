/*
 * Adapter for install-data callbacks that ignores the result info. It always hands subclasses a
 * non-null AppData, substituting a new empty one when none arrives.
 */
package openinstall.handler;

import com.fm.openinstall.model.AppData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import install.InstallResult;

/**
 * file: AppDataHandler
 * <p>
 * def: 只回调安装数据的AppDataListener简化版, 数据为空时传入空的AppData
 */
public abstract class AppDataHandler implements AppDataListener {

    @Override
    public void onAppData(@Nullable AppData appData, @Nullable InstallResult installVal) {
        AppData data = (appData != null) ? appData : new AppData();
        handleAppData(data);
    }

    /**
     * 安装数据回调
     *
     * @param appData 安装数据, 不为null
     */
    public abstract void handleAppData(@NonNull AppData appData);
}
