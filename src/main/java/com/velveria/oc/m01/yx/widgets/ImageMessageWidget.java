/*
 * Shows an image chat message, choosing the send or receive layout from isSend. bindMessage runs
 * the base binding, then reads the ImageAttachment's thumbnail path, original path, remote URL and
 * dimensions and hands the first usable source to a loader. loadLocalImage sizes the view with
 * computeSizeFromFile and loads the file, falling back to loadRemoteImage when the file is gone.
 * loadRemoteImage sizes with computeSize from the attachment dimensions alone and loads the URL
 * string.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalsania.load.glide.GlideImageLoader;
import com.hyphenate.helpdesk.R;
import com.qiyukf.nimlib.sdk.msg.attachment.ImageAttachment;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import logging3.AppLogger;

import java.io.File;

public class ImageMessageWidget extends FileMessageWidget {
    private ImageView imageView;

    public ImageMessageWidget(Context context, boolean isSend) {
        super(context, isSend);
    }

    @Override
    public void inflateLayout() {
        if (isSend) {
            View.inflate(this.getContext(),
                    R.layout.hd_item_list_chat_image_msg_send, this);
        } else {
            View.inflate(this.getContext(),
                    R.layout.hd_item_list_chat_image_msg_receive, this);
        }
    }

    @Override
    public void findContentViews() {
        imageView = findViewById(R.id.iv_image);
    }

    /**
     * Overrides bindMessage rather than bindContent; super.bindMessage runs first, so the base
     * binding happens even when there is no attachment to show.
     */
    @Override
    public void bindMessage(IMMessage msg, int position) {
        super.bindMessage(msg, position);
        ImageAttachment attachment = (ImageAttachment) msg.getAttachment();

        // Without an attachment imageView is left untouched, neither resized nor reloaded.
        if (attachment == null) {
            return;
        }

        AppLogger.debugFormat("CHAT getThumbPath:" + attachment.getThumbPath());
        AppLogger.debugFormat("CHAT getThumbUrl:" + attachment.getThumbUrl());
        AppLogger.debugFormat("CHAT getPath:" + attachment.getPath());
        AppLogger.debugFormat("CHAT getUrl:" + attachment.getUrl());
        AppLogger.debugFormat("CHAT getWidth:" + attachment.getWidth());
        AppLogger.debugFormat("CHAT getHeight:" + attachment.getHeight());

        String imgUrl = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        String remoteUrl = attachment.getUrl();

        int width = attachment.getWidth();
        int height = attachment.getHeight();


        // Order matters: an existing thumbnail file wins even when the original is also local. If every
        // source is empty, the method only logs.
        if (!TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists()) {
            AppLogger.debugFormat("CHAT load from thumb");
            loadLocalImage(thumbPath, remoteUrl, imageView, width, height);
        } else if (!TextUtils.isEmpty(imgUrl)) {
            AppLogger.debugFormat("CHAT load from path");
            loadLocalImage(imgUrl, remoteUrl, imageView, width, height);
        } else if (!TextUtils.isEmpty(remoteUrl)) {
            AppLogger.debugFormat("CHAT load from url");
            loadRemoteImage(remoteUrl, imageView, width, height);
        } else {
            AppLogger.debugFormat("CHAT no valid url");
        }
    }

    private void loadLocalImage(String imgUrl, String remoteUrl, ImageView imageView, int width, int height) {
        AppLogger.debugFormat("CHAT 本地图片地址:" + imgUrl);
        File file = new File(imgUrl);
        // Example: the thumbnail file is missing, the original path is set but its file was
        // deleted, and a remote URL is set. bindMessage takes the second branch, this check fails,
        // and the image is fetched remotely, sized by computeSize instead of from the file.
        if (!file.exists()) {
            AppLogger.debugFormat("CHAT 本地图片地址不存在");
            loadRemoteImage(remoteUrl, imageView, width, height);
        } else {
            int[] wh = computeSizeFromFile(width, height, imgUrl);
            imageView.getLayoutParams().width = wh[0];
            imageView.getLayoutParams().height = wh[1];
            AppLogger.debugFormat("CHAT width:" + wh[0] + ",height:" + wh[1]);
            GlideImageLoader.getInstance().loadFileSized(getContext(), file, wh[0], wh[1], R.drawable.ic_default_pic_text, imageView);
        }
    }

    /**
     * Reached both directly from bindMessage and as the fallback from loadLocalImage; the size
     * depends only on the attachment's width and height, since no local file is read.
     */
    private void loadRemoteImage(String imgUrl, ImageView imageView, int width, int height) {
        int[] wh = computeSize(width, height);
        imageView.getLayoutParams().width = wh[0];
        imageView.getLayoutParams().height = wh[1];
        AppLogger.debugFormat("CHAT width:" + wh[0] + ",height:" + wh[1]);
        GlideImageLoader.getInstance().loadStringSized(getContext(), imgUrl, wh[0], wh[1], R.drawable.ic_default_pic_text, imageView);
    }
}
