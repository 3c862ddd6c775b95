/*
 * Launches CropImageActivity for an image path and waits for its result under a fixed request
 * code.
 */
package com.velveria.oc.sharing.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.velveria.oc.m01.view.gui.send.CropImageActivity;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 图片裁剪帮助类
 */
public class CropImageHelper {
    /**
     * Request code given to startActivityForResult; the calling Activity's onActivityResult
     * compares against it to pick up the crop result.
     */
    public static final int REQUEST_CODE_CROP = 145;
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * 启动图片裁剪
     *
     * @param activity 启动裁剪界面的Activity
     * @param imagePath 需要裁剪的图片路径
     */
    public static void startCrop(Activity activity, String imagePath) {
        if (PatchProxy.proxy(new Object[]{activity, imagePath}, null, changeQuickRedirect, true, 5006094, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null path returns without launching anything, so no result arrives.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        Intent intent = new Intent(activity, CropImageActivity.class);
        // The path travels under the extra key parameter1, so the receiving screen has to read
        // that key.
        intent.putExtra("parameter1", imagePath);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }
}
