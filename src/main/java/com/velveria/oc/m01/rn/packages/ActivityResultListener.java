/*
 * Routes the results of activities launched by LXAPPRNModule back to the JavaScript callbacks that
 * module holds. onActivityResult branches on request code and result code. The album picker uses
 * 8080, the module's REQUEST_CODE_CHOOSE: one result code marks a video and RESULT_OK marks
 * photos. The other cases are request code 145 and the picture viewer requests 9090 and 9091. A
 * video result is built into a map here and sent straight to the album callback, while photo paths
 * go through the module's compressPhotos, which answers the album callback once compression ends.
 * Request codes 145 and 9090 answer the crop callback, and all module state is reached through the
 * module's package-level static accessors.
 */
package com.velveria.oc.m01.rn.packages;

import android.app.Activity;
import android.content.Intent;

import com.jalsania.base.utils.CollectionUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import log.LogUtils;

public class ActivityResultListener extends BaseActivityEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Module whose callbacks and flags this listener drives; it is set once, by the constructor
     * that LXAPPRNModule calls when it registers the listener.
     */
    final LXAPPRNModule module;

    ActivityResultListener(LXAPPRNModule module) {
        this.module = module;
    }

    @Override // com.facebook.react.bridge.BaseActivityEventListener, com.facebook.react.bridge.ActivityEventListener
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        String realPath;
        // When the proxy reports isSupported, the whole handler is skipped, the super call
        // included.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 164007009, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        super.onActivityResult(activity, requestCode, resultCode, data);
        LogUtils.debug("RN回调 LXAPPRNModule");
        // A video picked on the album screen: its extras become one map inside a one-element
        // array, the same array shape that photo results use.
        if (requestCode == 8080 && resultCode == -9) {
            WritableArray writableArray = Arguments.createArray();
            String filePath = data.getStringExtra("file_path");
            String duration = data.getStringExtra("duration");
            String cover = data.getStringExtra("crop_path");
            String widthHeight = data.getStringExtra("w_and_h");
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("type", "video");
            writableMap.putString("pixel", widthHeight);
            writableMap.putString("url", LXAPPRNModule.formatModuleUrl(this.module, cover));
            writableMap.putString("timeStr", duration);
            writableMap.putString("videoSurface", LXAPPRNModule.formatModuleUrl(this.module, filePath));
            writableArray.pushMap(writableMap);
            // The flag lets the album callback fire at most once per album() request, because
            // album() resets it to false before the picker is launched.
            if (!LXAPPRNModule.isAlbumInvoke(this.module)) {
                LXAPPRNModule.getAlbumCallback(this.module).invoke("", writableArray);
                LXAPPRNModule.setAlbumInvoke(this.module, true);
            }
        } else if (requestCode == 8080 && resultCode == -1) {
            WritableArray writableArray2 = Arguments.createArray();
            // Copied into a list owned here, because compression removes one entry per finished
            // file and treats the emptied list as its completion signal.
            List<String> mSelected = new ArrayList<>(Matisse.obtainPathResult(data));
            LXAPPRNModule.compressPhotos(this.module, mSelected, writableArray2);
        } else if (requestCode == 145 && resultCode == -1) {
            // Missing integer extras default to 0. On success the callback gets an empty first
            // argument and then the map; if an exception is thrown, the exception text alone is
            // sent instead, provided a crop callback is set.
            try {
                String parameter1 = data.getStringExtra("parameter1");
                int parameter2 = data.getIntExtra("parameter2", 0);
                int parameter3 = data.getIntExtra("parameter3", 0);
                WritableMap statusMap = Arguments.createMap();
                statusMap.putString("url", parameter1);
                statusMap.putInt("width", parameter2);
                statusMap.putInt("height", parameter3);
                LogUtils.debugWithTag("图片裁剪", "图片裁剪 url: " + parameter1 + "  width: " + parameter2 + "  height: " + parameter3);
                if (LXAPPRNModule.getCropCallback(this.module) != null) {
                    LXAPPRNModule.getCropCallback(this.module).invoke("", statusMap);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                if (LXAPPRNModule.getCropCallback(this.module) != null) {
                    LXAPPRNModule.getCropCallback(this.module).invoke(exception.toString());
                }
            }
        } else if (requestCode == 9090 && resultCode == -1) {
            // Result of cropPhoto's viewer: only the first URL is sent, prefixed as a file URL
            // when needed, and an empty list sends nothing.
            List<String> urls = data.getStringArrayListExtra("pic_viewer_urls");
            if (!CollectionUtils.isListEmpty(urls)) {
                WritableMap map = Arguments.createMap();
                map.putString("url", LXAPPRNModule.formatModuleUrl(this.module, urls.get(0)));
                if (LXAPPRNModule.getCropCallback(this.module) != null) {
                    LXAPPRNModule.getCropCallback(this.module).invoke("", map);
                }
            }
        } else if (requestCode == 9091 && resultCode == -1) {
            List<String> urls = data.getStringArrayListExtra("pic_viewer_urls");
            if (!CollectionUtils.isListEmpty(urls)) {
                List<String> localPaths = new ArrayList<>();
                for (int i = 0; i < urls.size(); i++) {
                    String imgPath = urls.get(i);
                    if (imgPath.contains("file:////")) {
                        realPath = imgPath.substring("file:///".length());
                    } else if (imgPath.contains("file:///")) {
                        realPath = imgPath.substring("file://".length());
                    } else {
                        realPath = imgPath;
                    }
                    localPaths.add(realPath);
                }
                WritableArray writableArray3 = Arguments.createArray();
                // These paths answer the album callback that editCropImg stored, going through the
                // same compression flow as album photos.
                LXAPPRNModule.compressPhotos(this.module, localPaths, writableArray3);
            }
        }
    }
}
