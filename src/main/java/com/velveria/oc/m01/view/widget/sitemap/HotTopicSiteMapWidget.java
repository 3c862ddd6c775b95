/*
 * Groups four marker views from its own layout and shows or hides them together. Every constructor
 * inflates the layout and binds the views through initView right away, so show and hide can be
 * called as soon as the widget exists. HotTopicSiteMapWidget_ViewBinding fills the four fields.
 * show and hide touch all four, toggling between VISIBLE and GONE, while the FrameLayout's own
 * visibility stays as it is.
 */
package com.velveria.oc.m01.view.widget.sitemap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HotTopicSiteMapWidget extends FrameLayout implements SiteMapVisibility {
    // Hotfix hook: when a patch handles a call, the original body is skipped.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The four fields map to v_site1 through v_site4 in order, as set by the binding class.
     */
    @BindView(9574)
    View mSiteView1;
    @BindView(9575)
    View mSiteView2;
    @BindView(9576)
    View mSiteView3;
    @BindView(9577)
    View mSiteView4;

    public HotTopicSiteMapWidget(@NonNull Context context) {
        super(context);
        // Inflating here means the fields are set before any caller can reach show or hide, unless
        // a patch takes over initView.
        initView(context);
    }

    public HotTopicSiteMapWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HotTopicSiteMapWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011786, new Class[0], void.class).isSupported) {
            return;
        }
        // The four calls are independent; their order has no effect on the result.
        mSiteView1.setVisibility(VISIBLE);
        mSiteView2.setVisibility(VISIBLE);
        mSiteView3.setVisibility(VISIBLE);
        mSiteView4.setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011785, new Class[0], void.class).isSupported) {
            return;
        }
        // GONE frees the layout space of each marker; calling hide twice leaves the same state.
        mSiteView1.setVisibility(GONE);
        mSiteView2.setVisibility(GONE);
        mSiteView3.setVisibility(GONE);
        mSiteView4.setVisibility(GONE);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5011784,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Attached with attachToRoot true so the children live under this widget, where the
        // binding searches for them.
        LayoutInflater.from(context).inflate(R.layout.widget_hot_topic_sitemap, this, true);
        // Binds this widget as both target and source. An absent v_site id throws here, during
        // construction.
        ButterKnife.bind(this);
    }

}
