package com.prilania.fed.sdk.track.data.save.interfaces;

/**
 * 日志文件事件回调：type 为日志级别（1000 / 2000 / 3000），event 为 FileObserver 事件，filePath 为被监听的路径。
 */
public interface IFileEventCallback {
    void onEvent(int type, int event, String filePath);
}
