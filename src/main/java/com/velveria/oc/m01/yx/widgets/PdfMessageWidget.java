/*
 * Renders a file-attachment chat message as a file name plus a readable size. The base widget's
 * lifecycle drives it: inflateLayout picks a layout by isSend, findContentViews looks up the two
 * text views in it, and bindContent reads the FileAttachment and fills them, so the views must be
 * found before any bind. Apart from the constructor, each method first offers its call to
 * PatchProxy and runs its own body only when that call reports it is not supported.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalsania.base.utils.DeviceUtils2;
import com.hyphenate.helpdesk.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.qiyukf.nimlib.sdk.msg.attachment.FileAttachment;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.text.DecimalFormat;

/**
 * PDF消息展示部分
 */
public class PdfMessageWidget extends BaseMessageWidget {
    /**
     * Handed to every PatchProxy.proxy call in this class; when the returned result is supported,
     * the calling method skips its own body and, where it returns a value, returns the proxy's
     * result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView messageView;
    private TextView sizeView;

    public PdfMessageWidget(Context context, boolean isSend) {
        super(context, isSend);
    }

    private String formatFileSize(long fileSize) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(fileSize)}, this, changeQuickRedirect, false, 5015222, new Class[]{Long.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The pattern keeps two decimals but has no forced leading digit, so 0 would print as
        // ".00"; that is why zero is returned early as "0B".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        if (fileSize == 0) {
            return "0B";
        }
        // The thresholds are powers of 1024; for example 1536 falls in the KB branch as 1536 /
        // 1024 = 1.5 and prints "1.50KB", while 512 prints "512.00B". Negative sizes also land in
        // this bytes branch.
        if (fileSize < 1024) {
            return decimalFormat.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            return decimalFormat.format(((double) fileSize) / 1024.0d) + "KB";
        } else if (fileSize < 1073741824) {
            return decimalFormat.format(((double) fileSize) / 1048576.0d) + "MB";
        } else {
            return decimalFormat.format(((double) fileSize) / 1.073741824E9d) + "GB";
        }
    }

    @Override
    public void findContentViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015221, new Class[0], Void.TYPE).isSupported) {
            this.messageView = (TextView) findViewById(R.id.tv_message);
            this.sizeView = (TextView) findViewById(R.id.tv_size);
        }
    }

    @Override
    public void inflateLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015220, new Class[0], Void.TYPE).isSupported) {
            if (this.isSend) {
                View.inflate(getContext(), R.layout.hd_item_list_chat_pdf_msg_receive, this);
            } else {
                View.inflate(getContext(), R.layout.hd_item_list_chat_unknown_msg_send, this);
            }
        }
    }

    @Override
    public void bindContent(IMMessage imMessage) {
        if (!PatchProxy.proxy(new Object[]{imMessage}, this, changeQuickRedirect, false, 5015219, new Class[]{IMMessage.class}, Void.TYPE).isSupported) {
            // The cast throws if the attachment is not a FileAttachment, so this widget must only
            // be bound to file messages.
            FileAttachment fileAttachment = (FileAttachment) imMessage.getAttachment();
            this.messageView.setText(fileAttachment.getDisplayName());
            this.sizeView.setText(formatFileSize(fileAttachment.getSize()));
            this.messageView.setMaxWidth(this.maxContentWidth - DeviceUtils2.dpToPx(44.0f));
        }
    }
}
