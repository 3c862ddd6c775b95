/*
 * Looks up seven child views of an article poster by id, casts each to its type and stores it in
 * the poster view's fields. unbind drops the target and nulls the image, name, code and two text
 * fields.
 */
package com.velveria.oc.m01.view.gui.shareposter.view;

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
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R2;

/**
 * Binds the views and click handlers of SharePosterArticleView (as butterknife-compiler writes it); unbind undoes both.
 */
public class SharePosterArticleView_ViewBinding implements Unbinder {
    private SharePosterArticleView target;

    @UiThread
    public SharePosterArticleView_ViewBinding(final SharePosterArticleView target, View source) {
        this.target = target;
        // Each lookup throws an IllegalStateException naming the field if the id is missing or the
        // view has another class, so the layout must hold all seven.
        target.mImg = Utils.findRequiredViewAsType(source, R2.id.img, "field 'mImg'", UniversalView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R2.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvCode = Utils.findRequiredViewAsType(source, R2.id.iv_code, "field 'mIvCode'", ImageView.class);
        target.mTvPicTitle = Utils.findRequiredViewAsType(source, R2.id.tv_pic_title, "field 'mTvPicTitle'", TextView.class);
        target.mTvPicDesc = Utils.findRequiredViewAsType(source, R2.id.tv_pic_desc, "field 'mTvPicDesc'", TextView.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R2.id.rl_bottom, "field 'mRlBottom'", LinearLayout.class);
        target.mPostView = Utils.findRequiredViewAsType(source, R2.id.post_view, "field 'mPostView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharePosterArticleView target = this.target;
        // A second unbind throws, because the target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first; its fields are then nulled through the local copy.
        this.target = null;
        target.mImg = null;
        target.mTvName = null;
        target.mIvCode = null;
        target.mTvPicTitle = null;
        target.mTvPicDesc = null;
    }
}
