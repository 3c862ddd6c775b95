/*
 * Decodes a base64 picture from the activity's share image data and shows it in the activity's
 * image view. A missing or undecodable picture leaves that view untouched. No bottom tips are
 * given.
 */
package com.velveria.oc.m01.view.gui.shareposter.subtype;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;
import com.velveria.oc.m01.view.gui.shareposter.ShareSubtype;

/** A web page's own picture of itself (base64, optionally as a data URL), left in the share image holder. */
public class WebShareSubtype implements ShareSubtype {

    @Override
    public void attach(SharePosterActivity activity) {
        Bitmap poster = decode(activity.shareImageBean.getData());
        if (poster != null) {
            activity.mIvImage.setImageBitmap(poster);
            activity.mIvImage.setVisibility(View.VISIBLE);
        }
    }

    static Bitmap decode(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // For a data URL the payload starts after the first comma: "data:image/png;base64,AAAA"
        // gives comma 21, so decoding starts at index 22. Plain base64 gives -1, so substring(0)
        // keeps the whole string.
        int comma = data.startsWith("data:") ? data.indexOf(',') : -1;
        try {
            byte[] bytes = Base64.decode(data.substring(comma + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException notBase64) {
            return null;
        }
    }

    @Override
    public String getBottomTips(SharePosterActivity activity) {
        return "";
    }
}
