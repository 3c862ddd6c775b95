/*
 * Shows an article's comments as a list with pinned headers, where each row also holds a nested
 * list of replies. It also makes the network calls that load, page, post, like and delete those
 * comments. Every row comes from the shared comments list: ReviewAdapter reads it directly, and
 * each SubReviewAdapter wraps one parent row's commentVo list. Fields headerCount and currentCount
 * count the leading rows added before the top and ordinary comments. Click handlers set
 * selectedPosition, subPosition, replyPosition and replyTarget before calling praiseComment,
 * deleteComment or the reply callbacks, so each asynchronous response knows which row to patch.
 * Callers pick an article with initReviews or initWithCount, then may attach a LoadingView, footer
 * adapter, bottom bar and callbacks.
 */
package com.velveria.oc.m01.view.widget;

import com.jalsania.base.widget.LoadingDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.base.BaseSupportActivity;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.LocaleUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.jalsania.community.entity.requestbody.FavourComment;
import com.jalsania.community.entity.requestbody.OperationReq;
import com.jalsania.community.entity.responsebody.CommentRes;
import com.jalsania.community.entity.responsebody.ResultsBean;
import com.jalsania.community.entity.responsebody.SubCommentRes;
import com.jalsania.data.bean.AllCommentBean;
import com.jalsania.data.bean.EventDelProductBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.business.community.util.ProductUrlUtils;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.emoji.EmoticonRegistry;
import com.prilania.preview.helper.CommentDraftCache;
import com.velveria.oc.sharing.helper.FooterHelper;
import com.velveria.oc.sharing.helper.UserLoginChecker;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.command.CommentCommandImpl;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.LoadMoreFooterAdapter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.velveria.oc.m01.view.widget.imageloading.AvatarView;
import com.velveria.oc.m01.view.widget.imageloading.UserBadgeHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackGioModel;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.sunbinqiang.iconcountview.FavorWidgetView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

import pinned.PinnedHeaderAdapter;
import pinned.PinnedHeaderDecoration;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A vertical XRecyclerView that holds the comment data together with the requests that change it,
 * so server results and list rows are reconciled in one place. ReviewAdapter reads the outer
 * comments field directly. Each SubReviewAdapter keeps a reference to one parent bean's commentVo
 * list, so changes made to that list here appear once the parent row is notified.
 */
public class ReviewListRecyclerview extends XRecyclerView {
    /**
     * Sends addComment and deleteComment requests. Every constructor creates it, and the two
     * inflation constructors do so before initView.
     */
    private com.velveria.oc.m01.model.command.CommentCommandImpl reviewCommand;
    /**
     * Login page URL forwarded to the login route when a signed-out user likes a top-level
     * comment, and to UserLoginChecker when replying.
     */
    private String registerPageUrl;
    /**
     * Public array of section titles. This class reads only index 0, which becomes both the text
     * and the id of the pinned title row built in loadComments.
     */
    public String[] pinnedTitles;
    /**
     * Sent with every fetchComments call. When it is non-empty and the response has no current
     * comments, the user is told the targeted comment is gone, and in one branch the hosting
     * Activity is finished.
     */
    public String commentId;
    public String subCommentId;
    /**
     * Only cleared here, inside dismissLoadingDialog; nothing in this class sets it to true.
     */
    public boolean isLoading;
    private Context context;
    private String articleId;
    /**
     * Content type written into every like, delete, add and report request; set from outside
     * through setType.
     */
    private int type;
    /**
     * Reply last chosen by replyToSubComment. The failure paths of postComment and deleteComment
     * use null here to decide whether the whole top-level row or just one reply should be dropped.
     */
    private ResultsBean replyTarget;
    /**
     * Where a new reply is inserted into the parent's commentVo. A row tap on a top-level comment
     * stores -2, meaning insert at the front. A tap on reply index k stores k, so the new reply
     * lands at k + 1.
     */
    private int replyPosition;
    /**
     * Index in comments of the parent row that a reply or a reply-like applies to. postComment and
     * praiseComment read it when their responses arrive, so it must be set before the request is
     * sent.
     */
    private int selectedPosition;
    /**
     * Index of the liked reply inside the parent's commentVo. It is reset to 0 for top-level likes
     * and is only read on the reply path of praiseComment.
     */
    private int subPosition;
    /**
     * Flat display list in this order: the highlighted current comments, an optional pinned title
     * bean, the top comments, then the ordinary comments, with load-more pages appended at the
     * end. Adapter positions equal indexes into this list.
     */
    private List<ResultsBean> comments = new ArrayList<>();
    private ReviewListRecyclerview.ReviewAdapter reviewAdapter;
    /**
     * Running total shown to callers. It is replaced from server totals on the first page,
     * incremented after each successful post, and reduced by commentSum after each successful
     * delete.
     */
    private int commentCount;
    /**
     * Next-page token for ordinary comments. An empty value makes loadMoreComments stop without
     * sending a request.
     */
    private String cursor = "";
    /**
     * Next-page token for each parent row's replies, keyed by row index. It is cleared whenever
     * the first page is rebuilt, because row indexes shift.
     */
    private HashMap<Integer, String> subCommentNextCursors = new HashMap<>();
    /**
     * Request shared by replyToComment, replyToSubComment and sendComment. The reply methods fill
     * in the target fields first, and sendComment then adds the text and emoji before posting.
     */
    private AddCommentReq addCommentReq = new AddCommentReq();
    private ClipboardManager clipboardManager;
    /**
     * Labels for the long-press popup. updateMenu rebuilds it just before each popup, and the
     * popup callback indexes into it by menuPosition.
     */
    private List<String> menuItems;
    /**
     * Vertical lift applied to the long-press popup. It is 55dp only when loadingMoreEnabled was
     * set in XML; otherwise it keeps the int default of 0.
     */
    private int popupOffset;
    private LoadMoreFooterAdapter loadMoreAdapter;
    private ReviewListRecyclerview.ReviewCallBack reviewCallBack;
    private ReviewListRecyclerview.ReviewAllCallBack reviewAllCallBack;
    private ReviewListRecyclerview.DetailReviewAllCallBack detailReviewAllCallBack;
    private boolean isUpdate2;
    /**
     * Count of leading rows placed before the top and ordinary comments. It gains 1 when the
     * current block is non-empty, however many beans that block holds, and 1 for the pinned title.
     * New top-level comments are inserted at this index.
     */
    private int headerCount;
    private LinearLayoutManager layoutManager;
    private LoadingView loadingView;
    private DetailBottomBarLayout bottomBarLayout;
    /**
     * Values read from the review_recyclerview styleable, both defaulting to false.
     */
    private boolean pullRefreshEnabled;
    private boolean loadingMoreEnabled;
    /**
     * Increments the same way as headerCount during loadComments, but is reset to 0 at the start
     * of every load. It is subtracted from comments.size() to count the rows that are not in the
     * header.
     */
    private int currentCount;
    public LoadingDialog loadingDialog;
    private LoadingDialog.Builder loadingDialogBuilder;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Code-only constructor. It does not call initView, so no adapter, layout manager, footer or
     * pinned decoration exists until initAdapter is called, for example through initWithCount.
     */
    public ReviewListRecyclerview(@NonNull Context context) {
        super(context);
        this.reviewCommand = new CommentCommandImpl();
        this.headerCount = 0;
        this.currentCount = 0;
        // The pinned title text is read from the application's resources rather than from the
        // passed context.
        this.pinnedTitles = new String[]{BaseApplication.getInstance().getResources().getString(R.string.show_comment)};
        this.context = context;
    }

    /**
     * Constructor used by layout inflation. context and reviewCommand are assigned before initView
     * because initAdapter and initAttrs both read this.context.
     */
    public ReviewListRecyclerview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.headerCount = 0;
        this.currentCount = 0;
        this.pinnedTitles = new String[]{BaseApplication.getInstance().getResources().getString(R.string.show_comment)};
        this.context = context;
        this.reviewCommand = new CommentCommandImpl();
        this.initView(attrs);
    }

    public ReviewListRecyclerview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.headerCount = 0;
        this.currentCount = 0;
        this.pinnedTitles = new String[]{BaseApplication.getInstance().getResources().getString(R.string.show_comment)};
        this.context = context;
        this.reviewCommand = new CommentCommandImpl();
        this.initView(attrs);
    }

    /**
     * Sets the view up in order: the adapter first, then the XML attributes (layout manager,
     * footer, animator), then the pinned-header decoration that asks the adapter which positions
     * to pin.
     */
    private void initView(AttributeSet attrs) {
        // The guarded methods here start with a PatchProxy.proxy call. When it reports
        // isSupported, the rest of the body is skipped, and for value-returning methods the
        // proxy's result is returned instead.
        if(!PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 5011184, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            this.initAdapter();
            this.initAttrs(attrs);
            this.addItemDecoration(new PinnedHeaderDecoration());
        }
    }

    /**
     * Applies the XML flags for pull-to-refresh and load-more, and installs a LinearLayoutManager.
     * The footer and popupOffset are only set up when load-more is enabled.
     */
    private void initAttrs(AttributeSet attrs) {
        if(!PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 5011185, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.review_recyclerview);

            try {
                this.pullRefreshEnabled = a.getBoolean(R.styleable.review_recyclerview_pullRefreshEnabled, false);
                this.loadingMoreEnabled = a.getBoolean(R.styleable.review_recyclerview_loadingMoreEnabled, false);
                this.setPullRefreshEnabled(this.pullRefreshEnabled);
                this.setLoadingMoreEnabled(this.loadingMoreEnabled);
                // Nested scrolling is turned off, both here and on each row's inner list.
                this.setNestedScrollingEnabled(false);
                this.layoutManager = new LinearLayoutManager(this.context);
                // Called before setLayoutManager, this only records a pending scroll to the top
                // that the first layout pass applies.
                this.layoutManager.scrollToPositionWithOffset(0, 0);
                this.setLayoutManager(this.layoutManager);
                if(this.loadingMoreEnabled) {
                    this.popupOffset = ScreenUtils.dp2px(M01Application.getInstance3(), 55.0F);
                    // FooterHelper receives this view so it can attach its load-more footer.
                    FooterHelper.createFooter(this);
                }

                ((androidx.recyclerview.widget.SimpleItemAnimator)this.getItemAnimator()).setSupportsChangeAnimations(false);
            } finally {
                // The TypedArray is recycled in finally, so it is released even if applying a flag
                // throws.
                a.recycle();
            }

        }
    }

    /**
     * Resets cursor and the menu list, fetches the clipboard service and installs a fresh
     * ReviewAdapter. Calling it again, as initWithCount does, replaces the adapter. The anonymous
     * callback is where row actions become network requests, after a login check.
     */
    public void initAdapter() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011187, new Class[0], Void.TYPE).isSupported) {
            this.cursor = "";
            this.menuItems = new ArrayList<>();
            // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so the cast to
            // ClipboardManager holds.
            this.clipboardManager = (ClipboardManager)this.context.getSystemService("clipboard");
            this.reviewAdapter = new ReviewListRecyclerview.ReviewAdapter(new ReviewListRecyclerview.ReviewOperationCallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Called from a long-press menu. For a top-level row, position is that row's index
                // and commentSum is its reply count plus 1. For a reply, position is its index
                // inside the parent and commentSum is 1.
                @Override
                public void onDelete(int position, String commentId, int commentSum, boolean isComment) {
                    Object[] args = new Object[]{position, commentId, commentSum, Byte.valueOf(isComment?(byte)1:(byte)0)};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    Class[] paramTypes = new Class[4];
                    paramTypes[0] = Integer.TYPE;
                    paramTypes[1] = String.class;
                    paramTypes[2] = Integer.TYPE;
                    paramTypes[3] = Boolean.TYPE;
                    if(!PatchProxy.proxy(args, this, redirect, false, 5011153, paramTypes, Void.TYPE).isSupported) {
                        // Signed-out users are sent to registration instead, and no request is
                        // made.
                        if(UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                            OperationReq req = new OperationReq();
                            req.id = commentId;
                            // OperationReq carries only the comment id and the current content
                            // type; deleteComment adds the article and count itself.
                            req.type = ReviewListRecyclerview.this.getType();
                            ReviewListRecyclerview.this.deleteComment(position, req, commentSum, isComment);
                        } else {
                            LoginNavigator.openRegister();
                        }

                    }
                }

                // Called for both top-level and reply likes. isComment tells praiseComment which
                // model to patch; when it is false, position is the parent row index rather than
                // the reply's.
                @Override
                public void onFavour(int position, FavorWidgetView favorWidgetView, ResultsBean resultsBean, boolean isComment) {
                    if(!PatchProxy.proxy(new Object[]{Integer.valueOf(position), favorWidgetView, resultsBean, Byte.valueOf(isComment?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 5011152, new Class[]{Integer.TYPE, FavorWidgetView.class, ResultsBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        if(UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                            FavourComment favourComment = new FavourComment();
                            favourComment.id = resultsBean.id;
                            favourComment.type = ReviewListRecyclerview.this.getType();
                            TrackerModel trackerModel = new TrackerModel();
                            // A bean already favoured is sent as praise -1 to remove the like;
                            // otherwise 1 adds it. The tracker fields are filled the same way in
                            // both branches.
                            if(resultsBean.isFavour) {
                                favourComment.praise = -1;
                                trackerModel.product_id = ReviewListRecyclerview.this.articleId;
                                trackerModel.status = 0;
                                trackerModel.location = position;
                                trackerModel.page_id = "62000001";
                            } else {
                                favourComment.praise = 1;
                                trackerModel.product_id = ReviewListRecyclerview.this.articleId;
                                trackerModel.status = 0;
                                trackerModel.location = position;
                                trackerModel.page_id = "62000001";
                            }

                            // The tracking event fires before the like request, whatever its
                            // outcome.
                            TrackerManager.getInstance().trackModelEvent("lxzz_62000001_Content_Click_Postcomment", trackerModel);
                            ReviewListRecyclerview.this.praiseComment(position, favorWidgetView, favourComment, resultsBean, isComment);
                        } else {
                            LoginNavigator.openRegister();
                        }

                    }
                }
            });
            this.setAdapter(this.reviewAdapter);
        }
    }

    /**
     * Entry point for a page that shows all comments. isType2 selects the mode where every change
     * triggers a full notifyDataSetChanged and no pinned title row is built. If the device is
     * offline and a LoadingView is attached, it shows the error state instead of loading.
     */
    public void initReviews(String id, boolean isType2, ReviewListRecyclerview.ReviewAllCallBack reviewAllCallBack) {
        if(!PatchProxy.proxy(new Object[]{id, Byte.valueOf(isType2?(byte)1:(byte)0), reviewAllCallBack}, this, changeQuickRedirect, false, 5011186, new Class[]{String.class, Boolean.TYPE, ReviewListRecyclerview.ReviewAllCallBack.class}, Void.TYPE).isSupported) {
            this.articleId = id;
            this.isUpdate2 = isType2;
            this.setReviewAllCallBack(reviewAllCallBack);
            // When offline but no LoadingView is attached, the else branch still calls
            // loadComments, which then shows the network toast.
            if(!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3()) && this.loadingView != null) {
                this.loadingView.showErrorByCode(0);
                if(this.detailReviewAllCallBack != null) {
                    this.detailReviewAllCallBack.onLoaded(false);
                }

            } else {
                this.loadComments(false);
            }
        }
    }

    /**
     * Binds the list to an article with a known count and a ReviewCallBack, and rebuilds the
     * adapter so the cursor and menu start fresh. It does not fetch anything; loading needs a
     * later loadComments call.
     */
    public void initWithCount(String id, int commentCount, ReviewListRecyclerview.ReviewCallBack reviewCallBack) {
        if(!PatchProxy.proxy(new Object[]{id, Integer.valueOf(commentCount), reviewCallBack}, this, changeQuickRedirect, false, 5011188, new Class[]{String.class, Integer.TYPE, ReviewListRecyclerview.ReviewCallBack.class}, Void.TYPE).isSupported) {
            this.articleId = id;
            this.commentCount = commentCount;
            this.initAdapter();
            this.setReviewCallBack(reviewCallBack);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Its Retry button reloads the first page. The argument is used without a null check, so a
     * non-null view is required.
     */
    public void setLoadingView(LoadingView loadingView) {
        if(!PatchProxy.proxy(new Object[]{loadingView}, this, changeQuickRedirect, false, 5011200, new Class[]{LoadingView.class}, Void.TYPE).isSupported) {
            this.loadingView = loadingView;
            loadingView.setOnRetryClickListener((v) -> {
                this.onRetryClick(v);
            });
        }
    }

    /**
     * Records the click with the tracking helper before the guard, then reloads from the first
     * page.
     */
    private void onRetryClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if(!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5011205, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.loadComments(false);
        }
    }

    public void setRegisterEvent(String registerPageUrl) {
        this.registerPageUrl = registerPageUrl;
    }

    /**
     * Scrolls so the given adapter position sits at the top edge. It does nothing before initAttrs
     * has created the layout manager.
     */
    public void scrollToIndex(int index) {
        if(!PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 5011203, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if(this.layoutManager != null) {
                this.layoutManager.scrollToPositionWithOffset(index, 0);
            }

        }
    }

    public ReviewListRecyclerview.ReviewAdapter getReviewAdapter() {
        return this.reviewAdapter;
    }

    /**
     * Full rebind, used wherever positions may have shifted or when isUpdate2 is on.
     */
    public void refreshAdapter() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011192, new Class[0], Void.TYPE).isSupported) {
            if(this.reviewAdapter != null) {
                this.reviewAdapter.notifyDataSetChanged();
            }

        }
    }

    private int getType() {
        return this.type;
    }

    /**
     * Rebuilds menuItems for a long-pressed comment. For the signed-in user's own comment it gives
     * [copy_comment, delete_comment]; for anyone else's it gives [report_comment, copy_comment].
     * isNoComment removes copy, so an own emoji-only comment shows just [delete_comment].
     */
    private void updateMenu(boolean isMe, boolean isNoComment) {
        if(!PatchProxy.proxy(new Object[]{Byte.valueOf(isMe?(byte)1:(byte)0), Byte.valueOf(isNoComment?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 5011199, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            this.menuItems.clear();
            if(UserManager.getInstance().getUserPreferences().isLoggedIn() && isMe) {
                if(!isNoComment) {
                    this.menuItems.add(this.context.getString(R.string.copy_comment));
                }

                this.menuItems.add(this.context.getString(R.string.delete_comment));
            } else {
                this.menuItems.add(this.context.getString(R.string.report_comment));
                if(!isNoComment) {
                    this.menuItems.add(this.context.getString(R.string.copy_comment));
                }
            }

        }
    }

    public void setLoadMoreAdapter(LoadMoreFooterAdapter loadMoreAdapter) {
        this.loadMoreAdapter = loadMoreAdapter;
    }

    /**
     * Tells the optional LoadMoreFooterAdapter to move to load state 3 when end is true, or 2
     * otherwise.
     */
    private void setRefreshMore(boolean end) {
        if(!PatchProxy.proxy(new Object[]{Byte.valueOf(end?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 5011204, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if(this.loadMoreAdapter != null) {
                if(end) {
                    this.loadMoreAdapter.setLoadState(3);
                } else {
                    this.loadMoreAdapter.setLoadState(2);
                }
            }

        }
    }

    /**
     * Shows the empty-status icon and message only when no rows remain past the header rows. For
     * example, a list holding just the pinned title has size 1 and headerCount 1, and 1 - 1 = 0
     * triggers it.
     */
    private void showEmptyView() {

        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011202, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if(this.comments != null && this.comments.size() - this.headerCount <= 0) {
            if(this.loadingView != null) {
                this.loadingView.showStatusWithMessage(R.drawable.icon_review_empty, this.getResources().getString(R.string.review_empty));
            }
        }
    }

    /**
     * Fetches the first page of comments; the cursor is always reset to "" before the request.
     * With isLoadMore false the list is cleared and rebuilt into current, title, top and ordinary
     * sections. With true, the delete and like error paths keep the existing rows and only the
     * cursor and bottom bar are updated.
     */
    public void loadComments(boolean isLoadMore) {
        if(!PatchProxy.proxy(new Object[]{Byte.valueOf(isLoadMore?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 5011189, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Offline: the detail callback hears a failed load, a toast appears, and the error
            // state is shown only if a LoadingView exists.
            if(!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                if(this.detailReviewAllCallBack != null) {
                    this.detailReviewAllCallBack.onLoaded(false);
                }

                ToastUtils.showShortCentered(this.getResources().getString(R.string.net_error_tip));
                if(this.loadingView == null) {
                    return;
                }

                this.loadingView.showErrorByCode(0);
            } else {
                // currentCount is reset here while headerCount is reset only in the success
                // callback, and only when isLoadMore is false.
                this.cursor = "";
                this.currentCount = 0;
                // The subscriber gets the hosting BaseSupportActivity when there is one, and null
                // otherwise.
                BaseSupportActivity activity = this.context instanceof BaseSupportActivity?(BaseSupportActivity)this.context:null;
                // The request runs on the io scheduler and its callbacks arrive on the main
                // thread, so the list and adapter are only touched from the UI thread.
                M01Application.getInstance3().getUserModel().getUserApi().fetchComments(this.articleId, this.cursor, this.commentId, this.subCommentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<CommentRes>(activity) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<CommentRes> response) {
                        Object[] args = new Object[]{response};
                        if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011154, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            ReviewListRecyclerview.this.dismissLoadingDialog();

                            // Clearing happens before the response is validated, so with
                            // isLoadMore false the old rows vanish even when the response then
                            // fails the checks below.
                            if (!isLoadMore) {
                                ReviewListRecyclerview.this.comments.clear();
                                ReviewListRecyclerview.this.headerCount = 0;
                                ReviewListRecyclerview.this.refreshAdapter();
                            }

                            // Accepts a page only when the code is 0, all three sections (current,
                            // ordinary, top) are non-null, and at least one of them has a non-null
                            // results list. The later branches handle code 240901, other non-zero
                            // codes, and code 0 without usable data.
                            if (response.getCode() == 0 && response.getData() != null && response.getData().current != null && response.getData().ordinary != null && response.getData().top != null && (response.getData().current.results != null || response.getData().ordinary.results != null || response.getData().top.results != null)) {
                                // The next-page token comes only from the ordinary section. An
                                // empty token moves the footer to its end state at once.
                                ReviewListRecyclerview.this.cursor = response.getData().ordinary.next;
                                if (TextUtils.isEmpty(ReviewListRecyclerview.this.cursor)) {
                                    ReviewListRecyclerview.this.setRefreshMore(true);
                                }

                                if (!isLoadMore) {
                                    List<ResultsBean> addedItems = new ArrayList<>();
                                    // Each current comment is flagged isCurrentComment so the row
                                    // shows its highlight title and line. The whole block adds
                                    // just 1 to headerCount and currentCount, regardless of how
                                    // many beans it holds.
                                    if (response.getData().current != null && response.getData().current.results != null && !response.getData().current.results.isEmpty()) {
                                        ReviewListRecyclerview.this.headerCount = ReviewListRecyclerview.this.headerCount + 1;
                                        ReviewListRecyclerview.this.currentCount = ReviewListRecyclerview.this.currentCount + 1;
                                        List<ResultsBean> currentList = new ArrayList<>();

                                        for (int i = 0; i < response.getData().current.results.size(); ++i) {
                                            ResultsBean bean = response.getData().current.results.get(i);
                                            bean.isCurrentComment = true;
                                            currentList.add(bean);
                                        }

                                        ReviewListRecyclerview.this.comments.addAll(currentList);
                                        addedItems.addAll(currentList);
                                    }

                                    // A title is only considered outside isUpdate2 mode, and is
                                    // added when the top or ordinary section has results. For
                                    // example, top empty and ordinary holding 3 gives needTopTitle
                                    // true.
                                    boolean needTopTitle = false;
                                    if (!ReviewListRecyclerview.this.isUpdate2) {
                                        boolean needTopTitle1 = response.getData().top != null && response.getData().top.results != null && !response.getData().top.results.isEmpty();
                                        needTopTitle = response.getData().ordinary != null && response.getData().ordinary.results != null && !response.getData().ordinary.results.isEmpty();
                                        needTopTitle = needTopTitle1 || needTopTitle;
                                    }

                                    // Pinned section title shown above the top and ordinary comments
                                    if (needTopTitle) {
                                        // The synthetic title bean has isPinnedTitile set, which
                                        // makes getItemViewType return TYPE_TITLE and lets
                                        // PinnedHeaderDecoration pin it. Its id and pinnedTitle
                                        // both hold the title text.
                                        ResultsBean commentCountBean = new ResultsBean();
                                        commentCountBean.isPinnedTitile = true;
                                        commentCountBean.pinnedTitle = commentCountBean.id = ReviewListRecyclerview.this.pinnedTitles[0];
                                        ReviewListRecyclerview.this.comments.add(commentCountBean);
                                        addedItems.add(commentCountBean);
                                        ReviewListRecyclerview.this.headerCount = ReviewListRecyclerview.this.headerCount + 1;
                                        ReviewListRecyclerview.this.currentCount = ReviewListRecyclerview.this.currentCount + 1;
                                    }

                                    // Top comments follow the title. commentCount takes top.total
                                    // here, but the ordinary checks below overwrite it. For
                                    // example, top.total 2 and ordinary.total 40 leaves 40.
                                    if (response.getData().top != null && response.getData().top.results != null && !response.getData().top.results.isEmpty()) {
                                        ReviewListRecyclerview.this.comments.addAll(response.getData().top.results);
                                        addedItems.addAll(response.getData().top.results);
                                        ReviewListRecyclerview.this.commentCount = response.getData().top.total;
                                    }

                                    if (response.getData().ordinary != null && response.getData().ordinary.results != null && !response.getData().ordinary.results.isEmpty()) {
                                        ReviewListRecyclerview.this.comments.addAll(response.getData().ordinary.results);
                                        addedItems.addAll(response.getData().ordinary.results);
                                        ReviewListRecyclerview.this.commentCount = response.getData().ordinary.total;
                                    }

                                    // A positive ordinary total wins even when the ordinary page
                                    // came back empty.
                                    if (response.getData().ordinary != null && response.getData().ordinary.total > 0) {
                                        ReviewListRecyclerview.this.commentCount = response.getData().ordinary.total;
                                    }

                                    // Broadcasts the new totals on the "event_sync_state" tag.
                                    // allSum counts every row except the ones counted in
                                    // currentCount. For example, 1 current comment, 1 title, 2 top
                                    // and 10 ordinary gives 14 rows; minus a currentCount of 2,
                                    // that is 12.
                                    AllCommentBean allCommentBean = new AllCommentBean();
                                    allCommentBean.setId(ReviewListRecyclerview.this.articleId);
                                    allCommentBean.setCount(response.getData().ordinary.total);
                                    allCommentBean.setAllSum(ReviewListRecyclerview.this.comments.size() - ReviewListRecyclerview.this.currentCount);
                                    EventSyncStateBean syncStateBean = new EventSyncStateBean();
                                    syncStateBean.setEventType(EventStateType.AddComment);
                                    syncStateBean.setCommentBean(allCommentBean);
                                    EventBus.getDefault().post(syncStateBean, "event_sync_state");
                                    // A specific comment was requested but the current section
                                    // came back empty, so the user is told it was removed; the
                                    // list still loads.
                                    if (!TextUtils.isEmpty(ReviewListRecyclerview.this.commentId) && response.getData().current != null && response.getData().current.results != null && response.getData().current.results.isEmpty()) {
                                        ToastUtils.showShortCenteredRes(R.string.comment_del);
                                    }

                                    ReviewListRecyclerview.this.refreshAdapter();
                                    // Reply cursors are keyed by row index, and the rebuilt list
                                    // may have moved rows, so all of them are discarded.
                                    ReviewListRecyclerview.this.subCommentNextCursors.clear();
                                    if (ReviewListRecyclerview.this.comments.isEmpty()) {
                                        ReviewListRecyclerview.this.showEmptyView();
                                    } else if (ReviewListRecyclerview.this.loadingView != null) {
                                        ReviewListRecyclerview.this.loadingView.showContent();
                                    }

                                    ReviewListRecyclerview.this.refreshComplete();
                                    // XRecyclerView is told there is no more when the first page
                                    // holds 10 rows or fewer, counting header rows. For example, 8
                                    // rows disables load-more even if the cursor is non-empty.
                                    if (ReviewListRecyclerview.this.comments.size() <= 10) {
                                        ReviewListRecyclerview.this.setNoMore(true);
                                    }

                                    if (ReviewListRecyclerview.this.reviewAllCallBack != null) {
                                        // Reports ordinary.total, not the combined commentCount,
                                        // to the all-comments callback.
                                        ReviewListRecyclerview.this.reviewAllCallBack.onCountLoaded(response.getData().ordinary.total);
                                    }
                                }

                                // The optional bottom bar is revealed after any accepted response,
                                // including the isLoadMore path that skips rebuilding.
                                if (ReviewListRecyclerview.this.bottomBarLayout != null) {
                                    ReviewListRecyclerview.this.bottomBarLayout.setVisibility(VISIBLE);
                                }
                            } else if (response.getCode() == 240901) {
                                // Code 240901 is handled only when the context is an Activity. It
                                // posts "delete_article" with the article id, "DETAIL_DESTROY",
                                // and a DelProduct sync event, finishes the Activity, then toasts
                                // the server message.
                                if (ReviewListRecyclerview.this.context != null && ReviewListRecyclerview.this.context instanceof Activity) {
                                    EventBus.getDefault().post(ReviewListRecyclerview.this.articleId, "delete_article");
                                    EventBus.getDefault().post("", "DETAIL_DESTROY");
                                    EventSyncStateBean syncStateBean = new EventSyncStateBean();
                                    syncStateBean.setEventType(EventStateType.DelProduct);
                                    EventDelProductBean delProductBean = new EventDelProductBean();
                                    delProductBean.setProductId(ReviewListRecyclerview.this.articleId);
                                    syncStateBean.setDelProductBean(delProductBean);
                                    EventBus.getDefault().post(syncStateBean, "event_sync_state");
                                    ((Activity) ReviewListRecyclerview.this.context).finish();
                                    ToastUtils.showShortCentered(response.getMsg());
                                }
                            } else if (response.getCode() != 0) {
                                // Any other non-zero code shows error state 2, if a LoadingView is
                                // attached.
                                if (ReviewListRecyclerview.this.loadingView != null) {
                                    ReviewListRecyclerview.this.loadingView.showErrorByCode(2);
                                }
                            } else if (!TextUtils.isEmpty(ReviewListRecyclerview.this.commentId)) {
                                // Code 0 with no usable sections while a specific comment was
                                // requested: the user gets the removal toast and the hosting
                                // Activity is closed.
                                ToastUtils.showShortCenteredRes(R.string.comment_del);
                                if (ReviewListRecyclerview.this.context != null && ReviewListRecyclerview.this.context instanceof Activity) {
                                    ((Activity) ReviewListRecyclerview.this.context).finish();
                                }
                            } else {
                                // Code 0 with no usable sections and no target: the count drops to
                                // 0 and all LoadingView states are hidden.
                                ReviewListRecyclerview.this.commentCount = 0;
                                if (ReviewListRecyclerview.this.reviewAllCallBack != null) {
                                    ReviewListRecyclerview.this.reviewAllCallBack.onCountLoaded(0);
                                }

                                if (ReviewListRecyclerview.this.loadingView != null) {
                                    ReviewListRecyclerview.this.loadingView.hideAll();
                                }
                            }

                            // The detail callback reports success only when at least one row lies
                            // outside the current-comment block. With only current comments, or
                            // none, it reports false.
                            if (ReviewListRecyclerview.this.detailReviewAllCallBack != null) {
                                if (ReviewListRecyclerview.this.comments.size() - ReviewListRecyclerview.this.currentCount == 0) {
                                    ReviewListRecyclerview.this.detailReviewAllCallBack.onLoaded(false);
                                } else {
                                    ReviewListRecyclerview.this.detailReviewAllCallBack.onLoaded(true);
                                }
                            }

                        }
                    }

                    // Transport or server failure: closes the dialog, reports an unsuccessful load
                    // and shows error state 2; the list is left untouched.
                    @Override
                    public void onAmFailed(BaseResponse<CommentRes> response) {
                        Object[] args = new Object[]{response};
                        if(!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011155, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            ReviewListRecyclerview.this.dismissLoadingDialog();
                            if(ReviewListRecyclerview.this.detailReviewAllCallBack != null) {
                                ReviewListRecyclerview.this.detailReviewAllCallBack.onLoaded(false);
                            }

                            if(ReviewListRecyclerview.this.loadingView != null) {
                                ReviewListRecyclerview.this.loadingView.showErrorByCode(2);
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * Fetches the next ordinary page using cursor. An empty cursor ends load-more straight away
     * without a request. Rows are appended, and the adapter hears either a range insert or, in
     * isUpdate2 mode, a full refresh.
     */
    public void loadMoreComments() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011190, new Class[0], Void.TYPE).isSupported) {
            if(!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                ToastUtils.showShortCentered(this.getResources().getString(R.string.net_error_tip));
            } else {
                if(TextUtils.isEmpty(this.cursor)) {
                    this.loadMoreComplete();
                    this.setNoMore(true);
                    this.setRefreshMore(true);
                    return;
                }

                // This request carries the saved cursor; loadComments always sends "".
                BaseSupportActivity activity = this.context instanceof BaseSupportActivity?(BaseSupportActivity)this.context:null;
                M01Application.getInstance3().getUserModel().getUserApi().fetchComments(this.articleId, this.cursor, this.commentId, this.subCommentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<CommentRes>(activity) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // The empty-next branch is checked before the response code, so any response
                    // with ordinary data and no next token is handled as the final page.
                    @Override
                    public void onAmSucceed(BaseResponse<CommentRes> response) {
                        Object[] args = new Object[]{response};
                        if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011156, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            if (response.getData() != null && response.getData().ordinary != null && TextUtils.isEmpty(response.getData().ordinary.next)) {
                                // Last page
                                ReviewListRecyclerview.this.cursor = response.getData().ordinary.next;
                                List<ResultsBean> results = response.getData().ordinary.results;
                                if (results != null && !results.isEmpty()) {
                                    ReviewListRecyclerview.this.comments.addAll(results);
                                    if (ReviewListRecyclerview.this.isUpdate2) {
                                        ReviewListRecyclerview.this.refreshAdapter();
                                    } else {
                                        // The new rows are announced at the end of the list. For
                                        // example, 20 existing rows plus 5 new gives an insert
                                        // starting at 25 - 5 = 20 with count 5.
                                        ReviewListRecyclerview.this.reviewAdapter.notifyItemRangeInserted(ReviewListRecyclerview.this.comments.size() - results.size(), results.size());
                                    }

                                    ReviewListRecyclerview.this.loadMoreComplete();
                                    ReviewListRecyclerview.this.setNoMore(true);
                                    // After a non-empty final page, XRecyclerView is marked
                                    // finished while the footer adapter gets state 2; an empty
                                    // final page gives it state 3 instead.
                                    ReviewListRecyclerview.this.setRefreshMore(false);
                                } else {
                                    // Final page with no rows: only the footers are closed, and
                                    // the full refresh leaves the rows as they were.
                                    ReviewListRecyclerview.this.refreshAdapter();
                                    ReviewListRecyclerview.this.loadMoreComplete();
                                    ReviewListRecyclerview.this.setNoMore(true);
                                    ReviewListRecyclerview.this.setRefreshMore(true);
                                }
                            } else if (response.getCode() == 0 && response.getData() != null && response.getData().ordinary != null && !response.getData().ordinary.results.isEmpty()) {
                                // A middle page: store the next token and append.
                                ReviewListRecyclerview.this.cursor = response.getData().ordinary.next;
                                List<ResultsBean> commentsBean = response.getData().ordinary.results;
                                ReviewListRecyclerview.this.comments.addAll(commentsBean);
                                if (ReviewListRecyclerview.this.isUpdate2) {
                                    ReviewListRecyclerview.this.refreshAdapter();
                                } else {
                                    ReviewListRecyclerview.this.reviewAdapter.notifyItemRangeInserted(ReviewListRecyclerview.this.comments.size() - commentsBean.size(), commentsBean.size());
                                }

                                ReviewListRecyclerview.this.loadMoreComplete();
                                ReviewListRecyclerview.this.setRefreshMore(false);
                            } else if (response.getCode() != 0) {
                                // Server error: toast the message and stop further paging.
                                ToastUtils.showShortCentered(response.getMsg());
                                ReviewListRecyclerview.this.setNoMore(true);
                                ReviewListRecyclerview.this.setRefreshMore(true);
                            } else {
                                // Code 0 but the ordinary section is missing: paging stops
                                // quietly.
                                ReviewListRecyclerview.this.setNoMore(true);
                                ReviewListRecyclerview.this.setRefreshMore(true);
                            }

                        }
                    }

                    // Network failure while paging: the footer spinner stops and error state 2
                    // covers the list, so the user retries through the LoadingView.
                    @Override
                    public void onAmFailed(BaseResponse<CommentRes> response) {
                        Object[] args = new Object[]{response};
                        if(!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011157, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            ReviewListRecyclerview.this.loadMoreComplete();
                            if(ReviewListRecyclerview.this.loadingView != null) {
                                ReviewListRecyclerview.this.loadingView.showErrorByCode(2);
                            }

                            ToastUtils.showShortCentered(response.getMsg());
                        }
                    }
                });
            }
        }
    }

    /**
     * Clears isLoading and dismisses loadingDialog if it is showing. Every response path of the
     * delete requests calls it, as do most paths of the other requests.
     */
    public void dismissLoadingDialog() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011201, new Class[0], Void.TYPE).isSupported) {
            this.isLoading = false;
            if(this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }

        }
    }

    /**
     * The builder is created once and reused. Each call creates and shows a new dialog that
     * replaces the loadingDialog field, and the user can cancel it by back or by touching outside.
     */
    public void showLoadingDialog() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011198, new Class[0], Void.TYPE).isSupported) {
            if(this.loadingDialogBuilder == null) {
                this.loadingDialogBuilder = (new LoadingDialog.Builder(this.context)).setMessage(this.getResources().getString(R.string.loading)).setCancelable(true).setCanceledOnTouchOutside(true);
            } else {
                this.loadingDialogBuilder.setMessage(this.getResources().getString(R.string.loading));
            }

            this.loadingDialog = this.loadingDialogBuilder.create();
            this.loadingDialog.show();
        }
    }

    /**
     * Posts the user's text as a reply. It reuses the shared addCommentReq, whose article, parent,
     * root and recipient were filled by the last replyToComment or replyToSubComment. The emojiId
     * copied there from the replied-to comment is overwritten with emoticonKey.
     */
    public void sendComment(String comment, String emoticonKey) {
        if(!PatchProxy.proxy(new Object[]{comment, emoticonKey}, this, changeQuickRedirect, false, 5011197, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            if(!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                ToastUtils.showShortCentered(this.getResources().getString(R.string.net_error_tip));
            } else {
                this.addCommentReq.comment = comment;
                this.addCommentReq.emojiId = emoticonKey;
                // The emoji's stored name is whatever description EmoticonRegistry returns for the
                // key.
                this.addCommentReq.emojiName = EmoticonRegistry.getDescription(emoticonKey);
                this.postComment(this.addCommentReq, false);
            }
        }
    }

    /**
     * Posts a new top-level comment with its own request. Parent, root and recipient are all "0",
     * which postComment's success path relies on: with isFrist true it inserts the new row
     * directly below the header rows.
     */
    public void sendTopComment(String comment, String emoticonKey) {
        if(!PatchProxy.proxy(new Object[]{comment, emoticonKey}, this, changeQuickRedirect, false, 5011196, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            TrackerModel trackerModel = new TrackerModel();
            trackerModel.product_id = this.articleId;
            trackerModel.to_account_id = "0";
            trackerModel.page_id = "62000001";
            TrackerManager.getInstance().trackModelEvent("lxzz_62000001_Content_Click_Postcomment", trackerModel);
            AddCommentReq addCommentReq = new AddCommentReq();
            addCommentReq.articleId = this.articleId;
            addCommentReq.comment = comment;
            addCommentReq.parentId = "0";
            addCommentReq.rootId = "0";
            addCommentReq.toAccountId = "0";
            addCommentReq.type = this.getType();
            addCommentReq.emojiId = emoticonKey;
            addCommentReq.emojiName = EmoticonRegistry.getDescription(emoticonKey);
            this.postComment(addCommentReq, true);
        }
    }

    /**
     * Wraps the request with the current count, article, type and a page id, and sends it through
     * reviewCommand. On success, isFrist picks between inserting a new top-level row and adding a
     * reply into the parent at selectedPosition.
     */
    private void postComment(AddCommentReq addCommentReq, boolean isFrist) {
        if(!PatchProxy.proxy(new Object[]{addCommentReq, Byte.valueOf(isFrist?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 5011193, new Class[]{AddCommentReq.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if(!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                ToastUtils.showShortCentered(this.getResources().getString(R.string.net_error_tip));
            } else {
                AllCommentBean bean = new AllCommentBean();
                bean.setAddCommentReq(addCommentReq);
                bean.setCount(this.commentCount);
                bean.setId(this.articleId);
                // The content type is sent as a string built by concatenating with "".
                bean.setContent_type("" + this.type);
                bean.setPage_id("99900004");
                this.reviewCommand.addComment(bean, new ResponseCallbacks.CommentCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(BaseResponse<ResultsBean> result) {
                        Object[] args = new Object[]{result};
                        if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011160, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            ReviewListRecyclerview.this.dismissLoadingDialog();
                            // Success needs code 0 and a returned comment; the returned bean is
                            // what gets shown, not the local request.
                            if (result != null && result.getData() != null && result.getCode() == 0) {
                                if (ReviewListRecyclerview.this.reviewCallBack != null) {
                                    ReviewListRecyclerview.this.reviewCallBack.onDataChanged();
                                }

                                if (ReviewListRecyclerview.this.reviewAllCallBack != null) {
                                    ReviewListRecyclerview.this.reviewAllCallBack.onDataChanged();
                                }

                                // The sent request is passed to CommentDraftCache.saveComment
                                // after each successful post.
                                CommentDraftCache.getInstance().saveComment(addCommentReq);
                                if (isFrist) {
                                    // New top-level comment goes right below the header items
                                    result.getData().commentCount = result.getData().commentCount + 1;
                                    // For example, with a title row and a current block,
                                    // headerCount is 2, so the new comment becomes row 2, just
                                    // under them. The list then scrolls back to position 0.
                                    ReviewListRecyclerview.this.comments.add(ReviewListRecyclerview.this.headerCount + 0, result.getData());
                                    ReviewListRecyclerview.this.refreshAdapter();
                                    ReviewListRecyclerview.this.scrollToIndex(0);
                                    // If the new comment is now the only row, load-more is turned
                                    // off.
                                    if (ReviewListRecyclerview.this.comments.size() == 1) {
                                        ReviewListRecyclerview.this.setNoMore(true);
                                    }

                                    TrackerManager.getInstance().trackEventKey("Comment_Send_comment");
                                } else if (ReviewListRecyclerview.this.selectedPosition < ReviewListRecyclerview.this.comments.size()) {
                                    // The parent is read from selectedPosition, set by the click
                                    // that started the reply. It is updated only if its id matches
                                    // the returned comment's id or rootId, so a shifted list is
                                    // left alone.
                                    ResultsBean parentBean = ReviewListRecyclerview.this.comments.get(ReviewListRecyclerview.this.selectedPosition);
                                    if (parentBean.id.equals(result.getData().id) || parentBean.id.equals(result.getData().rootId)) {
                                        List<ResultsBean> commentVoList = parentBean.commentVo;
                                        // A parent with no reply list gets a new one holding just
                                        // this reply.
                                        if (commentVoList == null) {
                                            parentBean.commentVo = new ArrayList<>();
                                            parentBean.commentVo.add(0, result.getData());
                                        } else if (commentVoList.isEmpty()) {
                                            parentBean.commentVo.add(0, result.getData());
                                        } else if (ReviewListRecyclerview.this.replyPosition == -2) {
                                            // replyPosition -2 comes from tapping the top-level
                                            // row, so the reply goes to the front.
                                            parentBean.commentVo.add(0, result.getData());
                                        } else {
                                            // Replying to reply k places the new reply right after
                                            // it. For example, replyPosition 1 inserts at index 2.
                                            parentBean.commentVo.add(ReviewListRecyclerview.this.replyPosition + 1, result.getData());
                                        }

                                        // commentSum grows by 1, which updates the count label and
                                        // the show-all test (commentSum greater than loaded
                                        // replies) on the next bind.
                                        ++parentBean.commentSum;
                                        ReviewListRecyclerview.this.comments.set(ReviewListRecyclerview.this.selectedPosition, parentBean);
                                        if (ReviewListRecyclerview.this.isUpdate2) {
                                            ReviewListRecyclerview.this.refreshAdapter();
                                        } else {
                                            ReviewListRecyclerview.this.reviewAdapter.notifyItemChanged(ReviewListRecyclerview.this.selectedPosition);
                                        }
                                    }

                                    TrackerManager.getInstance().trackEventKey("Comment_Reply_comment");
                                }

                                // Both the top-level and reply paths add 1 to the running total.
                                ReviewListRecyclerview.this.commentCount = ReviewListRecyclerview.this.commentCount + 1;
                                if (ReviewListRecyclerview.this.loadingView != null) {
                                    ReviewListRecyclerview.this.loadingView.showContent();
                                }
                            } else if (result.getCode() != 240922 && ReviewListRecyclerview.this.reviewAllCallBack != null) {
                                // Except for code 240922, an unsuccessful result is passed to the
                                // all-comments callback as an error message.
                                ReviewListRecyclerview.this.reviewAllCallBack.onError(result.getMsg());
                            }

                            // Stops any load-more spinner, whatever the outcome.
                            ReviewListRecyclerview.this.loadMoreComplete();
                        }
                    }

                    // A failure with code 240922, or a null result, is ignored, and the loading
                    // dialog stays as it is. Other codes close the dialog; 240921 removes stale
                    // data, and the rest go to onError.
                    @Override
                    public void onFailure(BaseResponse<ResultsBean> result) {
                        Object[] args = new Object[]{result};
                        if(!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011161, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            if(result != null && result.getCode() != 240922) {
                                ReviewListRecyclerview.this.dismissLoadingDialog();
                                // The comment being replied to no longer exists
                                if(result.getCode() == 240921 && ReviewListRecyclerview.this.comments != null && !ReviewListRecyclerview.this.comments.isEmpty()) {
                                    // Finds the row whose id equals the request's rootId. If
                                    // replyTarget is null, the whole row goes and the callback
                                    // gets its commentSum + 1; otherwise only replyTarget leaves
                                    // that row's commentVo and the callback gets 1. The first page
                                    // is then refetched, and the method returns after the first
                                    // match.
                                    for (int i = 0; i < ReviewListRecyclerview.this.comments.size(); i++) {
                                        ResultsBean commentBean = ReviewListRecyclerview.this.comments.get(i);
                                        // bean is the final local built above, captured by this
                                        // callback, so it always holds the request that failed.
                                        if (bean != null && bean.getAddCommentReq() != null && commentBean != null) {
                                            String id = commentBean.id;
                                            if (id != null && id.equals(bean.getAddCommentReq().rootId)) {
                                                if (ReviewListRecyclerview.this.replyTarget == null) {
                                                    ReviewListRecyclerview.this.comments.remove(commentBean);
                                                    ReviewListRecyclerview.this.refreshAdapter();
                                                    if (ReviewListRecyclerview.this.reviewAllCallBack != null) {
                                                        ReviewListRecyclerview.this.reviewAllCallBack.onCountChanged(commentBean.commentSum + 1);
                                                    }

                                                    // Reloads with isLoadMore true, so the remaining
                                                    // rows stay and only the cursor and bottom bar are
                                                    // refreshed.
                                                    ReviewListRecyclerview.this.loadComments(true);
                                                } else {
                                                    List<ResultsBean> commentVoList = commentBean.commentVo;
                                                    if (commentVoList != null && !commentVoList.isEmpty() && ReviewListRecyclerview.this.replyTarget != null) {
                                                        commentBean.commentSum--;
                                                        commentBean.commentVo.remove(ReviewListRecyclerview.this.replyTarget);
                                                        ReviewListRecyclerview.this.comments.set(i, commentBean);
                                                        if (ReviewListRecyclerview.this.isUpdate2) {
                                                            ReviewListRecyclerview.this.refreshAdapter();
                                                        } else {
                                                            ReviewListRecyclerview.this.reviewAdapter.notifyItemChanged(i);
                                                        }

                                                        if (ReviewListRecyclerview.this.reviewAllCallBack != null) {
                                                            ReviewListRecyclerview.this.reviewAllCallBack.onCountChanged(1);
                                                        }

                                                        ReviewListRecyclerview.this.loadComments(true);
                                                    }
                                                }

                                                ReviewListRecyclerview.this.showEmptyView();
                                                return;
                                            }
                                        }
                                    }

                                } else if (ReviewListRecyclerview.this.reviewAllCallBack != null) {
                                    // Other failure codes surface as an error message through the
                                    // all-comments callback only.
                                    ReviewListRecyclerview.this.reviewAllCallBack.onError(result.getMsg());
                                }
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * Fetches the next page of replies for the parent row at position and appends them to that
     * bean's commentVo. The first page replaces the preview replies that came with the top-level
     * list.
     */
    private void loadSubComments(int position, String commentId) {
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(position), commentId}, this, changeQuickRedirect, false, 5011195, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            if(!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                ToastUtils.showShortCentered(this.getResources().getString(R.string.net_error_tip));
            } else {
                // Looks up the cursor by row index. An absent key gives null, which
                // TextUtils.isEmpty treats as empty, so the first expansion clears the preview
                // replies before adding the page.
                String cursor = this.subCommentNextCursors.get(position);
                BaseSupportActivity activity = this.context instanceof BaseSupportActivity?(BaseSupportActivity)this.context:null;
                // Sends the article id, the cursor and the parent comment id.
                M01Application.getInstance3().getUserModel().getUserApi().fetchSubComments(this.articleId, cursor, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<SubCommentRes>(activity) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<SubCommentRes> response) {
                        Object[] args = new Object[]{response};
                        if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011164, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            // Only a code-0 response with at least one reply changes anything;
                            // code 0 with no replies does nothing.
                            if (response.getCode() == 0 && response.getData() != null && response.getData().results != null && !response.getData().results.isEmpty()) {
                                for (int i = 0; i < ReviewListRecyclerview.this.comments.size(); ++i) {
                                    // The parent is found by id. The next cursor is stored under
                                    // its current index i, while the bean is written back and
                                    // notified at the clicked position.
                                    if (ReviewListRecyclerview.this.comments.get(i).id.equals(commentId)) {
                                        ResultsBean bean = ReviewListRecyclerview.this.comments.get(i);
                                        ReviewListRecyclerview.this.subCommentNextCursors.put(i, response.getData().next);
                                        List<ResultsBean> resultsBeans = response.getData().results;
                                        // First page replaces the preview replies
                                        if (TextUtils.isEmpty(cursor)) {
                                            bean.commentVo.clear();
                                        }

                                        // The new replies are added to the same list the row's
                                        // SubReviewAdapter is built on, and the row notification
                                        // rebuilds that adapter at bind time.
                                        bean.commentVo.addAll(resultsBeans);
                                        ReviewListRecyclerview.this.comments.set(position, bean);
                                        if (ReviewListRecyclerview.this.isUpdate2) {
                                            ReviewListRecyclerview.this.refreshAdapter();
                                        } else {
                                            ReviewListRecyclerview.this.reviewAdapter.notifyItemChanged(position);
                                        }
                                        // Stops at the first row with this id.
                                        break;
                                    }
                                }
                            } else if (response.getCode() != 0) {
                                // A non-zero code only shows the server message.
                                ToastUtils.showShortCentered(response.getMsg());
                            }

                        }
                    }

                    // A failed reply fetch only shows the message; the row keeps its current
                    // replies.
                    @Override
                    public void onAmFailed(BaseResponse<SubCommentRes> response) {
                        Object[] args = new Object[]{response};
                        if(!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011165, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            ToastUtils.showShortCentered(response.getMsg());
                        }
                    }
                });
            }
        }
    }

    /**
     * Like toggling is optimistic: the widget flips and is made unclickable before the request. On
     * a successful response it is made clickable again and the model is updated. On a failure code
     * or network failure the widget is flipped back.
     */
    private void praiseComment(int position, FavorWidgetView favorWidgetView, FavourComment favourComment, ResultsBean resultsBean, boolean isComment) {
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(position), favorWidgetView, favourComment, resultsBean, Byte.valueOf(isComment?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 5011194, new Class[]{Integer.TYPE, FavorWidgetView.class, FavourComment.class, ResultsBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if(!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                ToastUtils.showShortCentered(this.getResources().getString(R.string.net_error_tip));
            } else {
                // The flip happens first, so the icon responds at once.
                favorWidgetView.toggleFavor();
                favorWidgetView.setClickable(false);
                BaseSupportActivity activity = this.context instanceof BaseSupportActivity?(BaseSupportActivity)this.context:null;
                M01Application.getInstance3().getUserModel().getUserApi().favourComment(favourComment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<Object>(activity) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        Object[] args = new Object[]{response};
                        if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011162, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            if (response != null && response.getCode() == 0) {
                                favorWidgetView.setClickable(true);
                                // Top-level like: the row is found by indexOf, isFavour is flipped
                                // and favourSum adjusted. For example, 4 likes with praise 1
                                // becomes 5. The "updateItem" payload rebinds only the like icon
                                // and count.
                                if (isComment) {
                                    if (favourComment.praise == 1) {
                                        int index = ReviewListRecyclerview.this.comments.indexOf(resultsBean);
                                        resultsBean.isFavour = true;
                                        ++resultsBean.favourSum;
                                        ReviewListRecyclerview.this.comments.set(index, resultsBean);
                                        if (ReviewListRecyclerview.this.isUpdate2) {
                                            ReviewListRecyclerview.this.refreshAdapter();
                                        } else {
                                            ReviewListRecyclerview.this.reviewAdapter.notifyItemChanged(index, "updateItem");
                                        }
                                    } else {
                                        int index = ReviewListRecyclerview.this.comments.indexOf(resultsBean);
                                        resultsBean.isFavour = false;
                                        --resultsBean.favourSum;
                                        ReviewListRecyclerview.this.comments.set(index, resultsBean);
                                        if (ReviewListRecyclerview.this.isUpdate2) {
                                            ReviewListRecyclerview.this.refreshAdapter();
                                        } else {
                                            ReviewListRecyclerview.this.reviewAdapter.notifyItemChanged(index, "updateItem");
                                        }
                                    }
                                } else if (ReviewListRecyclerview.this.selectedPosition < ReviewListRecyclerview.this.comments.size()) {
                                    // Reply like: this relies on selectedPosition and subPosition
                                    // set by SubReviewAdapter.onClick before the request. The
                                    // parent must still match by id or rootId.
                                    ResultsBean parentBean = ReviewListRecyclerview.this.comments.get(ReviewListRecyclerview.this.selectedPosition);
                                    if (parentBean.id.equals(resultsBean.id) || parentBean.id.equals(resultsBean.rootId)) {
                                        List<ResultsBean> commentVoList = parentBean.commentVo;
                                        if (commentVoList != null) {
                                            if (favourComment.praise == 1) {
                                                resultsBean.isFavour = true;
                                                ++resultsBean.favourSum;
                                            } else {
                                                resultsBean.isFavour = false;
                                                --resultsBean.favourSum;
                                            }

                                            // The updated reply is written back at subPosition,
                                            // and notifying the whole parent row rebinds it and
                                            // rebuilds its reply adapter.
                                            commentVoList.set(ReviewListRecyclerview.this.subPosition, resultsBean);
                                            ReviewListRecyclerview.this.comments.set(ReviewListRecyclerview.this.selectedPosition, parentBean);
                                            if (ReviewListRecyclerview.this.isUpdate2) {
                                                ReviewListRecyclerview.this.refreshAdapter();
                                            } else {
                                                ReviewListRecyclerview.this.reviewAdapter.notifyItemChanged(ReviewListRecyclerview.this.selectedPosition);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A non-zero code restores the widget to its state before the tap
                                // and makes it clickable again.
                                if (favorWidgetView != null) {
                                    favorWidgetView.setClickable(true);
                                    favorWidgetView.toggleFavor();
                                }

                                ReviewListRecyclerview.this.dismissLoadingDialog();
                                // Token errors, as judged by the subscriber's isTokenError, get no
                                // toast; a null response is treated as code 0.
                                if (!this.isTokenError(response != null ? response.getCode() : 0)) {
                                    ToastUtils.showShortCentered(response != null ? response.getMsg() : "");
                                }

                                // The liked comment no longer exists
                                if (response != null && response.getCode() == 240921) {
                                    // For a reply, the first parent that matches by id or rootId
                                    // loses that reply, its commentSum drops by 1, and the
                                    // callback gets 1. For a top-level comment, the row is removed
                                    // and the callback gets commentSum + 1. Both then check the
                                    // empty state and refetch.
                                    if (!isComment) {
                                        for (int index = 0; index < ReviewListRecyclerview.this.comments.size(); ++index) {
                                            ResultsBean parentBean = ReviewListRecyclerview.this.comments.get(index);
                                            if (parentBean.id.equals(resultsBean.id) || parentBean.id.equals(resultsBean.rootId)) {
                                                List<ResultsBean> commentVoList = parentBean.commentVo;
                                                if (commentVoList != null) {
                                                    parentBean.commentSum--;
                                                    commentVoList.remove(resultsBean);
                                                    ReviewListRecyclerview.this.comments.set(index, parentBean);
                                                    if (ReviewListRecyclerview.this.isUpdate2) {
                                                        ReviewListRecyclerview.this.refreshAdapter();
                                                    } else {
                                                        ReviewListRecyclerview.this.reviewAdapter.notifyItemChanged(index);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                        if (ReviewListRecyclerview.this.reviewAllCallBack != null) {
                                            ReviewListRecyclerview.this.reviewAllCallBack.onCountChanged(1);
                                        }
                                    } else {
                                        ReviewListRecyclerview.this.comments.remove(resultsBean);
                                        if (ReviewListRecyclerview.this.reviewAllCallBack != null) {
                                            ReviewListRecyclerview.this.reviewAllCallBack.onCountChanged(resultsBean.commentSum + 1);
                                        }

                                        ReviewListRecyclerview.this.refreshAdapter();
                                    }

                                    ReviewListRecyclerview.this.showEmptyView();
                                    ReviewListRecyclerview.this.loadComments(true);
                                }

                            }
                        }
                    }

                    // Network failure: the optimistic flip is undone and the message shown; the
                    // model was never changed.
                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        Object[] args = new Object[]{response};

                        if(!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011163, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            if(favorWidgetView != null) {
                                favorWidgetView.setClickable(true);
                                favorWidgetView.toggleFavor();
                            }

                            ReviewListRecyclerview.this.dismissLoadingDialog();
                            ToastUtils.showShortCentered(response.getMsg());
                        }
                    }
                });
            }
        }
    }

    /**
     * Deletes a comment or reply after showing the loading dialog. commentSum is how many comments
     * disappear: the reply count plus 1 for a top-level comment, or 1 for a reply. For example, a
     * comment with 3 replies passes 4, and commentCount drops by 4 on success.
     */
    private void deleteComment(int position, OperationReq operationReq, int commentSum, boolean isComment) {
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(position), operationReq, Integer.valueOf(commentSum), Byte.valueOf(isComment?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 5011191, new Class[]{Integer.TYPE, OperationReq.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            if(!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                ToastUtils.showShortCentered(this.getResources().getString(R.string.net_error_tip));
            } else {
                this.showLoadingDialog();
                AllCommentBean bean = new AllCommentBean();
                bean.setId(this.articleId);
                bean.setIsComment(isComment);
                bean.setCount(this.commentCount);
                bean.setDelcommentReq(operationReq);
                this.reviewCommand.deleteComment(bean, commentSum, new ResponseCallbacks.ObjectCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(BaseResponse<Object> result) {
                        Object[] args = new Object[]{result};
                        if(!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011158, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            ReviewListRecyclerview.this.dismissLoadingDialog();
                            // Success needs code 0 and non-null data, and the list must be
                            // non-empty; otherwise nothing is changed.
                            if(result.getCode() == 0 && result.getData() != null) {
                                if(ReviewListRecyclerview.this.comments != null && !ReviewListRecyclerview.this.comments.isEmpty()) {
                                    if(isComment) {
                                        // Top-level delete: finds the row by id, removes it, then
                                        // removes title rows that no longer head any comments,
                                        // adjusting headerCount for each. The loop stops at the
                                        // first match.
                                        for(int i = 0; i < ReviewListRecyclerview.this.comments.size(); ++i) {
                                            ResultsBean commentBean = ReviewListRecyclerview.this.comments.get(i);
                                            if(bean != null && commentBean != null && commentBean.id != null && commentBean.id.equals(operationReq.getId())) {
                                                ReviewListRecyclerview.this.comments.remove(commentBean);
                                                if(!ReviewListRecyclerview.this.comments.isEmpty()) {
                                                    // Drop a trailing pinned title and titles left without comments
                                                    ResultsBean lastBean = ReviewListRecyclerview.this.comments.get(ReviewListRecyclerview.this.comments.size() - 1);
                                                    // For example, deleting the last ordinary comment
                                                    // from [current, title, comment] leaves [current,
                                                    // title]. The title is now last, so it is removed
                                                    // too, and headerCount drops from 2 to 1.
                                                    if(lastBean != null && lastBean.isPinnedTitile) {
                                                        ReviewListRecyclerview.this.headerCount--;
                                                        ReviewListRecyclerview.this.comments.remove(lastBean);
                                                    }

                                                    List<ResultsBean> removeSubList = new ArrayList<>();

                                                    // A title directly followed by another title heads
                                                    // nothing, so it is collected for removal.
                                                    for(int j = 0; j < ReviewListRecyclerview.this.comments.size(); ++j) {
                                                        ResultsBean titleBean = ReviewListRecyclerview.this.comments.get(j);
                                                        if(titleBean.isPinnedTitile && j != ReviewListRecyclerview.this.comments.size() - 1 && ReviewListRecyclerview.this.comments.get(j + 1).isPinnedTitile) {
                                                            ReviewListRecyclerview.this.headerCount--;
                                                            removeSubList.add(titleBean);
                                                        }
                                                    }

                                                    ReviewListRecyclerview.this.comments.removeAll(removeSubList);
                                                    if(!ReviewListRecyclerview.this.comments.isEmpty()) {
                                                        if(ReviewListRecyclerview.this.isUpdate2) {
                                                            ReviewListRecyclerview.this.refreshAdapter();
                                                        } else if(removeSubList.size() > 1 || (lastBean != null && lastBean.isPinnedTitile)) {
                                                            // When titles were removed as well, the notice
                                                            // covers two rows starting one above the deleted
                                                            // position, meaning the title and the comment. For
                                                            // example, deleting row 3 with its title at row 2
                                                            // reports rows 2 and 3. Otherwise a single removal
                                                            // at position is reported.
                                                            ReviewListRecyclerview.this.reviewAdapter.notifyItemRangeRemoved(position - 1, 2);
                                                        } else {
                                                            ReviewListRecyclerview.this.reviewAdapter.notifyItemRemoved(position);
                                                        }
                                                    } else {
                                                        ReviewListRecyclerview.this.refreshAdapter();
                                                    }
                                                } else {
                                                    ReviewListRecyclerview.this.refreshAdapter();
                                                }
                                                break;
                                            }
                                        }

                                        // Runs after any top-level delete, so a list reduced to
                                        // header rows shows the empty state.
                                        ReviewListRecyclerview.this.showEmptyView();
                                        if(ReviewListRecyclerview.this.reviewAllCallBack != null) {
                                            // The callback gets the full number removed, the
                                            // comment plus its replies.
                                            ReviewListRecyclerview.this.reviewAllCallBack.onCountChanged(commentSum);
                                        }

                                        // An AddCommentReq with this article and parentId "0" is
                                        // passed to CommentDraftCache.saveComment.
                                        AddCommentReq addCommentReq = new AddCommentReq();
                                        addCommentReq.articleId = ReviewListRecyclerview.this.articleId;
                                        addCommentReq.parentId = "0";
                                        CommentDraftCache.getInstance().saveComment(addCommentReq);
                                    } else {
                                        // Reply delete: every row's commentVo is searched by id.
                                        // Within one row the search stops at the first match and
                                        // that row's commentSum drops by 1, while the outer loop
                                        // goes on through later rows.
                                        for(int i = 0; i < ReviewListRecyclerview.this.comments.size(); ++i) {
                                            List<ResultsBean> commentVoList = ReviewListRecyclerview.this.comments.get(i).commentVo;
                                            if(commentVoList != null && !commentVoList.isEmpty()) {
                                                for(int j = 0; j < commentVoList.size(); ++j) {
                                                    ResultsBean subBean = commentVoList.get(j);
                                                    if(operationReq.id.equals(subBean.id)) {
                                                        commentVoList.remove(subBean);
                                                        ReviewListRecyclerview.this.comments.get(i).commentSum = ReviewListRecyclerview.this.comments.get(i).commentSum - 1;
                                                        ReviewListRecyclerview.this.comments.get(i).commentVo = commentVoList;
                                                        if(ReviewListRecyclerview.this.isUpdate2) {
                                                            ReviewListRecyclerview.this.refreshAdapter();
                                                        } else {
                                                            ReviewListRecyclerview.this.reviewAdapter.notifyItemChanged(i);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                        if(ReviewListRecyclerview.this.reviewAllCallBack != null) {
                                            ReviewListRecyclerview.this.reviewAllCallBack.onCountChanged(1);
                                        }

                                        // A request whose parentId is the deleted reply's id is
                                        // passed to CommentDraftCache.saveComment.
                                        AddCommentReq draftReq = new AddCommentReq();
                                        draftReq.articleId = ReviewListRecyclerview.this.articleId;
                                        draftReq.parentId = operationReq.id;
                                        CommentDraftCache.getInstance().saveComment(draftReq);
                                    }

                                    // Both delete paths subtract the whole commentSum from the
                                    // running total.
                                    ReviewListRecyclerview.this.commentCount = ReviewListRecyclerview.this.commentCount - commentSum;
                                }
                            }

                        }
                    }

                    // Always closes the dialog and shows the server message. For code 240921 it
                    // removes the stale comment or reply much as the success path does, but also
                    // refetches the first page with isLoadMore true.
                    @Override
                    public void onFailure(BaseResponse<Object> result) {
                        Object[] args = new Object[]{result};
                        if(!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011159, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            ReviewListRecyclerview.this.dismissLoadingDialog();
                            ToastUtils.showShortCentered(result.getMsg());
                            // The comment was already deleted on the server
                            if(result.getCode() == 240921 && ReviewListRecyclerview.this.comments != null && !ReviewListRecyclerview.this.comments.isEmpty()) {
                                // Top-level rows are removed only while replyTarget is null. The
                                // title clean-up here does not change headerCount, unlike the
                                // success path.
                                for(int i = 0; i < ReviewListRecyclerview.this.comments.size(); ++i) {
                                    ResultsBean commentBean = ReviewListRecyclerview.this.comments.get(i);
                                    if(isComment) {
                                        if(bean != null && commentBean != null && commentBean.id != null && commentBean.id.equals(operationReq.getId())) {
                                            if(ReviewListRecyclerview.this.replyTarget == null) {
                                                ReviewListRecyclerview.this.comments.remove(commentBean);
                                                if(!ReviewListRecyclerview.this.comments.isEmpty()) {
                                                    ResultsBean lastBean = ReviewListRecyclerview.this.comments.get(ReviewListRecyclerview.this.comments.size() - 1);
                                                    if(lastBean != null && lastBean.isPinnedTitile) {
                                                        ReviewListRecyclerview.this.headerCount--;
                                                        ReviewListRecyclerview.this.comments.remove(lastBean);
                                                    }

                                                    List<ResultsBean> removeSubList = new ArrayList<>();

                                                    for(int j = 0; j < ReviewListRecyclerview.this.comments.size(); ++j) {
                                                        ResultsBean titleBean = ReviewListRecyclerview.this.comments.get(j);
                                                        if(titleBean.isPinnedTitile && j != ReviewListRecyclerview.this.comments.size() - 1 && ReviewListRecyclerview.this.comments.get(j + 1).isPinnedTitile) {
                                                            removeSubList.add(titleBean);
                                                        }
                                                    }

                                                    ReviewListRecyclerview.this.comments.removeAll(removeSubList);
                                                }

                                                if(ReviewListRecyclerview.this.reviewAllCallBack != null) {
                                                    ReviewListRecyclerview.this.reviewAllCallBack.onCountChanged(commentBean.commentSum + 1);
                                                }

                                                if(ReviewListRecyclerview.this.isUpdate2) {
                                                    ReviewListRecyclerview.this.refreshAdapter();
                                                } else {
                                                    // The Integer payload is not "updateItem", so
                                                    // ReviewAdapter's payload bind falls through to a
                                                    // full rebind of row 0.
                                                    ReviewListRecyclerview.this.reviewAdapter.notifyItemChanged(0, Integer.valueOf(ReviewListRecyclerview.this.comments.size()));
                                                }

                                                ReviewListRecyclerview.this.loadComments(true);
                                            }
                                            break;
                                        }
                                    } else {
                                        // Reply case: the matching reply leaves its parent's
                                        // commentVo, the parent's commentSum drops by 1, the row
                                        // is notified and the first page refetched, and the
                                        // callback gets 1.
                                        List<ResultsBean> commentVoList = ReviewListRecyclerview.this.comments.get(i).commentVo;
                                        if(commentVoList != null && !commentVoList.isEmpty()) {
                                            for(int j = 0; j < commentVoList.size(); ++j) {
                                                ResultsBean subBean = commentVoList.get(j);
                                                if(operationReq.id.equals(subBean.id)) {
                                                    commentBean.commentSum--;
                                                    commentBean.commentVo.remove(subBean);
                                                    ReviewListRecyclerview.this.comments.set(i, commentBean);
                                                    if(ReviewListRecyclerview.this.isUpdate2) {
                                                        ReviewListRecyclerview.this.refreshAdapter();
                                                    } else {
                                                        ReviewListRecyclerview.this.reviewAdapter.notifyItemChanged(i);
                                                    }

                                                    ReviewListRecyclerview.this.loadComments(true);
                                                    if(ReviewListRecyclerview.this.reviewAllCallBack != null) {
                                                        ReviewListRecyclerview.this.reviewAllCallBack.onCountChanged(1);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }

                                // Runs after the 240921 handling whether or not a row was found.
                                ReviewListRecyclerview.this.showEmptyView();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Prepares the shared request for a reply to a top-level comment: parent and root are both its
     * id, and the recipient is "0". The callers are then given the author's nickname so they can
     * open the input; the post happens later through sendComment.
     */
    private void replyToComment(int position, ResultsBean resultsBean) {
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(position), resultsBean}, this, changeQuickRedirect, false, 5011167, new Class[]{Integer.TYPE, ResultsBean.class}, Void.TYPE).isSupported) {
            if(UserLoginChecker.requireLoginAndNickname("103", this.registerPageUrl, "c_default_42Q788185E")) {
                this.addCommentReq.type = this.getType();
                this.addCommentReq.articleId = this.articleId;
                this.addCommentReq.toAccountId = "0";
                this.addCommentReq.parentId = resultsBean.id;
                this.addCommentReq.rootId = resultsBean.id;
                // The replied-to comment's emojiId is copied in; sendComment replaces it with the
                // emoji the user picks.
                this.addCommentReq.emojiId = resultsBean.emojiId;
                this.replyPosition = position;
                if(this.reviewCallBack != null) {
                    this.reviewCallBack.onReplyClick(resultsBean.userInfoVo.getNickname(), this.addCommentReq);
                }

                if(this.reviewAllCallBack != null) {
                    this.reviewAllCallBack.onReplyClick(resultsBean.userInfoVo.getNickname(), this.addCommentReq);
                }
            }

        }
    }

    /**
     * Needs to be set before loadComments, since every fetch sends the current value.
     */
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setSubCommentId(String subCommentId) {
        this.subCommentId = subCommentId;
    }

    /**
     * Shown after each accepted first-page response; nothing else here hides it.
     */
    public void setDetailBottomBarLayout(DetailBottomBarLayout mDetailBottomBarLayout) {
        this.bottomBarLayout = mDetailBottomBarLayout;
    }

    public void setReviewCallBack(ReviewListRecyclerview.ReviewCallBack reviewCallBack) {
        this.reviewCallBack = reviewCallBack;
    }

    public void setReviewAllCallBack(ReviewListRecyclerview.ReviewAllCallBack reviewAllCallBack) {
        this.reviewAllCallBack = reviewAllCallBack;
    }

    public void setDetailReviewAllCallBack(ReviewListRecyclerview.DetailReviewAllCallBack detailReviewAllCallBack) {
        this.detailReviewAllCallBack = detailReviewAllCallBack;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Told whether a load produced rows outside the current-comment block. It receives false when
     * offline, on failure, or when only current comments came back.
     */
    public interface DetailReviewAllCallBack {
        void onLoaded(boolean loaded);
    }

    /**
     * Callbacks for the count-based setup in initWithCount: a reply target was chosen, or a
     * comment was posted.
     */
    public interface ReviewCallBack {
        void onReplyClick(String author, AddCommentReq addCommentReq);

        void onDataChanged();
    }

    /**
     * Callbacks for the all-comments page. onCountChanged gets how many comments just disappeared,
     * onCountLoaded gets the server's ordinary total, and onError gets a server message.
     */
    public interface ReviewAllCallBack {
        void onReplyClick(String author, AddCommentReq addCommentReq);

        void onDataChanged();

        void onCountChanged(int count);

        void onCountLoaded(int count);

        void onError(String message);
    }

    /**
     * Row actions forwarded from the adapters. initAdapter's implementation checks login and then
     * calls praiseComment or deleteComment.
     */
    public interface ReviewOperationCallBack {
        void onFavour(int position, FavorWidgetView favorWidgetView, ResultsBean resultsBean, boolean isComment);

        void onDelete(int position, String commentId, int commentSum, boolean isComment);
    }

    /**
     * Adapter for the top-level list, reading ReviewListRecyclerview.comments directly. View type
     * TYPE_TITLE is a pinned title row and TYPE_COMMENT is a comment row. Each row's
     * clicks and long presses come back here, with the row index taken from view tags set during
     * binding.
     */
    public class ReviewAdapter extends PinnedHeaderAdapter<RecyclerView.ViewHolder> implements View.OnLongClickListener, View.OnClickListener {
        /**
         * View type for pinned title rows; onBindViewHolder compares against the literal 0, which
         * equals this constant.
         */
        private static final int TYPE_TITLE = 0;
        private static final int TYPE_COMMENT = 1;
        private ReviewListRecyclerview.ReviewOperationCallBack reviewOperation;
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReviewAdapter(ReviewListRecyclerview.ReviewOperationCallBack reviewOperation) {
            this.reviewOperation = reviewOperation;
        }

        /**
         * PinnedHeaderDecoration asks this to find the rows to pin, so only title beans stick to
         * the top.
         */
        @Override
        public boolean isPinnedPosition(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5011168, new Class[]{Integer.TYPE}, Boolean.TYPE);
            if(result.isSupported) {
                return (Boolean)result.result;
            }
            return this.getItemViewType(position) == TYPE_TITLE;
        }

        /**
         * An empty list reports the comment type. A position past the end is clamped to the last
         * row, so with 5 rows position 7 reads row 4.
         */
        @Override
        public int getItemViewType(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 5011169, new Class[]{Integer.TYPE}, Integer.TYPE);
            if(result.isSupported) {
                return (Integer)result.result;
            }
            if(ReviewListRecyclerview.this.comments.isEmpty()) {
                return TYPE_COMMENT;
            } else {
                if(position >= ReviewListRecyclerview.this.comments.size()) {
                    position = ReviewListRecyclerview.this.comments.size() - 1;
                }

                return ReviewListRecyclerview.this.comments.get(position).isPinnedTitile?TYPE_TITLE:TYPE_COMMENT;
            }
        }

        /**
         * Click and long-press listeners are attached once per holder, with this adapter as
         * listener. Each handler gets the row index from the view tag set during binding, so a
         * recycled holder always acts on its current row.
         */
        @Override
        @NotNull
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 5011170, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if(result.isSupported) {
                return (RecyclerView.ViewHolder)result.result;
            }
            if(viewType == TYPE_TITLE) {
                return new ReviewListRecyclerview.ReviewTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_title, parent, false));
            }
            ReviewListRecyclerview.ReviewItemViewHolder vh = new ReviewListRecyclerview.ReviewItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_review, parent, false));
            vh.rootView.setOnLongClickListener(this);
            vh.rootView.setOnClickListener(this);
            vh.avatar.setOnClickListener(this);
            vh.likeView.setOnClickListener(this);
            vh.showAllReplyText.setOnClickListener(this);
            return vh;
        }

        /**
         * Fills a row from comments.get(position), skipping positions past the end. Title rows
         * only get their text. Comment rows get the current-comment highlight, the hot marker,
         * likes, text, emoji, author, reply count and a nested reply list.
         */
        @Override
        @SuppressLint({"SetTextI18n"})
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if(!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5011172, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                if(ReviewListRecyclerview.this.comments != null && !ReviewListRecyclerview.this.comments.isEmpty() && position < ReviewListRecyclerview.this.comments.size()) {
                    final ResultsBean bean = ReviewListRecyclerview.this.comments.get(position);
                    if(this.getItemViewType(position) == 0) {
                        ((ReviewListRecyclerview.ReviewTitleViewHolder)holder).reviewTitleText.setText(bean.pinnedTitle);
                    } else {
                        ReviewListRecyclerview.ReviewItemViewHolder reviewItemViewHolder = (ReviewListRecyclerview.ReviewItemViewHolder)holder;
                        if(bean.isCurrentComment) {
                            reviewItemViewHolder.currentTitleText.setVisibility(View.VISIBLE);
                            reviewItemViewHolder.currentLine.setVisibility(View.VISIBLE);
                        } else {
                            reviewItemViewHolder.currentTitleText.setVisibility(View.GONE);
                            reviewItemViewHolder.currentLine.setVisibility(View.GONE);
                        }

                        // The hot marker depends only on the bean's isHot flag.
                        reviewItemViewHolder.hotLayout.setVisibility(bean.isHot?View.VISIBLE:View.GONE);
                        reviewItemViewHolder.likeView.setFavorRes(bean.isFavour?R.drawable.ic_commen_favor_blue:R.drawable.ic_commen_favor_white);
                        // The like count is hidden at 0 and otherwise shown in compact form.
                        if(bean.favourSum > 0) {
                            reviewItemViewHolder.loveCountText.setVisibility(View.VISIBLE);
                            reviewItemViewHolder.loveCountText.setText(DisplayFormatUtils.formatCompactNumber((long)bean.favourSum));
                        } else {
                            reviewItemViewHolder.loveCountText.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(bean.comment)) {
                            reviewItemViewHolder.contentText.setVisibility(View.VISIBLE);
                            EmojiSpanHelper.setEmojiText(M01Application.getInstance3(), reviewItemViewHolder.contentText, bean.comment, 0);
                        } else {
                            reviewItemViewHolder.contentText.setVisibility(View.GONE);
                        }

                        // An emoji is shown as its drawable when EmoticonRegistry has one,
                        // otherwise as its description text. The block is hidden when neither
                        // exists or when the bean has no emoji id or name.
                        if(!TextUtils.isEmpty(bean.emojiId) || !TextUtils.isEmpty(bean.emojiName)) {
                            reviewItemViewHolder.houhouLayout.setVisibility(View.VISIBLE);
                            Drawable emojiDrawable = EmoticonRegistry.getDrawable(M01Application.getInstance3(), bean.emojiId);
                            String emojiDescription = EmoticonRegistry.getDescription(bean.emojiId);
                            if(emojiDrawable != null) {
                                reviewItemViewHolder.houhouImage.setImageDrawable(emojiDrawable);
                                reviewItemViewHolder.houhouText.setVisibility(View.GONE);
                            } else if(TextUtils.isEmpty(emojiDescription)) {
                                reviewItemViewHolder.houhouLayout.setVisibility(View.GONE);
                            } else {
                                reviewItemViewHolder.houhouLayout.setVisibility(View.VISIBLE);
                                reviewItemViewHolder.houhouImage.setVisibility(View.GONE);
                                reviewItemViewHolder.houhouText.setVisibility(View.VISIBLE);
                                reviewItemViewHolder.houhouText.setText(emojiDescription);
                            }
                        } else {
                            reviewItemViewHolder.houhouLayout.setVisibility(View.GONE);
                        }

                        // Position tags are refreshed on every bind, since onClick and onLongClick
                        // read the row index from them.
                        reviewItemViewHolder.rootView.setTag(Integer.valueOf(position));
                        reviewItemViewHolder.avatar.setTag(Integer.valueOf(position));
                        reviewItemViewHolder.likeView.setTag(Integer.valueOf(position));
                        reviewItemViewHolder.showAllReplyText.setTag(Integer.valueOf(position));
                        if(bean.userInfoVo != null) {
                            String nickname = bean.userInfoVo.getNickname();
                            // Nicknames of 10 or more characters are cut to their first 10 plus
                            // "...". For example, a 12-character name shows 10 characters and the
                            // dots.
                            if(!TextUtils.isEmpty(nickname) && nickname.length() >= 10) {
                                reviewItemViewHolder.nameText.setText(nickname.substring(0, 10) + "...");
                            } else {
                                reviewItemViewHolder.nameText.setText(nickname);
                            }

                            // The avatar is loaded at 120 by 120, and the label widget is shown
                            // only when the author has vehicle labels.
                            reviewItemViewHolder.avatar.loadAvatar(bean.userInfoVo.getAvatar(), 120, 120);
                            if(CollectionUtils.isListEmpty(bean.userInfoVo.getVehicleLabels())) {
                                reviewItemViewHolder.labelWidget.setVisibility(View.GONE);
                            } else {
                                reviewItemViewHolder.labelWidget.setVisibility(View.VISIBLE);
                                reviewItemViewHolder.labelWidget.setImageFromLabel(bean.userInfoVo.getVehicleLabels());
                            }

                            UserBadgeHelper.getInstance().showUserBadge(bean.userInfoVo, reviewItemViewHolder.badgeImage);
                        }

                        // The reply count label is comment_count_start, the compact number, then
                        // comment_count_end. Overseas builds drop the start string. A count of 0
                        // hides the label.
                        if(bean.commentSum > 0) {
                            String countNumber = DisplayFormatUtils.formatCompactNumber(Long.parseLong("" + bean.commentSum));
                            String fullCountText = ReviewListRecyclerview.this.context.getString(R.string.comment_count_start) + countNumber + ReviewListRecyclerview.this.context.getString(R.string.comment_count_end);
                            String countText = fullCountText;
                            if(LocaleUtils.isOverseasBuild()) {
                                countText = DisplayFormatUtils.formatCompactNumber(Long.parseLong("" + bean.commentSum)) + ReviewListRecyclerview.this.context.getString(R.string.comment_count_end);
                            }

                            reviewItemViewHolder.countText.setText(countText);
                            reviewItemViewHolder.countText.setVisibility(View.VISIBLE);
                        } else {
                            reviewItemViewHolder.countText.setVisibility(View.GONE);
                        }

                        reviewItemViewHolder.timeText.setText(DisplayFormatUtils.formatRelativeTime(bean.createTime.longValue()));
                        List<ResultsBean> replies = bean.commentVo;
                        if(replies != null && !replies.isEmpty()) {
                            // "Show all" appears only when the server count exceeds the replies
                            // already loaded. For example, commentSum 5 with 2 loaded shows it,
                            // and loadSubComments is then reachable from it.
                            if(bean.commentVo != null && bean.commentSum > bean.commentVo.size()) {
                                reviewItemViewHolder.showAllReplyText.setVisibility(View.VISIBLE);
                            } else {
                                reviewItemViewHolder.showAllReplyText.setVisibility(View.GONE);
                            }

                            reviewItemViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                            // A new SubReviewAdapter is made on each bind, wrapping this bean's
                            // own commentVo list. Changes to that list appear once the parent row
                            // is notified.
                            ReviewListRecyclerview.SubReviewAdapter subReviewAdapter = new ReviewListRecyclerview.SubReviewAdapter(position, bean.id, bean.commentVo, this.reviewOperation);
                            reviewItemViewHolder.subRecyclerView.setAdapter(subReviewAdapter);
                        } else {
                            reviewItemViewHolder.bottomLayout.setVisibility(View.GONE);
                        }
                    }

                }
            }
        }

        /**
         * The "updateItem" payload from praiseComment refreshes only the like icon and count. An
         * empty payload list, or any other payload, runs the full bind.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            if(!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position), payloads}, this, changeQuickRedirect, false, 5011171, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
                if(ReviewListRecyclerview.this.comments != null && !ReviewListRecyclerview.this.comments.isEmpty()) {
                    if(payloads.isEmpty()) {
                        this.onBindViewHolder(holder, position);
                    } else if("updateItem".equals("" + payloads.get(0))) {
                        // Only refresh the like state
                        ResultsBean resultsBean = ReviewListRecyclerview.this.comments.get(position);
                        ReviewListRecyclerview.ReviewItemViewHolder itemHolder = (ReviewListRecyclerview.ReviewItemViewHolder)holder;
                        itemHolder.likeView.setFavorRes(resultsBean.isFavour?R.drawable.ic_commen_favor_blue:R.drawable.ic_commen_favor_white);
                        if(resultsBean.favourSum > 0) {
                            itemHolder.loveCountText.setVisibility(View.VISIBLE);
                            itemHolder.loveCountText.setText(DisplayFormatUtils.formatCompactNumber((long)resultsBean.favourSum));
                        } else {
                            itemHolder.loveCountText.setVisibility(View.GONE);
                        }
                    } else {
                        this.onBindViewHolder(holder, position);
                    }

                }
            }
        }

        /**
         * Equals the size of the outer comments list, header rows included.
         */
        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011173, new Class[0], Integer.TYPE);
            if(result.isSupported) {
                return (Integer)result.result;
            }
            return ReviewListRecyclerview.this.comments != null?ReviewListRecyclerview.this.comments.size():0;
        }

        /**
         * Taps are blocked until the privacy agreement is accepted; instead "CHANGER_TOURIST" is
         * posted. After that, the row index comes from the view tag, is checked against the list
         * size, and the view id selects the action.
         */
        @Override
        public void onClick(View view) {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            if(!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5011174, new Class[]{View.class}, Void.TYPE).isSupported) {
                if(!PrivacyAgreementHelper.isPrivacyAgreed()) {
                    EventBus.getDefault().post("", "CHANGER_TOURIST");
                } else {
                    int viewId = view.getId();
                    int position = ((Integer)view.getTag()).intValue();
                    if(position < ReviewListRecyclerview.this.comments.size()) {
                        if(viewId == R.id.iv_avatar) {
                            // ClickUtils.isClickAllowed gates each action, so rapid repeat taps
                            // may be dropped.
                            if(ClickUtils.isClickAllowed()) {
                                ResultsBean avatarComment = ReviewListRecyclerview.this.comments.get(position);
                                TrackGioModel userHomepage = new TrackGioModel();
                                userHomepage.author_id = avatarComment.userInfoVo.getAccountId();
                                TrackerManager.getInstance().trackGioEvent("Comment_Click_picAvatar", userHomepage);
                                CommunityRouter.openUserHomepage(ReviewListRecyclerview.this.context, avatarComment.userInfoVo.getAccountId());
                            }
                        } else if(viewId == R.id.iv_like_pressed) {
                            // Top-level like: subPosition is reset to 0 and selectedPosition set
                            // to this row before onFavour is called with isComment true.
                            // Signed-out users are routed to login with registerPageUrl.
                            if(ClickUtils.isClickAllowed() && this.reviewOperation != null) {
                                if(UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                                    ResultsBean likedComment = ReviewListRecyclerview.this.comments.get(position);
                                    TrackGioModel likeTrack = new TrackGioModel();
                                    likeTrack.comment = likedComment.comment;
                                    TrackerManager.getInstance().trackGioEvent("Comment_Click_like", likeTrack);
                                    RecommendTrackHelper.trackComment(likedComment.comment);
                                    ReviewListRecyclerview.this.subPosition = 0;
                                    ReviewListRecyclerview.this.selectedPosition = position;
                                    this.reviewOperation.onFavour(position, (FavorWidgetView)view, likedComment, true);
                                } else {
                                    ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "102").withString("registerPageUrl", ReviewListRecyclerview.this.registerPageUrl).withString("registerClickEvent", "c_default_UlzJ6296iN").navigation();
                                }
                            }
                        } else if(viewId == R.id.tv_show_all_reply) {
                            // Requests more replies for this row through loadSubComments.
                            if(ClickUtils.isClickAllowed()) {
                                ResultsBean repliedComment = ReviewListRecyclerview.this.comments.get(position);
                                TrackerManager.getInstance().trackEventKey("Comment_Click_more");
                                ReviewListRecyclerview.this.loadSubComments(position, repliedComment.id);
                            }
                        } else if(viewId == R.id.rootView && ClickUtils.isClickAllowed()) {
                            RecommendTrackHelper.trackDefaultEventSix();
                            ResultsBean clickedBean = ReviewListRecyclerview.this.comments.get(position);
                            if(!clickedBean.isMe) {
                                ReviewListRecyclerview.this.selectedPosition = position;
                                ReviewListRecyclerview.this.replyToComment(-2, clickedBean);
                            }

                        }
                    }
                }
            }
        }

        /**
         * Always returns true, so the long press never also fires as a click. The menu is built
         * for this row with updateMenu, and the popup is placed using 80dp and the row's screen y
         * minus popupOffset.
         */
        @Override
        public boolean onLongClick(View v) {
            Object[] args = new Object[]{v};
            PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011175, new Class[]{View.class}, Boolean.TYPE);
            if(result.isSupported) {
                return (Boolean)result.result;
            }
            if(!PrivacyAgreementHelper.isPrivacyAgreed()) {
                EventBus.getDefault().post("", "CHANGER_TOURIST");
                return true;
            }
            int position = ((Integer)v.getTag()).intValue();
            if(position >= ReviewListRecyclerview.this.comments.size()) {
                return true;
            }
            final ResultsBean commentBean = ReviewListRecyclerview.this.comments.get(position);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            Drawable emojiDrawable = EmoticonRegistry.getDrawable(M01Application.getInstance3(), commentBean.emojiId);
            // Emoji-only comments have nothing to copy
            ReviewListRecyclerview.this.updateMenu(commentBean.isMe, emojiDrawable != null && TextUtils.isEmpty(commentBean.comment));
            // menuItems is shared, so building the menu for this popup replaces the items of any
            // earlier one.
            ContextMenuPopup menu = new ContextMenuPopup(ReviewListRecyclerview.this.context);
            menu.show(v, 0, ScreenUtils.dp2px(M01Application.getInstance3(), 80.0F), location[1] - ReviewListRecyclerview.this.popupOffset, ReviewListRecyclerview.this.menuItems, new ContextMenuPopup.MenuItemCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onMenuShow(View touchView, View contextView, int touchPosition) {
                    return true;
                }

                @Override
                public void onItemClick(View contextView, int touchPosition, int menuPosition) {
                    Object[] args = new Object[]{contextView, Integer.valueOf(touchPosition), Integer.valueOf(menuPosition)};
                    if(!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011166, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        // The tapped label is read from menuItems by index and matched against the
                        // copy, del and report resource strings to pick the action.
                        String menuName = ReviewListRecyclerview.this.menuItems.get(menuPosition);
                        if(ReviewListRecyclerview.this.getResources().getString(R.string.copy).equals(menuName)) {
                            ReviewListRecyclerview.this.clipboardManager.setText(commentBean.comment);
                            ToastUtils.showShortCentered(ReviewListRecyclerview.this.getResources().getString(R.string.copy_success));
                        } else if(ReviewListRecyclerview.this.getResources().getString(R.string.del).equals(menuName)) {
                            // Deleting requires login. The count passed is the comment's replies
                            // plus 1, so the whole thread is subtracted.
                            if(UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                                if(ReviewAdapter.this.reviewOperation != null) {
                                    ReviewAdapter.this.reviewOperation.onDelete(position, commentBean.id, commentBean.commentSum + 1, true);
                                }
                            } else {
                                LoginNavigator.openRegister();
                            }
                        } else if(ReviewListRecyclerview.this.getResources().getString(R.string.report).equals(menuName)) {
                            // Reporting opens the report screen with the comment id and content
                            // type as its two parameters.
                            if(UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                                ARouter.getInstance().build("/user/reportActivity").withString("parameter1", commentBean.id).withString("parameter2", "" + ReviewListRecyclerview.this.getType()).navigation();
                            } else {
                                LoginNavigator.openRegister();
                            }
                        }

                    }
                }
            });
            return true;
        }
    }

    /**
     * Holder for the pinned title row, which has a single text view.
     */
    public static class ReviewTitleViewHolder extends RecyclerView.ViewHolder {
        TextView reviewTitleText;

        ReviewTitleViewHolder(View itemView) {
            super(itemView);
            this.reviewTitleText = (TextView)itemView.findViewById(R.id.tv_review_title);
        }
    }

    /**
     * Holder for a top-level comment row. Its inner RecyclerView gets its own LinearLayoutManager
     * and nested scrolling turned off, so the replies lay out inside the row instead of scrolling
     * on their own.
     */
    public static class ReviewItemViewHolder extends RecyclerView.ViewHolder {
        RecyclerView subRecyclerView;
        LinearLayout bottomLayout;
        FrameLayout hotLayout;
        FrameLayout houhouLayout;
        AvatarView avatar;
        FavorWidgetView likeView;
        View currentLine;
        TextView contentText;
        RelativeLayout rootView;
        TextView timeText;
        ImageView badgeImage;
        TextView currentTitleText;
        TextView nameText;
        TextView loveCountText;
        TextView countText;
        LabelWidget labelWidget;
        TextView showAllReplyText;
        ImageView houhouImage;
        TextView houhouText;
        ShimmerLayout shimmerLayout;

        ReviewItemViewHolder(View itemView) {
            super(itemView);
            this.subRecyclerView = (RecyclerView)itemView.findViewById(R.id.mRecyclerViewInfo);
            this.bottomLayout = (LinearLayout)itemView.findViewById(R.id.ll_bottom);
            this.hotLayout = (FrameLayout)itemView.findViewById(R.id.fl_hot);
            this.houhouLayout = (FrameLayout)itemView.findViewById(R.id.fl_houhoulong);
            this.currentLine = itemView.findViewById(R.id.view_current_line);
            this.currentTitleText = (TextView)itemView.findViewById(R.id.tv_current_title);
            this.houhouImage = (ImageView)itemView.findViewById(R.id.iv_houhoulong);
            this.houhouText = (TextView)itemView.findViewById(R.id.tv_houhoulong);
            this.subRecyclerView.setNestedScrollingEnabled(false);
            this.avatar = (AvatarView)itemView.findViewById(R.id.iv_avatar);
            this.likeView = (FavorWidgetView)itemView.findViewById(R.id.iv_like_pressed);
            this.badgeImage = (ImageView)itemView.findViewById(R.id.iv_badge);
            this.rootView = (RelativeLayout)itemView.findViewById(R.id.rootView);
            this.labelWidget = (LabelWidget)itemView.findViewById(R.id.lw_label);
            this.nameText = (TextView)itemView.findViewById(R.id.tv_name);
            this.contentText = (TextView)itemView.findViewById(R.id.tv_content);
            this.countText = (TextView)itemView.findViewById(R.id.tv_count);
            this.timeText = (TextView)itemView.findViewById(R.id.tv_time);
            this.loveCountText = (TextView)itemView.findViewById(R.id.tv_love_count);
            this.showAllReplyText = (TextView)itemView.findViewById(R.id.tv_show_all_reply);
            this.shimmerLayout = (ShimmerLayout)itemView.findViewById(R.id.shimmer_layout);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            this.subRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Adapter for one parent's replies. position is the parent row's index in the outer list, and
     * id is the parent comment id, used as rootId when replying.
     */
    public class SubReviewAdapter extends RecyclerView.Adapter<ReviewListRecyclerview.ReviewViewHolder> implements View.OnClickListener, View.OnLongClickListener {
        private int position;
        private String id;
        private ReviewListRecyclerview.ReviewOperationCallBack reviewOperation;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This comments field is the reply list; ReviewListRecyclerview.this.comments is the outer
         * list.
         */
        private List<ResultsBean> comments;

        public SubReviewAdapter(int position, String id, List<ResultsBean> resultsBeans, ReviewListRecyclerview.ReviewOperationCallBack reviewOperation) {
            this.reviewOperation = reviewOperation;
            this.position = position;
            this.comments = resultsBeans;
            this.id = id;
        }

        /**
         * Prepares the shared request for a reply to a reply. The recipient is the reply's author,
         * parent is the reply's id and root is the thread id. For example, tapping reply 1 under
         * parent P stores replyPosition 1, so the posted reply is inserted at index 2. replyTarget
         * is also set for the failure path.
         */
        private void replyToSubComment(int position, ResultsBean resultsBean) {
            if(!PatchProxy.proxy(new Object[]{Integer.valueOf(position), resultsBean}, this, changeQuickRedirect, false, 5011179, new Class[]{Integer.TYPE, ResultsBean.class}, Void.TYPE).isSupported) {
                if(!PrivacyAgreementHelper.isPrivacyAgreed()) {
                    EventBus.getDefault().post("", "CHANGER_TOURIST");
                } else {
                    if(UserLoginChecker.requireLoginAndNickname("103", ReviewListRecyclerview.this.registerPageUrl, "c_default_42Q788185E")) {
                        ReviewListRecyclerview.this.replyPosition = position;
                        ReviewListRecyclerview.this.replyTarget = resultsBean;
                        ReviewListRecyclerview.this.addCommentReq.type = ReviewListRecyclerview.this.getType();
                        ReviewListRecyclerview.this.addCommentReq.articleId = ReviewListRecyclerview.this.articleId;
                        ReviewListRecyclerview.this.addCommentReq.toAccountId = resultsBean.userInfoVo.getAccountId();
                        ReviewListRecyclerview.this.addCommentReq.parentId = resultsBean.id;
                        ReviewListRecyclerview.this.addCommentReq.rootId = this.id;
                        ReviewListRecyclerview.this.addCommentReq.emojiId = resultsBean.emojiId;
                        TrackerModel trackerModel = new TrackerModel();
                        trackerModel.location = position;
                        trackerModel.product_id = ReviewListRecyclerview.this.articleId;
                        trackerModel.replay_id = resultsBean.id;
                        TrackerManager.getInstance().trackModelEvent("lxzz_62000001_Content_Click_Commentareareply", trackerModel);
                        if(ReviewListRecyclerview.this.reviewCallBack != null) {
                            ReviewListRecyclerview.this.reviewCallBack.onReplyClick(resultsBean.userInfoVo.getNickname(), ReviewListRecyclerview.this.addCommentReq);
                        }

                        if(ReviewListRecyclerview.this.reviewAllCallBack != null) {
                            ReviewListRecyclerview.this.reviewAllCallBack.onReplyClick(resultsBean.userInfoVo.getNickname(), ReviewListRecyclerview.this.addCommentReq);
                        }
                    }

                }
            }
        }

        /**
         * Every holder gets click and long-press listeners on the row, plus click listeners on the
         * avatar and the like widget, all pointing at this adapter.
         */
        @Override
        @NotNull
        public ReviewListRecyclerview.ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 5011177, new Class[]{ViewGroup.class, Integer.TYPE}, ReviewListRecyclerview.ReviewViewHolder.class);
            if(result.isSupported) {
                return (ReviewListRecyclerview.ReviewViewHolder)result.result;
            }
            ReviewListRecyclerview.ReviewViewHolder vh = new ReviewListRecyclerview.ReviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_review_list, parent, false));
            vh.rootView.setOnClickListener(this);
            vh.rootView.setOnLongClickListener(this);
            vh.avatar.setOnClickListener(this);
            vh.favorView.setOnClickListener(this);
            return vh;
        }

        /**
         * Binds one reply, skipping when the list is empty. Nicknames of 9 or more characters are
         * cut to their first 8 plus "...". A reply aimed at a specific user is prefixed through
         * the review_name format with that user's shortened name.
         */
        @Override
        @SuppressLint({"SetTextI18n"})
        public void onBindViewHolder(@NonNull ReviewListRecyclerview.ReviewViewHolder holder, int position) {
            if(!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5011178, new Class[]{ReviewListRecyclerview.ReviewViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                if(this.comments != null && !this.comments.isEmpty()) {
                    ResultsBean commentVoBean = this.comments.get(position);
                    if(commentVoBean.favourSum > 0) {
                        holder.loveCountText.setVisibility(View.VISIBLE);
                        holder.loveCountText.setText(DisplayFormatUtils.formatCompactNumber((long)commentVoBean.favourSum));
                    } else {
                        holder.loveCountText.setVisibility(View.GONE);
                    }

                    // Same emoji choice as the top-level row: drawable first, then description
                    // text, otherwise hidden.
                    if(!TextUtils.isEmpty(commentVoBean.emojiId) || !TextUtils.isEmpty(commentVoBean.emojiName)) {
                        holder.houhouLayout.setVisibility(View.VISIBLE);
                        Drawable emojiDrawable = EmoticonRegistry.getDrawable(M01Application.getInstance3(), commentVoBean.emojiId);
                        String emojiDescription = EmoticonRegistry.getDescription(commentVoBean.emojiId);
                        if(emojiDrawable != null) {
                            holder.houhouImage.setImageDrawable(emojiDrawable);
                            holder.houhouText.setVisibility(View.GONE);
                        } else if(TextUtils.isEmpty(emojiDescription)) {
                            holder.houhouLayout.setVisibility(View.GONE);
                        } else {
                            holder.houhouLayout.setVisibility(View.VISIBLE);
                            holder.houhouImage.setVisibility(View.GONE);
                            holder.houhouText.setVisibility(View.VISIBLE);
                            holder.houhouText.setText(emojiDescription);
                        }
                    } else {
                        holder.houhouLayout.setVisibility(View.GONE);
                    }

                    if(commentVoBean.userInfoVo != null) {
                        String nickname = commentVoBean.userInfoVo.getNickname();
                        if(!TextUtils.isEmpty(nickname) && nickname.length() >= 9) {
                            holder.nameText.setText(nickname.substring(0, 8) + "...");
                        } else {
                            holder.nameText.setText(nickname);
                        }

                        holder.avatar.loadAvatar(commentVoBean.userInfoVo.getAvatar(), 120, 120);
                        if(CollectionUtils.isListEmpty(commentVoBean.userInfoVo.getVehicleLabels())) {
                            holder.labelWidget.setVisibility(View.GONE);
                        } else {
                            holder.labelWidget.setVisibility(View.VISIBLE);
                            holder.labelWidget.setImageFromLabel(commentVoBean.userInfoVo.getVehicleLabels());
                        }

                        UserBadgeHelper.getInstance().showUserBadge(commentVoBean.userInfoVo, holder.badgeImage);
                    }

                    // Tags are set to the reply's index within this parent, not its row in the
                    // outer list.
                    holder.rootView.setTag(Integer.valueOf(position));
                    holder.avatar.setTag(Integer.valueOf(position));
                    holder.favorView.setTag(Integer.valueOf(position));
                    if(commentVoBean.toUserInfoVo != null && !TextUtils.isEmpty(commentVoBean.toUserInfoVo.getAccountId())) {
                        // Prefix the reply with the shortened name of the user being replied to
                        String toNickname = commentVoBean.toUserInfoVo.getNickname();
                        // A name longer than 5 characters is cut to 5 plus "...". For example, a
                        // 7-character name shows 5 characters and the dots; the shortened name is
                        // then passed to setBoldEmojiText.
                        if(toNickname.length() > 5) {
                            toNickname = toNickname.substring(0, 5) + "...";
                        }

                        String replyText = ReviewListRecyclerview.this.context.getResources().getString(R.string.review_name, new Object[]{toNickname}) + (commentVoBean.comment != null ? commentVoBean.comment : "");
                        if(!TextUtils.isEmpty(replyText)) {
                            holder.contentText.setVisibility(View.VISIBLE);
                            EmojiSpanHelper.setBoldEmojiText(M01Application.getInstance3(), toNickname, 3, holder.contentText, replyText, 0);
                        } else {
                            holder.contentText.setVisibility(View.GONE);
                        }
                    } else if(!TextUtils.isEmpty(commentVoBean.comment)) {
                        // Plain replies with no target user show their text with emoji spans, or
                        // hide the text view when it is empty.
                        holder.contentText.setVisibility(View.VISIBLE);
                        EmojiSpanHelper.setEmojiText(M01Application.getInstance3(), holder.contentText, commentVoBean.comment, 0);
                    } else {
                        holder.contentText.setVisibility(View.GONE);
                    }

                    holder.favorView.setFavorRes(commentVoBean.isFavour?R.drawable.ic_commen_favor_blue:R.drawable.ic_commen_favor_white);
                    holder.timeText.setText(DisplayFormatUtils.formatRelativeTime(commentVoBean.createTime.longValue()));
                }

            }
        }

        /**
         * "updateItem" refreshes only the like icon and count, finding those views by id in
         * itemView. Other payloads, or none, run the full bind.
         */
        @Override
        public void onBindViewHolder(ReviewListRecyclerview.ReviewViewHolder holder, int position, List<Object> payloads) {
            if(!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position), payloads}, this, changeQuickRedirect, false, 5011180, new Class[]{ReviewListRecyclerview.ReviewViewHolder.class, Integer.TYPE, List.class}, Void.TYPE).isSupported) {
                if(this.comments != null && !this.comments.isEmpty()) {
                    ResultsBean resultsBean = this.comments.get(position);
                    if(payloads.isEmpty()) {
                        this.onBindViewHolder(holder, position);
                    } else if("updateItem".equals("" + payloads.get(0))) {
                        FavorWidgetView favorView = (FavorWidgetView)holder.itemView.findViewById(R.id.iv_like_info_pressed);
                        TextView loveCountText = (TextView)holder.itemView.findViewById(R.id.tv_love_count);
                        if(resultsBean.favourSum > 0) {
                            loveCountText.setVisibility(View.VISIBLE);
                            loveCountText.setText(DisplayFormatUtils.formatCompactNumber((long)resultsBean.favourSum));
                        } else {
                            loveCountText.setVisibility(View.GONE);
                        }

                        favorView.setFavorRes(resultsBean.isFavour?R.drawable.ic_commen_favor_blue:R.drawable.ic_commen_favor_white);
                    } else {
                        this.onBindViewHolder(holder, position);
                    }

                }
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011181, new Class[0], Integer.TYPE);
            if(result.isSupported) {
                return (Integer)result.result;
            }
            return this.comments != null?this.comments.size():0;
        }

        /**
         * Swaps in another reply list by reference; the caller has to notify the adapter
         * afterwards.
         */
        public void setData(List<ResultsBean> mData) {
            this.comments = mData;
        }

        /**
         * Blocked until the privacy agreement is accepted. A reply like sets subPosition to the
         * reply index and selectedPosition to the parent row, and passes the parent row index with
         * isComment false. Signed-out users are routed to login with a URL built for this article.
         */
        @Override
        public void onClick(View v) {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5011182, new Class[]{View.class}, Void.TYPE).isSupported) {
                if(!PrivacyAgreementHelper.isPrivacyAgreed()) {
                    EventBus.getDefault().post("", "CHANGER_TOURIST");
                } else {
                    int viewId = v.getId();
                    int position = ((Integer)v.getTag()).intValue();
                    if(position < this.comments.size()) {
                        if(viewId == R.id.iv_avatar) {
                            if(ClickUtils.isClickAllowed()) {
                                ResultsBean avatarComment = this.comments.get(position);
                                TrackGioModel userHomepage = new TrackGioModel();
                                userHomepage.author_id = avatarComment.userInfoVo.getAccountId();
                                TrackerManager.getInstance().trackGioEvent("Comment_Click_picAvatar", userHomepage);
                                CommunityRouter.openUserHomepage(ReviewListRecyclerview.this.context, avatarComment.userInfoVo.getAccountId());
                            }
                        } else if(viewId == R.id.iv_like_info_pressed) {
                            if(ClickUtils.isClickAllowed()) {
                                if(UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                                    ResultsBean resultsBean = this.comments.get(position);
                                    TrackGioModel likeTrack = new TrackGioModel();
                                    likeTrack.comment = resultsBean.comment;
                                    TrackerManager.getInstance().trackGioEvent("Comment_Click_like", likeTrack);
                                    if(this.reviewOperation != null) {
                                        ReviewListRecyclerview.this.subPosition = position;
                                        ReviewListRecyclerview.this.selectedPosition = this.position;
                                        this.reviewOperation.onFavour(this.position, (FavorWidgetView)v, resultsBean, false);
                                    }
                                } else {
                                    String productUrl = ProductUrlUtils.buildProductUrl("articleDetail", ReviewListRecyclerview.this.articleId, ReviewListRecyclerview.this.getType());
                                    ARouter.getInstance().build("/usernew/login/main").withString("registerActionCode", "102").withString("registerPageUrl", productUrl).withString("registerClickEvent", "c_default_UlzJ6296iN").navigation();
                                }
                            }
                        } else if(viewId == R.id.rootView && ClickUtils.isClickAllowed()) {
                            // Tapping someone else's reply sets selectedPosition to the parent row
                            // and starts a reply to it. One's own replies are ignored.
                            ResultsBean clickedBean = this.comments.get(position);
                            if(!clickedBean.isMe) {
                                ReviewListRecyclerview.this.selectedPosition = this.position;
                                this.replyToSubComment(position, clickedBean);
                            }

                        }
                    }
                }
            }
        }

        /**
         * Always returns true. The menu is built from this reply, and the popup uses 120dp and the
         * row's screen y minus popupOffset.
         */
        @Override
        public boolean onLongClick(View v) {
            Object[] args = new Object[]{v};
            PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011183, new Class[]{View.class}, Boolean.TYPE);
            if(result.isSupported) {
                return (Boolean)result.result;
            }
            if(!PrivacyAgreementHelper.isPrivacyAgreed()) {
                EventBus.getDefault().post("", "CHANGER_TOURIST");
                return true;
            }
            int position = ((Integer)v.getTag()).intValue();
            if(position >= this.comments.size()) {
                return true;
            }
            final ResultsBean commentBean = this.comments.get(position);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            Drawable emojiDrawable = EmoticonRegistry.getDrawable(M01Application.getInstance3(), commentBean.emojiId);
            // Emoji-only comments have nothing to copy
            ReviewListRecyclerview.this.updateMenu(commentBean.isMe, emojiDrawable != null && TextUtils.isEmpty(commentBean.comment));
            ContextMenuPopup menu = new ContextMenuPopup(ReviewListRecyclerview.this.context);
            menu.show(v, 0, ScreenUtils.dp2px(M01Application.getInstance3(), 120.0F), location[1] - ReviewListRecyclerview.this.popupOffset, ReviewListRecyclerview.this.menuItems, new ContextMenuPopup.MenuItemCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onMenuShow(View touchView, View contextView, int touchPosition) {
                    return true;
                }

                @Override
                public void onItemClick(View contextView, int touchPosition, int menuPosition) {
                    Object[] args = new Object[]{contextView, Integer.valueOf(touchPosition), Integer.valueOf(menuPosition)};
                    if(!PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011176, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        String menuName = ReviewListRecyclerview.this.menuItems.get(menuPosition);
                        if(ReviewListRecyclerview.this.getResources().getString(R.string.copy).equals(menuName)) {
                            ReviewListRecyclerview.this.clipboardManager.setText(commentBean.comment);
                            ToastUtils.showShortCentered(ReviewListRecyclerview.this.getResources().getString(R.string.copy_success));
                        } else if(ReviewListRecyclerview.this.getResources().getString(R.string.del).equals(menuName)) {
                            if(UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                                if(SubReviewAdapter.this.reviewOperation != null) {
                                    // A reply delete passes its index within the parent, a count
                                    // of 1 and isComment false; the success handler finds the
                                    // reply by id.
                                    SubReviewAdapter.this.reviewOperation.onDelete(position, commentBean.id, 1, false);
                                }
                            } else {
                                LoginNavigator.openRegister();
                            }
                        } else if(ReviewListRecyclerview.this.getResources().getString(R.string.report).equals(menuName)) {
                            if(UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                                ARouter.getInstance().build("/user/reportActivity").withString("parameter1", commentBean.id).withString("parameter2", "" + ReviewListRecyclerview.this.getType()).navigation();
                            } else {
                                LoginNavigator.openRegister();
                            }
                        }

                    }
                }
            });
            return true;
        }
    }

    /**
     * Holder for one reply row, with its views looked up once at creation.
     */
    public static class ReviewViewHolder extends RecyclerView.ViewHolder {
        FavorWidgetView favorView;
        RelativeLayout rootView;
        TextView timeText;
        AvatarView avatar;
        ImageView badgeImage;
        TextView nameText;
        TextView contentText;
        TextView loveCountText;
        FrameLayout houhouLayout;
        ImageView houhouImage;
        TextView houhouText;
        LabelWidget labelWidget;
        ShimmerLayout shimmerLayout;
        TextView reviewTitleText;

        ReviewViewHolder(View itemView) {
            super(itemView);
            this.avatar = (AvatarView)itemView.findViewById(R.id.iv_avatar);
            this.favorView = (FavorWidgetView)itemView.findViewById(R.id.iv_like_info_pressed);
            this.labelWidget = (LabelWidget)itemView.findViewById(R.id.lw_label);
            this.rootView = (RelativeLayout)itemView.findViewById(R.id.rootView);
            this.badgeImage = (ImageView)itemView.findViewById(R.id.iv_badge);
            this.nameText = (TextView)itemView.findViewById(R.id.tv_name);
            this.contentText = (TextView)itemView.findViewById(R.id.tv_content);
            this.timeText = (TextView)itemView.findViewById(R.id.tv_time);
            this.loveCountText = (TextView)itemView.findViewById(R.id.tv_love_count);
            this.houhouLayout = (FrameLayout)itemView.findViewById(R.id.fl_houhoulong);
            this.houhouImage = (ImageView)itemView.findViewById(R.id.iv_houhoulong);
            this.houhouText = (TextView)itemView.findViewById(R.id.tv_houhoulong);
            this.shimmerLayout = (ShimmerLayout)itemView.findViewById(R.id.shimmer_layout);
            this.reviewTitleText = (TextView)itemView.findViewById(R.id.tv_review_title);
        }
    }
}
