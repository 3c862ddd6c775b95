/*
 * A SeekBar that owns a BubbleIndicator and installs its own change listener in the constructor,
 * forwarding each event to one optional inner listener. Starting a touch shows the bubble over the
 * thumb bounds, each progress change moves and relabels it, and stopping dismisses it. oldSign
 * acts as a floor: progress below it is set back to oldSign instead of being forwarded. The bubble
 * is neither shown nor updated while no thumb has passed through setThumb.
 */
package com.velveria.oc.m01.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 自定义SeekBar  带上浮动提示气泡
 */

@SuppressLint("AppCompatCustomView")
public class BubbleSeekBar extends SeekBar {

    public static ChangeQuickRedirect changeQuickRedirect;

    // 模式
    private int mode;


    private int touchOffset;

    private Drawable thumb;

    // 进度下限，进度不能低于该值
    private int oldSign = 0;

    // 输出标识
    private String tag = "TAG";

    private boolean sliding = true;


    private BubbleIndicator bubbleIndicator;

    public boolean bubbleEnabled;

    /**
     * A single slot: addSeekBarInnerChangeListener replaces any earlier listener instead of adding
     * another.
     */
    OnSeekBarInnerChangeListener innerChangeListener;

    public void addSeekBarInnerChangeListener(OnSeekBarInnerChangeListener onSeekBarInnerChangeListener) {
        innerChangeListener = onSeekBarInnerChangeListener;
    }

    /**
     * SeekBar holds only one change listener, so a later call to setOnSeekBarChangeListener from
     * outside would replace this one and stop the bubble and the floor check.
     */
    private OnSeekBarChangeListener onSeekBarChangeListener = new OnSeekBarChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{seekBar, progress, new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5010618, new Class[]{SeekBar.class, int.class, boolean.class}, void.class);
            if (proxyResult.isSupported) {
                return;
            }

            if (null == seekBar) {
                return;
            }

            // Example with oldSign 20: a drag to 15 resets progress to 20. That setProgress fires
            // this callback again with 20, which passes the check and is forwarded.
            if (seekBar.getProgress() >= oldSign) {
                seekBar.setProgress(progress);
                if (null != innerChangeListener) {
                    innerChangeListener.onProgressChanged(seekBar, progress, fromUser);
                }
                if (thumb != null && bubbleIndicator != null) {
                    // The raw progress becomes the bubble's sign, which it shows as progress / 5 +
                    // 80 percent.
                    bubbleIndicator.updateProgress(thumb.getBounds(), progress);
                }
            } else {
                seekBar.setProgress(oldSign);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 5010617, new Class[]{SeekBar.class}, void.class);
            if (proxyResult.isSupported) {
                return;
            }

            if (thumb != null && bubbleIndicator != null) {
                // The seek bar itself is the anchor, so the bubble is placed above it and follows
                // the thumb center.
                bubbleIndicator.show(seekBar, thumb.getBounds());
            }

            if (null != innerChangeListener) {
                innerChangeListener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 5010616, new Class[]{SeekBar.class}, void.class);
            if (proxyResult.isSupported) {
                return;
            }

            if (bubbleIndicator != null) {
                // The bubble is always dismissed, but the stop event is forwarded only when the
                // final progress is at or above the floor.
                bubbleIndicator.dismiss();
            }

            if (null != seekBar && seekBar.getProgress() >= oldSign) {
                if (null != innerChangeListener) {
                    innerChangeListener.onStopTrackingTouch(seekBar);
                }
            }

        }
    };

    public interface OnSeekBarInnerChangeListener {

        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser);

        public void onStartTrackingTouch(SeekBar seekBar);

        public void onStopTrackingTouch(SeekBar seekBar);
    }

    public BubbleIndicator getBubbleIndicator() {
        return bubbleIndicator;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bubbleIndicator = new BubbleIndicator(context, attrs, defStyleAttr, "100");

        setOnSeekBarChangeListener(onSeekBarChangeListener);
    }


    /**
     * Takes effect on the next progress change; the current progress is not checked here.
     */
    public void setOldsign(int oldsign) {
        this.oldSign = oldsign;
    }


    @Override
    public void setThumb(Drawable thumb) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{thumb}, this, changeQuickRedirect, false, 5010619, new Class[]{Drawable.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        super.setThumb(thumb);
        // Kept because the listener needs the thumb bounds to place the bubble.
        this.thumb = thumb;
    }

}
