/*
 * Image message row for messages carrying an HXImageAttachment. After the base bindMessage sets
 * time and status, the override picks a source in fixed priority: local thumbnail, then local full
 * image, then remote URL. Each source is used only if it is non-empty, and a file only if it is
 * present on disk. Local sources are sized with computeSizeFromFile, which may read the image file
 * when the attachment lacks dimensions, and remote ones with computeSize. Each path writes the
 * computed size into the view's layout params before Glide loads the image at that size.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.m01.utils.FileUtils;
import com.velveria.oc.m01.yx.custom.HXImageAttachment;
import com.hyphenate.helpdesk.R;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import logging3.AppLogger;

import java.io.File;

/**
 * 图片类型消息Widget
 */
public class HXImageMessageWidget extends FileMessageWidget {
    private ImageView imageView;

    public HXImageMessageWidget(Context context, boolean send) {
        super(context, send);
    }

    private void loadLocalImage(String url, String urlThumb, ImageView imageView, int width, int height) {
        AppLogger.debugFormat("CHAT 本地图片地址:" + url);
        File file = new File(url);
        // The file is checked again here; if it is gone, the urlThumb argument is loaded with
        // network sizing, and both callers pass the attachment's remote URL for it.
        if (!file.exists()) {
            AppLogger.debugFormat("CHAT 本地图片地址不存在");
            loadUrlImage(urlThumb, width, height, imageView);
            return;
        }
        int[] mSize = computeSizeFromFile(width, height, url);
        // Layout params are set before the Glide request so the view and the decoded bitmap share
        // the same pixel size.
        imageView.getLayoutParams().width = mSize[0];
        imageView.getLayoutParams().height = mSize[1];
        AppLogger.debugFormat("CHAT width:" + mSize[0] + ",height:" + mSize[1]);
        GlideImageLoader.getInstance().loadFileSized(getContext(), file,  mSize[0], mSize[1], R.drawable.ic_default_pic_text, imageView);
    }

    private void loadUrlImage(String url, int width, int height, ImageView imageView) {
        int[] mSize = computeSize(width, height);
        imageView.getLayoutParams().width = mSize[0];
        imageView.getLayoutParams().height = mSize[1];
        AppLogger.debugFormat("CHAT width:" + mSize[0] + ",height:" + mSize[1]);
        // The view is resized even when url is empty, so the row keeps the computed size with no
        // image requested.
        if (!TextUtils.isEmpty(url)) {
            GlideImageLoader.getInstance().loadStringSized(getContext(), url, mSize[0], mSize[1], R.drawable.ic_default_pic_text, imageView);
        }
    }

    @Override
    public void findContentViews() {
        imageView = findViewById(R.id.iv_image);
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
    public void bindMessage(IMMessage message, int position) {
        // Runs time, status and the inherited empty bindContent first; the image is loaded only
        // afterwards.
        super.bindMessage(message, position);
        AppLogger.debugFormat("CHAT 环信图片消息");
        HXImageAttachment attachment = (HXImageAttachment) message.getAttachment();
        // A message without an attachment keeps its bound time and status but loads no image.
        if (attachment == null) {
            return;
        }

        String path = attachment.getLocalPath();
        String thumbPath = attachment.getThumbLocalPath();
        String url = attachment.getUrl();
        int width = attachment.getWidth();
        int height = attachment.getHeight();
        AppLogger.debugFormat("CHAT getThumbPath:" + thumbPath);
        AppLogger.debugFormat("CHAT getPath:" + path);
        AppLogger.debugFormat("CHAT getUrl:" + url);
        AppLogger.debugFormat("CHAT getWidth:" + attachment.getWidth());
        AppLogger.debugFormat("CHAT getHeight:" + attachment.getHeight());

        // The thumbnail wins over the full local file even when both exist.
        if (!TextUtils.isEmpty(thumbPath) && FileUtils.isFileExists(thumbPath)) {
            AppLogger.debugFormat("CHAT load from thumb");
            loadLocalImage(thumbPath, url, imageView, width, height);
        } else if( !TextUtils.isEmpty(path) && FileUtils.isFileExists(path)){
            AppLogger.debugFormat("CHAT load from path");
            loadLocalImage(path,url, imageView, width, height);
        } else if( !TextUtils.isEmpty(url)){
            AppLogger.debugFormat("CHAT load from url");
            loadUrlImage(url, width, height, imageView);
        } else {
            // With no usable source, the view's size and content are left as they were.
            AppLogger.debugFormat("CHAT no valid url");
        }
    }
}
