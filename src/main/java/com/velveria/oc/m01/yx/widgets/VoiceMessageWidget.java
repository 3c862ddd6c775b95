package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import audio.AudioPlayer;

import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.chat.helper.VoicePlayHelper;
import com.velveria.oc.m01.chat.helper.PrivateChatHelper;
import com.hyphenate.helpdesk.R;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.attachment.AudioAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import logging3.AppLogger;

public class VoiceMessageWidget extends BaseMessageWidget {

    /**
     * 播放器
     */
    private AudioPlayer player = AudioPlayer.getInstance();
    private ImageView voiceIcon;
    private TextView durationText;
    private ImageView unreadDot;
    public int maxWidth = maxContentWidth;
    public int minWidth = DeviceUtils2.dpToPx(56.0F);
    private AnimationDrawable voiceAnimation;

    public VoiceMessageWidget(Context context, boolean isSend) {
        super(context, isSend);
    }

    @Override
    public void findContentViews() {
        voiceIcon = (ImageView) findViewById(R.id.iv_voice);
        durationText = (TextView) findViewById(R.id.tv_length);
        unreadDot = (ImageView) findViewById(R.id.iv_unread_voice);

    }

    @Override
    public void inflateLayout() {
        if (isSend) {
            View.inflate(getContext(), R.layout.hd_item_list_chat_voice_msg_send, this);
        } else {
            View.inflate(getContext(), R.layout.hd_item_list_chat_voice_msg_receive, this);
        }
    }


    @Override
    public void bindContent(IMMessage message) {
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        AppLogger.debugFormat("CHAT getPath:" + attachment.getPath());
        AppLogger.debugFormat("CHAT getPathForSave:" + attachment.getPathForSave());
        AppLogger.debugFormat("CHAT getThumbPath:" + attachment.getThumbPath());
        AppLogger.debugFormat("CHAT getThumbPathForSave:" + attachment.getThumbPathForSave());
        AppLogger.debugFormat("CHAT getUrl:" + attachment.getUrl());
        int voiceDuration = (int) ((attachment.getDuration() / 1000L) + 0.5);
        if (voiceDuration > 0) {
            durationText.setText(voiceDuration + "\"");
            durationText.setVisibility(View.VISIBLE);
        } else {
            durationText.setVisibility(View.INVISIBLE);
        }

        if (message.getDirect() == MsgDirectionEnum.In) {
            voiceIcon.setImageResource(R.drawable.icon_voice_black);
        } else {
            voiceIcon.setImageResource(R.drawable.icon_voice_white);
        }

        contentLayout.getLayoutParams().width = (maxWidth - minWidth) * voiceDuration / 60 + minWidth;

        if (message.getDirect() == MsgDirectionEnum.In && unreadDot != null) {
            if (PrivateChatHelper.isUnreadAudio(message)) {
                unreadDot.setVisibility(View.VISIBLE);
            } else {
                unreadDot.setVisibility(GONE);
            }
        }

        if (player.isPlaying() && message.getUuid().equals(player.getPlayingUuid())) {
            startVoiceAnimation(message);
        }
    }

    public void onContentClick(IMMessage message) {
        AppLogger.debugFormat("CHAT onMessageContentClick 音频类型单独处理");
        if (PrivateChatHelper.isUnreadAudio(message)) {
            message.setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
            if (message.getDirect() == MsgDirectionEnum.In && unreadDot != null) {
                unreadDot.setVisibility(GONE);
            }
        }
        VoicePlayHelper.INSTANCE.playVoiceMessage(message, voiceIcon, VoicePlayHelper.INSTANCE.buildKey(message.getUuid(), ""), 1, message.getDirect() == MsgDirectionEnum.In ? 0 : 1);
    }

    public void startVoiceAnimation(IMMessage message) {
        //播放动画
        if (message.getDirect() == MsgDirectionEnum.In) {
            voiceIcon.setImageResource(R.drawable.hd_voice_from_icon);
        } else {
            voiceIcon.setImageResource(R.drawable.hd_voice_to_icon);
        }
        voiceAnimation = (AnimationDrawable) voiceIcon.getDrawable();
        voiceAnimation.start();
    }

    public void stopVoiceAnimation() {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        if (isSend) {
            voiceIcon.setImageResource(R.drawable.icon_voice_white);
        } else {
            voiceIcon.setImageResource(R.drawable.icon_voice_black);
        }
    }
}
