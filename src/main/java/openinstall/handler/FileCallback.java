package openinstall.handler;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * @description 文件回调接口
 */
public interface FileCallback {
    /**
     * 文件回调方法
     *
     * @param file 回传的文件
     */
    void onFile(@Nullable File file);
}
