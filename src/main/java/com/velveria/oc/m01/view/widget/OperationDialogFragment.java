/*
 * Share sheet dialog: the caller fills shareData through one of the three parameter setters, picks
 * the mode and listeners, then shows the sheet, and onCreateView wires the entries to onClick,
 * which routes each tap to copy link, WeChat, Weibo or the two extra entries. WeChat and Weibo
 * first load a picture with Glide (the share's imageUrl, or the app icon) and build the message
 * only in the load callback, with a LoadingDialog shown in between. Results reach the
 * OnShareListener through notifyShared: true once a share is handed off, and false when the
 * picture fails to load or Weibo is unavailable. The Weibo share core is created lazily from the
 * hosting activity.
 */
package com.velveria.oc.m01.view.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.loginsharelib.LoginShareManager;
import com.jalsania.loginsharelib.core.WeiboLoginPlatform;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.databinding.OperationDialogFragmentBinding;
import com.velveria.oc.m01.share.utils.LoadingDialog;
import com.velveria.oc.sharing.helper.ShareUrlHelper;
import com.velveria.oc.sharing.helper.ShortLinkHelper;

import bitmaputil.ThumbnailCompressor;

/**
 * The share sheet of the RN bridge's goShare, the car-sale module and the intention sheet
 * (layout_operation_dialog_fragment): WeChat chat (a mini-program card when the share names a
 * mini-program path, else the page), Moments, Weibo (the page's short link with its picture) and
 * copy link. The share comes from whichever of Params, OperationParams or ShareConfig the caller
 * sets.
 */
public class OperationDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * SHARE shows only the share entries; SHAREANDOPERATION also shows the poster and in-app post
     * entries, but only when an OperationListener is set.
     */
    public enum Operation {
        SHARE, SHAREANDOPERATION
    }

    /** Told whether the share was handed to the target app. */
    public interface OnShareListener {
        void onShared(boolean isShared);
    }

    /** The poster (picture) and in-app post (picture and text) entries. */
    public interface OperationListener {
        void onPictureTextSelected();

        void onPictureSelected();
    }

    /**
     * Of the three inputs, only Params carries a picture (surfacePlot) and the edit flag.
     */
    public static class Params {
        public String title;
        public String description;
        public String surfacePlot;
        public String url;
        public int type;
        public boolean edit;
    }

    /**
     * desc becomes the share's description and style becomes its type.
     */
    public static class OperationParams {
        public String url;
        public String title;
        public String desc;
        public int style;
    }

    /**
     * content becomes the share's description and shareType becomes its type.
     */
    public static class ShareConfig {
        public String url;
        public String title;
        public String content;
        public int shareType;
    }

    /** What is shared: the page, its title, description and picture, the mini-program path. */
    public static class ShareData {
        public String title;
        public String description;
        public String webpageUrl;
        public String imageUrl;
        /**
         * No setter of this class fills this field. When it is empty, a chat share sends the web
         * page instead of a mini-program card.
         */
        public String miniProgramPath;
        public int type;
        public boolean edit;
    }

    /**
     * The edge length, in pixels, requested for a mini-program card's picture.
     */
    private static final int THUMB_SIZE = 300;

    /**
     * Created once and overwritten field by field by the setters; it is also handed out through
     * getShareData.
     */
    final ShareData shareData = new ShareData();
    private Operation operation = Operation.SHARE;
    private OnShareListener shareListener;
    private OperationListener operationListener;
    private WeiboLoginPlatform shareCore;
    private LoadingDialog loadingDialog;
    /**
     * Set in onCreateView; onClick compares the tapped view against its entries.
     */
    OperationDialogFragmentBinding binding;

    public static ShareData getShareData(OperationDialogFragment fragment) {
        return fragment.shareData;
    }

    public static WeiboLoginPlatform getWeiboShareApi(OperationDialogFragment fragment) {
        return fragment.getShareHandler();
    }

    /** A transaction id of the share type, the channel and the time, e.g. "miniProgram_weChat_1700000000000". */
    public static String buildTransaction(OperationDialogFragment fragment, String type, String channel) {
        // The fragment argument is not used. Type webpage with channel moments gives
        // webpage_moments_ followed by the current milliseconds.
        return type + "_" + channel + "_" + System.currentTimeMillis();
    }

    public void setParams(Params params) {
        // Only this setter sets imageUrl; the other two clear it to null, so their shares fall
        // back to the app icon.
        fill(params.title, params.description, params.url, params.surfacePlot, params.type);
        shareData.edit = params.edit;
    }

    public void setParams(OperationParams params) {
        fill(params.title, params.desc, params.url, null, params.style);
    }

    public void setShareConfig(ShareConfig config) {
        fill(config.title, config.content, config.url, null, config.shareType);
    }

    /**
     * A null title or description becomes an empty string, while url and imageUrl are stored as
     * given, null included. Each call replaces all five of these fields, so the last setter called
     * decides the share; edit and miniProgramPath are left untouched.
     */
    void fill(String title, String description, String url, String imageUrl, int type) {
        shareData.title = title == null ? "" : title;
        shareData.description = description == null ? "" : description;
        shareData.webpageUrl = url;
        shareData.imageUrl = imageUrl;
        shareData.type = type;
    }

    public void setOperation(Operation operation, OnShareListener listener) {
        // Either operation setter replaces the mode, so the last one called decides whether the
        // extra entries show.
        this.operation = operation;
        this.shareListener = listener;
    }

    public void setOperationListener(Operation operation, OperationListener listener) {
        this.operation = operation;
        this.operationListener = listener;
    }

    /** The Weibo share core of the hosting activity; the host hands it the Weibo result intent. */
    public WeiboLoginPlatform getShareHandler() {
        // Created on first use and then kept. It stays null while the fragment has no activity,
        // which shareToWeibo treats as Weibo being unavailable.
        if (shareCore == null && getActivity() != null) {
            shareCore = LoginShareManager.getInstance().createActivityHandler(getActivity());
        }
        return shareCore;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OperationDialogFragmentBinding.inflateToParent(inflater, container, false);
        View[] entries = {binding.llWeixin, binding.llFriends, binding.llWeibo, binding.llCopy, binding.llSharePoster,
                binding.llAppShare, binding.tvCancel};
        for (View entry : entries) {
            entry.setOnClickListener(this);
        }
        // The poster and in-app post entries are there only for a caller that takes them.
        int operations = operation == Operation.SHAREANDOPERATION && operationListener != null ? View.VISIBLE : View.GONE;
        // Visibility is decided once, here, so changing the mode or the listener after the view
        // exists does not change these entries.
        binding.llSharePoster.setVisibility(operations);
        binding.llAppShare.setVisibility(operations);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Any wired tap that matches none of these is WeChat: the Moments entry shares to Moments,
        // and the chat entry shares to a chat.
        if (v == binding.tvCancel) {
            dismiss();
        } else if (v == binding.llCopy) {
            copyLink();
        } else if (v == binding.llSharePoster) {
            // These entries are visible only when operationListener was non-null at view creation.
            dismiss();
            operationListener.onPictureSelected();
        } else if (v == binding.llAppShare) {
            dismiss();
            operationListener.onPictureTextSelected();
        } else if (v == binding.llWeibo) {
            shareToWeibo();
        } else {
            shareToWeChat(v == binding.llFriends);
        }
    }

    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(shareData.title, shareData.webpageUrl));
        ToastUtils.showShort(getString(R.string.action_copy_link));
        dismiss();
        // Copying the link counts as a successful share for the listener.
        notifyShared(true);
    }

    /** A mini-program card goes to a chat; otherwise the page goes to a chat or to Moments. */
    void shareToWeChat(boolean moments) {
        // Shown before the picture load; on the web-page path it is hidden inside the load
        // callback, just before sending.
        showLoading();
        // Moments never gets a mini-program card; a chat share gets one whenever miniProgramPath
        // is non-empty.
        if (!moments && !TextUtils.isEmpty(shareData.miniProgramPath)) {
            loadMiniProgramCard();
            // The listener hears success as soon as the card picture's load has been started.
            notifyShared(true);
            return;
        }
        loadPicture(bitmap -> {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = shareData.webpageUrl;
            WXMediaMessage message = new WXMediaMessage(page);
            message.title = shareData.title;
            message.description = shareData.description;
            // The picture is scaled to 150x150 and compressed into the message's thumbnail bytes.
            message.thumbData = ThumbnailCompressor.compress(Bitmap.createScaledBitmap(bitmap, 150, 150, true));
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction(this, "webpage", moments ? "moments" : "weChat");
            req.message = message;
            // WXSceneTimeline posts to Moments, and WXSceneSession posts to a chat.
            req.scene = moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            // The loading dialog and the sheet both close before the request goes to WeChat.
            hideLoading();
            dismiss();
            LoginShareManager.getInstance().sendWxRequest(req);
            notifyShared(true);
        });
    }

    /** The card's picture: the share's own at 300x300, else the app icon. */
    void loadMiniProgramCard() {
        // Without an imageUrl, the app icon resource goes to the fallback target; otherwise the
        // share's picture is requested at THUMB_SIZE square.
        if (TextUtils.isEmpty(shareData.imageUrl)) {
            GlideImageLoader.getInstance().loadResBitmap(requireContext(), R.mipmap.ic_launcher_m01, new WxMiniProgramShareFallbackTarget(this));
        } else {
            GlideImageLoader.getInstance().loadBitmapInto(requireContext(), shareData.imageUrl, new WxMiniProgramShareTarget(this, THUMB_SIZE, THUMB_SIZE));
        }
    }

    /** Weibo gets the page's short link (made by the short-link service) with the picture. */
    private void shareToWeibo() {
        // A missing activity makes getShareHandler return null, which is handled like Weibo not
        // being installed: a toast, a false result and no loading dialog.
        if (getShareHandler() == null || !getShareHandler().isWeiboInstalled()) {
            ToastUtils.showShort(getString(R.string.no_weibo_tips));
            notifyShared(false);
            return;
        }
        showLoading();
        loadPicture(bitmap -> {
            // The picture arrives asynchronously. If the fragment is no longer added by then,
            // nothing is posted and the listener hears nothing.
            if (isAdded()) {
                // Receives the long url, the channel name and the callback built by weiboPost,
                // which is given the link once it is ready.
                ShareUrlHelper.getInstance().buildFinalShareLink(shareData.webpageUrl, "Weibo", weiboPost(bitmap));
                notifyShared(true);
            }
        });
    }

    /** Posts the message once the short link is there. */
    ShortLinkHelper.OnShortLinkListener weiboPost(Bitmap bitmap) {
        // imageUrl picks the callback: without one, the callback built on ShareContextHandler;
        // with one, the callback built on ShareActionHandler. Both get the loaded bitmap.
        return TextUtils.isEmpty(shareData.imageUrl) ? new WeiboShareWithContextCallback(new ShareContextHandler(this), bitmap)
                : new WeiboShareCallback(new ShareActionHandler(this), bitmap);
    }

    interface BitmapReady {
        void onBitmap(Bitmap bitmap);
    }

    /** The share's picture, or the app icon when it has none. */
    void loadPicture(BitmapReady ready) {
        // One target serves both sources: on success the caller's code runs, and on failure the
        // loading dialog closes and the listener hears false.
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ready.onBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                hideLoading();
                notifyShared(false);
            }
        };
        // A null or empty imageUrl loads the app icon resource instead of a url.
        if (TextUtils.isEmpty(shareData.imageUrl)) {
            GlideImageLoader.getInstance().loadResBitmap(requireContext(), R.mipmap.ic_launcher_m01, target);
        } else {
            GlideImageLoader.getInstance().loadBitmapInto(requireContext(), shareData.imageUrl, target);
        }
    }

    void notifyShared(boolean isShared) {
        // The listener may be null, in which case the result is dropped.
        if (shareListener != null) {
            shareListener.onShared(isShared);
        }
    }

    public void showLoading() {
        // With no activity no dialog is made, and hideLoading then has nothing to close.
        if (getActivity() == null) {
            return;
        }
        // Each call makes a new dialog and keeps only the latest one in loadingDialog, which is
        // the one hideLoading closes.
        loadingDialog = new LoadingDialog.Builder(getActivity()).setMessage(getString(R.string.loading_dialog)).setCancelable(true).create();
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading never made a dialog or the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
