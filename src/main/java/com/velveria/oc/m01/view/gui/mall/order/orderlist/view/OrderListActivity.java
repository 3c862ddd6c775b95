/*
 * Hosts the user's order lists as tabs in a ViewPager, reached through the /mall/orderList route.
 * onCreate builds the tab titles and the page fragments, several of them configured with a module,
 * component and bundle path, and one showing a web page. It passes both to OrderPagerAdapter and
 * links the TabLayout to the pager. It then optionally switches to a tab named in the intent. A
 * feature toggle picks the first page, and a config value decides whether a sixth page is added.
 */
package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import annotation.NonNull2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.StringUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.rn.view.rnex.RNCarOrderListEx;
import com.velveria.oc.m01.rn.view.rnex.RNEvvaRexOrderListEx;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.widget.OrderPagerAdapter;
import com.velveria.oc.m01.view.widget.TabPagerLinker;
import com.google.android.material.tabs.TabLayout;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.prilania.android.config.AppConfig;
import com.prilania.android.config.FeatureToggle;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.view.AmToolBar;
import com.prilania.fed.sdk.track.bean.TrackerPageVariable;

import features.FeatureKeys;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

@Route(path = "/mall/orderList")
@TrackerPageVariable(pageId = "Page_My_Order")
public class OrderListActivity extends SimpleActivity implements DefaultHardwareBackBtnHandler {

    @BindView(R.id.tl_attention_fans)
    TabLayout mTlAttentionFans;
    @BindView(R.id.vp_attention_fans)
    ViewPager mVpAttentionFans;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.toolbarView)
    AmToolBar toolbarView;

    /**
     * Filled once in onCreate; entries match titles index for index, five or six pages against six
     * titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab index requested by the caller in parameter1, kept as a string.
     */
    private String pageIndex = "";

    @Override
    public int getLayout() {
        return R.layout.activity_all_order_list;
    }


    @Override
    public void initEventAndData() {

    }

    /**
     * React Native calls this when its JavaScript does not consume a back press, falling back to
     * the normal activity back behaviour.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setStatusBarTransparent(this);
    }

    @Override
    public void onCreate(@NonNull2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Six titles are always built; when the last page is left out, the adapter gets one more
        // title than pages.
        final String[] titles = new String[]{getResources().getString(R.string.order_list_title_one),
                getResources().getString(R.string.order_list_title_two),
                getResources().getString(R.string.order_list_title_three),
                "充电订单",
                "保险订单",
                getResources().getString(R.string.displace_order)};
        toolbarView.setTitle(R.string.my_order_title);
        // Clears any stored search keyword each time the order list opens.
        ModelManager.getInstance().getUserPreferences().setSearchKeyword("");

        Tracker.getInstance().trackPage(this, "page_id_pvar", "Page_My_Order");
        pageIndex = getIntent().getStringExtra("parameter1");
        String replacementEnabled = AppConfig.getInstance().getString("mall", "replacementEnabled");

        MaintainPlanPresenter maintainPlan = new MaintainPlanPresenter();

        LXMiniCarOrderListReactFragment carFragment = new LXMiniCarOrderListReactFragment();
        carFragment.setModuleName("carsale");
        carFragment.setComponentName("CarOrderList");
        carFragment.setBundlePath("src/miniapp/index.carsale");
        carFragment.setExClassName(RNCarOrderListEx.class.getName());

        ProductOrderListFragment productOrderListFragment = new ProductOrderListFragment();
        OrderMovingServiceListFragment orderMovingServiceListFragment = new OrderMovingServiceListFragment();

        DisplaceOrderListFragment displaceOrderListFragment = new DisplaceOrderListFragment();//换电订单

        // Page 0 is the car order page when the toggle is on, otherwise the maintenance plan page;
        // either way it uses titles[0].
        if (FeatureToggle.isFeatureEnabled(FeatureKeys.Order.CAR_ORDER_LIST)) {
            fragments.add(carFragment);
        } else {
            fragments.add(maintainPlan);
        }

        fragments.add(productOrderListFragment);
        fragments.add(orderMovingServiceListFragment);

        // 充电订单
        LXMiniChargeListReactFragment chargeFragment = new LXMiniChargeListReactFragment();
        chargeFragment.setModuleName("evvarex");
        chargeFragment.setComponentName("EvvaRexList");
        chargeFragment.setBundlePath("src/miniapp/index.evvarex");
        chargeFragment.setExClassName(RNEvvaRexOrderListEx.class.getName());
        fragments.add(chargeFragment);

        // 保险订单
        LXMiniChargeListReactFragment insuranceFragment = new LXMiniChargeListReactFragment();
        insuranceFragment.setModuleName("maintenance");
        insuranceFragment.setComponentName("InsuranceList");
        insuranceFragment.setBundlePath("src/miniapp/index.maintance");
        insuranceFragment.setExClassName(RNEvvaRexOrderListEx.class.getName());
        fragments.add(insuranceFragment);

        //换电订单
        if (TextUtils.equals("1", replacementEnabled)) {
            mTlAttentionFans.setTabGravity(1);
            mTlAttentionFans.setTabMode(0);
            fragments.add(displaceOrderListFragment);
        }
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mVpAttentionFans.setAdapter(pagerAdapter);
        // Keeps every page alive, so switching tabs does not recreate the embedded and web pages.
        mVpAttentionFans.setOffscreenPageLimit(fragments.size());
        mTlAttentionFans.setupWithViewPager(mVpAttentionFans);
        new TabPagerLinker(this).link(mVpAttentionFans);

        // Reaches into the TabLayout's view tree: its first child holds one view per tab, and
        // child 1 of each of the first two is cast to TextView to set its title directly.
        TextView textLeft = (TextView)((LinearLayout)((LinearLayout)mTlAttentionFans.getChildAt(0))
                .getChildAt(0)).getChildAt(1);
        textLeft.setText(titles[0]);

        TextView textRight = (TextView)((LinearLayout)((LinearLayout)mTlAttentionFans.getChildAt(0))
                .getChildAt(1)).getChildAt(1);
        textRight.setText(titles[1]);

        try {
            if (!StringUtils.isEmpty(pageIndex)) {
                if (StringUtils.isNumeric(pageIndex)) {
                    // Indexes above 4 are ignored, so the sixth page (index 5) cannot be
                    // preselected; "2", for example, opens the third tab.
                    if (Integer.parseInt(pageIndex) > 4) {
                        return;
                    }
                    Handler mHandler = new Handler();
                    // The tab switch is posted 100 ms later instead of being made at once, after
                    // the pager and tabs above are set up.
                    mHandler.postDelayed(() -> selectInitialTab(), 100);
                }
            } else {
                if (pageIndex.equals("3")) {
                    mVpAttentionFans.setCurrentItem(Integer.parseInt(pageIndex), false);
                }
            }
        } catch (Exception e) {
            // Catches, for example, the NumberFormatException from a digit string too long for an
            // int.
            Logger2.error("跳转类型异常" + e);
        }
    }

    /**
     * Switches to the tab numbered by pageIndex without animation.
     */
    private void selectInitialTab() {
        mVpAttentionFans.setCurrentItem(Integer.parseInt(pageIndex), false);
    }
}
