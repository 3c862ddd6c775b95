/*
 * Links each field of a RecommedOperationAdapter.ViewHolder to a child view of the inflated
 * operation item, and clears the links again. The constructor looks up ten views by id under root.
 * It casts seven of them to their field types, stores three as plain View, and remembers the
 * holder as target. unbind empties target and then every field, and may run only once per binding.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class RecommedOperationAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.proxy in unbind; when that call reports isSupported, nothing is
     * cleared.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecommedOperationAdapter.ViewHolder target;

    /**
     * Runs on the UI thread. Any id missing under root, or a view of the wrong type, throws at
     * once with the quoted field name in the message.
     */
    @UiThread
    public RecommedOperationAdapter$ViewHolder_ViewBinding(RecommedOperationAdapter.ViewHolder viewHolder, View root) {
        this.target = viewHolder;
        viewHolder.ivPic = Utils.findRequiredViewAsType(root, R.id.iv_pic, "field 'ivPic'", UniversalView.class);
        viewHolder.rlOnePicRoot = Utils.findRequiredViewAsType(root, R.id.rl_one_pic_root, "field 'rlOnePicRoot'", RelativeLayout.class);
        viewHolder.llRoot = Utils.findRequiredViewAsType(root, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // findRequiredView does no cast, since these three fields are declared as plain View.
        viewHolder.mViewHolderLeft = Utils.findRequiredView(root, R.id.view_holder_left, "field 'mViewHolderLeft'");
        viewHolder.mViewHolder = Utils.findRequiredView(root, R.id.view_holder, "field 'mViewHolder'");
        viewHolder.mViewHolderRight = Utils.findRequiredView(root, R.id.view_holder_right, "field 'mViewHolderRight'");
        viewHolder.mTvTittleOne = Utils.findRequiredViewAsType(root, R.id.tv_title_one, "field 'mTvTittleOne'", TextView.class);
        viewHolder.mTvTittleTwo = Utils.findRequiredViewAsType(root, R.id.tv_title_two, "field 'mTvTittleTwo'", TextView.class);
        viewHolder.mRlTitle = Utils.findRequiredViewAsType(root, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        viewHolder.mTvTitleSingle = Utils.findRequiredViewAsType(root, R.id.tv_title_single, "field 'mTvTitleSingle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007521, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RecommedOperationAdapter.ViewHolder viewHolder = this.target;
        // target is null only after an earlier unbind, so a repeat call throws here.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what lets the null check above catch a second call.
        this.target = null;
        viewHolder.ivPic = null;
        viewHolder.rlOnePicRoot = null;
        viewHolder.llRoot = null;
        viewHolder.mViewHolderLeft = null;
        viewHolder.mViewHolder = null;
        viewHolder.mViewHolderRight = null;
        viewHolder.mTvTittleOne = null;
        viewHolder.mTvTittleTwo = null;
        viewHolder.mRlTitle = null;
        viewHolder.mTvTitleSingle = null;
    }
}
