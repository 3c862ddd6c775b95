/*
 * Binds the four views of the QR code screen to MyQrCodeActivity's fields and clears them on
 * unbind. Constructing it from the activity alone searches that activity's window decor view.
 * unbind can succeed once, after which target is null and a further call throws
 * IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.user.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MyQrCodeActivity target;

    @UiThread
    public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the proxy reports the call as supported, the fields and target are left as they
        // are.
        if ( PatchProxy.proxy( new Object[0], this, changeQuickRedirect, false, 5010373, new Class[0], Void.TYPE ).isSupported ) {
            return;
        }
        MyQrCodeActivity myQrCodeActivity = this.target;
        if (myQrCodeActivity != null) {
            // target is cleared before the fields, so a repeated unbind finds null and reaches the
            // exception.
            this.target = null;
            myQrCodeActivity.mAmMyQr = null;
            myQrCodeActivity.mIvQr = null;
            myQrCodeActivity.mTvQrTips1 = null;
            myQrCodeActivity.mTvQrTips2 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent under source or the view is not of the stated
        // class, so a layout change that drops or retypes one of these ids fails at binding time.
        target.mAmMyQr = Utils.findRequiredViewAsType(source, R.id.am_my_qr, "field 'mAmMyQr'", AmToolBar.class);
        target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
        target.mTvQrTips1 = Utils.findRequiredViewAsType(source, R.id.tv_qr_tips1, "field 'mTvQrTips1'", TextView.class);
        target.mTvQrTips2 = Utils.findRequiredViewAsType(source, R.id.tv_qr_tips2, "field 'mTvQrTips2'", TextView.class);
    }
}
