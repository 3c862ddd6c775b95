// Stand-in for the Aliyun short-video SDK UI (com.aliyun.quview), not served: the frame that holds the video surface of the crop
// and edit screens.
package com.aliyun.quview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoTrimFrameLayout extends FrameLayout {

    public VideoTrimFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
