/*
 * Fills the view fields of a VoteMemberAdapter.ViewHolder from its row layout and later clears
 * them. The constructor resolves each view id once and keeps the holder as target. Unbind then
 * releases that target, and a second unbind fails because target is already null.
 */
package com.velveria.oc.m01.view.gui.detail.vote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class VoteMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Holder whose fields were filled; it becomes null once unbind has run, which is how a repeated
    * unbind is detected.
    */
   private VoteMemberAdapter.ViewHolder target;

   @UiThread
   public VoteMemberAdapter$ViewHolder_ViewBinding(VoteMemberAdapter.ViewHolder viewHolder, View view) {
      this.target = viewHolder;
      // Each lookup is required: ButterKnife's Utils throws if the id is absent from the view or
      // the found view is not of the given class, and the quoted field name goes into that error
      // message.
      viewHolder.mIvAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'mIvAvatar'", UniversalView.class);
      viewHolder.mTvNickName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'mTvNickName'", TextView.class);
      viewHolder.mTvAttention = Utils.findRequiredViewAsType(view, R.id.tv_attention, "field 'mTvAttention'", LoadingButton.class);
      viewHolder.mLabelWidget = Utils.findRequiredViewAsType(view, R.id.lw_label, "field 'mLabelWidget'", LabelWidget.class);
      viewHolder.mIvBadge = Utils.findRequiredViewAsType(view, R.id.iv_badge, "field 'mIvBadge'", ImageView.class);
      viewHolder.mRootView = Utils.findRequiredViewAsType(view, R.id.rootView, "field 'mRootView'", LinearLayout.class);
   }

   @Override // butterknife.Unbinder
   @CallSuper
   public void unbind() {
      // If the patch proxy reports this call as handled, the normal clearing below is skipped
      // entirely.
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008582, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      VoteMemberAdapter.ViewHolder viewHolder = this.target;
      if (viewHolder == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;
      viewHolder.mIvAvatar = null;
      viewHolder.mTvNickName = null;
      viewHolder.mTvAttention = null;
      viewHolder.mLabelWidget = null;
      viewHolder.mIvBadge = null;
      viewHolder.mRootView = null;
   }
}
