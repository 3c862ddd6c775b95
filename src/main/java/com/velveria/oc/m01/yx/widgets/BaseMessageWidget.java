/*
 * Abstract chat-message row that inflates a layout chosen by the subclass, finds the shared views
 * (avatar, time, nickname, failure icon, spinner and percentage text) and renders message state.
 * Construction runs inflateLayout, findViews and findContentViews in that order, so a shared view
 * exists only if the subclass layout has its id. bindMessage then sets the relative time and picks
 * a status indicator from direction, send status, attachment status and a progress value kept in
 * the message's local extension. It finally hands the message to the subclass's bindContent.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.date.DateUtils2;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.user.entity.responsebody.ChatUserInfoRes;
import com.hyphenate.helpdesk.R;
import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import logging3.AppLogger;

import java.util.Map;

public abstract class BaseMessageWidget extends FrameLayout {
    /**
     * Size bounds in dp used by FileMessageWidget.computeSize: 142 for the long edge, 52 as the
     * floor for the short edge.
     */
    public static final int MIN_SIZE_DP = 52;
    public static final int DEFAULT_SIZE_DP = 142;
    protected int maxContentWidth;

    public ImageView avatarView;
    public TextView timeView;
    public TextView nicknameView;

    public ImageView failView;

    public TextView progressText;

    protected ProgressBar progressBar;

    protected Map<String, ChatUserInfoRes> chatters;
    public View contentLayout;

    public View topPlaceholder;
    public View bottomPlaceholder;

    protected boolean isSend;

    public BaseMessageWidget(Context context, boolean send) {
        super(context);
        // Screen width minus 144dp, capped at 280dp; e.g. a 1080px screen at density 3 gives
        // min(1080 - 432, 840) = 648px.
        maxContentWidth = Math.min(DeviceUtils2.getScreenWidthDefault() - DeviceUtils2.dpToPx(144.0F)
                , DeviceUtils2.dpToPx(280.0F));
        // Must be set before init(), because inflateLayout overrides read it to choose the send or
        // receive layout.
        isSend = send;
        // init calls overridable methods from this constructor, so the overrides run before the
        // subclass's own field initializers and constructor body; they may rely only on state set
        // here.
        init();
    }

    /**
     * 加载布局
     */
    public abstract void inflateLayout();

    /**
     * 获取内容视图
     */
    public abstract void findContentViews();
    /**
     * 绑定消息
     */
    public abstract void bindContent(IMMessage item);

    private void init() {
        inflateLayout();
        findViews();
        findContentViews();
    }

    /**
     * 绑定控件
     */
    public void findViews() {
        // findViewById returns null for ids the inflated layout lacks, which is why every later
        // use of these fields checks for null.
        avatarView = findViewById(R.id.iv_avatar);
        timeView = findViewById(R.id.tv_time);
        failView = findViewById(R.id.iv_fail);
        nicknameView = findViewById(R.id.tv_nickname);
        contentLayout = findViewById(R.id.message_content_layout);
        topPlaceholder = findViewById(R.id.view_placeholder_top);
        bottomPlaceholder = findViewById(R.id.view_placeholder_bottom);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.tv_percentage);
    }

    private void updateTime(IMMessage message) {
        if (timeView != null && message != null) {
            timeView.setText(DateUtils2.formatRelativeToNow(message.getTime()));
        }
    }

    private void updateStatus(IMMessage message) {
        // Unlike updateTime, this dereferences message without a null check, so bindMessage needs
        // a non-null message.
        AppLogger.debugFormat("CHAT messageStatus:" + message.getStatus().name());
        AppLogger.debugFormat("CHAT attachmentStatus:" + message.getAttachStatus().name());
        int progress = getAttachProgress(message);
        // A video mid-transfer (progress 1 to 99) shows its percentage before direction or status
        // are considered; 0, 100 and the -1 default fall through to the rules below.
        if (message.getMsgType() == MsgTypeEnum.video && progress > 0 && progress < 100) {
            showProgress(progress);
        } else if (message.getDirect() == MsgDirectionEnum.In) {
            if (message.getStatus() == MsgStatusEnum.draft) {
                // 什么都不显示
            } else if (message.getStatus() == MsgStatusEnum.sending) {
                showSending();
            } else if (message.getStatus() == MsgStatusEnum.success) {
                // Once an incoming message has arrived, the attachment status decides:
                // transferring shows progress, transferred or default clears the indicators, and
                // fail or cancel shows the failure icon.
                if (message.getAttachStatus() == AttachStatusEnum.transferring) {
                    showProgress(progress);
                } else if (message.getAttachStatus() == AttachStatusEnum.transferred
                        || message.getAttachStatus() == AttachStatusEnum.def) {
                    hideStatus();
                } else if (message.getAttachStatus() == AttachStatusEnum.fail || message.getAttachStatus() == AttachStatusEnum.cancel) {
                    showFail();
                }
            } else if (message.getStatus() == MsgStatusEnum.fail) {
                showFail();
            }
        } else {
            if (message.getStatus() == MsgStatusEnum.draft) {
                // 什么都不显示
            } else if (message.getStatus() == MsgStatusEnum.sending) {
                showSending();
                // An outgoing message that is sending always shows the spinner, and adds the
                // percentage only while its attachment is transferring.
                if (message.getAttachStatus() == AttachStatusEnum.transferring) {
                    showProgress(progress);
                }
            } else if (message.getStatus() == MsgStatusEnum.success) {
                hideStatus();
            } else if (message.getStatus() == MsgStatusEnum.fail) {
                // A failed send with stored progress above 0 still shows progress, unless the
                // attachment itself failed; e.g. progress 40 with a non-failed attachment shows
                // "40%".
                if (message.getAttachStatus() == AttachStatusEnum.fail) {
                    showFail();
                } else if (progress > 0) {
                    showProgress(progress);
                } else {
                    showFail();
                }
            }
        }
    }

    public void showSending() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (progressText != null) {
            progressText.setVisibility(View.GONE);
        }
        if (failView != null) {
            failView.setVisibility(View.GONE);
        }
    }

    public void showFail() {

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (progressText != null) {
            progressText.setVisibility(View.GONE);
        }
        if (failView != null) {
            failView.setVisibility(View.VISIBLE);
        }
    }

    public void showProgress(int progress) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // A negative progress, such as the -1 default, leaves the percentage text untouched and
        // only shows the spinner.
        if (progressText != null && progress >= 0) {
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(progress + "%");
        }
        if (failView != null) {
            // INVISIBLE rather than GONE keeps the icon's space, unlike the other state methods.
            failView.setVisibility(View.INVISIBLE);
        }
    }

    private int getAttachProgress(IMMessage message) {
        Integer progress = -1;
        if (message.getLocalExtension() != null && message.getLocalExtension().containsKey("attach_progress")) {
            // The stored value must be an Integer; the cast throws ClassCastException for any
            // other type.
            progress = (Integer) message.getLocalExtension().getOrDefault("attach_progress",-1);
        }
        AppLogger.debugFormat("CHAT getExtAttachProgress " +
                " progress:" + progress);
        return progress;
    }

    public void hideStatus() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (progressText != null) {
            progressText.setVisibility(View.GONE);
        }
        if (failView != null) {
            failView.setVisibility(View.GONE);
        }
    }

    public void setChatters(Map<String, ChatUserInfoRes> chatters) {
        this.chatters = chatters;
    }

    public void setNickname(String nickname) {
        if (nicknameView != null) {
            nicknameView.setText(nickname);
        }
    }

    public void loadAvatar(String avatar) {
        if (avatarView != null) {
            GlideImageLoader.getInstance().loadTransformed(getContext(), avatar, R.drawable.hd_default_avatar, avatarView);
        }
    }

    /**
     * The subclass's bindContent runs last, after the shared time and status views are set.
     */
    public void bindMessage(IMMessage message, int position) {
        updateTime(message);
        updateStatus(message);
        bindContent(message);
    }
}
