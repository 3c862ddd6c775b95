/*
 * Puts plain text on the system clipboard as the primary clip, replacing what was there.
 */
package com.prilania.android.util.android;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ClipboardUtils {
    public static final String CLIP_LABEL = "data";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing for a null context; a null label becomes the same text as CLIP_LABEL, and
     * content goes in unchanged as a plain-text clip.
     */
    public static void copyToClipboard(Context ctx, String label, String content) {
        if (!PatchProxy.proxy(new Object[]{ctx, label, content}, (Object)null, changeQuickRedirect, true, 5025154, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            if (ctx != null) {
                String clipLabel = label;
                if (label == null) {
                    clipLabel = "data";
                }

                ClipboardManager clipboard = (ClipboardManager)ctx.getSystemService("clipboard");
                ClipData clip = ClipData.newPlainText(clipLabel, content);
                clipboard.setPrimaryClip(clip);
            }

        }
    }
}
