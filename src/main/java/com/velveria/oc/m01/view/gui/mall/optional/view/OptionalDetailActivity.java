/*
 * Confirmation screen for a chosen car variant, opened by its route path and fed by intent extras.
 * onCreate reads the variant, order and city ids, asks the presenter for the product detail and
 * the variant, and sets up a two-column image grid. The presenter answers through
 * showProductDetail, showMemos and showVariantImages, which add rows to one shared LinearLayout
 * and images to the grid adapter. The book button starts booking for the stored order, the toolbar
 * opens a customer service popup, and two EventBus tags close the screen.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DensityUtils2;
import com.velveria.mall.entity.requestbody.AffirmReq;
import com.velveria.mall.entity.responsebody.OptionalCarRes;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.adapter.ImageAdapter;
import com.velveria.oc.m01.view.gui.mall.optional.presenter.OptionalDetailPresenterImpl;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.CustomerServicePopup;
import com.velveria.oc.m01.view.widget.SpaceItemDecoration;
import com.prilania.android.view.iconfont.IconFontUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import contract.OptionalDetailContract.OptionalDetailPresenter;
import contract.OptionalDetailContract.OptionalDetailView;

@Route(path = "/mall/optionalDetailActivity")
public class OptionalDetailActivity extends BaseActivity implements OptionalDetailView {

    @BindView(R2.id.tb_optional)
    AmToolBar mTbOptional;

    @BindView(R2.id.rv_your_optional)
    RecyclerView mRvYourOptional;
    @BindView(R2.id.tv_unified_price)
    TextView mTvUnifiedPrice;
    @BindView(R2.id.sv_optional)
    ScrollView mScrollView;

    @BindView(R2.id.tv_your_select_title)
    TextView mTvYourSelectTitle;
    @BindView(R2.id.ll_your_optional)
    LinearLayout mLlYourOptional;
    @BindView(R2.id.tv_total_price_s)
    TextView mTvTotalPrices;
    @BindView(R2.id.tv_book_now)
    TextView mTvBookNow;
    @BindView(R2.id.ll_book)
    RelativeLayout mLlBook;
    @BindView(R2.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R2.id.tv_your_optional)
    TextView mTvYourOptional;
    /**
     * A new popup is built on every right-icon click and replaces the previous one.
     */
    CustomerServicePopup customerServicePopup;

    private ImageAdapter imageAdapter;
    /**
     * Collects image URLs across every showVariantImages call. It is created once in onCreate and
     * never cleared, so a second call appends to the URLs from the first.
     */
    private ArrayList<String> images;
    /**
     * These three ids are copied from the intent extras in onCreate; each is null when its extra
     * is missing.
     */
    private String variantId;
    private String orderId;
    private String cityId;

    private void showCustomerService() {

        // The popup reports the chosen number and its display text, and both go to
        // PriceFormatter.callPhone, which places the call.
        customerServicePopup = new CustomerServicePopup(this, new CustomerServicePopup.IOnCallBack() {
            @Override
            public void onCall(String originText, String telephoneNumber) {

                PriceFormatter.callPhone(OptionalDetailActivity.this, originText, telephoneNumber);

            }
        });
        // The popup is anchored to the toolbar's right icon, the one that was tapped.
        customerServicePopup.show(mTbOptional.getIvRight());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showMemos(List<String> lists) {

        // Each memo becomes a 12sp text line with a 5dp top margin and a leading dot. It is
        // appended after any rows showProductDetail already added, so the order of the callbacks
        // decides the row order; an empty list adds nothing.
        for (String memo : lists) {
            TextView textView = new TextView(this);
            textView.setTextSize(Dimension.SP, 12);
            textView.setTextColor(getResources().getColor(R.color.W2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DensityUtils2.dp2px(5), 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setText("· " + memo);
            mLlYourOptional.addView(textView);

        }


    }

    @Override
    public BasePresenter createPresenter() {
        // onCreate casts this presenter back to OptionalDetailPresenter, so newPresenter must keep
        // returning that type.
        return newPresenter();
    }

    @Override
    public void showProductDetail(ProductBean productBeans) {

        if (!CollectionUtils.isListEmpty(productBeans.getOptions())) {
            for (ProductBean.OptionsBean optionsBean : productBeans.getOptions()) {
                // Inflating with a null parent drops the layout params of the row's root, so
                // addView gives the row default ones.
                View contentView = LayoutInflater.from(OptionalDetailActivity.this).inflate(R.layout.layout_confrim_option_select, null);
                TextView tv_option_select_title = contentView.findViewById(R.id.tv_option_select_title);
                TextView tv_option_select_content = contentView.findViewById(R.id.tv_option_select_content);
                tv_option_select_title.setText(optionsBean.getValue());
                // A zero-price option is shown as included rather than as a price: price 0 shows
                // already_contain, and price 5000 shows the formatted 5000.
                if (optionsBean.getPrice() == 0) {
                    tv_option_select_content.setText(getString(R.string.already_contain));

                } else {
                    tv_option_select_content.setText(PriceFormatter.formatPrice("" + optionsBean.getPrice()));
                }
                mLlYourOptional.addView(contentView);
            }
        }
        // The total is set even when there are no option rows.
        mTvTotalPrices.setText(PriceFormatter.formatPrice("" + productBeans.getPrice()));
    }

    public OptionalDetailPresenter newPresenter() {
        return new OptionalDetailPresenterImpl();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_optional_detail;
    }

    @Override
    public void showVariantImages(OptionalCarRes.VariantsBean mVariant) {
        // With a null variant nothing is added, but the adapter still receives the current list.
        if (mVariant != null) {
            for (OptionalCarRes.VariantsBean.AttributeInfosBean combinationsBean : mVariant.getAttributeInfos()) {
                if (!CollectionUtils.isListEmpty(combinationsBean.getImgs())) {
                    images.addAll(combinationsBean.getImgs());
                }
            }
        }
        imageAdapter.setImages(images);
    }

    @Subscriber(tag = "optional_select_variantId")
    public void modifyResult(String id) {

        // Any post on this tag closes the screen; the id itself is not used.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are used right after super.onCreate, so they must already be bound
        // by then.
        mTbOptional.setTitle(R.string.option_confirm_title);
        mTbOptional.setRightImage(IconFontUtils.getIconDrawable(this, R.string.icon_28_kefu));
        mTbOptional.setNavOnClickListener(new AmToolBar.NavClickListener() {
            @Override
            public void onRightClick() {
                showCustomerService();
            }

            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightImage2Click() {

            }
        });
        variantId = getIntent().getStringExtra("optional_select_variantId");
        orderId = getIntent().getStringExtra("optional_orderId");
        cityId = getIntent().getStringExtra("optional_order_cityId");

        images = new ArrayList<>();

        String productId = ModelManager.getInstance().getConfig().getProductId();

        AffirmReq affirmReq = new AffirmReq();
        affirmReq.setCityId(String.valueOf(110100));
        affirmReq.setProductId(productId);
        affirmReq.setVariantId(variantId);

        ((OptionalDetailPresenter) presenter).getProductDetail(affirmReq);

        ((OptionalDetailPresenter) presenter).getVariant(variantId);

        // The adapter is created only here, after both presenter requests, so showVariantImages
        // must run after onCreate returns. GridLayoutManager extends LinearLayoutManager, so it
        // fits this variable type, and 2 is the column count.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvYourOptional.setLayoutManager(gridLayoutManager);
        mRvYourOptional.addItemDecoration(new SpaceItemDecoration(8));
        imageAdapter = new ImageAdapter(this);
        mRvYourOptional.setAdapter(imageAdapter);
        // Turning off nested scrolling makes the grid scroll as part of the enclosing ScrollView
        // instead of on its own.
        mRvYourOptional.setNestedScrollingEnabled(false);
    }

    @Subscriber(tag = "success_pay")
    public void paySuccess(String s) {

        // Closes the screen when a payment-success post arrives.
        finish();

    }

    @OnClick({R2.id.tv_book_now})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Booking starts only when an order id came in the intent; with a null or empty orderId
        // the tap does nothing.
        if (i == R.id.tv_book_now) {
            if (!TextUtils.isEmpty(orderId)) {
                PriceFormatter.bookNow(orderId, cityId, variantId, "");
            }
        }
    }
}
