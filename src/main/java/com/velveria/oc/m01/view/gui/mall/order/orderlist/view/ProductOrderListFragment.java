package com.velveria.oc.m01.view.gui.mall.order.orderlist.view;

import androidx.fragment.app.Fragment;

/**
 * The order list's product-order tab. Its callers only create it; no file says what it shows.
 */
public class ProductOrderListFragment extends Fragment {
}
