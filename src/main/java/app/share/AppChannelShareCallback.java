/*
 * Reports a completed share on the LI_AUTO channel to the shared result handler, passing the share
 * bean that ShareResultManager holds at that moment.
 */
package app.share;

import com.velveria.oc.m01.share.bean.ShareChannel;
import com.velveria.oc.m01.share.entry.share.result.ShareResultManager;
import com.velveria.oc.m01.share.entry.share.result.SuccessCallback;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class AppChannelShareCallback implements SuccessCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onSuccess() {
        // Returns without reporting when PatchProxy reports isSupported.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ShareResultManager.getInstance().getResultHandler().onShareSuccess(ShareChannel.LI_AUTO, ShareResultManager.getInstance().getShareBean());
    }
}
