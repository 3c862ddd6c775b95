/*
 * GIF message row built on FileMessageWidget. It uses the image send and receive layouts and loads
 * the animation through Glide with a picture placeholder. Outgoing messages prefer the local file
 * and fall back to the attachment URL, while incoming messages always load from the URL.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.jalsania.load.glide.GlideImageLoader;
import com.hyphenate.helpdesk.R;
import com.qiyukf.nimlib.sdk.msg.attachment.ImageAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import logging3.AppLogger;

import java.io.File;

/**
 * Gif图片类型消息Widget
 */
public class GifMessageWidget extends FileMessageWidget {
    private ImageView gifView;

    public GifMessageWidget(Context context, boolean send) {
        super(context, send);
    }

    /**
     * Both loaders use the same placeholder; a local file is wrapped as a file URI, and a remote
     * address is parsed as it is.
     */
    private void loadLocalGif(File file, ImageView imageView) {
        GlideImageLoader.getInstance().loadUriWithPlaceholder(getContext(), Uri.fromFile(file), R.drawable.ic_default_pic_text, imageView);
    }

    private void loadNetworkGif(String url, ImageView imageView) {
        GlideImageLoader.getInstance().loadUriWithPlaceholder(getContext(), Uri.parse(url), R.drawable.ic_default_pic_text, imageView);
    }

    @Override
    public void findContentViews() {
        gifView = findViewById(R.id.iv_image);
    }

    @Override
    public void inflateLayout() {
        if (isSend) {
            View.inflate(getContext(), R.layout.hd_item_list_chat_image_msg_send, this);
        } else {
            View.inflate(getContext(), R.layout.hd_item_list_chat_image_msg_receive, this);
        }
    }

    @Override
    public void bindContent(IMMessage item) {
        // The inherited FileMessageWidget.bindContent has an empty body, so the loading below does
        // all the work.
        super.bindContent(item);

        // The cast assumes an ImageAttachment. No size is computed here, so the view keeps the
        // layout's own dimensions.
        ImageAttachment attachment = (ImageAttachment) item.getAttachment();
        // Only outgoing messages consult the local path, and if that file no longer exists the URL
        // is used instead.
        if (item.getDirect() == MsgDirectionEnum.Out) {
            File file = new File( attachment.getPath());
            if (file.exists()) {
                AppLogger.debug("本地加载gif,path:{}", attachment.getPath());
                loadLocalGif(file, gifView);
            } else {
                AppLogger.debug("网络加载gif,path:{}", attachment.getUrl());
                loadNetworkGif(attachment.getUrl(), gifView);
            }
        } else {
            AppLogger.debug("接收方,网络加载gif,path:{}", attachment.getUrl());
            loadNetworkGif(attachment.getUrl(), gifView);
        }
    }
}
