package openinstall.handler;

import com.fm.openinstall.model.AppData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import install.InstallResult;

/**
 * file: AppDataWithFlagHandler
 * <p>
 * def: 带flag标识的回调方法, 结果码为 -4 时flag为true
 */
public abstract class AppDataWithFlagHandler implements AppDataListener {

    @Override
    public void onAppData(@Nullable AppData appData, @Nullable InstallResult installVal) {
        AppData data = (appData != null) ? appData : new AppData();
        // flag is true only for a non-null result whose code is -4. A null result always gives
        // false.
        boolean flag = installVal != null && installVal.getCode() == -4;
        handleAppData(data, flag);
    }

    /**
     * 安装数据回调
     *
     * @param appData   安装数据, 不为null
     * @param reinstall 结果码为 -4 时为true
     */
    public abstract void handleAppData(@NonNull AppData appData, boolean reinstall);
}
