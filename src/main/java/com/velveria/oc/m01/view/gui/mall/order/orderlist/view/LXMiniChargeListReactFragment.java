package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

/**
 * The order list's charging and insurance tabs: React Native mini-app pages, set up like the car tab.
 */
public class LXMiniChargeListReactFragment extends LXMiniCarOrderListReactFragment {
}
