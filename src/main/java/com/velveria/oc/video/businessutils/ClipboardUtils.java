/*
 * Copies plain text to the system clipboard through the ClipboardManager service, and uses the
 * label "data" when none is given.
 */
package com.velveria.oc.video.businessutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 剪贴板 工具类
 */
public class ClipboardUtils {

    public static final String DEFAULT_LABEL = "data";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 复制字符串到剪贴板
     *
     * @param context 上下文
     * @param label   用户可见的描述标签，可为空
     * @param text    需要复制的内容本体
     */
    public static void copyToClipboard(Context context, String label, String text) {
        if (PatchProxy.proxy(new Object[]{context, label, text}, null, changeQuickRedirect, true, 5003981,
                new Class[]{Context.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // A null context is ignored silently, so nothing is copied and no error is raised.
        if (context == null) {
            return;
        }
        if (label == null) {
            label = DEFAULT_LABEL;
        }

        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clipData = ClipData.newPlainText(label, text);

        // Replaces whatever clip is currently on the primary clipboard.
        cmb.setPrimaryClip(clipData);


    }


}
