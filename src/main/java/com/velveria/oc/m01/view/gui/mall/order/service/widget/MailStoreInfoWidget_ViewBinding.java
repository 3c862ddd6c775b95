package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds the views and click handlers of MailStoreInfoWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class MailStoreInfoWidget_ViewBinding implements Unbinder {
    private MailStoreInfoWidget target;

    @UiThread
    public MailStoreInfoWidget_ViewBinding(final MailStoreInfoWidget target, View source) {
        this.target = target;
        target.mTvAddress = Utils.findRequiredViewAsType(source, 9585, "field 'mTvAddress'", TextView.class);
        target.mRlUnHaveStore = Utils.findRequiredViewAsType(source, 9144, "field 'mRlUnHaveStore'", RelativeLayout.class);
        target.mReUserInfo = Utils.findRequiredViewAsType(source, 8933, "field 'mReUserInfo'", RelativeLayout.class);
        target.mTvUserInfo = Utils.findRequiredViewAsType(source, 10605, "field 'mTvUserInfo'", TextView.class);
        target.mLlStore = Utils.findRequiredViewAsType(source, 8380, "field 'mLlStore'", LinearLayout.class);
        target.mReOutlets = Utils.findRequiredViewAsType(source, 8930, "field 'mReOutlets'", RelativeLayout.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, 7906, "field 'mIvRight'", ImageView.class);
        target.mTvOutlets = Utils.findRequiredViewAsType(source, 10229, "field 'mTvOutlets'", TextView.class);
        target.mIvShopRight = Utils.findRequiredViewAsType(source, 7947, "field 'mIvShopRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MailStoreInfoWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvAddress = null;
        target.mRlUnHaveStore = null;
        target.mReUserInfo = null;
        target.mTvUserInfo = null;
        target.mLlStore = null;
        target.mReOutlets = null;
        target.mIvRight = null;
        target.mTvOutlets = null;
        target.mIvShopRight = null;
    }
}
