/*
 * Renders a chat video message as a sized thumbnail with a play icon, inflating a send or receive
 * layout based on isSend. bindContent chooses the thumbnail source: the attachment's stored thumb
 * file if it exists, otherwise a path resolved from the video, where a frame may be extracted and
 * written as a JPEG through saveBitmap. The play icon is hidden while a sending, failure or
 * progress status is shown, and hideStatus restores it.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.m01.utils.FileUtils;
import com.hyphenate.helpdesk.R;
import com.qiyukf.nimlib.sdk.msg.attachment.VideoAttachment;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import logging3.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoMessageWidget extends FileMessageWidget {

    private ImageView thumbImage;

    private ImageView playIcon;

    public VideoMessageWidget(Context context, boolean isSend) {
        super(context, isSend);
    }

    @Override
    public void findContentViews() {
        playIcon = (ImageView) findViewById(R.id.iv_play);
        thumbImage = (ImageView) findViewById(R.id.iv_image);
    }

    @Override
    public void inflateLayout() {
        if (isSend) {
            // Both layouts attach to this widget as their parent, so findContentViews looks up
            // iv_play and iv_image in whichever layout was inflated.
            View.inflate(getContext(), R.layout.hd_item_list_chat_video_msg_send, this);
        } else {
            View.inflate(getContext(), R.layout.hd_item_list_chat_video_msg_receive, this);
        }
    }

    @Override
    public void showSending() {
        super.showSending();
        // findViewById returns null when the inflated layout has no iv_play, and this guard then
        // turns the icon update into a no-op.
        if (playIcon != null) {
            playIcon.setVisibility(GONE);
        }
    }

    @Override
    public void showFail() {
        super.showFail();
        if (playIcon != null) {
            playIcon.setVisibility(GONE);
        }
    }

    @Override
    public void showProgress(int progress) {
        super.showProgress(progress);
        if (playIcon != null) {
            playIcon.setVisibility(GONE);
        }
    }

    @Override
    public void hideStatus() {
        super.hideStatus();
        if (playIcon != null) {
            // Only hideStatus makes the icon visible again, so it reappears once no status is
            // shown.
            playIcon.setVisibility(VISIBLE);
        }
    }

    @Override
    public void bindContent(IMMessage message) {
        // The cast assumes the message carries a VideoAttachment, and any other attachment type
        // throws ClassCastException.
        VideoAttachment attachment = (VideoAttachment) message.getAttachment();
        AppLogger.debugFormat("CHAT getThumbPath:" + attachment.getThumbPath());
        AppLogger.debugFormat("CHAT getThumbUrl:" + attachment.getThumbUrl());
        AppLogger.debugFormat("CHAT getPath:" + attachment.getPath());
        AppLogger.debugFormat("CHAT getUrl:" + attachment.getUrl());
        AppLogger.debugFormat("CHAT getWidth:" + attachment.getWidth());
        AppLogger.debugFormat("CHAT getHeight:" + attachment.getHeight());
        // The stored thumb is used only when its path is non-empty and the file exists. Otherwise
        // an empty video path hides the image (INVISIBLE keeps its space), and a non-empty one
        // resolves or generates a thumb.
        if (TextUtils.isEmpty(attachment.getThumbPath()) || !FileUtils.isFileExists(attachment.getThumbPath())) {
            if (TextUtils.isEmpty(attachment.getPath())) {
                thumbImage.setVisibility(View.INVISIBLE);
            } else {
                AppLogger.debugFormat("CHAT load from path");
                thumbImage.setVisibility(View.VISIBLE);
                // resolveThumbPath can return the attachment's thumb URL, and loadLocalThumb then
                // finds no file at that string and returns early.
                loadLocalThumb(resolveThumbPath(attachment), attachment.getWidth(), attachment.getHeight());
            }
        } else {
            AppLogger.debugFormat("CHAT load from thumb");
            thumbImage.setVisibility(View.VISIBLE);
            loadLocalThumb(attachment.getThumbPath(), attachment.getWidth(), attachment.getHeight());
        }
    }

    private void loadThumbFromUrl(String thumbUrl,int width,int height){
        final int[] sizes = computeSize(width, height);
        thumbImage.getLayoutParams().width = sizes[0];
        thumbImage.getLayoutParams().height = sizes[1];
        AppLogger.debugFormat("CHAT width:"+sizes[0]+",height:"+sizes[1]);
        GlideImageLoader.getInstance().loadStringSized(getContext(),  thumbUrl,sizes[0],sizes[1] , R.drawable.ic_default_pic_text,thumbImage);
    }

    private void loadLocalThumb(String thumbPath,int width,int height){
        AppLogger.debugFormat("CHAT thumbPath:" + thumbPath);
        // A missing file returns before any resizing, so the view keeps its previous size and
        // content.
        if (!new File(thumbPath).exists()) {
            AppLogger.debugFormat("CHAT 本地缩略图片不存在");
            return;
        }
        // sizes[0] is the width and sizes[1] the height. They are written into the existing layout
        // params before Glide loads at that size, with ic_default_pic_text as the placeholder.
        final int[] sizes = computeSizeFromFile(width,height,thumbPath);
        thumbImage.getLayoutParams().width = sizes[0];
        thumbImage.getLayoutParams().height = sizes[1];
        AppLogger.debugFormat("CHAT width:"+sizes[0]+",height:"+sizes[1]);
        GlideImageLoader.getInstance().loadStringSized(getContext(),  thumbPath,sizes[0],sizes[1] , R.drawable.ic_default_pic_text,thumbImage);
    }

    public boolean createThumbIfAbsent(String videoPath, String thumbPath) {
        // This returns true only when no file existed and a MINI_KIND frame was extracted and
        // passed to saveBitmap. An existing file or a null bitmap gives false.
        if (!FileUtils.isFileExists(thumbPath)) {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath,
                    MediaStore.Images.Thumbnails.MINI_KIND);
            if (bitmap != null) {
                saveBitmap(bitmap, thumbPath);
                return true;
            }
        }

        return false;
    }

    public String resolveThumbPath(VideoAttachment attachment) {
        String thumbPath = attachment.getThumbPathForSave();
        // The || short-circuits, so a freshly created thumb returns at once. Otherwise the file
        // may still exist from an earlier call.
        if (createThumbIfAbsent(attachment.getPath(), thumbPath) || FileUtils.isFileExists(thumbPath)) {
            return thumbPath;
        }
        // This fallback applies when no thumb file exists and none could be created.
        return attachment.getThumbUrl();
    }

    public static String saveBitmap(Bitmap bitmap, String filepath) {
        File file = new File(filepath);
        if (file.exists()) {
            // Any earlier file at the path is removed so the new JPEG replaces it.
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality 100 keeps full JPEG quality, and the finally block closes the stream
                // even if compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            // A write failure returns null instead of the absolute path.
            return null;
        }
        return file.getAbsolutePath();
    }
}
