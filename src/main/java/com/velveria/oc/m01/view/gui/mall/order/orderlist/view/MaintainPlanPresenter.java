package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import androidx.fragment.app.Fragment;

/**
 * The order list's first tab when the React Native car order list is switched off
 * (FeatureKeys.Order.CAR_ORDER_LIST). Its callers only create it; no file says what it shows.
 */
public class MaintainPlanPresenter extends Fragment {
}
