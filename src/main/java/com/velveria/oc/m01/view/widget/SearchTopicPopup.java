/*
 * Shows a full-screen bottom popup where the user types a topic keyword, searches topics remotely
 * and then picks a listed topic or creates one from the typed text. Text changes in the EditText
 * drive searchTopics, which records the keyword in latestKeyword and sends it with topicType to
 * TopicApi. The response updates the list, the create-topic row and the empty-state view. Picking
 * a list item, tapping the create row, cancelling or a location selection each end in dismiss,
 * which clears the text before closing the window, and callers receive picks through
 * OnTopicSelectedListener after calling show.
 */
package com.velveria.oc.m01.view.widget;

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

import annotation.NonNullParam;
import topic.TopicApi;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.SearchTopicRes;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.mall.entity.responsebody.SearchRegionsRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.sharing.helper.TopicTextHelper;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.velveria.oc.m01.view.gui.send.SelectCityAdapter;
import com.velveria.oc.m01.view.gui.send.TopciAdapter;
import com.velveria.oc.m01.view.gui.send.TopicListActivity;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackGioModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

/**
 * Acts as click listener for its own buttons and as item listener for the topic adapter; its
 * SelectCityAdapter listener method only closes the popup.
 */
public class SearchTopicPopup implements View.OnClickListener, SelectCityAdapter.LocationItemSelectListener, TopciAdapter.TopicSelectListener {
    private View popupView;
    /**
     * Passed to the PatchProxy.proxy check at the top of most methods; when that check reports
     * isSupported, the method returns the proxy's result (or just returns) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private PopupWindow popupWindow;
    private TextView cancelButton;

    private ImageView deleteButton;
    /**
     * Set as the popup window's background drawable behind the inflated layout.
     */
    private int maskColor = Color.parseColor("#B3000000");
    private EditText topicEdit;
    private TopicApi searchService;
    private TopciAdapter topicAdapter;
    private int topicType;
    /**
     * Keyword of the most recent search request; replies for any other keyword are dropped, so an
     * older, slower reply cannot overwrite newer results.
     */
    private String latestKeyword;

    private View createTopicLayout;
    private TextView createTopicTitle;
    private TextView noContentView;
    private View backgroundView;

    private Context context;

    private OnTopicSelectedListener listener;

    /**
     * The overridden filter replaces LengthFilter's own check, so this object only screens for
     * emoji: returning "" drops the whole inserted text and shows a toast, returning null accepts
     * it unchanged. The 32-character cap comes from the second filter set on the EditText.
     */
    private InputFilter.LengthFilter emojiFilter = new InputFilter.LengthFilter(32) {

        @Override
        public CharSequence filter(CharSequence charSequence, int startIndex, int endIndex, Spanned spanned, int dstart, int dend) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence, new Integer(startIndex), new Integer(endIndex), spanned, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, 5010987, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            // Reject input that contains emoji
            if (StringUtils2.containsEmoji(charSequence)) {
                ToastUtils.showShort(context.getString(R.string.not_emoji));
                return "";
            } else {
                return null;
            }
        }
    };

    /**
     * Views and the window are built here, so show can be called right after construction;
     * initViews must run before initPopup because the window wraps popupView.
     */
    public SearchTopicPopup(Context context, int mTopic, OnTopicSelectedListener listener) {
        this.listener = listener;
        this.context = context;
        searchService = new TopicApi();
        this.topicType = mTopic;
        initViews();
        initPopup();
    }

    /**
     * Inflates the layout without a parent, wires the click, scroll, text and editor-action
     * listeners, and requests focus for the EditText so typing can start once the popup shows.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010991, new Class[0], Void.TYPE).isSupported)
            return;
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_search_topic, null);
        backgroundView = popupView.findViewById(R.id.fl_bg);
        RecyclerView topicListView = (RecyclerView) popupView.findViewById(R.id.rv_search_topic);
        deleteButton = (ImageView) popupView.findViewById(R.id.iv_delete);
        topicEdit = (EditText) popupView.findViewById(R.id.ed_topic);
        createTopicLayout = popupView.findViewById(R.id.cl_creat_topic);
        createTopicTitle = (TextView) popupView.findViewById(R.id.tv_creat_topic_title);
        cancelButton = (TextView) popupView.findViewById(R.id.tv_cancel);
        noContentView = (TextView) popupView.findViewById(R.id.tv_no_content);

        deleteButton.setOnClickListener(this);
        createTopicLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        topicAdapter = new TopciAdapter();
        // The adapter always gets type 3 here, independent of the topicType passed to the
        // constructor.
        topicAdapter.setTopicType(3);
        topicListView.setLayoutManager(new LinearLayoutManager(context));
        topicListView.setAdapter(topicAdapter);
        topicAdapter.setOnItemSelectListener(this);
        // Each scroll state change posts a keyboard hide 200 ms later, so dragging the list closes
        // the soft keyboard; a new Handler is made per event, so several hides may be queued.
        topicListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNullParam RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 5010983, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                super.onScrollStateChanged(recyclerView, newState);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideKeyboardOnScroll();
                    }
                }, 200);
            }

            private void hideKeyboardOnScroll() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010985, new Class[0], Void.TYPE).isSupported)
                    return;
                KeyboardUtils.hideKeyboardForResult(context, topicEdit);

            }

            @Override
            public void onScrolled(@NonNullParam RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 5010984, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        topicEdit.addTextChangedListener(searchWatcher);
        // emojiFilter runs first and may drop an insertion; the plain LengthFilter then caps the
        // total text at 32 characters.
        topicEdit.setFilters(new InputFilter.LengthFilter[]{emojiFilter, new InputFilter.LengthFilter(32)});
        // Only the IME search action is consumed. Blank input is consumed with no action; other
        // text hides the keyboard, but a new search is sent only when it contains Chinese, since
        // typing already triggered searchTopics through searchWatcher.
        topicEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 5010986, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(topicEdit.getText().toString().trim())) {
                        return true;
                    }
                    String keyword = topicEdit.getText().toString().trim();
                    KeyboardUtils.hideKeyboardFromView(topicEdit);
                    if (StringUtils2.containsChinese(keyword)) {
                        searchTopics(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
        topicEdit.setFocusable(true);
        topicEdit.setFocusableInTouchMode(true);
        topicEdit.requestFocus();

    }


    /**
     * Builds a focusable window that fills the screen with the mask background and uses the
     * AnimBottom animation; outside touches do not close it, and the soft input mode asks for the
     * keyboard to stay visible.
     */
    private void initPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010993, new Class[0], Void.TYPE).isSupported)
            return;
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(maskColor));
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        popupWindow.setFocusable(true);
        // On every dismissal of the window, a hosting TopicListActivity is told to hide its
        // background; other contexts get no callback.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010990, new Class[0], Void.TYPE).isSupported)
                    return;
                if (context != null && context instanceof TopicListActivity) {
                    ((TopicListActivity) context).hideBackground();
                }
            }
        });
    }

    /**
     * Starts a search on each change that leaves text in the field; beforeTextChanged and
     * afterTextChanged do nothing.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (PatchProxy.proxy(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 5010988, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            // Any non-empty text, even spaces only, shows the background and delete button, but
            // whitespace-only text returns before searching. Empty text hides the create row,
            // empty-state view, background and delete button, which dismiss relies on when it
            // clears the text.
            if (charSequence.length() > 0) {
                if (searchService == null) {
                    return;
                }
                backgroundView.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(charSequence.toString().trim())) {
                    return;
                }
                // Text with Chinese is searched trimmed. Otherwise the untrimmed text is split by
                // TopicTextHelper and the segments' text joined into the keyword, e.g. text parsed
                // into segments "ab" and "c" is searched as "abc".
                if (StringUtils2.containsChinese(charSequence.toString().trim())) {
                    searchTopics(charSequence.toString().trim());
                } else {
                    // Rebuild the keyword from the text of the parsed segments
                    StringBuilder builder = new StringBuilder();
                    List<TopicTextHelper.TopicSegment> spans = TopicTextHelper.getInstance().parseSegments(charSequence.toString());
                    for (TopicTextHelper.TopicSegment span : spans) {
                        builder.append(span.text);
                    }
                    searchTopics(builder.toString());
                }
            } else {
                createTopicLayout.setVisibility(View.GONE);
                noContentView.setVisibility(View.GONE);
                backgroundView.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
            }


        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    /**
     * Records the keyword as latest before sending, so the guard in the success callback compares
     * against the newest request; results arrive asynchronously through HttpResponseSubscriber.
     */
    private void searchTopics(final String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 5010992, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        topicAdapter.setSelectedProductId(keyword);
        latestKeyword = keyword;
        if (null != searchService) {
            searchService.searchTopics(keyword, this.topicType, new HttpResponseSubscriber<SearchTopicRes>() {
                @Override
                public void onAmFailed(BaseResponse<SearchTopicRes> em) {

                }

                @Override
                public void onAmSucceed(BaseResponse<SearchTopicRes> mSearchTopicRes) {
                    if (PatchProxy.proxy(new Object[]{mSearchTopicRes}, this, changeQuickRedirect, false, 5010989, new Class[]{BaseResponse.class}, Void.TYPE).isSupported)
                        return;
                    // Typing "ab" then "abc" sends two requests; if the "ab" reply comes back
                    // last, "ab" differs from latestKeyword "abc" and the reply is ignored.
                    if (!keyword.equals(latestKeyword)) {
                        return;
                    }
                    if (mSearchTopicRes.getCode() == 0) {
                        // Clearing the text does not call searchTopics, so latestKeyword can still
                        // match a reply that lands after the field was emptied; this check keeps
                        // the views hidden then.
                        if (TextUtils.isEmpty(topicEdit.getText().toString().trim())) {
                            backgroundView.setVisibility(View.GONE);
                            deleteButton.setVisibility(View.GONE);
                            return;
                        }
                        backgroundView.setVisibility(View.VISIBLE);
                        SearchTopicRes searchTopicRes = mSearchTopicRes.getData();
                        if (null != searchTopicRes) {
                            List<TopicRes> topics = searchTopicRes.getHits();
                            if (CollectionUtils.isListEmpty(topics)) {
                                // With no hits, any type other than 2 offers to create the keyword
                                // as a topic, while type 2 shows the empty-state view instead; the
                                // create title is set either way and the list is emptied.
                                if (topicType != 2) {
                                    createTopicLayout.setVisibility(View.VISIBLE);
                                } else {
                                    backgroundView.setVisibility(View.GONE);
                                    noContentView.setVisibility(View.VISIBLE);
                                }
                                createTopicTitle.setText(keyword);
                                topicAdapter.clearTopics();
                            } else {
                                noContentView.setVisibility(View.GONE);
                                backgroundView.setVisibility(View.VISIBLE);
                                // The first hit counts as an exact match when its name, with
                                // special characters and zero-width spaces (U+200B) removed,
                                // equals the keyword; only then is the create row hidden, and type
                                // 2 never shows it.
                                String searchContent = SearchHelper.stripSpecialChars(topics.get(0).getName()).replaceAll("\\u200B", "");
                                if (keyword.equals(searchContent)) {
                                    createTopicLayout.setVisibility(View.GONE);
                                } else {
                                    createTopicTitle.setText(keyword);
                                    if (topicType != 2) {
                                        createTopicLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                topicAdapter.setTopics(topics);
                                topicAdapter.notifyDataSetChanged();
                            }

                        }
                        // Tracked for each successful reply unless the text was emptied meanwhile,
                        // including when the hit list is empty or the data is null.
                        TrackerManager.getInstance().trackPage("Page_Topic_Search_Result", null, 3);

                    } else {
                        // A non-zero code is treated as an error and shows the empty-state view.
                        backgroundView.setVisibility(View.GONE);
                        noContentView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * The selected address is not used; a location pick only closes the popup.
     */
    @Override
    public void onLocationSelected(SearchRegionsRes addr) {
        if (PatchProxy.proxy(new Object[]{addr}, this, changeQuickRedirect, false, 5010995, new Class[]{SearchRegionsRes.class}, Void.TYPE).isSupported)
            return;
        dismiss();

    }

    @Override
    public void onClick(View v) {
        // The click is reported to the auto-track helper before the proxy check, so it is recorded
        // even when the body is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010994, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.iv_delete) {
            // Clearing the text also fires searchWatcher, which hides the create row and delete
            // button; the background and empty-state view are hidden here directly as well.
            topicEdit.setText("");
            backgroundView.setVisibility(View.GONE);
            noContentView.setVisibility(View.GONE);
        } else if (id == R.id.cl_creat_topic) {
            // The new topic holds only a name taken from the current trimmed text, not from
            // latestKeyword; the listener is optional, while the tracking event and dismissal
            // always follow.
            TopicRes topicRes = new TopicRes();
            topicRes.setName(topicEdit.getText().toString().trim());
            if (null != listener) {
                listener.onTopicSelected(topicRes);
            }
            TrackGioModel trackGioModel = new TrackGioModel();
            trackGioModel.topic = topicRes.getName();
            TrackerManager.getInstance().trackGioEvent("page_id_pvar", trackGioModel);
            dismiss();
        }
    }

    /**
     * Clears the text before closing so the watcher resets the result views and the next show
     * starts empty; the text is cleared even when the window is not showing.
     */
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010997, new Class[0], Void.TYPE).isSupported)
            return;
        topicEdit.setText("");
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010999, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return popupWindow.isShowing();
    }

    /**
     * Shows the window at the bottom only if it is not already visible, and hides the delete
     * button on every call since the field starts empty.
     */
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010996, new Class[0], Void.TYPE).isSupported)
            return;
        if (!isShowing()) {
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }
        deleteButton.setVisibility(View.GONE);
    }


    /**
     * Receives either a topic picked from the list or a new TopicRes holding only the typed name.
     */
    public interface OnTopicSelectedListener {
        void onTopicSelected(TopicRes topicRes);
    }

    /**
     * Forwards the adapter's picked topic to the caller, if one was given, then closes the popup,
     * which also clears the search text.
     */
    @Override
    public void onTopicSelected(TopicRes dataBean) {

        if (PatchProxy.proxy(new Object[]{dataBean}, this, changeQuickRedirect, false, 5010998, new Class[]{TopicRes.class}, Void.TYPE).isSupported)
            return;
        if (null != listener) {
            listener.onTopicSelected(dataBean);
        }
        dismiss();
    }
}
