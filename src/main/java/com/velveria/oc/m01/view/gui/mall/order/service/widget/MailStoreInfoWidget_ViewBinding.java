/*
 * Finds nine views of the store and address block, namely texts, arrow images and the layouts
 * around them, and stores them in the widget's fields; unbind clears the same nine fields. The
 * binding holds the widget from construction until unbind, so the widget stays reachable through
 * it until then. Every lookup is required, so each id must exist under source with a matching view
 * class.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velveria.oc.m01.R;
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
        // If tv_address appears more than once under source, the first match found is taken.
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mRlUnHaveStore = Utils.findRequiredViewAsType(source, R.id.rl_un_have_store, "field 'mRlUnHaveStore'", RelativeLayout.class);
        target.mReUserInfo = Utils.findRequiredViewAsType(source, R.id.re_user_info, "field 'mReUserInfo'", RelativeLayout.class);
        target.mTvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'mTvUserInfo'", TextView.class);
        target.mLlStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'mLlStore'", LinearLayout.class);
        target.mReOutlets = Utils.findRequiredViewAsType(source, R.id.re_outlets, "field 'mReOutlets'", RelativeLayout.class);
        // Both arrows are looked up as ImageViews; a view of another class at either id throws.
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvOutlets = Utils.findRequiredViewAsType(source, R.id.tv_outlets, "field 'mTvOutlets'", TextView.class);
        target.mIvShopRight = Utils.findRequiredViewAsType(source, R.id.iv_shop_right, "field 'mIvShopRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MailStoreInfoWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind throws rather than running twice.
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
