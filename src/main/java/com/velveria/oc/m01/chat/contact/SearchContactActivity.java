/*
 * A contact search screen that looks up friends as the user types and lets them share a message
 * with the contact they tap. Each text change cancels and reposts a 200 ms search task, and that
 * task calls searchFriendsV2 directly for the first page. The activity then fills the list through
 * showResults or showEmpty. Scrolling to the end calls the presenter's loadMore, whose response
 * comes back through appendResults. The shared nextCursor field carries the server's paging cursor
 * between these paths and is reset to "" whenever the keyword changes.
 */
package com.velveria.oc.m01.chat.contact;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.user.entity.responsebody.ChatUserInfoRes;
import com.jalsania.user.entity.responsebody.FriendsResV2;
import com.velveria.oc.chat.util.FooterFactory;
import com.velveria.oc.m01.ChatBaseActivity;
import com.velveria.oc.m01.chat.adapter.ContactAdapter;
import com.velveria.oc.m01.chat.adapter.SeparatorItemDecoration;
import com.velveria.oc.m01.chat.bean.ShareMessageBean;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.map.widget.ClearableEditText;
import com.hyphenate.helpdesk.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.view.loading.LoadingView;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchContactActivity extends ChatBaseActivity<SearchPresenter> implements SearchContract.View2, XRecyclerView.LoadingListener {

    /**
     * Milliseconds between the last text change and the search it triggers.
     */
    private static final int SEARCH_DELAY_TIME = 200;
    private ClearableEditText searchInput;
    private TextView noResultView;
    private ContactAdapter contactAdapter;
    /**
     * Kept so that a newer keyword, the Enter key or onDestroy can unsubscribe a request still in
     * flight before its response lands.
     */
    private Subscription searchSubscription;
    private XRecyclerView resultList;
    private LoadingView loadingView;
    private TextView cancelView;
    /**
     * Read from the "chatShareMessage" extra that start puts in the intent, and handed unchanged
     * to ShareContactHelper along with the tapped contact.
     */
    private ShareMessageBean shareMessage;
    /**
     * Server paging cursor, with "" meaning the first page. It is replaced by each first page and
     * each appended page, sent with load-more and retry requests, and cleared on every edit or new
     * search.
     */
    private String nextCursor = "";

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.hd_activity_serch_contact;
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        shareMessage = (ShareMessageBean) getIntent().getSerializableExtra("chatShareMessage");
        searchInput = findViewById(R.id.et_search);
        noResultView = findViewById(R.id.tv_no_result);
        cancelView = findViewById(R.id.tv_cancel);
        loadingView = findViewById(R.id.loadingView);
        resultList = findViewById(R.id.rv_notification);
        contactAdapter = new ContactAdapter();
        // Pull-to-refresh is off, so further pages come only from onLoadMore at the end of the
        // list.
        resultList.setPullRefreshEnabled(false);
        resultList.setLoadingMoreEnabled(true);
        resultList.setLoadingListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        resultList.setLayoutManager(llm);
        resultList.addItemDecoration(new SeparatorItemDecoration(this));
        FooterFactory.createFooter(resultList);
        resultList.setAdapter(contactAdapter);
        // Posting the focus request makes it run after the view is attached rather than during
        // setup.
        searchInput.post(this::focusSearchInput);

        loadingView.setOnRetryClickListener(this::onRetryClick);
        searchInput.setOnKeyListener(this::onSearchKey);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Any edit drops the previous keyword's cursor, so the next request starts again
                // from the first page.
                nextCursor="";
                // Over-long input is cut back: pasting 120 characters sets the first 100 and shows
                // a toast. That setText fires this callback again with length 100, and that second
                // pass schedules the search; this pass just returns.
                if (s.length() > 100) {
                    String str = s.toString().substring(0, 100);
                    searchInput.setText(str);
                    searchInput.setSelection(str.length());
                    ToastUtils.showShort(getResources().getString(R.string.hd_search_size));
                    return;
                }
                // Input that is empty or only whitespace cancels any pending search and hides both
                // the list and the no-result text.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    searchInput.removeCallbacks(searchTask);
                    if (contactAdapter != null) {
                        contactAdapter.clearContacts();
                    }
                    if (resultList != null) {
                        resultList.setVisibility(View.GONE);
                    }
                    if (noResultView != null) {
                        noResultView.setVisibility(View.GONE);
                    }
                } else {
                    // Debounce: typing "a", "ab", "abc" less than 200 ms apart removes each
                    // earlier post, so searchTask runs once, for "abc".
                    searchInput.removeCallbacks(searchTask);
                    searchInput.postDelayed(searchTask, SEARCH_DELAY_TIME);
                }
            }
        });
        cancelView.setOnClickListener(this::onCancelClick);
        contactAdapter.setItemOnClickListener(this::onItemClick);
    }

    @Override
    public void onDestroy() {
        // Removes the pending task, cancels the request and detaches the item listener, so no
        // callback reaches the activity after it is torn down.
        if (searchInput != null) {
            KeyboardUtils.hideKeyboardFromView(searchInput);
            searchInput.removeCallbacks(searchTask);
        }
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        if (contactAdapter != null) {
            contactAdapter.setItemOnClickListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(SearchContactActivity.this);
    }

    private void focusSearchInput() {
        searchInput.requestFocus();
    }

    private void onRetryClick(View view) {
        // With no network, the error state is shown again and no request is sent.
        if (!NetworkUtils2.isNetworkAvailable(this)){
            loadingView.showNetOrServerError();
            return;
        }
        // Retry repeats the search for the current text using the current nextCursor. If the text
        // is blank, the error state is left as it is.
        String keyword = searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            loadingView.showCommonBackground();
            searchFriends(keyword, nextCursor);
        }
    }

    /**
     * Enter searches at once, without the debounce, after cancelling the pending task and any
     * request in flight and resetting the cursor. Enter on blank text consumes the key by
     * returning true. Key-up returns false without searching, so one press searches once, on
     * ACTION_DOWN.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            String keyword = searchInput.getText().toString().trim();

            if (TextUtils.isEmpty(keyword)) {
                return true;
            }
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            KeyboardUtils.hideKeyboardFromView(searchInput);
            searchInput.removeCallbacks(searchTask);
            if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
                searchSubscription.unsubscribe();
            }
            nextCursor = "";
            searchFriends(keyword, nextCursor);
        }
        return false;
    }

    private void onCancelClick(View view) {
        if (!ClickUtils.isClickAllowed()) return;

        finish();
    }

    private void onItemClick(View view, ChatUserInfoRes contact) {
        if (!ClickUtils.isClickAllowed()) return;
        // Posts an empty-string event tagged "event_send_share_chat" to the default EventBus
        // before sharing. The activity is passed as a WeakReference.
        EventBus.getDefault().post("", "event_send_share_chat");
        ShareContactHelper.getInstance().shareContact(new WeakReference<>(this), contact, shareMessage);
    }


    // Debounced search posted from the text watcher
    private Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            // The task may fire after teardown has begun, so it does nothing once the activity is
            // destroyed.
            if (isDestroyed()) {
                return;
            }
            // The text is read when the task fires, not when it was posted, so the search uses
            // whatever is in the field 200 ms after the last edit.
            String keyword = searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                if (contactAdapter != null) {
                    contactAdapter.clearContacts();
                }
                if (resultList != null) {
                    resultList.setVisibility(View.GONE);
                }
                if (noResultView != null) {
                    noResultView.setVisibility(View.GONE);
                }
                return;
            }
            // Cancelling the older request keeps its response from overwriting the results for the
            // newer keyword.
            if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
                searchSubscription.unsubscribe();
                searchSubscription = null;
            }
            nextCursor = "";
            searchFriends(keyword, nextCursor);
        }
    };

    /**
     * Fetches a first page without the presenter and keeps the subscription so it can be
     * cancelled. Data with results replaces the list through showResults. Data with an empty list
     * shows the no-result text. No data clears the list through showResults(null, …) and toasts
     * the server message. On failure the loading view switches to its error state and the message
     * is toasted.
     */
    private void searchFriends(String word, String next) {
        searchSubscription = ServiceManager.getInstance()
                .getUserApi()
                .searchFriendsV2(word, next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<FriendsResV2>() {

                    @Override
                    public void onAmFailed(BaseResponse<FriendsResV2> response) {
                        hideLoading5();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showShortCentered(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<FriendsResV2> response) {
                        // Skips all UI work if the response arrives after the activity is
                        // destroyed.
                        if (isDestroyed()) {
                            return;
                        }
                        if (response.getData() != null ) {
                            FriendsResV2 data = response.getData();
                            if (data != null && !CollectionUtils.isListEmpty(data.results)) {
                                showResults(data, true, false);
                            } else {
                                showEmpty();
                            }
                        }else {
                            showResults(null, false, false);
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShortCentered(response.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void showEmpty() {
        // Clears the list and shows the no-result text in place of the list.
        if (noResultView != null) {
            contactAdapter.clearContacts();
            resultList.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page for the current text. With no network it shows the error
        // state instead.
        if (!NetworkUtils2.isNetworkAvailable(this)){
            loadingView.showNetOrServerError();
            return;
        }
        nextCursor = "";
        String keyword = searchInput.getText().toString().trim();
        searchFriends(keyword, nextCursor);
    }

    @Override
    public void onLoadMore() {
        // Later pages go through the presenter with the stored cursor, and its reply comes back
        // through appendResults.
        if (presenter != null) {
            String keyword = searchInput.getText().toString().trim();
            presenter.loadMore(keyword, nextCursor);
        }
    }

    @Override
    public void hideLoading5() {
        if (loadingView != null){
            loadingView.showNetOrServerError();
        }
    }

    @Override
    public void appendResults(FriendsResV2 friendsResult, boolean isSuccess) {

        // nextCursor is checked as it stands when the response arrives, before it is replaced.
        // After a new keyword resets it to "", a late page for the old keyword is not appended.
        // That case, and a null, failed or empty response, all end paging with setNoMore.
        if (friendsResult != null && !CollectionUtils.isListEmpty(friendsResult.results) && isSuccess && !TextUtils.isEmpty(nextCursor)) {
            nextCursor = friendsResult.next;
            contactAdapter.addContacts(friendsResult.results);
            resultList.loadMoreComplete();
        } else {
            resultList.setNoMore(true);
            resultList.loadMoreComplete();
        }
    }

    @Override
    public void showResults(FriendsResV2 friendsResult, boolean success, boolean reload) {
        // A response that arrives after the field was cleared is dropped and the cleared state is
        // restored, so an old search cannot refill a blank screen.
        if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
            searchInput.removeCallbacks(searchTask);
            if (contactAdapter != null) {
                contactAdapter.clearContacts();
            }
            if (resultList != null) {
                resultList.setVisibility(View.GONE);
            }
            if (noResultView != null) {
                noResultView.setVisibility(View.GONE);
            }
            return;
        }
        // Null means the server returned no data. The list is cleared and the no-result text is
        // shown.
        if (friendsResult == null) {
            resultList.refreshComplete();
            resultList.loadMoreComplete();
            contactAdapter.clearContacts();
            noResultView.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
            return;
        }
        // Replaces the list with this first page and stores its cursor for the next onLoadMore.
        nextCursor = friendsResult.next;
        loadingView.showContent();
        noResultView.setVisibility(View.GONE);
        contactAdapter.setContacts(friendsResult.results);
        resultList.refreshComplete();
        resultList.loadMoreComplete();
        if (resultList != null) {
            resultList.setVisibility(View.VISIBLE);
        }
        // A successful page with an empty next is the last one, so load-more is turned off. A
        // non-empty next leaves it on.
        if (success && TextUtils.isEmpty(friendsResult.next)) {
            resultList.refreshComplete();
            resultList.setNoMore(true);
        }
    }

    /**
     * Puts the bean under the key that initEventAndData reads back. FLAG_ACTIVITY_NEW_TASK lets
     * the caller pass a Context that is not an Activity.
     */
    public static void start(Context context, ShareMessageBean bean) {
        Intent intent = new Intent(context, SearchContactActivity.class);
        intent.putExtra("chatShareMessage", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
