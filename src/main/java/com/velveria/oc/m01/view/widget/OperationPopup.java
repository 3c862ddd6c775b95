/*
 * Builds and runs a full-screen bottom sheet of share and operation actions for one piece of
 * community content. A caller constructs it with an Activity and an Operation, which picks the
 * rows to show. It then binds the content with bindProductDetail, bindRecommend or bindModel, each
 * of which fills the shared ShareModel and runs refreshButtons to set every item's label and
 * visibility, and finally calls showAt or show4. Every click handler reads that model when tapped.
 * Follow, collect and delete go through the command objects and the loading dialog, while the
 * share items build chat, Moments or Weibo messages, copy the link, open the contact picker,
 * report or poster screens, or download the video. Most actions end in dismiss3, which fades the
 * mask and slides the sheet out before dismissing the window and unregistering from the EventBus;
 * release does the same teardown without animation.
 */
package com.velveria.oc.m01.view.widget;

import com.jalsania.base.widget.LoadingDialog;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apierror.ApiErrorUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.requestbody.AttentionReq;
import com.jalsania.community.entity.requestbody.CollectReq;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventCollectBean;
import com.jalsania.data.bean.EventShareBean;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.loginsharelib.LoginShareManager;
import com.jalsania.loginsharelib.core.WeiboLoginPlatform;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.AppConstants;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.video.businessutils.BitmapUtils;
import com.velveria.oc.video.businessutils.ShareUtils;
import com.velveria.oc.m01.chat.bean.ShareMessageBean;
import com.velveria.oc.m01.chat.contact.ContactActivity;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.m01.common.util.AppEnvUtils;
import com.velveria.oc.sharing.helper.ContentPublishHelper;
import com.velveria.oc.sharing.helper.ShareUrlHelper;
import com.velveria.oc.sharing.helper.ShortLinkHelper;
import com.velveria.oc.sharing.helper.VideoDownloadHelper;
import com.velveria.oc.m01.model.ShareModel;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.command.CollectFavorCommandImpl;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.model.command.UserRelationCommand;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;
import com.prilania.android.reactnative.RNInitHelper;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.android.ImageUtils;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import bitmaputil.ThumbnailCompressor;

/**
 * One instance serves one sheet and keeps the Activity until release. The constructor registers it
 * with the default EventBus, and it is unregistered only when the hide animation ends while the
 * window is still showing, or in release.
 */
public class OperationPopup {

    /**
     * 处理上下文环境的activity
     */
    private Activity activity;
    /**
     * 弹出窗口
     */
    private final PopupWindow popupWindow;
    /**
     * Sends follow and unfollow requests for model.accountId; the result callback flips
     * model.attention.
     */
    private final UserRelationCommand attentionCommand;
    /**
     * Used both for collect toggles and for deleting content; deleteProduct sets an operate flag
     * on it before each delete.
     */
    private final CollectFavorCommandImpl collectCommand;
    /**
     * 执行弹出动画的主布局
     */
    private LinearLayout mainLayout;
    /**
     * 第X个
     */
    private int position = 0;
    /**
     * 根view
     */
    private final View contentView;

    /**
     * When true, refreshButtons calls hideExtraActions at the end of its final branch, so collect,
     * delete, report, follow and poster end up hidden for types that reach that branch.
     */
    private boolean topicType;

    /**
     * Page id copied into the follow, collect and report events; stays null unless setPageId or
     * setServerId runs first.
     */
    private String serverId;

    /**
     * The follow icon, follow text, collect icon and collect text are rewritten by refreshButtons
     * from model.attention and model.collect, so they swap between follow/unfollow and
     * collect/uncollect after each successful toggle.
     */
    private ImageView followIcon;
    private TextView followText;
    private ImageView collectIcon;
    private TextView collectText;

    /**
     * 第一层操作布局
     */
    private LinearLayout operationLayout;
    /**
     * 分享布局
     */
    private LinearLayout shareLayout;
    /**
     * These action items are shown or hidden per content type and status in refreshButtons, and
     * initViews gives all of them one shared width.
     */
    private LinearLayout followLayout;
    private LinearLayout report;
    private LinearLayout collect;
    private LinearLayout mLLDelete;
    private LinearLayout mLLEdit;

    /**
     * Copy and lixiang are plain Views because only their visibility and click listener are used.
     */
    private View copyLayout;
    private View lixiangLayout;
    private LinearLayout downloadLayout;

    /**
     * The dimmed mask behind the sheet. Tapping it dismisses the sheet; onDismiss hides it again
     * however the window closes, and showAnimation fades it back in.
     */
    private FrameLayout fragment;
    /**
     * 分享对话框
     */
    private CustomDialog shareDialog;

    /**
     * Created in the constructor and never reassigned, so shareToWeibo can use it to check for the
     * Weibo app and to send the message.
     */
    private final WeiboLoginPlatform shareCore;

    /**
     * Holds the dialog made by the latest showLoading or showLoadingMessage call; hideLoading
     * dismisses only this one.
     */
    public LoadingDialog loadingDialog;

    /**
     * Set true only by showLoadingMessage and false by hideLoading.
     */
    public boolean loadingShowing;

    /**
     * Optional; after a successful collect toggle it is called with the new collect state.
     */
    private CollectCallback collectCallback;

    /**
     * 更新主截面list
     */
    private int adapterIndex;
    /**
     * 删除成功后是否关闭activity
     */
    private boolean finishOnDelete;

    /**
     * Set by hideActions and never reset. While true, refreshButtons skips its owner and non-owner
     * visibility branches, so the items hideActions hid stay hidden in those cases.
     */
    private boolean actionsHidden;

    /**
     * Created on the first loading call with cancelable settings, then reused with only its
     * message changed.
     */
    private LoadingDialog.Builder loadingBuilder;

    /**
     * 是不是关注界面
     */
    private boolean attentionFragment;

    /**
     * Only refreshButtons' type 108 branch changes this item: it is shown when
     * model.publicShareContent is non-empty.
     */
    private LinearLayout ll_share_public;

    /**
     * Poster item; sharePoster only opens a poster when bindProductDetail supplied the detail.
     */
    private LinearLayout ll_share_poster;

    /**
     * 作品id
     */
    private String productId;
    /**
     * 内容类型
     */
    private String contentType;

    /**
     * 是不是问答详情页面
     */
    private boolean detailQuestionMain;

    /**
     * 商品的信息
     */
    private ProductDetailRes productDetail;
    /**
     * 推荐的信息
     */
    private RecommedBean recommendBean;

    /**
     * The content every action reads. It stays null until a bind method runs; refreshButtons,
     * requestAttention, requestCollect and shareToContacts do nothing when it is null.
     */
    private ShareModel model;


    /**
     * 要弹出的地方在哪个区域
     */
    public enum Operation {
        /**
         * Read by refreshLayoutVisibility: SHARE shows only the share row, OPERATION only the
         * operation row, SHAREANDOPERATION both.
         */
        SHARE,
        OPERATION,
        SHAREANDOPERATION,
    }

    /**
     * 要弹出的地方在哪个区域
     */
    private Operation operation;

    /**
     * When true, a non-owner's follow item in refreshButtons' last branch becomes INVISIBLE,
     * keeping its space, and disabled. It must be set before a bind method, since binding is what
     * runs refreshButtons.
     */
    public void setDetailQuestionMain(boolean detailQuestionMain) {
        this.detailQuestionMain = detailQuestionMain;
    }


    /**
     * 构造器
     * 就原来的逻辑来说,这里包含着三个操作项,分享,操作,分享和操作
     * 分享布局里面的所有东西会显示出来,操作布局的东西都不显示
     * 操作布局里的东西都会显示出来,分享布局的东西都不显示
     * 带着这样两个布局
     *
     * @param mContext  添加页面的environment content
     * @param operation 判断要添加到哪个页面的
     */
    @SuppressLint("InflateParams")
    public OperationPopup(Context mContext, Operation operation) {
        //上下文
        this.activity = (Activity) mContext;
        // mContext must be an Activity, or the cast throws ClassCastException. The Activity
        // supplies strings, dialogs and the decor view the window attaches to.
        this.operation = operation;
        // The Weibo platform needs the Activity, so it is built before the views.
        shareCore = new WeiboLoginPlatform(activity);
        //提供界面
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_operation_pop, null);
        //填充界面
        initViews(contentView);
        //弹出窗口
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The window covers the whole screen so the mask can dim everything; the resize input mode
        // lets the content adjust if a soft keyboard appears.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The window neither takes focus nor closes on outside touches; closing is driven by the
        // mask, the cancel button and the action handlers, all through dismiss3.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setContentView(contentView);
        popupWindow.setTouchable(true);
        // Registration must be balanced by the unregister in dismissWithAnimation's end callback
        // or in release.
        EventBus.getDefault().register(this);
        attentionCommand = new UserRelationCommand();
        collectCommand = new CollectFavorCommandImpl();
        //消失
        popupWindow.setOnDismissListener(this::onDismiss);

    }


    //点击事件
    private void onCancelClick(@SuppressWarnings("unused") View v) {
        // The cancel button always runs the animated close, even if the window is not showing;
        // dismissWithAnimation then skips the dismiss.
        dismiss3();
    }

    private void onMaskClick(@SuppressWarnings("unused") View v) {
        // Only animates out when showing, so a tap during or after closing does not start a second
        // hide.
        if (popupWindow.isShowing()) {
            dismiss3();
        }
    }

    private void onDismiss() {
        // Keeps the mask hidden after a dismissal that bypassed the hide animation.
        fragment.setVisibility(View.GONE);
    }

    //请求关注
    private void requestAttention(final boolean attention) {
        // Without a network it only shows a toast and keeps the sheet open. The context passed to
        // the check comes from M01Application.getRefImage().
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getRefImage())) {
            ToastUtils.showShortCentered(activity.getResources().getString(R.string.net_error_tip));
            return;
        }
        // attention is the state before the tap, as initViews passes model.attention. For example,
        // model.attention false means the request follows, and on success model.attention becomes
        // true and the label reads un_follow.
        if (model != null) {
            // The loading dialog covers the request; both callbacks hide it before doing anything
            // else.
            showLoading();
            AttentionReq request = new AttentionReq();
            request.accountId = model.accountId;
            request.type = attention ? 1 : 0;
            // The event bean carries the pre-toggle state, the adapter row index and the page and
            // content type ids, so listeners can update the matching list row.
            EventAttentionBean bean = new EventAttentionBean();
            bean.setAccountId(model.accountId);
            bean.setAttention(attention);
            bean.setPosition(adapterIndex);
            bean.setAccountId(model.accountId);
            bean.setContent_type(contentType);
            bean.setPage_id(getServerId());
            attentionCommand.followUser(bean, new ResponseCallbacks.ObjectCallback() {
                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    hideLoading();
                    // The sheet starts closing before the model flips. refreshButtons then
                    // prepares the labels for the next time this instance is shown.
                    dismiss3();
                    OperationPopup.this.model.attention = !attention;
                    refreshButtons();
                }

                @Override
                public void onFailure(BaseResponse<Object> response) {
                    hideLoading();
                    // Failure leaves the model unchanged; the sheet closes only when the token has
                    // expired.
                    handleResponse(response);
                }
            });
        }
    }

    //请求收藏
    private void requestCollect(boolean collect) {
        // Same network gate as requestAttention. No loading dialog is shown here, so neither
        // callback hides one.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getRefImage())) {
            ToastUtils.showShortCentered(activity.getResources().getString(R.string.net_error_tip));
            return;
        }
        if (model != null) {
            CollectReq request = new CollectReq();
            request.collectType = collect ? 1 : 0;
            request.productId = model.productId;
            EventCollectBean bean = new EventCollectBean();
            // collect is the state before the tap. For example, model.collect true means the
            // request uncollects, and on success model.collect becomes false and collectCallback
            // receives false.
            bean.setCollect(collect);
            bean.setProductId(model.productId);
            bean.setPosition(adapterIndex);
            bean.setPage_id(getServerId());
            bean.setContent_type(contentType);
            collectCommand.toggleCollect(bean, new ResponseCallbacks.ObjectCallback() {
                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    OperationPopup.this.model.collect = !collect;
                    if (collectCallback != null) {
                        // The callback receives the new state, not the one passed in.
                        collectCallback.onCollectResult(!collect);
                    }
                    refreshButtons();
                    dismiss3();
                }

                @Override
                public void onFailure(BaseResponse<Object> response) {
                    // On failure model.collect is unchanged and the sheet stays open unless the
                    // token expired.
                    handleResponse(response);
                }
            });
        }
    }

    //刷新按钮
    private void refreshButtons() {

        // Nothing changes until a model is bound. The checks run in order: type 107, 16, 17, 1,
        // 108, then status 3, status 4, then everything else. So, for example, type 1 with status
        // 3 is decided inside the type 1 branch and never reaches the status 3 branch.
        if (model != null) {
            // The download item starts hidden, and only the type 108 branch and the final branch
            // can show it again.
            ViewUtils.setViewVisibility(downloadLayout, View.GONE);
            // Keeps the productId field in step with the bound model.
            productId = model.productId;
            // The follow label and icon always show the opposite action: unfollow when already
            // following.
            if (model.attention) {
                followText.setText(activity.getString(R.string.un_follow));
                followIcon.setImageDrawable(IconFontUtils.getIconDrawable(activity, R.string.icon_36_quxiaoguanzhu, 36,
                        ContextCompat.getColor(activity, R.color.comm_icon_dark_gray)));
            } else {
                followText.setText(activity.getString(R.string.follow));
                followIcon.setImageDrawable(IconFontUtils.getIconDrawable(activity, R.string.icon_36_guanzhu, 36,
                        ContextCompat.getColor(activity, R.color.comm_icon_dark_gray)));
            }
            if (model.collect) {
                collectText.setText(activity.getString(R.string.un_collect));
                collectIcon.setImageResource(R.drawable.icon_uncollect);
            } else {
                collectText.setText(activity.getString(R.string.collect));
                collectIcon.setImageResource(R.drawable.icon_collect);
            }
            // The current user id decides owner versus non-owner below; an empty id always counts
            // as non-owner.
            String userId = UserManager.getInstance().getUserPreferences().getUserId();
            // Type 107 shows copy and hides every operation item, including download and poster.
            if (model.type == 107) {
                copyLayout.setVisibility(View.VISIBLE);
                followLayout.setVisibility(View.GONE);
                report.setVisibility(View.GONE);
                collect.setVisibility(View.GONE);
                mLLEdit.setVisibility(View.GONE);
                mLLDelete.setVisibility(View.GONE);
                ll_share_poster.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.GONE);
            } else if (model.type == 16) {
                lixiangLayout.setVisibility(View.GONE);
            } else if (model.type == 17) {
                lixiangLayout.setVisibility(View.GONE);
            } else if (model.type == 1) {
                // Status 4 hides the share row and follow and keeps collect and delete; editorial
                // content also gets edit, while non-editorial content hides report.
                if (model.status == 4) {
                    if (model.editorial) {
                        ViewUtils.setViewVisibility(shareLayout, View.GONE);
                        ViewUtils.setViewVisibility(collect, View.VISIBLE);
                        ViewUtils.setViewVisibility(mLLEdit, View.VISIBLE);
                        ViewUtils.setViewVisibility(mLLDelete, View.VISIBLE);
                        ViewUtils.setViewVisibility(followLayout, View.GONE);
                    } else {
                        ViewUtils.setViewVisibility(shareLayout, View.GONE);
                        ViewUtils.setViewVisibility(collect, View.VISIBLE);
                        ViewUtils.setViewVisibility(mLLEdit, View.GONE);
                        ViewUtils.setViewVisibility(mLLDelete, View.VISIBLE);
                        ViewUtils.setViewVisibility(report, View.GONE);
                        ViewUtils.setViewVisibility(followLayout, View.GONE);
                    }
                } else if (model.status == 6) {
                    ViewUtils.setViewVisibility(shareLayout, View.GONE);
                    ViewUtils.setViewVisibility(collect, View.GONE);
                    ViewUtils.setViewVisibility(mLLEdit, View.GONE);
                    ViewUtils.setViewVisibility(followLayout, View.GONE);
                    ViewUtils.setViewVisibility(mLLDelete, View.VISIBLE);
                    ViewUtils.setViewVisibility(ll_share_poster, View.GONE);
                    ViewUtils.setViewVisibility(copyLayout, View.GONE);
                } else if (!actionsHidden) {
                    // The owner of type 1 content sees share, collect and delete, with follow
                    // hidden and disabled. The return leaves the method, since nothing after this
                    // branch applies to type 1.
                    if (!TextUtils.isEmpty(userId) && model.accountId != null && model.accountId.equals(userId)) {
                        //自己写的内容
                        shareLayout.setVisibility(View.VISIBLE);
                        //不能关注自己
                        followLayout.setVisibility(View.GONE);
                        followLayout.setEnabled(false);
                        report.setVisibility(View.GONE);
                        collect.setVisibility(View.VISIBLE);
                        mLLEdit.setVisibility(View.GONE);
                        mLLDelete.setVisibility(View.VISIBLE);
                        return;
                    }
                    //别人的动态
                    shareLayout.setVisibility(View.VISIBLE);
                    followLayout.setVisibility(View.VISIBLE);
                    followLayout.setEnabled(true);
                    collect.setVisibility(View.VISIBLE);
                    report.setVisibility(View.VISIBLE);
                    mLLDelete.setVisibility(View.GONE);
                    mLLEdit.setVisibility(View.GONE);
                }
            } else if (model.type == 108) {
                copyLayout.setVisibility(View.VISIBLE);
                followLayout.setVisibility(View.GONE);
                report.setVisibility(View.GONE);
                collect.setVisibility(View.GONE);
                mLLEdit.setVisibility(View.GONE);
                mLLDelete.setVisibility(View.GONE);
                ll_share_poster.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(model.publicShareContent)) {
                    ll_share_public.setVisibility(View.GONE);
                } else {
                    ll_share_public.setVisibility(View.VISIBLE);
                }
            } else if (model.status == 3) {
                if (model.editorial) {
                    ViewUtils.setViewVisibility(shareLayout, View.GONE);
                    ViewUtils.setViewVisibility(ll_share_poster, View.GONE);
                    ViewUtils.setViewVisibility(copyLayout, View.GONE);
                    ViewUtils.setViewVisibility(collect, View.GONE);
                    ViewUtils.setViewVisibility(mLLEdit, View.VISIBLE);
                    ViewUtils.setViewVisibility(mLLDelete, View.VISIBLE);
                    ViewUtils.setViewVisibility(report, View.GONE);
                    ViewUtils.setViewVisibility(followLayout, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(shareLayout, View.GONE);
                    ViewUtils.setViewVisibility(collect, View.GONE);
                    ViewUtils.setViewVisibility(mLLEdit, View.GONE);
                    ViewUtils.setViewVisibility(mLLDelete, View.VISIBLE);
                    ViewUtils.setViewVisibility(report, View.GONE);
                    ViewUtils.setViewVisibility(followLayout, View.GONE);
                    ViewUtils.setViewVisibility(ll_share_poster, View.GONE);
                    ViewUtils.setViewVisibility(copyLayout, View.GONE);
                }
            } else if (model.status == 4) {
                ViewUtils.setViewVisibility(shareLayout, View.GONE);
                ViewUtils.setViewVisibility(collect, View.GONE);
                ViewUtils.setViewVisibility(mLLEdit, View.GONE);
                ViewUtils.setViewVisibility(followLayout, View.GONE);
                ViewUtils.setViewVisibility(report, View.GONE);
                ViewUtils.setViewVisibility(ll_share_poster, View.GONE);
                ViewUtils.setViewVisibility(copyLayout, View.GONE);
                ViewUtils.setViewVisibility(mLLDelete, View.VISIBLE);
            } else {
                if (!actionsHidden) {
                    // Same owner test as the type 1 branch: the current user id must be non-empty
                    // and equal to model.accountId.
                    if (!TextUtils.isEmpty(userId) && model.accountId != null && model.accountId.equals(userId)) {
                        //自己的内容
                        if (model.type == 6 || model.type == 7 || model.type == 8 || model.type == 9
                                || model.type == 11) {
                            ll_share_poster.setVisibility(View.GONE);
                            shareLayout.setVisibility(View.GONE);
                            followLayout.setVisibility(View.GONE);
                            collect.setVisibility(View.GONE);
                            report.setVisibility(View.GONE);
                            copyLayout.setVisibility(View.GONE);
                            mLLEdit.setVisibility(View.GONE);
                            mLLDelete.setVisibility(View.VISIBLE);
                            ViewUtils.setViewVisibility(downloadLayout, View.GONE);
                        } else {
                            ll_share_poster.setVisibility(View.VISIBLE);
                            shareLayout.setVisibility(View.VISIBLE);
                            followLayout.setVisibility(View.GONE);
                            collect.setVisibility(View.VISIBLE);
                            report.setVisibility(View.GONE);
                            mLLEdit.setVisibility(View.VISIBLE);
                            mLLDelete.setVisibility(View.VISIBLE);
                            // Download appears only when a video URL was bound; the bind methods
                            // store an empty string when none exists.
                            if (!(TextUtils.isEmpty(model.videoUrl))) {
                                ViewUtils.setViewVisibility(downloadLayout, View.VISIBLE);
                            } else {
                                ViewUtils.setViewVisibility(downloadLayout, View.GONE);
                            }
                        }
                    } else {
                        //别人的动态
                        if (detailQuestionMain) {
                            followLayout.setVisibility(View.INVISIBLE);
                            followLayout.setEnabled(false);
                        } else if (model.accountStatus != 4) {
                            followLayout.setVisibility(View.VISIBLE);
                            followLayout.setEnabled(true);
                        } else {
                            followLayout.setVisibility(View.GONE);
                        }
                        // Types 6, 7, 8, 9 and 11 never offer a poster, whoever the viewer is.
                        if (model.type == 6 || model.type == 7 || model.type == 8 || model.type == 9
                                || model.type == 11) {
                            ll_share_poster.setVisibility(View.GONE);
                        } else {
                            ll_share_poster.setVisibility(View.VISIBLE);
                        }

                        shareLayout.setVisibility(View.VISIBLE);
                        collect.setVisibility(View.VISIBLE);
                        report.setVisibility(View.VISIBLE);
                        mLLDelete.setVisibility(View.GONE);
                        mLLEdit.setVisibility(View.GONE);
                        if (!(TextUtils.isEmpty(model.videoUrl))) {
                            ViewUtils.setViewVisibility(downloadLayout, View.VISIBLE);
                        } else {
                            ViewUtils.setViewVisibility(downloadLayout, View.GONE);
                        }
                    }
                }
                // This runs even when actionsHidden skipped the branches above, so topic sheets
                // always end with collect, delete, report, follow and poster hidden.
                if (isTopicType()) {
                    hideExtraActions();
                }
            }
        }

    }

    //刷新布局的显示
    private void refreshLayoutVisibility() {
        // Called from initViews and setOperation. refreshButtons can change shareLayout
        // afterwards, and whichever runs last decides.
        switch (operation) {
            case SHARE:
                shareLayout.setVisibility(View.VISIBLE);
                operationLayout.setVisibility(View.GONE);
                break;
            case OPERATION:
                shareLayout.setVisibility(View.GONE);
                operationLayout.setVisibility(View.VISIBLE);
                break;
            case SHAREANDOPERATION:
                shareLayout.setVisibility(View.VISIBLE);
                operationLayout.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    private static final int THUMB_SIZE = 150; // 缩略图尺寸

    /**
     * Runs in the Glide callback from loadThumbnail, on the bitmap it loaded.
     */
    private void shareMiniProgram(@NonNull Bitmap mShareFile) {

        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = model.url;
        // Release builds open the released mini program and other builds open the preview.
        if (AppEnvUtils.isReleaseEnv()) { // 2为体验版，0为正式版
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;

        } else {
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        }
        miniProgramObject.userName = AppConstants.WECHAT_ORIGIN_ID;// 小程序原始id
        //用户登录后给转发链接添加accountId
        if (UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            String myAccountId = UserManager.getInstance().getUserPreferences().getUserId();
            miniProgramObject.path = model.miniPath + "&accountId=" + myAccountId;
        } else {
            miniProgramObject.path = model.miniPath;
        }

        WXMediaMessage wxMediaMessage = new WXMediaMessage(miniProgramObject);
        // The thumbnail is cropped to a square, scaled to IMAGE_SIZE by IMAGE_SIZE (300 by 300),
        // then turned into bytes by ThumbnailCompressor.
        Bitmap output = BitmapUtils.cropToSquare(mShareFile, false);
        Bitmap scaledThumbnailBitmap = Bitmap.createScaledBitmap(output, IMAGE_SIZE, IMAGE_SIZE, true);
        wxMediaMessage.thumbData = ThumbnailCompressor.toBytes(scaledThumbnailBitmap, false);
        wxMediaMessage.title = model.title;
        // Titles longer than 50 characters keep only their first 50; for example, an 80-character
        // title becomes 50.
        if (wxMediaMessage.title.length() > 50) {
            wxMediaMessage.title = wxMediaMessage.title.substring(0, 50);
        }
        wxMediaMessage.description = model.description;
        if (wxMediaMessage.description.getBytes().length > 512) {
            wxMediaMessage.description = wxMediaMessage.description.substring(0, 50);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "miniProgram" followed by the current milliseconds.
        req.transaction = createTransactionId("miniProgram", "");
        req.message = wxMediaMessage;
        // Mini-program cards go to a single chat (WXSceneSession); Moments uses shareToMoments
        // instead.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        hideLoading();
        dismiss3();
        // The request is sent after the close animation starts, so the sheet is already leaving
        // when the WeChat app takes over.
        LoginShareManager.getInstance().sendWxRequest(req);


    }

    /**
     * 分享给其它用户
     */
    private void shareToContacts() {
        // Repeated quick taps are ignored, so a double tap does not open two contact pickers.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        //检查网络是否可用, 并提示用户
        if (!NetworkUtils2.isNetworkConnected(activity, false)) {
            ToastUtils.showShortCentered(activity.getResources().getString(R.string.net_unavailable));
            return;
        }
        // Logged-out users are routed to the login screen instead of sharing, and the sheet stays
        // open.
        if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
            ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "104").navigation();
            return;
        }
        if (model == null) {
            return;
        }
        //统计
        EventShareBean eventShareBean = new EventShareBean();
        eventShareBean.setProductId(model.productId);
        eventShareBean.setShareSum(model.shareSum);
        eventShareBean.setShareType(7);
        EventBus.getDefault().post(eventShareBean, "product_id");
        // The message bean is final so the asynchronous short-link callback below can finish
        // filling it.
        final ShareMessageBean shareMessageBean = new ShareMessageBean();
        shareMessageBean.setTitle(model.title);
        shareMessageBean.setContent(model.description);
        shareMessageBean.setProductId(model.productId);
        shareMessageBean.setImgUrl(model.imageUrl);
        // The final link is built for the "lixiang" channel. The contact picker opens and the
        // sheet closes only when the short link arrives.
        ShareUrlHelper.getInstance().buildFinalShareLink(model.url, "lixiang", new ShortLinkHelper.OnShortLinkListener() {
            @Override
            public void onShortLink(String shortLinkUrl) {
                shareMessageBean.setWebUrl(shortLinkUrl);
                shareMessageBean.setServerType(model.type);
                shareMessageBean.setAuthorName(model.nickname);
                ContactActivity.start(activity, shareMessageBean);
                dismiss3();
            }
        });
    }

    /** Moments gets the post's page (a mini-program card goes to a chat only). */
    private void shareToMoments() {
        // Unlike the chat card, this needs no image load, so it carries no thumbnail and sends at
        // once.
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = model.url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = model.title;
        message.description = model.description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" plus the current milliseconds.
        req.transaction = createTransactionId("webpage", "");
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        dismiss3();
        LoginShareManager.getInstance().sendWxRequest(req);
    }

    private void copyLink() {
        // The clip's label is the title and its text is the URL. A toast confirms the copy and
        // then the sheet closes.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(model.title, model.url));
        ToastUtils.showShort(activity.getString(R.string.copy_success));
        dismiss3();
    }

    /** The report screen's content report: the post's id and type. */
    private void report() {
        // The sheet closes before navigating. "type" carries model.contentType while
        // "content_type" carries the contentType field, which only bindProductDetail and
        // bindRecommend set.
        dismiss3();
        ARouter.getInstance().build("/user/reportActivity").withString("sourceId", model.productId)
                .withString("type", model.contentType).withString("content_type", contentType)
                .withString("page_id", getServerId()).navigation(activity);
    }

    /** The poster of the post's detail (bound from a detail only). */
    private void sharePoster() {
        dismiss3();
        // After bindRecommend or bindModel there is no detail, so the tap only closes the sheet.
        if (productDetail != null) {
            SharePosterActivity.startPromotionArticle(productDetail);
        }
    }

    //加载缩略图后分享小程序
    private void loadThumbnail() {
        // Without an image URL the launcher icon is loaded at THUMB_SIZE, 150 pixels; otherwise
        // the URL is loaded as a bitmap. Either way shareMiniProgram crops and scales it to 300 by
        // 300.
        if (TextUtils.isEmpty(model.imageUrl)) {
            GlideImageLoader.getInstance().loadResBitmap(activity, R.mipmap.ic_launcher_m01, new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
                @Override
                public void onResourceReady(@NonNull Bitmap mShareFile, @Nullable Transition<? super Bitmap> transition) {
                    shareMiniProgram(mShareFile);
                }
            });
        } else {
            GlideImageLoader.getInstance().loadBitmapInto(activity, model.imageUrl, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap mShareFile, @Nullable Transition<? super Bitmap> transition) {
                    shareMiniProgram(mShareFile);
                }
            });
        }
    }

    private static final int KILOBYTE = 1024;
    private static final int MAX_DESCRIPTION_BYTES = 512;
    private static final int BUFFER_SIZE = 32 * KILOBYTE;
    /**
     * Target size for the mini-program thumbnail and for the Weibo image load; the Weibo thumbnail
     * itself uses THUMB_SIZE.
     */
    private static final int IMAGE_SIZE = 300;
    private static final int GRAVITY_BOTTOM = 80;

    private void shareToWeibo() {
        // Without the Weibo app only a toast is shown, and no loading dialog or image load starts.
        if (shareCore != null && !shareCore.isWeiboInstalled()) {
            if (activity != null) {
                ToastUtils.showShort(activity.getString(R.string.no_weibo_tips));
            }
            return;
        }
        // The loading dialog stays up through the image load and the short-link request, and is
        // hidden just before sending.
        showLoading();
        // The two branches differ only in the source bitmap: the launcher icon when there is no
        // image URL, otherwise the content image at 300 by 300.
        if (TextUtils.isEmpty(model.imageUrl)) {
            GlideImageLoader.getInstance().loadResBitmap(activity, R.mipmap.ic_launcher_m01, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap mShareFile, @Nullable Transition<? super Bitmap> transition) {
                    ShareUrlHelper.getInstance().buildFinalShareLink(model.url, "Weibo", new ShortLinkHelper.OnShortLinkListener() {
                        @Override
                        public void onShortLink(String shortLinkUrl) {
                            WeiboMultiMessage message = new WeiboMultiMessage();
                            TextObject textObject = new TextObject();
                            // The post text joins a fixed tag, the title, the description, the
                            // short link and a string resource, each separated by a space.
                            textObject.text = "#示例品牌# " + model.title + " " + model.description + " "
                                    + shortLinkUrl + " " + activity.getString(R.string.weibo_lixiang_acount);
                            textObject.title = model.description;
                            textObject.actionUrl = shortLinkUrl;

                            ImageObject imageObject = new ImageObject();
                            // The thumbnail is a 150 by 150 JPEG at quality 85. If compression
                            // throws, thumbData stays unset and the full bitmap is still shared as
                            // image data.
                            Bitmap scaledThumbnailBitmap = Bitmap.createScaledBitmap(mShareFile, THUMB_SIZE, THUMB_SIZE,
                                    true);
                            ByteArrayOutputStream bs = null;
                            try {
                                bs = new ByteArrayOutputStream();
                                scaledThumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bs);
                                imageObject.thumbData = bs.toByteArray();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (bs != null) {
                                        bs.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            imageObject.setImageData(mShareFile);
                            message.textObject = textObject;
                            message.imageObject = imageObject;

                            hideLoading();
                            dismiss3();
                            shareCore.shareMessage2(message, true);
                        }
                    });
                }
            });
        } else {
            // The URL passes through ImageUtils.stripWebpSuffix before Glide loads it.
            String imageUrl = ImageUtils.stripWebpSuffix(model.imageUrl);
            GlideImageLoader.getInstance().loadBitmapInto(activity, imageUrl, new SimpleTarget<Bitmap>(IMAGE_SIZE, IMAGE_SIZE) {
                @Override
                public void onResourceReady(@NonNull Bitmap mShareFile, @Nullable Transition<? super Bitmap> transition) {
                    // From here on this path builds the same message as the icon branch above.
                    ShareUrlHelper.getInstance().buildFinalShareLink(model.url, "Weibo", new ShortLinkHelper.OnShortLinkListener() {
                        @Override
                        public void onShortLink(String shortLinkUrl) {
                            WeiboMultiMessage message = new WeiboMultiMessage();
                            TextObject textObject = new TextObject();
                            textObject.text = "#示例品牌# " + model.title + " " + model.description + " "
                                    + shortLinkUrl + " " + activity.getString(R.string.weibo_lixiang_acount);
                            textObject.title = model.description;
                            textObject.actionUrl = shortLinkUrl;

                            ImageObject imageObject = new ImageObject();
                            Bitmap scaledThumbnailBitmap = Bitmap.createScaledBitmap(mShareFile, THUMB_SIZE, THUMB_SIZE,
                                    true);
                            ByteArrayOutputStream bs = null;
                            try {
                                bs = new ByteArrayOutputStream();
                                scaledThumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bs);
                                imageObject.thumbData = bs.toByteArray();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (bs != null) {
                                        bs.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            imageObject.setImageData(mShareFile);
                            message.textObject = textObject;
                            message.imageObject = imageObject;

                            hideLoading();
                            dismiss3();
                            shareCore.shareMessage2(message, true);
                        }
                    });
                }
            });
        }
    }

    /*
    显示的动画
    */
    private void showAnimation() {
        //显示背景
        fragment.setVisibility(View.VISIBLE);
        // The mask fades in twice over: as a view animation and as a property animation to alpha
        // 1. The property animation restores the alpha that dismissWithAnimation's ObjectAnimator
        // left at 0; without it the mask would stay invisible on later shows.
        Animation anim = new AlphaAnimation(0f, 1.0f);
        anim.setDuration(300);
        anim.setInterpolator(new LinearInterpolator());
        fragment.setAnimation(anim);
        fragment.animate().alphaBy(0).alpha(1).setDuration(300).setInterpolator(new LinearInterpolator())
                .start();
        //显示移动的动画
        Animation mShowAnim = AnimationUtils.loadAnimation(M01Application.getRefImage(), R.anim.popshow_anim);
        mShowAnim.setDuration(300);
        mainLayout.setAnimation(mShowAnim);
    }

    private void openHelper() {
        ContentPublishHelper helper = new ContentPublishHelper();
        helper.showExitConfirm(activity);
    }

    /**
     * @param code 不同的点击事件
     */
    private void trackClick(String code) {
        if (model != null) {
            if (code.equals("1") || code.equals("5") || code.equals("2") || code.equals("3") || code.equals("4")) {
                Map data = new HashMap<>();
                data.put("product_id", model.productId);
                data.put("author_id", model.accountId);
                data.put("content_type", model.contentType);
                data.put("url", model.url);
                data.put("shareImgUrl", model.imageUrl);
                data.put("code", code);
                TrackerManager.getInstance().trackEventWithData("click_7e0x5E7D1f", data);
            } else {
                //生成数据
                Map data = new HashMap<>();
                data.put("product_id", model.productId);
                data.put("author_id", model.accountId);
                data.put("content_type", model.contentType);
                data.put("url", model.url);
                data.put("shareImgUrl", model.imageUrl);
                TrackerManager.getInstance().trackEventWithData(code, data);
            }
        }

    }

    //处理响应
    private void handleResponse(BaseResponse<Object> response) {
        // Only a token-expired code closes the sheet; other failures leave it open and show
        // nothing.
        if (ApiErrorUtils.isTokenExpiredCode(response.getCode())) {
            dismiss3();
        }
    }

    /**
     * @param type    分享类型
     * @param content 附加在末尾的内容
     * @return 分享事务id
     */
    private String createTransactionId(final String type, String content) {
        // The id is the type, the current milliseconds and content, joined. For example, type
        // "webpage", millis 123456 and content "" give "webpage123456"; a null type drops the
        // prefix. Two calls in the same millisecond get the same id.
        if (type == null) {
            return System.currentTimeMillis() + content;
        } else {
            return type + System.currentTimeMillis() + content;
        }
    }

    //删除产品
    private void deleteProduct(final String productId) {
        showLoading();
        // The flag is set on the shared collect command right before each delete.
        collectCommand.setOperateFlag("OperationPopupFlag");
        collectCommand.deleteProduct(productId, new ResponseCallbacks.ObjectCallback() {

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                hideLoading();
                // Deletion counts only when the response code is 0. Other codes just hide the
                // loader, and the sheet stays open in both cases.
                if (response.getCode() == 0) {
                    // Closing the host activity first keeps a detail screen from staying on a
                    // deleted item.
                    if (finishOnDelete) {
                        activity.finish();
                    }
                    // Listeners learn of the delete three ways: "DETAIL_DESTROY" with an empty
                    // payload, "EVENT_PUBLISH_DELETE_SUCCESS" with the id, and a React Native
                    // event with the id.
                    EventBus.getDefault().post("", "DETAIL_DESTROY");
                    EventBus.getDefault().post(productId, "EVENT_PUBLISH_DELETE_SUCCESS");
                    RNInitHelper.sendEventToRN("publishUGCUploadChanged", productId);
                }
            }

            @Override
            public void onFailure(BaseResponse<Object> response) {
                hideLoading();
                handleResponse(response);
            }
        });
    }

    public boolean isShowing() {
        // Also safe to call while the constructor is still building the window, because of the
        // null check.
        return popupWindow != null && popupWindow.isShowing();
    }

    //关闭带有动画
    private void dismissWithAnimation() {
        // The mask's alpha is animated to 0 and stays 0 after the sheet closes; showAnimation
        // brings it back.
        ObjectAnimator animator = ObjectAnimator.ofFloat(fragment, "alpha", 1f, 0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(300);
        animator.start();
        Animation mHideAnim = AnimationUtils.loadAnimation(M01Application.getRefImage(), R.anim.pophidden_anim);
        mHideAnim.setDuration(300);
        mHideAnim.setInterpolator(new LinearInterpolator());
        // The sheet slides out with pophidden_anim over 300 ms, and the window is dismissed only
        // after the slide ends.
        mainLayout.startAnimation(mHideAnim);
        mHideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If release or another path already closed the window, this skips both the
                // dismiss and the second unregister.
                if (isShowing()) {
                    popupWindow.dismiss();
                    EventBus.getDefault().unregister(OperationPopup.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    //初始化界面
    private void initViews(View mContentView) {
        // Views are looked up from the inflated root before the PopupWindow exists, so the
        // constructor runs this first.
        mContentView.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        operationLayout = mContentView.findViewById(R.id.operation_laryout);
        collectText = mContentView.findViewById(R.id.tv_collect);
        mainLayout = mContentView.findViewById(R.id.mLLMain);
        followIcon = mContentView.findViewById(R.id.iv_follow);
        collectIcon = mContentView.findViewById(R.id.iv_collect);
        fragment = mContentView.findViewById(R.id.fragment);
        // Tapping the dimmed area behind the sheet closes it.
        fragment.setOnClickListener(this::onMaskClick);
        followText = mContentView.findViewById(R.id.tv_follow);
        collect = mContentView.findViewById(R.id.ll_collect);
        mLLDelete = mContentView.findViewById(R.id.ll_delete);
        report = mContentView.findViewById(R.id.ll_report);
        mLLEdit = mContentView.findViewById(R.id.ll_edit);
        followLayout = mContentView.findViewById(R.id.ll_follow);
        View wb = mContentView.findViewById(R.id.ll_weibo);
        View wx = mContentView.findViewById(R.id.ll_weixin);
        View friendsLayout = mContentView.findViewById(R.id.ll_friends);
        copyLayout = mContentView.findViewById(R.id.ll_copy);
        shareLayout = mContentView.findViewById(R.id.share_layout);
        lixiangLayout = mContentView.findViewById(R.id.ll_lixiang);
        downloadLayout = mContentView.findViewById(R.id.ll_download);

        ll_share_public = mContentView.findViewById(R.id.ll_share_public);
        ll_share_poster = mContentView.findViewById(R.id.ll_share_poster);
        // The items act on the content bound before the sheet shows.
        mLLDelete.setOnClickListener(v -> deleteProduct(model.productId));
        collect.setOnClickListener(v -> requestCollect(model.collect));
        lixiangLayout.setOnClickListener(v -> shareToContacts());
        followLayout.setOnClickListener(v -> requestAttention(model.attention));
        wx.setOnClickListener(v -> loadThumbnail());
        friendsLayout.setOnClickListener(v -> shareToMoments());
        wb.setOnClickListener(v -> shareToWeibo());
        copyLayout.setOnClickListener(v -> copyLink());
        report.setOnClickListener(v -> report());
        ll_share_poster.setOnClickListener(v -> sharePoster());
        // Download uses the video URL picked at bind time, high quality first.
        downloadLayout.setOnClickListener(v -> downloadWithPermission(model.videoUrl));
        // Applies the Operation given to the constructor before anything is bound.
        refreshLayoutVisibility();

        // Each item is a fifth of the screen width minus 60 dp. For example, a 360 dp screen gives
        // (360 - 60) / 5 = 60 dp, which is converted to pixels, plus a 6 dp right margin.
        int width = (ScreenUtils.getScreenWidthDp(M01Application.getRefImage()) - 60) / 5;
        int wPixel = ScreenUtils.dp2px(M01Application.getRefImage(), width);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wPixel,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.rightMargin = ScreenUtils.dp2px(M01Application.getRefImage(), 6);
        layoutParams.gravity = Gravity.CENTER;

        // One LayoutParams instance is shared by every item, so all get the same width, margin and
        // centred gravity.
        lixiangLayout.setLayoutParams(layoutParams);
        wx.setLayoutParams(layoutParams);
        wb.setLayoutParams(layoutParams);
        friendsLayout.setLayoutParams(layoutParams);
        ll_share_poster.setLayoutParams(layoutParams);
        copyLayout.setLayoutParams(layoutParams);
        mLLEdit.setLayoutParams(layoutParams);
        downloadLayout.setLayoutParams(layoutParams);
        collect.setLayoutParams(layoutParams);
        report.setLayoutParams(layoutParams);
        followLayout.setLayoutParams(layoutParams);
        mLLDelete.setLayoutParams(layoutParams);

    }


    public boolean isTopicType() {
        return topicType;
    }

    public void setAdapterIndex(int adapterIndex) {
        this.adapterIndex = adapterIndex;
    }

    /** Shows or hides the collect button, as a detail page asks. */
    public void setShowCollect(boolean showCollect) {
        // A later bind or refreshButtons call can change this visibility again.
        collect.setVisibility(showCollect ? View.VISIBLE : View.GONE);
    }

    /** Opened from a detail page: deleting the content there also closes that page. */
    public void setFromDetail(boolean fromDetail) {
        // Same as setFinishOnDelete: a successful delete then finishes the activity.
        setFinishOnDelete(fromDetail);
    }

    public void setCollectCallback(CollectCallback collectCallback) {
        this.collectCallback = collectCallback;
    }

    public void setFinishOnDelete(boolean finishOnDelete) {
        this.finishOnDelete = finishOnDelete;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
        // Re-applies the row visibility right away, which can undo share-row hiding done by
        // refreshButtons or a group check.
        refreshLayoutVisibility();
    }

    /**
     * 从商品详情绑定的
     *
     * @param detail 商品的信息
     */
    public void bindProductDetail(ProductDetailRes detail) {
        // Nothing is bound without user info; the previous model, if any, stays in use.
        if (detail != null && detail.getUserInfoVo() != null) {
            this.productDetail = detail;
            // Clearing the recommend data here and the detail in bindRecommend keeps only the
            // latest source.
            this.recommendBean = null;
            model = new ShareModel();
            model.accountId = detail.getUserInfoVo().getAccountId();
            model.attention = detail.getUserInfoVo().isAttention();
            model.collect = detail.isCollect();
            model.productId = detail.getId();
            model.type = detail.getType();
            model.shareSum = detail.getShareSum();
            model.contentType = String.valueOf(detail.getType());
            model.status = detail.getStatus();
            model.editorial = detail.getEditorial();
            model.nickname = detail.getUserInfoVo().getNickname();
            model.accountStatus = detail.getUserAccountStatus();
            // A router from the detail wins. Otherwise the URL is CLUB_ARTICLE_PREFIX_ALT + id +
            // ".html", so id "88" becomes prefix + "88.html". shareUrl is not used on this path.
            if (StringUtils2.isBlank(detail.getRouter())) {
                model.url = H5UrlPaths.CLUB_ARTICLE_PREFIX_ALT + detail.getId() + ".html";
            } else {
                model.url = detail.getRouter();
            }
            contentType = String.valueOf(detail.getType());

            // Cover choice: the first image if there are images, else the custom surface plot if
            // non-empty, else the surface plot.
            if (CollectionUtils.isListEmpty(detail.getImages())) {
                if (!TextUtils.isEmpty(detail.getCustomizeSurfacePlot())) {
                    model.imageUrl = detail.getCustomizeSurfacePlot();
                } else {
                    model.imageUrl = detail.getSurfacePlot();
                }
            } else {
                model.imageUrl = detail.getImages().get(0).getImageUrl();
            }
            model.title = ShareUtils.getShareTitle(detail);
            model.description = ShareUtils.getShareDescription(detail);
            model.miniPath = detail.getMiniPath();
            String vid = "";
            // Video choice goes high, then standard, then source; with none, videoUrl is "" and
            // the download item stays hidden.
            if (!StringUtils2.isBlank(detail.getVideoUrlHigh())) {
                vid = detail.getVideoUrlHigh();
            } else if (!StringUtils2.isBlank(detail.getVideoUrlStandard())) {
                vid = detail.getVideoUrlStandard();
            } else if (!StringUtils2.isBlank(detail.getVideoUrlSource())) {
                vid = detail.getVideoUrlSource();
            }
            //视频地址
            model.videoUrl = vid;
            // Buttons are refreshed before the group check so the group hiding below overrides
            // them.
            refreshButtons();
            String groupId = (detail.getGroup() != null ? String.valueOf(detail.getGroup().getGroupId()) : "");
            // A missing group or group id "0" means no group. Any other id, for example 12, hides
            // the share row, poster, copy and download.
            if (!TextUtils.isEmpty(groupId) && !groupId.equals("0")) {
                //属于群组时隐藏分享、海报、复制链接和下载
                ViewUtils.setViewVisibility(shareLayout, View.GONE);
                ViewUtils.setViewVisibility(ll_share_poster, View.GONE);
                ViewUtils.setViewVisibility(copyLayout, View.GONE);
                ViewUtils.setViewVisibility(downloadLayout, View.GONE);
            }
        }
    }

    /**
     * 从推荐绑定的数据
     *
     * @param recommendBean 推荐的信息
     */
    public void bindRecommend(RecommedBean recommendBean) {
        // A null argument leaves the previous binding in place.
        if (recommendBean != null) {
            this.productDetail = null;
            this.recommendBean = recommendBean;
            model = new ShareModel();
            model.accountId = recommendBean.getAccountId();
            model.attention = recommendBean.isAttention();
            model.collect = recommendBean.isCollect();
            model.productId = String.valueOf(recommendBean.getId());
            model.title = SearchHelper.stripSpecialChars(recommendBean.getTitle());
            model.shareSum = recommendBean.getShareSum();
            model.description = SearchHelper.stripSpecialChars(recommendBean.getDescription());
            model.contentType = String.valueOf(recommendBean.getServerType());
            model.status = recommendBean.getStatus();
            model.editorial = recommendBean.getEditorial();
            model.nickname = recommendBean.getNickname();


            // Server types 6, 7, 8 and 9 share a question-page URL and all others an article-page
            // URL, unless setShareUrl supplied a non-blank URL first.
            contentType = String.valueOf(recommendBean.getServerType());

            if (StringUtils2.isBlank(shareUrl)) {
                if (recommendBean.getServerType() != 7 && recommendBean.getServerType() != 6
                        && recommendBean.getServerType() != 9 && recommendBean.getServerType() != 8) {
                    model.url = H5UrlPaths.CLUB_ARTICLE_PREFIX_ALT + recommendBean.getId() + ".html";
                } else {
                    model.url = H5UrlPaths.CLUB_QUESTION_PREFIX + recommendBean.getId() + ".html";
                }
            } else {
                model.url = shareUrl;
            }

            // The title and description come from ShareUtils and are what the share paths send.
            model.title = ShareUtils.getRecommendTitle(activity, recommendBean);
            model.description = ShareUtils.getRecommendDescription(activity, recommendBean);
            model.imageUrl = ShareUtils.getCoverImageUrl(recommendBean);
            model.type = recommendBean.getServerType();
            model.miniPath = recommendBean.getMiniPath();

            // Same video choice as bindProductDetail: high, then standard, then source, else "".
            String vid = "";
            if (!StringUtils2.isBlank(recommendBean.getVideoUrlHigh())) {
                vid = recommendBean.getVideoUrlHigh();
            } else if (!StringUtils2.isBlank(recommendBean.getVideoUrlStandard())) {
                vid = recommendBean.getVideoUrlStandard();
            } else if (!StringUtils2.isBlank(recommendBean.getVideoUrlSource())) {
                vid = recommendBean.getVideoUrlSource();
            }
            //视频地址
            model.videoUrl = vid;
            refreshButtons();
        }
    }

    public void setPageId(String pageId) {
        // Events read serverId, so it is set even before a model exists. A later bind replaces
        // model, so the pageId stored on the old model does not carry over.
        setServerId(pageId);
        if (model != null) {
            model.pageId = pageId;
        }
    }

    //隐藏动作
    public void hideActions() {
        // The flag only stops refreshButtons' owner and non-owner branches. Its type 107/108 and
        // status 3, 4 and 6 branches can still show delete again, so this is best called after
        // binding.
        actionsHidden = true;
        ViewUtils.setViewVisibility(mLLDelete, View.GONE);
        ViewUtils.setViewVisibility(report, View.GONE);
        ViewUtils.setViewVisibility(followLayout, View.GONE);
        ViewUtils.setViewVisibility(ll_share_poster, View.GONE);
    }

    //隐藏其他动作
    public void hideExtraActions() {
        // Unlike hideActions this also hides collect and sets no flag, so a later refreshButtons
        // can bring these items back unless topicType is set.
        ViewUtils.setViewVisibility(mLLDelete, View.GONE);
        ViewUtils.setViewVisibility(report, View.GONE);
        ViewUtils.setViewVisibility(followLayout, View.GONE);
        ViewUtils.setViewVisibility(ll_share_poster, View.GONE);
        ViewUtils.setViewVisibility(collect, View.GONE);
    }

    public void setTopicType(boolean topicType) {
        // Must be set before binding to affect the refreshButtons call that binding makes.
        this.topicType = topicType;
    }

    /**
     * 直接绑定分享数据
     *
     * @param model 实体
     */
    public void bindModel(ShareModel model) {
        // A null model keeps the previous one, and the buttons are still refreshed from it. The
        // contentType field is not updated here.
        if (model != null) {
            this.model = model;
        }
        refreshButtons();
    }

    /**
     * 收藏结果回调
     */
    public interface CollectCallback {
        /**
         * Receives the collect state after a successful toggle: true means now collected.
         */
        void onCollectResult(boolean modifyCollect);
    }

    public Operation getOperation() {
        return operation;
    }

    /**
     * 服务器内容id
     */
    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * 分享的url地址
     */
    private String shareUrl;


    public void setShareUrl(String shareUrl) {
        // Only bindRecommend reads this, so it has to be set before that call to win over the
        // built URL.
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * 获取分享内核
     */
    public WeiboLoginPlatform getShareCore() {
        return shareCore;
    }

    /**
     * 对话框显示的地方
     *
     * @param position     第X个被点击
     * @param isAttention: 是不是关注界面的widget
     */
    public void showAt(int position, boolean isAttention) {
        this.position = position;
        attentionFragment = isAttention;
        //要显示的位置,在底部显示
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        // The window is attached to the Activity's decor view at the bottom with no offset. Since
        // it fills the screen, the sheet's own layout places the panel.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        showAnimation();
        // The mask is made visible again in case onDismiss hid it on an earlier close.
        fragment.setVisibility(View.VISIBLE);
    }

    public void show4() {
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        // Shows exactly as showAt does, then records a page view.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        showAnimation();
        fragment.setVisibility(View.VISIBLE);

        //生成数据
        Map<String, Object> data = new HashMap<>();
        // Without a model the page view is tracked with an empty map.
        if (model != null) {
            data.put("accountid", model.accountId);
            data.put("url", model.url);
        }
        TrackerManager.getInstance().trackPage("p_community_a9d740a9de", data, 3);
    }

    public void showShareDialog() {
        // Each call creates a new dialog and replaces the reference; downloadWithPermission hands
        // it to VideoDownloadHelper.
        shareDialog = new CustomDialog(activity, R.style.MyDialogStyleTheme);
        shareDialog.show();
    }

    //显示加载
    public void showLoading() {
        // The builder is cancelable, and a touch outside cancels it. Each call creates and shows a
        // new dialog and keeps only that one in loadingDialog.
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(activity).setMessage(activity.getResources()
                    .getString(R.string.loading)).setCancelable(true).setCanceledOnTouchOutside(true);
        } else {
            loadingBuilder.setMessage(activity.getResources().getString(R.string.loading));
        }
        loadingDialog = loadingBuilder.create();
        loadingDialog.show();
    }

    /**
     * 显示等待对话框
     *
     * @param msg 等待提示信息
     */
    public void showLoadingMessage(int msg) {
        // msg is a string resource id, not text; this is the only loading call that sets
        // loadingShowing.
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(activity).setMessage(activity.getResources()
                    .getString(msg)).setCancelable(true).setCanceledOnTouchOutside(true);
        } else {
            loadingBuilder.setMessage(activity.getResources().getString(msg));
        }

        loadingDialog = loadingBuilder.create();
        loadingDialog.show();
        loadingShowing = true;
    }

    public void hideLoading() {
        // The flag is cleared even when no dialog was ever created.
        loadingShowing = false;
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }


    public void downloadWithPermission(final String videoUrl) {
        // The download dialog is shown and the download starts only after storage permission is
        // granted. A denial only clears the dialog reference, and the sheet stays open either way.
        M01PermissionHelper m01PermissionHelper = new M01PermissionHelper(this.activity);
        m01PermissionHelper.checkStorage(new M01PermissionHelper.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted() {
                showShareDialog();
                VideoDownloadHelper helper = new VideoDownloadHelper(shareDialog);
                helper.saveOrDownload(videoUrl);
            }

            @Override
            public void onPermissionDenied() {
                if (shareDialog != null) {
                    shareDialog = null;
                }
            }
        });
    }

    //带动画关闭
    public void dismiss3() {
        // The common close used by the actions; the window actually closes only after the 300 ms
        // slide-out.
        dismissWithAnimation();
    }

    public void release() {
        // The window closes at once, without animation, and onDismiss hides the mask.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        EventBus.getDefault().unregister(this);
        // activity is cleared, so showing, loading dialogs and string lookups need a new instance
        // afterwards.
        activity = null;
    }
}
