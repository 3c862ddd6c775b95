/*
 * Plays NIM voice messages and switches an ImageView between an animated and a still voice icon.
 * playVoiceMessage stops any current playback, and a tap on the message already playing only stops
 * it. Otherwise it plays the local audio file, or first downloads the attachment and resumes the
 * same steps in VoiceDownloadCallback. Both paths call startPlayback and then startVoiceAnimation,
 * and the block given to the player resets the icon through stopVoiceAnimation. The two view-type
 * ints pick one of four icon sets.
 */
package com.velveria.oc.chat.helper

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import com.velveria.oc.m01.utils.FileUtils
import com.hyphenate.helpdesk.R
import com.qiyukf.nimlib.sdk.NIMClient
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.nimlib.sdk.msg.MsgService
import com.qiyukf.nimlib.sdk.msg.attachment.AudioAttachment
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import audio.AudioPlayer
import com.jalsania.base.utils.ToastUtils

/**
 * 语音播放助手，单例模式
 */
object VoicePlayHelper {

    /**
     * 播放语音消息
     *
     * @param message 语音消息
     * @param voiceImageView 语音动画ImageView
     * @param messageId 消息ID
     * @param bodyViewType 身体视图类型(1:聊天 其他:回复)
     * @param voiceViewType 语音消息视图类型(1:自己 其他:对方)
     */
    fun playVoiceMessage(
        message: IMMessage,
        voiceImageView: ImageView,
        messageId: String,
        bodyViewType: Int,
        voiceViewType: Int
    ) {
        val player = AudioPlayer.getInstance()
        if (player.isPlaying) {
            player.stop()
            // The id check comes after stop, so a second tap on the same message acts as a stop,
            // while a tap on another message stops the first and falls through to play the new
            // one.
            if (messageId == player.getCurrentPlayingId()) return
        }

        // The attachment must be an AudioAttachment or this cast throws; pathForSave wins over
        // path, the same order startPlayback uses.
        val filePath = (message.attachment as AudioAttachment).let {
            when {
                !it.pathForSave.isNullOrEmpty() -> it.pathForSave
                !it.path.isNullOrEmpty() -> it.path
                else -> null
            }
        }

        // A path that is set but points to a missing file is treated like no path and triggers a
        // download.
        if (!filePath.isNullOrEmpty() && FileUtils.isFileExists(filePath)) {
            startPlayback(message, player, voiceImageView, messageId, bodyViewType, voiceViewType)
            startVoiceAnimation(voiceImageView, bodyViewType, voiceViewType)
        } else {
            NIMClient.getService(MsgService::class.java)
                .downloadAttachment(message, false)
                .setCallback(
                    VoiceDownloadCallback(
                        message,
                        player,
                        voiceImageView,
                        messageId,
                        bodyViewType,
                        voiceViewType
                    )
                )
        }
    }

    /**
     * 停止语音动画
     */
    fun stopVoiceAnimation(
        imageView: ImageView,
        bodyViewType: Int,
        voiceViewType: Int
    ) {
        // A null drawable passes the check and the safe cast then does nothing, so only an
        // AnimationDrawable is stopped; any other drawable is simply replaced.
        if (imageView.drawable == null || imageView.drawable is AnimationDrawable) {
            (imageView.drawable as AnimationDrawable?)?.stop()
        }
        if (bodyViewType == 1) {
            if (voiceViewType == 1) {
                imageView.setImageResource(R.drawable.icon_voice_white)
            } else {
                imageView.setImageResource(R.drawable.icon_voice_black)
            }
        } else {
            if (voiceViewType == 1) {
                imageView.setImageResource(R.drawable.icon_voice_reply_self_3)
            } else {
                imageView.setImageResource(R.drawable.icon_voice_reply_other_3)
            }
        }

    }

    /**
     * 开始语音动画
     */
    fun startVoiceAnimation(
        imageView: ImageView,
        bodyViewType: Int,
        voiceViewType: Int
    ) {
        // Each resource chosen here must be an animation drawable, because the cast below expects
        // the drawable just set to be an AnimationDrawable.
        if (bodyViewType == 1) {
            if (voiceViewType == 1) {
                imageView.setImageResource(R.drawable.hd_voice_to_icon)
            } else {
                imageView.setImageResource(R.drawable.hd_voice_from_icon)
            }
        } else {
            if (voiceViewType == 1) {
                imageView.setImageResource(R.drawable.hd_voice_icon_reply_self)
            } else {
                imageView.setImageResource(R.drawable.hd_voice_icon_reply_other)
            }
        }
        (imageView.drawable as AnimationDrawable).start()

    }

    /**
     * 生成唯一标识符
     */
    fun buildKey(messageUuid: String, replyUuid: String): String {
        // Plain concatenation with no separator, e.g. "m1" and "r1" give "m1r1".
        return messageUuid + replyUuid
    }

    private fun startPlayback(
        message: IMMessage,
        player: AudioPlayer,
        voiceImageView: ImageView,
        messageId: String,
        bodyViewType: Int,
        voiceViewType: Int
    ) {
        (message.attachment as AudioAttachment).let {
            // The message id goes to the player so playVoiceMessage can later compare it with
            // getCurrentPlayingId.
            player.play(messageId, if (!it.pathForSave.isNullOrEmpty()) it.pathForSave else it.path) {
                stopVoiceAnimation(voiceImageView, bodyViewType, voiceViewType)
            }
        }
    }

    // 语音下载回调
    private class VoiceDownloadCallback(
        private val message: IMMessage,
        private val player: AudioPlayer,
        private val voiceImageView: ImageView,
        private val messageId: String,
        private val bodyViewType: Int,
        private val voiceViewType: Int
    ) : RequestCallback<Void> {
        /**
         * Holds every argument of the original call, so a finished download continues exactly as a
         * local file would.
         */
        override fun onSuccess(param: Void?) {
            startPlayback(message, player, voiceImageView, messageId, bodyViewType, voiceViewType)
            startVoiceAnimation(voiceImageView, bodyViewType, voiceViewType)
        }

        /**
         * On failure only a toast appears; the icon keeps its still image because no animation was
         * started.
         */
        override fun onFailed(code: Int) {
            ToastUtils.showShortCentered("error audio")
        }

        override fun onException(exception: Throwable) {
            ToastUtils.showShortCentered("error audio")
        }
    }

}
