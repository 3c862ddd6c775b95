/*
 * Builds a PopupWindow subclass whose content, size, focus, dim and animation are gathered in a
 * Builder's PopupParams and then applied through a PopupController. build() creates the popup,
 * applies the params, notifies the listener for layout-based content, and measures the content
 * view. That measure pass lets getWidth and getHeight report the content's natural size before the
 * popup is shown. dismiss sets the host activity window's alpha back to 1.0, undoing any dimming
 * applied at build time.
 */
package com.prilania.android.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * popupWindow 的封装
 */
public class CustomPopup extends PopupWindow {

    /**
     * 设置PopWindows 的内容
     */
    final PopupController popupController;

    public interface OnShowListener {
        void onShow(View view, int layoutId);
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private CustomPopup(Context context) {
        popupController = new PopupController(context, this);
    }

    @Override
    public int getWidth() {
        // Returns the size from build's measure pass, not the width set on the window.
        return popupController.contentView.getMeasuredWidth();
    }

    @Override
    public int getHeight() {
        return popupController.contentView.getMeasuredHeight();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, even when no dim amount was set.
        popupController.setWindowAlpha(1.0f);
    }


    public static class Builder {
        // 参数固定配置
        private final PopupController.PopupParams params;
        private OnShowListener listener;

        public Builder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        // 弹窗触摸的时候，要不要消息(False--->是否获取焦点，是否响应外部事件)
        public Builder setFocusable(boolean focusable) {
            params.focusable = focusable;
            return this;
        }

        // 设置弹窗layoutId布局
        public Builder setContentLayout(int layoutId) {
            // Layout and view are exclusive: each setter clears the other, so whichever runs last
            // wins.
            params.contentView = null;
            params.layoutRes = layoutId;
            return this;
        }

        // 设置弹窗的内容
        public Builder setContentView(View view) {
            params.contentView = view;
            params.layoutRes = 0;
            return this;
        }

        // 设置弹窗大小
        public Builder setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        // 设置弹窗透明度多少
        public Builder setDimAmount(float dimAmount) {
            params.dimEnabled = true;
            params.dimAmount = dimAmount;
            return this;
        }

        // 不同的动画
        public Builder setAnimationStyle(int animationStyle) {
            params.animEnabled = true;
            params.animationStyle = animationStyle;
            return this;
        }

        public Builder setOnShowListener(OnShowListener onShowListener) {
            listener = onShowListener;
            return this;
        }

        public CustomPopup build() {
            // 1. 准备创建对象
            CustomPopup popup = new CustomPopup(params.context);
            // 2.Params 赋值成员变量到PopupView 内部的变量（设置效果）
            params.applyTo(popup.popupController);
            // 创建完成回调
            if (listener != null && params.layoutRes != 0) {
                // Fires only for layout-based content, so a view passed to setContentView never
                // triggers the listener.
                listener.onShow(popup.popupController.contentView, params.layoutRes);
            }
            // 测量
            measureView(popup.popupController.contentView);
            //3.返回PopupView给用户使用（show）
            return popup;
        }

        private void measureView(View contentView) {
            // UNSPECIFIED in both directions lets the content report its full desired size, with
            // no screen bounds applied.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }
}
