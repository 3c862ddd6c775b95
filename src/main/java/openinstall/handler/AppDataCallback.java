package openinstall.handler;

import com.fm.openinstall.model.AppData;

import androidx.annotation.Nullable;

import install.InstallResult;

/**
 * file: AppDataCallback
 * <p>
 * def: 安装数据回调
 */
public interface AppDataCallback {

    /**
     * 安装数据回调方法
     *
     * @param appData    安装数据
     * @param installVal 结果信息
     */
    void onAppData(@Nullable AppData appData, @Nullable InstallResult installVal);
}
