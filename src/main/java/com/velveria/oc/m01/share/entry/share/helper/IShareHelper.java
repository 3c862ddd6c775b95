/*
 * Contract for a share channel: one call hands over the host activity, a bitmap and the share
 * data; it extends Serializable.
 */
package com.velveria.oc.m01.share.entry.share.helper;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.velveria.oc.m01.share.bean.ShareBean;

import java.io.Serializable;

public interface IShareHelper extends Serializable {

    void handleShareEvent(FragmentActivity hostActivity, Bitmap qrBitmap, ShareBean shareBean);

}
