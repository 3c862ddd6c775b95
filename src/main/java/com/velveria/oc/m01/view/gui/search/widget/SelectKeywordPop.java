/*
 * Shows a full-width popup that lists keyword results in a vertical RecyclerView. The constructor
 * must run initViews before configureWindow. initViews inflates the content, binds views through
 * ButterKnife and attaches a SearchKeywordAdapter; configureWindow then installs that content and
 * calls setHeight, which here writes into the bound list's layout params. Callers push data with
 * setKeywords, pass a term through highlightKeyword and register a selection callback, all
 * forwarded to the adapter. Tapping the root frame dismisses the popup.
 */
package com.velveria.oc.m01.view.gui.search.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.community.entity.responsebody.SearchKeywordRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.search.adapter.SearchKeywordAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import java.util.List;

public class SelectKeywordPop extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by ButterKnife.bind in initViews; the generated binding sets them back to null on
     * unbind.
     */
    @BindView(R.id.rv_keyword)
    RecyclerView rvKeyword;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.tv_remind)
    TextView tvRemind;

    /**
     * Kept for inflating the content and creating the list's layout manager.
     */
    private Context context;
    private View contentView;

    private SearchKeywordAdapter adapter;

    public SelectKeywordPop(Context context) {
        super(context);
        this.context = context;
        // This order matters: configureWindow uses contentView and, through setHeight, rvKeyword,
        // and both are set only by initViews.
        initViews();
        configureWindow();
    }

    private void configureWindow() {
        // Hot-patch hook: a loaded patch may take over this method
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009913, new Class[0], void.class).isSupported) {
            return;
        }
        setContentView(contentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        // Because setHeight is overridden below, this WRAP_CONTENT value goes to the keyword
        // list's layout params instead of the window.
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimFade2);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0xffffff);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009912, new Class[0], void.class).isSupported) {
            return;
        }
        // Lets the popup be shown while the soft keyboard is up, and the resize mode lets the
        // window change size when the keyboard appears.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the popup has no view hierarchy yet; setContentView in
        // configureWindow attaches it later.
        contentView = inflater.inflate(R.layout.layout_select_keyword_pop, null);
        // Assigns the @BindView fields from contentView; the uses of rvKeyword, flRoot and
        // tvRemind below and in setHeight depend on this call.
        ButterKnife.bind(this, contentView);

        adapter = new SearchKeywordAdapter();
        rvKeyword.setLayoutManager(new LinearLayoutManager(context));
        rvKeyword.setAdapter(adapter);

        // A tap on the root frame that no child consumes closes the popup.
        flRoot.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5009911,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                dismiss();
            }
        });
    }

    public void setKeywords(List<SearchKeywordRes> searchKeywordResList) {
        if (PatchProxy.proxy(new Object[]{searchKeywordResList}, this, changeQuickRedirect, false, 5009916,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        AppLogger.debugForClass(SelectKeywordPop.class, "setKeywords");
        // A null list is logged and ignored rather than clearing the adapter, so the keywords
        // already shown stay in place.
        if (tvRemind == null || adapter == null || searchKeywordResList == null) {
            AppLogger.warnForClass(SelectKeywordPop.class, "params error");
            return;
        }
        // Any non-null list hides the reminder text, an empty one included.
        tvRemind.setVisibility(View.GONE);
        adapter.updateKeywords(searchKeywordResList);
    }

    public void highlightKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 5009915,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.setKeyword(keyword);
        }
    }

    /**
     * Replaces the window's height setter by setting the list's height, which takes effect at the
     * next layout pass; the cast needs rvKeyword's parent to be a FrameLayout.
     */
    @Override
    public void setHeight(int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 5009917,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rvKeyword.getLayoutParams();
        params.height = height;
    }

    /**
     * Passes the callback straight to the adapter; it is dropped if the adapter was never created.
     */
    public void setOnSelectKeywordListener(SearchKeywordAdapter.OnSelectKeywordListener mOnSelectKeywordListener) {
        if (PatchProxy.proxy(new Object[]{mOnSelectKeywordListener}, this, changeQuickRedirect, false, 5009914,
                new Class[]{SearchKeywordAdapter.OnSelectKeywordListener.class}, void.class).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.setOnSelectKeywordListener(mOnSelectKeywordListener);
        }
    }
}
