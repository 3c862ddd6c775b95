/*
 * Shows every comment of one article in a bottom-anchored window with an input bar for posting and
 * replying. initEventAndData reads the intent extras, then initView binds the views and the
 * keyboard watcher, and initData ties the ReviewListRecyclerview, the DetailBottomBarLayout and
 * the loading view together and starts the first load. The list reports back through the
 * ReviewAllCallBack methods, which keep commentNum, the title and the input bar in step. Event bus
 * subscribers close the page or reload after login, and onResume opens the keyboard or emoji panel
 * once, on the first resume. Most methods first call PatchProxy.proxy and return early when its
 * result reports isSupported.
 */
package com.velveria.oc.m01.view.gui.send.review;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.ThreadLifecycleUtil;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.m01.common.view.watermarker.AccountWatermark;
import com.prilania.preview.helper.CommentDraftCache;
import com.velveria.oc.sharing.helper.UserLoginChecker;
import com.velveria.oc.m01.listener.KeyboardHeightWatcher;
import com.velveria.oc.m01.model.bean.RemoveReviewBean;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.ReviewListRecyclerview;
import com.velveria.oc.m01.view.widget.TipView;
import com.velveria.oc.m01.view.widget.emoji.EmoticonInputManager;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.jalsania.base.utils.NetworkUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.sunbinqiang.iconcountview.FavorWidgetView;

import androidx.annotation.Nullable;
import logging3.AppLogger;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

/**
 * 新全部评论页面
 */
@TrackerPageVariable(pageId = "Page_Comment_Detail")
@Route(path = "/community/news/comment")
public class NewAllReviewListActivity extends SimpleActivity implements ReviewListRecyclerview.ReviewAllCallBack {
    /**
     * Static field passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Height in dp left uncovered above the window; onCreate subtracts it from the full display
     * height.
     */
    private final float DEFAULT_BAR_HEIGHT_DP = 55;

    EditText editText;

    TextView titleView;

    ImageView closeView;

    FavorWidgetView approveView;

    ReviewListRecyclerview reviewRecycler;

    DetailBottomBarLayout bottomBar;

    LoadingView loadingView;

    RelativeLayout rootView;

    FrameLayout frameBackground;

    TipView tipView;

    View dividerLine;

    /**
     * Seeded from the "comment_number" extra, replaced by onCountLoaded, then adjusted by
     * onCountChanged and onDataChanged.
     */
    private long commentNum;//评论数
    private String commentId;//评论id
    private String type;//新闻类型
    private String articleId;//新闻id
    private String groupId;
    /**
     * When set to a value other than "0" together with commentId, initData hands the two ids to
     * the list in swapped roles.
     */
    private String subCommentId;
    private KeyboardHeightWatcher keyboardListener;
    /**
     * Lets onResume run its keyboard or emoji opening only on the first resume.
     */
    private boolean firstResume = true;
    // 是否弹出软键盘
    private boolean showKeyboard;
    // 是否弹出表情
    private boolean showEmoji;
    /**
     * Passed to the bottom bar and the list for their click and event tracking.
     */
    private String registerPageUrl;

    /**
     * Kept hidden by the layout until onCountLoaded makes it visible.
     */
    private LinearLayout bottomLayout;



    /**
     * Bus subscriber for the "CLOSE_ALL_REVIEW" tag: the emoji picker and the soft keyboard are
     * dismissed before finishing, so neither stays on screen after the window closes.
     */
    @org.simple.eventbus.Subscriber(tag = "CLOSE_ALL_REVIEW")
    public void closeAllReview(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5010278, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        EmoticonInputManager.getInstance().hideVisiblePicker();
        KeyboardUtils.hideKeyboardFromView(editText);
        finish();
    }

    /**
     * Takes the bottom bar out of editing mode; called after each list callback that ends a send
     * or delete.
     */
    private void resetBottomBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010276, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != bottomBar) {
            bottomBar.cancelEditing();
        }
    }

    /**
     * Shows the account watermark only for a real group: null, empty and "0" group ids all skip
     * it.
     */
    private void showWatermark() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010271, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(groupId) && !groupId.equals("0")) {
            AccountWatermark watermark = new AccountWatermark();
            watermark.showWatermark(this);
        }
    }

    /**
     * Must run before initData, which relies on every view bound here and on the
     * KeyboardHeightWatcher being created.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        editText = (EditText) findViewById(R.id.ed_content);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        titleView = (TextView) findViewById(R.id.tv_review_title);
        dividerLine = findViewById(R.id.line1);
        closeView = (ImageView) findViewById(R.id.iv_review_close);
        approveView = (FavorWidgetView) findViewById(R.id.iv_approve);
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        reviewRecycler = (ReviewListRecyclerview) findViewById(R.id.mReviewListRecyclerview);
        bottomBar = (DetailBottomBarLayout) findViewById(R.id.rl_bottom_comment);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        frameBackground = (FrameLayout) findViewById(R.id.fragment_bg);
        tipView = (TipView) findViewById(R.id.tipview);

        // The approve widget is never used on this page, so it is hidden from the start.
        approveView.setVisibility(View.GONE);
        bottomBar.setClickTracking("c_default_q0zf4wT996", registerPageUrl);
        reviewRecycler.setRegisterEvent(registerPageUrl);

        // Closing goes through onCloseClick so the click is tracked and an open detail panel is
        // collapsed instead of closing the page.
        closeView.setOnClickListener(view -> onCloseClick(view));
        keyboardListener = new KeyboardHeightWatcher(this);
        keyboardListener.setKeyboardCallback((shown, height) -> onKeyboardChanged(shown, height));
    }

    /**
     * The click is tracked before the proxy check, so it is recorded even when the proxy takes
     * over.
     */
    private void onCloseClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010292, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // First press with the detail panel open only collapses it; otherwise the close event is
        // posted, RESULT_OK is set and the activity finishes.
        if (null != bottomBar) {
            if (bottomBar.isDetailShowing()) {
                bottomBar.resetLayout();
            } else {
                EventBus.getDefault().post("", "new_all_review_close");
                setResult(Activity.RESULT_OK);
                finish();
            }

        }
    }

    /**
     * Called by KeyboardHeightWatcher whenever the soft keyboard appears or disappears; height is
     * not used here.
     */
    private void onKeyboardChanged(boolean shown, int height) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(shown ? (byte) 1 : (byte) 0), Integer.valueOf(height)}, this, changeQuickRedirect, false, 5010291, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Changes from a keyboard shown over another screen are ignored; in draft mode the divider
        // line is left as it is.
        if (bottomBar != null && this.isForeground()) {
            if (!bottomBar.draftMode) {
                dividerLine.setVisibility(shown ? View.GONE : View.VISIBLE);
            }
            bottomBar.setEditing(shown);
        }
    }

    /**
     * Source body for the Observable built in onReplyClick: it emits at most one styled draft and
     * always completes, so an empty draft leaves the just-cleared input empty.
     */
    private static void loadEmojiText(AddCommentReq commentReq, Subscriber<? super SpannableString> subscriber) {
        if (PatchProxy.proxy(new Object[]{commentReq, subscriber}, null, changeQuickRedirect, true, 5010289, new Class[]{AddCommentReq.class, Subscriber.class}, Void.TYPE).isSupported) {
            return;
        }
        // Looks up a saved draft keyed by the reply request, so each reply target keeps its own
        // unsent text.
        String text = CommentDraftCache.getInstance().getComment(commentReq);
        if (!TextUtils.isEmpty(text)) {
            SpannableString spannable = EmojiSpanHelper.createEmojiStringScaled(M01Application.getAppInstance(), text, 0);
            if (null != spannable) {
                subscriber.onNext(spannable);
            }
        }
        subscriber.onCompleted();
    }

    /**
     * Receives the draft loaded in onReplyClick and places the cursor at its end.
     */
    private void setEditContent(SpannableString text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5010288, new Class[]{SpannableString.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null text clears the field rather than passing null to setText.
        if (null == text) {
            editText.setText("");
        } else {
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }

    private void showEmojiPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (bottomBar != null) {
            bottomBar.checkLoginAndOpen();
        }
    }

    /**
     * Focus has to be granted and requested before showSoftInput, or the input method has no
     * target view.
     */
    private void showKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.findFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * Connects the bottom bar and the list to each other and to the loading view, picks the
     * highlighted comment ids, then starts the first load and installs the refresh and load-more
     * handlers.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010273, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        bottomBar.setRecyclerView(null != reviewRecycler ? reviewRecycler : null);
        // The article type defaults to 1; "3" gives 3, while a null or non-numeric extra throws
        // inside the try and leaves 1.
        int iType = 1;
        try {
            iType = Integer.valueOf(type).intValue();
        } catch (Exception e) {

        }
        bottomBar.setFrameLayout(frameBackground);
        bottomBar.bindProduct(articleId, false);
        bottomBar.setGroupId(groupId);


        loadingView.show();
        reviewRecycler.setLoadingView(loadingView);


        bottomBar.setViewLine(dividerLine);
        reviewRecycler.setDetailBottomBarLayout(bottomBar);
        // With commentId "12" and subCommentId "34", the list gets "34" as its comment id and "12"
        // as its sub id; a missing or "0" subCommentId passes commentId alone.
        if (!TextUtils.isEmpty(commentId) && !TextUtils.isEmpty(subCommentId) && !"0".equals(subCommentId)) {
            reviewRecycler.setCommentId(subCommentId);
            reviewRecycler.setSubCommentId(commentId);
        } else {
            reviewRecycler.setCommentId(commentId);
        }
        // The type and loading view must be set before initReviews starts the first fetch.
        reviewRecycler.setType(iType);
        reviewRecycler.initReviews(articleId, true, this);
        // Pull-to-refresh offline only shows the tip and stops the refresh spinner; online it
        // reloads the comments. Load-more always goes to the list.
        reviewRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010267, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // reviewRecycler is set to null in onDestroy, so a late callback finds it gone and
                // does nothing.
                if (null != reviewRecycler) {
                    if (!NetworkUtils.isConnected(M01Application.getAppInstance())) {//网络未连接
                        tipView.show();
                        reviewRecycler.refreshComplete();
                    } else {
                        reviewRecycler.loadComments(false);
                    }
                }
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010268, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (null != reviewRecycler) {
                    reviewRecycler.loadMoreComments();
                }
            }
        });
        reviewRecycler.setReviewAllCallBack(this);
    }

    /**
     * Opens the keyboard only for users whose nickname is set, after 500 ms so the window and
     * views are laid out first.
     */
    public void scheduleShowKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010284, new Class[0], Void.TYPE).isSupported || !UserLoginChecker.isNicknameSet()) {
            return;
        }

        if (editText != null) {
            ThreadLifecycleUtil.runOnUiTask(this, () -> showKeyboard(), 500);
        }
    }

    /**
     * A failed send ends the bar's sending state and leaves editing mode, but commentNum and the
     * title stay unchanged.
     */
    @Override
    public void onError(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 5010281, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null != bottomBar) {
            bottomBar.onSendFinished();
        }
        resetBottomBar();
    }

    /**
     * First count from the list: the bottom input area appears, commentNum takes the server total
     * and the title shows either the no-comment text or the formatted count.
     */
    @Override
    public void onCountLoaded(int count) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, 5010283, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if(null != bottomLayout){
            bottomLayout.setVisibility(View.VISIBLE);
        }

        commentNum = count;
        if(commentNum == 0){
            if (null != titleView) {
                titleView.setText(this.getResources().getString(R.string.show_comment));
            }
            // An empty list with no keyboard or emoji request opens the keyboard by itself,
            // inviting the first comment.
            if (!showKeyboard && !showEmoji) {
                scheduleShowKeyboard();
            }
        }else {
            String writeNum = DisplayFormatUtils.formatCompactNumber(commentNum);
            if (null != titleView) {
                titleView.setText(this.getResources().getString(R.string.show_comment_num,writeNum));
            }
        }

    }

    /**
     * count is the number of removed comments: with commentNum 10 and count 3 the title shows the
     * count for 7; reaching 0 switches to the no-comment title.
     */
    @Override
    public void onCountChanged(int count) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, 5010282, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commentNum -= count;
        String  writeNum = DisplayFormatUtils.formatCompactNumber(commentNum);
        if(commentNum == 0){
            if (null != titleView) {
                titleView.setText(this.getResources().getString(R.string.show_comment));
            }
        }else {
            if (null != titleView) {
                titleView.setText(this.getResources().getString(R.string.show_comment_num,writeNum));
            }
        }
        RemoveReviewBean bean = new RemoveReviewBean();
        bean.setId(articleId);
        bean.setCount(count);

        resetBottomBar();
    }

    /**
     * A new comment was posted: the count grows by one, the title is refreshed, and the bar leaves
     * its sending and editing states.
     */
    @Override
    public void onDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010280, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the increment the zero branch is reached only when commentNum was -1.
        commentNum += 1;
        if (commentNum == 0) {
            if (null != titleView) {
                titleView.setText(this.getResources().getString(R.string.show_comment));
            }
        } else {
            String writeNum = DisplayFormatUtils.formatCompactNumber(commentNum);
            if (null != titleView) {
                titleView.setText(this.getResources().getString(R.string.show_comment_num, writeNum));
            }
        }

        if (null != bottomBar) {
            bottomBar.onSendFinished();
        }

        resetBottomBar();
    }

    /**
     * Prepares the input for a reply: the hint names the target, the reply request goes to the
     * bottom bar and any saved draft text and emoji image for that request are restored.
     */
    @Override
    public void onReplyClick(String floor, AddCommentReq req) {
        if (PatchProxy.proxy(new Object[]{floor, req}, this, changeQuickRedirect, false, 5010279, new Class[]{String.class, AddCommentReq.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null != editText && bottomBar != null) {
            // Names longer than 5 characters are cut: "abcdefg" gives the hint "回复 abcde...:".
            int length = 5;
            if (!TextUtils.isEmpty(floor) && floor.length() > length) {
                editText.setHint("回复 " + floor.substring(0, length) + "...:");
            } else {
                editText.setHint("回复 " + floor + ":");
            }

            if (null != bottomBar) {
                bottomBar.setAddCommentReq(req);
            }

            if (null != req) {
                // The field is cleared first so the previous target's text is gone even when no
                // draft arrives.
                editText.setText("");
                Observable.<SpannableString>create((subscriber) -> loadEmojiText(req, subscriber))
                        .compose(RxTransformers.applySchedulers())
                        .subscribe((txt) -> setEditContent(txt));
                // A saved emoji id for this reply is shown as the preview image in the bar.
                String draftImage = CommentDraftCache.getInstance().getEmojiId(req);
                if (null != draftImage) {
                    bottomBar.setPreviewDrawable(draftImage);
                }
            } else {
                editText.setText("");
            }
            // Called on both paths so the input always takes focus after a reply click.
            bottomBar.requestInputFocus();
        }
    }

    /**
     * Every finish, whether from the close button, the back key or the bus event, plays the popup
     * exit animation.
     */
    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        overridePendingTransition(R.anim.popupwindow_show_anim, R.anim.popupwindow_hidden_anim);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_all_review_list;
    }

    /**
     * The intent extras have to be read before initView and initData, which use registerPageUrl,
     * the ids and the type.
     */
    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        commentNum =getIntent().getLongExtra("comment_number", 0L);
        groupId = getIntent().getStringExtra("groupId");
        articleId = getIntent().getStringExtra("parameter1");
        commentId = getIntent().getStringExtra("parameter3");
        type = getIntent().getStringExtra("parameter2");
        subCommentId = getIntent().getStringExtra("parameter4");
        showKeyboard = getIntent().getBooleanExtra("is_show_key_board", false);
        showEmoji = getIntent().getBooleanExtra("is_show_key_emoji", false);
        registerPageUrl = getIntent().getStringExtra("registerPageUrl");

        TrackerManager.getInstance().bindActivity(this, "page_id_pvar", "Page_Comment_Detail");

        // Order matters: views are bound first, then wired together in initData, then the
        // watermark checks groupId.
        initView();
        initData();
        showWatermark();
    }

    /**
     * After a login the comments are reloaded and the bottom bar is told it is hidden.
     */
    @org.simple.eventbus.Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccess(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5010277, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null != reviewRecycler) {
            reviewRecycler.loadComments(false);
        }

        if (null != bottomBar) {
            bottomBar.onHidden();
        }
    }

    /**
     * Sizes the window to the full display width and to the real display height minus the bar
     * height, anchored at the bottom.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5010269, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // 设置对话框宽高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // Example: if dp2px turns 55 dp into 165 px on a 2400 px tall display, the window is 2235
        // px high.
        attr.height = displayMetrics.heightPixels - ScreenUtils.dp2px(M01Application.getAppInstance(), DEFAULT_BAR_HEIGHT_DP);
        attr.width = displayMetrics.widthPixels;
        AppLogger.debugForClass(NewAllReviewListActivity.class, "height=" + attr.height + ":width=" + attr.width);
        attr.gravity = Gravity.BOTTOM;//设置窗口的位置，默认为center
        getWindow().setAttributes(attr);

        //重置动画
        overridePendingTransition(R.anim.popupwindow_show_anim, R.anim.popupwindow_hidden_anim);
    }

    /**
     * Callbacks are cleared so the list, the keyboard watcher and the bus stop reaching this
     * finished activity.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010272, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();

        if (null != bottomBar) {
            bottomBar.release();
        }
        if (null != reviewRecycler) {
            reviewRecycler.setReviewCallBack(null);
            reviewRecycler.setDetailReviewAllCallBack(null);
            reviewRecycler.setReviewAllCallBack(null);
            reviewRecycler.setLoadingListener(null);
            // Nulled after the callbacks are cleared; the null checks in the loading listener and
            // loginSuccess rely on this.
            reviewRecycler = null;
        }

        if (null != keyboardListener) {
            keyboardListener.setKeyboardCallback(null);
        }

        EventBus.getDefault().unregister(this);
        EmoticonInputManager.getInstance().release();
    }

    /**
     * The back key behaves like the close button and is passed on to super unless it only
     * collapses the detail panel.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A supported proxy result supplies the boolean returned for the key press.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 5010285, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // With the detail panel open, the key press is used up here and the page stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != bottomBar) {
                if (bottomBar.isDetailShowing()) {
                    bottomBar.resetLayout();
                    return true;
                } else {
                    EventBus.getDefault().post("", "new_all_review_close");
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010275, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Emoji takes precedence over the keyboard when both extras are set; the emoji path also
        // needs a nickname, and both open after 500 ms.
        if (firstResume) {
            if (showEmoji) {
                if (UserLoginChecker.isNicknameSet()) {
                    ThreadLifecycleUtil.runOnUiTask(this, () -> showEmojiPanel(), 500);
                }
            } else if (showKeyboard) {
                this.scheduleShowKeyboard();
            }
            firstResume = false;
        }
    }
}
