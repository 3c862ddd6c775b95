/*
 * Detects the soft keyboard by reading the window's visible display frame on every global layout
 * of the decor view and comparing its height with the last recorded one. A drop of more than 200
 * pixels reports shown with the drop, and a rise of more than 200 reports hidden with the rise.
 * Changes of 200 or less are ignored and keep the old reference height. The constructor registers
 * the listener, and release() removes it and clears the listener, so no calls happen afterwards.
 */
package com.prilania.preview.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {
    private SoftKeyboardListener listener;
    /**
     * Zero means not yet measured. The first layout only records the height.
     */
    int lastHeight;
    private View decorView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * The activity must be non-null, because its window is read immediately.
     */
    public SoftKeyboardWatcher(Activity activity){
        decorView = activity.getWindow().getDecorView();
        //当视图状态发生改变时调用监听事件
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取可视区域高度
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                //lastHeight默认值为0；便于比较大小启用
                if(lastHeight == 0){
                    //采用赋值方式，以便于软键盘收起时来计算
                    lastHeight = visibleHeight;
                    return;
                }
                if(lastHeight == visibleHeight){
                    return;
                }
                //上次的减去此次的大于200，判断为软键盘弹出
                if(lastHeight - visibleHeight > 200){
                    //输出软件盘的高度
                    if(listener != null){
                        listener.onKeyboardShown(lastHeight - visibleHeight);
                    }
                    lastHeight = visibleHeight;//赋值以便于下次计算
                    return;
                }
                //此次减去上次的大于200，则判断为软件盘隐藏
                if(visibleHeight - lastHeight > 200){
                    if(listener != null){
                        listener.onKeyboardHidden(visibleHeight - lastHeight);
                    }
                    lastHeight = visibleHeight;//赋值以便于下次计算
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }

    /**
     * A second call skips the removal because layoutListener is already null.
     */
    public void release(){
        if(layoutListener != null){
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        listener = null;
    }

    public void setOnSoftKeyBoardChangeListener(SoftKeyboardListener listener){
        this.listener = listener;
    }
    public interface SoftKeyboardListener{
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden(int keyboardHeight);
    }
}
