/*
 * Stand-in for IconCountView (com.sunbinqiang.iconcountview), which no registry serves: the like icon.
 * It shows the favor image it is given; toggleFavor plays the like animation (a short scale pulse).
 */
package com.sunbinqiang.iconcountview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FavorWidgetView extends AppCompatImageView {
    public FavorWidgetView(Context context) {
        super(context);
    }

    public FavorWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavorWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFavorRes(int resId) {
        setImageResource(resId);
    }

    public void toggleFavor() {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        animate().scaleX(1.3f).scaleY(1.3f).setDuration(150)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(150).start()).start();
    }
}
