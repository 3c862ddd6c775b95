/*
 * Hosts a single-page tabbed screen, reached by its router path, that shows a FeedbackListFragment
 * for the group and work order passed in as intent extras. onCreate builds the page list, installs
 * it in the pager with one title per page and links the tab strip to the pager. The toolbar, tabs
 * and pager must be bound by the time super.onCreate returns, because they are used right after
 * it. setStatusBar makes the status bar transparent and switches it to light mode.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.TitledFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/circle/selectLog")
public class SelectLogListActivity extends SimpleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(8817)
    TabLayout mTlAttentionFans;
    @BindView(9684)
    ViewPager mVpAttentionFans;
    private Bundle bundle;
    /**
     * Pages for the pager; the titles array in onCreate must keep one entry for each fragment
     * added here.
     */
    private List<Fragment> fragments = new ArrayList();
    private String groupId = "";
    private String workOrderId = "";
    @BindView(8828)
    AmToolBar toolbarView;

    @Override
    public int getLayout() {
        return R.layout.activity_all_order_list;
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, the whole setup is skipped, including
        // super.onCreate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5000318, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        String[] titles = {getResources().getString(R.string.order_list_title_one)};
        this.toolbarView.setTitle(R.string.select_log_title);
        // getStringExtra returns null for a missing extra, and that null replaces the "" defaults.
        this.groupId = getIntent().getStringExtra("groupId");
        this.workOrderId = getIntent().getStringExtra("workOrderId");
        // The fragment gets the same two ids the activity received, and its third argument is
        // passed as true.
        this.fragments.add(FeedbackListFragment.newInstance(this.groupId, this.workOrderId, true));
        this.mVpAttentionFans.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(), this.fragments, titles));
        this.mTlAttentionFans.setupWithViewPager(this.mVpAttentionFans);
        // With one page the tab strip is hidden, though it stays wired to the
        // pager.
        ViewUtils.setViewVisibility(this.mTlAttentionFans, View.GONE);
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000317, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setStatusBar();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }
}
