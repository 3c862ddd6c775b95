/*
 * Shows one emoticon as a full-screen preview. The emoticon key comes from the
 * "im_preview_expression" intent extra, EmoticonRegistry maps it to an asset path, and Glide loads
 * that file from the app's assets into the image view. Tapping the container closes the screen
 * with a fade.
 */
package com.velveria.oc.m01.yx.chat

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.jalsania.base.base.LiSimpleActivity
import com.jalsania.base.utils.StatusBarUtils
import com.jalsania.load.glide.GlideImageLoader
import com.velveria.oc.emoji.EmoticonRegistry
import com.hyphenate.helpdesk.R

class ChatLiEmojiPreviewActivity : LiSimpleActivity() {

    lateinit var emojiView: ImageView

    lateinit var containerView: View

    override fun getLayout() = R.layout.hd_activity_chat_liemoji_preview

    override fun initEventAndData() {
        emojiView = findViewById(R.id.emojiView)
        containerView = findViewById(R.id.container)
        val expression = intent.getStringExtra("im_preview_expression")
        containerView.setOnClickListener {
            finish()
            // Called right after finish so the fade replaces the default exit animation.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        val src = EmoticonRegistry.getAssetPath(expression)
        // A null or empty path skips loading and leaves the image view blank.
        if (!TextUtils.isEmpty(src)) {
            GlideImageLoader.getInstance().loadSignedDefault(this, "file:///android_asset/" + src, emojiView)
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightStatusBarIcons(this)
    }
}
