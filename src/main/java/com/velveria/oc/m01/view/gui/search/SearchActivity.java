/*
 * Runs a search-entry screen with three sources of keywords: debounced suggestions shown in a
 * popup under the search bar, a stored history list, and a hot-word list from the server. Typing
 * schedules searchRunnable 200 ms later. That runnable cancels any suggestion request still in
 * flight and calls fetchSearchResult, and showSuggestions only applies a response whose keyword
 * still matches the box. Every way of picking a word ends the same way. If the launcher asked for
 * a result, the word and its entry type are posted on EventBus under "event_search_keyword" and
 * the activity finishes; otherwise the result page is opened through ARouter. initEventAndData
 * builds the views before reading the intent extras, history reloads on each onResume, and
 * onDestroy cancels the pending suggestion request.
 */
package com.velveria.oc.m01.view.gui.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.SearchHotWordRes;
import com.jalsania.community.entity.responsebody.SearchKeywordRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.search.adapter.SearchKeywordAdapter;
import com.velveria.oc.m01.view.gui.search.widget.SearchKeywordWidget;
import com.velveria.oc.m01.view.gui.search.widget.SelectKeywordPop;
import com.velveria.oc.m01.view.widget.ClearableEditText;
import com.velveria.oc.m01.view.widget.ExpandableLayout;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackGioModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@TrackerPageVariable(pageId = "p_default_129v3130Fv")
@Route(path = "/search/search")
public class SearchActivity extends SimpleActivity {

    @BindView(R.id.history_view)
    SearchKeywordWidget historyView;
    @BindView(R.id.hot_search_view)
    SearchKeywordWidget hotWordView;
    @BindView(R.id.et_keyword)
    ClearableEditText etKeyword;

    @BindView(R.id.expandableLayout)
    ExpandableLayout mExpandableHistory;
    @BindView(R.id.view_zhima)
    View zhimaView;
    @BindView(R.id.ll_root_layout)
    LinearLayout llRoot;
    @BindView(R.id.ll_search)
    LinearLayout llSearchET;
    /**
     * Created in initSuggestPop; the null checks below cover text events that arrive before that.
     */
    private SelectKeywordPop suggestPop;

    /**
     * Debounced suggestion task posted by afterTextChanged. It reads the box when it runs rather
     * than when the key was typed, so only the latest text is requested.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // The delayed post can fire after the activity is destroyed, so it returns before
            // touching any views.
            if (isDestroyed()) {
                return;
            }

            String kw = etKeyword.getText().toString().trim();

            if (TextUtils.isEmpty(kw)) {
                if (suggestPop != null) {
                    suggestPop.dismiss();
                }
                return;
            }

            // Drops the previous suggestion request so its callbacks never run and only one
            // request is live at a time.
            if (null != searchSubscription && !searchSubscription.isUnsubscribed()) {
                searchSubscription.unsubscribe();
                searchSubscription = null;
            }

            fetchSearchResult(kw);
        }
    };
    /**
     * Holds the most recent suggestion request. It is replaced by each fetchSearchResult call and
     * cancelled in searchRunnable and onDestroy.
     */
    private Subscription searchSubscription;
    /**
     * Read from the "parameter2" extra in initData and false by default. When true, any chosen
     * keyword is handed back over EventBus and the page finishes instead of opening the result
     * page.
     */
    private boolean returnResult;

    /**
     * Requests hot words on the io scheduler and handles them on the main thread. Null data or a
     * failed call hides the hot-word section instead of leaving it empty.
     */
    private void fetchHotWords() {
        AppLogger.debugForClass(SearchActivity.class, "getHotWords");
        M01Application.getInstance().getUserModel().getUserApi().getHotSearchWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<SearchHotWordRes>>() {

                    @Override
                    public void onAmSucceed(BaseResponse<List<SearchHotWordRes>> response) {
                        if (isDestroyed()) {
                            return;
                        }

                        if (response.getData() != null) {
                            List<SearchHotWordRes> hotWordResList = response.getData();
                            showHotWords(hotWordResList);
                        } else {
                            if (hotWordView != null) {
                                hotWordView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<SearchHotWordRes>> response) {
                        if (isDestroyed()) {
                            return;
                        }

                        if (hotWordView != null) {
                            hotWordView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * The keyword is captured by the callback so that showSuggestions can compare it with the box
     * when the response arrives. When the data is null, the server message is shown if it is not
     * empty.
     */
    private void fetchSearchResult(String keyword) {
        AppLogger.debugFormat("getSearchResult");
        searchSubscription = M01Application.getInstance().getUserModel().getUserApi().getAssociateWords(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<SearchKeywordRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<SearchKeywordRes>> response) {
                        if (isDestroyed()) {
                            return;
                        }

                        if (response.getData() != null) {
                            showSuggestions(response.getData(), keyword);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShortCentered(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<SearchKeywordRes>> response) {

                    }
                });
    }

    /**
     * Every hot word is added with hot set to false. The first word becomes the box hint, which
     * the IME search action uses when the box is empty. For example, with words "a" and "b" the
     * hint is "a", and pressing search on an empty box searches "a" with entry "HOT".
     */
    private void showHotWords(List<SearchHotWordRes> hotWordResList) {
        if (CollectionUtils.isListEmpty(hotWordResList)) {
            hotWordView.setVisibility(View.GONE);
            return;
        }

        hotWordView.setVisibility(View.VISIBLE);
        List<SearchKeywordWidget.Keyword> keywordList = new ArrayList<>();
        for (SearchHotWordRes res : hotWordResList) {
            SearchKeywordWidget.Keyword keyword = new SearchKeywordWidget.Keyword();
            keyword.setHot(false);
            keyword.setWord(res.getWord());
            keyword.setId(res.getId());
            keyword.setStid(res.getStid());
            keywordList.add(keyword);
        }

        hotWordView.setKeyWords(keywordList);
        etKeyword.setHint(hotWordResList.get(0).getWord());
    }

    /**
     * Applies a response only if its keyword still equals the trimmed box text. For example, a
     * late response for "ca" is ignored once the box reads "cat". The highlight is set before the
     * keywords, and opening the popup is posted to the search bar's queue rather than done inline.
     */
    private void showSuggestions(List<SearchKeywordRes> searchKeywordResList, String requestKey) {
        if (suggestPop != null) {
            if (requestKey.equals(etKeyword.getText().toString().trim())) {
                suggestPop.highlightKeyword(requestKey);
                suggestPop.setKeywords(searchKeywordResList);

                if (!suggestPop.isShowing() && llSearchET != null) {
                    llSearchET.post(new Runnable() {
                        @Override
                        public void run() {
                            suggestPop.showAsDropDown(llSearchET, 0, 0);
                        }
                    });
                }
            }
        }
    }

    /**
     * Collapses only when currently expanded; expandHistory below mirrors this check.
     */
    private void collapseHistory() {
        if (mExpandableHistory.isExpanded()) {
            mExpandableHistory.collapse();
        }
    }

    private void bindListeners() {
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Dismisses the popup as soon as the text turns blank, before afterTextChanged
                // runs.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    if (suggestPop != null) {
                        suggestPop.dismiss();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }

                // Caps the input at 100 characters. If 120 characters are pasted, the text is cut
                // to the first 100 and the cursor moved to the end. setText re-enters this watcher
                // with 100 characters, which passes the cap and schedules a search; the outer call
                // then only shows the toast.
                if (s.length() > 100) {
                    String kw = s.toString().substring(0, 100);
                    etKeyword.setText(kw);
                    etKeyword.setSelection(kw.length());

                    ToastUtils.showShort("\u641c\u7d22\u8bcd\u6700\u591a100\u4e2a\u5b57\u54e6");
                    return;
                }

                if (TextUtils.isEmpty(s.toString().trim())) {
                    if (suggestPop != null) {
                        suggestPop.dismiss();
                    }
                    return;
                }

                // Removing before posting makes this a debounce. Keys typed 100 ms apart, such as
                // "c", "a", "t", lead to one run, 200 ms after "t".
                etKeyword.removeCallbacks(searchRunnable);
                etKeyword.postDelayed(searchRunnable, 200);
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For the search key, an empty box falls back to the hint with entry "HOT". If the
                // box is empty and the hint equals the fixed default string, the key is consumed
                // and nothing is searched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String keyHint = etKeyword.getHint().toString().trim();
                    // This local shadows the etKeyword field, so the view is reached through
                    // SearchActivity.this below.
                    String etKeyword = SearchActivity.this.etKeyword.getText().toString().trim();
                    if (TextUtils.isEmpty(etKeyword) && "\u641c\u7d22".equals(keyHint)) {
                        return true;
                    }
                    String word = TextUtils.isEmpty(etKeyword) ? keyHint : etKeyword;
                    String entry = TextUtils.isEmpty(etKeyword) ? "HOT" : "SEARCH";

                    if (suggestPop != null) {
                        if (suggestPop.isShowing()) {
                            suggestPop.dismiss();
                        }
                    }

                    // Clearing the box re-runs the watcher's blank-text path, which dismisses the
                    // popup and schedules no request.
                    SearchActivity.this.etKeyword.setText("");
                    KeyboardUtils.hideKeyboardFromView(SearchActivity.this.etKeyword);
                    if (returnResult) {
                        EventBus.getDefault().post(new SearchItem(word, entry), "event_search_keyword");
                        finish();
                    } else {
                        openSearchResultPage(word, entry);
                    }
                    return true;
                }
                // Other editor actions return false so they keep their default handling.
                return false;
            }
        });
        // Focus is requested from a post so it happens once the view has been laid out.
        etKeyword.post(new Runnable() {
            @Override
            public void run() {

                etKeyword.setFocusable(true);
                etKeyword.setFocusableInTouchMode(true);
                etKeyword.requestFocus();
            }
        });
    }

    /**
     * Wires the clear button to clearHistory and keyword taps to onHistoryKeywordSelected.
     */
    private void initHistoryView() {
        historyView.setTitle(getString(R.string.history_record));
        historyView.setClearVisible(true);
        historyView.setClearListener(this::clearHistory);
        historyView.setOnKeywordSelectListener(this::onHistoryKeywordSelected);
    }

    private void initHotWordView() {
        hotWordView.setTitle(getString(R.string.hot_search));
        hotWordView.setOnKeywordSelectListener(this::onHotWordSelected);
    }

    /**
     * The popup height is set after the root's layout pass as the root height minus the search
     * bar's bottom edge. For example, a 2000 px root with the bar ending at 300 gives a 1700 px
     * popup covering the space below the bar.
     */
    private void initSuggestPop() {
        suggestPop = new SelectKeywordPop(this);
        llRoot.post(new Runnable() {
            @Override
            public void run() {
                suggestPop.setHeight(llRoot.getHeight() - llSearchET.getBottom());
            }
        });
        suggestPop.setOnSelectKeywordListener(new SearchKeywordAdapter.OnSelectKeywordListener() {
            @Override
            public void onKeywordSelected(SearchKeywordRes keywordRes) {
                suggestPop.dismiss();

                // The typed text is read before the box is cleared because tracking reports it as
                // search_keyword beside the chosen suggestion.
                String srcKeyword = etKeyword.getText().toString().trim();
                etKeyword.setText("");

                String word = keywordRes.getWord();

                if (TextUtils.isEmpty(word)) {
                    return;
                }

                // Strips special characters through SearchHelper, then trims and removes
                // zero-width spaces (U+200B) so that invisible characters never reach the search.
                word = SearchHelper.stripSpecialChars(word).trim().replaceAll("\\u200B", "");

                Map<String, String> datas = new HashMap<>();
                datas.put("search_keyword", srcKeyword);
                datas.put("search_sug", word);
                datas.put("stid", keywordRes.getStid());
                TrackerManager.getInstance().trackEventWithData("c_default_0855oql7cO", datas);

                KeyboardUtils.hideKeyboardFromView(etKeyword);
                if (returnResult) {
                    EventBus.getDefault().post(new SearchItem(word, "SUGGEST"), "event_search_keyword");
                    SearchActivity.this.finish();
                } else {
                    openSearchResultPage(word, "SUGGEST");
                }
            }
        });
    }

    /**
     * Passes the word as "parameter1" and the entry type as "parameter2". This activity stays
     * open, so going back returns here and onResume reloads the history.
     */
    private void openSearchResultPage(String word, String entry) {
        KeyboardUtils.hideKeyboardFromView(etKeyword);
        ARouter.getInstance().build("/search/result")
                .withString("parameter1", word)
                .withString("parameter2", entry)
                .navigation();
    }

    /**
     * Posts an empty string under "event_finish_search_page" before finishing. closePage is
     * subscribed to that tag, so every instance that receives the event finishes too.
     */
    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            KeyboardUtils.hideKeyboardFromView(etKeyword);
            EventBus.getDefault().post("", "event_finish_search_page");
            finish();
        }
    }

    @org.simple.eventbus.Subscriber(tag = "event_finish_search_page")
    public void closePage(String event) {
        finish();
    }

    /**
     * Reloads after clearing so the widget shows the empty list and showSearchHistory collapses
     * the section.
     */
    private void clearHistory(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        SearchHelper.clearSearchKeywords();
        loadSearchHistory();
    }

    /**
     * Returns early when ClickUtils refuses the click, the keyword is null or its word is empty.
     * Otherwise it records two tracking events before returning or opening the word with entry
     * "HISTORY".
     */
    private void onHistoryKeywordSelected(View view, SearchKeywordWidget.Keyword keyword) {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (keyword == null) {
            return;
        }
        String word = keyword.getWord();
        if (TextUtils.isEmpty(word)) {
            return;
        }

        final TrackGioModel gioModel = new TrackGioModel();
        gioModel.keyword = keyword.getWord();
        TrackerManager.getInstance().trackGioEvent("SearchGuide_Click_history", gioModel);

        Map<String, String> data = new HashMap<>();
        data.put("search_history", keyword.getWord());
        TrackerManager.getInstance().trackEventWithData("c_default_6S8y2d3r24", data);

        if (returnResult) {
            EventBus.getDefault().post(new SearchItem(word, "HISTORY"), "event_search_keyword");
            finish();
        } else {
            openSearchResultPage(word, "HISTORY");
        }
    }

    /**
     * Uses the same early returns as history selection. It hides the keyboard itself, then returns
     * or opens the word with entry "HOT".
     */
    private void onHotWordSelected(View view, SearchKeywordWidget.Keyword keyword) {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (keyword == null) {
            return;
        }
        if (TextUtils.isEmpty(keyword.getWord())) {
            return;
        }
        //热词点击埋点
        RecommendTracker2.trackSearchHotClick(keyword.getWord(), keyword.getStid());
        KeyboardUtils.hideKeyboardFromView(etKeyword);
        //开启了结果返回的模式
        if (returnResult) {
            EventBus.getDefault().post(new SearchItem(keyword.getWord(), "HOT"), "event_search_keyword");
            finish();
        } else {
            openSearchResultPage(keyword.getWord(), "HOT");
        }
    }

    /**
     * Emits the stored keyword list once, then completes. As a static method, it captures no
     * activity reference.
     */
    private static void emitSearchHistory(Subscriber<? super List<SearchKeywordWidget.Keyword>> subscriber) {
        subscriber.onNext(SearchHelper.getSearchKeywords());
        subscriber.onCompleted();
    }

    /**
     * The list must be non-null because isEmpty is called on it. An empty list collapses the
     * history section; any other list expands it.
     */
    private void showSearchHistory(List<SearchKeywordWidget.Keyword> keywords) {
        historyView.setKeyWords(keywords);
        if (keywords.isEmpty()) {
            collapseHistory();
        } else {
            expandHistory();
        }
    }

    /**
     * Runs on every onResume and after clearing history. It skips destroyed activities, and any
     * exception thrown while building the subscription is logged rather than propagated.
     */
    private void loadSearchHistory() {
        try {
            if (isDestroyed()) {
                return;
            }

            Observable.create((Observable.OnSubscribe<List<SearchKeywordWidget.Keyword>>) SearchActivity::emitSearchHistory)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(this::showSearchHistory);
        } catch (Exception e) {
            AppLogger.debugFormat("搜索历史: " + e.toString());
            e.printStackTrace();
        }
    }

    private void expandHistory() {
        if (!mExpandableHistory.isExpanded()) {
            mExpandableHistory.expand();
        }
    }

    /**
     * A prefilled "parameter1" word is set from a post. The resulting text change runs the
     * watcher, so suggestions for that word are requested 200 ms later.
     */
    private void initData() {
        String word = getIntent().getStringExtra("parameter1");
        returnResult = getIntent().getBooleanExtra("parameter2", false);

        if (!TextUtils.isEmpty(word)) {
            etKeyword.post(new Runnable() {
                @Override
                public void run() {
                    etKeyword.setText(word);
                    etKeyword.setSelection(word.length());
                    etKeyword.requestFocus();
                }
            });
        }

        fetchHotWords();
    }

    /**
     * Creates the popup before bindListeners, and initEventAndData calls this before initData, so
     * a prefilled word already finds the popup in place.
     */
    private void initView() {
        initSuggestPop();
        initHistoryView();
        initHotWordView();
        bindListeners();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setStatusBarLightMode(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initEventAndData() {
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSearchHistory();
    }

    /**
     * Cancelling the request stops a late response from reaching views after destruction; the
     * callbacks also check isDestroyed.
     */
    @Override
    public void onDestroy() {
        KeyboardUtils.hideKeyboardFromView(etKeyword);

        if (null != searchSubscription && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
            searchSubscription = null;
        }

        super.onDestroy();
    }
}
