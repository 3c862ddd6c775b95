/*
 * Play/pause toggle shown as an image: play() and pause() move mCurrentState between STATE_PLAY
 * and STATE_PAUSE and swap the drawable, and play() also hides the view. The attribute constructor
 * reads line colors and widths from the play styleable, builds two round-capped stroke paints,
 * paths and a PathMeasure, and sets the duration. Public methods and dp2px first ask the static
 * patch proxy whether to take over, and return at once when it does.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.velveria.video.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class MyENPlayView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * DEFAULT_LINE_WIDTH and DEFAULT_BG_LINE_WIDTH are dp values that the attribute constructor
     * converts with dp2px before using them as fallbacks.
     */
    public static int DEFAULT_BG_LINE_COLOR = -328966;
    public static int DEFAULT_BG_LINE_WIDTH = 4;
    public static int DEFAULT_DURATION = 1200;
    public static int DEFAULT_LINE_COLOR = -1;
    public static int DEFAULT_LINE_WIDTH = 4;
    /**
     * STATE_PAUSE and STATE_PLAY are the only values mCurrentState is given, and getCurrentState
     * hands it out.
     */
    public static int STATE_PAUSE = 1;
    public static int STATE_PLAY = 0;

    private RectF mBgRectF;

    private int mCenterX;

    private int mCenterY;

    private int mCircleRadius;

    private int mHeight;

    private float mPathLength;

    private RectF mRectF;

    private int mWidth;

    /**
     * Starts paused, matching the play drawable the attribute constructor sets, so a first pause()
     * call changes nothing.
     */
    private int mCurrentState = STATE_PAUSE;

    private float mFraction = 1.0f;

    private Paint mPaint;

    private Paint mBgPaint;

    private Path mPath;

    private Path mDstPath;

    private PathMeasure mPathMeasure;

    private int mDuration;

    /**
     * Leaves both paints, both paths and mPathMeasure null and mDuration at 0, and sets no image;
     * only the attribute constructor initialises them.
     */
    public MyENPlayView(Context context) {
        super(context);
    }

    /**
     * Converts dp to pixels; at density 2.0, 4 dp gives 8
     * px. When the patch proxy reports the call as supported, its result is used instead.
     */
    private int dp2px(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 133021194, new Class[]{Integer.TYPE}, Integer.TYPE);
        return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, getContext().getResources().getDisplayMetrics());
    }

    public int getCurrentState() {
        return this.mCurrentState;
    }

    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133021193, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A repeated pause() leaves state and image untouched.
        if (this.mCurrentState == STATE_PAUSE) {
            return;
        }
        this.mCurrentState = STATE_PAUSE;
        // The paused state shows the play image.
        setImageResource(R.drawable.alivc_playstate_play);
    }

    public void play() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 133021192, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A repeated play() neither swaps the image nor hides the view, so a view a caller made
        // visible again stays visible.
        if (this.mCurrentState == STATE_PLAY) {
            return;
        }
        this.mCurrentState = STATE_PLAY;
        setImageResource(R.drawable.video_pause_pressed);
        // Starting playback hides the toggle; pause() changes only the state
        // and the image.
        setVisibility(View.GONE);
    }

    /**
     * Replaces DEFAULT_DURATION from the attribute constructor; with the one-argument constructor
     * the value stays 0 until this is called.
     */
    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    public MyENPlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The TypedArray is recycled as soon as the four values are read, before any other setup.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.play);
        int color = obtainStyledAttributes.getColor(R.styleable.play_play_line_color, DEFAULT_LINE_COLOR);
        int color2 = obtainStyledAttributes.getColor(R.styleable.play_play_bg_line_color, DEFAULT_BG_LINE_COLOR);
        // Widths come from getInteger, so an attribute value is used as raw pixels, while the
        // fallback is the dp default converted to pixels.
        int integer = obtainStyledAttributes.getInteger(R.styleable.play_play_line_width, dp2px(DEFAULT_LINE_WIDTH));
        int integer2 = obtainStyledAttributes.getInteger(R.styleable.play_play_bg_line_width, dp2px(DEFAULT_BG_LINE_WIDTH));
        obtainStyledAttributes.recycle();
        // This view draws without hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Foreground stroke: round caps and a CornerPathEffect of radius 1 that slightly rounds
        // sharp joins.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPaint = paint;
        paint.setStyle(Paint.Style.STROKE);
        this.mPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mPaint.setColor(color);
        this.mPaint.setStrokeWidth(integer);
        this.mPaint.setPathEffect(new CornerPathEffect(1.0f));
        // Background stroke shares the round cap but has no corner effect, with its own color and
        // width.
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mBgPaint = bgPaint;
        bgPaint.setStyle(Paint.Style.STROKE);
        this.mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mBgPaint.setColor(color2);
        this.mBgPaint.setStrokeWidth(integer2);
        this.mPath = new Path();
        this.mDstPath = new Path();
        this.mPathMeasure = new PathMeasure();
        this.mDuration = DEFAULT_DURATION;
        setImageResource(R.drawable.alivc_playstate_play);
    }
}
