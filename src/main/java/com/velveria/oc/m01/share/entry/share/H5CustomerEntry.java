/*
 * Option entry for a custom channel described by ShareData: on tap it dismisses the share dialog
 * and passes the ShareBean and the ShareData URL to the ShareData's item-click listener, if one is
 * set. Its custom image comes from the ShareData title, while its label and icons are fixed
 * resources.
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
import com.prilania.shield.base.PatchProxyResult;

import share2.ShareData;

public class H5CustomerEntry extends BaseOptionEntry {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Needs to be non-null by the time dispatchEvent or getCustomerImg runs, since both
     * dereference it.
     */
    private ShareData mH5CustomerEntryBean;

    public H5CustomerEntry(ShareData h5CustomerEntryBean) {
        this.mH5CustomerEntryBean = h5CustomerEntryBean;
    }

    @Override
    public void dispatchEvent(FragmentActivity activity, Bitmap bitmap, ShareBean shareBean,
                              ShareDialog shareDialog) {
        // A supported PatchProxy result replaces this body entirely, including the dialog
        // dismissal.
        if (PatchProxy.proxy(new Object[]{activity, bitmap, shareBean, shareDialog},
                this, changeQuickRedirect,
                false,
                5018870,
                new Class[]{FragmentActivity.class, Bitmap.class, ShareBean.class, ShareDialog.class},
                void.class).isSupported) {
            return;
        }

        // Dismissal comes first, so the dialog closes whether or not a listener exists.
        shareDialog.dismiss();
        final ShareData.ShareItemClickListener itemClickListener =
                mH5CustomerEntryBean.getItemClickListener();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(shareBean, mH5CustomerEntryBean.getUrl());
        }
    }

    @Override
    public String getCustomerImg() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018869, new Class[]{},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        return mH5CustomerEntryBean.getTitle();
    }

    @Override
    public int getText(ShareBean shareBean) {
        return R.string.channel_face_chat;
    }

    @Override
    public int getLightImg(ShareBean shareBean) {

        return R.drawable.icon_light_wechat;
    }

    @Override
    public int getDarkImg(ShareBean shareBean) {
        return R.drawable.icon_dark_wechat;
    }


}
