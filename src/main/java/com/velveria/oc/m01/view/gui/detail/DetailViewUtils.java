/*
 * Static helpers for a detail screen. They build the comment-bar bean and fold updated graphic and
 * vote entries back into a ProductDetailRes, editing it in place. They also render emoji-aware
 * titles, ellipsized text and linked descriptions into TextViews, bind the author avatar with its
 * login-checked click path, and wire a ReviewListRecyclerview to the comment EditText and bottom
 * bar through EventBus posts. Two more turn vote options into VoteOption lists and set the
 * visibility of two action buttons from type and status. Most methods begin with a
 * PatchProxy.proxy guard sharing the static changeQuickRedirect field; when the guard reports
 * isSupported, the method returns the proxy's result or returns early without running its body.
 */
package com.velveria.oc.m01.view.gui.detail;

import android.content.Context;
import android.os.Handler;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.VoteOption;
import com.jalsania.community.entity.responsebody.VoteUser;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.jalsania.base.utils.AccountUtils;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.emoji.EmojiFilter;
import com.prilania.preview.helper.CommentDraftCache;
import com.velveria.oc.sharing.helper.RichTextHelper;
import com.velveria.oc.m01.model.ShareModel;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.CommentBottomBean;
import com.velveria.oc.m01.model.bean.RemoveReviewBean;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailUgcPreviewActivity;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendItemBinder;
import com.velveria.oc.m01.view.widget.AttentionButton;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.velveria.oc.m01.view.widget.ReviewListRecyclerview;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextLinkHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

import image.ImageOptions;
import image.ImageSize;

public class DetailViewUtils {
    /**
     * Passed to every PatchProxy.proxy guard in this class; each guard also carries its own
     * numeric key and the method's argument and return types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copies only the id and type of the detail into a fresh bean; a null detail throws
     * NullPointerException on the first getter.
     */
    public static CommentBottomBean buildCommentBottomBean(ProductDetailRes productDetailRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productDetailRes}, null, changeQuickRedirect, true, 5007905, new Class[]{ProductDetailRes.class}, CommentBottomBean.class);
        if (result.isSupported) {
            return (CommentBottomBean) result.result;
        }
        CommentBottomBean commentBottomBean = new CommentBottomBean();
        commentBottomBean.setId(productDetailRes.getId());
        commentBottomBean.setType(productDetailRes.getType());
        return commentBottomBean;
    }

    /**
     * The width used to measure comes from the screen width minus 30dp, not from the TextView's
     * own width; only the view's paint is taken from it. The info string is always appended,
     * whether or not the text is cut, and empty or null text shows the info string alone.
     */
    public static void setEllipsizedText(TextView textView, int lineCount, String text) {
        if (PatchProxy.proxy(new Object[]{textView, new Integer(lineCount), text}, null, changeQuickRedirect, true, 5007911, new Class[]{TextView.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            String filteredText = EmojiFilter.filter(text);
            TextPaint paint = textView.getPaint();
            // Both the screen width and the 30dp conversion come from the application instance, so
            // the result does not depend on the view being laid out yet.
            int layoutWidth = M01Application.getInstance3().getResources().getDisplayMetrics().widthPixels - ScreenUtils.dp2px(M01Application.getInstance3(), 30.0f);
            // Line spacing multiplier 1.0 and extra 0 with padding off, so the line breaks are
            // those of the bare text at that width.
            StaticLayout staticLayout = new StaticLayout(filteredText, paint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            int fullLineCount = staticLayout.getLineCount();
            // End of the last visible line when the text has to be cut
            int lineEnd = fullLineCount > lineCount ? staticLayout.getLineStart(lineCount) - 1 : 0;
            String displayText = fullLineCount > lineCount ? lineEnd > 8 ? filteredText.substring(0, lineEnd - 8) + "..." + M01Application.getInstance3().getResources().getString(R.string.info) : filteredText.substring(0, lineEnd) + "..." + M01Application.getInstance3().getResources().getString(R.string.info) : filteredText + M01Application.getInstance3().getResources().getString(R.string.info);
            EmojiSpanHelper.setTagText(M01Application.getInstance3(), textView, displayText, 0);
            return;
        }
        // Empty or null text reaches here and shows only the info string, with no ellipsis.
        EmojiSpanHelper.setTagText(M01Application.getInstance3(), textView, M01Application.getInstance3().getResources().getString(R.string.info), 0);
    }

    /**
     * Returns the same detail object it was given, with the detail's own graphic list edited in
     * place. An empty or null list in the detail returns at once; otherwise list must be non-null,
     * or the inner for loop throws.
     */
    public static ProductDetailRes mergeGraphicDetails(ProductDetailRes productDetailRes, List<GraphicDetails> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productDetailRes, list}, null, changeQuickRedirect, true, 5007906, new Class[]{ProductDetailRes.class, List.class}, ProductDetailRes.class);
        if (result.isSupported) {
            return (ProductDetailRes) result.result;
        }
        ArrayList<GraphicDetails> graphicDetails = productDetailRes.getGraphicDetails();
        if (CollectionUtils.isListEmpty(graphicDetails)) {
            return productDetailRes;
        }
        // Nested scan: every existing entry is compared with every update, so n entries and m
        // updates cost n*m comparisons, and a later update with the same id overwrites an earlier
        // one.
        for (GraphicDetails entry : graphicDetails) {
            String id = entry.getId();
            for (GraphicDetails update : list) {
                // Only entries whose current type is 5, 6 or 7 are refreshed; the type is read
                // again on each inner pass, so once an update changes the type to a non-vote
                // value, later updates with the same id no longer apply.
                if (isVoteType(entry.getType()) && TextUtils.equals(id, update.getId())) {
                    entry.setId(update.getId());
                    entry.setCustomGraphicId(update.getCustomGraphicId());
                    entry.setType(update.getType());
                    entry.setContent(update.getContent());
                    entry.setUrl(update.getUrl());
                    entry.setMaxChoice(update.getMaxChoice());
                    entry.setAnonymity(update.isAnonymity());
                    entry.setHeadCount(update.getHeadCount());
                    entry.setVoted(update.isVoted());
                    entry.setAnswer(update.getAnswer());
                    // An empty or null option list in the update keeps the entry's existing
                    // options instead of clearing them.
                    if (!CollectionUtils.isListEmpty(update.getVoteOptions())) {
                        entry.setVoteOptions(update.getVoteOptions());
                    }
                }
            }
        }
        // Sets back the same list instance that was edited above.
        productDetailRes.setGraphicDetails(graphicDetails);
        return productDetailRes;
    }

    /**
     * Returns true only when a non-null popup was showing and has been dismissed; a null or hidden
     * popup returns false and is left alone.
     */
    public static boolean dismissMorePopup(OperationPopup operationPopup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{operationPopup}, null, changeQuickRedirect, true, 5007900, new Class[]{OperationPopup.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (operationPopup == null || !operationPopup.isShowing()) {
            return false;
        }
        operationPopup.dismiss3();
        return true;
    }

    // Types 5, 6 and 7 are vote graphics
    public static boolean isVoteType(int i) {
        // Has no PatchProxy guard, unlike isVoteGraphic, so its answer always comes from this
        // comparison.
        return i == 5 || i == 6 || i == 7;
    }

    /**
     * Same 5/6/7 test as isVoteType, read from the entry's type; a null entry throws
     * NullPointerException.
     */
    public static boolean isVoteGraphic(GraphicDetails graphicDetails) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{graphicDetails}, null, changeQuickRedirect, true, 5007917, new Class[]{GraphicDetails.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return graphicDetails.getType() == 5 || graphicDetails.getType() == 6 || graphicDetails.getType() == 7;
    }

    private static void onAvatarClick(Context context, ProductDetailRes productDetailRes, String from, View view) {
        // The tracking call runs before the guard, so every click is tracked, even when the guard
        // returns early.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{context, productDetailRes, from, view}, null, changeQuickRedirect, true, 5007918, new Class[]{Context.class, ProductDetailRes.class, String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A visitor who is not logged in only triggers an empty-string post tagged
        // "CHANGER_TOURIST"; no profile navigation follows.
        if (!AccountUtils.isLogin()) {
            EventBus.getDefault().post("", "CHANGER_TOURIST");
            return;
        }
        // Clicks made from within DetailUgcPreviewActivity do nothing further after tracking and
        // the login check.
        if (context instanceof DetailUgcPreviewActivity) {
            return;
        }
        RecommedBean recommedBean = new RecommedBean();
        // The id must be numeric; otherwise parseInt throws NumberFormatException. A null from value is
        // passed on as the text "null".
        recommedBean.setId(Integer.parseInt(productDetailRes.getId()));
        recommedBean.setAccountId(productDetailRes.getUserInfoVo().getAccountId());
        recommedBean.setServerType(productDetailRes.getType());
        recommedBean.setTitle(productDetailRes.getTitle());
        // Navigation is handed to RecommendItemBinder with a RecommedBean carrying just id,
        // account id, server type and title from the detail.
        RecommendItemBinder.onAvatarClick(recommedBean, String.valueOf(from), context);
    }

    /**
     * Unlike mergeGraphicDetails, this applies one update to every entry with the same id,
     * whatever its type. A null update or an empty or null list returns the detail unchanged, and
     * the same object is returned either way.
     */
    public static ProductDetailRes updateGraphicDetail(ProductDetailRes productDetailRes, GraphicDetails graphicDetails) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productDetailRes, graphicDetails}, null, changeQuickRedirect, true, 5007907, new Class[]{ProductDetailRes.class, GraphicDetails.class}, ProductDetailRes.class);
        if (result.isSupported) {
            return (ProductDetailRes) result.result;
        }
        if (!CollectionUtils.isListEmpty(productDetailRes.getGraphicDetails()) && graphicDetails != null) {
            for (GraphicDetails entry : productDetailRes.getGraphicDetails()) {
                if (TextUtils.equals(graphicDetails.getId(), entry.getId())) {
                    entry.setId(graphicDetails.getId());
                    entry.setCustomGraphicId(graphicDetails.getCustomGraphicId());
                    entry.setType(graphicDetails.getType());
                    entry.setContent(graphicDetails.getContent());
                    entry.setUrl(graphicDetails.getUrl());
                    entry.setMaxChoice(graphicDetails.getMaxChoice());
                    entry.setAnonymity(graphicDetails.isAnonymity());
                    entry.setHeadCount(graphicDetails.getHeadCount());
                    entry.setVoted(graphicDetails.isVoted());
                    entry.setAnswer(graphicDetails.getAnswer());
                    // An empty or null option list in the update keeps the entry's current
                    // options.
                    if (!CollectionUtils.isListEmpty(graphicDetails.getVoteOptions())) {
                        entry.setVoteOptions(graphicDetails.getVoteOptions());
                    }
                }
            }
        }
        return productDetailRes;
    }

    /**
     * Links the review list to the comment input: the list reports count changes, reply taps, new
     * data and errors through the callback below, and each report either resets or activates the
     * EditText and bottom bar. The EditText and CommentBottomBean must be non-null; the bottom bar
     * may be null and is then skipped.
     */
    public static void bindReviewComment(final DetailBottomBarLayout detailBottomBarLayout, final ReviewListRecyclerview reviewListRecyclerview, final CommentBottomBean commentBottomBean, final EditText editText, ReviewListRecyclerview.DetailReviewAllCallBack detailReviewAllCallBack) {
        if (PatchProxy.proxy(new Object[]{detailBottomBarLayout, reviewListRecyclerview, commentBottomBean, editText, detailReviewAllCallBack}, null, changeQuickRedirect, true, 5007910, new Class[]{DetailBottomBarLayout.class, ReviewListRecyclerview.class, CommentBottomBean.class, EditText.class, ReviewListRecyclerview.DetailReviewAllCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        // The detail callback is set before initReviews so that it is in place before the list
        // starts loading for this id.
        reviewListRecyclerview.setDetailReviewAllCallBack(detailReviewAllCallBack);
        reviewListRecyclerview.initReviews(commentBottomBean.getId(), false, new ReviewListRecyclerview.ReviewAllCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.velveria.oc.m01.view.widget.ReviewListRecyclerview.ReviewAllCallBack
            public void onCountChanged(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 5007896, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                RemoveReviewBean removeReviewBean = new RemoveReviewBean();
                removeReviewBean.setId(commentBottomBean.getId());
                removeReviewBean.setCount(i);
                EventBus.getDefault().post(removeReviewBean, "DETAIL_COMMENT_REMOVE");
                String string = M01Application.getInstance3().getResources().getString(R.string.wirtting);
                editText.setHint(string);
                // Both focus flags are turned off so that a tap on the field does not bring up the
                // keyboard until a reply re-enables them.
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.clearFocus();
                DetailBottomBarLayout bottomBar = detailBottomBarLayout;
                if (bottomBar != null) {
                    bottomBar.cancelEditing();
                }
            }

            @Override // com.velveria.oc.m01.view.widget.ReviewListRecyclerview.ReviewAllCallBack
            public void onReplyClick(String author, AddCommentReq addCommentReq) {
                if (PatchProxy.proxy(new Object[]{author, addCommentReq}, this, changeQuickRedirect, false, 5007893, new Class[]{String.class, AddCommentReq.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The author name is cut to 5 characters in the hint: "Alexandra" gives the
                // comment_to text plus "Alexa...:", while "Bob" gives "Bob:". An empty name gives
                // just the colon, and null becomes "null:" through string concatenation.
                if (TextUtils.isEmpty(author) || author.length() <= 5) {
                    editText.setHint(M01Application.getInstance3().getString(R.string.comment_to) + author + ":");
                } else {
                    editText.setHint(M01Application.getInstance3().getString(R.string.comment_to) + author.substring(0, 5) + "...:");
                }
                DetailBottomBarLayout bottomBar = detailBottomBarLayout;
                if (bottomBar != null) {
                    // The bar keeps the reply request so a later send targets this comment.
                    bottomBar.setAddCommentReq(addCommentReq);
                }
                // With a request, the stored draft for that reply is loaded through the shared
                // schedulers and placed in the field; without one, the field is cleared.
                if (addCommentReq != null) {
                    Observable.<SpannableString>create(subscriber -> emitCommentText(addCommentReq, subscriber))
                            .compose(RxTransformers.applySchedulers())
                            .subscribe(spannableString -> setCommentText(editText, spannableString));
                } else {
                    editText.setText("");
                }
                // Focusable flags must be set back on before requestFocus, because onCountChanged
                // and the other resets turn them off.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.findFocus();
                // A Handler built here posts to the calling thread's looper, so the keyboard is
                // asked for only after the current message, including the focus changes above, has
                // finished.
                new Handler().post(() -> showKeyboard(editText));
            }

            // Emits exactly one value, the draft text for this request turned into an
            // emoji-spanned string, then completes.
            private static void emitCommentText(AddCommentReq addCommentReq, Subscriber subscriber) {
                if (PatchProxy.proxy(new Object[]{addCommentReq, subscriber}, null, changeQuickRedirect, true, 5007899, new Class[]{AddCommentReq.class, Subscriber.class}, Void.TYPE).isSupported) {
                    return;
                }
                String e = CommentDraftCache.getInstance().getComment(addCommentReq);
                subscriber.onNext(EmojiSpanHelper.createEmojiString(M01Application.getInstance3(), e, 0));
                subscriber.onCompleted();
            }

            private static void setCommentText(EditText text, SpannableString spannableString) {
                if (PatchProxy.proxy(new Object[]{text, spannableString}, null, changeQuickRedirect, true, 5007898, new Class[]{EditText.class, SpannableString.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null string clears the field; otherwise the cursor is moved to the end of the
                // restored draft.
                if (spannableString == null) {
                    text.setText("");
                } else {
                    text.setText(spannableString);
                    text.setSelection(spannableString.length());
                }
            }

            private static void showKeyboard(EditText text) {
                if (PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 5007897, new Class[]{EditText.class}, Void.TYPE).isSupported) {
                    return;
                }
                KeyboardUtils.showKeyboard(text);
            }

            @Override // com.velveria.oc.m01.view.widget.ReviewListRecyclerview.ReviewAllCallBack
            public void onCountLoaded(int i) {
            }

            // Called when the review data changes: posts the item id under "DETAIL_COMMENT_ADD"
            // and resets the input the same way as onCountChanged.
            @Override // com.velveria.oc.m01.view.widget.ReviewListRecyclerview.ReviewAllCallBack
            public void onDataChanged() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007894, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                EventBus.getDefault().post(commentBottomBean.getId(), "DETAIL_COMMENT_ADD");
                String string = M01Application.getInstance3().getResources().getString(R.string.wirtting);
                editText.setHint(string);
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.clearFocus();
                DetailBottomBarLayout bottomBar = detailBottomBarLayout;
                if (bottomBar != null) {
                    bottomBar.cancelEditing();
                }
            }

            // Posts the same "DETAIL_COMMENT_ADD" event as onDataChanged and resets the input to
            // idle, so an error also ends the editing state.
            @Override // com.velveria.oc.m01.view.widget.ReviewListRecyclerview.ReviewAllCallBack
            public void onError(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5007895, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                EventBus.getDefault().post(commentBottomBean.getId(), "DETAIL_COMMENT_ADD");
                String string = M01Application.getInstance3().getResources().getString(R.string.wirtting);
                editText.setHint(string);
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.clearFocus();
                DetailBottomBarLayout bottomBar = detailBottomBarLayout;
                if (bottomBar != null) {
                    bottomBar.cancelEditing();
                }
            }
        });
    }

    public static void setAttentionDetailVisible(AttentionButton attentionButton, boolean attention) {
        if (PatchProxy.proxy(new Object[]{attentionButton, new Byte(attention ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5007902, new Class[]{AttentionButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Either value of attention shows the button and passes attention on. A null button is ignored.
        if (attention) {
            if (attentionButton != null) {
                ViewUtils.setViewVisibility(attentionButton, View.VISIBLE);
                attentionButton.setDetailAttention(attention);
                return;
            }
            return;
        }
        if (attentionButton != null) {
            ViewUtils.setViewVisibility(attentionButton, View.VISIBLE);
            attentionButton.setDetailAttention(attention);
        }
    }

    /**
     * Unlike setAttentionDetailVisible, this neither checks for null nor changes visibility; a
     * null button throws.
     */
    public static void setDetailAttention(AttentionButton attentionButton, boolean attention) {
        if (PatchProxy.proxy(new Object[]{attentionButton, new Byte(attention ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5007903, new Class[]{AttentionButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        attentionButton.setDetailAttention(attention);
    }

    public static void setTitleText(TextView textView, String title) {
        // A blank title returns before any change, so the view keeps whatever text it showed
        // before.
        if (PatchProxy.proxy(new Object[]{textView, title}, null, changeQuickRedirect, true, 5007912, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported || StringUtils2.isBlank(title)) {
            return;
        }
        // The title is turned into an emoji-spanned string with arguments 0 and 60 before display.
        textView.setText(EmojiSpanHelper.createEmojiStringWithWidth(M01Application.getInstance3(), title, 0, 60));
    }

    /**
     * Calls setAttention rather than setDetailAttention on the button; a null button throws.
     */
    public static void setAttention(AttentionButton attentionButton, boolean attention) {
        if (PatchProxy.proxy(new Object[]{attentionButton, new Byte(attention ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5007901, new Class[]{AttentionButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        attentionButton.setAttention(attention);
    }

    public static void setGraphicDescription(TextView textView, GraphicDetails graphicDetails, RichTextHelper.LinkClickListener linkClickListener) {
        if (PatchProxy.proxy(new Object[]{textView, graphicDetails, linkClickListener}, null, changeQuickRedirect, true, 5007915, new Class[]{TextView.class, GraphicDetails.class, RichTextHelper.LinkClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // getDescriptionHandled must be non-null because trim is called on it. When the trimmed
        // value is blank, the trimmed content is used instead, and that must be non-null too.
        String descriptionHandled = graphicDetails.getDescriptionHandled().trim();
        // The chosen text is parsed against the entry's URL rules and then bound as linked text,
        // with taps going to linkClickListener.
        ExpandableTextLinkHelper.buildLinkedText(ExpandableTextLinkHelper.parseContent(StringUtils2.isBlank(descriptionHandled) ? graphicDetails.getContent().trim() : descriptionHandled, graphicDetails.getUrlRules()), textView, linkClickListener);
    }

    public static void setProductDescription(TextView textView, ProductDetailRes productDetailRes, RichTextHelper.LinkClickListener linkClickListener) {
        if (PatchProxy.proxy(new Object[]{textView, productDetailRes, linkClickListener}, null, changeQuickRedirect, true, 5007913, new Class[]{TextView.class, ProductDetailRes.class, RichTextHelper.LinkClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Not trimmed here, unlike the graphic and recommend variants; a blank handled description
        // falls back to the raw description.
        String descriptionHandled = productDetailRes.getDescriptionHandled();
        if (StringUtils2.isBlank(descriptionHandled)) {
            descriptionHandled = productDetailRes.getDescription();
        }
        // Only a null or empty result hides the view. A description of spaces only is not empty,
        // so the view stays visible with that text.
        if (TextUtils.isEmpty(descriptionHandled)) {
            ViewUtils.setViewVisibility(textView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(textView, View.VISIBLE);
            ExpandableTextLinkHelper.buildLinkedText(ExpandableTextLinkHelper.parseContent(descriptionHandled, productDetailRes.getUrlRule()), textView, linkClickListener);
        }
    }

    /**
     * Same rule as setGraphicDescription: trimmed handled description first, then trimmed
     * description; both getters must return non-null.
     */
    public static void setRecommendDescription(TextView textView, RecommedBean recommedBean, RichTextHelper.LinkClickListener linkClickListener) {
        if (PatchProxy.proxy(new Object[]{textView, recommedBean, linkClickListener}, null, changeQuickRedirect, true, 5007914, new Class[]{TextView.class, RecommedBean.class, RichTextHelper.LinkClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        String descriptionHandled = recommedBean.getDescriptionHandled().trim();
        ExpandableTextLinkHelper.buildLinkedText(ExpandableTextLinkHelper.parseContent(StringUtils2.isBlank(descriptionHandled) ? recommedBean.getDescription().trim() : descriptionHandled, recommedBean.getUrlRules()), textView, linkClickListener);
    }

    public static void bindUserAvatar(UniversalView universalView, ProductDetailRes productDetailRes, String from, Context context) {
        if (PatchProxy.proxy(new Object[]{universalView, productDetailRes, from, context}, null, changeQuickRedirect, true, 5007904, new Class[]{UniversalView.class, ProductDetailRes.class, String.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The default avatar drawable is passed as the request code, the user's avatar string as
        // the local path, and the image is requested at 160 by 160.
        ImageOptions imageOptions = new ImageOptions(3);
        imageOptions.setRequestCode(R.drawable.hd_default_avatar);
        imageOptions.setLocalPath(productDetailRes.getUserInfoVo().getAvatar());
        imageOptions.setImageSize(new ImageSize(160, 160));
        universalView.preloadImage(imageOptions);
        // Replaces any earlier click listener on the view. The detail and from are captured for use
        // when the click happens.
        universalView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                DetailViewUtils.onAvatarClick(context, productDetailRes, from, view);
            }
        });
    }

    /**
     * Returns a new list with one VoteOption per option, in order, using the position as the
     * option's index; no options gives an empty list.
     */
    public static List<VoteOption> getVoteOptionList(GraphicDetails graphicDetails) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{graphicDetails}, null, changeQuickRedirect, true, 5007908, new Class[]{GraphicDetails.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList options = new ArrayList();
        if (CollectionUtils.isListEmpty(graphicDetails.getVoteOptions())) {
            return options;
        }
        for (int i = 0; i < graphicDetails.getVoteOptions().size(); i++) {
            GraphicDetails.VoteOptionsRes voteOptionsRes = graphicDetails.getVoteOptions().get(i);
            // Voter avatars are included only when the user preference allows it. With it on,
            // missing voter info becomes an empty list; with it off, the voter list is null. For
            // example, 3 options with the preference off give three VoteOptions, each with a null
            // voter list.
            options.add(new VoteOption(i, voteOptionsRes.getContent(), voteOptionsRes.getUrl(), voteOptionsRes.isSelected(), voteOptionsRes.getHeadCount(), UserManager.getInstance().getUserPreferences().isShowVoteUsers() ? voteOptionsRes.getVoteUserInfos() != null ? buildVoteUsers(voteOptionsRes.getVoteUserInfos()) : new ArrayList<>() : null));
        }
        return options;
    }

    /**
     * Keeps only each voter's avatar; an empty or null input gives an empty list.
     */
    private static List<VoteUser> buildVoteUsers(List<GraphicDetails.VoteOptionsRes.VoteUserInfoRes> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 5007909, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList voteUsers = new ArrayList();
        if (CollectionUtils.isListEmpty(list)) {
            return voteUsers;
        }
        for (GraphicDetails.VoteOptionsRes.VoteUserInfoRes voteUserInfoRes : list) {
            voteUsers.add(new VoteUser(voteUserInfoRes.getAvatar()));
        }
        return voteUsers;
    }

    /**
     * Visibility rules: types 107 and 108 hide both views. For type 1, status 6 hides both; any
     * other status shows imageView and leaves picButton as it was. For other types, status 3 or 4
     * hides both. Otherwise imageView is shown, and picButton is hidden for types 6, 7, 8, 9 and
     * 11 and shown for all others. A null detail leaves both views unchanged.
     */
    public static void updateActionButtons(ProductDetailRes productDetailRes, ImageView imageView, ImageView picButton) {
        if (PatchProxy.proxy(new Object[]{productDetailRes, imageView, picButton}, null, changeQuickRedirect, true, 5007916, new Class[]{ProductDetailRes.class, ImageView.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (productDetailRes == null) {
            return;
        }
        // Type, status and editorial are copied into a ShareModel and only its fields are read
        // below.
        ShareModel shareModel = new ShareModel();
        shareModel.type = productDetailRes.getType();
        shareModel.status = productDetailRes.getStatus();
        shareModel.editorial = productDetailRes.getEditorial();
        // Type 107 is checked before type 1, and 108 after it, but each check returns, so their
        // order does not change the outcome.
        if (shareModel.type == 107) {
            ViewUtils.setViewVisibility(imageView, View.GONE);
            ViewUtils.setViewVisibility(picButton, View.GONE);
            return;
        }
        if (shareModel.type == 1) {
            int status = shareModel.status;
            // Status 4 shows imageView here, the same as any other status except 6, and picButton
            // is left unchanged in both cases.
            if (status == 4) {
                ViewUtils.setViewVisibility(imageView, View.VISIBLE);
                return;
            } else {
                if (status == 6) {
                    ViewUtils.setViewVisibility(imageView, View.GONE);
                    ViewUtils.setViewVisibility(picButton, View.GONE);
                    return;
                }
                ViewUtils.setViewVisibility(imageView, View.VISIBLE);
                return;
            }
        }
        if (shareModel.type == 108) {
            ViewUtils.setViewVisibility(imageView, View.GONE);
            ViewUtils.setViewVisibility(picButton, View.GONE);
            return;
        }
        // For types other than 1, 107 and 108, status 4 falls to the lines below and hides both
        // views; status 3 goes to the editorial check.
        if (shareModel.status != 3) {
            if (shareModel.status != 4) {
                if (shareModel.type == 6 || shareModel.type == 7 || shareModel.type == 8 || shareModel.type == 9 || shareModel.type == 11) {
                    ViewUtils.setViewVisibility(picButton, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(picButton, View.VISIBLE);
                }
                ViewUtils.setViewVisibility(imageView, View.VISIBLE);
                return;
            }
            ViewUtils.setViewVisibility(imageView, View.GONE);
            ViewUtils.setViewVisibility(picButton, View.GONE);
            return;
        }
        // Both branches hide the two views; the editorial flag only changes the order in which
        // they are hidden.
        if (shareModel.editorial) {
            ViewUtils.setViewVisibility(picButton, View.GONE);
            ViewUtils.setViewVisibility(imageView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(imageView, View.GONE);
            ViewUtils.setViewVisibility(picButton, View.GONE);
        }
    }
}
