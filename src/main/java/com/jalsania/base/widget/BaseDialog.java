/*
 * Gives dialogs one-call placement helpers: each one inflates a layout with setContentView, then
 * edits the window's LayoutParams for gravity and size and writes them back with setAttributes.
 * Every helper first calls PatchProxy.proxy and returns without doing anything when the result
 * reports isSupported. Because content is set inside each helper, a subclass calls one of them
 * before it looks up child views, as CommonDialog does in its constructor. Later calls to another
 * helper replace both the content and the placement.
 */
package com.jalsania.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalsania.base.R;
import com.jalsania.base.utils.CompatUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 带设置窗口位置的基类
 */
public class BaseDialog extends Dialog {
    /**
     * Passed to every PatchProxy.proxy check in this class, including those in the placement
     * helpers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * A bottom-docked sheet that spans the full width, with height wrapping its content. Unlike
     * setBottomLayoutWithHeight, it takes no height and uses the BaseMyStyle window animation.
     */
    public void setBottomLayout(Context context, int layoutId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(layoutId)}, this, changeQuickRedirect, false, 5020428, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setContentView(layoutId);
        // The window is read after setContentView. The edited attributes are passed back through
        // setAttributes so the window applies the new gravity and size.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BaseMyStyle);
    }

    /**
     * 底部布局，高度为0时自适应
     */
    public void setBottomLayoutWithHeight(Context context, int layoutId, int dialogHeight) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(layoutId), new Integer(dialogHeight)}, this, changeQuickRedirect, false, 5020423, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        setContentView(layoutId);
        Window window = getWindow();
        // This uses BaseDialogWindowAnim, a different animation style from the one setBottomLayout
        // applies.
        window.setWindowAnimations(R.style.BaseDialogWindowAnim);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // A height of 0 means wrap content. Any other value is used as given, for example 600
        // gives a 600-pixel-high sheet, and constants such as MATCH_PARENT pass through unchanged.
        lp.height = dialogHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : dialogHeight;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * 直接缩进的Center布局，两边不顶边
     */
    public void setCenterWidthMargin(Context context, int layoutId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(layoutId)}, this, changeQuickRedirect, false, 5020424, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        setContentView(layoutId);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is the screen width minus twice base_dp_20 in pixels. For example, a 1080 px
        // screen with base_dp_20 at 60 px gives 1080 - 120 = 960 px. This is the only helper here
        // that reads its context argument.
        layoutParams.width = CompatUtils.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.base_dp_20) * 2; //两边padding 20
        window.setAttributes(layoutParams);
    }

    /**
     * 自动缩进的Center布局，即自适应中心布局
     */
    public void setCenterWrapLayout(Context context, int layoutId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(layoutId)}, this, changeQuickRedirect, false, 5020426, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        setContentView(layoutId);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Both dimensions wrap, so the window size comes from the layout's own measured size.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * 中心对齐的Dialog
     */
    public void setCenterLayoutWithWidth(Context context, int layoutId, int width) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(layoutId), new Integer(width)}, this, changeQuickRedirect, false, 5020425, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        setContentView(layoutId);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // width is a pixel value or a LayoutParams constant. CommonDialog passes the screen width
        // minus two side margins.
        lp.width = width;
        window.setAttributes(lp);
    }

    /**
     * 左上角小泡泡
     */
    public void setTopLeftLayout(Context context, int layoutId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(layoutId)}, this, changeQuickRedirect, false, 5020427, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        setContentView(layoutId);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only gravity is changed. Width and height keep the window's existing values, so the
        // bubble's size depends on the theme and the layout.
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        window.setAttributes(lp);
    }
}
