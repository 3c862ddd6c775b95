/*
 * Base for feed list pages that show mixed post items in one header-and-footer adapter.
 * createBaseAdapter builds that adapter from one delegate per content or operation style.
 * setupAdapterListeners then wires each delegate's callbacks back into overridable hooks here,
 * recording clickedPosition along the way. Event-bus subscribers keep the loaded items in step
 * with changes made elsewhere: syncState sorts each sync event by type and hands it to an updater
 * object or to the black-list and attention code here, while login and sign-out events flip
 * signedOut and scroll back to the top. The resumed flag, set in onResume and cleared in onPause,
 * is what isSupportVisible reports, and startDelayedRefresh pulls to refresh and schedules a
 * comment-count sync two seconds later.
 */
package com.velveria.oc.m01.view.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventBlackListBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.m01.business.community.widgets.delegate.ContentListOperationDelegate;
import com.velveria.oc.m01.business.community.widgets.delegate.OperationBannerDelegate;
import com.velveria.oc.m01.business.community.widgets.delegate.QuestionListOperationDelegate;
import com.velveria.oc.m01.business.community.widgets.delegate.SquarePointsHorizontal2OperationDelegate;
import com.velveria.oc.m01.business.community.widgets.delegate.SquarePointsOperationDelegate;
import com.velveria.oc.m01.business.community.widgets.delegate.SquareThreePointsOperationDelegate;
import com.velveria.oc.m01.business.community.widgets.delegate.SquareTwoPointsOperationDelegate;
import com.velveria.oc.m01.business.community.widgets.delegate.TwoPointsOperationDelegate;
import com.velveria.oc.m01.model.bean.RecommendEditBean;
import com.velveria.oc.m01.view.gui.adapter.AdapterCallbacks;
import com.velveria.oc.m01.view.gui.adapter.ArticleAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.GalleryTopAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.MainPointsTopAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.OperationAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.OperationRouterAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.OperationTopicAdapter;
import com.velveria.oc.m01.view.gui.adapter.PicAndTextMorePicAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.PicAndTextOnePicAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.PublicPraiseDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionMorePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionOnePicAndTextDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionOperationDelegate;
import com.velveria.oc.m01.view.gui.adapter.QuestionVideoDelegate;
import com.velveria.oc.m01.view.gui.adapter.RecommendUnAttentionAdapter;
import com.velveria.oc.m01.view.gui.adapter.TopAreaFooterAdapter;
import com.velveria.oc.m01.view.gui.adapter.TopAreaHeaderAdapter;
import com.velveria.oc.m01.view.gui.adapter.VideoListAdapter;
import com.velveria.oc.m01.view.gui.home.fragment.attention.AttentionFragment;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendFragment;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.RecommendVideoAdapter;
import com.velveria.oc.m01.view.widget.SafeHandler;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;

import logging3.AppLogger;

import app.recommend.event.AnswerSumUpdater;
import app.recommend.event.CollectUpdater;
import app.recommend.event.CommentDeleteUpdater;
import app.recommend.event.CommentSumUpdater;
import app.recommend.event.FavourEventHandler;
import app.recommend.event.OperationEventHandler;
import app.recommend.event.ProductDeleteUpdater;
import app.recommend.event.ProductRemoveHandler;
import app.recommend.event.RefreshItemsHandler;
import app.recommend.event.VideoDownloadHandler;
import app.recommend.event.VideoPositionHandler;

import app.ui.EmptyItemDelegate;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Subclasses must supply the page name and the favor, collect, favor-event, detail-pop and upload
 * callbacks. Everything else has a default here, and many of those defaults are empty hooks that a
 * concrete feed overrides to react to clicks, removals, attention changes and login.
 */
public abstract class BaseMvpFragment<T extends Presenter> extends BaseListFragment<T> implements LoadingView2,
        SampleCoverVideo.ModeListener {
    public static final int PAGE_LIMIT = 14;
    /**
     * Both names are matched with contains against getPageName() in the black-list branch of
     * syncState. Any page whose name includes one of them drops the blocked account's items
     * outright, while other pages only reset the attention flags.
     */
    private static final String ATTENTION_FRAGMENT_NAME = "AttentionFragment";
    private static final String RECOMMEND_FRAGMENT_NAME = "RecommendFragment";
    /**
     * When true, setupAdapterListeners pushes the tip view down by 45 dp and adds a 24 dp spacer
     * header to the list. It must be set before that method runs, because the layout is adjusted
     * only there.
     */
    protected boolean haveChildChannel = false;
    protected PublicPraiseDelegate publicPraiseDelegate;
    /**
     * These delegates are kept in fields so that setupAdapterListeners can attach listeners after
     * createBaseAdapter has built them. They stay null until the adapter is created, which is why
     * each listener block in setupAdapterListeners checks for null first.
     */
    private PicAndTextOnePicAdapterDelegate picAndTextOnePicAdapterDelegate;
    private PicAndTextMorePicAdapterDelegate picAndTextMorePicAdapterDelegate;
    private RecommendVideoAdapter recommendVideoAdapter;
    private ArticleAdapterDelegate articleAdapterDelegate;
    private QuestionVideoDelegate questionVideoAdapterDelegate;
    private QuestionMorePicAndTextDelegate questionMorePicAndTextDelegate;
    private QuestionOnePicAndTextDelegate questionOnePicAndTextDelegate;
    private OperationAdapterDelegate operationAdapterDelegate;
    private RecommendUnAttentionAdapter unAttentionAdapter;
    private QuestionOperationDelegate questionOperationDelegate;
    /**
     * Filled lazily by getOperationPopup, either with the hosting BaseActivity's shared popup or
     * with a popup created for this fragment.
     */
    public OperationPopup operationPopup;

    //视频列表adapter
    public VideoListAdapter videoListAdapter;
    /**
     * Created on the first call to startDelayedRefresh and reused after that, so repeated
     * refreshes post to the same handler.
     */
    protected SafeHandler delayHandler;
    /**
     * Starts as an empty list. setFilterList replaces the reference rather than copying the
     * contents, so caller and fragment share one list.
     */
    private List<String> filterList = new ArrayList<>();
    /**
     * Only stored and read back through setInitData and isInitDataFlag; nothing in this class acts
     * on it.
     */
    private boolean initDataFlag;
    /**
     * True between onResume and onPause. isSupportVisible returns it directly.
     */
    private boolean resumed;
    /**
     * Overwritten by nearly every share, select, follow, like, comment and favor callback with the
     * position that delegate reported. The value is the most recent interaction, not a history.
     */
    public int clickedPosition;
    /**
     * Only initialized here; the class itself never reads or changes it.
     */
    public int currentIndex = 0;
    /**
     * Computed in setupAdapterListeners from whether this instance is an AttentionFragment. It is
     * passed to every shareContent call, so it is false until that method has run.
     */
    private boolean attentionPage;
    private boolean waitingShowToUser;
    /**
     * Set by the SIGN_OUT subscriber and cleared by LOGIN_SUCCESS. It is volatile because
     * refreshRunnable reads it when the delayed post fires, possibly after the flag has flipped.
     */
    public volatile boolean signedOut;
    /**
     * The list's position among the channel pages, given to the constructors that take one; -1 when it has none.
     * SPEAK_CHANGE_PAGE events carry the position of the page they address.
     */
    public int pageIndex = -1;
    /** True while the list is being dragged or settling; autoplay waits until it is idle. */
    public boolean isScrolling;

    /**
     * Adds the spacer only when the list has no header yet. Repeated calls to
     * setupAdapterListeners therefore add at most one spacer, and a list that already carries
     * another header gets none.
     */
    private void addTopSpacerHeader() {
        if (getRecyclerView2() != null && getRecyclerView2().getHeaderCount() == 0) {
            View headSpacer = new View(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DeviceUtils2.dpToPx(24));
            headSpacer.setLayoutParams(layoutParams);
            getRecyclerView2().addHeaderView(headSpacer);
            // Marks the list as having a header once the spacer view has been added.
            getRecyclerView2().setHaveHeader(true);
        }
    }

    /**
     * Returns true only when a popup existed and was showing, so the caller can tell whether
     * anything was closed. Calling getOperationPopup here may create the popup as a side effect,
     * even when nothing is dismissed.
     */
    public boolean dismissPopupIfShowing() {
        if (getOperationPopup() != null && getOperationPopup().isShowing()) {
            getOperationPopup().dismiss3();
            return true;
        }
        return false;
    }

    public boolean isHaveChildChannel() {
        return haveChildChannel;
    }

    public boolean isInitDataFlag() {
        return initDataFlag;
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The resumed flag is cleared after the superclass call; isSupportVisible() reports this flag.
        resumed = false;
    }

    /**
     * 拉黑、关注之后，需要重置数组
     */
    private void applyBlackList(EventBlackListBean eventAttentionBean) {
        // Only a black-list event changes the data. For example, if the event says account A is
        // blocked, every loaded post by A gets its attention flag set to false. If the event is
        // not a black-list one, the loop matches items but changes nothing and the hook below is
        // skipped.
        if (adapter == null) return;
        if (eventAttentionBean == null) return;
        boolean isInBlackList = eventAttentionBean.isInBlackList();
        String accountId = eventAttentionBean.getAccountId();
        for (int i = 0; i < adapter.getDataItems().size(); i++) {
            RecommedBean recommedBean = (RecommedBean) adapter.getDataItems().get(i);
            String userId = recommedBean.getAccountId();
            // The call is made on the event's account id, so a post whose own account id is null
            // simply never matches.
            if (accountId.equals(userId)) {
                if (isInBlackList) {
                    // 拉黑的时候，把这个人变为可关注状态
                    recommedBean.setAttention(false);
                }
            }
        }

        // Tells the subclass that the account is no longer followed, so it can refresh any
        // attention UI beyond the beans.
        if (isInBlackList) {
            onAccountAttentionChanged(accountId, false);
        }

    }

    /**
     * 重置数组
     */
    private void onAttentionSync(EventSyncStateBean eventAttentionBean) {

        // Copies the event's attention state onto every loaded post by the same account, so all of
        // that account's posts show one state. This method changes the beans only and sends no
        // adapter notification; it then reports the change through onAccountAttentionChanged.
        if (adapter == null) return;
        if (eventAttentionBean == null || eventAttentionBean.getAttentionBean() == null) {
            return;
        }
        boolean isAttention = eventAttentionBean.getAttentionBean().isAttention();
        String accountId = eventAttentionBean.getAttentionBean().getAccountId();

        boolean attention = eventAttentionBean.getAttentionBean().isAttention();

        AppLogger.debugForClass(RecommendFragment.class, "关注传来的值   attention " + attention + accountId);
        for (int i = 0; i < adapter.getDataItems().size(); i++) {
            RecommedBean recommedBean = (RecommedBean) adapter.getDataItems().get(i);
            String userId = recommedBean.getAccountId();
            if (accountId.equals(userId)) {
                recommedBean.setAttention(isAttention);
            }
        }

        onAccountAttentionChanged(accountId, isAttention);
    }

    /**
     * 移除列表中该账号的所有条目
     */
    public void removeItemsByAccount(String accountId) {
        // Matches are collected first and removed in one removeAll afterwards, so the index loop
        // never runs over a list that is shrinking under it. For example, items by [A, B, A] with
        // accountId A leave only B's item, and a single notifyDataSetChanged redraws the list.
        if (adapter != null) {
            List<RecommedBean> removeList = new ArrayList<>();
            List<RecommedBean> recommedBeanList = adapter.getDataItems();
            // An empty or missing data list returns at once and sends no notification.
            if (CollectionUtils.isListEmpty(recommedBeanList)) return;
            for (int i = 0; i < recommedBeanList.size(); i++) {
                RecommedBean recommedBean = recommedBeanList.get(i);
                String userId = recommedBean.getAccountId();
                // Items with no account id are never removed, even if accountId itself is null.
                if (userId != null && userId.equals(accountId)) {
                    removeList.add(recommedBean);
                }
            }
            adapter.getDataItems().removeAll(removeList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hook called from the DelProduct branch of syncState with this page's name and the index that
     * ProductDeleteUpdater reports after it has processed the event.
     */
    public void onItemRemoved(String fromClassName, int removedPosition) {

    }

    // 点击帖子，通知本页面
    public void onItemTouched(RecommedBean recommedBean, int position) {

    }

    /**
     * Called on login and sign-out. Scrolls the list back to its top; feeds override it to reload as well.
     */
    public void refreshAndScrollTop() {
        if (getRecyclerView2() != null) {
            getRecyclerView2().scrollToPosition(0);
        }
    }

    /**
     * Hook called after the black-list branch has removed a blocked account's items on an
     * attention or recommend page.
     */
    public void restoreScrollPosition(String fromClassName) {

    }

    /**
     * Hook called for collect events, before CollectUpdater updates the list.
     */
    public void onCollectionSync(EventSyncStateBean eventAttentionBean) {

    }

    /**
     * Receives the account and its new attention state from both attention sync and black-listing;
     * a black-list always reports false.
     */
    public void onAccountAttentionChanged(String accountId, boolean isAttention) {

    }

    /**
     * Reached from the un-attention recommendation delegate's listener with its arguments passed
     * through unchanged.
     */
    public void onAttentionChanged(boolean isAttention, String accountId) {

    }

    /**
     * Reached from the un-attention delegate's item clicks.
     */
    public void onItemClicked(RecommedBean recommedBean, int index){};

    /**
     * Called by each follow or favor callback in setupAdapterListeners, after clickedPosition has
     * been set to the same position.
     */
    public abstract void onFavorChanged(boolean isFavor, String id, int position);

    /**
     * Called by each like callback in setupAdapterListeners, after clickedPosition has been set.
     */
    public abstract void onCollectChanged(boolean isCollect, String id, int position);

    public abstract void onFavorEvent(EventFavorBean eventFavorBean);

    /**
     * Default adapter factory; subclasses that need more delegates can add them to the result of
     * createBaseAdapter.
     */
    public HeaderFooterAdapter createAdapter() {
        return createBaseAdapter();
    }

    /**
     * The feed adapter with every content and operation delegate; subclasses add their own delegates to it.
     */
    public HeaderFooterAdapter createBaseAdapter() {
        // Each content delegate gets the activity, getPage2() and the server page id.
        // Operation-style delegates below get only the activity, and some also get getPage2(), but
        // none is given a server page.
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter<>();
        picAndTextOnePicAdapterDelegate = new PicAndTextOnePicAdapterDelegate(getActivity(), getPage2());
        picAndTextOnePicAdapterDelegate.setServerPage(getServerPageId());
        headerFooterAdapter.addDelegate(picAndTextOnePicAdapterDelegate);
        picAndTextMorePicAdapterDelegate = new PicAndTextMorePicAdapterDelegate(getActivity(), getPage2());
        picAndTextMorePicAdapterDelegate.setServerPage(getServerPageId());
        // Whether this is a circle page comes from isCircleEnabled(), which is false unless a
        // subclass overrides it.
        picAndTextMorePicAdapterDelegate.setCircle(isCircleEnabled());//是否圈子页面
        headerFooterAdapter.addDelegate(picAndTextMorePicAdapterDelegate);

        // The video-bearing delegates receive the fragment's linearLayoutManager as it is at this
        // moment, and this fragment as their SampleCoverVideo.ModeListener.
        recommendVideoAdapter = new RecommendVideoAdapter(getActivity(), getPage2(), linearLayoutManager, this);
        recommendVideoAdapter.setServerPage(getServerPageId());
        headerFooterAdapter.addDelegate(recommendVideoAdapter);

        articleAdapterDelegate = new ArticleAdapterDelegate(getActivity(), getPage2());
        articleAdapterDelegate.setServerPage(getServerPageId());
        articleAdapterDelegate.setCircle(isCircleEnabled());//是否圈子页面
        headerFooterAdapter.addDelegate(articleAdapterDelegate);

        questionVideoAdapterDelegate = new QuestionVideoDelegate(getActivity(), getPage2(),
                linearLayoutManager, this);
        questionVideoAdapterDelegate.setServerPage(getServerPageId());
        headerFooterAdapter.addDelegate(questionVideoAdapterDelegate);

        questionMorePicAndTextDelegate = new QuestionMorePicAndTextDelegate(getActivity(), getPage2());
        questionMorePicAndTextDelegate.setServerPage(getServerPageId());
        headerFooterAdapter.addDelegate(questionMorePicAndTextDelegate);

        questionOnePicAndTextDelegate = new QuestionOnePicAndTextDelegate(getActivity(), getPage2());
        questionOnePicAndTextDelegate.setServerPage(getServerPageId());
        headerFooterAdapter.addDelegate(questionOnePicAndTextDelegate);

        operationAdapterDelegate = new OperationAdapterDelegate(getActivity(), getPage2());
        headerFooterAdapter.addDelegate(operationAdapterDelegate);
        OperationTopicAdapter operationTopicAdapter = new OperationTopicAdapter(getActivity(), getPage2());
        headerFooterAdapter.addDelegate(operationTopicAdapter);

        // 运营位 delegate
        QuestionListOperationDelegate questionListOperationDelegate = new QuestionListOperationDelegate(getActivity());
        headerFooterAdapter.addDelegate(questionListOperationDelegate);

        OperationBannerDelegate operationBannerDelegate = new OperationBannerDelegate(getActivity());
        headerFooterAdapter.addDelegate(operationBannerDelegate);

        TwoPointsOperationDelegate twoPointsOperationDelegate = new TwoPointsOperationDelegate(getActivity());
        headerFooterAdapter.addDelegate(twoPointsOperationDelegate);

        ContentListOperationDelegate contentListOperationDelegate = new ContentListOperationDelegate(getActivity());
        headerFooterAdapter.addDelegate(contentListOperationDelegate);

        OperationRouterAdapterDelegate operationRouterAdapterDelegate = new OperationRouterAdapterDelegate(getActivity(), getPage2());
        headerFooterAdapter.addDelegate(operationRouterAdapterDelegate);

        MainPointsTopAdapterDelegate muststudy = new MainPointsTopAdapterDelegate(getActivity());
        headerFooterAdapter.addDelegate(muststudy);

        GalleryTopAdapterDelegate galleryTopAdapterDelegate = new GalleryTopAdapterDelegate(getActivity());
        headerFooterAdapter.addDelegate(galleryTopAdapterDelegate);

        // The question operation delegate also takes the layout manager and this fragment, like
        // the two video delegates.
        questionOperationDelegate = new QuestionOperationDelegate(getActivity(), getPage2(),
                linearLayoutManager, this);
        headerFooterAdapter.addDelegate(questionOperationDelegate);

        SquarePointsOperationDelegate squarePointsOperationDelegate = new SquarePointsOperationDelegate(getActivity());
        headerFooterAdapter.addDelegate(squarePointsOperationDelegate);

        SquareThreePointsOperationDelegate squareThreePointsOperationDelegate = new SquareThreePointsOperationDelegate(getActivity());
        headerFooterAdapter.addDelegate(squareThreePointsOperationDelegate);

        SquareTwoPointsOperationDelegate squareTwoPointsOperationDelegate = new SquareTwoPointsOperationDelegate(getActivity());
        headerFooterAdapter.addDelegate(squareTwoPointsOperationDelegate);

        SquarePointsHorizontal2OperationDelegate squarePointsHorizontal2OperationDelegate = new SquarePointsHorizontal2OperationDelegate(getActivity());
        headerFooterAdapter.addDelegate(squarePointsHorizontal2OperationDelegate);


        publicPraiseDelegate = new PublicPraiseDelegate(getActivity(), getPage2());
        headerFooterAdapter.addDelegate(publicPraiseDelegate);

        TopAreaHeaderAdapter topAreaAdapterDelegate = new TopAreaHeaderAdapter();
        headerFooterAdapter.addDelegate(topAreaAdapterDelegate);

        TopAreaFooterAdapter topAreaFooterAdapter = new TopAreaFooterAdapter();
        headerFooterAdapter.addDelegate(topAreaFooterAdapter);

        // Registers a delegate for empty items alongside the content and operation delegates.
        EmptyItemDelegate emptyItemDelegate = new EmptyItemDelegate();
        headerFooterAdapter.addDelegate(emptyItemDelegate);

        // Kept in a field so that setupAdapterListeners can route its attention and item clicks to
        // onAttentionChanged and onItemClicked.
        unAttentionAdapter = new RecommendUnAttentionAdapter(getActivity());
        headerFooterAdapter.addDelegate(unAttentionAdapter);



        return headerFooterAdapter;
    }

    /**
     * Its value is returned to the delegate from every canHandleItem-style callback, right after
     * onItemTouched runs. It is false unless a subclass overrides it.
     */
    public boolean shouldHandleItem() {
        return false;
    }

    public boolean isCircleEnabled() {
        return false;
    }

    /**
     * Used by syncState as the class name stored in the edit bean and matched against the
     * attention and recommend names.
     */
    public abstract String getPageName();

    public List<String> getFilterList() {
        return filterList;
    }

    /**
     * If the activity is null, this returns null and leaves the field empty, so a later call can
     * still create the popup. Inside a BaseActivity, the activity's popup is reused; otherwise a
     * SHAREANDOPERATION popup is built for this fragment and kept.
     */
    public OperationPopup getOperationPopup() {
        if (operationPopup == null) {
            if (activity != null) {
                if (activity instanceof BaseActivity) {
                    operationPopup = ((BaseActivity) activity).getOperationPopup2();
                } else {
                    operationPopup = new OperationPopup(activity, OperationPopup.Operation.SHAREANDOPERATION);
                }
            }
        }
        return operationPopup;
    }


    public abstract void onUploadResult(UpLoadBean upload);


    /**
     * Reports the resumed flag, so visibility follows onResume and onPause.
     */
    @Override
    public boolean isSupportVisible() {
        return resumed;
    }

    public abstract void onEventDetailPop(EventDetailPopBean eventDetailPopBean);

    /**
     * Drops null events; any other event is passed to the subclass's onEventDetailPop.
     */
    @Subscriber(tag = "EVENT_POP_DETAIL")
    public void eventPopDetail(EventDetailPopBean eventDetailPopBean) {
        if (eventDetailPopBean != null) {
            onEventDetailPop(eventDetailPopBean);
        }
    }

    public void onLoginChanged() {

    }

    /**
     * The superclass call comes first. The operation delegate's autoplay then follows visibility,
     * and the loop pauses or restarts the banners of operation rows that currently have a view
     * holder. Rows that are not laid out return no holder and are skipped. Any exception thrown
     * during the scan is caught and printed.
     */
    public void onVisibilityChanged(boolean visible) {
        // SimpleFragment's runs initLazyView when the page is first shown.
        super.onVisibilityChanged(visible);
        if (operationAdapterDelegate != null && getAdapter2() != null) {
            operationAdapterDelegate.setAutoPlaying(visible);
            List<RecommedBean> recommedBeanList = getAdapter2().getDataItems();
            if (CollectionUtils.isListEmpty(recommedBeanList)) return;
            try {
                for (int i = 0; i < recommedBeanList.size(); i++) {
                    RecommedBean recommedBean = recommedBeanList.get(i);
                    // Only items of type 100 with operation style 1 are considered.
                    if (recommedBean.getType() == 100 && recommedBean.getOperationStyle() == 1) {
                        // Moves the index forward by one before the lookup, so the holder examined
                        // is the one at the next adapter position. The loop's own increment then
                        // follows, so the item right after a match is never tested itself.
                        i++;
                        // findViewHolderForAdapterPosition gives null for a position that is not
                        // laid out, and null fails the instanceof test below.
                        RecyclerView.ViewHolder viewHolder = getRecyclerView2().findViewHolderForAdapterPosition(i);
                        if (viewHolder instanceof OperationAdapterDelegate.ViewHolder) {
                            OperationAdapterDelegate.ViewHolder operationHolder = (OperationAdapterDelegate.ViewHolder) viewHolder;
                            // The banner is paused when the page is hidden and unpaused when it is
                            // shown.
                            operationHolder.pRvAttention.setBannerPause(!visible);
                            if (visible) { //自动滚动
                                operationHolder.pRvAttention.startAutoScroll();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void setFilterList(List<String> filterList) {
        this.filterList = filterList;
    }

    public void setHaveChildChannel(boolean haveChildChannel) {
        this.haveChildChannel = haveChildChannel;
    }

    /**
     * Stores the flag behind isInitDataFlag.
     */
    public void setInitData(boolean initData) {
        this.initDataFlag = initData;
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    /**
     * Calls the superclass first; see the comment below on when the flag is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The resumed flag is set after the superclass call, so isSupportVisible() turns true only once that call
        // has returned.
        resumed = true;
    }

    public void onEventSyncState(EventSyncStateBean event) {

    }

    @Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccessSub(String type) {
        signedOut = false;
        refreshAndScrollTop();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getRecyclerView2() != null && getRecyclerView2().getAdapter() != null) {
            getRecyclerView2().getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportDelegate().setUserVisibleHint(false);
    }

    @Subscriber(tag = "popup_dismiss")
    public void popupDismiss(int shareType) {
        if (getOperationPopup() != null && getOperationPopup().isShowing()) {
            getOperationPopup().dismiss3();
        }
    }

    /**
     * 调整提示栏顶部间距，并为各列表 delegate 设置点击回调
     */
    public void setupAdapterListeners() {
        if (haveChildChannel) {
            if (tipView != null) {
                ViewGroup.LayoutParams layoutParams = tipView.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) layoutParams).topMargin = ScreenUtils.dp2px(45);
                }
                tipView.setLayoutParams(layoutParams);
            }
            addTopSpacerHeader();
        } else {
            if (tipView != null) {
                ViewGroup.LayoutParams layoutParams = tipView.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) layoutParams).topMargin = ScreenUtils.dp2px(0);
                }
                tipView.setLayoutParams(layoutParams);
            }
        }

        // Evaluated here rather than in a field initializer; this value is captured by every share
        // call made from the listeners below.
        attentionPage = this instanceof AttentionFragment;

        if (articleAdapterDelegate != null) {
            // The same listener pattern repeats for each delegate below. canHandleItem notifies
            // onItemTouched and returns shouldHandleItem(). Share requests record the position and
            // call RecommendHelper.shareContent with the fragment's adapter. Follow and like
            // results record the position and go to onFavorChanged and onCollectChanged.
            articleAdapterDelegate.setOnAdapterItemClickListener(new AdapterCallbacks.OnAdapterItemClickListener() {

                @Override
                public boolean canHandleItem(RecommedBean item, int pos) {
                    onItemTouched(item, pos);
                    return shouldHandleItem();
                }

                @Override
                public void onItemAttached(RecommedBean item, ViewGroup contentView, int pos) {
                    clickedPosition = pos;
                    RecommendHelper.shareContent(getActivity(), String.valueOf(getServerPageId()),
                            attentionPage, adapter, item, contentView, 1, pos);

                }

                @Override
                public void onItemSelected(RecommedBean item, int position) {
                    clickedPosition = position;
                }

                @Override
                public void onFollowResult(boolean checked, String productId, int position) {
                    clickedPosition = position;
                    onFavorChanged(checked, productId, position);
                }

                @Override
                public void onLikeResult(boolean isCollect, String productId, int position) {
                    clickedPosition = position;
                    onCollectChanged(isCollect, productId, position);
                }

                // Shown and play-state callbacks are accepted but ignored for this delegate.
                @Override
                public void onItemShown(RecommedBean recommedBean, ViewGroup view, int position) {

                }

                @Override
                public void onPlayStateChanged(boolean play, int position) {

                }
            });
        }
        // This block has an effect only if videoListAdapter has been assigned elsewhere.
        if (videoListAdapter != null) {// 视频
            videoListAdapter.setOnAdapterItemClickListener(new AdapterCallbacks.OnAdapterItemClickListener() {
                @Override
                public boolean canHandleItem(RecommedBean item, int pos) {
                    onItemTouched(item, pos);
                    return shouldHandleItem();
                }

                @Override
                public void onItemAttached(RecommedBean item, ViewGroup contentView, int pos) {
                    clickedPosition = pos;
                    RecommendHelper.shareContent(getActivity(), String.valueOf(getServerPageId()),
                            attentionPage, adapter, item, contentView, 1, pos);
                }

                @Override
                public void onItemSelected(RecommedBean item, int position) {
                    clickedPosition = position;
                }

                @Override
                public void onFollowResult(boolean checked, String productId, int position) {
                    clickedPosition = position;
                    onFavorChanged(checked, productId, position);
                }

                @Override
                public void onLikeResult(boolean isCollect, String productId, int position) {
                    clickedPosition = position;
                    onCollectChanged(isCollect, productId, position);
                }

                @Override
                public void onItemShown(RecommedBean recommedBean, ViewGroup view, int position) {

                }

                @Override
                public void onPlayStateChanged(boolean play, int position) {

                }
            });
        }
        if (picAndTextOnePicAdapterDelegate != null) {// 一张图文
            picAndTextOnePicAdapterDelegate.setOnAdapterItemClickListener(new AdapterCallbacks.OnAdapterItemClickListener() {

                @Override
                public boolean canHandleItem(RecommedBean item, int pos) {
                    onItemTouched(item, pos);
                    return shouldHandleItem();
                }

                @Override
                public void onItemAttached(RecommedBean item, ViewGroup contentView, int pos) {
                    clickedPosition = pos;
                    RecommendHelper.shareContent(getActivity(), String.valueOf(getServerPageId()),
                            attentionPage, adapter, item, contentView, 1, pos);
                }

                @Override
                public void onItemSelected(RecommedBean item, int position) {
                    clickedPosition = position;
                }

                @Override
                public void onFollowResult(boolean checked, String productId, int position) {
                    clickedPosition = position;
                    onFavorChanged(checked, productId, position);
                }

                @Override
                public void onLikeResult(boolean isCollect, String productId, int position) {
                    clickedPosition = position;
                    onCollectChanged(isCollect, productId, position);
                }

                @Override
                public void onItemShown(RecommedBean recommedBean, ViewGroup view, int position) {

                }

                @Override
                public void onPlayStateChanged(boolean play, int position) {

                }
            });
        }

        if (picAndTextMorePicAdapterDelegate != null) { // 多张图文
            picAndTextMorePicAdapterDelegate.setOnAdapterItemClickListener(new AdapterCallbacks.OnAdapterItemClickListener() {

                @Override
                public boolean canHandleItem(RecommedBean item, int pos) {
                    onItemTouched(item, pos);
                    return shouldHandleItem();
                }

                @Override
                public void onItemAttached(RecommedBean item, ViewGroup contentView, int pos) {
                    clickedPosition = pos;
                    RecommendHelper.shareContent(getActivity(), String.valueOf(getServerPageId()),
                            attentionPage, adapter, item, contentView, 1, pos);
                }

                @Override
                public void onItemSelected(RecommedBean item, int position) {
                    clickedPosition = position;
                }

                @Override
                public void onFollowResult(boolean checked, String productId, int position) {
                    clickedPosition = position;
                    onFavorChanged(checked, productId, position);
                }

                @Override
                public void onLikeResult(boolean isCollect, String productId, int position) {
                    clickedPosition = position;
                    onCollectChanged(isCollect, productId, position);
                }

                @Override
                public void onItemShown(RecommedBean recommedBean, ViewGroup view, int position) {

                }

                @Override
                public void onPlayStateChanged(boolean play, int position) {

                }
            });
        }
        // The recommended-video delegate has its own listener interface. Its share, comment and
        // favor callbacks map onto the same recording and forwarding; it has no like callback, so
        // nothing reaches onCollectChanged from here.
        if (recommendVideoAdapter != null) {// 视频
            recommendVideoAdapter.setOnAdapterItemClickListener(new RecommendVideoAdapter.OnAdapterItemClickListener() {

                @Override
                public boolean handleItemClick(RecommedBean recommedBean, int position) {
                    onItemTouched(recommedBean, position);
                    return shouldHandleItem();
                }

                @Override
                public void onShareClick(RecommedBean recommedBean, ViewGroup view, int position) {
                    clickedPosition = position;
                    RecommendHelper.shareContent(getActivity(), String.valueOf(getServerPageId()),
                            attentionPage, adapter, recommedBean, view, 1, position);
                }

                @Override
                public void onCommentClick(RecommedBean recommedBean, int position) {
                    clickedPosition = position;
                }

                @Override
                public void onFavorClick(boolean favor, String rid, int position) {
                    clickedPosition = position;
                    onFavorChanged(favor, rid, position);
                }
            });
        }
        if (questionOnePicAndTextDelegate != null) {// 一张图文
            questionOnePicAndTextDelegate.setOnAdapterItemClickListener(new AdapterCallbacks.OnAdapterItemClickListener() {

                @Override
                public boolean canHandleItem(RecommedBean item, int pos) {
                    onItemTouched(item, pos);
                    return shouldHandleItem();
                }

                @Override
                public void onItemAttached(RecommedBean item, ViewGroup contentView, int pos) {
                    clickedPosition = pos;
                    RecommendHelper.shareContent(getActivity(), String.valueOf(getServerPageId()),
                            attentionPage, adapter, item, contentView, 1, pos);
                }

                @Override
                public void onItemSelected(RecommedBean item, int position) {
                    clickedPosition = position;
                }

                @Override
                public void onFollowResult(boolean checked, String productId, int position) {
                    clickedPosition = position;
                    onFavorChanged(checked, productId, position);
                }

                @Override
                public void onLikeResult(boolean isCollect, String productId, int position) {
                    clickedPosition = position;
                    onCollectChanged(isCollect, productId, position);
                }

                @Override
                public void onItemShown(RecommedBean recommedBean, ViewGroup view, int position) {

                }

                @Override
                public void onPlayStateChanged(boolean play, int position) {

                }
            });
        }
        if (questionMorePicAndTextDelegate != null) { // 多张图文
            questionMorePicAndTextDelegate.setOnAdapterItemClickListener(new AdapterCallbacks.OnAdapterItemClickListener() {

                @Override
                public boolean canHandleItem(RecommedBean item, int pos) {
                    onItemTouched(item, pos);
                    return shouldHandleItem();
                }

                @Override
                public void onItemAttached(RecommedBean item, ViewGroup contentView, int pos) {
                    clickedPosition = pos;
                    RecommendHelper.shareContent(getActivity(), String.valueOf(getServerPageId()),
                            attentionPage, adapter, item, contentView, 1, pos);
                }

                @Override
                public void onItemSelected(RecommedBean item, int position) {
                    clickedPosition = position;
                }

                @Override
                public void onFollowResult(boolean checked, String productId, int position) {
                    clickedPosition = position;
                    onFavorChanged(checked, productId, position);
                }

                @Override
                public void onLikeResult(boolean isCollect, String productId, int position) {
                    clickedPosition = position;
                    onCollectChanged(isCollect, productId, position);
                }

                @Override
                public void onItemShown(RecommedBean recommedBean, ViewGroup view, int position) {

                }

                @Override
                public void onPlayStateChanged(boolean play, int position) {

                }
            });
        }
        if (questionVideoAdapterDelegate != null) {// 视频
            // Same mapping through the question video delegate's own interface, where
            // interceptItemClick plays the role of canHandleItem.
            questionVideoAdapterDelegate.setOnAdapterItemClickListener(new QuestionVideoDelegate.OnAdapterItemClickListener() {

                @Override
                public boolean interceptItemClick(RecommedBean recommedBean, int position) {
                    onItemTouched(recommedBean, position);
                    return shouldHandleItem();
                }

                @Override
                public void onShareClick(RecommedBean recommedBean, ViewGroup view, int position) {
                    clickedPosition = position;
                    RecommendHelper.shareContent(getActivity(), String.valueOf(getServerPageId()),
                            attentionPage, adapter, recommedBean, view, 1, position);
                }

                @Override
                public void onCommentClick(RecommedBean recommedBean, int position) {
                    clickedPosition = position;
                }

                @Override
                public void onFavourChanged(boolean favor, String rid, int position) {
                    clickedPosition = position;
                    onFavorChanged(favor, rid, position);
                }
            });
        }

        // Unlike the other content delegates, this delegate's onItemAttached is empty, so it never
        // opens sharing.
        if (publicPraiseDelegate != null) {
            publicPraiseDelegate.setOnAdapterItemClickListener(new AdapterCallbacks.OnAdapterItemClickListener() {

                @Override
                public boolean canHandleItem(RecommedBean item, int pos) {
                    onItemTouched(item, pos);
                    return shouldHandleItem();
                }

                @Override
                public void onItemAttached(RecommedBean item, ViewGroup contentView, int pos) {

                }

                @Override
                public void onItemSelected(RecommedBean item, int position) {
                    clickedPosition = position;
                }

                @Override
                public void onFollowResult(boolean checked, String productId, int position) {
                    clickedPosition = position;
                    onFavorChanged(checked, productId, position);
                }

                @Override
                public void onLikeResult(boolean isCollect, String productId, int position) {
                    clickedPosition = position;
                    onCollectChanged(isCollect, productId, position);
                }

                @Override
                public void onItemShown(RecommedBean recommedBean, ViewGroup view, int position) {

                }

                @Override
                public void onPlayStateChanged(boolean play, int position) {

                }
            });
        }

        // Only attention changes and item clicks are forwarded, to the fragment's own
        // onAttentionChanged and onItemClicked.
        if (unAttentionAdapter != null) {
            unAttentionAdapter.setOnAdapterItemClickListener(new RecommendUnAttentionAdapter.OnAdapterItemClickListener() {


                @Override
                public void onAttentionChanged(boolean isAttention, String accountId) {
                    BaseMvpFragment.this.onAttentionChanged(isAttention, accountId);
                }

                @Override
                public void onItemClick(RecommedBean recommedBean, int position) {
                    BaseMvpFragment.this.onItemClicked(recommedBean, position);
                }
            });
        }

    }

    @Subscriber(tag = "SIGN_OUT")
    public void routerHome(String type) {
        signedOut = true;
        refreshAndScrollTop();
    }

    @Subscriber(tag = "event_sync_state")
    public void syncState(EventSyncStateBean eventAttentionBean) {

        onEventSyncState(eventAttentionBean);

        String fileName = getPageName();

        if (adapter == null) {
            return;
        }

        if (getRecyclerView2() == null) return;

        // Packs the list, adapter, event, loading view, page name and product id into one bean
        // that the updater objects receive through setBean.
        RecommendEditBean recommendEditBean = new RecommendEditBean();
        recommendEditBean.setRecyclerView(getRecyclerView2());
        recommendEditBean.setAdapter(adapter);
        recommendEditBean.setEventAttentionBean(eventAttentionBean);
        recommendEditBean.setLoadingView(loadingView);
        recommendEditBean.setClassName(fileName);
        recommendEditBean.setProductId(eventAttentionBean.getProductId());

        // Each case passes the bean to one updater or handler, or runs the local attention,
        // black-list or upload code; any other type does nothing.
        switch (eventAttentionBean.getEventType()) {
            case Attenton: // 关注
                onAttentionSync(eventAttentionBean);
                break;
            case Favor: // 点赞
                new FavourEventHandler().setBean(recommendEditBean);
                break;
            case Collention: //收藏
                // The collect hook runs before CollectUpdater updates the list.
                onCollectionSync(eventAttentionBean);
                new CollectUpdater().setBean(recommendEditBean);
                break;
            case DelProduct:  //删除
                // setBean runs before getIndex is read, so the removed index passed to
                // onItemRemoved comes from the updater's handling of this event.
                ProductDeleteUpdater deleteUpdater = new ProductDeleteUpdater();
                deleteUpdater.setBean(recommendEditBean);
                onItemRemoved(fileName, deleteUpdater.getIndex());
                break;
            case AddComment:  //评论
                new CommentSumUpdater().setBean(recommendEditBean);
                break;
            case DelComment: //删除评论
                new CommentDeleteUpdater().setBean(recommendEditBean);
                break;
            case SetCommend:
                new RefreshItemsHandler().setBean(recommendEditBean);
                break;
            case Answer:   //  问语回答事件
                new AnswerSumUpdater().setBean(recommendEditBean);
                break;
            case BlackList://黑名单
                // An empty page name ends the handler here, so neither the removal nor
                // applyBlackList runs.
                if (TextUtils.isEmpty(fileName)) return;
                EventBlackListBean blackListBean = eventAttentionBean.getEventBlackListBean();
                // For example, a page named "RecommendFragment" removes every item by the blocked
                // account and then restores its scroll position. Every page, including these two,
                // then goes through applyBlackList.
                if (fileName.contains(ATTENTION_FRAGMENT_NAME) || fileName.contains(RECOMMEND_FRAGMENT_NAME)) {
                    removeItemsByAccount(blackListBean.getAccountId());
                    restoreScrollPosition(fileName);
                }
                applyBlackList(blackListBean);

                break;
            case OperationPostion://运营位置
                new OperationEventHandler().setBean(recommendEditBean);
                break;
            case EditPic://上传
                // onUploadUpdate receives every upload event that carries an upload bean.
                // onUploadResult is also called, but only when the upload status is true.
                UpLoadBean upload = eventAttentionBean.getUpLoadBean();
                if (upload != null) {
                    onUploadUpdate(upload);
                    if (upload.isUploadStatus())
                        onUploadResult(upload);
                }
                break;
            case VideoDownload:
                AppLogger.debugFormat("class Name " + fileName);
                // A video download is handled only by a page that is resumed and visible to the
                // user, and only when ClickUtils allows another click at this moment.
                if (!isResumed2()) return;
                if (!userVisible) return;
                if (!ClickUtils.isClickAllowed()) return;
                new VideoDownloadHandler().setBean(recommendEditBean);
                break;
            case FeedBack:
                new ProductRemoveHandler().setBean(recommendEditBean);
                break;
            case VideoPosition:
                // 同步播放视频的位置
                new VideoPositionHandler().setBean(recommendEditBean);
                break;
            default:
                break;
        }
    }

    /**
     * 每次收到上传事件都会回调，需要时重写该方法
     */
    public void onUploadUpdate(UpLoadBean upload) {

    }

    /**
     * RecommendHelper.removeDuplicates is given the items already shown and the new list before
     * the new list is appended, so that items already present can be filtered out.
     */
    public void mergeRecommendData(List<RecommedBean> list) {
        if (adapter != null) {
            RecommendHelper.removeDuplicates(adapter.getDataItems(), list);
            adapter.addDataItemList(list);
        }
    }


    /**
     * Needs both the list and its default refresh header. Without either, it returns before
     * scrolling, refreshing or scheduling anything.
     */
    public void startDelayedRefresh() {
        if (getRecyclerView2() == null) return;

        ArrowRefreshHeader arrowRefreshHeader = getRecyclerView2().getDefaultRefreshHeaderView();
        if (arrowRefreshHeader == null) {
            return;
        }
        AppLogger.debugFormat("当前下拉刷新状态 --- " + arrowRefreshHeader.getState());
        // Scrolls to the top before calling refresh, so the pull-down header is in view when the
        // refresh starts.
        getRecyclerView2().scrollToPosition(0);
        getRecyclerView2().refresh();

        // The handler is created on the first call only. Each call posts refreshRunnable again, so
        // calls made less than two seconds apart schedule one sync per call.
        if (delayHandler == null) {
            delayHandler = new SafeHandler();
        }
        // The comment-count sync runs 2000 ms after the refresh has been started.
        delayHandler.postDelayed(refreshRunnable, 2000L);
    }

    /**
     * Runs on delayHandler after startDelayedRefresh. It syncs comment counts through
     * RecommendHelper only when an adapter exists and no sign-out has happened since the last
     * login.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && !signedOut) {
                RecommendHelper.syncCommentCount(adapter);
            }
        }
    };

}
