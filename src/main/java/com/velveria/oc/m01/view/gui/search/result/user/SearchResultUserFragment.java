/*
 * Shows the user-type tab of search results. The keyword and entry come from the fragment
 * arguments, and the keyword is overridden by the hosting SearchResultActivity. The presenter
 * searches with type "USER". Each HomePageSearchRes it returns is converted into RecommedBean
 * rows, which either replace or extend the adapter's data depending on the presenter's refreshing
 * flag. Event-bus subscribers change the keyword and rerun the search. Follow and favor callbacks
 * find the affected row and either restyle its button or pass its data to the presenter.
 */
package com.velveria.oc.m01.view.gui.search.result.user;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.HomePageSearchRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.SearchContentsRes;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendDataConverter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.search.SearchItem;
import com.velveria.oc.m01.view.gui.search.result.SearchResultActivity;
import com.velveria.oc.m01.view.gui.search.result.topic.SearchResultTopicContract;
import com.velveria.oc.m01.view.gui.search.result.topic.SearchResultTopicPresenter;
import com.velveria.oc.m01.view.widget.LoadingButton;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@TrackerPageVariable(pageId = "Page_Search_Result")
public class SearchResultUserFragment extends BaseMvpFragment<SearchResultTopicPresenter>
    implements SearchResultTopicContract.View2 {

  /**
   * Starts empty, but initLazyView overwrites it and can leave it null when no arguments are set.
   */
  private String keyWords = "";
  /**
   * Sent unchanged with every search and every tracking call from this fragment.
   */
  private String searchType = "USER";
  private String searchEntry;
  /**
   * Created in createAdapter; initLazyView dereferences it, so the adapter must already exist by
   * then.
   */
  private SearchResultUserDelegate userDelegate;

  /**
   * The "parameter1" and "parameter2" keys must match those read back in initLazyView.
   */
  public static SearchResultUserFragment newInstance(String keyword, String entry) {
    SearchResultUserFragment fragment = new SearchResultUserFragment();
    Bundle args = new Bundle();
    args.putString("parameter1", keyword);
    args.putString("parameter2", entry);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCollectChanged(boolean isCollect, String productId, int position) {
    presenter.onFavorListResult(isCollect, productId, position, adapter);
  }

  @Override
  public void onEventDetailPop(EventDetailPopBean eventDetailPopBean) {

  }

  /**
   * Builds a favor event from the row at position and hands it to the presenter; if the adapter is
   * null or has no data, nothing is sent.
   */
  @Override
  public void onFavorChanged(boolean isCollect, String productId, int position) {
    EventFavorBean favorBean = new EventFavorBean();
    favorBean.setPage_id(String.valueOf(getServerPageId()));
    if (adapter != null) {
      final List dataList = adapter.getDataItems();
      if (CollectionUtils.isListEmpty(dataList)) {
        return;
      }

      // Treats position as a direct index into the data items and assumes each item is a
      // RecommedBean.
      RecommedBean bean = (RecommedBean) dataList.get(position);
      if (bean == null) {
        return;
      }
      favorBean.setTo_account_id(bean.getAccountId());
      favorBean.setContent_type(String.valueOf(bean.getServerType()));
      presenter.onFavorResult(isCollect, productId, position, favorBean, adapter);
    }
  }

  @Override
  public void onUploadResult(UpLoadBean upLoadBean) {
    // A finished upload reloads the whole list from the first page.
    refreshData();
  }

  @Override
  public String getPageName() {
    return this.getClass().getName();
  }

  @Override
  public HeaderFooterAdapter createAdapter() {
    HeaderFooterAdapter adapter = new HeaderFooterAdapter();
    userDelegate = new SearchResultUserDelegate(getActivity(), 0);
    adapter.addDelegate(userDelegate);
    return adapter;
  }

  @Override
  public void showRecommendList(List<RecommedBean> data, String lastCursor) {

  }

  @Override
  public void showEmptyView() {
    // hideRecommend only wires the adapter listeners, so this installs listeners rather than
    // showing an empty state.
    hideRecommend();

    getRecyclerView2().addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {

        super.onScrollStateChanged(recyclerView, newState);
        // Auto-play is checked only once scrolling settles, not on every scroll step.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          RecommendHelper
              .autoPlayVideo(linearLayoutManager, getRecyclerView2(),
                  adapter, false, false, false);
        }
      }

      @Override
      public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });
  }

  @Override
  public void onSearchContentsLoaded(SearchContentsRes body, boolean isRefresh) {

  }

  @Override
  public void onHomePageSearchLoaded(HomePageSearchRes body, boolean isComplete) {
    RecommendDataConverter dataConverter = new RecommendDataConverter();
    dataConverter.setSearchRes(body);
    // Only the user results are taken from the response and then flattened into RecommedBean rows.
    List<HomePageRes.ResultsBean> data = dataConverter.toUserResults();
    final List<RecommedBean> dataList = new ArrayList<>();
    //将原来的数据进行转换，添加到转换后的数据中。
    RecommendHelper.addConvertedResults(dataList, data);

    // The refreshing flag set by refreshData or loadData decides whether the rows replace the list
    // or are appended to it.
    if (presenter.isRefreshing()) {
      if (CollectionUtils.isListEmpty(dataList)) {
        // An empty refresh shows the empty state and returns, so isComplete is not applied in that
        // case.
        loadingView.showEmpty();
        return;
      } else {
        getRecyclerView2().refreshComplete();
        // Old rows are cleared and the change is notified before the new page is added, so no
        // stale rows mix with fresh ones.
        adapter.clearAll();
        adapter.notifyDataSetChanged();
        adapter.addDataItemList(dataList);
        loadingView.showContent();
        getRecyclerView2().loadMoreComplete();
      }
    } else {
      if (!CollectionUtils.isListEmpty(dataList) && null != adapter) {
        adapter.addDataItemList(dataList);
      }
      getRecyclerView2().loadMoreComplete();
    }

    // Once the server reports completion, further load-more requests stop.
    if (isComplete) {
      getRecyclerView2().setNoMore(true);
    }
  }

  @Override
  public void onFavorEvent(EventFavorBean bean) {

  }

  public void onLoadFinished() {

  }

  @Override
  public void showErrorView() {
    loadingView.showStatus(2);
  }

  @Override
  public void showEmptyView2() {
    loadingView.showEmpty();
  }

  @Override
  public void hideRecommend() {
    setupAdapterListeners();
  }

  @Override
  public void onAccountAttentionChanged(String attentionAccountId, boolean isAttention) {
    // The loop keeps the last matching row; both the index and its follow state come from that
    // same bean, and -1 means no row matched, so no view is touched.
    int position = -1;
    boolean isAttentioned = false;
    for (int i = 0; i < adapter.getDataItems().size(); i++) {
      RecommedBean recommedBean = (RecommedBean) adapter.getDataItems().get(i);
      if (attentionAccountId.equals(recommedBean.getAccountId())) {
        isAttentioned = recommedBean.isAttentioned();
        position = i;
      }
    }

    if (position != -1) {
      AppLogger.debugFormat("isAttention " + isAttention);
      // Holder positions are one ahead of data indexes here, so data index 0 is looked up at
      // position 1; a row that is off-screen gives no holder and is skipped by the instanceof
      // check.
      RecyclerView.ViewHolder holder = getRecyclerView2().findViewHolderForAdapterPosition(position + 1);
      if (holder instanceof SearchResultUserDelegate.ViewHolder) {
        SearchResultUserDelegate.ViewHolder viewHolder = (SearchResultUserDelegate.ViewHolder) holder;
        // Becoming followed maps to mode 0, the followed style; unfollowing maps to mode 1, the
        // add-follow style.
        if (isAttention) {
          updateAttentionButton(isAttentioned, 0, viewHolder.pTvAttention);
        } else {
          updateAttentionButton(isAttentioned, 1, viewHolder.pTvAttention);
        }
      }
    }
  }

  @Subscriber(tag = "SEARCH_RESULT_KEY_WORDS")
  public void getKeyWords(String keyWords) {

    // Stores the keyword without searching; the next load or refresh uses it.
    this.keyWords = keyWords;
  }

  @Override
  public void onEmptyRetry() {

  }

  @Override
  public SearchResultTopicPresenter createPresenter() {
    return new SearchResultTopicPresenter();
  }

  @Override
  public void loadData() {
    // The flag must be set before the search so onHomePageSearchLoaded appends rather than
    // replaces.
    presenter.setRefreshing(false);
    presenter.search(searchType, keyWords, searchEntry);
  }

  @Override
  public void refreshData() {
    presenter.setRefreshing(true);
    presenter.search(searchType, keyWords, searchEntry);
  }

  /**
   * Mode 0 gives the followed style: (true, 0) shows the mutual-follow text and (false, 0) the
   * already-followed text. Any other mode shows the add-follow style, and isMutualAttention is
   * then ignored.
   */
  public void updateAttentionButton(boolean isMutualAttention, int isAttentioned,
      LoadingButton textView) {
    // Ends the button's loading state before restyling it, whatever the mode.
    textView.stopLoading();
    if (isAttentioned == 0) {
      textView.setBackground(context.getResources()
          .getDrawable(R.drawable.shape_already_attention));
      textView.setTextColor(context.getResources()
          .getColor(R.color.comm_text_primary));
      if (isMutualAttention) {
        textView.setText(context.getString(R.string.each_other_attention));
      } else {
        textView.setText(context.getString(R.string.already_attention));
      }
    } else {
      textView.setBackground(context.getResources()
          .getDrawable(R.drawable.shape_add_attention));
      textView.setTextColor(context.getResources()
          .getColor(R.color.white));
      textView.setText(context.getString(R.string.add_attention));
    }
  }

  @Override
  public void onRetry() {

    refreshData();
  }

  @Subscriber(tag = "event_search_keyword")
  public void syncState(SearchItem item) {
    // A null item is ignored; otherwise the keyword and entry are replaced and the list reloads
    // from scratch.
    if (item == null) {
      return;
    }
    AppLogger.debugFormat("搜索关键词 "+ item.getKeyword());
    keyWords = item.getKeyword();
    searchEntry = item.getEntry();
    if (presenter != null) {
      // The old trace id is cleared before the new keyword's search is sent.
      presenter.clearSearchTraceId();
    }
    refreshData();
  }

  @Override
  public void onVisibilityChanged(boolean isVisibleToUser) {
    super.onVisibilityChanged(isVisibleToUser);
    if (isVisibleToUser) {
      // A page view is recorded only when the tab becomes visible, with the current keyword.
      RecommendTracker2.trackSearchPageView(keyWords, searchType);
    }
  }

  private void onResultItemClick(RecommedBean bean) {
    RecommendTracker2.trackRecommendClick(bean, bean.getStid(), keyWords, searchType);
  }

  @Override
  public void initLazyView() {
    super.initLazyView();
    // With no arguments the keyword becomes null and the entry defaults to "SEARCH"; with
    // arguments, a missing entry key gives null.
    keyWords = getArguments() != null ? getArguments().getString("parameter1") : null;
    searchEntry = getArguments() != null ? getArguments().getString("parameter2")
        : "SEARCH";
    TrackerManager.getInstance().bindFragment(this, "page_id_pvar",
        "Page_Search_Result");
    TrackerManager.getInstance().bindFragment(this, "sub_tab_pvar",
        "Search_User");
    FragmentActivity activity = getActivity();
    presenter.attachActivity(activity);

    // Pull-to-refresh is off, so reloads come only from code paths such as onRetry, syncState or
    // onUploadResult.
    getRecyclerView2().setPullRefreshEnabled(false);

    // The activity's keyword wins over the argument keyword when the host is a
    // SearchResultActivity.
    if (activity instanceof SearchResultActivity) {
      keyWords = ((SearchResultActivity) activity).getKeyword();
    }
    refreshData();
    // Called after the first refresh to attach the adapter listeners and the auto-play scroll
    // listener.
    showEmptyView();
    // Item clicks are only tracked, with the row's stid and the current keyword.
    userDelegate.setOnAdapterItemClickListener(this::onResultItemClick);
  }
}
