/*
 * A section title bar with an optional "more" link. It inflates one layout that holds the title
 * text and a more area. setTitle fills the title, setTitleVisible shows or hides the whole bar,
 * and setRoute shows the more area only when the item has a route name. Tapping the more area
 * opens the item's router through MiniAppRouter and records the click.
 */
package com.velveria.oc.m01.business.community.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;

public class OperationCommonTitle extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView; // 标题
    private LinearLayout moreLayout;
    private TextView moreTextView;

    public OperationCommonTitle(Context context) {
        super(context);
        initView(context);
    }

    public OperationCommonTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OperationCommonTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OperationCommonTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Shared by every constructor; the inflated layout is added as a child of this LinearLayout,
     * and the three views are looked up once here for the setters to use.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5003730, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        View view = LayoutInflater.from(context).inflate(R.layout.community_common_operation_title, this, false);
        addView(view);
        titleView = (TextView) view.findViewById(R.id.tv_content_title);
        moreTextView = (TextView) view.findViewById(R.id.tv_more);
        moreLayout = view.findViewById(R.id.ll_more);
    }

    /**
     * 标题是否可见
     */
    public void setTitleVisible(boolean isShow) {

        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5003731, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        // GONE hides the entire bar, not just the title text, so it takes no space.
        setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setTitle(String title) {

        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5003732, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        titleView.setText(title);
    }

    public void setRoute(RecommedBean item) {

        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5003733, new Class[]{RecommedBean.class}, Void.TYPE).isSupported)
            return;
        // An empty or null route name hides the more area; a non-empty one shows it with that name
        // as its text and binds the tap to this item.
        if (TextUtils.isEmpty(item.getRouteName())) {
            ViewUtils.setViewVisibility(moreLayout, GONE);
        } else {
            ViewUtils.setViewVisibility(moreLayout, VISIBLE);
            moreTextView.setText(item.getRouteName());
            moreLayout.setOnClickListener(v -> onRouteClick(item, v));
        }
    }

    private void onRouteClick(RecommedBean item, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{item, v}, this, changeQuickRedirect, false, 5003734, new Class[]{RecommedBean.class, View.class}, Void.TYPE).isSupported)
            return;
        // The route is opened and the click tracked only when the router string is non-empty;
        // otherwise the tap is recorded only by the click tracker at the top.
        if (!TextUtils.isEmpty(item.getRouter())) {
            new MiniAppRouter(getContext()).openRoute(item.getRouter());
        RecommendTracker2.trackRouteClick(item);

        }
    }

}
