/*
 * Attaches the picture view, its rounded container and the count text of a grid cell to a
 * NineImgAdapter.GridViewHolder, and unbind detaches them. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name and runs this constructor. The
 * container is looked up as RCRelativeLayout, so a layout that uses another type for
 * rl_one_pic_root fails at lookup.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class NineImgAdapter$GridViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NineImgAdapter.GridViewHolder holder;

    @Keep2
    public NineImgAdapter$GridViewHolder_ViewBinding(NineImgAdapter.GridViewHolder target, View source) {
        this.holder = target;
        target.ivMorePic = Utils.findRequiredViewAsType(source, R.id.iv_more_pic, "field 'ivMorePic'", UniversalView.class);
        target.rlOnePicRoot = Utils.findRequiredViewAsType(source, R.id.rl_one_pic_root, "field 'rlOnePicRoot'", RCRelativeLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007345, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NineImgAdapter.GridViewHolder target = this.holder;
        // holder is nulled first, so a repeated unbind finds null and throws instead of clearing
        // twice.
        if (target != null) {
            this.holder = null;
            target.ivMorePic = null;
            target.rlOnePicRoot = null;
            target.tvCount = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
