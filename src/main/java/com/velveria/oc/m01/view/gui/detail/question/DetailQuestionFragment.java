/*
 * Runs a question detail screen: a pull-to-refresh list whose header rows come from a
 * QuestionHeaderAdapterDelegate and whose items are RecommedBean entries, fed by a
 * QuestionDetailPresenter. initLazyView reads the question id and a second argument from the
 * arguments Bundle and asks the presenter to load. The presenter answers through the View2
 * callbacks, which store the ProductDetailRes, fill the header and title widgets and replace or
 * append list items. Event-bus subscribers and inherited sync callbacks then keep the shared
 * product object, and the header view holder found at adapter position 1, in step with collect,
 * attention, fold, upload and answer changes. setTitleWidget has to run before showProductDetail,
 * which uses the title widget without a null check.
 */
package com.velveria.oc.m01.view.gui.detail.question;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventCollectBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.data.bean.QuestionResult;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.sharing.helper.UserLoginChecker;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.command.CollectFavorCommandImpl;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.m01.view.gui.adapter.QuestionHeaderAdapterDelegate;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailScrollHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import logging3.AppLogger;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class DetailQuestionFragment
    extends BaseMvpFragment<QuestionDetailPresenter>
    implements DetailQuestionContract.View2, QuestionHeaderAdapterDelegate.OnHeaderReadyListener {
    /**
     * Passed to every PatchProxy.proxy call in the class; nothing in this class assigns it. Most
     * methods first offer their call to PatchProxy and return at once, or return its result, when
     * it reports the call as handled.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int LIST_SPAN_COUNT = 2;
    /**
     * Views bound by numeric id: llOncePicRoot is hidden once data arrives, tvTitle and tvDes take
     * the first recommend bean's texts, and tvInfo is the clickable answer prompt that is hidden
     * after the list fills.
     */
    @BindView(7819)
    LinearLayout llOncePicRoot;
    @BindView(9479)
    TextView tvTitle;
    @BindView(9053)
    TextView tvDes;
    @BindView(9141)
    TextView tvInfo;
    /**
     * Second fragment argument ("parameter2"); its only use is presenter.follow in initLazyView.
     */
    private String editorial;
    /**
     * Created in createAdapter, so it stays null until the base class builds the adapter;
     * onDataLoaded sets its showFold flag, and onDestroyView detaches its listener.
     */
    private QuestionHeaderAdapterDelegate mHeaderDelegate;
    /**
     * Built at most once, in onHeaderReady; later calls see it non-null and never rebind it.
     */
    private DetailScrollHelper recyclerDecor;
    /**
     * Only ever set to true, in showRecommendList, and nothing in this class resets it, so after
     * the last page every reload in onDataLoaded also marks the list as having no more items.
     */
    private boolean noMore;
    /**
     * questionId comes from the "parameter1" argument and goes into every presenter load;
     * productTitle is copied from the loaded detail and passed to the answer screen.
     */
    private String questionId, productTitle;
    private TitleImageTextWidget mTitleImageTextWidget;
    /**
     * Null until showProductDetail runs, and several handlers return early while it is null.
     * Header widgets render this object, so handlers change its fields and then call setData on
     * the header holder to show the change.
     */
    private ProductDetailRes product;
    /**
     * Set by syncFoldState, reset to false by onUploadResult, and copied into the first list item
     * by onFoldChanged.
     */
    private boolean folded;
    /**
     * True once the last page has arrived, false again after onDataLoaded replaces the list;
     * passed to the video auto-play helper.
     */
    private boolean needReload;

    /**
     * Called from the operation popup's collect callback and from a successful toggle in
     * onCollectAction; both callers check that product is non-null first.
     */
    private void updateCollect(boolean isCollect) {
        // The boolean argument is passed to PatchProxy boxed as a Byte, 1 for true and 0 for
        // false, the same scheme every boolean parameter below uses.
        if (PatchProxy.proxy(new Object[]{new Byte(isCollect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                5008019, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        product.setCollect(isCollect);
        if (mTitleImageTextWidget != null) {
            mTitleImageTextWidget.setCollect(isCollect);
        }
    }

    /**
     * 点击回答问题：登录后由 presenter 判断是否可以回答
     */
    private void onRetryClick(View view) {
        // The click is tracked before the PatchProxy check, so it is recorded even when the call
        // is then handled there.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5008039, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }

        // The network check comes before the login check, so an offline user gets the centered
        // toast and is not sent to log in.
        if (!NetworkUtils.isNetworkAvailable(M01Application.getInstance())) {
            ToastUtils.showShortCentered(M01Application.getInstance().getResources().getString(R.string.net_error_tip));
            return;
        }
        // requireLogin is only evaluated when isClickAllowed passes, because of short-circuit
        // evaluation; both must be true before tracking and the presenter call run.
        if (ClickUtils.isClickAllowed() && UserLoginChecker.requireLogin()) {
            //埋点
            TrackerModel tm = new TrackerModel();
            tm.content_id = String.valueOf(product.getId());
            tm.page_id = String.valueOf(40000009);
            tm.content_type = String.valueOf(product.getType());
            TrackerManager.getInstance().trackModelEvent("lxzz_40000009_Content_Click_answerQuestion", tm);
            //埋点完毕

            if (null != presenter) {
                // The answer screen is not opened here; showFollowResult is the view callback that
                // either navigates to it or shows the error message.
                presenter.unfollow(questionId);
            }
        }

    }

    /**
     * Callers pass a non-empty list, since appendRecommendList filters empty ones out. Only the
     * first bean supplies the tab title and description, and a blank value keeps the text already
     * shown.
     */
    private void bindRecommend(List<RecommedBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5008027, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }

        RecommedBean bean = list.get(0);

        //选项卡标题
        String title = bean.getTitle();
        if (!StringUtils.isBlank(title)) {
            tvTitle.setText(title);
        }

        String desc = bean.getDescription();
        if (!StringUtils.isBlank(desc)) {
            tvDes.setText(desc);
        }
        // Posting defers onDataLoaded until the view has laid out the new description; before
        // layout TextView.getLineCount returns 0 and the fold check would always fail.
        tvTitle.post(() -> onDataLoaded(list));
    }

    private void refreshListDelayed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008038, new Class[0], void.class).isSupported) {
            return;
        }

        // Runs 500 ms after onDataLoaded so the helper sees bound rows when it updates video
        // playback; needReload tells it whether the last page has arrived.
        RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, true, needReload, true);
    }

    private void onDataLoaded(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5008037, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }

        // When views are not bound (tvDes null) the whole list update is skipped, but the delayed
        // video refresh below is still scheduled.
        if (tvDes != null) {
            //直接隐藏一张图的上层布局
            ViewUtils.setViewVisibility(llOncePicRoot, View.GONE);
            // Example: a description that wraps to 3 lines sets showFold true on the header
            // delegate; 1 or 2 lines set it false.
            int lineCount = tvDes.getLineCount();

            //如果行数大于2显示收起展开模块
            if (lineCount > 2) {
                mHeaderDelegate.showFold = true;
            } else {
                mHeaderDelegate.showFold = false;
            }
            AppLogger.debugFormat("获取行数 " + lineCount);
            // A null or empty list leaves the current items in place; a non-empty list replaces
            // all items, hides the answer prompt and switches the loading view to its content.
            if (!CollectionUtils.isListEmpty(list) && adapter != null) {
                adapter.clearAll();
                adapter.addDataItems(list);
                tvInfo.setVisibility(View.GONE);
                loadingView.showContent();
                needReload = false;
            }
            // Ends the pull-to-refresh indicator whether or not items were replaced.
            getRecyclerView2().refreshComplete();
            // Because noMore is sticky, once the last page has been seen each reload finishes
            // load-more and marks the list as having no more items.
            if (noMore) {
                getRecyclerView2().loadMoreComplete();
                getRecyclerView2().setNoMore(true);
            }
        }
        //数据加载完毕后 需要更新视频的播放状态
        new Handler().postDelayed(this::refreshListDelayed, 500L);
    }

    /**
     * biz is stored under "parameter1", which initLazyView reads back as questionId; editorial
     * goes under "parameter2".
     */
    public static DetailQuestionFragment newInstance(String biz, String editorial) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{biz, editorial}, null, changeQuickRedirect, true,
                5007998, new Class[]{String.class, String.class}, DetailQuestionFragment.class);
        if (result.isSupported) {
            return (DetailQuestionFragment) result.result;
        }

        DetailQuestionFragment fragment = new DetailQuestionFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", biz);
        args.putString("parameter2", editorial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.community_fragment_detail_question_list;
    }

    /**
     * Returns false when the fragment is detached; otherwise returns what
     * GSYVideoManager.backFromWindowFull reports for leaving full-screen video.
     */
    public boolean onBackPressedVideo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008000,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return getActivity() != null && GSYVideoManager.backFromWindowFull(getActivity());
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect,
                false, 5007999, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Only the back key's ACTION_DOWN goes to dismissPopupIfShowing; if no popup was dismissed,
        // the event still tries to leave full-screen video.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && dismissPopupIfShowing()) {
            return true;
        }
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void initLazyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008006, new Class[0], void.class).isSupported) {
            return;
        }

        setShowLoading(false);
        setPage2(3);
        super.initLazyView();
        // With no arguments, questionId and editorial stay null and are still passed to the
        // presenter.
        if (getArguments() != null) {
            questionId = getArguments().getString("parameter1");
            editorial = getArguments().getString("parameter2");
        }

        //判断是否有网络
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            loadingView.showStatus(0);
        } else {
            presenter.follow(editorial);
            presenter.share(questionId, getActivity());
        }

        // Runs whatever the network state is. Through hideRecommend it calls onHeaderReady.
        showEmptyView();
        // The answer-prompt click handler is attached here, after the base setup has bound the
        // views.
        getRecyclerView2().setAddFooterPlaceHolder(true);
        tvInfo.setOnClickListener(this::onRetryClick);
    }

    /**
     * Pull-to-refresh reloads through the same presenter.share call as the first load.
     */
    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008003, new Class[0], void.class).isSupported) {
            return;
        }

        presenter.share(questionId, getActivity());
    }

    /**
     * Load-more for this screen calls presenter.deleteQuestion with the question id.
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008004, new Class[0], void.class).isSupported) {
            return;
        }

        presenter.deleteQuestion(questionId);
    }

    @Override
    public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008022, new Class[0], void.class).isSupported) {
            return;
        }

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            presenter.share(questionId, getActivity());
        }
    }

    @Override
    public void refreshAndScrollTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008005, new Class[0], void.class).isSupported) {
            return;
        }

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            presenter.share(questionId, getActivity());
        }
    }

    @Override
    public void showErrorPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008012, new Class[0], void.class).isSupported) {
            return;
        }

        loadingView.showStatus(2);
    }

    @Override
    public void showLoadingPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008013, new Class[0], void.class).isSupported) {
            return;
        }

        loadingView.showLoading();
    }

    @Subscriber(tag = "DETAIL_QU_COLLECT")
    public void clickHeaderCollect(EventCollectBean eventCollectBean) {
        if (PatchProxy.proxy(new Object[]{eventCollectBean}, this, changeQuickRedirect, false, 5008026,
                new Class[]{EventCollectBean.class}, void.class).isSupported) {
            return;
        }

        String productId = eventCollectBean.getProductId();
        boolean isCollect = eventCollectBean.isCollect();
        long collectNum = eventCollectBean.getCollectNum();
        presenter.loadDetail(isCollect, productId, collectNum, null);
        //埋点
        TrackerModel tm = new TrackerModel();
        tm.content_id = String.valueOf(productId);
        tm.page_id = String.valueOf(40000009);
        tm.content_type = String.valueOf(eventCollectBean.getContentType());
        tm.collect_type = String.valueOf(isCollect);
        TrackerManager.getInstance().trackModelEvent("lxzz_40000009_Content_Click_collect", tm);
    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008002,
                new Class[0], HeaderFooterAdapter.class);
        if (result.isSupported) {
            return (HeaderFooterAdapter) result.result;
        }

        HeaderFooterAdapter mAdapter = createBaseAdapter();
        mHeaderDelegate = new QuestionHeaderAdapterDelegate();
        mHeaderDelegate.setHeaderListener(this);
        mAdapter.addDelegate(mHeaderDelegate);
        return mAdapter;
    }

    @Override
    public QuestionDetailPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008001,
                new Class[0], QuestionDetailPresenter.class);
        if (result.isSupported) {
            return (QuestionDetailPresenter) result.result;
        }

        return new QuestionDetailPresenter();
    }

    @Override
    public void showRecommendList(List<RecommedBean> beans, String cur) {
    }

    @Override
    public void showRecommendList(List<RecommedBean> list, boolean noMore) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(noMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5008011, new Class[]{List.class, boolean.class}, void.class).isSupported) {
            return;
        }

        if (list != null) {
            adapter.addDataItemList(list);
        }
        getRecyclerView2().loadMoreComplete();
        if (noMore) {
            this.noMore = noMore;
            needReload = true;
            getRecyclerView2().setNoMore(true);
        }
    }

    @Override
    public void hideRecommend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008009, new Class[0], void.class).isSupported) {
            return;
        }

        onHeaderReady();
    }

    @Override
    public void appendRecommendList(List<RecommedBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5008010, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }

        if (!CollectionUtils.isListEmpty(list)) {
            bindRecommend(list);
        }
    }

    @Override
    public void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008008, new Class[0], void.class).isSupported) {
            return;
        }

        hideRecommend();
    }

    @Override
    public void onHeaderReady() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008035, new Class[0], void.class).isSupported) {
            return;
        }

        if (recyclerDecor == null) {
            recyclerDecor = new DetailScrollHelper();
            recyclerDecor.setRecyclerView(recyclerView);
            if(recyclerDecor != null && mHeaderDelegate != null){
                recyclerDecor.setUserWidget(mHeaderDelegate.detailUserWidget);
            }
            recyclerDecor.bind(null, mTitleImageTextWidget);
        }
    }

    @Override
    public void onCollectChanged(boolean isCollect, String productId, int position) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCollect ? (byte) 1 : (byte) 0), productId, new Integer(position)},
                this, changeQuickRedirect, false, 5008020, new Class[]{boolean.class, String.class, int.class},
                void.class).isSupported) {
            return;
        }

        presenter.onFavorListResult(isCollect, productId, position, adapter);
    }

    @Override
    public String getPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008021,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        return this.getClass().getName();
    }

    /**
     * Must be called before showProductDetail and before the first onHeaderReady, which both use
     * this widget.
     */
    public void setTitleWidget(TitleImageTextWidget mTitleImageTextWidget) {
        this.mTitleImageTextWidget = mTitleImageTextWidget;
    }

    @Override
    public void onFavorChanged(boolean isFavor, String contentId, int position) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFavor ? (byte) 1 : (byte) 0), contentId, new Integer(position)},
                this, changeQuickRedirect, false, 5008023, new Class[]{boolean.class, String.class, int.class},
                void.class).isSupported) {
            return;
        }

        EventFavorBean esb = new EventFavorBean();
        esb.setPage_id(String.valueOf(getServerPageId()));
        //处理接口数据
        if (adapter != null) {
            List list = adapter.getDataItems();
            if (CollectionUtils.isListEmpty(list)) {
                return;
            }
            RecommedBean bean = (RecommedBean) list.get(position);
            if (bean == null) {
                return;
            }

            esb.setTo_account_id(bean.getAccountId());
            esb.setContent_type(String.valueOf(bean.getServerType()));
            presenter.onFavorResult(isFavor, contentId, position, esb, adapter);
        }
    }

    /**
     * Example: for server type 6 or 7 position stays 0; otherwise it is the product's index among
     * the data items. The holder lookup adds 1, so index 0 maps to adapter position 1, the header
     * row, and only a header holder there is refreshed.
     */
    public void markUploading(UpLoadBean upLoadBean) {
        if (PatchProxy.proxy(new Object[]{upLoadBean}, this, changeQuickRedirect, false, 5008031,
                new Class[]{UpLoadBean.class}, void.class).isSupported) {
            return;
        }

        if (null == upLoadBean || product == null) {
            return;
        }
        int serverType = upLoadBean.getServerType();
        int position = 0;
        List mDataItems = adapter.getDataItems();
        if (CollectionUtils.isListEmpty(mDataItems)) {
            return;
        }
        if (serverType != 6 && serverType != 7) {
            position = RecommendHelper.indexOfProduct(mDataItems, upLoadBean.getProductId());

            if (position == -1) {
                position = -1;
            }
        }

        // The flag is set on the shared product even when no matching holder is visible, so the
        // header shows it the next time it binds.
        product.setUpdating(true);
        RecyclerView.ViewHolder holder = getRecyclerView2().findViewHolderForAdapterPosition(position + 1);
        if (holder != null && holder instanceof QuestionHeaderAdapterDelegate.ViewHolder) {
            ((QuestionHeaderAdapterDelegate.ViewHolder) holder).mDetailUserWidget.setData(product);
        }
    }

    @Override
    public void onCollectionSync(EventSyncStateBean eventAttentionBean) {
        if (PatchProxy.proxy(new Object[]{eventAttentionBean}, this, changeQuickRedirect, false, 5008029,
                new Class[]{EventSyncStateBean.class}, void.class).isSupported) {
            return;
        }

        super.onCollectionSync(eventAttentionBean);

        EventCollectBean collectBean = eventAttentionBean.getCollectBean();
        boolean isCollect = collectBean.isCollect();
        String productId = collectBean.getProductId();
        int position;
        if (adapter == null) {
            return;
        }
        List<RecommedBean> mDataItems = adapter.getDataItems();
        if (CollectionUtils.isListEmpty(mDataItems)) {
            return;
        }

        position = 0;

        RecommedBean bean = mDataItems.get(position);
        if (String.valueOf(bean.getId()).equals(productId)) {
            int collectSum = bean.getCollectSum();
            if (isCollect) {
                product.setCollectSum(collectSum + 1);
            } else {
                product.setCollectSum(collectSum - 1);
            }
            product.setCollect(isCollect);
        }
    }

    /**
     * Copies folded into the first item's fold flag. folded true tracks "ContentOpen"; false
     * tracks "ContentClose" and scrolls the list back to the top. The adapter must already exist.
     */
    public void onFoldChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008033, new Class[0], void.class).isSupported) {
            return;
        }

        List list = adapter.getDataItems();
        if (CollectionUtils.isListEmpty(list)) {
            return;
        }
        RecommedBean bean = (RecommedBean) list.get(0);
        if (bean == null) {
            return;
        }
        bean.setFold(folded);
        //埋点
        TrackerModel tm = new TrackerModel();
        tm.content_id = String.valueOf(bean.getId());
        tm.page_id = String.valueOf(40000009);
        tm.content_type = String.valueOf(bean.getType());
        if (folded) {
            TrackerManager.getInstance().trackModelEvent("lxzz_40000009_Content_Click_ContentOpen", tm);
        } else {
            TrackerManager.getInstance().trackModelEvent("lxzz_40000009_Content_Click_ContentClose", tm);
            getRecyclerView2().scrollToPosition(0);
        }
    }

    /**
     * Only the first item's answer count is used; needAdd adds 1 before the header's bottom bar is
     * rebound at adapter position position + 1.
     */
    public void updateAnswerSum(List<RecommedBean> dataItems, int position, boolean needAdd) {
        if (PatchProxy.proxy(new Object[]{dataItems, new Integer(position), new Byte(needAdd ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5008032, new Class[]{List.class, int.class, boolean.class}, void.class).isSupported) {
            return;
        }

        if (CollectionUtils.isListEmpty(dataItems)) {
            return;
        }
        RecommedBean item = dataItems.get(0);
        if (item == null) {
            return;
        }
        long answerSum = item.getAnswerSum();
        if (needAdd) {
            answerSum += 1;
            item.setAnswerSum(answerSum);
        }
        RecyclerView.ViewHolder holder = getRecyclerView2().findViewHolderForAdapterPosition(position + 1);
        if (holder != null && (holder instanceof QuestionHeaderAdapterDelegate.ViewHolder)) {
            ((QuestionHeaderAdapterDelegate.ViewHolder) holder).layoutBottomCollect.setData(item);
        }
    }

    @Override
    public void onEmptyRetry() {
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008034, new Class[0], void.class).isSupported) {
            return;
        }

        super.onDestroyView();
        if (null != mHeaderDelegate) {
            mHeaderDelegate.setHeaderListener(null);
        }
    }

    @Override
    public void onFavorEvent(EventFavorBean event) {
    }

    @Override
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5008007, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }

        super.showToast(msg);
        loadingView.showError();
    }

    @Override
    public void onUploadUpdate(UpLoadBean upLoadBean) {
    }

    @Override
    public void onUploadResult(UpLoadBean upLoadBean) {
        if (PatchProxy.proxy(new Object[]{upLoadBean}, this, changeQuickRedirect, false, 5008030,
                new Class[]{UpLoadBean.class}, void.class).isSupported) {
            return;
        }

        //刷新上传状态
        folded = false;
        boolean uploadStatus = upLoadBean.isUploadStatus();
        AppLogger.debugFormat("问题详情上传状态 uploadStatus " + uploadStatus);
        if (uploadStatus) {
            presenter.share(questionId, getActivity());
        } else {
            markUploading(upLoadBean);
        }

    }

    @Override
    public void onEventDetailPop(EventDetailPopBean eventDetailPopBean) {
    }

    @Subscriber(tag = "EVENT_SYNC_STATE_DETAIL_QUESTION")
    public void syncHeader(EventSyncStateBean event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5008025,
                new Class[]{EventSyncStateBean.class}, void.class).isSupported) {
            return;
        }

        if (!isResumed2()) {
            return;
        }
        RecyclerView.ViewHolder holder = getRecyclerView2().findViewHolderForAdapterPosition(1);
        if (holder != null && holder instanceof QuestionHeaderAdapterDelegate.ViewHolder) {
            ((QuestionHeaderAdapterDelegate.ViewHolder) holder).detailQuestionHeaderVideoWidget.gsyVideoPlayer.clickDownLoadVideo();
        }
    }

    @Subscriber(tag = "EVENT_DETAIL_QUESTION_FOLD")
    public void syncFoldState(boolean collect) {
        if (PatchProxy.proxy(new Object[]{new Byte(collect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                5008024, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        folded = collect;
        onFoldChanged();
    }

    @Subscriber(tag = "success_question")
    public void syscReplyQuestion(QuestionResult bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5008028,
                new Class[]{QuestionResult.class}, void.class).isSupported) {
            return;
        }

        bean.getQuestionId();
        int type = bean.getType();
        switch (type) {
            case 2:
                presenter.setSysData(true);
                presenter.share(questionId, getActivity());
                break;
            case 5:
                if (ClickUtils.isClickAllowed())
                    updateAnswerSum(adapter.getDataItems(), 0, false);
                break;
        }
    }

    @Override
    public void showProductDetail(ProductDetailRes pd) {
        if (PatchProxy.proxy(new Object[]{pd}, this, changeQuickRedirect, false, 5008014,
                new Class[]{ProductDetailRes.class}, void.class).isSupported) {
            return;
        }

        productTitle = pd.getTitle();
        product = pd;
        if (mHeaderDelegate != null) {
            mHeaderDelegate.setProductDetail(pd);
        }
        mTitleImageTextWidget.bind(pd, false);
        mTitleImageTextWidget.setCollectVisible(View.GONE);

        //自己的帖子显示更多按钮
        String userId = UserManager.getInstance().getUserPreferences().getAccountId();
        if (TextUtils.equals(pd.getUserInfoVo().getAccountId(), userId)) {
            mTitleImageTextWidget.setMoreVisible(View.VISIBLE);
        } else {
            mTitleImageTextWidget.setMoreVisible(View.GONE);
        }


    }

    @Override
    public void onAccountAttentionChanged(String accountId, boolean isAttention) {
        if (PatchProxy.proxy(new Object[]{accountId, new Byte(isAttention ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5008016, new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }

        super.onAccountAttentionChanged(accountId, isAttention);

        //数据源更新
        if (product != null && product.getUserInfoVo() != null) {
            product.getUserInfoVo().setAttention(isAttention);
        }
    }

    @Override
    public void showFollowResult(boolean isCanAnswer, String errMessage) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCanAnswer ? (byte) 1 : (byte) 0), errMessage}, this, changeQuickRedirect,
                false, 5008015, new Class[]{boolean.class, String.class}, void.class).isSupported) {
            return;
        }

        if (isCanAnswer) {
            ARouter.getInstance()
                .build("/send/send_QuestionsActivity")
                .withString("send_questions", questionId)
                .withString("send_questions_title", productTitle)
                .withBoolean("send_tupe_questions", false)
                .navigation(getActivity());
        } else {
            ToastUtils.showShort(errMessage);
        }


    }

    /**
     * Returns quietly when there is no popup. Example: product id 123 gives the share URL
     * CLUB_QUESTION_PREFIX + "123.html". The popup is configured before show4, and its collect
     * callback, set after, writes back through updateCollect.
     */
    public void showMoreMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008017, new Class[0], void.class).isSupported) {
            return;
        }

        if (getOperationPopup() == null) {
            return;
        }
        if (product != null) {
            String shareUrl = H5UrlPaths.CLUB_QUESTION_PREFIX + product.getId() + ".html";
            getOperationPopup().setShareUrl(shareUrl);
            getOperationPopup().setShowCollect(true);
            getOperationPopup().bindProductDetail(product);
            getOperationPopup().setFromDetail(true);
            getOperationPopup().show4();
            getOperationPopup().setCollectCallback(isCollect -> {
                updateCollect(isCollect);
            });

            //点击更多 埋点
            TrackerModel tm = new TrackerModel();
            tm.content_id = String.valueOf(product.getId());
            tm.page_id = String.valueOf(40000009);
            tm.content_type = String.valueOf(product.getType());
            TrackerManager.getInstance().trackModelEvent("lxzz_40000009_Content_Click_questionMore", tm);
            //埋点完毕
        } else {
            ToastUtils.showShort(getString(R.string.no_data));
        }
    }

    /**
     * The event bean carries the current collect state, and toggleCollect is asked to flip it. On
     * success the flag is read from product again and inverted, e.g. false becomes true; on
     * failure nothing changes.
     */
    public void onCollectAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008018, new Class[0], void.class).isSupported) {
            return;
        }

        if (product == null) {
            return;
        }
        CollectFavorCommandImpl commandImpl = new CollectFavorCommandImpl();
        EventCollectBean bean = new EventCollectBean();
        bean.setCollect(product.isCollect());
        bean.setProductId(product.getId());
        bean.setContent_type(String.valueOf(product.getType()));
        RecommendTrackHelper.trackCollect(bean);
        commandImpl.toggleCollect(bean, new ResponseCallbacks.ObjectCallback() {
            // The anonymous callback has its own static changeQuickRedirect for its PatchProxy
            // check.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5007997,
                        new Class[]{BaseResponse.class}, void.class).isSupported) {
                    return;
                }

                updateCollect(!product.isCollect());
            }

            @Override
            public void onFailure(BaseResponse<Object> errorResponse) {

            }
        });

    }

    @Subscriber(tag = "event_sync_state")
    public void syncStateDetail(EventSyncStateBean event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5008036,
                new Class[]{EventSyncStateBean.class}, void.class).isSupported) {
            return;
        }

        if (product == null || product.getUserInfoVo() == null) {
            return;
        }
        boolean attention = product.getUserInfoVo().isAttention();
        if (event == null) {
            return;
        }
        EventAttentionBean attentionBean = event.getAttentionBean();
        if (attentionBean == null) {
            return;
        }
        String accountId = attentionBean.getAccountId();
        RecyclerView.ViewHolder holder = getRecyclerView2().findViewHolderForAdapterPosition(1);
        if (holder != null && holder instanceof QuestionHeaderAdapterDelegate.ViewHolder) {
            QuestionHeaderAdapterDelegate.ViewHolder viewHolder = (QuestionHeaderAdapterDelegate.ViewHolder) holder;
            boolean isForceSync = attentionBean.isAttention();
            if (product.getUserInfoVo() != null && !TextUtils.isEmpty(accountId) && accountId.equals(product.getUserInfoVo().getAccountId())) {
                product.getUserInfoVo().setAttention(isForceSync);
                product.setSyncAttention(true);
                viewHolder.mDetailUserWidget.setData(product);
            }
        }
    }

}
