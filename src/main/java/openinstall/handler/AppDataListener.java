package openinstall.handler;

import com.fm.openinstall.model.AppData;

import androidx.annotation.Nullable;

import install.InstallResult;

/**
 * file: AppDataListener
 * <p>
 * def: 安装数据回调接口
 */
public interface AppDataListener {

    /**
     * 安装数据回调
     *
     * @param appData    安装数据
     * @param installVal 结果信息
     */
    void onAppData(@Nullable AppData appData, @Nullable InstallResult installVal);
}
