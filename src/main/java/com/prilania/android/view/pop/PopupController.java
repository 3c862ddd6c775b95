/*
 * Applies popup settings to a PopupWindow. PopupParams collects raw values from the builder, and
 * applyTo pushes them into a controller in a fixed order: content first, then size, focus, dimming
 * and animation. The controller owns the resolved content view, which CustomPopup reads for
 * measuring and sizing. Dimming changes the alpha of the whole host activity window, so the effect
 * starts when applyTo runs, not when the popup is shown.
 */
package com.prilania.android.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupController {

    //1.辅助PopUpView来赋值，实现效果
    public static class PopupParams {
        //2.PopWindows 肯定需要上下文
        public Context context;

        // 3.PopWindows 要不要获得焦点？
        public boolean focusable = true;
        // 4.PopWindows 固定大小
        public int width, height;
        // 5.PopWindows 灰色（麻版效果）
        public boolean dimEnabled;
        public float dimAmount;
        // 6.PopWindows 动画
        public boolean animEnabled;
        public int animationStyle;
        // 7.PopWindows 内容
        public View contentView;
        public int layoutRes;

        public PopupParams(Context context) {
            this.context = context;
        }

        public void applyTo(PopupController controller) {
            // 1.赋值内容，判断用户传递方式layout  contentView
            if (contentView != null) {
                controller.setContentView(contentView);
            } else if (layoutRes != 0) {
                controller.setContentLayout(layoutRes);
            } else {
                // Reached when neither a view nor a nonzero layout id was supplied, so build()
                // fails before it returns a popup.
                throw new IllegalArgumentException("PopupView's contentView is null");
            }
            // 2.弹框的时候，要不要获得焦点？
            // 固定大小、width、height、focusable
            controller.applySize(controller, width, height);
            controller.applyFocusable(controller, focusable);
            // 3.设置透明度
            if (dimEnabled) {
                // dimAmount becomes the window alpha directly; for example, 0.5 halves the
                // activity window's opacity until dismiss resets it to 1.0.
                controller.setWindowAlpha(dimAmount);
            }
            // 4.动画
            if (animEnabled) {
                controller.applyAnimStyle(controller, animationStyle);
            }
        }
    }

    private PopupWindow popupWindow;
    // 为内容服务
    private Context context;
    private Window window;
    View contentView; // 弹窗内容View
    private View customView;
    private int layoutRes;

    PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    public void setContentLayout(int layoutRes) {
        // 通过layout创建一个contentView
        this.customView = null;
        this.layoutRes = layoutRes;
        updateContentView();

    }

    public void setContentView(View customView) {
        this.customView = customView;
        this.layoutRes = 0;
        updateContentView();
    }

    private void updateContentView() {
        // 根据布局或自定义View确定内容View
        if (layoutRes != 0) {
            // With a null root, the layout parameters declared on the inflated layout's root are
            // not applied; the popup's size comes from setSizeInternal instead.
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        } else if (customView != null) {
            contentView = customView;
        }
        // If neither a layout nor a custom view is set, the previous contentView is passed again.
        popupWindow.setContentView(contentView); //最终设置进去
    }


    static void applyAnimStyle(PopupController controller, int animationStyle) {
        controller.setAnimStyle(animationStyle);
    }

    static void applyFocusable(PopupController controller, boolean focusable) {
        controller.setFocusableFlag(focusable);
    }

    static void applySize(PopupController controller, int width, int height) {
        controller.setSizeInternal(width, height);
    }

    /**
     * 设置弹窗动画
     */
    private void setAnimStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }


    private void setFocusableFlag(boolean focusable) {
        // 基本条件，要设置一个空的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches follow the same flag as focus, so passing false also turns off outside
        // touch.
        popupWindow.setOutsideTouchable(focusable);
        popupWindow.setFocusable(focusable);
    }


    private void setSizeInternal(int width, int height) {
        // 设置width height
        if (width == 0 || height == 0) {
            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    void setWindowAlpha(float alpha) {
        // Assumes the context is an Activity; any other Context type throws ClassCastException
        // here.
        Activity activity = (Activity) context;
        window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
