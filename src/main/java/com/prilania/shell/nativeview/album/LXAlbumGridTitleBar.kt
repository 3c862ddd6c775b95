/*
 * Restyles the album grid's title bar and drives its title and left-side text action from an
 * optional JSON config. d() restyles the inherited views after the superclass's d() has run, then
 * calls refreshState; setConfig and setTitle rerun the same rules later. A configured "title"
 * always outranks any title passed in. customTitle remembers the last title not taken from the
 * config, so that title returns once the config drops its own.
 */
package com.prilania.shell.nativeview.album

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.prilania.shell.nativeview.R
import com.luck.picture.lib.widget.TitleBar
import org.json.JSONObject

class LXAlbumGridTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TitleBar(context, attrs, defStyleAttr) {

    private var config: JSONObject? = null
    private var customTitle: String? = null

    override fun d() {
        super.d()
        setBackgroundColor(Color.WHITE)
        l.setBackgroundColor(Color.WHITE)
        m.setBackgroundColor(Color.WHITE)
        m.layoutParams.height = dpToPx(44)
        f.setTextColor(Color.rgb(47, 47, 47))
        f.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        d.clearColorFilter()
        d.setBackgroundResource(R.drawable.lx_album_picker_grid_title_arrow_background)
        d.setImageResource(R.drawable.lx_album_picker_grid_title_arrow)
        (d.layoutParams as RelativeLayout.LayoutParams).run {
            width = dpToPx(18)
            height = dpToPx(18)
            marginStart = dpToPx(4)
            d.layoutParams = this
        }
        b.visibility = View.GONE
        g.apply {
            text = "取消"
            setTextColor(Color.rgb(47, 47, 47))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setBackgroundColor(Color.TRANSPARENT)
            gravity = Gravity.CENTER
            (layoutParams as RelativeLayout.LayoutParams).run {
                // g is moved from the end of the bar to the start, given a fixed 60dp width and
                // full height, and vertically centred.
                removeRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.CENTER_VERTICAL)
                width = dpToPx(60)
                height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = this
            }
        }
        refreshState()
    }

    fun setConfig(config: JSONObject?) {
        // Captures the title shown before the first config arrives so it can be restored: title
        // "Recent", then {"title":"Album"} shows Album, then setConfig(null) shows Recent again.
        if (customTitle == null) customTitle = getTitleText()
        this.config = config
        refreshState()
    }

    override fun setTitle(title: String?) {
        customTitle = title
        // The has check matters because optString returns "" for a missing key, so a config with
        // "title": "" shows an empty title instead of falling back.
        super.setTitle(config?.optString("title")?.takeIf { config?.has("title") == true } ?: title)
    }

    // Applies the configured title and cancel action to the bar.
    private fun refreshState() {
        super.setTitle(
            config?.optString("title")?.takeIf { config?.has("title") == true } ?: customTitle ?: getTitleText(),
        )
        val cancel = config?.optJSONObject("actions")?.optJSONObject("cancel")
        g.run {
            // Loading takes priority over a custom label, and the default text is used when
            // neither is set.
            text = when {
                cancel?.optBoolean("loading") == true -> "读取中"
                cancel?.has("label") == true -> cancel.optString("label")
                else -> "取消"
            }
            // INVISIBLE rather than GONE keeps g's 60dp slot in the layout.
            visibility = if (cancel?.optBoolean("visible", true) == false) View.INVISIBLE else View.VISIBLE
            // Enabled unless "enabled" is false or "loading" is true, so an action that is loading
            // cannot be tapped.
            isEnabled = cancel?.optBoolean("enabled", true) != false && cancel?.optBoolean("loading") != true
            // Empty or unparseable colour strings fall back to the default, because runCatching
            // absorbs the exception Color.parseColor throws on bad input.
            setTextColor(cancel?.optString("foregroundColor")?.takeIf { it.isNotEmpty() }?.let {
                runCatching { Color.parseColor(it) }.getOrNull()
            } ?: Color.rgb(47, 47, 47))
            setBackgroundColor(cancel?.optString("backgroundColor")?.takeIf { it.isNotEmpty() }?.let {
                runCatching { Color.parseColor(it) }.getOrNull()
            } ?: Color.TRANSPARENT)
        }
    }

    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }
}
