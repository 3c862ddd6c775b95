/*
 * Stand-in for enviews (moe.codeest.enviews), which no registry serves: the video player's
 * play/pause button view that its layouts name; the stand-in draws nothing.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
