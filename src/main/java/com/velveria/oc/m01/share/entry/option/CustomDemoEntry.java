/*
 * Option entry that toggles a ShareBean's attention flag. Its label follows the current flag, and
 * dispatching it flips the flag, refreshes the dialog's adapters and then dismisses the dialog.
 * The light and dark icons use the same drawable, and the activity and bitmap arguments go unused.
 */
package com.velveria.oc.m01.share.entry.option;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.velveria.oc.m01.share.R;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.ShareDialog;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 关注功能定制
 */
public class CustomDemoEntry extends BaseOptionEntry {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public int getLightImg(ShareBean shareBean) {
        return R.drawable.icon_dark_dingding;
    }

    @Override
    public int getDarkImg(ShareBean shareBean) {
        return R.drawable.icon_dark_dingding;
    }

    @Override
    public int getText(ShareBean shareBean) {
        // If the patch hook handles this call, its result is returned as the label id and the
        // branch below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shareBean}, this, changeQuickRedirect, false, 5018862,
                new Class[]{ShareBean.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A true flag gives R.string.attention_false and a false flag gives
        // R.string.attention_true, so the label is the reverse of the flag.
        if(shareBean.isAttention()) {
            return R.string.attention_false;
        }else {
            return R.string.attention_true;
        }
    }

    @Override
    public void dispatchEvent(FragmentActivity activity, Bitmap bitmap, ShareBean shareBean, ShareDialog shareDialog) {
        if (PatchProxy.proxy(new Object[]{activity, bitmap, shareBean, shareDialog}, this, changeQuickRedirect, false, 5018863,
                new Class[]{FragmentActivity.class, Bitmap.class, ShareBean.class, ShareDialog.class}, void.class).isSupported) {
            return;
        }
        // The flag must flip before refreshAdapters so the refresh sees the new value. Dismissing
        // last closes the dialog only after that refresh.
        shareBean.setAttention(!shareBean.isAttention());
        shareDialog.refreshAdapters();
        shareDialog.dismiss();
    }
}
