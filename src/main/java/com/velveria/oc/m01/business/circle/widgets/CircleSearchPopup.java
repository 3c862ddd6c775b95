/*
 * A full-screen popup lets the user search for circles to join by typing into a text box. Each
 * text change runs the TextWatcher, which shows the mask and delete button and calls
 * searchCircles. That method cancels any earlier request and fills the CircleAdapter, or shows the
 * empty-state text, on the main thread. Tapping a result passes it to the CircleSelectListener,
 * and reset then clears the input and dismisses the popup; cancel does the same without a choice.
 * The constructor must build the views before the popup, and dismissal tells a CircleListActivity
 * host to hide its background.
 */
package com.velveria.oc.m01.business.circle.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.CircleRes;
import com.velveria.mall.entity.responsebody.SearchRegionsRes;
import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.ui.CircleListActivity;
import com.velveria.oc.m01.business.circle.ui.adapter.CircleAdapter;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.gui.send.SelectCityAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

import topic.TopicApi;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import presenter.ClickUtils;

/**
 * 车圈搜索pop
 */
public class CircleSearchPopup implements View.OnClickListener, SelectCityAdapter.LocationItemSelectListener, CircleAdapter.CircleItemListener {
    /**
     * Static hook handed to PatchProxy.proxy at the top of each method; when the proxy reports the
     * call as supported, the method returns early, or returns the proxy's result, instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private PopupWindow popupWindow;
    private CircleSelectListener listener;
    private CircleAdapter adapter;

    private View rootView;
    private EditText searchInput;
    private ImageView deleteButton;
    private TextView cancelButton;
    private RecyclerView resultList;
    private View maskView;
    private TextView emptyView;
    /**
     * Becomes the PopupWindow background in initPopup, so it shows behind the inflated layout
     * across the whole screen.
     */
    private int maskColor = Color.parseColor("#B3000000"); // #000000 70%
    private TopicApi helper;
    /**
     * Holds the request now in flight so searchCircles can unsubscribe it before starting the next
     * one; it stays null until the first search.
     */
    private Subscription searchSubscription;

    /**
     * The order matters: initViews inflates rootView and wires the input, and initPopup then wraps
     * that same rootView, which would still be null if the calls were swapped.
     */
    public CircleSearchPopup(Context context, CircleSelectListener listener) {
        this.listener = listener;
        this.context = context;
        helper = new TopicApi();
        initViews();
        initPopup();
    }

    /**
     * Inflates the layout with no parent and binds its views. It attaches the adapter with this
     * class as item listener, so taps end in onCircleSelected. It then sets up the input so the
     * text watcher and the search key both lead to searchCircles.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.circle_pop_search, null);
        cancelButton = rootView.findViewById(R.id.tv_cancel);
        maskView = rootView.findViewById(R.id.fl_bg);
        resultList = rootView.findViewById(R.id.rv_search_topic);
        deleteButton = rootView.findViewById(R.id.iv_delete);
        searchInput = rootView.findViewById(R.id.ed_topic);
        emptyView = rootView.findViewById(R.id.tv_no_content);

        cancelButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        adapter = new CircleAdapter();
        resultList.setLayoutManager(new LinearLayoutManager(context));
        resultList.setAdapter(adapter);
        adapter.setItemListener(this);

        resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 5000433, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change posts a keyboard hide 200 ms later on a new Handler.
                // The keyboard leaves once the user scrolls the results, and a single drag that
                // goes through dragging, settling and idle posts three hides.
                new Handler().postDelayed(() -> hideKeyboardAfterScroll(), 200);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 5000434, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }

            private void hideKeyboardAfterScroll() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000435, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                KeyboardUtils.hideKeyboardForResult(context, searchInput);
            }
        });
        searchInput.addTextChangedListener(textWatcher);

        // Filters run in array order: the emoji filter can drop an inserted chunk first, then the
        // length filter caps the whole text at 32 characters.
        searchInput.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(32)});

        searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        // Focus is taken at build time so that, with SOFT_INPUT_STATE_ALWAYS_VISIBLE set in
        // initPopup, the keyboard can come up on this input as soon as the popup shows.
        searchInput.requestFocus();
    }

    private void initPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The trailing true makes the window focusable, so the EditText inside can receive
        // keyboard input; the window fills the screen on both axes.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(maskColor));
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000439, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Runs on any dismissal, whether from reset or from the back key on this focusable
                // popup; only a CircleListActivity host gets hideBackground, and other contexts
                // are left alone.
                if (context != null && context instanceof CircleListActivity) {
                    ((CircleListActivity) context).hideBackground();
                }
            }
        });
    }

    /**
     * filter is overridden entirely. When the inserted source contains emoji it shows a toast and
     * returns "", which rejects the whole inserted chunk; otherwise it returns null, which keeps
     * the input as typed.
     */
    private InputFilter.LengthFilter emojiFilter = new InputFilter.LengthFilter(32) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source, start, end, dest, dstart, dend}, this, changeQuickRedirect, false, 5000436, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
            if (proxyResult.isSupported) {
                return (CharSequence) proxyResult.result;
            }
            if (StringUtils2.containsEmoji(source)) {
                ToastUtils.showShort(context.getString(R.string.not_emoji));
                return "";
            } else return null;
        }
    };
    /**
     * Only onTextChanged does work; it sees the full current text after each edit, including the
     * clear done by reset and the delete button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 5000437, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Empty text hides the mask and delete button but leaves the result list and empty
            // view as they last were.
            if (s.length() > 0) {
                if (helper == null) {
                    return;
                }
                maskView.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                // Whitespace-only text, for example "  ", keeps the mask and delete button visible
                // but sends no request.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    return;
                }
                // Text containing Chinese is searched trimmed, as typed. Any other text, such as
                // Latin letters, is passed untrimmed to ClickUtils.parse, and the text of the
                // returned matches is concatenated into the keyword.
                if (StringUtils2.containsChinese(s.toString().trim())) {
                    searchCircles(s.toString().trim());
                } else {
                    // Join the converted text of every segment and search with it
                    StringBuilder words = new StringBuilder();
                    ClickUtils clickUtils = ClickUtils.getInstance();
                    String input = s.toString();
                    List<ClickUtils.Match> matchList = clickUtils.parse(input);
                    for (ClickUtils.Match match : matchList) {
                        words.append(match.text);
                    }
                    // A request is sent on every text change that reaches here. Earlier requests
                    // are unsubscribed when a new one starts.
                    searchCircles(words.toString());
                }
            } else {
                maskView.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Acts only on the IME search action and consumes it, even when the input is blank; any other
     * action returns false so default handling runs. On search it hides the keyboard and searches
     * again only when the trimmed text contains Chinese. Otherwise the results the text watcher
     * already fetched stay on screen.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 5000449, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                return true;
            }
            String searchCity = searchInput.getText().toString().trim();
            KeyboardUtils.hideKeyboardFromView(searchInput);
            if (StringUtils2.containsChinese(searchCity)) {
                searchCircles(searchCity);
            }
            return true;
        }
        return false;
    }

    /**
     * The adapter gets the keyword at once, before results for it arrive. The request is made on
     * the io scheduler and its callbacks run on the main thread, so the view changes below are
     * made on the UI thread.
     */
    private void searchCircles(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5000441, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        adapter.setKeyword(text);
        // Unsubscribing the previous request stops its callbacks, so a slow response for an older
        // keyword cannot overwrite the results of the newer one.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = UserManager.getInstance().getUserApi().searchGroupToJoin(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<CircleRes>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAmSucceed(BaseResponse<List<CircleRes>> baseResponse) {
                        if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5000438, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Drops the response when there is no context or the host activity is
                        // finishing, so no views are updated for a screen that is going away.
                        if (context == null) {
                            return;
                        }
                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                            return;
                        }
                        // Results show only for code 0 with data that isListEmpty does not report
                        // as empty. Code 0 with no circles, or any other code, hides the list and
                        // shows the empty text.
                        if (baseResponse.getCode() == 0 && !CollectionUtils.isListEmpty(baseResponse.getData())) {
                            resultList.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            adapter.setCircles(baseResponse.getData());
                        } else {
                            resultList.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<CircleRes>> baseResponse) {
                        // A failed request gets the same display as an empty result: the list is
                        // hidden and the no-content text shown, with no toast.
                        resultList.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * A city pick only resets the popup; the region itself is not read here.
     */
    @Override
    public void onLocationSelected(SearchRegionsRes region) {
        if (PatchProxy.proxy(new Object[]{region}, this, changeQuickRedirect, false, 5000444, new Class[]{SearchRegionsRes.class}, Void.TYPE).isSupported) {
            return;
        }
        reset();
    }

    /**
     * Setting empty text fires the text watcher, which hides the mask and delete button. The popup
     * is then dismissed only if it is showing, which in turn runs the dismiss listener.
     */
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000446, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        searchInput.setText("");
        if (isPopupShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isPopupShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000448, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return popupWindow.isShowing();
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the tracking helper before the patch check, so it is recorded
        // even when the proxy takes over the call.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000443, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = v.getId();
        // Cancel clears the text and dismisses the popup, while the delete icon only clears the
        // text and keeps the popup open for a new search.
        if (id == R.id.tv_cancel) {
            reset();
        } else if (id == R.id.iv_delete) {
            searchInput.setText("");
            maskView.setVisibility(View.GONE);
        }
    }

    /**
     * Anchors at the bottom of the activity's decor view, or at rootView when the context is not
     * an Activity. Calling it while the popup is already showing skips showAtLocation and only
     * resets the two buttons' visibility.
     */
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000445, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!isPopupShowing()) {
            View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : rootView;
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
        deleteButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * The listener is called before reset, so it receives the circle while the popup is still
     * open; reset then clears and dismisses. With a null listener, a tap still resets.
     */
    @Override
    public void onCircleSelected(CircleRes circle) {
        if (PatchProxy.proxy(new Object[]{circle}, this, changeQuickRedirect, false, 5000447, new Class[]{CircleRes.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onCircleChosen(circle);
        }
        reset();
    }

    /**
     * Implemented by the host to receive the circle the user tapped; onCircleSelected calls it
     * once per tap, before the popup is dismissed.
     */
    public interface CircleSelectListener {
        void onCircleChosen(CircleRes circle);
    }
}
