/*
 * Binds the dialog_share_video_full_screen_horizontal layout, whose root is a RelativeLayout, to
 * an IconFontImageView and eight LinearLayout children. Callers either inflate through the two
 * inflate overloads or pass an already inflated root to bind. The one-argument inflate delegates
 * with no parent and no attaching. The three-argument inflate hands its root to bind, which checks
 * every child and then calls the private constructor. Each static method first gives
 * PatchProxy.proxy its arguments, their classes and a fixed integer, and returns the proxy's
 * result unchanged when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DialogShareVideoFullScreenHorizontalBinding implements ViewBinding {
    /**
     * Static and shared by every method here; it is handed to each PatchProxy.proxy call and is
     * never assigned in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IconFontImageView closeIcon;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final LinearLayout fullShareLayout;

    @NonNull
    public final LinearLayout linkLayout;

    @NonNull
    public final LinearLayout lixiangLayout;

    @NonNull
    public final LinearLayout qqLayout;

    @NonNull
    public final LinearLayout wechatLayout;

    @NonNull
    public final LinearLayout wechatFriendLayout;

    @NonNull
    public final LinearLayout weiboLayout;

    /**
     * Parameter names follow the layout ids while field names differ, so the order of the
     * assignments below is what ties each id to its field; swapping two arguments of the same type
     * in bind would compile and silently mislabel views.
     */
    private DialogShareVideoFullScreenHorizontalBinding(@NonNull RelativeLayout rootView,
                                                        @NonNull IconFontImageView ivClose, @NonNull LinearLayout llDownload,
                                                        @NonNull LinearLayout llFullShareContent, @NonNull LinearLayout llLink,
                                                        @NonNull LinearLayout llLixiang, @NonNull LinearLayout llQq,
                                                        @NonNull LinearLayout llWechat, @NonNull LinearLayout llWechatFriend,
                                                        @NonNull LinearLayout llWeibo) {
        this.rootView = rootView;
        this.closeIcon = ivClose;
        this.downloadLayout = llDownload;
        this.fullShareLayout = llFullShareContent;
        this.linkLayout = llLink;
        this.lixiangLayout = llLixiang;
        this.qqLayout = llQq;
        this.wechatLayout = llWechat;
        this.wechatFriendLayout = llWechatFriend;
        this.weiboLayout = llWeibo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareVideoFullScreenHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // Declines to handle the call unless the proxy supports it, then falls through to the full
        // overload with a null parent and attachToParent false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004823, new Class[]{LayoutInflater.class}, DialogShareVideoFullScreenHorizontalBinding.class);
        if (proxyResult.isSupported) {
            return (DialogShareVideoFullScreenHorizontalBinding) proxyResult.result;
        } else {
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static DialogShareVideoFullScreenHorizontalBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte (1 or 0) so it fits the Object array, with
        // Boolean.TYPE describing it in the class array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004824, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogShareVideoFullScreenHorizontalBinding.class);
        if (proxy.isSupported) {
            return (DialogShareVideoFullScreenHorizontalBinding) proxy.result;
        } else {
            // The third argument is always false; attaching happens in the next step only when the
            // caller asks for it.
            View root = inflater.inflate(R.layout.dialog_share_video_full_screen_horizontal, parent, false);
            if (attachToParent) {
                // A null parent combined with attachToParent true makes this call throw
                // NullPointerException.
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static DialogShareVideoFullScreenHorizontalBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004825, new Class[]{View.class}, DialogShareVideoFullScreenHorizontalBinding.class);
        if (proxy.isSupported) {
            return (DialogShareVideoFullScreenHorizontalBinding) proxy.result;
        }
        int id;
        // Leaving this block means a required child view is missing; id holds its resource id.
        missingId:
        {
            // Nine lookups run in a fixed order, and the first one that returns null ends the
            // block, so only that missing id is reported even if later ones are absent too.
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

            id = R.id.ll_full_share_content;
            LinearLayout llFullShareContent = ViewBindings.findChildViewById(rootView, id);
            if (llFullShareContent == null) {
                break missingId;
            }

            id = R.id.ll_link;
            LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
            if (llLink == null) {
                break missingId;
            }

            id = R.id.ll_lixiang;
            LinearLayout llLixiang = ViewBindings.findChildViewById(rootView, id);
            if (llLixiang == null) {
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
            } else {
                // The cast to RelativeLayout fails with ClassCastException for any other root
                // type, and that check comes only after all nine children were found.
                return new DialogShareVideoFullScreenHorizontalBinding((RelativeLayout) rootView, ivClose,
                        llDownload, llFullShareContent, llLink, llLixiang, llQq, llWechat, llWechatFriend, llWeibo);
            }
        }
        // id is set just before each lookup, so at this point it holds the id whose lookup
        // returned null, turned into a name such as the entry's full resource name for the
        // exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
