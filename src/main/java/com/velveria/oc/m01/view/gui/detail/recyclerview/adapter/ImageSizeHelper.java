/*
 * Turns a "width*height" string into three sizes for the content area, which is the screen width
 * minus 40dp. The first size is the height that keeps the aspect ratio at that area width.
 * Example: "1080*1920" on a 1080px screen at density 3 (area 960px) → 960 / 1080 × 1920 = 1706.
 * The other two sizes are the width and height divided by DeviceUtils2.getScaleFactor. Empty input
 * returns three zeros. A missing or zero side, including "1080*" or "1*2*3", returns an empty
 * array. Non-numeric parts throw NumberFormatException.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.adapter;

import android.text.TextUtils;

import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.m01.app.M01Application;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ImageSizeHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The holder's INSTANCE is created when the holder class is first initialized, on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static final ImageSizeHelper INSTANCE = new ImageSizeHelper();

        private InstanceHolder() {
        }
    }

    private ImageSizeHelper() {
    }

    public static ImageSizeHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final int DEFAULT_SIZE = 20;

    /**
     * 计算当前需要的高度
     */
    public int[] parseImageSize(String imgRes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imgRes}, this, changeQuickRedirect, false, 5008232, new Class[]{String.class}, int[].class);
        if (proxyResult.isSupported) {
            return (int[]) proxyResult.result;
        }
        int[] ints = new int[3];
        if (TextUtils.isEmpty(imgRes)) {
            return ints;
        }
        //获取切后的内容
        String[] split = new String[0];
        if (imgRes.contains("*")) {
            split = imgRes.split("\\*");
        }
        int width = 0, height = 0;

        if (split.length == 2) {
            width = !TextUtils.isEmpty(split[0]) ? Integer.parseInt(split[0]) : 0;
            height = !TextUtils.isEmpty(split[1]) ? Integer.parseInt(split[1]) : 0;
        }

        if (width == 0) {
            return new int[0];
        }
        if (height == 0) {
            return new int[0];
        }
        int dpToPx = DeviceUtils2.getScreenWidth(M01Application.getInstance3()) - DeviceUtils2.dpToPxSystem(40);

        float scaleFactor = DeviceUtils2.getScaleFactor(width, dpToPx);
        int videoHeight = (int) (((dpToPx / (width * 1.0f)) * (height * 1.0f)));

        //动态计算视频宽高 考虑竖向视频
        ints[0] = videoHeight;
        ints[1] = (int) ((width * 1.0f) / scaleFactor);
        ints[2] = (int) ((height * 1.0f) / scaleFactor);
        return ints;
    }


}
