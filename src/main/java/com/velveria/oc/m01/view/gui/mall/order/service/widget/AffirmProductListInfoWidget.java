/*
 * Builds the product list of an order confirmation screen. setData clears the container and, for
 * each product in list order, inflates one item row and fills it with the image, name, joined
 * option values, unit price and quantity. The divider under a row is shown for every row except
 * the last. The unit price is the first checked rights option's name and price when one has a
 * name, otherwise the product's own price. A single ImageOptions instance serves every row, and
 * loadProductImage sets its request code, path and circle flag again before each display.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.widget.UniversalView;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

import image.ImageOptions;

public class AffirmProductListInfoWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.ll_detail_products)
    LinearLayout mLlDetailProducts;
    /**
     * Shared by every row; its fields are set again before each image is displayed.
     */
    private ImageOptions imageOptions = new ImageOptions(2);
    public AffirmProductListInfoWidget(Context context) {
        super(context);
        initView(context);
    }

    public AffirmProductListInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AffirmProductListInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164014685, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.widget_affirm_product_list, this, true);
        ButterKnife.bind(this);
    }

    public void setData(AffirmBuyRes affirmBuyRes) {
        if (PatchProxy.proxy(new Object[]{affirmBuyRes}, this, changeQuickRedirect, false, 164014686, new Class[]{AffirmBuyRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // Existing rows are removed first, so calling setData again replaces the list instead of
        // appending duplicates.
        mLlDetailProducts.removeAllViews();
        // The product list must be non-null, since its size is read directly; an empty list leaves
        // the container empty.
        List<AffirmBuyRes.ProductsBean> products = affirmBuyRes.getProducts();
        for (int i = 0; i < products.size(); i++) {
            AffirmBuyRes.ProductsBean bean = products.get(i);
            // The index and total are passed so the row can decide whether to show its divider.
            addProductView(mLlDetailProducts, bean,i ,products.size());
        }
    }

    /**
     * Inflates a fresh item row for one product, fills each part through the helper methods and
     * appends it to the given container.
     */
    @SuppressLint("SetTextI18n")
    private void addProductView(LinearLayout llProduct, AffirmBuyRes.ProductsBean productsBean, int pos,int size) {
        if (PatchProxy.proxy(new Object[]{llProduct, productsBean,pos,size}, this, changeQuickRedirect, false, 164014687, new Class[]{LinearLayout.class, AffirmBuyRes.ProductsBean.class,int.class,int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating with a null root means the item root's layout_ attributes are not applied; the
        // row takes the container's default parameters when added.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_affirm_product, null);
        UniversalView ivProduct = inflate.findViewById(R.id.iv_product);
        loadProductImage(productsBean, ivProduct);
        TextView tvName = inflate.findViewById(R.id.tv_name);
        tvName.setText(productsBean.getName());
        TextView tvConfig = inflate.findViewById(R.id.tv_config);
        setConfig(productsBean, tvConfig);

        TextView tvSinglePrice = inflate.findViewById(R.id.tv_single_price);
        setSinglePrice(productsBean, tvSinglePrice);

        TextView tvNum = inflate.findViewById(R.id.tv_num);
        // The quantity is shown with an "X" prefix; a quantity of 3 gives "X3".
        tvNum.setText("X" + productsBean.getQuantity());
        View viewLine = inflate.findViewById(R.id.view_line);
        // The divider is first made visible and then hidden for the last row; with three products
        // only the row at index 2 loses it, and a single product shows none.
        ViewUtils.setViewVisibility(viewLine,View.VISIBLE);
        if(pos == size-1){
            ViewUtils.setViewVisibility(viewLine,View.GONE);
        }
        llProduct.addView(inflate);
    }

    /**
     * Shows either the product's base price or the name and price of its checked rights option.
     */
    @SuppressLint("SetTextI18n")
    private void setSinglePrice(AffirmBuyRes.ProductsBean productsBean, TextView tvSinglePrice) {
        if (PatchProxy.proxy(new Object[]{productsBean, tvSinglePrice}, this, changeQuickRedirect, false, 164014688, new Class[]{AffirmBuyRes.ProductsBean.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        List<AffirmBuyRes.ProductsBean.RightsOptionsBean> rightsOptions = productsBean.getRightsOptions();
        if (CollectionUtils.isListEmpty(rightsOptions)) {
            tvSinglePrice.setText(PriceFormatter.format(String.valueOf(productsBean.getPrice())));
        } else {
            // Defaults used when no option is checked: an empty name, which leads to the base
            // price below.
            String optionName = "";
            int optionPrice = 0;
            // The first checked option wins, because the loop breaks on it.
            for (int i = 0; i < rightsOptions.size(); i++) {
                AffirmBuyRes.ProductsBean.RightsOptionsBean rightsOptionsBean = rightsOptions.get(i);
                if (rightsOptionsBean.isChecked()) {
                    optionName = rightsOptionsBean.getName();
                    optionPrice = rightsOptionsBean.getPrice();
                    break;
                }
            }
            // Falls back to the base price when no option is checked or the checked one has an
            // empty name; a checked option "Gold" priced 50 gives "Gold " followed by
            // PriceFormatter.format("50").
            if (StringUtils.isEmpty(optionName)) {
                tvSinglePrice.setText(PriceFormatter.format(String.valueOf(productsBean.getPrice())));
            } else {
                tvSinglePrice.setText(optionName + " " + PriceFormatter.format(String.valueOf(optionPrice)));
            }
        }
    }

    /**
     * Joins the product's option values with " | "; values "Red" and "L" give "Red | L".
     */
    public void setConfig(AffirmBuyRes.ProductsBean productsBean, TextView tvConfig) {
        if (PatchProxy.proxy(new Object[]{productsBean, tvConfig}, this, changeQuickRedirect, false, 164014690, new Class[]{AffirmBuyRes.ProductsBean.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        List<AffirmBuyRes.ProductsBean.OptionsBean> options = productsBean.getOptions();
        StringBuffer sb = new StringBuffer();
        // Null or empty options leave the text view as inflated, which for a newly inflated row is
        // the layout's own text.
        if (CollectionUtils.isListEmpty(options)) {
            return;
        }
        for (int i = 0; i < options.size(); i++) {
            sb.append(options.get(i).getValue());
            // The separator goes only between values, so no trailing " | " follows the last one.
            if (i < options.size() - 1) {
                sb.append(" | ");
            }
        }
        tvConfig.setText(sb.toString());
    }

    /**
     * The product image is passed as the local path, the request code is set to the default
     * picture drawable, and the image is drawn as a circle.
     */
    public void loadProductImage(AffirmBuyRes.ProductsBean productsBean, UniversalView ivProduct) {
        if (PatchProxy.proxy(new Object[]{productsBean, ivProduct}, this, changeQuickRedirect, false, 164014689, new Class[]{AffirmBuyRes.ProductsBean.class, UniversalView.class}, Void.TYPE).isSupported) {
            return;
        }
        String img = productsBean.getImg();
        imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
        imageOptions.setLocalPath(img);
        imageOptions.setCircle(true);
        ivProduct.displayImage(imageOptions);
    }
}
