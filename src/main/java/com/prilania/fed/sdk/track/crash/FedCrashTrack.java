/*
 * Sets up native crash capture and later reports the captured crash files through the tracking
 * pipeline. initFedCrash must run first so crashes are written to the native error directory.
 * readFile then reads every file in that same directory, sends each one as a tracking event with
 * the current page context, and clears the directory.
 */
package com.prilania.fed.sdk.track.crash;

import android.app.Application;
import android.content.Context;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.util.AppInfoUtils;
import com.prilania.fed.sdk.track.util.AssemblyDataUtils;
import com.prilania.fed.sdk.track.util.DeviceUtils;
import com.prilania.fed.sdk.track.util.FileUtil;

import java.util.List;

import org.json.JSONObject;

import xcrash.XCrash;

public class FedCrashTrack {

    /**
     * The passed context must be an Application, because it is cast to one to build the log
     * directory; any other Context throws ClassCastException here.
     */
    public static void initFedCrash(Context context)
    {
        XCrash.init(context,new XCrash.InitParameters()
                .setAppVersion(AppInfoUtils.getAppVersionName(LiTrack.sharedInstance().getContext()))

                //// 打开开关，重新抛出 Native 异常
                .setNativeRethrow(true)

                //// 设置 Native Crash 文件最大保留数量
                .setNativeLogCountMax(10)

                //// 设置 dump 所有线程时线程名的白名单，正则表达式
                .setNativeDumpAllThreadsWhiteList(new String[]{"^Fedcrash\\.sample$", "^Signal Catcher$", "^Jit thread pool$", ".*(R|r)ender.*", ".*Chrome.*"})

                //// 设置 dump 所有线程时的最大线程数
                .setNativeDumpAllThreadsCountMax(10)

                //// 不设置 Native Crash 回调方法
                .setNativeCallback(null)

                //// 设置占位文件个数
                .setPlaceholderCountMax(3)

                //// 设置每个占位文件的大小, 单位为kb
                .setPlaceholderSizeKb(512)

                //// 设置 Crash 文件存储路径
                .setLogDir(FileUtil.getTrackFilePath((Application) context,"/native/error/"))

                //// 设置多少毫秒后维护日志目录的文件
                .setLogFileMaintainDelayMs(1000));

    }

    public static void  readFile()
    {
        try {
            // Uses the same relative path as setLogDir above, so it finds exactly the files the
            // crash handler wrote.
            String path= FileUtil.getTrackFilePath((Application) LiTrack.sharedInstance().getContext(),"/native/error/");
            List<String> crashFiles=FileUtil.getFile(path);

            for(int i=0;i<crashFiles.size();i++)
            {

                JSONObject crachObj = new JSONObject();
                crachObj.put("content", Util.getFileContent(crashFiles.get(i)));
                crachObj.put("current_url",LiTrack.sharedInstance().getCurrentUrl());
                crachObj.put("refer_url",LiTrack.sharedInstance().getReferUrl());
                crachObj.put("page_session_id",LiTrack.sharedInstance().getPageSessionId());

                // Each file becomes one event with id 1000, carrying the device id and session
                // index alongside the JSON payload.
                LiTrack.sharedInstance().trackInternal(1000, AssemblyDataUtils.getNativeErrorTrackData(crachObj.toString(), DeviceUtils.getDeviceId(LiTrack.sharedInstance().getContext()),LiTrack.sharedInstance().getSessionIndex()));
            }

            // Deletion runs only after every file was sent. An exception anywhere in the loop
            // skips it, so the files stay and are read again next time, including any already
            // sent.
            FileUtil.deleteDir(path, null, true);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

}
