/*
 * Option entry that on tap dismisses the share dialog and hands the ShareBean plus the ShareData
 * URL to the ShareData's item-click listener; with no listener the tap only closes the dialog. Its
 * label and icons are fixed resources.
 */
package com.velveria.oc.m01.share.entry.share;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.velveria.oc.m01.share.R;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.ShareDialog;
import com.velveria.oc.m01.share.entry.option.BaseOptionEntry;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import share2.ShareData;

public class LxFriendEntry extends BaseOptionEntry {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Dereferenced on every dispatch, so it needs to be non-null by the time the entry is tapped.
     */
    private ShareData mH5CustomerEntryBean;

    public LxFriendEntry(ShareData h5CustomerEntryBean) {
        this.mH5CustomerEntryBean = h5CustomerEntryBean;
    }

    @Override
    public void dispatchEvent(FragmentActivity activity, Bitmap bitmap, ShareBean shareBean,
                              ShareDialog shareDialog) {
        // Skipped entirely when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{activity, bitmap, shareBean, shareDialog},
                this, changeQuickRedirect,
                false,
                5018871,
                new Class[]{FragmentActivity.class, Bitmap.class, ShareBean.class, ShareDialog.class},
                void.class).isSupported) {
            return;
        }

        // The listener therefore runs with the dialog already dismissed.
        shareDialog.dismiss();
        final ShareData.ShareItemClickListener itemClickListener =
                mH5CustomerEntryBean.getItemClickListener();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(shareBean, mH5CustomerEntryBean.getUrl());
        }
    }

    /**
     * The label and icon getters ignore their ShareBean argument.
     */
    @Override
    public int getText(ShareBean shareBean) {
        return R.string.channel_li_auto;
    }

    @Override
    public int getLightImg(ShareBean shareBean) {
        return R.drawable.icon_light_li;
    }

    @Override
    public int getDarkImg(ShareBean shareBean) {
        return R.drawable.icon_light_li;
    }
}
