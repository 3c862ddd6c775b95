/*
 * Renders a video chat message as a thumbnail with a play icon, using the send or receive layout
 * chosen by isSend. After findContentViews has looked up the two image views, bindContent picks a
 * thumbnail source: the local thumbnail file when its path is set and the file exists, otherwise
 * loadThumb, which sizes the view from the attachment's width and height and loads the remote
 * thumbnail. Each status override runs the base behaviour first. The play icon is then hidden
 * while a send is pending, has failed or is in progress, and shown again once hideStatus clears
 * the status.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.m01.utils.FileUtils;
import com.velveria.oc.m01.yx.custom.HXVideoAttachment;
import com.hyphenate.helpdesk.R;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import logging3.AppLogger;

import java.io.File;

public class HXVideoMessageWidget extends FileMessageWidget {
    private ImageView thumbView;
    private ImageView playIcon;

    final int thumbMaxWidth = 400;
    final int thumbMaxHeight = 700;

    public HXVideoMessageWidget(Context context, boolean isSend) {
        super(context, isSend);
    }

    @Override
    public void inflateLayout() {
        if (isSend) {
            View.inflate(this.getContext(),
                    R.layout.hd_item_list_chat_video_msg_send, this);
        } else {
            View.inflate(this.getContext(),
                    R.layout.hd_item_list_chat_video_msg_receive, this);
        }
    }

    @Override
    public void showSending() {
        super.showSending();
        // playIcon stays null until findContentViews has run, so each status override guards it
        // before changing its visibility.
        if (playIcon != null) {
            playIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFail() {
        super.showFail();
        if (playIcon != null) {
            playIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress(int progress) {
        super.showProgress(progress);
        if (playIcon != null) {
            playIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideStatus() {
        super.hideStatus();
        if (playIcon != null) {
            playIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void findContentViews() {
        // Both lookups must happen before bindContent, which uses thumbView without a null check.
        playIcon = findViewById(R.id.iv_play);
        thumbView = findViewById(R.id.iv_image);
    }

    @Override
    public void bindContent(IMMessage msg) {
        // The cast assumes the attachment is an HXVideoAttachment; any other type throws
        // ClassCastException, and a null attachment fails at the first getter below.
        HXVideoAttachment attachment = ((HXVideoAttachment) msg.getAttachment());

        AppLogger.debugFormat("CHAT getThumb:" + attachment.getThumb());
        AppLogger.debugFormat("CHAT getUrl:" + attachment.getUrl());
        AppLogger.debugFormat("CHAT getLocalPath:" + attachment.getLocalPath());
        AppLogger.debugFormat("CHAT getThumbLocalPath:" + attachment.getThumbLocalPath());

        // A set path whose file has since been deleted is handled like a missing path, so the view
        // falls back to loadThumb instead of handing a dead file to Glide.
        if (TextUtils.isEmpty(attachment.getThumbLocalPath())
                || !FileUtils.isFileExists(attachment.getThumbLocalPath())) {
            AppLogger.debugFormat("CHAT load from url");
            thumbView.setVisibility(VISIBLE);
            loadThumb(attachment, thumbView);
        } else {
            AppLogger.debugFormat("CHAT load from thumb");
            thumbView.setVisibility(VISIBLE);
            loadLocalThumb(attachment.getThumbLocalPath(), attachment.getWidth(), attachment.getHeight());

        }
    }

    private void loadThumb(HXVideoAttachment videoAttachment, ImageView thumbView) {
        int[] wh = computeSize(videoAttachment.getWidth(), videoAttachment.getHeight());
        // The computed size goes into the view's existing layout params before the Glide call, so
        // the view's box matches the size Glide is asked to load.
        thumbView.getLayoutParams().width = wh[0];
        thumbView.getLayoutParams().height = wh[1];

        // new File(null) throws NullPointerException, so a null thumbnail path is replaced here
        // before the existence check.
        final File imgFile = new File(videoAttachment.getThumbLocalPath() == null ? "" : videoAttachment.getThumbLocalPath());
        if (imgFile.exists()) {
            GlideImageLoader.getInstance().loadFileSized(getContext(), imgFile, wh[0], wh[1], R.drawable.ic_default_pic_text, thumbView);
        } else {
            GlideImageLoader.getInstance().loadStringSized(getContext(), videoAttachment.getThumb(), wh[0], wh[1], R.drawable.ic_default_pic_text, thumbView);
        }
    }

    private void loadLocalThumb(String thumbPath, int width, int height) {
        AppLogger.debugFormat("CHAT thumbPath:" + thumbPath);
        // Unlike loadThumb, which sizes only from the attachment's dimensions via computeSize,
        // this path also passes the thumbnail path to computeSizeFromFile.
        int[] wh = computeSizeFromFile(width, height, thumbPath);
        thumbView.getLayoutParams().width = wh[0];
        thumbView.getLayoutParams().height = wh[1];
        AppLogger.debugFormat("CHAT width:" + wh[0] + ",height:" + wh[1]);
        GlideImageLoader.getInstance().loadStringSized(getContext(), thumbPath, wh[0], wh[1], R.drawable.ic_default_pic_text, thumbView);
    }
}
