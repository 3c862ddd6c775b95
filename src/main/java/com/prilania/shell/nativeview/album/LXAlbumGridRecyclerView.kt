/*
 * Keeps the album grid list's last rows clear of the navigation bar by setting its bottom padding
 * from window insets. With clipToPadding off, rows still draw into that padding while scrolling.
 */
package com.prilania.shell.nativeview.album

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.luck.picture.lib.widget.RecyclerPreloadView

class LXAlbumGridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerPreloadView(context, attrs, defStyleAttr) {

    init {
        clipToPadding = false
        // Keep the last rows clear of the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // The padding is recomputed from the current insets on every pass instead of added to,
            // so repeated dispatches never stack; existing side and top padding are kept.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                navigationInsets.bottom + dpToPx(12)
            )
            insets
        }
        ViewCompat.requestApplyInsets(this)
    }

    private fun dpToPx(dp: Int): Int {
        // Rounds to the nearest pixel: 12dp at density 2.625 gives 31.5 + 0.5 = 32.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }
}
