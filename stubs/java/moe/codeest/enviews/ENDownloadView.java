/*
 * Stand-in for enviews (moe.codeest.enviews), which no registry serves: the video player's loading
 * indicator view that its layouts name; the stand-in draws nothing.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
