/*
 * Inflates a fixed layout into itself and shows or hides itself as a whole. It binds no fields, so
 * show and hide change this FrameLayout's own visibility, and every inflated child is hidden along
 * with it. Each constructor runs initView immediately, so the widget is ready once created.
 */
package com.velveria.oc.m01.view.widget.sitemap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 注意：此控件
 * 不会
 * 根据当前View的宽高自动进行计算布局，只是一个Container，内含子控件而已
 */
public class MainPointsHelperSiteMapWidget extends FrameLayout implements SiteMapVisibility {
    // Hotfix hook: when a patch handles a call, the original body is skipped.
    public static ChangeQuickRedirect changeQuickRedirect;

    public MainPointsHelperSiteMapWidget(@NonNull Context context) {
        super(context);
        // Inflating in every constructor means creation from XML and from code gives the same
        // children.
        initView(context);
    }

    public MainPointsHelperSiteMapWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainPointsHelperSiteMapWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011790, new Class[0], void.class).isSupported) {
            return;
        }
        // Acts on the container rather than on children, since none are held as fields.
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011789, new Class[0], void.class).isSupported) {
            return;
        }
        // GONE drops the whole widget from layout, so its parent no longer reserves space for it.
        setVisibility(GONE);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5011788,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Children are attached under this widget; this class never reads them back.
        LayoutInflater.from(context).inflate(R.layout.widget_mainpoint_helper_sitemap, this, true);
        // This class declares no @BindView fields, so the bind call assigns no fields of its own.
        ButterKnife.bind(this);
    }
}
