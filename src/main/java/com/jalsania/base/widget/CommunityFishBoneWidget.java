/*
 * Provides a RelativeLayout with the four standard view constructors, each passing its arguments
 * straight to the superclass without adding drawing, state or children of its own.
 */
package com.jalsania.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 社区列表Loading
 *
 */
public class CommunityFishBoneWidget extends RelativeLayout {

    public CommunityFishBoneWidget(Context context) {
        super(context);
    }

    public CommunityFishBoneWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityFishBoneWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommunityFishBoneWidget(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
