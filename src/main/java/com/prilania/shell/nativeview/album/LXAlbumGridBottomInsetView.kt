/*
 * Turns the bottom bar into a plain white spacer whose height follows the bottom navigation-bar
 * inset. After the base f() runs, it hides a, b and cb_original. It then installs an insets
 * listener that resizes the bar on every inset dispatch.
 */
package com.prilania.shell.nativeview.album

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.luck.picture.lib.R
import com.luck.picture.lib.widget.BottomNavBar

class LXAlbumGridBottomInsetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BottomNavBar(context, attrs, defStyle) {

    override fun f() {
        super.f()
        setBackgroundColor(Color.WHITE)
        a.visibility = View.GONE
        b.visibility = View.GONE
        findViewById<View>(R.id.cb_original).visibility = View.GONE
        // Only reserves space for the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
            val params = view.layoutParams
            params.height = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.layoutParams = params
            // The insets are returned unconsumed, so other views still receive them.
            windowInsets
        }
        // Requests a dispatch right away, so the height is set without waiting for the next inset
        // change.
        ViewCompat.requestApplyInsets(this)
    }
}
