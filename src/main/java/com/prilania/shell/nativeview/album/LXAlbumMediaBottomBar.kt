/*
 * Restyles the preview bottom bar as a plain white panel whose height grows with the navigation
 * bar. After the superclass's f() runs, a, b and the cb_original view are hidden, and an insets
 * listener sets the height.
 */
package com.prilania.shell.nativeview.album

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.luck.picture.lib.R
import com.luck.picture.lib.widget.PreviewBottomNavBar

class LXAlbumMediaBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PreviewBottomNavBar(context, attrs, defStyleAttr) {

    override fun f() {
        super.f()
        setBackgroundColor(Color.WHITE)
        a.visibility = View.GONE
        b.visibility = View.GONE
        findViewById<View>(R.id.cb_original).visibility = View.GONE
        // Grow the bar by the navigation bar height.
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            view.layoutParams = view.layoutParams.apply {
                // Computed fresh from the insets on each pass, so heights never accumulate: at
                // density 2 with a 96px navigation bar, 268 + 96 = 364px.
                height = dpToPx(134) + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            insets
        }
        // Requests an insets pass so the listener runs even if insets were already dispatched
        // before it was set.
        ViewCompat.requestApplyInsets(this)
    }

    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }
}
