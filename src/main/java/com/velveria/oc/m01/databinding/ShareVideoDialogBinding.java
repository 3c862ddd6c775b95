/*
 * Binds the dialog_share_video_full_screen layout: a RelativeLayout root with eight required
 * children, an IconFontImageView and seven LinearLayout rows, exposed as final fields. Both
 * inflate overloads end in bind. bind resolves each child in declaration order inside a labeled
 * block and breaks at the first one not found, leaving its id in id for the thrown
 * NullPointerException. Each static method first tries PatchProxy.proxy and returns that result
 * when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareVideoDialogBinding implements ViewBinding {
   /**
    * Passed to every PatchProxy.proxy call below; it is public and static, so code outside this
    * class can assign it.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final IconFontImageView ivClose;

   @NonNull
   public final LinearLayout llDownload;

   @NonNull
   public final LinearLayout llLink;

   @NonNull
   public final LinearLayout llInAppShare;

   @NonNull
   public final LinearLayout llQq;

   @NonNull
   public final LinearLayout llWechat;

   @NonNull
   public final LinearLayout llWechatFriend;

   @NonNull
   public final LinearLayout llWeibo;

   /**
    * Private; bind calls it with the views in the same order it looks them up.
    */
   private ShareVideoDialogBinding(@NonNull RelativeLayout rootView,
       @NonNull IconFontImageView ivClose, @NonNull LinearLayout llDownload,
       @NonNull LinearLayout llLink, @NonNull LinearLayout llLixiang, @NonNull LinearLayout llQq,
       @NonNull LinearLayout llWechat, @NonNull LinearLayout llWechatFriend,
       @NonNull LinearLayout llWeibo) {
      this.rootView = rootView;
      this.ivClose = ivClose;
      this.llDownload = llDownload;
      this.llLink = llLink;
      // The constructor parameter llLixiang is stored in the field llInAppShare, and bind fills it
      // from R.id.ll_lixiang. Renaming either side must keep this pairing.
      this.llInAppShare = llLixiang;
      this.llQq = llQq;
      this.llWechat = llWechat;
      this.llWechatFriend = llWechatFriend;
      this.llWeibo = llWeibo;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ShareVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004820, new Class[]{LayoutInflater.class}, ShareVideoDialogBinding.class);
      if (proxyResult.isSupported) {
         return (ShareVideoDialogBinding) proxyResult.result;
      }
      // Forwards with no parent and attachToParent false, so the root comes back detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ShareVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {

      // The boolean is boxed as a Byte, 1 for true and 0 for false, in the argument array.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004821, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ShareVideoDialogBinding.class);
      if (proxyResult.isSupported) {
         return (ShareVideoDialogBinding) proxyResult.result;
      }
      // Always inflated with attachToRoot false; attachToParent true then calls addView on parent,
      // which must not be null.
      View root = inflater.inflate(R.layout.dialog_share_video_full_screen, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ShareVideoDialogBinding bind(@NonNull View rootView) {

      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004822, new Class[]{View.class}, ShareVideoDialogBinding.class);
      if (proxyResult.isSupported) {
         return (ShareVideoDialogBinding) proxyResult.result;
      }
      // Each lookup records its id so the first missing view can be reported by name.
      int id;
      // Control leaves the block normally only through its final return, so the throw below runs
      // only after a failed lookup.
      missingId: {
        // Example: if iv_close through ll_link resolve but ll_lixiang is missing, id is
        // R.id.ll_lixiang at the break, and that name is reported.
        id = R.id.iv_close;
        IconFontImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
          break missingId;
        }

        id = R.id.ll_download;
        LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
        if (llDownload == null) {
          break missingId;
        }

        id = R.id.ll_link;
        LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
        if (llLink == null) {
          break missingId;
        }

        // The lookup uses ll_lixiang while the local and field are named llInAppShare; the id
        // string, not the field name, must match the layout.
        id = R.id.ll_lixiang;
        LinearLayout llInAppShare = ViewBindings.findChildViewById(rootView, id);
        if (llInAppShare == null) {
          break missingId;
        }

        id = R.id.ll_qq;
        LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
        if (llQq == null) {
          break missingId;
        }

        id = R.id.ll_wechat;
        LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
        if (llWechat == null) {
          break missingId;
        }

        id = R.id.ll_wechat_friend;
        LinearLayout llWechatFriend = ViewBindings.findChildViewById(rootView, id);
        if (llWechatFriend == null) {
          break missingId;
        }

        id = R.id.ll_weibo;
        LinearLayout llWeibo = ViewBindings.findChildViewById(rootView, id);
        if (llWeibo == null) {
          break missingId;
        }

        // The cast requires a RelativeLayout root; any other type throws ClassCastException.
        return new ShareVideoDialogBinding((RelativeLayout) rootView, ivClose, llDownload, llLink,
            llInAppShare, llQq, llWechat, llWechatFriend, llWeibo);
      }
      // Because id stops changing at the first break, only one missing child is named, even if
      // several are absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
