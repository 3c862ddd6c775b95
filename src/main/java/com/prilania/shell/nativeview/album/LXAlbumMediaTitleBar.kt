/*
 * Restyles the media preview title bar and lets a JSON config set its title and back action. d()
 * lays out the inherited views and then calls refreshState, and setConfig reruns refreshState.
 * setTitle prefers a configured "title" over the title passed in. The back action appears either
 * as b or, when a custom label is given, as text in g, never both at once.
 */
package com.prilania.shell.nativeview.album

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.luck.picture.lib.widget.PreviewTitleBar
import org.json.JSONObject

class LXAlbumMediaTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PreviewTitleBar(context, attrs, defStyleAttr) {

    private var config: JSONObject? = null

    override fun d() {
        super.d()
        setBackgroundColor(Color.WHITE)
        l.setBackgroundColor(Color.WHITE)
        m.setBackgroundColor(Color.WHITE)
        m.layoutParams.height = dpToPx(44)
        // a starts INVISIBLE, and refreshState shows it only when the config carries a title.
        a.visibility = View.INVISIBLE
        g.visibility = View.GONE
        b.visibility = View.VISIBLE
        b.setColorFilter(Color.rgb(47, 47, 47))
        g.apply {
            gravity = Gravity.CENTER
            (layoutParams as RelativeLayout.LayoutParams).run {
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
        this.config = config
        refreshState()
    }

    override fun setTitle(title: String?) {
        super.setTitle(config?.optString("title")?.takeIf { config?.has("title") == true } ?: title)
    }

    // Applies the configured title and back action to the bar.
    private fun refreshState() {
        val configuredTitle = config?.optString("title")?.takeIf { config?.has("title") == true }
        // Without a configured title, a stays INVISIBLE and nothing is passed to super.setTitle,
        // so no earlier title is restored.
        a.visibility = if (configuredTitle == null) View.INVISIBLE else View.VISIBLE
        configuredTitle?.let { super.setTitle(it) }

        val back = config?.optJSONObject("actions")?.optJSONObject("back")
        val label = when {
            back?.optBoolean("loading") == true -> "读取中"
            // A label equal to the default back text, or empty, counts as no label, so
            // {"label":"返回"} still shows b; optString gives "" for a missing label.
            back != null -> back.optString("label")?.takeUnless { it == "返回" || it.isEmpty() }
            else -> null
        }
        val hidden = back?.optBoolean("visible", true) == false
        // Loading disables both views, just as "enabled": false does.
        val enabled = back?.optBoolean("enabled", true) != false && back?.optBoolean("loading") != true
        // A custom label replaces the back icon with a text button.
        b.visibility = if (hidden || label != null) View.INVISIBLE else View.VISIBLE
        // g is shown only for a visible custom label: {"label":"Done"} gives g VISIBLE with Done
        // and b INVISIBLE, while "visible": false hides both.
        g.visibility = if (hidden || label == null) View.GONE else View.VISIBLE
        b.isEnabled = enabled
        g.isEnabled = enabled
        g.text = label
        val foreground = back?.optString("foregroundColor")?.takeIf { it.isNotEmpty() }?.let {
            runCatching { Color.parseColor(it) }.getOrNull()
        } ?: Color.rgb(47, 47, 47)
        val background = back?.optString("backgroundColor")?.takeIf { it.isNotEmpty() }?.let {
            runCatching { Color.parseColor(it) }.getOrNull()
        } ?: Color.TRANSPARENT
        // Both views get the same colours, so switching between b and g keeps one look; empty or
        // bad colour strings fall back to the defaults.
        b.setColorFilter(foreground)
        b.setBackgroundColor(background)
        g.setTextColor(foreground)
        g.setBackgroundColor(background)
    }

    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }
}
