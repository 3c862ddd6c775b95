/*
 * Shows a modal dialog offering keep, unkeep and, optionally, delete draft, and reports the user's
 * choice through UgcDialogCallback before dismissing. onCreate inflates the layout, looks up the
 * views and wires the clicks. The text and visibility setters therefore work only after the dialog
 * has been created, for instance after show(). Back presses and outside touches cannot dismiss it,
 * so the user closes it through one of the actions. Methods ask PatchProxy first and skip their
 * body when it reports isSupported.
 */
package com.velveria.oc.m01.rn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;

public class UgcCancelDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private TextView button1View;
    private TextView button2View;
    private TextView button3View;
    private View keepView;
    private View unkeepView;
    private View llDeleteDraftView;
    /**
     * May be null: the two shorter constructors leave it unset, and clicks then only dismiss the
     * dialog.
     */
    private UgcDialogCallback callback;
    /**
     * Decides whether the delete-draft row is shown. Only the three-argument constructor sets it;
     * otherwise it stays false.
     */
    private boolean haveDelete;

    public UgcCancelDialog(@NonNull Context context) {
        super(context);
    }

    public UgcCancelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public UgcCancelDialog(@NonNull Context context, UgcDialogCallback ugcDialogCallback, boolean isHaveDelete) {
        // Always uses the UGCDialog theme instead of a theme supplied by the caller.
        super(context, R.style.UGCDialog);
        this.callback = ugcDialogCallback;
        this.haveDelete = isHaveDelete;
    }

    /**
     * Must run after onCreate has found llDeleteDraftView.
     */
    private void updateDeleteDraftVisibility()
    {
        boolean bool = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5006696, new Class[]{}, void.class).isSupported;
        if (bool) return;
        if (haveDelete)
        {
            llDeleteDraftView.setVisibility(View.VISIBLE);
        }
        else
        {
            llDeleteDraftView.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only the label text; clicks are handled on the keep, unkeep and delete-draft views,
     * not on these text views.
     */
    public void setButton1Text(String text)
    {
        boolean bool = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5006691, new Class[]{String.class}, void.class).isSupported;
        if (bool) return;

        button1View.setText(text);
    }

    /**
     * state is a View visibility constant such as View.VISIBLE or View.GONE, applied to the keep
     * view.
     */
    public void setKeepVisibility(int state)
    {
        boolean bool = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 5006693, new Class[]{int.class}, void.class).isSupported;
        if (bool) return;

        keepView.setVisibility(state);
    }

    public void setButton2Text(String text)
    {
        boolean bool = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5006692, new Class[]{String.class}, void.class).isSupported;
        if (bool) return;

        button2View.setText(text);
    }

    public void setUnkeepVisibility(int state)
    {
        boolean bool = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 5006694, new Class[]{int.class}, void.class).isSupported;
        if (bool) return;

        unkeepView.setVisibility(state);
    }

    public void setButton3Text(String text)
    {
        boolean bool = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5006695, new Class[]{String.class}, void.class).isSupported;
        if (bool) return;

        button3View.setText(text);
    }

    public void setTitleText(String text)
    {
        boolean bool = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5006690, new Class[]{String.class}, void.class).isSupported;
        if (bool) return;

        titleView.setText(text);
    }

    @Override
    public void onClick(View view) {
        // Click tracking runs before the PatchProxy check, so it happens even when the body is
        // skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        boolean bool = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5006697, new Class[]{View.class}, void.class).isSupported;
        if (bool) return;
        int id = view.getId();
        // Each branch notifies the callback if one is set and then dismisses; clicks on any other
        // id are ignored.
        if (id == R.id.keep) {
            if (callback != null)
            {
                callback.onKeep();
            }
            dismiss();
        } else if (id == R.id.unkeep) {
            if (callback != null)
            {
                callback.onUnkeep();
            }
            dismiss();
        }  else if (id == R.id.ll_delete_draft) {
            if (callback != null)
            {
                callback.onDeleteDraft();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean bool = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5006689, new Class[]{Bundle.class}, void.class).isSupported;
        if (bool) return;
        super.onCreate(savedInstanceState);
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 重要：设置自定义的布局文件
        setContentView(R.layout.ugc_cancel_dialog);
        // 添加属性
        Window window = getWindow();
        // Reads the current window attributes and writes them back unchanged.
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        // 设置动画
        window.setWindowAnimations(R.style.MDialogStyle);
        //获取控件ID
        keepView = findViewById(R.id.keep);
        // These lookups rely on ugc_cancel_dialog containing the ids. A missing id leaves its
        // field null, and the listener calls below then throw.
        unkeepView = findViewById(R.id.unkeep);
        llDeleteDraftView = findViewById(R.id.ll_delete_draft);

        titleView = findViewById(R.id.tv_title);
        button1View = findViewById(R.id.tv_button1);
        button2View = findViewById(R.id.tv_button2);
        button3View = findViewById(R.id.tv_button3);

        // 点击事件监听器
        keepView.setOnClickListener(this);
        unkeepView.setOnClickListener(this);
        llDeleteDraftView.setOnClickListener(this);

        // Runs after the lookups, so llDeleteDraftView is already set.
        updateDeleteDraftVisibility();

        // 设置点击 dialog 外部不消失
        setCancelable(false);
        // Together with setCancelable(false), this means neither back presses nor outside touches
        // dismiss the dialog.
        setCanceledOnTouchOutside(false);

    }

    /**
     * For each closing click, the method matching the clicked view is called, provided a callback
     * was supplied.
     */
    public interface UgcDialogCallback {
        void onKeep();
        void onUnkeep();
        void onDeleteDraft();
    }
}
