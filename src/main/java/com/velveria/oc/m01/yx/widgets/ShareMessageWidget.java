/*
 * Renders a shared-content card with a title, a text line and a thumbnail. After inflateLayout
 * picks the sent or received layout and findContentViews looks up the three views, bindContent
 * widens the card to the full content width and fills title, text and image in that order from one
 * ShareAttachment. The text falls back to the share source when no share info is present, and the
 * image falls back to a bundled launcher icon when no URL is present. Each method other than the
 * constructor defers to PatchProxy first and skips its body when that call is supported.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.emoji.EmojiSpans;
import com.velveria.oc.m01.yx.custom.ShareAttachment;
import com.hyphenate.helpdesk.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

/**
 * 分享消息展示部分
 */
public class ShareMessageWidget extends BaseMessageWidget {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView contentView;
    private ImageView shareImageView;

    public ShareMessageWidget(Context context, boolean isSend) {
        super(context, isSend);
    }

    /**
     * Non-empty share info is shown with emoji spans; a null or empty string goes to setFromSource
     * instead, so both branches overwrite the text view and a reused widget never keeps the
     * previous card's text.
     */
    private void setContent(ShareAttachment shareAttachment) {
        if (!PatchProxy.proxy(new Object[]{shareAttachment}, this, changeQuickRedirect, false, 5015227, new Class[]{ShareAttachment.class}, Void.TYPE).isSupported) {
            String shareInfo = shareAttachment.getShareInfo();
            if (!TextUtils.isEmpty(shareInfo)) {
                EmojiSpans.setEmojiText(BaseApplication.getInstance(), this.contentView, shareInfo, 0);
            } else {
                setFromSource(shareAttachment);
            }
        }
    }

    private void setFromSource(ShareAttachment shareAttachment) {
        if (!PatchProxy.proxy(new Object[]{shareAttachment}, this, changeQuickRedirect, false, 5015228, new Class[]{ShareAttachment.class}, Void.TYPE).isSupported) {
            this.contentView.setText(shareAttachment.getShareSource());
        }
    }

    /**
     * Both branches set the image, so a reused view never keeps an older card's picture; the same
     * launcher icon is also handed to loadSignedUrl as its fallback resource.
     */
    private void setShareImage(ShareAttachment shareAttachment) {
        if (!PatchProxy.proxy(new Object[]{shareAttachment}, this, changeQuickRedirect, false, 5015229, new Class[]{ShareAttachment.class}, Void.TYPE).isSupported) {
            String shareImageURL = shareAttachment.getShareImageURL();
            if (!TextUtils.isEmpty(shareImageURL)) {
                GlideImageLoader.getInstance().loadSignedUrl(getContext(), shareImageURL, R.mipmap.ic_launcher_m01, this.shareImageView);
            } else {
                this.shareImageView.setImageResource(R.mipmap.ic_launcher_m01);
            }
        }
    }

    /**
     * The title goes to the emoji span helper as it is, with no empty or null check in this class.
     */
    private void setTitle(ShareAttachment shareAttachment) {
        if (!PatchProxy.proxy(new Object[]{shareAttachment}, this, changeQuickRedirect, false, 5015226, new Class[]{ShareAttachment.class}, Void.TYPE).isSupported) {
            EmojiSpans.setEmojiText(BaseApplication.getInstance(), this.titleView, shareAttachment.getShareTitle(), 0);
        }
    }

    @Override
    public void findContentViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015224, new Class[0], Void.TYPE).isSupported) {
            this.titleView = (TextView) findViewById(R.id.tv_title);
            this.contentView = (TextView) findViewById(R.id.tv_content);
            this.shareImageView = (ImageView) findViewById(R.id.iv_share);
        }
    }

    @Override
    public void inflateLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015223, new Class[0], Void.TYPE).isSupported) {
            if (this.isSend) {
                View.inflate(getContext(), R.layout.hd_item_list_chat_share_msg_send, this);
            } else {
                View.inflate(getContext(), R.layout.hd_item_list_chat_share_msg_receive, this);
            }
        }
    }

    @Override
    public void bindContent(IMMessage imMessage) {
        if (!PatchProxy.proxy(new Object[]{imMessage}, this, changeQuickRedirect, false, 5015225, new Class[]{IMMessage.class}, Void.TYPE).isSupported) {
            // Forces the bubble to the full maxContentWidth instead of wrapping its content, so
            // every share card gets the same width.
            this.contentLayout.getLayoutParams().width = this.maxContentWidth;
            // Throws ClassCastException if the attachment is not a ShareAttachment, so this widget
            // must only be bound to share messages.
            ShareAttachment shareAttachment = (ShareAttachment) imMessage.getAttachment();
            setTitle(shareAttachment);
            setContent(shareAttachment);
            setShareImage(shareAttachment);
        }
    }
}
