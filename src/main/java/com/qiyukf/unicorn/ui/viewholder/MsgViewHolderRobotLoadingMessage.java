/*
 * Shows a left-side chat bubble with a loading indicator and a line of text while a reply is
 * pending. inflateContentView looks up the spinner, dot and text views that bindContentView relies
 * on. Each bind makes both loaders visible, then styles and fills the text. The text comes from
 * the attachment when it is an InputDiagnosticLoadingAttachment, and from a fixed string resource
 * otherwise.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import com.qiyukf.ThemeHelper;
import com.qiyukf.ThemeManager;
import com.qiyukf.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.protocol.attach.notification.InputDiagnosticLoadingAttachment;

public class MsgViewHolderRobotLoadingMessage extends MsgViewHolderBase {

    private View loadingSpinnerView;
    private View loadingDotsView;
    private TextView loadingTextView;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_robot_loading_layout;
    }

    @Override
    protected void inflateContentView() {
        loadingSpinnerView = findViewById(R.id.ysf_loading_spinner_arc_loader);
        loadingDotsView = findViewById(R.id.ysf_loading_three_dot_loader);
        loadingTextView = (TextView) findViewById(R.id.ysf_loading_text);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.ysf_message_left_bg_no_padding_selector;
    }

    @Override
    protected void bindContentView() {
        // Checked once, and this test also picks the text at the end. Any other attachment type,
        // including a null attachment, gets the default replying text.
        boolean isDiagnosticLoading = message.getAttachment() instanceof InputDiagnosticLoadingAttachment;
        loadingSpinnerView.setVisibility(View.VISIBLE);
        loadingDotsView.setVisibility(View.VISIBLE);
        // Padding is forced to zero on every bind, whatever the layout declares.
        loadingTextView.setPadding(0, 0, 0, 0);

        UICustomization uiCustomization = UnicornManager.getInstance().uiCustomization;
        // A textMsgSize of zero or less keeps the layout's text size. The one-argument setTextSize
        // reads the value as scaled pixels.
        if (uiCustomization != null && uiCustomization.textMsgSize > 0) {
            loadingTextView.setTextSize(uiCustomization.textMsgSize);
        }
        if (ThemeManager.getInstance().isThemeEnabled()) {
            ThemeHelper.applyTextTheme(loadingTextView);
        } else {
            loadingTextView.setTextColor(loadingTextView.getResources().getColor(R.color.ysf_black_333333));
        }
        if (isDiagnosticLoading) {
            InputDiagnosticLoadingAttachment attachment = (InputDiagnosticLoadingAttachment) message.getAttachment();
            loadingTextView.setText(attachment.getLoadingText());
        } else {
            loadingTextView.setText(R.string.ysf_loading_is_replying);
        }
    }
}
