package app.message.binding;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.load.widget.UniversalView;
import com.prilania.android.view.loading.LoadingView;
import com.velveria.oc.business.message.R;
import com.velveria.oc.business.message.widget.MessageLabelWidget;
import com.velveria.oc.emoji.EmojiSpans;
import com.prilania.android.config.ConfigManager;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.date.DateUtils2;
import app.message2.ConversationBean;
import app.util5.LoginChecker;
import image.ImageOptions;
import image.ImageSize;
import logging3.AppLogger;

/**
 * Data binding adapters for conversation list rows. Every method first asks PatchProxy; when it
 * reports the call as supported, the rest of the method is skipped. With requireAll = false,
 * attributes left unset arrive as null, false or 0.
 */
public class MessageBindingAdapters {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MessageBindingAdapters() {
        // Throws so the class cannot be instantiated, even through reflection.
        throw new IllegalStateException("Utility class");
    }

    @BindingAdapter(value = {"itemlabeltag"}, requireAll = false)
    public static void bindItemLabel(MessageLabelWidget messageLabelWidget,
                                     ConversationBean conversationBean) {
        if (PatchProxy.proxy(new Object[]{messageLabelWidget, conversationBean}, null, changeQuickRedirect, true, 5014006, new Class[]{MessageLabelWidget.class, ConversationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null conversation leaves the labels as they were.
        if (conversationBean != null) {
            messageLabelWidget.setImageFromLabel(conversationBean.getUserLabels());
        }
    }

    @BindingAdapter(value = {"isshownodisturbreddot"}, requireAll = false)
    public static void bindNoDisturbRedDot(View item_nodisturbreddot,
                                           boolean isshownodisturbreddot) {
        if (PatchProxy.proxy(new Object[]{item_nodisturbreddot, new Byte(isshownodisturbreddot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014000, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // GONE also frees the dot's space in the row.
        if (isshownodisturbreddot) {
            item_nodisturbreddot.setVisibility(View.VISIBLE);
        } else {
            item_nodisturbreddot.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"imageurl","imagetype",
            "imageconversation"}, requireAll = false)
    public static void bindImage(UniversalView item_avatar,
                                 String imageurl,
                                 String imagetype,
                                 ConversationBean imageconversation) {
        if (PatchProxy.proxy(new Object[]{item_avatar, imageurl, imagetype, imageconversation}, null, changeQuickRedirect, true, 5013995, new Class[]{UniversalView.class, String.class, String.class, ConversationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        item_avatar.setVisibility(View.VISIBLE);
        // Skips reloading when the view's tag already equals the url; the tag is compared only
        // when both are non-empty.
        String string = (String) item_avatar.getTag();
        if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(imageurl)) {
            if (string.equals(imageurl)) {
                return;
            } else {
                item_avatar.setTag(string);
            }

        }
        // Outside "chartlist" the url is loaded as given. For "chartlist", imageconversation must
        // be non-null, and without a last message the avatar is left as it was.
        if (!TextUtils.isEmpty(imagetype) && imagetype.equals("chartlist")) {
            if (imageconversation.isHasLastMessage()) {

                // Order matters: a folded group is tested before isGroup, so it gets the
                // ended-team icon even when isGroup is also true.
                if (imageconversation.isUnicornCustomer()) {
                    //crm消息
                    String headUrl = ConfigManager.getInstance().getStringByKey("new_service.iconMsgCrm");
                    loadAvatar(item_avatar, headUrl);
                } else if (imageconversation.isFoldGroup()) {
                    String headUrl = ConfigManager.getInstance().getStringByKey("new_service.iconMsgTeamEnded");
                    loadAvatar(item_avatar, headUrl);
                } else if (imageconversation.isGroup()) {
                    String headUrl = ConfigManager.getInstance().getStringByKey("new_service.iconMsgTeam");
                    loadAvatar(item_avatar, headUrl);
                } else {
                    loadAvatar(item_avatar, imageconversation.getAvatarUrl());
                }
            }
        } else {
            loadAvatar(item_avatar, imageurl);
        }
    }

    @BindingAdapter(value = {"msgtitle","msgtype",
            "titleconversation"}, requireAll = false)
    public static void bindTitle(TextView item_title,
                                 String msgtitle,
                                 String msgtype,
                                 ConversationBean titleconversation) {
        if (PatchProxy.proxy(new Object[]{item_title, msgtitle, msgtype, titleconversation}, null, changeQuickRedirect, true, 5013997, new Class[]{TextView.class, String.class, String.class, ConversationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        item_title.getPaint().setFakeBoldText(true);
        // msgtype must be non-null, since equals is called on it directly.
        if (msgtype.equals("chartlist")) {
            // Without a last message the previous title text stays.
            if (titleconversation.isHasLastMessage()) {

                if (titleconversation.isUnicornCustomer()) {
                    //crm消息
                    if (LoginChecker.isLoggedIn()) {
                        item_title.setText(item_title.getContext().getResources().getString(R.string.message_chat_base_title));
                    } else {
                        item_title.setText(item_title.getContext().getResources().getString(R.string.message_customer));
                    }
                } else if (titleconversation.isGroup()) {
                    // Leaves 160dp of the screen width unused by the title.
                    item_title.setMaxWidth(DeviceUtils2.getScreenWidthDefault() - DeviceUtils2.dpToPx(160.0F));
                    item_title.setText(titleconversation.getNickname());
                } else {
                    try {
                        int l = titleconversation.getUserLabels() != null ? titleconversation.getUserLabels().size() : 0;
                        // Also reserves 31dp per user label; two labels reserve 160 + 62 = 222dp.
                        // Any exception leaves the title empty.
                        item_title.setMaxWidth(DeviceUtils2.getScreenWidthDefault() - DeviceUtils2.dpToPx(160.0F) - DeviceUtils2.dpToPx(l * 31.0F));
                        item_title.setText("");
                        String title = titleconversation.getNickname();
                        if (!TextUtils.isEmpty(title)) {
                            item_title.setText(title);
                        } else {
                            item_title.setText(item_title.getContext().getResources().getString(R.string.message_lixiang_friend));
                        }
                    } catch (Exception e) {
                        item_title.setText("");
                    }
                }
            }

        } else {
            item_title.setText(msgtitle);
        }
    }

    @SuppressLint("SetTextI18n")
    @BindingAdapter(value = {"msgsubtitle","msgsubtype",
            "subconversation",
            "isshownodisturb",
            "nodisturbunread",
            "hasAit"}, requireAll = false)
    public static void bindSubtitle(EllipsizeTextView item_subtitle,
                                    String msgsubtitle,
                                    String msgsubtype,
                                    ConversationBean subconversation,
                                    boolean isshownodisturb, int nodisturbunread, boolean hasAit) {
        if (PatchProxy.proxy(new Object[]{item_subtitle, msgsubtitle, msgsubtype, subconversation, new Byte(isshownodisturb ? (byte) 1 : (byte) 0), new Integer(nodisturbunread), new Byte(hasAit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5013998, new Class[]{EllipsizeTextView.class, String.class, String.class, ConversationBean.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String nodisturbstring = "";
        // The unread prefix is added only when isshownodisturb is set and hasAit is not: over 99
        // gives "[99+]", 1 to 99 gives "[n]", 0 or less gives nothing.
        if (isshownodisturb && !hasAit) {
            if (nodisturbunread > 99) {
                nodisturbstring = "[99+]";
            } else if (nodisturbunread > 0) {
                nodisturbstring = "[" + nodisturbunread + "]";
            }
        }
        // msgsubtype must be non-null. Without a last message the subtitle is left unchanged.
        if (msgsubtype.equals("chartlist")) {
            if (subconversation.isHasLastMessage()) {
                if (subconversation.isUnicornCustomer()) {
                    // The prefix goes through Html.fromHtml along with the digest, so it is parsed
                    // as HTML too.
                    item_subtitle.setText(Html.fromHtml(nodisturbstring + subconversation.getMessageDigest(), Html.FROM_HTML_MODE_LEGACY));
                } else if (subconversation.isExpression()) {
                    item_subtitle.setText(nodisturbstring + subconversation.getMessage());
                } else if (!TextUtils.isEmpty(subconversation.getMessageDigest())) {
                    item_subtitle.setText(EmojiSpans.createEmojiSpannable(
                            item_subtitle.getContext().getApplicationContext(),
                            nodisturbstring + subconversation.getMessageDigest(), 0, 58),
                            TextView.BufferType.SPANNABLE);
                } else {
                    item_subtitle.setText(nodisturbstring);
                }

            }

        } else {
            item_subtitle.setText(nodisturbstring + msgsubtitle);
        }
    }

    @BindingAdapter(value = {"msgtime","msgtimetype"}, requireAll = false)
    public static void bindTime(TextView item_time,
                                long msgtime,
                                String msgtimetype) {
        if (PatchProxy.proxy(new Object[]{item_time, new Long(msgtime), msgtimetype}, null, changeQuickRedirect, true, 5013999, new Class[]{TextView.class, Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // INVISIBLE keeps the time's space in the row; the text is still formatted and set when
        // msgtime is 0.
        if (msgtime == 0) {
            item_time.setVisibility(View.INVISIBLE);
        } else {
            item_time.setVisibility(View.VISIBLE);
        }


        String timeFormatText = DateUtils2.formatRelativeToNow(msgtime);
        AppLogger.debugFormat("timeFormatText:" + timeFormatText + " msgtime:" + msgtime);

        item_time.setText(timeFormatText);

    }

    @BindingAdapter(value = {"istop"}, requireAll = false)
    public static void bindTop(LinearLayout convertview,
                               boolean istop) {
        if (PatchProxy.proxy(new Object[]{convertview, new Byte(istop ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014004, new Class[]{LinearLayout.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both branches set a colour, so a previous background never remains.
        if (istop) {
            convertview.setBackgroundResource(R.color.base_bgColor_alertview_alert);
        } else {
            convertview.setBackgroundResource(R.color.white);
        }
    }

    @SuppressLint("SetTextI18n")
    @BindingAdapter(value = {"itemunreadcount","isnodisturb"}, requireAll = false)
    public static void bindUnreadCount(TextView item_unreadcount,
                                       int unreadcount,
                                       boolean isnodisturb) {
        if (PatchProxy.proxy(new Object[]{item_unreadcount, new Integer(unreadcount), new Byte(isnodisturb ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014003, new Class[]{TextView.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A muted row hides the badge whatever the count; counts above 99 show "99+", and 0 or
        // less hides it.
        if (isnodisturb) {
            item_unreadcount.setVisibility(View.GONE);
        } else {
            if (unreadcount > 0) {
                item_unreadcount.setVisibility(View.VISIBLE);
                if (unreadcount > 99) {
                    item_unreadcount.setText("99+");
                } else {
                    // Concatenation makes a String; setText(int) would treat the count as a
                    // resource id.
                    item_unreadcount.setText("" + unreadcount);
                }
            } else {
                item_unreadcount.setVisibility(View.GONE);
            }
        }

    }

    @BindingAdapter(value = {"isshowait"}, requireAll = false)
    public static void bindAit(View item_ait,
                               boolean isShowAit) {
        if (PatchProxy.proxy(new Object[]{item_ait, new Byte(isShowAit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014001, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isShowAit) {
            item_ait.setVisibility(View.VISIBLE);
        } else {
            item_ait.setVisibility(View.GONE);
        }

    }

    @BindingAdapter(value = {"isshowdisturb"}, requireAll = false)
    public static void bindNoDisturb(View item_nodisturb,
                                     boolean isShowdisturb) {
        if (PatchProxy.proxy(new Object[]{item_nodisturb, new Byte(isShowdisturb ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5014002, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isShowdisturb) {
            item_nodisturb.setVisibility(View.VISIBLE);
        } else {
            item_nodisturb.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"visibleText"}, requireAll = false)
    public static void bindVisibleText(TextView item_tips,
                                       String visibleText) {
        if (PatchProxy.proxy(new Object[]{item_tips, visibleText}, null, changeQuickRedirect, true, 5014005, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only visibility changes here; the text is never set.
        if (TextUtils.isEmpty(visibleText)) {
            item_tips.setVisibility(View.GONE);
        } else {
            item_tips.setVisibility(View.VISIBLE);
        }
    }

    private static void loadAvatar(UniversalView image, String imageurl) {
        if (PatchProxy.proxy(new Object[]{image, imageurl}, null, changeQuickRedirect, true, 5013996, new Class[]{UniversalView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Loads a 40dp square, cropped to a circle.
            int mHeadSize = DeviceUtils2.dpToPxSystem(40);
            ImageOptions imageOptions = new ImageOptions(3);

            imageOptions.setRequestCode(R.drawable.hd_default_avatar);
            imageOptions.setLocalPath(imageurl);
            imageOptions.setImageSize(new ImageSize(mHeadSize, mHeadSize));
            imageOptions.setCircle(true);
            image.preloadImage(imageOptions);

        } catch (Exception e) {
            // Any exception falls back to the default avatar drawable.
            image.setImageResource(R.drawable.hd_default_avatar);
        }
    }

    /** The page state of MainMessageViewModel on the list's loading view: 0 loading, 1 content, 2 no network, 3 empty. */
    @BindingAdapter(value = {"loadingState"}, requireAll = false)
    public static void setLoadingState(LoadingView loadingView, int state) {
        if (state == 0) {
            loadingView.showDefaultLoading();
        } else if (state == 2) {
            loadingView.showNetOrServerError();
        } else if (state == 3) {
            loadingView.showDefaultEmpty();
        } else {
            loadingView.showContent();
        }
    }
}
