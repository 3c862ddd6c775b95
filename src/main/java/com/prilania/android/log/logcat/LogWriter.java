package com.prilania.android.log.logcat;

import android.content.Context;

/**
 * 将日志写入指定的文件接口
 */
public interface LogWriter {
    /**
     * 写类初始化
     */
    void initFile(Context context);

    /**
     * 写入一条日志
     */
    void write(String tag, String msg);
}
