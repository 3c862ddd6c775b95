/*
 * Feeds a RecyclerView from a list of IMMessage objects, picking one widget class per message kind
 * and direction, then filling each row's content, avatar, nickname, spacing and click handlers.
 * getItemViewType maps ImMessageTypes plus MsgDirectionEnum to a view-type constant,
 * onCreateViewHolder turns that constant into a BaseMessageWidget, and onBindViewHolder fills the
 * widget before calling updateVisibility and then setupClickListeners. Callers change the shared
 * messages list through resetMessages, appendMessage, appendMessages, insertMessages and
 * removeMessage, and each of these redraws every row. A per-account chatter cache supplies avatars
 * and nicknames, and a CountDownTimer binds system rows again once the expiry times they
 * registered have passed.
 */
package com.velveria.chat.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.user.entity.responsebody.ChatUserInfoRes;
import com.velveria.oc.m01.chat.helper.PrivateChatHelper;
import com.velveria.oc.emoji.EmoticonRegistry;
import com.velveria.oc.m01.yx.custom.EmojiAttachment;
import com.velveria.oc.chat.helper.ImMessageTypes;
import com.velveria.oc.chat.helper.MessageHelper;
import com.velveria.oc.m01.yx.widgets.BaseMessageWidget;
import com.velveria.oc.m01.yx.widgets.ExpressionMessageWidget;
import com.velveria.oc.m01.yx.widgets.HXImageMessageWidget;
import com.velveria.oc.m01.yx.widgets.HXVideoMessageWidget;
import com.velveria.oc.m01.yx.widgets.HXVoiceMessageWidget;
import com.velveria.oc.m01.yx.widgets.ImageMessageWidget;
import com.velveria.oc.m01.yx.widgets.LocationMessageWidget;
import com.velveria.oc.m01.yx.widgets.PdfMessageWidget;
import com.velveria.oc.m01.yx.widgets.ShareMessageWidget;
import com.velveria.oc.m01.yx.widgets.SystemMessageWidget;
import com.velveria.oc.m01.yx.widgets.TextMessageWidget;
import com.velveria.oc.m01.yx.widgets.UnknownMessageWidget;
import com.velveria.oc.m01.yx.widgets.VideoMessageWidget;
import com.velveria.oc.m01.yx.widgets.VoiceMessageWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.uinfo.model.UserInfo;

import androidx.annotation.NonNull;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder> {
    /**
     * Used by the PatchProxy.proxy checks at the head of most methods: when a check reports
     * isSupported, the method returns at once, with the proxy's result where it returns a value,
     * and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View-type ids pair a message kind with a direction; getItemViewType produces them and
     * onCreateViewHolder consumes them, so a new kind needs a matching entry in both switches and
     * an id distinct from all the others.
     */
    private static final int VIEW_TYPE_TEXT_OUT = 1;
    private static final int VIEW_TYPE_TEXT_IN = 2;
    private static final int VIEW_TYPE_IMAGE_OUT = 3;
    private static final int VIEW_TYPE_IMAGE_IN = 4;
    private static final int VIEW_TYPE_VOICE_OUT = 5;
    private static final int VIEW_TYPE_VOICE_IN = 6;
    private static final int VIEW_TYPE_LOCATION_OUT = 7;
    private static final int VIEW_TYPE_LOCATION_IN = 8;
    private static final int VIEW_TYPE_VIDEO_OUT = 13;
    private static final int VIEW_TYPE_VIDEO_IN = 14;
    private static final int VIEW_TYPE_SHARE_OUT = 15;
    private static final int VIEW_TYPE_SHARE_IN = 16;
    private static final int VIEW_TYPE_EXPRESSION_OUT = 17;
    private static final int VIEW_TYPE_EXPRESSION_IN = 18;
    private static final int VIEW_TYPE_SYSTEM = 19;
    private static final int VIEW_TYPE_UNKNOWN_OUT = 20;
    private static final int VIEW_TYPE_UNKNOWN_IN = 21;
    private static final int VIEW_TYPE_HX_IMAGE_OUT = 22;
    private static final int VIEW_TYPE_HX_IMAGE_IN = 23;
    private static final int VIEW_TYPE_HX_VOICE_OUT = 24;
    private static final int VIEW_TYPE_HX_VOICE_IN = 25;
    private static final int VIEW_TYPE_HX_VIDEO_OUT = 26;
    private static final int VIEW_TYPE_HX_VIDEO_IN = 27;
    private static final int VIEW_TYPE_PDF_OUT = 28;
    private static final int VIEW_TYPE_PDF_IN = 29;
    /**
     * Backing list, created empty by the constructor and only ever changed in place;
     * getMessageList returns this same instance, so outside edits reach the screen only after a
     * notify call.
     */
    private List<IMMessage> messages;
    private OnItemClickListener listener;
    /**
     * Avatar for outgoing rows; null until setSenderAvatar is called, and passed unchanged to
     * loadAvatar on every outgoing bind.
     */
    private String senderAvatar;
    /**
     * Per-account profile cache: onBindViewHolder reads it for incoming rows and gives it to every
     * widget through setChatters, and putChatter overwrites any existing entry for the same
     * account.
     */
    private Map<String, ChatUserInfoRes> chatterInfoMap = new HashMap<>();
    /**
     * Message uuid mapped to an expiry time on the System.currentTimeMillis clock; created lazily
     * by scheduleExpiry, and an entry is removed once its row has been bound again.
     */
    private Map<String, Long> uuidExpireTimes;
    /**
     * Runs for 600000 ms (10 minutes) and ticks every 1000 ms; each scheduleExpiry call restarts
     * the whole window, so an expiry more than 10 minutes after the last restart is only checked
     * if another schedule call starts the timer again.
     */
    CountDownTimer countDownTimer = new CountDownTimer(600000, 1000) {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTick(long millisUntilFinished) {
            if (PatchProxy.proxy(new Object[]{millisUntilFinished}, this,
                changeQuickRedirect, false, 5014983,
                new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Stops itself once nothing is pending, so an empty map ends the ticks early instead
            // of running out the 10 minutes.
            if (uuidExpireTimes == null || uuidExpireTimes.isEmpty()) {
                countDownTimer.cancel();
                return;
            }
            // An explicit iterator is needed because entries are removed during the walk; removing
            // through the map inside the loop would throw ConcurrentModificationException.
            Iterator<Map.Entry<String, Long>> iter = uuidExpireTimes.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Long> entry = iter.next();
                // The test is strictly greater-than: an entry expiring at 5000 is kept on a tick
                // at exactly 5000 and hit on the first tick after it, within about one second.
                if (System.currentTimeMillis() > entry.getValue()) {
                    // 如果有一个过期时间到了，就刷新界面的某个元素
                    for (int i = 0; i < messages.size(); i++) {
                        // Linear search by uuid; only the first matching row is refreshed before
                        // the entry is dropped. If no row holds that uuid, the entry stays and is
                        // checked again on every tick.
                        if (messages.get(i).getUuid().equals(entry.getKey())) {
                            AppLogger.infoFormat("CHAT countDownTimer onTick 命中了！");
                            // Binds only this row again through onBindViewHolder; the other rows
                            // are not touched.
                            notifyItemChanged(i);
                            iter.remove();
                            break;
                        }
                    }
                }
            }
        }

        // Only logs; entries still pending when the window ends get no more checks until
        // scheduleExpiry starts the timer again.
        @Override
        public void onFinish() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                false, 5014984, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            AppLogger.infoFormat("CHAT countDownTimer onFinish ");
        }
    };

    /**
     * Records when a system row expires and restarts the timer. The callback that onBindViewHolder
     * sets on SystemMessageWidget is the caller. A second call for the same uuid replaces the
     * stored time.
     */
    private void scheduleExpiry(final IMMessage message, Long expireTime) {
        if (PatchProxy.proxy(new Object[]{message, expireTime}, this,
            changeQuickRedirect, false, 5015009,
            new Class[]{IMMessage.class, Long.class},
            Void.TYPE).isSupported) {
            return;
        }
        if (uuidExpireTimes == null) {
            uuidExpireTimes = new HashMap<>();
        }
        uuidExpireTimes.put(message.getUuid(), expireTime);
        // Cancel followed by start resets the countdown to the full 600000 ms from now, so every
        // new registration gets a fresh 10-minute window.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    /**
     * Because rows are recycled, every callback, avatar, listener and visibility is set again on
     * each bind, and nothing from the widget's previous message may be relied on.
     */
    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)},
            this, changeQuickRedirect, false, 5014995,
            new Class[]{MessageViewHolder.class, Integer.TYPE},
            Void.TYPE).isSupported) {
            return;
        }
        IMMessage message = messages.get(position);
        AppLogger.debugFormat("CHAT yx type" + message.getMsgType().name());
        AppLogger.debugFormat("CHAT lx type:" + ImMessageTypes.getImMessageType(message));
        // The cast holds because every branch of onCreateViewHolder, the default included, creates
        // a BaseMessageWidget.
        BaseMessageWidget itemView = (BaseMessageWidget) holder.itemView;
        itemView.setChatters(chatterInfoMap);
        // The lambda captures this bind's message, so a recycled system widget reports expiry for
        // the message it now shows, not the one it showed before.
        if (itemView instanceof SystemMessageWidget) {
            ((SystemMessageWidget) holder.itemView).setCallback(
                expireTime -> scheduleExpiry(message, expireTime));
        }
        itemView.bindMessage(message, position);
        // Outgoing rows get only the sender avatar; setNickname is not called, so their nickname
        // view keeps whatever the widget holds.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            // 发送消息，直接加载当前用户的头像
            itemView.loadAvatar(senderAvatar);
        } else {
            // 接收消息，获取发送者的头像
            String fromAccount = message.getFromAccount();
            // On a cache hit, avatar and nickname come from chatterInfoMap, which is looked up
            // three times for the same key.
            if (chatterInfoMap.get(fromAccount) != null) {
                itemView.loadAvatar(chatterInfoMap.get(fromAccount).getAvatar());
                itemView.setNickname(chatterInfoMap.get(fromAccount).getNickname());
            } else {
                // On a cache miss, MessageHelper.getUserInfo2 is asked instead. A returned profile
                // is copied into a ChatUserInfoRes and cached, so later binds of this sender hit
                // the map. A null result leaves the avatar and nickname the recycled widget
                // already had.
                UserInfo temp = MessageHelper.getUserInfo2(fromAccount);
                if (temp != null) {
                    ChatUserInfoRes chatUserInfoRes = new ChatUserInfoRes();
                    chatUserInfoRes.setAccount_id(temp.getAccount());
                    chatUserInfoRes.setAvatar(temp.getAvatar());
                    chatUserInfoRes.setNickname(temp.getName());
                    // 顺手更新到缓存里
                    putChatter(temp.getAccount(), chatUserInfoRes);
                    itemView.loadAvatar(temp.getAvatar());
                    itemView.setNickname(temp.getName());
                }
            }
        }
        updateVisibility(holder, position);
        setupClickListeners(holder, position);
    }

    /**
     * Derives row chrome from the row before it. Time shows on row 0 or after a gap of more than
     * ten minutes. The avatar is made INVISIBLE only for a continued run with no time shown, and
     * the nickname and top spacer follow from those two choices.
     */
    private void updateVisibility(@NonNull MessageViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)},
            this, changeQuickRedirect, false, 5014997,
            new Class[]{MessageViewHolder.class, Integer.TYPE},
            Void.TYPE).isSupported) {
            return;
        }
        IMMessage message = messages.get(position);
        BaseMessageWidget itemView = (BaseMessageWidget) holder.itemView;
        View avatarView = itemView.avatarView;
        View nicknameView = itemView.nicknameView;
        View timeView = itemView.timeView;
        View topPlaceholder = itemView.topPlaceholder;
        View bottomPlaceholder = itemView.bottomPlaceholder;
        boolean isShowTime;
        // Example: for messages at 10:00, 10:05 and 10:20, row 0 shows its time; row 1 hides it
        // when isWithinTenMinutes(10:05, 10:00) is true; row 2 shows it when
        // isWithinTenMinutes(10:20, 10:05) is false.
        if (position == 0) {
            isShowTime = true;
            timeView.setVisibility(View.VISIBLE);
        } else {
            IMMessage preMessage = messages.get(position - 1);
            // A null previous entry counts as a break, so the time is shown.
            if (preMessage != null && PrivateChatHelper.isWithinTenMinutes(message.getTime(),
                preMessage.getTime())) {
                isShowTime = false;
                timeView.setVisibility(View.GONE);
            } else {
                isShowTime = true;
                timeView.setVisibility(View.VISIBLE);
            }
        }
        if (avatarView != null) {
            if (position == 0) {
                avatarView.setVisibility(View.VISIBLE);
            } else {
                // A visible timestamp starts a new group, so the avatar always shows on that row.
                if (isShowTime) {
                    avatarView.setVisibility(View.VISIBLE);
                } else {
                    IMMessage preMessage = messages.get(position - 1);
                    // All three must hold to hide the avatar: same direction as the previous row,
                    // same sender account, and a previous row that is not a system message.
                    if (message.getDirect() == preMessage.getDirect()
                        && message.getFromAccount().equals(preMessage.getFromAccount())
                        && !PrivateChatHelper.isSystemMessage(preMessage)) {
                        // INVISIBLE rather than GONE keeps the avatar's layout space, so bubbles
                        // in a run stay in the same place.
                        avatarView.setVisibility(View.INVISIBLE);
                    } else {
                        avatarView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if (nicknameView != null && avatarView != null) {
            // The nickname shows only in Team sessions and only beside a visible avatar, so it
            // depends on the avatar step above running first.
            if (message.getSessionType() == SessionTypeEnum.Team
                && avatarView.getVisibility() == View.VISIBLE) {
                nicknameView.setVisibility(View.VISIBLE);
            } else {
                nicknameView.setVisibility(View.GONE);
            }
        }
        if (topPlaceholder != null) {
            // With a timestamp the top spacer always shows. Otherwise it is hidden for the same
            // sender account as the previous row, whatever the direction. Position is above 0 in
            // the else branch, since row 0 always sets isShowTime.
            if (isShowTime) {
                topPlaceholder.setVisibility(View.VISIBLE);
            } else {
                IMMessage preMessage = messages.get(position - 1);
                if (message.getFromAccount().equals(preMessage.getFromAccount())) {
                    topPlaceholder.setVisibility(View.GONE);
                } else {
                    topPlaceholder.setVisibility(View.VISIBLE);
                }
            }
        }
        if (bottomPlaceholder != null) {
            // Only the last row gets the bottom spacer. Because adding messages redraws every row,
            // the old last row is bound again and loses it.
            if (!messages.isEmpty() && position == messages.size() - 1) {
                bottomPlaceholder.setVisibility(View.VISIBLE);
            } else {
                bottomPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each lambda captures this bind's message and holder, so the listeners must be set again on
     * every bind, or a recycled view would report its previous message.
     */
    private void setupClickListeners(@NonNull MessageViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)},
            this, changeQuickRedirect, false, 5014996,
            new Class[]{MessageViewHolder.class, Integer.TYPE},
            Void.TYPE).isSupported) {
            return;
        }
        IMMessage message = messages.get(position);
        BaseMessageWidget itemView = (BaseMessageWidget) holder.itemView;
        // The locals differ from what they are wired to: failView calls dispatchAvatarClick, which
        // reports onResendClick; avatarView, held as voiceView, calls dispatchContentClick, which
        // reports onAvatarClick; contentLayout, held as imageView, calls dispatchVoiceClick.
        View failView = itemView.failView;
        View voiceView = itemView.avatarView;
        View imageView = itemView.contentLayout;
        if (failView != null) {
            failView.setOnClickListener(v -> dispatchAvatarClick(message, v));
        }
        if (voiceView != null) {
            voiceView.setOnClickListener(v -> dispatchContentClick(message, v));
            voiceView.setOnLongClickListener(v -> dispatchContentLongClick(message, v));
        }
        // One bubble tap first lets voice widgets handle playback, then reports onContentClick to
        // the listener.
        if (imageView != null) {
            imageView.setOnClickListener(
                v -> dispatchVoiceClick(
                    holder, message, v));
            imageView.setOnLongClickListener(v -> dispatchBubbleLongClick(message, v));
        }
        // Text widgets also get a long press on the message text and a click and long press on the
        // reply block; any of these views may be null and is then skipped.
        if (holder.itemView instanceof TextMessageWidget) {
            View textView = ((TextMessageWidget) holder.itemView).getTvMessage();
            if (textView != null) {
                textView.setOnLongClickListener(v -> dispatchTextLongClick(message, v));
            }
            View replyLayout = ((TextMessageWidget) holder.itemView).getReplyInfoLayout();
            if (replyLayout != null) {
                replyLayout.setOnClickListener(v -> dispatchReplyClick(message, holder, v));
                replyLayout.setOnLongClickListener(v -> dispatchReplyLongClick(message, v));
            }
        }
        // System widgets get a click on their edit TextView, and dispatchEditClick passes that
        // TextView on.
        if (holder.itemView instanceof SystemMessageWidget) {
            final TextView editView = ((SystemMessageWidget) holder.itemView).getEditView();
            if (editView != null) {
                editView.setOnClickListener(v -> dispatchEditClick(editView, message, v));
            }
        }
    }

    /**
     * Tracking runs before the proxy check, so a click is tracked even when the body is skipped;
     * the body reports onResendClick when a listener is set.
     */
    private void dispatchAvatarClick(IMMessage message, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{message, view}, this,
            changeQuickRedirect, false, 5015008,
            new Class[]{IMMessage.class, View.class},
            Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onResendClick(message);
        }
    }

    /**
     * Despite the name, this reports onAvatarClick. It is reached from the avatar view and tracked
     * before the proxy check.
     */
    private void dispatchContentClick(IMMessage message, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{message, view}, this,
            changeQuickRedirect, false, 5015007,
            new Class[]{IMMessage.class, View.class},
            Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onAvatarClick(message);
        }
    }

    /**
     * Returns true only when a listener took the long press; false tells Android the press was not
     * handled.
     */
    private boolean dispatchContentLongClick(IMMessage message, View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, view},
            this, changeQuickRedirect, false, 5015006,
            new Class[]{IMMessage.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (listener != null) {
            listener.onContentLongClick(message);
            return true;
        }
        return false;
    }

    /**
     * Voice widgets react first, through onContentClick or handleClick on the widget, and then the
     * listener gets onContentClick; every other row type goes straight to the listener.
     */
    private void dispatchVoiceClick(MessageViewHolder holder, IMMessage message, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{holder, message, view}, this,
            changeQuickRedirect, false, 5015005,
            new Class[]{MessageViewHolder.class, IMMessage.class,
                View.class},
            Void.TYPE).isSupported) {
            return;
        }
        if (holder.itemView instanceof VoiceMessageWidget) {
            // 语音
            ((VoiceMessageWidget) holder.itemView).onContentClick(message);
        }
        if (holder.itemView instanceof HXVoiceMessageWidget) {
            ((HXVoiceMessageWidget) holder.itemView).handleClick(message);
        }
        if (listener != null) {
            listener.onContentClick(message);
        }
    }

    /**
     * Hands the pressed view, here the content layout, to onViewLongClick; it returns true only
     * when a listener exists.
     */
    private boolean dispatchBubbleLongClick(IMMessage message, View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, view},
            this, changeQuickRedirect, false, 5015004,
            new Class[]{IMMessage.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (listener != null) {
            listener.onViewLongClick(view, message);
            return true;
        }
        return false;
    }

    /**
     * Unlike the other long-press handlers, this returns true even without a listener, so a long
     * press on message text always counts as handled.
     */
    private boolean dispatchTextLongClick(IMMessage message, View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, view},
            this, changeQuickRedirect, false, 5015003,
            new Class[]{IMMessage.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (listener != null) {
            listener.onViewLongClick(view, message);
        }
        return true;
    }

    /**
     * Looks up the quoted message through PrivateChatHelper.getReplyMessage. An audio target goes
     * to the widget's voice display, and any other or missing target is reported as
     * onReplyContentClick.
     */
    private void dispatchReplyClick(IMMessage message, MessageViewHolder holder, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{message, holder, view}, this,
            changeQuickRedirect, false, 5015002,
            new Class[]{IMMessage.class, MessageViewHolder.class,
                View.class},
            Void.TYPE).isSupported) {
            return;
        }
        IMMessage replyMessage = PrivateChatHelper.getReplyMessage(message);
        if (replyMessage != null && replyMessage.getMsgType() == MsgTypeEnum.audio) {
            // Only an unread audio target is marked read, both on the object and through
            // MsgService.updateIMMessageStatus. Only an incoming one is then reported via
            // onReplyClick, and an already read one skips both.
            if (PrivateChatHelper.isUnreadAudio(replyMessage)) {
                // 音频引用消息，先将引用消息设置已读
                replyMessage.setStatus(MsgStatusEnum.read);
                NIMClient.getService(MsgService.class).updateIMMessageStatus(replyMessage);
                if (replyMessage.getDirect() == MsgDirectionEnum.In && listener != null) {
                    listener.onReplyClick(replyMessage);
                }
            }
            // 展示引用消息的语音内容
            ((TextMessageWidget) holder.itemView).showReplyVoice(message, replyMessage);
        } else {
            if (listener != null) {
                listener.onReplyContentClick(message);
            }
        }
    }

    private boolean dispatchReplyLongClick(IMMessage message, View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message, view},
            this, changeQuickRedirect, false, 5015001,
            new Class[]{IMMessage.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (listener != null) {
            listener.onViewLongClick(view, message);
            return true;
        }
        return false;
    }

    /**
     * Passes the edit TextView captured at bind time to onEditClick, not the view Android hands to
     * the click.
     */
    private void dispatchEditClick(TextView textView, IMMessage message, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{textView, message, view}, this,
            changeQuickRedirect, false, 5015000,
            new Class[]{TextView.class, IMMessage.class, View.class},
            Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onEditClick(textView, message);
        }
    }

    /**
     * Builds a fresh widget for the view type and wraps it in a holder. Any type without a case
     * falls to the default, an UnknownMessageWidget with false. That includes 0, which
     * RecyclerView.Adapter's own getItemViewType returns.
     */
    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[]{parent, Integer.valueOf(viewType)},
            this, changeQuickRedirect, false, 5014993,
            new Class[]{ViewGroup.class, Integer.TYPE}, MessageViewHolder.class);
        if (proxyResult.isSupported) {
            return (MessageViewHolder) proxyResult.result;
        }
        Context context = parent.getContext();
        BaseMessageWidget itemView;
        switch (viewType) {
            case VIEW_TYPE_TEXT_OUT:
                itemView = new TextMessageWidget(context, true);
                break;
            case VIEW_TYPE_TEXT_IN:
                itemView = new TextMessageWidget(context, false);
                break;
            case VIEW_TYPE_IMAGE_OUT:
                itemView = new ImageMessageWidget(context, true);
                break;
            case VIEW_TYPE_IMAGE_IN:
                itemView = new ImageMessageWidget(context, false);
                break;
            case VIEW_TYPE_VOICE_OUT:
                itemView = new VoiceMessageWidget(context, true);
                break;
            case VIEW_TYPE_VOICE_IN:
                itemView = new VoiceMessageWidget(context, false);
                break;
            case VIEW_TYPE_VIDEO_OUT:
                itemView = new VideoMessageWidget(context, true);
                break;
            case VIEW_TYPE_VIDEO_IN:
                itemView = new VideoMessageWidget(context, false);
                break;
            case VIEW_TYPE_LOCATION_OUT:
                itemView = new LocationMessageWidget(context, true);
                break;
            case VIEW_TYPE_LOCATION_IN:
                itemView = new LocationMessageWidget(context, false);
                break;
            case VIEW_TYPE_SHARE_OUT:
                itemView = new ShareMessageWidget(context, true);
                break;
            case VIEW_TYPE_SHARE_IN:
                itemView = new ShareMessageWidget(context, false);
                break;
            case VIEW_TYPE_EXPRESSION_OUT:
                itemView = new ExpressionMessageWidget(context, true);
                break;
            case VIEW_TYPE_EXPRESSION_IN:
                itemView = new ExpressionMessageWidget(context, false);
                break;
            case VIEW_TYPE_HX_IMAGE_OUT:
                itemView = new HXImageMessageWidget(context, true);
                break;
            case VIEW_TYPE_HX_IMAGE_IN:
                itemView = new HXImageMessageWidget(context, false);
                break;
            case VIEW_TYPE_HX_VOICE_OUT:
                itemView = new HXVoiceMessageWidget(context, true);
                break;
            case VIEW_TYPE_HX_VOICE_IN:
                itemView = new HXVoiceMessageWidget(context, false);
                break;
            case VIEW_TYPE_HX_VIDEO_OUT:
                itemView = new HXVideoMessageWidget(context, true);
                break;
            case VIEW_TYPE_HX_VIDEO_IN:
                itemView = new HXVideoMessageWidget(context, false);
                break;
            case VIEW_TYPE_SYSTEM:
                itemView = new SystemMessageWidget(context, false);
                break;
            case VIEW_TYPE_PDF_OUT:
                itemView = new PdfMessageWidget(context, false);
                break;
            case VIEW_TYPE_PDF_IN:
                itemView = new PdfMessageWidget(context, true);
                break;
            case VIEW_TYPE_UNKNOWN_OUT:
                itemView = new UnknownMessageWidget(context, true);
                break;
            case VIEW_TYPE_UNKNOWN_IN:
                itemView = new UnknownMessageWidget(context, false);
                break;
            default:
                itemView = new UnknownMessageWidget(context, false);
                break;
        }
        // Widgets are created in code without a parent, so the row gets full list width and a
        // height that wraps its content here.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MessageViewHolder(itemView);
    }

    /**
     * Replaces the contents in place, keeping the same list instance, and redraws everything. A
     * list that CollectionUtils.isListEmpty reports empty returns early and leaves the current
     * messages as they were instead of clearing them.
     */
    public void resetMessages(List<IMMessage> messageList) {
        if (PatchProxy.proxy(new Object[]{messageList}, this, changeQuickRedirect,
            false, 5014985, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (CollectionUtils.isListEmpty(messageList)) {
            return;
        }
        AppLogger.debugFormat("CHAT ChatMessageAdapter resetList");
        messages.clear();
        messages.addAll(messageList);
        AppLogger.debugFormat("CHAT refreshList mMessages.size():" + messages.size());
        notifyDataSetChanged();
    }

    /** Redraws the rows so a voice message paused with the screen shows as not playing. */
    public void pauseAudio() {
        notifyDataSetChanged();
    }

    public void setSenderAvatar(String avatar) {
        this.senderAvatar = avatar;
    }

    /**
     * Copies only the status of the given message onto the first entry with the same uuid and
     * binds that row again; a uuid not in the list changes nothing. Position is declared before
     * the proxy check but only used after it.
     */
    public void updateMessageStatus(IMMessage message) {
        int position = -1;
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect,
            false, 5014989, new Class[]{IMMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getUuid().equals(message.getUuid())) {
                messages.get(i).setStatus(message.getStatus());
                position = i;
                break;
            }
        }
        // The bound check compares against getItemCount, which may itself return a proxied value.
        if (position != -1 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this,
            changeQuickRedirect, false, 5014992, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Counts zero when messages is null.
        return messages != null ? messages.size() : 0;
    }

    /**
     * The view type comes from ImMessageTypes.getImMessageType and the message direction.
     * NOTIFICATION and TIP both give VIEW_TYPE_SYSTEM whatever the direction, and any kind not
     * listed returns super's value, 0.
     */
    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5014994, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        IMMessage message = messages.get(position);
        int lxMsgType = ImMessageTypes.getImMessageType(message);
        // 按消息类型和收发方向选择视图类型
        switch (lxMsgType) {
            case ImMessageTypes.TEXT:
                return message.getDirect() == MsgDirectionEnum.In ? VIEW_TYPE_TEXT_IN : VIEW_TYPE_TEXT_OUT;
            case ImMessageTypes.IMAGE:
                return message.getDirect() == MsgDirectionEnum.In ? VIEW_TYPE_IMAGE_IN : VIEW_TYPE_IMAGE_OUT;
            case ImMessageTypes.VIDEO:
                return message.getDirect() == MsgDirectionEnum.In ? VIEW_TYPE_VIDEO_IN : VIEW_TYPE_VIDEO_OUT;
            case ImMessageTypes.HX_AUDIO:
                return message.getDirect() == MsgDirectionEnum.In ? VIEW_TYPE_HX_VOICE_IN : VIEW_TYPE_HX_VOICE_OUT;
            case ImMessageTypes.AUDIO:
                return message.getDirect() == MsgDirectionEnum.In ? VIEW_TYPE_VOICE_IN : VIEW_TYPE_VOICE_OUT;
            case ImMessageTypes.FILE:
                return message.getDirect() == MsgDirectionEnum.In ? VIEW_TYPE_PDF_IN : VIEW_TYPE_PDF_OUT;
            case ImMessageTypes.HX_IMAGE:
                return message.getDirect() == MsgDirectionEnum.In ? VIEW_TYPE_HX_IMAGE_IN : VIEW_TYPE_HX_IMAGE_OUT;
            case ImMessageTypes.HX_VIDEO:
                return message.getDirect() == MsgDirectionEnum.In ? VIEW_TYPE_HX_VIDEO_IN : VIEW_TYPE_HX_VIDEO_OUT;
            case ImMessageTypes.LOCATION:
                return message.getDirect() == MsgDirectionEnum.In ? VIEW_TYPE_LOCATION_IN : VIEW_TYPE_LOCATION_OUT;
            case ImMessageTypes.NOTIFICATION:
                return VIEW_TYPE_SYSTEM;
            case ImMessageTypes.TIP:
                return VIEW_TYPE_SYSTEM;
            case ImMessageTypes.SHARE:
                return message.getDirect() == MsgDirectionEnum.In ? VIEW_TYPE_SHARE_IN : VIEW_TYPE_SHARE_OUT;
            case ImMessageTypes.EMOTION:
                // An EMOTION message is assumed to carry an EmojiAttachment. Any other attachment class
                // throws ClassCastException here.
                EmojiAttachment emojiAttachment = (EmojiAttachment) message.getAttachment();
                String emojiId = emojiAttachment.getEmojiId();
                // An empty emoji id, or one that EmoticonRegistry gives no description for, falls
                // back to a text type. Example: an incoming emoji with an unregistered id becomes
                // VIEW_TYPE_TEXT_IN rather than VIEW_TYPE_EXPRESSION_IN.
                if (TextUtils.isEmpty(emojiId) || TextUtils.isEmpty(
                    EmoticonRegistry.getDescription(emojiId))) {
                    // 当表情内容错误时，按文本消息展示
                    return message.getDirect() == MsgDirectionEnum.In ? VIEW_TYPE_TEXT_IN : VIEW_TYPE_TEXT_OUT;
                }
                return message.getDirect() == MsgDirectionEnum.In ? VIEW_TYPE_EXPRESSION_IN : VIEW_TYPE_EXPRESSION_OUT;
            case ImMessageTypes.UNKNOWN:
                return message.getDirect() == MsgDirectionEnum.In ? VIEW_TYPE_UNKNOWN_IN : VIEW_TYPE_UNKNOWN_OUT;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Also called from onBindViewHolder on a cache miss. A new entry reaches the screen only when
     * rows are bound again; this method does not notify.
     */
    public void putChatter(String imId, ChatUserInfoRes chatter) {
        if (PatchProxy.proxy(new Object[]{imId, chatter}, this, changeQuickRedirect,
            false, 5014998, new Class[]{String.class, ChatUserInfoRes.class},
            Void.TYPE).isSupported) {
            return;
        }
        chatterInfoMap.put(imId, chatter);
    }

    /**
     * Adds at the end and redraws every row rather than inserting one. That also binds the old
     * last row again, so its bottom spacer and the new row's time and avatar grouping are worked
     * out afresh.
     */
    public void appendMessage(IMMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect,
            false, 5014987, new Class[]{IMMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("CHAT ChatMessageAdapter appendData");
        messages.add(message);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the whole list at the end in its given order, followed by a full redraw.
     */
    public void appendMessages(List<IMMessage> historyMessages) {
        if (PatchProxy.proxy(new Object[]{historyMessages}, this, changeQuickRedirect,
            false, 5014988, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("CHAT ChatMessageAdapter appendData");
        messages.addAll(historyMessages);
        notifyDataSetChanged();
    }

    /**
     * Stops the ticks but keeps uuidExpireTimes. The next scheduleExpiry checks those older
     * entries again along with the new one.
     */
    public void stopCountdown() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
            false, 5014991, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        countDownTimer.cancel();
    }

    /**
     * List.remove(Object) matches by equals and removes only the first match; a message not in the
     * list changes nothing, though every row is still redrawn.
     */
    public void removeMessage(IMMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect,
            false, 5014990, new Class[]{IMMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        messages.remove(message);
        notifyDataSetChanged();
    }

    /**
     * Returns the cached entry for the account, or null when none has been stored through
     * putChatter or a bind.
     */
    public ChatUserInfoRes getChatter(String imId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imId}, this,
            changeQuickRedirect, false, 5014999, new Class[]{String.class},
            ChatUserInfoRes.class);
        if (proxyResult.isSupported) {
            return (ChatUserInfoRes) proxyResult.result;
        }
        return chatterInfoMap.get(imId);
    }

    /**
     * Plain holder; the adapter reads the widget's own fields through itemView.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public MessageViewHolder(BaseMessageWidget itemView) {
            super(itemView);
        }
    }

    /**
     * Each method is called from exactly one dispatch method of the adapter, except
     * onViewLongClick, which bubble, text and reply long presses all share.
     */
    public interface OnItemClickListener {

        void onEditClick(View view, IMMessage message);

        void onViewLongClick(View view, IMMessage message);

        void onReplyClick(IMMessage message);

        void onReplyContentClick(IMMessage message);

        void onAvatarClick(IMMessage message);

        void onContentClick(IMMessage message);

        void onContentLongClick(IMMessage message);

        void onResendClick(IMMessage message);
    }

    public ChatMessageAdapter() {
        messages = new ArrayList<>();
    }

    /**
     * Returns the live backing list, not a copy; changes made through it need a notify call to
     * show.
     */
    public List<IMMessage> getMessageList() {
        return messages;
    }

    /**
     * Puts the given messages in front of row 0, keeping their order. Every existing row shifts by
     * their count, and the old first row now has a previous message, so the full redraw works out
     * its time and avatar again.
     */
    public void insertMessages(List<IMMessage> message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect,
            false, 5014986, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("CHAT ChatMessageAdapter insertList");
        messages.addAll(0, message);
        notifyDataSetChanged();
    }
}
