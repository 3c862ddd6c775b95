/*
 * Shows one feed item's comment area: up to two hot comments from the item's data, the current
 * user's avatar row as an entry point, and the comment the user has just sent. setProductId binds
 * a RecommedBean, stores its id as productId and makes the avatar row and emoji icon open a
 * CommentDialog. The dialog's send callback goes through onCommentSent or onEmojiCommentSent to
 * sendComment, which builds an AddCommentReq and passes it to CommentCommandImpl. On success the
 * widget shows the user's nickname and text, updates the bean's status and count, caches the
 * request, posts a sync event on the EventBus and dismisses the dialog. sendComment reads
 * productId, which only setProductId sets.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.ResultsBean;
import com.jalsania.data.bean.AllCommentBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.emoji.EmoticonRegistry;
import com.prilania.preview.helper.CommentDraftCache;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.command.CommentCommandImpl;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.view.widget.CommentDialog;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.velveria.oc.m01.view.widget.skeleton.SkeletonBuilder;
import com.velveria.oc.m01.view.widget.skeleton.SkeletonScreen2;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import org.simple.eventbus.EventBus;

import image.ImageOptions;
import image.ImageSize;

/**
 * All three constructors end in initView, so the layout is inflated and bound however the widget
 * is created.
 */
public class RecommendCommentWidget extends FrameLayout {
    /**
     * Passed to PatchProxy.proxy at the start of each method here; whenever the returned result's
     * isSupported() is true, that method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both dialog-opening methods add the dialog under this tag and refuse to open another while a
     * fragment with it exists.
     */
    public  static final String COMMENT_DIALOG_TAG = "CommentKeyBoardDialog";
    /**
     * Also the host view for skeletonScreen, which setCommends shows over it while no hot comments
     * have arrived.
     */
    @BindView(R.id.cl_hot_comment)
    public View mHotCommentView;
    /**
     * Avatar row: tapping it opens the plain-text dialog, loadAvatar shows it, and a successful
     * send hides it.
     */
    @BindView(R.id.cl_comment)
    View mCommentView;
    /**
     * Holds the current user's nickname beside their own sent comment, not a hot comment author.
     */
    @BindView(R.id.tv_comment_name3)
    TextView mTvCommentName;
    @BindView(R.id.tv_comment_name33)
    TextView mTvCommentName33;
    @BindView(R.id.tv_comment_content3)
    ExpandableTextView mTvCommentContent;
    /**
     * Fields ending in 1 form the first hot-comment slot and those ending in 2 the second;
     * setCommendStatus shows or hides each slot's three views together.
     */
    @BindView(R.id.tv_comment_name1)
    TextView mTvCommentName1;
    @BindView(R.id.tv_comment_name11)
    TextView mTvCommentName11;
    @BindView(R.id.tv_comment_content1)
    ExpandableTextView mTvCommentContent1;
    @BindView(R.id.tv_comment_name2)
    TextView mTvCommentName2;
    @BindView(R.id.tv_comment_name22)
    TextView mTvCommentName22;
    @BindView(R.id.tv_comment_content2)
    ExpandableTextView mTvCommentContent2;
    @BindView(R.id.iv_recommend_user_img)
    UniversalView mUniversalView;
    /**
     * Block showing the user's own sent comment; made visible after a successful send.
     */
    @BindView(R.id.cl_sended_commend)
    public View mSendCommendView;
    @BindView(R.id.iv_emoji)
    ImageView mEmoji;

    private SkeletonScreen2 skeletonScreen;
    /**
     * One options object reused by every loadAvatar call, which overwrites its size, placeholder
     * and local path each time.
     */
    private ImageOptions imageOptions = new ImageOptions(3);
    /**
     * Most recently created dialog; the send success callback clears and dismisses it.
     */
    private CommentDialog commentDialog;
    /**
     * The bound item's id as text; used as articleId for sends and passed to each new
     * CommentDialog.
     */
    private String productId;
    private CommentCommandImpl commandModel;

    public RecommendCommentWidget(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RecommendCommentWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendCommentWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Send callback for the plain-text dialog; the bean is the one captured when the dialog was
     * opened, so the comment goes to that item even if the widget has since been rebound.
     */
    private void onCommentSent(RecommedBean bean, String comment, String emoticonId ) {
        if (PatchProxy.proxy(new Object[]{bean, comment, emoticonId}, this, changeQuickRedirect, false, 5011634,
                new Class[]{RecommedBean.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        sendComment(comment, emoticonId, bean);
    }

    /**
     * The click is tracked before the proxy and privacy checks, so it is recorded even when no
     * dialog opens.
     */
    private void showCommentDialog(RecommedBean bean, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{bean, view}, this, changeQuickRedirect, false, 5011633,
                new Class[]{RecommedBean.class, View.class}, void.class).isSupported) {
            return;
        }
        if (!PrivacyAgreementHelper.checkPrivacyAgreed(getContext())) {
            return;
        }
        // getContext() must be a FragmentActivity, otherwise this cast throws ClassCastException.
        FragmentActivity activity = (FragmentActivity) getContext();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Runs queued transactions first so a dialog added by an earlier commitAllowingStateLoss
        // that has not executed yet is found by the tag check below.
        fragmentManager.executePendingTransactions();
        // only one comment dialog may be shown at a time
        if ((commentDialog != null && commentDialog.isAdded()) || fragmentManager.findFragmentByTag(COMMENT_DIALOG_TAG) != null)
            return;
        commentDialog = new CommentDialog(productId, (comment, emoticonId) -> {
            this.onCommentSent(bean, comment, emoticonId);
        });
        // The only difference from the emoji variant: this dialog opens with the emoji panel
        // hidden.
        commentDialog.setShowEmoji( false );
        commentDialog.setSoftIntercept(false);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(commentDialog, COMMENT_DIALOG_TAG);
        // commitAllowingStateLoss does not throw if the activity has already saved its state, but
        // the dialog may then not be restored.
        ft.commitAllowingStateLoss();
        ft.show(commentDialog);
    }

    private void onEmojiCommentSent(RecommedBean bean, String comment, String emoticonId ) {
        if (PatchProxy.proxy(new Object[]{bean, comment, emoticonId}, this, changeQuickRedirect, false, 5011632,
                new Class[]{RecommedBean.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        sendComment(comment, emoticonId, bean);
    }

    /**
     * Opened from the emoji icon; same duplicate guard and flow as showCommentDialog, but the
     * dialog starts with the emoji panel shown.
     */
    private void showEmojiCommentDialog(RecommedBean bean, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{bean, view}, this, changeQuickRedirect, false, 5011631,
                new Class[]{RecommedBean.class, View.class}, void.class).isSupported) {
            return;
        }
        if (!PrivacyAgreementHelper.checkPrivacyAgreed(getContext())) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) getContext();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.executePendingTransactions();
        // only one comment dialog may be shown at a time
        if ((commentDialog != null && commentDialog.isAdded()) || fragmentManager.findFragmentByTag(COMMENT_DIALOG_TAG) != null)
            return;
        commentDialog = new CommentDialog(productId, (comment, emoticonId) -> {
            this.onEmojiCommentSent(bean, comment, emoticonId);
        });
        commentDialog.setShowEmoji( true );
        commentDialog.setSoftIntercept(false);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(commentDialog, COMMENT_DIALOG_TAG);
        ft.commitAllowingStateLoss();
        ft.show(commentDialog);
    }

    /**
     * Each slot is shown only when its name is non-empty, so a FeedCommend with name1 set and
     * name2 empty shows slot one and hides slot two; a null argument hides both.
     */
    private void setCommendStatus(RecommedBean.FeedCommend feedCommend) {
        if (PatchProxy.proxy(new Object[]{feedCommend}, this, changeQuickRedirect, false, 5011620,
                new Class[]{RecommedBean.FeedCommend.class}, void.class).isSupported) {
            return;
        }
        if (feedCommend != null && !TextUtils.isEmpty(feedCommend.getCommendName1())) {
            mTvCommentName1.setText(feedCommend.getCommendName1());
            mTvCommentContent1.setContent(feedCommend.getCommendContent1());
            mTvCommentName1.setVisibility(VISIBLE);
            mTvCommentName11.setVisibility(VISIBLE);
            mTvCommentContent1.setVisibility(VISIBLE);
        } else {
            mTvCommentName1.setVisibility(GONE);
            mTvCommentName11.setVisibility(GONE);
            mTvCommentContent1.setVisibility(GONE);
        }
        if (feedCommend != null && !TextUtils.isEmpty(feedCommend.getCommendName2())) {
            mTvCommentName2.setText(feedCommend.getCommendName2());
            mTvCommentContent2.setContent(feedCommend.getCommendContent2());
            mTvCommentName2.setVisibility(VISIBLE);
            mTvCommentName22.setVisibility(VISIBLE);
            mTvCommentContent2.setVisibility(VISIBLE);
        } else {
            mTvCommentName2.setVisibility(GONE);
            mTvCommentName22.setVisibility(GONE);
            mTvCommentContent2.setVisibility(GONE);
        }
    }
    /**
     * Hides the avatar row that opens the comment dialog.
     */
    public void hideCommentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011627, new Class[0], void.class).isSupported) {
            return;
        }
        mCommentView.setVisibility(GONE);
    }
    /**
     * Has the same effect as hideSendCommendLayout: both set mSendCommendView to GONE.
     */
    public void hideSendCommendView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011628, new Class[0], void.class).isSupported) {
            return;
        }
        mSendCommendView.setVisibility(GONE);
    }
    /**
     * Hides the hot-comment container, which also covers the skeleton bound to it.
     */
    public void hideHotCommentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011625, new Class[0], void.class).isSupported) {
            return;
        }
        mHotCommentView.setVisibility(GONE);
    }

    public void hideSendCommendLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011630, new Class[0], void.class).isSupported) {
            return;
        }
        mSendCommendView.setVisibility(GONE);
    }

    /**
     * Binding must follow inflation because ButterKnife looks the ids up in the inflated tree, and
     * the skeleton is built after binding because it needs mHotCommentView to be set.
     */
    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5011617,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_recommend_comment, this, true);
        ButterKnife.bind(this);
        commandModel = new CommentCommandImpl();
        skeletonScreen = SkeletonBuilder.bind(mHotCommentView)
                .setLayoutRes(R.layout.widget_feed_commend_sitemap)
                .build();
    }

    /**
     * Sends with parentId, rootId and toAccountId all "0"; articleId is productId and type comes
     * from the bean, so setProductId must have run for articleId to be set.
     */
    public void sendComment(String content, String emoticonId, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{content, emoticonId, recommedBean}, this, changeQuickRedirect, false, 5011621,
                new Class[]{String.class, String.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        AddCommentReq addCommentReq = new AddCommentReq();
        addCommentReq.articleId = productId;
        addCommentReq.comment = content;
        addCommentReq.parentId = "0";
        addCommentReq.rootId = "0";
        addCommentReq.toAccountId = "0";
        addCommentReq.type = recommedBean.getType();
        addCommentReq.emojiId = emoticonId;
        // The request carries both the emoticon id and the description the registry returns for
        // it.
        String emojiName = EmoticonRegistry.getDescription(emoticonId);
        addCommentReq.emojiName = emojiName;

        // Wrapper handed to the command model; content_type repeats the bean's type as a string,
        // e.g. type 3 becomes "3".
        AllCommentBean bean = new AllCommentBean();
        bean.setAddCommentReq(addCommentReq);
        bean.setId(productId);
        bean.setRefresh(false);
        bean.setContent_type("" + recommedBean.getType());
        bean.setPage_id("99900004");

        // commandModel is created only in initView, so nothing is sent if that body was skipped.
        if (commandModel != null) {
            commandModel.addComment(bean, new ResponseCallbacks.CommentCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // A failed send changes nothing in the widget, and the dialog stays open because
                // only onSuccess dismisses it.
                @Override
                public void onFailure(BaseResponse<ResultsBean> data) {

                }

                @Override
                public void onSuccess(BaseResponse<ResultsBean> data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5011616,
                            new Class[]{BaseResponse.class}, void.class).isSupported) {
                        return;
                    }

                    //这里评论是要有值的，所以，不能为空。
                    if(TextUtils.isEmpty( content ) && TextUtils.isEmpty( emoticonId )){
                    }else{
                        // Status 2 is what setProductId checks to redraw the sent comment when
                        // this bean is bound again; the count goes up by one, e.g. 5 becomes 6.
                        recommedBean.setShowCommentStatus(2);
                        int commentSum = recommedBean.getCommentSum();
                        recommedBean.setCommentSum(commentSum + 1);

                        // Swaps the avatar entry row for the sent-comment block, so the user sees
                        // their comment instead of the input prompt.
                        mSendCommendView.setVisibility(VISIBLE);
                        mTvCommentContent.setVisibility(VISIBLE);
                        mTvCommentName.setVisibility(VISIBLE);
                        mTvCommentName33.setVisibility(VISIBLE);
                        mCommentView.setVisibility(GONE);

                        String nickname = UserManager.getInstance().getUserPreferences().getNickname();
                        mTvCommentName.setText(nickname);

                        // A description that is empty or the literal "null" counts as no emoji;
                        // the bean then stores "" so a later setProductId also takes the
                        // plain-text branch.
                        String emojiDescription = EmoticonRegistry.getDescription(emoticonId);
                        if(!TextUtils.isEmpty( emojiDescription ) && !emojiDescription.equals( "null" )){
                            recommedBean.setCommentContent(content);
                            // The bean's emoji field receives the description, not the raw
                            // emoticon id, and setProductId passes it straight to
                            // setTextWithSuffix.
                            recommedBean.setCommentEmojiId(emojiDescription);
                            mTvCommentContent.setTextWithSuffix(content, emojiDescription);
                        } else {
                            recommedBean.setCommentContent(content);
                            recommedBean.setCommentEmojiId("");
                            mTvCommentContent.setContent(content);
                        }
                        // Saves the request that was just sent to CommentDraftCache.
                        CommentDraftCache.getInstance().saveComment(addCommentReq);

                        // A second AllCommentBean, shadowing the request wrapper, carries only the
                        // item id and the new count for listeners of the "event_sync_state" tag.
                        AllCommentBean bean = new AllCommentBean();
                        bean.setId(recommedBean.getId() + "");
                        bean.setCount(recommedBean.getCommentSum());
                        EventSyncStateBean syncStateBean = new EventSyncStateBean();
                        syncStateBean.setEventType(EventStateType.AddComment);
                        syncStateBean.setCommentBean(bean);
                        EventBus.getDefault().post(syncStateBean, "event_sync_state");
                        // The dialog is cleared before dismissal so its input is empty if it is
                        // shown again.
                        if (commentDialog != null) {
                            commentDialog.clearCommentLayout();
                            commentDialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * Adds only the proxy check before the framework's own attach handling.
     */
    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011622, new Class[0], void.class).isSupported) {
            return;
        }
        super.onAttachedToWindow();
    }

    /**
     * Adds only the proxy check before the framework's own detach handling.
     */
    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011623, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
    }

    /**
     * With no stored avatar path the default drawable is set directly; otherwise the path is
     * loaded at 120 by 120 with that drawable as placeholder. The avatar row becomes visible
     * either way.
     */
    public void loadAvatar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011626, new Class[0], void.class).isSupported) {
            return;
        }
        String localPath = UserManager.getInstance().getUserPreferences().getAvatar();
        imageOptions.setImageSize(new ImageSize(120, 120));
        imageOptions.setRequestCode(R.drawable.hd_default_avatar);
        if (TextUtils.isEmpty(localPath)) {
            mUniversalView.setImageResource(R.drawable.hd_default_avatar);
        } else {
            imageOptions.setLocalPath(localPath);
            mUniversalView.preloadImage(imageOptions);
        }
        mCommentView.setVisibility(VISIBLE);
    }

    /**
     * Unlike showHotCommentView, also shows the sent-comment block with its name and content
     * views.
     */
    public void showHotCommentViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011629, new Class[0], void.class).isSupported) {
            return;
        }
        mHotCommentView.setVisibility(VISIBLE);
        mSendCommendView.setVisibility(VISIBLE);
        mTvCommentContent.setVisibility(VISIBLE);
        mTvCommentName.setVisibility(VISIBLE);
        mTvCommentName33.setVisibility(VISIBLE);
    }

    public void showHotCommentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011624, new Class[0], void.class).isSupported) {
            return;
        }
        mHotCommentView.setVisibility(VISIBLE);
    }

    /**
     * A null argument shows the skeleton and leaves the slots untouched; a non-null one hides the
     * skeleton and fills or hides each slot.
     */
    public void setCommends(RecommedBean.FeedCommend feedCommend) {
        if (PatchProxy.proxy(new Object[]{feedCommend}, this, changeQuickRedirect, false, 5011619,
                new Class[]{RecommedBean.FeedCommend.class}, void.class).isSupported) {
            return;
        }
        if (feedCommend == null) {
            skeletonScreen.show();
        } else {
            skeletonScreen.hide();
            setCommendStatus(feedCommend);
        }
    }

    /**
     * Rebinding replaces both click listeners, so dialogs always open for the last bound bean. The
     * id becomes text by concatenation, e.g. 42 gives "42". mSendCommendView and mCommentView keep
     * whatever visibility they already had.
     */
    public void setProductId(RecommedBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5011618,
                new Class[]{RecommedBean.class}, void.class).isSupported) {
            return;
        }
        this.productId = bean.getId() + "";
        mCommentView.setOnClickListener((view) -> showCommentDialog(bean, view));
        mEmoji.setOnClickListener((view) -> showEmojiCommentDialog(bean, view));
        setCommendStatus(bean.getFeedCommend());
        if (bean.getShowCommentStatus() == 2) {
            String commentContent = bean.getCommentContent();
            String emojiName = bean.getCommentEmojiId();

            // Same empty and "null" check as the send path, so a stored emoji description is shown
            // as a suffix after the text.
            if(!TextUtils.isEmpty( emojiName ) && !emojiName.equals( "null" )){
                mTvCommentContent.setTextWithSuffix(commentContent, emojiName);
            } else {
                mTvCommentContent.setContent(commentContent);
            }

            String nickname = UserManager.getInstance().getUserPreferences().getNickname();
            mTvCommentName.setText(nickname);
            mTvCommentName.setVisibility(VISIBLE);
            mTvCommentName33.setVisibility(VISIBLE);
        } else {
            // Clears leftover text from a previously bound bean, since list rows may be reused for
            // other items.
            mTvCommentContent.setContent("");
            mTvCommentName.setVisibility(GONE);
            mTvCommentName33.setVisibility(GONE);
        }
    }

}
