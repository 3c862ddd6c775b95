/*
 * Shows a full-screen popup where the user types a place name and picks one of the results. The
 * constructor runs initViews to inflate the layout and wire the adapter, text watcher and search
 * key. It then runs initPopup, which must come second because it wraps contentView. Each text
 * change stores the trimmed text in lastKeyword and starts an asynchronous search in the current
 * city. A reply is shown only if its keyword still equals lastKeyword. show posts a delayed
 * keyboard request that dismiss cancels, and picking a row closes the popup before notifying the
 * caller's listener.
 */
package com.velveria.oc.map.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.StringUtils2;
import com.hyphenate.helpdesk.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class LocationPopup {

    public static ChangeQuickRedirect changeQuickRedirect;

    private View contentView;
    private PopupWindow popupWindow;
    private PoiSearch poiSearch;
    private LocationListAdapter adapter;
    private EditText searchInput;
    private LocationSelectedListener listener;
    /**
     * Background colour the popup draws behind its content.
     */
    private int maskColor = Color.parseColor("#B3000000");

    /**
     * The text most recently sent to search. The watcher writes it, the search key reuses it, and
     * the result callback compares each reply's keyword against it.
     */
    private String lastKeyword;
    /**
     * Created with the constructing thread's Looper; it carries only the delayed keyboard request,
     * which dismiss removes.
     */
    private Handler handler = new Handler();
    private Context context;
    /**
     * The city passed to each search; setCity affects only searches started later.
     */
    private String city;

    public interface LocationSelectedListener {

        void onLocationSelected(PoiItem poiInfo);
    }

    /**
     * The popup must be built on a thread with a Looper, because the handler field is created on
     * that thread.
     */
    public LocationPopup(Context context, String city, LocationSelectedListener locationSeleced) {
        this.listener = locationSeleced;
        this.context = context;
        this.city = city;
        initViews();
        initPopup();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.hd_pop_location, null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        searchInput = contentView.findViewById(R.id.ed_location);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_pop_list);
        tvCancel.setOnClickListener(this::onCancelClick);

        // 初始化adapter
        adapter = new LocationListAdapter("");
        // The adapter has an empty address, so icons appear only on tapped rows. On selection the
        // popup closes first, and then the caller's listener receives the item.
        adapter.setItemSelectListener(new LocationListAdapter.LocationItemSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLocationSelected(PoiItem poiInfo) {
                if (PatchProxy.proxy(new Object[]{poiInfo}, this, changeQuickRedirect, false, 5014924, new Class[]{PoiItem.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                dismiss();
                listener.onLocationSelected(poiInfo);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)},
                        this, changeQuickRedirect, false, 5014925, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE,
                                Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only non-empty text searches. Clearing the field empties the list and resets
                // lastKeyword, so retyping the same word searches again.
                if (s.length() > 0) {
                    // Events whose trimmed text is unchanged do not search again, e.g. "park"
                    // followed by "park " is skipped.
                    if (s.toString().trim().equals(lastKeyword)) {
                        return;
                    }
                    // Text made only of spaces is non-empty but trims to "", which then becomes
                    // the keyword and is searched.
                    lastKeyword = s.toString().trim();
                    // The keyword is set before the search, so rows bound from its results
                    // highlight it.
                    adapter.setKeyword(lastKeyword);
                    searchPoi(lastKeyword);
                } else {
                    // 空数据
                    lastKeyword = null;
                    adapter.clearItems();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, Integer.valueOf(actionId), event}, this,
                        changeQuickRedirect, false, 5014926, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input is consumed without doing anything.
                    if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                        return true;
                    }

                    String inputText = searchInput.getText().toString().trim();
                    KeyboardUtils.hideKeyboardFromView(searchInput);
                    // The keyboard is hidden for any text. Only text containing Chinese runs the
                    // search again, using lastKeyword, which the watcher already set from this
                    // same trimmed text. true consumes the key in both cases.
                    if (StringUtils2.containsChinese(inputText)) {
                        adapter.setKeyword(lastKeyword);
                        searchPoi(lastKeyword);
                    }
                    return true;
                }
                return false;
            }
        });
        // Focus is requested so the keyboard shown later goes to the search field.
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
    }

    private void initPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The popup covers the whole window; setting it focusable lets the field inside receive
        // typing and keys.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(maskColor));
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setOutsideTouchable(false);
        // Soft input stays visible while the popup window has focus.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        popupWindow.setFocusable(true);
    }

    private void onCancelClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5014935, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        dismiss();
    }

    private void showKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        KeyboardUtils.showKeyboard(searchInput);
    }

    private void searchPoi(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 5014930, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，可以唯空字符串，第三个参数表示所在城市名或者城市区号
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        query.setPageSize(10); // 设置每页最多返回多少条poiitem
        query.setPageNum(0); // 设置查询页码
        try {
            // A new PoiSearch is built for each keyword. The field holds only the latest one,
            // while earlier ones may still reply.
            poiSearch = new PoiSearch(contentView.getContext(), query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    if (PatchProxy.proxy(new Object[]{result, Integer.valueOf(rCode)}, this, changeQuickRedirect, false,
                            5014927, new Class[]{PoiResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Drops stale replies, e.g. after "ca" then "caf" are typed, a late reply for
                    // "ca" no longer equals lastKeyword "caf" and is ignored.
                    if (!TextUtils.equals(keyword, lastKeyword)) {
                        return;
                    }
                    // An empty reply leaves the previous rows in place; update lets the popup lay
                    // out again with the new list.
                    if (!CollectionUtils.isListEmpty(result.getPois())) {
                        adapter.setItems(result.getPois());
                        adapter.notifyDataSetChanged();
                        popupWindow.update();
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {

                }
            });
            // The search runs asynchronously, and onPoiSearched receives its result later.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014932, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The keyboard is hidden before the window is dismissed, while the field is still
        // attached.
        KeyboardUtils.hideKeyboardFromView(searchInput);
        if (isShowing()) {
            popupWindow.dismiss();
        }
        if (handler != null) {
            // Removes a keyboard request still pending from show, so the keyboard cannot open
            // after the popup has closed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public boolean isShowing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014933, new Class[0],
                Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return popupWindow.isShowing();
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Calling show while already visible does not add the window again, but it still queues
        // another keyboard request.
        if (!isShowing()) {
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
        // The 300 ms delay lets the window appear before the keyboard is requested.
        handler.postDelayed(this::showKeyboard, 300L);
    }

}
