/*
 * Stand-in for IconCountView's FavorWidgetView (com.sunbinqiang.iconcountview, not served): the like icon.
 * setFavorRes shows a drawable; toggleFavor flips the liked state (the view's selected state) with a short
 * pop of the icon; reset ends a running pop. Called members only.
 */
package com.sunbinqiang.iconcountview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class FavorWidgetView extends FrameLayout {

    private final ImageView icon;

    public FavorWidgetView(Context context) {
        this(context, null);
    }

    public FavorWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavorWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setFavorRes(int drawableRes) {
        icon.setImageResource(drawableRes);
    }

    /** Flips the liked state; the icon pops to 1.3 times its size and back. */
    public void toggleFavor() {
        setSelected(!isSelected());
        icon.animate().cancel();
        icon.setScaleX(1.3f);
        icon.setScaleY(1.3f);
        icon.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }

    /** Ends a running pop: the icon is back at its own size. */
    public void reset() {
        icon.animate().cancel();
        icon.setScaleX(1f);
        icon.setScaleY(1f);
    }
}
