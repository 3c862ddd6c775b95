/*
 * Connects RecommendArticleTitleWidget's three view fields to views looked up by id, and clears
 * them on unbind. The one-argument constructor uses the widget itself as the root for the lookups.
 * findRequiredViewAsType fails with a message naming the field when a view is missing or has
 * another type.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class RecommendArticleTitleWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecommendArticleTitleWidget target;

    @Keep2
    public RecommendArticleTitleWidget_ViewBinding(RecommendArticleTitleWidget target) {
        this(target, target);
    }

    @Keep2
    public RecommendArticleTitleWidget_ViewBinding(RecommendArticleTitleWidget target, View source) {
        this.target = target;
        target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title,
                "field 'tvArticleTitle'", TextView.class);
        target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article,
                "field 'llArticle'", LinearLayout.class);
        target.mTvArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content,
                "field 'mTvArticleContent'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011611,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        RecommendArticleTitleWidget target = this.target;
        // A second unbind throws, because the first one set target to null. The binding is
        // detached before the widget's fields are nulled.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;
        target.tvArticleTitle = null;
        target.llArticle = null;
        target.mTvArticleContent = null;

    }
}
