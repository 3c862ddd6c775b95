/*
 * Shows the vehicle-version name for an order and, when the order allows it, an entry that opens
 * the version-change page. setData stores the order and shows or hides the update row based on the
 * operation check. It then hides the whole widget if the selection, its ev entry or its normal
 * entry is missing. Otherwise it compares the first product's id with the ev product id to choose
 * which name to show. The click handler builds its query from the stored order, so setData must
 * run before any click.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

import java.util.List;

import org.simple.eventbus.EventBus;

import com.velveria.oc.m01.view.MiniAppRouter;

public class OrderDetailCarVersionInfoWidget extends RelativeLayout {

  @BindView(10150)
  TextView mTvName;
  @BindView(8400)
  LinearLayout mLlUpdate;

  private OrderV2Bean orderBean;

  public OrderDetailCarVersionInfoWidget(Context context) {
    super(context);
    initView(context);
  }

  public OrderDetailCarVersionInfoWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public OrderDetailCarVersionInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * The layout is inflated into this view, attached, before ButterKnife binds, because binding
   * looks up the bound ids among the inflated children; the view is also registered with the
   * default EventBus.
   */
  public void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.order_detail_car_version, this, true);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
  }

  public void setData(OrderV2Bean bean) {

    this.orderBean = bean;

    if (canModifyVehicle()) {

      ViewUtils.setViewVisibility(mLlUpdate, View.VISIBLE);
    } else {
      ViewUtils.setViewVisibility(mLlUpdate, View.GONE);
    }

    // The widget is made visible first, so one hidden by an earlier call with incomplete data
    // shows again when rebound with a complete selection.
    ViewUtils.setViewVisibility(this, View.VISIBLE);

    OrderV2Bean.EvSelectionBean evSelectionBean = orderBean.getEvSelection();
    if (evSelectionBean == null) {
      ViewUtils.setViewVisibility(this, View.GONE);
      return;
    }

    List<ProductBean> beans = bean.getProducts();

    // Stays empty when the product list is empty or its first entry is null; only the first
    // product is ever checked.
    String currentProductId = "";

    ProductBean productBean;

    if (!CollectionUtils.isListEmpty(beans)
        && (productBean = beans.get(0)) != null) {

      currentProductId = productBean.getProductId();
    }

    OrderV2Bean.EvSelectionBean.EvBean evBean = evSelectionBean.getEv();
    if (evBean == null) {
      ViewUtils.setViewVisibility(this, View.GONE);
      return;
    }

    String evProductId = evBean.getProductId();

    OrderV2Bean.EvSelectionBean.NormalBean normalBean = evSelectionBean.getNormal();
    if (normalBean == null) {
      ViewUtils.setViewVisibility(this, View.GONE);
      return;
    }

    // If the first product's id equals the ev product id, the ev name is shown; any other id falls
    // back to the normal name.
    if (currentProductId.equals(evProductId)) {

      String evProductName = evBean.getProductName();
      mTvName.setText(evProductName);

    } else {

      String normalProductName = normalBean.getProductName();
      mTvName.setText(normalProductName);
    }
  }

  /**
   * Checked both when laying out the update row and again on click, so the click is blocked
   * whenever the stored order lacks the operation.
   */
  private boolean canModifyVehicle() {

    return PriceFormatter.hasOperation(orderBean, "MODIFY_VEHICLE");
  }


  /**
   * Does nothing unless the operation is allowed; the type and screen parameters are fixed, while
   * the ids come from the order given to setData.
   */
  @OnClick(8397)
  public void onViewClicked() {
    if (!canModifyVehicle()) {
      return;
    }

    StringBuilder url = new StringBuilder("https://www.autobrand.example/mall/rn/carsale")
        .append("?variantId=")
        .append(orderBean.getVariantId())
        .append("&type=")
        .append("1")
        .append("&productId=")
        .append(orderBean.getProductId())
        .append("&productItemId=")
        .append(orderBean.getProductItemId())
        .append("&orderId=")
        .append(orderBean.getOrderId())
        .append("&screen=")
        .append("TypeSelect");

    new MiniAppRouter(getContext()).openRoute(url.toString());
  }
}
