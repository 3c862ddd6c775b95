/*
 * Option entry that, when tapped, closes the share dialog and forwards the ShareBean and the
 * ShareData URL to the ShareData's item-click listener. It does no sharing itself: the listener
 * decides what the tap does, and the text and icon getters supply its resource IDs.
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

/**
 * 复制链接选项
 *
 */
public class CopyLinkEntry extends BaseOptionEntry {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Queried on every dispatch for both the listener and the URL.
     */
    private ShareData mH5CustomerEntryBean;

    public CopyLinkEntry(ShareData mH5CustomerEntryBean) {
        this.mH5CustomerEntryBean = mH5CustomerEntryBean;
    }

    @Override
    public void dispatchEvent(FragmentActivity activity, Bitmap bitmap, ShareBean shareBean,
                              ShareDialog shareDialog) {
        // When PatchProxy marks this call as supported, the rest of the method is skipped.
        if (PatchProxy.proxy(new Object[]{activity, bitmap, shareBean, shareDialog},
                this, changeQuickRedirect,
                false,
                5018866,
                new Class[]{FragmentActivity.class, Bitmap.class, ShareBean.class, ShareDialog.class},
                void.class).isSupported) {
            return;
        }
        // The dialog is dismissed before the listener runs, so it closes even when no listener is
        // set.
        shareDialog.dismiss();
        final ShareData.ShareItemClickListener itemClickListener =
                mH5CustomerEntryBean.getItemClickListener();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(shareBean, mH5CustomerEntryBean.getUrl());
        }
    }

    @Override
    public int getText(ShareBean shareBean) {
        return R.string.action_copy_link;
    }

    @Override
    public int getLightImg(ShareBean shareBean) {

        return R.drawable.ic_copy_link;
    }

    /**
     * The same drawable serves both light and dark themes.
     */
    @Override
    public int getDarkImg(ShareBean shareBean) {
        return R.drawable.ic_copy_link;
    }

}
