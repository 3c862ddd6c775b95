package com.velveria.oc.m01.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.android.view.webview.LXWebView;
import com.velveria.oc.m01.R;

/**
 * A contract, agreement or rules page (an H5 url) in a bottom dialog with a close button.
 */
public class ContractDialog extends Dialog {
    private final String url;
    private final LXWebView webView;

    public ContractDialog(Context context, String url) {
        super(context, R.style.BottomDialog);
        this.url = url;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        webView = new LXWebView(context);
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        IconFontImageView close = new IconFontImageView(context);
        close.setImageDrawable(IconFontUtils.getIconDrawable(context, R.string.icon_28_guanbi));
        close.setOnClickListener(v -> dismiss());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            int height = context.getResources().getDisplayMetrics().heightPixels * 3 / 4;
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        }
    }

    public LXWebView getWebView() {
        return webView;
    }

    @Override
    public void show() {
        if (url != null && !url.equals(webView.getUrl())) {
            webView.loadUrl(url);
        }
        super.show();
    }

    public void showDialog() {
        show();
    }

    public void showPop() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }

    public boolean isDialogShowing() {
        return isShowing();
    }

    @Override
    public void dismiss() {
        webView.stopLoading();
        super.dismiss();
    }
}
