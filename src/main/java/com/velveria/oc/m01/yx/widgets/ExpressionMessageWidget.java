/*
 * Emoticon message row that reuses the image send and receive layouts to show an emoticon bundled
 * in app assets. bindContent reads the emoticon id from the message's EmojiAttachment, resolves it
 * to an asset path through EmoticonRegistry, sizes the image view and loads it through Glide.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.emoji.EmoticonRegistry;
import com.velveria.oc.m01.yx.custom.EmojiAttachment;
import com.hyphenate.helpdesk.R;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

/**
 * 表情消息Widget
 */
public class ExpressionMessageWidget extends BaseMessageWidget {
    private ImageView imageView;
    final int defaultWidth = 400;
    final int defaultHeight = 400;

    public ExpressionMessageWidget(Context context, boolean send) {
        super(context, send);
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
    public void bindContent(IMMessage item) {
        // The cast assumes an EmojiAttachment; any other attachment type throws
        // ClassCastException.
        EmojiAttachment attachment = (EmojiAttachment) item.getAttachment();
        int width = attachment.getEmojiWidth();
        int height = attachment.getEmojiHeight();
        // 表情默认尺寸
        width = height = 90;
        imageView.getLayoutParams().width = DeviceUtils2.dpToPx(width);
        imageView.getLayoutParams().height = DeviceUtils2.dpToPx(height);
        String path = EmoticonRegistry.getAssetPath(attachment.getEmojiId());
        // With an empty path the view is resized but no new image is requested.
        if (!TextUtils.isEmpty(path)) {
            GlideImageLoader.getInstance().loadSignedDefault(getContext(), "file:///android_asset/" + path, imageView);
        }
    }
}
