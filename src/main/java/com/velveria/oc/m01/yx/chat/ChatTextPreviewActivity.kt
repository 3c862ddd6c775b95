/*
 * Shows a chat message's text as a full-screen preview. The text comes from the "im_preview_text"
 * intent extra, and EmojiSpanHelper turns it into text with emoticon spans. Tapping the text or
 * the container around it closes the screen with a fade.
 */
package com.velveria.oc.m01.yx.chat

import android.view.View
import android.widget.TextView
import com.jalsania.base.base.LiSimpleActivity
import com.jalsania.base.utils.DeviceUtils2
import com.jalsania.base.utils.StatusBarUtils
import com.velveria.oc.m01.chat.helper.EmojiSpanHelper
import com.hyphenate.helpdesk.R

class ChatTextPreviewActivity : LiSimpleActivity() {

    lateinit var textView: TextView

    lateinit var containerView: View

    override fun getLayout() = R.layout.hd_activity_chat_text_preview

    override fun initEventAndData() {
        textView = findViewById(R.id.textView)
        containerView = findViewById(R.id.container)
        val text = intent.getStringExtra("im_preview_text")
        // The 24dp size is converted to pixels so the emoticons scale with screen density.
        val emojiStr = EmojiSpanHelper.buildEmojiText(this, text, 0, DeviceUtils2.dpToPx(24F))
        textView.text = emojiStr
        containerView.setOnClickListener {
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        textView.setOnClickListener {
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun setStatusBar() {
        // The base setup runs first, so the transparent status bar and icon settings below
        // override it.
        super.setStatusBar()
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightStatusBarIcons(this)
    }
}
