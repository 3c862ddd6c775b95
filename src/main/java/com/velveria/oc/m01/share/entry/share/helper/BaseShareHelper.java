/*
 * Shared dispatch for share channels: handleShareEvent records the host application and activity
 * in fields, hands the ShareBean to ShareResultManager, then asks the subclass to set up its SDK
 * through initApi. If initApi returns false, the subclass's unInstallMsg is shown as a centered
 * short toast and nothing is shared. Otherwise the bean's share type selects shareImage,
 * shareMiniProgram or shareLink. The first two fall back to shareLink here, so a subclass must
 * implement shareLink and overrides the others only when its channel has a richer format.
 */
package com.velveria.oc.m01.share.entry.share.helper;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public abstract class BaseShareHelper implements IShareHelper {

    /**
     * When PatchProxy reports isSupported for a call, each method here returns at once without
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Application mApplication;
    public FragmentActivity mFragmentActivity;

    @Override
    public void handleShareEvent(FragmentActivity hostActivity, Bitmap qrBitmap, ShareBean shareBean) {
        if (PatchProxy.proxy(new Object[]{hostActivity, qrBitmap, shareBean}, this, changeQuickRedirect, false, 5018879,
                new Class[]{FragmentActivity.class, Bitmap.class, ShareBean.class}, void.class).isSupported) {
            return;
        }
        // Must be set before initApi, because a subclass may read mApplication there to query the
        // package manager.
        mApplication = hostActivity.getApplication();
        // The bean is recorded even when initApi then fails and no share is sent.
        ShareResultManager.getInstance().setShareBean(shareBean);
        mFragmentActivity = hostActivity;
        if (!initApi(hostActivity)) {
            ToastUtils.showShortCentered(unInstallMsg());
            return;
        }
        int shareType = shareBean.getShareType();
        // 1: image, 2: mini program, anything else: link
        switch (shareType) {
            case 1:
                shareImage(qrBitmap, shareBean);
                break;
            case 2:
                shareMiniProgram(qrBitmap, shareBean);
                break;
            default:
                shareLink(qrBitmap, shareBean);
                break;
        }
    }

    public abstract boolean initApi(FragmentActivity hostActivity);

    public abstract String unInstallMsg();

    public abstract void shareLink(Bitmap bitmap, ShareBean shareBean);

    public void shareImage(Bitmap bitmap, ShareBean shareBean) {
        if (PatchProxy.proxy(new Object[]{bitmap, shareBean}, this, changeQuickRedirect, false, 5018880,
                new Class[]{Bitmap.class, ShareBean.class}, void.class).isSupported) {
            return;
        }
        shareLink(bitmap, shareBean);
    }

    public void shareMiniProgram(Bitmap bitmap, ShareBean shareBean) {
        if (PatchProxy.proxy(new Object[]{bitmap, shareBean}, this, changeQuickRedirect, false, 5018881,
                new Class[]{Bitmap.class, ShareBean.class}, void.class).isSupported) {
            return;
        }
        shareLink(bitmap, shareBean);
    }

}
