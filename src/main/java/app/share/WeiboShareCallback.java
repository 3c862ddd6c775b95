/*
 * Relays Weibo share results to the shared result handler: completion as a success on the WEI_BO
 * channel, an error as a defeat, and cancellation as a cancel. Each call passes whatever share
 * bean ShareResultManager holds when the callback fires.
 */
package app.share;

import com.velveria.oc.m01.share.bean.ShareChannel;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WeiboShareCallback implements WbShareCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onComplete() {
        // Each of the three callbacks returns early, reporting nothing, when its PatchProxy call
        // reports isSupported.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ShareResultManager.getInstance().getResultHandler().onShareSuccess(ShareChannel.WEI_BO, ShareResultManager.getInstance().getShareBean());
    }

    @Override
    public void onError(UiError taggedValue) {
        if (PatchProxy.proxy(new Object[]{taggedValue}, this, changeQuickRedirect, false, 5018877, new Class[]{UiError.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the current share bean is reported; the UiError is not forwarded.
        ShareResultManager.getInstance().getResultHandler().onShareDefeat(ShareResultManager.getInstance().getShareBean());
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A cancel carries only the bean, with no channel, just as an error does.
        ShareResultManager.getInstance().getResultHandler().onShareCancel(ShareResultManager.getInstance().getShareBean());
    }
}
