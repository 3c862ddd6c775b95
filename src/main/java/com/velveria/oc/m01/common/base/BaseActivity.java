/*
 * Base activity for presenter-driven screens that also acts as the share callback listener. It
 * passes creation on to LiBaseActivity and reacts to share outcomes.
 */
package com.velveria.oc.m01.common.base;

import android.os.Bundle;

import com.jalsania.base.mvp.LiBaseActivity;
import com.jalsania.base.mvp.Presenter;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.alertview.AlertView;
import com.jalsania.loginsharelib.core.WeiboLoginPlatform;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;
import app.model.TaggedValue;

public abstract class BaseActivity<T extends Presenter> extends LiBaseActivity<T> implements share.ShareResponseListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WeiboLoginPlatform shareHelper;


    private AlertView alertView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, super.onCreate is skipped entirely.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5018470, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

    }


    /**
     * Cancelled and failed shares are ignored, so only completion gives the user feedback.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete() {
        // The toast is suppressed when the activity is not in the foreground, and also when
        // PatchProxy handles the call.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018471, new Class[0], Void.TYPE).isSupported || !isForeground()) {
            return;
        }
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(TaggedValue taggedValue) {
    }

    public WeiboLoginPlatform getShareHelper() {
        return this.shareHelper;
    }


}
