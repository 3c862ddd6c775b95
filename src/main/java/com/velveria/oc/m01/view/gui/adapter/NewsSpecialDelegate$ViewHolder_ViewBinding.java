/*
 * Attaches three views of a news row to a NewsSpecialDelegate.ViewHolder, and unbind detaches
 * them: the picture container, the title widget and the time text. ButterKnife.bind in the
 * holder's constructor locates this class by name and runs this constructor. The holder's
 * newsImage and rootLayout are not set here; they are set by findViewById in that constructor.
 * unbind may run only once, and a second call throws.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.RecommendArticleTitleWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class NewsSpecialDelegate$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NewsSpecialDelegate.ViewHolder holder;

    @Keep2
    public NewsSpecialDelegate$ViewHolder_ViewBinding(NewsSpecialDelegate.ViewHolder target, View source) {
        this.holder = target;
        target.rl_one_pic_root = Utils.findRequiredViewAsType(source, R.id.rl_one_pic_root, "field 'rl_one_pic_root'", RelativeLayout.class);
        target.recommendArticleTitleWidget = Utils.findRequiredViewAsType(source, R.id.ll_article_widget, "field 'recommendArticleTitleWidget'", RecommendArticleTitleWidget.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the proxy reports the call handled, the fields stay bound and holder stays set, so
        // a later unbind still clears them.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NewsSpecialDelegate.ViewHolder target = this.holder;
        if (target != null) {
            this.holder = null;
            target.rl_one_pic_root = null;
            target.recommendArticleTitleWidget = null;
            target.tv_time = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
