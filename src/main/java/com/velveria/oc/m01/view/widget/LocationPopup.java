/*
 * Full-screen bottom popup that searches AMap input tips for places within one city as the user
 * types, and reports the chosen place to a LocationSelectedCallback. The constructor inflates the
 * view and wires the search field, result list and cancel button, then wraps that view in a
 * focusable PopupWindow. Each change to the trimmed text updates lastQuery and, when a city is
 * known, fires an asynchronous Inputtips request. A reply is applied only if its keyword still
 * equals lastQuery, so slower replies for older text are dropped. onGetInputtips turns usable tips
 * into PoiItem rows and switches between the list and the empty-state view; picking a row
 * dismisses the popup before the callback runs.
 */
package com.velveria.oc.m01.view.widget;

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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.send.GaoDeLocationAdapter;
import com.velveria.oc.m01.view.gui.send.GaoDeLocationListActivity;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 位置弹窗
 */

public class LocationPopup implements View.OnClickListener, TextWatcher, GaoDeLocationAdapter.LocationItemSelectListener, Inputtips.InputtipsListener {
    /**
     * Redirect read by each PatchProxy.proxy guard in this class's own methods; when the guard
     * reports isSupported, the guard's result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built once in initPopup around rootView and reused for every show and dismiss.
     */
    private PopupWindow popupWindow;

    private Context context;
    private View rootView;

    /**
     * Solid white background for the popup window.
     */
    private int backgroundColor = Color.parseColor("#ffffff");

    /**
     * City that limits every tips query; when it is null or empty, no request is sent.
     */
    private String city;

    private TextView emptyView;
    private RecyclerView resultList;
    private GaoDeLocationAdapter adapter;

    /**
     * Trimmed text of the latest query, used both to skip duplicate edits and to discard replies
     * for older text. It is null until the first edit, so the first non-empty text never matches
     * it.
     */
    private String lastQuery;

    private LocationSelectedCallback locationCallback;

    public interface LocationSelectedCallback {
        void onLocationSelected(PoiItem selectedLocation, LocationInfo locationInfo);
    }

    /**
     * initView has to run before initPopup, because the PopupWindow wraps rootView; context is
     * stored first because both use it.
     */
    public LocationPopup(Context context, String city, LocationSelectedCallback locationSeleced) {
        this.locationCallback = locationSeleced;
        this.context = context;
        this.city = city;
        initView();
        initPopup();
    }

    private void initView() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010972, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_location, null);
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        EditText etLocation = rootView.findViewById(R.id.ed_location);
        emptyView = rootView.findViewById(R.id.tv_no_content);
        resultList = rootView.findViewById(R.id.rv_pop_list);
        tvCancel.setOnClickListener(this);
        adapter = new GaoDeLocationAdapter("", true);
        adapter.setListener(this);
        resultList.setLayoutManager(new LinearLayoutManager(context));
        resultList.setAdapter(adapter);
        etLocation.setFocusable(true);
        etLocation.setFocusableInTouchMode(true);
        // Focus goes to the search field, so typing lands there once the popup shows.
        etLocation.requestFocus();
        etLocation.addTextChangedListener(this);
        etLocation.setOnEditorActionListener((view, actionId, event) -> {
            return onEditorAction(etLocation, view, actionId, event);
        });
    }

    private void initPopup() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010973, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Focusable so the EditText can take keyboard input; outside touches do not dismiss it.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010971, new Class[0], Void.TYPE);
                if (patchProxyResult.isSupported) {
                    return;
                }
                // Only a GaoDeLocationListActivity host is told to hide its background view; any
                // other context gets no notice on dismissal.
                if (context != null && context instanceof GaoDeLocationListActivity) {
                    ((GaoDeLocationListActivity) context).hideBackgroundView();
                }
            }
        });
    }

    /**
     * Handles only the search key. That action is consumed by returning true; any other action
     * returns false so default handling continues.
     */
    private boolean onEditorAction(EditText etLocation, TextView view, int actionId, KeyEvent event) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{etLocation, view, new Integer(actionId), event}, this, changeQuickRedirect, false, 5010982, new Class[]{EditText.class, TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Empty or whitespace-only text is consumed without any search.
            if (TextUtils.isEmpty(etLocation.getText().toString().trim())) {
                return true;
            }
            String keyword = etLocation.getText().toString().trim();
            KeyboardUtils.hideKeyboardFromView(etLocation);
            // A request is sent here only when the keyword contains Chinese characters; it
            // searches lastQuery and filters replies the same way onTextChanged does.
            if (StringUtils2.containsChinese(keyword)) {
                adapter.setSearchKey(lastQuery);
                if (!TextUtils.isEmpty(city)) {
                    InputtipsQuery inputquery = new InputtipsQuery(lastQuery, city);
                    inputquery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(context, inputquery);
                    inputTips.setInputtipsListener((list, rCode) -> {
                        if (TextUtils.equals(inputquery.getKeyword(), lastQuery)) {
                            onGetInputtips(list, rCode);
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                }
            }
            return true;
        }
        return false;
    }

    private InputMethodManager inputMethodManager;
    /**
     * Created with the constructing thread's looper, so the popup must be built on a thread that
     * has one, normally the main thread.
     */
    private Handler handler = new Handler();


    private void showKeyboard() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010981, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state rather than forcing it on; requireNonNull
        // throws if the service is unavailable.
        Objects.requireNonNull(inputMethodManager).toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onLocationItemSelected(PoiItem selectedLocation, LocationInfo locationInfo) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{selectedLocation, locationInfo}, this, changeQuickRedirect, false, 5010979, new Class[]{PoiItem.class, LocationInfo.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // The popup is dismissed before the callback runs, so it is already closed when the caller
        // handles the choice.
        dismissPopup();
        locationCallback.onLocationSelected(selectedLocation, locationInfo);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 5010978, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Cleared text resets lastQuery and empties the adapter; the empty-state view keeps its
        // current visibility, and replies that arrive later no longer match.
        if (TextUtils.isEmpty(s) || s.length() <= 0) {
            lastQuery = "";
            adapter.clear();
        } else {
            // Adding a trailing space to abc trims back to abc, which equals lastQuery, so no new
            // request is made.
            if (s.toString().trim().equals(lastQuery)) {
                return;
            }
            lastQuery = s.toString().trim();
            adapter.setSearchKey(lastQuery);
            if (!TextUtils.isEmpty(city)) {
                InputtipsQuery inputquery = new InputtipsQuery(lastQuery, city);
                // City limiting keeps tips inside the given city.
                inputquery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(context, inputquery);
                // Replies apply only while their keyword equals lastQuery: if the user types ab
                // then abc, a late reply for ab is dropped.
                inputTips.setInputtipsListener((list, rCode) -> {
                    if (TextUtils.equals(inputquery.getKeyword(), lastQuery)) {
                        onGetInputtips(list, rCode);
                    }
                });
                // Asynchronous; results arrive later through the listener above.
                inputTips.requestInputtipsAsyn();
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void dismissPopup() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010976, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Does nothing if the popup is not showing, so repeated calls are harmless.
        if (isPopupShowing())
            popupWindow.dismiss();
    }

    public boolean isPopupShowing() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010980, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        return popupWindow.isShowing();
    }

    public void showPopup() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010975, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Shows the popup only if it is not already up.
        if (!isPopupShowing())
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        // Posted rather than called, so the keyboard toggle runs on a later pass of the message
        // loop; it is posted on every call, even when the popup was already showing.
        handler.postDelayed(this::showKeyboard, 0L);
    }

    @Override
    public void onClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5010974, new Class[]{View.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // The cancel text is the only view wired to this listener.
        if (v.getId() == R.id.tv_cancel) {
            dismissPopup();
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{list, new Integer(rCode)}, this, changeQuickRedirect, false, 5010977, new Class[]{List.class, Integer.TYPE}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // Results are shown only when rCode is 1000; any other code, like an empty list, shows the
        // empty-state view.
        if (rCode == 1000) {
            if (!CollectionUtils.isListEmpty(list)) {
                List<PoiItem> poiList = new ArrayList<>();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Tip tip = list.get(i);
                    // Tips that lack a POI id or a point are skipped: from three tips where one
                    // has no point, two PoiItems are built. If every tip is skipped, the list view
                    // still shows, with no rows.
                    if (tip != null && tip.getPoiID() != null && tip.getPoint() != null) {
                        PoiItem poi = new PoiItem(tip.getPoiID(), tip.getPoint(), "", "");
                        // The tip's name is stored in adName and its address in direction.
                        poi.setAdName(tip.getName());
                        poi.setDirection(tip.getAddress());
                        poiList.add(poi);
                    }
                }
                adapter.replacePoiItems(poiList);
                // Refreshes the popup after its list contents change.
                popupWindow.update();
                emptyView.setVisibility(View.GONE);
                resultList.setVisibility(View.VISIBLE);
            } else {
                //无相关位置
                emptyView.setVisibility(View.VISIBLE);
                resultList.setVisibility(View.GONE);
            }
        } else {
            //无相关位置
            emptyView.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
        }
    }
}
