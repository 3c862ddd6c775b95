/*
 * Sizing helpers for media message rows, with the lifecycle hooks left empty so that subclasses
 * supply the layout and binding. computeSize fits the longer edge to 142dp and scales the other
 * edge to match. computeSizeFromFile first reads missing dimensions from the local image file.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;

import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.chat.util.BitmapUtils;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import logging3.AppLogger;

/**
 * 文件消息Widget
 */
public class FileMessageWidget extends BaseMessageWidget {
    public FileMessageWidget(Context context, boolean send) {
        super(context, send);
    }

    @Override
    public void findContentViews() {

    }

    @Override
    public void inflateLayout(){

    }

    @Override
    public void bindContent(IMMessage item) {

    }

    public int[] computeSize(int width, int height) {
        int[] localSize = new int[]{0, 0};
        // Non-positive input falls back to a 142dp square.
        if (width <= 0 || height <= 0) {
            width = DeviceUtils2.dpToPx(DEFAULT_SIZE_DP);
            height = DeviceUtils2.dpToPx(DEFAULT_SIZE_DP);
        }
        // Equal edges take the else branch. At density 2, 800x400 gives 284x142px, while 1000x100
        // gives 284x28px, which is raised to the 104px floor.
        if (width > height) {
            localSize[0] = DeviceUtils2.dpToPx(DEFAULT_SIZE_DP);
            localSize[1] = localSize[0] * height / width;
            localSize[1] = Math.max(localSize[1], DeviceUtils2.dpToPx(MIN_SIZE_DP));
        } else {
            localSize[1] = DeviceUtils2.dpToPx(DEFAULT_SIZE_DP);
            localSize[0] = localSize[1] * width / height;
            localSize[0] = Math.max(localSize[0], DeviceUtils2.dpToPx(MIN_SIZE_DP));
        }
        return localSize;
    }

    /**
     * 根据图片宽高和文件路径计算图片显示范围
     */
    public int[] computeSizeFromFile(int width, int height, String localUrl) {
        int sourceWidth = width;
        int sourceHeight = height;
        // Given dimensions are used as they are; the file is read only when either one is
        // non-positive.
        if (width <= 0 || height <= 0) {
            boolean isGif = BitmapUtils.isGifImage(localUrl);
            AppLogger.debugFormat("CHAT localUrl is gif: " + isGif);
            int[] size = BitmapUtils.getImageSize(localUrl);
            int rotation = 0;
            // EXIF rotation is read only for non-GIF files, so a GIF keeps rotation 0.
            if (!isGif) {
                rotation = BitmapUtils.getExifRotation(localUrl);
            }
            // 旋转90/270度时宽高互换
            if (rotation == 0 || rotation == 180) {
                sourceWidth = size[0];
                sourceHeight = size[1];
            } else {
                sourceWidth = size[1];
                sourceHeight = size[0];
            }
        }
        return computeSize(sourceWidth, sourceHeight);
    }
}
