package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import audio.AudioPlayer;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.utils.FileUtils;
import com.velveria.oc.m01.yx.custom.HXAudioAttachment;
import com.hyphenate.helpdesk.R;
import com.prilania.android.download.DownloadManager;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import logging3.AppLogger;

/**
 * Voice bubble. Its width scales with clip length, an unread dot marks incoming clips not yet
 * played, and the icon animates while this message plays in the shared AudioPlayer.
 */
public class HXVoiceMessageWidget extends BaseMessageWidget {
    private ImageView unreadIcon;
    private ImageView voiceIcon;
    private TextView lengthText;
    private AnimationDrawable voiceAnimation;
    private AudioPlayer audioPlayer = AudioPlayer.getInstance();

    /**
     * 最大容器宽度
     */
    public int maxBubbleWidth = maxContentWidth;
    /**
     * 最小容器宽度
     */
    public int minBubbleWidth = DeviceUtils2.dpToPx(56.0F);

    public HXVoiceMessageWidget(Context context, boolean isSend) {
        super(context, isSend);
    }

    @Override
    public void inflateLayout() {
        if (isSend) {
            View.inflate(this.getContext(),
                    R.layout.hd_item_list_chat_voice_msg_send, this);
        } else {
            View.inflate(this.getContext(),
                    R.layout.hd_item_list_chat_voice_msg_receive, this);
        }
    }

    @Override
    public void findContentViews() {
        voiceIcon = findViewById(R.id.iv_voice);
        lengthText = findViewById(R.id.tv_length);
        unreadIcon = findViewById(R.id.iv_unread_voice);
    }

    @Override
    public void bindContent(final IMMessage msg) {
        HXAudioAttachment attachment = ((HXAudioAttachment) msg.getAttachment());

        AppLogger.debugFormat("CHAT getUrl:" + attachment.getUrl());
        AppLogger.debugFormat("CHAT getLocalPath:" + attachment.getLocalPath());
        AppLogger.debugFormat("CHAT getLength:" + attachment.getLength());

        int length = attachment.getLength();
        // A length of zero or less hides the label with INVISIBLE, which keeps its space so the
        // bubble does not reflow.
        if (length > 0) {
            lengthText.setText(length + "\"");
            lengthText.setVisibility(View.VISIBLE);
        } else {
            lengthText.setVisibility(View.INVISIBLE);
        }

        MsgDirectionEnum msgDirectionEnum = msg.getDirect();
        if (msgDirectionEnum == MsgDirectionEnum.In) {
            voiceIcon.setImageResource(R.drawable.icon_voice_black);
        } else {
            voiceIcon.setImageResource(R.drawable.icon_voice_white);
        }
        // 计算宽度
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        // Width is linear from minBubbleWidth at 0 seconds to maxBubbleWidth at 60; for example,
        // 30 seconds gives the midpoint. Multiplying before dividing keeps integer precision.
        params.width = minBubbleWidth + (maxBubbleWidth - minBubbleWidth) * length / 60;

        if (msg.getDirect() == MsgDirectionEnum.In && unreadIcon != null) {
            if (isUnread(msg)) {
                unreadIcon.setVisibility(View.VISIBLE);
            } else {
                unreadIcon.setVisibility(View.GONE);
            }
        }
        // Rows are rebound when recycled, and the lines above reset the icon to the static
        // drawable. This restarts the animation if the bound message is the one now playing.
        if (audioPlayer.isPlaying() && msg.getUuid().equals(audioPlayer.getPlayingId())) {
            startAnimation(msg);
        }
    }

    public void handleClick(final IMMessage msg) {
        AppLogger.debugFormat("CHAT onMessageContentClick 音频类型单独处理");
        final String playingUuid = msg.getUuid();

        // The read status is stored through MsgService so that the unread dot stays hidden after
        // rebinding.
        if (isUnread(msg)) {
            msg.setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(msg);

            if (msg.getDirect() == MsgDirectionEnum.In) {
                if (unreadIcon != null) {
                    unreadIcon.setVisibility(View.GONE);
                }
            }
        }

        // Only one clip plays at a time, so any playback is stopped first. A tap on the message
        // that was playing ends here, acting as a stop toggle.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
            stopAnimation();

            if (playingUuid.equals(audioPlayer.getPlayingId())) {
                return;
            }
        }

        HXAudioAttachment attachment = (HXAudioAttachment) msg.getAttachment();
        String localPath = null;

        if (!TextUtils.isEmpty(attachment.getLocalPath())) {
            localPath = attachment.getLocalPath();
        }

        // 如果文件已存在，直接播放
        if (!TextUtils.isEmpty(localPath) && FileUtils.isFileExists(localPath)) {
            playAudio(msg);
            startAnimation(msg);
        } else {

            DownloadManager.getDefaultInstance().startDownloadFromPath(attachment.getUrl(), localPath, new DownloadManager.DownloadListener() {
                @Override
                public void onStart() {
                    AppLogger.debugFormat("CHAT download onStart");
                }

                @Override
                public void onProgress(int progress) {
                    AppLogger.debugFormat("CHAT download onProgress progress:" + progress);
                }

                @Override
                public void onSuccess() {
                    AppLogger.debugFormat("CHAT download onSuccess");
                    playAudio(msg);
                    startAnimation(msg);
                }

                @Override
                public void onFailure(@NonNull String error) {
                    AppLogger.debugFormat("CHAT download onFailure " + error);

                }
            });


            NIMClient.getService(MsgService.class).downloadAttachment(msg, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    AppLogger.debugFormat("CHAT downloadAttachment onSuccess");
                    playAudio(msg);
                    startAnimation(msg);
                }

                @Override
                public void onFailed(int code) {
                    AppLogger.debugFormat("CHAT downloadAttachment onFailed:" + code);
                    ToastUtils.showShortCentered("error audio");
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }

    }

    private void prepareDownload(final IMMessage message) {
    }

    /**
     * 是否未读
     */
    private boolean isUnread(IMMessage message) {
        // Outgoing messages never count as unread.
        return message.getDirect() == MsgDirectionEnum.In
                && message.getStatus() != MsgStatusEnum.read;
    }

    private void showDownloadLaterTip(IMMessage message) {
        getContext().getResources().getString(R.string.Is_download_voice_click_later);
    }

    /**
     * 播放音频
     */
    private void playAudio(final IMMessage message) {
        HXAudioAttachment attachment = (HXAudioAttachment) message.getAttachment();
        // When the clip ends, the completion listener returns the icon to its static drawable.
        audioPlayer.play(message.getUuid(), attachment.getLocalPath(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopAnimation();
            }
        });
    }

    public void startAnimation(IMMessage message) {
        if (message.getDirect() == MsgDirectionEnum.In) {
            voiceIcon.setImageResource(R.drawable.hd_voice_from_icon);
        } else {
            voiceIcon.setImageResource(R.drawable.hd_voice_to_icon);
        }
        // Both animated drawables must be AnimationDrawable resources; any other type throws
        // ClassCastException here.
        voiceAnimation = (AnimationDrawable) voiceIcon.getDrawable();
        voiceAnimation.start();
    }

    public void stopAnimation() {
        if (null != voiceAnimation) {
            voiceAnimation.stop();
        }
        // The static icon is chosen by isSend: white for outgoing and black for incoming, the same
        // pairing bindContent uses.
        if (isSend) {
            voiceIcon.setImageResource(R.drawable.icon_voice_white);
        } else {
            voiceIcon.setImageResource(R.drawable.icon_voice_black);
        }
    }

}
