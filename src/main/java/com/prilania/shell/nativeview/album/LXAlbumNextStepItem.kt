/*
 * Draws the picker's next-step button from two inputs: a count read through l_2, and an optional
 * JSONObject state set by callers. The c() override, setState and setSelectedChange all end in
 * updateState. updateState works out enablement, visibility, background, label and text color
 * again each time, so each call replaces all earlier styling.
 */
package com.prilania.shell.nativeview.album

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.prilania.shell.nativeview.R
import com.luck.picture.lib.widget.CompleteSelectView
import hk.l_2
import org.json.JSONObject

class LXAlbumNextStepItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CompleteSelectView(context, attrs, defStyleAttr) {
    private var state: JSONObject? = null

    override fun c() {
        super.c()
        // Fixed 82x28 dp size. A custom background color gets a 14 dp corner radius, half the
        // height, which gives a pill shape.
        layoutParams.width = dpToPx(82)
        layoutParams.height = dpToPx(28)
        gravity = Gravity.CENTER
        setPadding(0, 0, 0, 0)
        updateState()
    }

    fun setState(next: JSONObject?) {
        state = next
        updateState()
    }

    override fun setSelectedChange(selected: Boolean) {
        super.setSelectedChange(selected)
        updateState()
    }

    private fun updateState() {
        val count = l_2.c().d().h()
        val next = state
        // The button is enabled only when count is at least minSelectCount, "enabled" is not false
        // and "loading" is not true. With a null state only the count check applies, so count 0
        // with the default minimum of 1 disables it.
        isEnabled =
            count >= minSelectCount && (next?.optBoolean("enabled", true) ?: true) && !(next?.optBoolean(
                "loading"
            ) ?: false)
        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
        visibility = if (next?.optBoolean("visible", true) == false) View.INVISIBLE else View.VISIBLE
        setBackgroundResource(if (isEnabled) R.drawable.lx_album_picker_next_enabled else R.drawable.lx_album_picker_next_disabled)
        // parseColor throws on a bad color string; runCatching turns that into null, so the
        // drawable resource chosen just above stays.
        val background = next?.optString("backgroundColor")?.takeIf { it.isNotEmpty() }?.let {
            runCatching { Color.parseColor(it) }.getOrNull()
        }
        if (background != null) {
            setBackground(GradientDrawable().apply {
                cornerRadius = dpToPx(14).toFloat()
                setColor(background)
            })
        }
        findViewById<TextView>(com.luck.picture.lib.R.id.ps_tv_select_num).visibility = GONE
        val completeTextView = findViewById<TextView>(com.luck.picture.lib.R.id.ps_tv_complete)
        // Label priority: "loading" shows 读取中. Next comes any "label" key, even an empty one.
        // Otherwise a positive count gives 下一步(count), so a count of 3 shows 下一步(3).
        completeTextView.text =
            if (next?.optBoolean("loading") == true) "读取中" else next?.takeIf { it.has("label") }
                ?.optString("label") ?: if (count > 0) "下一步($count)" else "下一步"
        val textColor =
            next?.optString("foregroundColor")?.takeIf { it.isNotEmpty() }?.let { runCatching { Color.parseColor(it) }.getOrNull() }
                ?: if (isEnabled) Color.WHITE else Color.argb(128, 255, 255, 255)
        completeTextView.setTextColor(textColor)
        completeTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    private fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        // Minimum number of selected items needed to enable the button.
        @Volatile
        private var minSelectCount: Int = 1

        // The value is shared by every instance, and buttons already shown keep their state until
        // their next updateState.
        fun updateMinSelectCount(count: Int) {
            minSelectCount = count.coerceAtLeast(0)
        }
    }
}
