/*
 * Inflates a one-marker layout in every constructor and toggles that marker between VISIBLE and
 * GONE. initView does the inflation and binding right away, so show and hide work as soon as the
 * widget exists. ButterKnife.bind fills mSiteView from the children just inflated.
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

public class OperationSiteMapWidget extends FrameLayout implements SiteMapVisibility {
    // Hotfix hook: when a patch handles a call, the original body is skipped.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until ButterKnife.bind in initView sets it; show and hide dereference it without a
     * check.
     */
    @BindView(9573)
    View mSiteView;

    public OperationSiteMapWidget(@NonNull Context context) {
        super(context);
        // Running initView here means no separate setup call is needed, unless a patch replaces
        // initView.
        initView(context);
    }

    public OperationSiteMapWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OperationSiteMapWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011801, new Class[0], void.class).isSupported) {
            return;
        }
        // Only the marker changes; the FrameLayout stays as it is.
        mSiteView.setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011800, new Class[0], void.class).isSupported) {
            return;
        }
        // GONE removes the marker from layout; repeating hide changes nothing further.
        mSiteView.setVisibility(GONE);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5011799,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // attachToRoot true adds the layout's views as children of this widget before binding
        // searches them.
        LayoutInflater.from(context).inflate(R.layout.widget_operation, this, true);
        // Uses this widget as target and source, so the view search covers only this widget's own
        // children.
        ButterKnife.bind(this);
    }
}
