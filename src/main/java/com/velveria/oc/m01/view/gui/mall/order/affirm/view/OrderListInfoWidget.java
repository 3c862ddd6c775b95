/*
 * Fills one order-list row from an OrderV2Bean: car image, total price, product name and config
 * text, a status line, a remark area and a single action button. bindData reads the first product,
 * so the product list must be non-empty, and stores the caller's image height before setCarImage
 * reads it. Status has two sources. With no pointer, it uses the formatted status name, the
 * order's memos, button text from OrderButtonTextHelper and enabled state from check flags. With a
 * pointer, the status, description and first button come from the pointer. The price block is
 * hidden only when the hide-modules list contains "products".
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.widget.UniversalView;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.PointerButtonListBean;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.gui.mall.order.affirm.OrderButtonTextHelper;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

import java.util.List;

import imageloader.DisplayOptions;
import image.ImageOptions;

public class OrderListInfoWidget extends RelativeLayout {

  @BindView(8049)
  CarConfigInfoWidget mCarConfigInfoWidget;
  @BindView(9042)
  RelativeLayout mRlInfo;
  @BindView(9660)
  TextView mTvBookSuccessHave;
  @BindView(9781)
  public TextView mTvCommit;
  @BindView(10517)
  public TextView mTvTempReasonTip;
  @BindView(10804)
  View mViewCancel;
  @BindView(8180)
  LinearLayout mLlCommit;
  @BindView(8397)
  public LinearLayout mLlTotalComment;
  @BindView(7686)
  UniversalView mIvCar;
  @BindView(10333)
  AutoCompleteTextView mTvReasonTip;
  @BindView(10381)
  TextView mTvResult;
  @BindView(8148)
  LinearLayout mLlBookSu;
  @BindView(10210)
  TextView mTvOrderPrice;
  @BindView(10297)
  TextView mTvProductName;
  @BindView(8165)
  LinearLayout mLLCarPrice;
  /**
   * Set by each bindData call and read by setCarImage, so it must be assigned before the image is
   * laid out.
   */
  private int carImageHeight;

  public static final String PRODUCTS_MODULE = "products";

  public OrderListInfoWidget(Context context) {
    super(context);
    initView(context);
  }

  public OrderListInfoWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public OrderListInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * Display options are sized to the full screen width and height, and the default drawable is set
   * as the request code.
   */
  public void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.item_order_list, this, true);
    ButterKnife.bind(this);
    DisplayOptions displayOptions = new DisplayOptions(DensityUtils2.getScreenWidth(M01Application.getAppContext()), DensityUtils2.getScreenHeight());
    imageOptions.setDisplayOptions(displayOptions);
    imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
  }

  /**
   * Declared after initView, but field initializers run right after super(...) returns and before
   * the constructor calls initView, so this is non-null there.
   */
  private ImageOptions imageOptions = new ImageOptions(1);

  /**
   * 绑定数据
   */
  public void bindData(OrderV2Bean dataBean, int carImageHeight) {

    // Stored before setCarImage because that method reads the field rather than taking the height
    // as a parameter.
    this.carImageHeight = carImageHeight;

    List<ProductBean> productList = dataBean.getProducts();

    // get(0) requires a non-empty list; a null or empty product list throws here.
    ProductBean productBean = productList.get(0);

    setCarImage(productBean.getImg());

    // When the order sub-object is absent, the price text is not cleared and keeps whatever it
    // already held.
    if (dataBean.getOrder() != null) {
      mTvOrderPrice.setText(
          PriceFormatter.formatPrice("" + dataBean.getOrder().getAmount()));
    }


    setStatusWithType(dataBean);
    setConfigWithPrice(productBean);
    // Visible by default: a null or empty list, or one without "products", shows the price block.
    List<String> list = dataBean.getHideModules();
    if (!CollectionUtils.isListEmpty(list)) {
      if (dataBean.getHideModules().contains(PRODUCTS_MODULE)) {
        ViewUtils.setViewVisibility(mLLCarPrice, View.GONE);
      } else {
        ViewUtils.setViewVisibility(mLLCarPrice, View.VISIBLE);
      }
    } else {
      ViewUtils.setViewVisibility(mLLCarPrice, View.VISIBLE);
    }
  }

  private void setCarImage(String img) {
    // Modifies the existing layout params in place; the cast requires the image's parent in the
    // layout to be a LinearLayout.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvCar.getLayoutParams();
    params.height = carImageHeight;
    imageOptions.setLocalPath(img);
    mIvCar.displayImage(imageOptions);
  }

  private void setConfigWithPrice(ProductBean productBean) {

    mCarConfigInfoWidget.setConfigText(
        PriceFormatter.getConfigText(productBean));

    mTvProductName.setText(productBean.getName());
  }

  private void setStatusWithType(OrderV2Bean orderBean) {

    // No pointer: the status, remarks and button are derived from the order itself.
    if (orderBean.getPointer() == null) {

      String currentStatus = PriceFormatter.toOrderBean(orderBean).getStatusName();

      mTvResult.setText(currentStatus);
      ViewUtils.setViewVisibility(mLlBookSu, View.GONE);

      List<String> remarksList = orderBean.getMemos();
      // Each memo is followed by a newline, e.g. ["A","B"] becomes "A\nB\n"; a null or empty list
      // leaves the text empty, which hides the remark row.
      StringBuilder remarksStr = new StringBuilder();
      if (!CollectionUtils.isListEmpty(remarksList)) {

        for (int i = 0; i < remarksList.size(); i++) {

          remarksStr.append(remarksList.get(i) + "\n");
        }
      }
      if (StringUtils.isEmpty(remarksStr.toString())) {

        ViewUtils.setViewVisibility(mRlInfo, View.GONE);
      } else {
        mTvReasonTip.setText(remarksStr.toString());
        // Only this branch fills the temporary tip; the pointer branch sets just mTvReasonTip.
        mTvTempReasonTip.setText(remarksStr.toString());

        ViewUtils.setViewVisibility(mRlInfo, View.VISIBLE);
      }

      String status =
          OrderButtonTextHelper.getButtonText(orderBean);

      boolean canedit = orderBean.getCheckOthers("MODIFY_MODEL");
      boolean canedit_check = orderBean.getCheckOthers("MODIFY_MODEL_CHECK");
      boolean lockOrderDisabled = orderBean.getCheckMains("LOCK_ORDER_DISABLED");
      // The modify flags take precedence: with MODIFY_MODEL and LOCK_ORDER_DISABLED both true, the
      // button stays enabled. Without them, either disabled flag grays it out, and with no flags
      // it is enabled.
      if (canedit || canedit_check) {
        mTvCommit.setBackgroundResource(R.drawable.shape_default_attention);
        mTvCommit.setEnabled(true);
      } else if (
          orderBean.getCheckOthers("PAY_DOWN_PAYMENT_DISABLED")
              || lockOrderDisabled
      ) {

        mTvCommit.setBackgroundResource(R.drawable.shape_order_detail_btn_gray);
        mTvCommit.setEnabled(false);
      } else {
        mTvCommit.setBackgroundResource(R.drawable.shape_default_attention);
        mTvCommit.setEnabled(true);
      }
      mTvCommit.setText(status);
      // Non-empty text shows the commit row and hides the cancel view; empty text does the
      // reverse, so exactly one of them is visible.
      if (!StringUtils.isEmpty(status)) {
        ViewUtils.setViewVisibility(mLlCommit, View.VISIBLE);

        ViewUtils.setViewVisibility(mViewCancel, View.GONE);
      } else {
        ViewUtils.setViewVisibility(mLlCommit, View.GONE);
        ViewUtils.setViewVisibility(mViewCancel, View.VISIBLE);
      }
    } else {
      // Pointer present: the status text and description come straight from it, and an empty
      // description hides the remark row.
      String currentStatus = orderBean.getPointer().getStateShow();
      String remarksStr = orderBean.getPointer().getDes();
      mTvResult.setText(currentStatus);
      if (TextUtils.isEmpty(remarksStr)) {
        ViewUtils.setViewVisibility(mRlInfo, View.GONE);
      } else {
        mTvReasonTip.setText(remarksStr);
        ViewUtils.setViewVisibility(mRlInfo, View.VISIBLE);
      }

      List<PointerButtonListBean> buttonList
          = orderBean.getPointer().getButtonList();

      // Only the first button is rendered, and its clickable flag sets enabled. The background
      // follows the same flag.
      if (!CollectionUtils.isListEmpty(buttonList)) {
        ViewUtils.setViewVisibility(mLlCommit, View.VISIBLE);
        ViewUtils.setViewVisibility(mViewCancel, View.GONE);
        mTvCommit.setText(buttonList.get(0).getShow());
        mTvCommit.setEnabled(buttonList.get(0).isClickable());
        mTvCommit.setBackgroundResource(buttonList.get(0).isClickable()
            ? R.drawable.shape_default_attention : R.drawable.shape_order_detail_btn_gray);
      } else {
        // With no buttons, the same swap as the empty-text case applies: the commit row is hidden
        // and the cancel view is shown.
        ViewUtils.setViewVisibility(mLlCommit, View.GONE);
        ViewUtils.setViewVisibility(mViewCancel, View.VISIBLE);
      }
    }
  }
}
